/*
 * Comparator that ranks items by where their key appears in a given order list. Modes 0 and 1
 * treat the items as strings. Any other mode treats them as SiteProvider and uses getKey(). Both
 * positions go to compareIndices for the final result.
 */
package app.player;

import java.util.Comparator;
import java.util.List;

import app.sports3.SiteProvider;

public final class ListOrderComparator implements Comparator {
    
    public final int mode;
    
    public final List order;
    
    public ListOrderComparator(int mode, List order) {
        this.mode = mode;
        this.order = order;
    }
    
    // Orders by position in the list; entries not in it sort last
    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 1:
            case 0: {
                int pos1 = this.order.indexOf((java.lang.String) first);
                // A key missing from the list maps to Integer.MAX_VALUE, above every real
                // position. With order ["x","y"], comparing "y" with "q" passes 1 and MAX_VALUE.
                // Two missing keys both pass MAX_VALUE.
                java.lang.Integer idx1 = Integer.valueOf(pos1 >= 0 ? pos1 : Integer.MAX_VALUE);
                int pos2 = this.order.indexOf((java.lang.String) second);
                java.lang.Integer idx2 = Integer.valueOf(pos2 >= 0 ? pos2 : Integer.MAX_VALUE);
                return comparisons.NotificationStore.compareIndices(idx1, idx2);
            }
            default: {
                // Items of any other type throw ClassCastException here.
                int pos1 = this.order.indexOf(((SiteProvider) first).getKey());
                java.lang.Integer idx1 = Integer.valueOf(pos1 >= 0 ? pos1 : Integer.MAX_VALUE);
                int pos2 = this.order.indexOf(((SiteProvider) second).getKey());
                java.lang.Integer idx2 = Integer.valueOf(pos2 >= 0 ? pos2 : Integer.MAX_VALUE);
                return comparisons.NotificationStore.compareIndices(idx1, idx2);
            }
        }
    }
}
