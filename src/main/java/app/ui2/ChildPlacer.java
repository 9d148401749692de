/*
 * Places measured children one after another from offset 0. Orientation 0 stacks the items list
 * downward, advancing y by each child's n. Any other orientation lines them up rightward,
 * advancing x by each child's m. The optional extraItems list is placed after the regular items,
 * and the offset is not advanced inside that loop. So every extra item lands at the same spot just
 * past the last regular child.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.List;

public final class ChildPlacer implements fe.c_2 {
    public final int orientation;

    public ChildPlacer(ArrayList items, ArrayList extraItems, int orientation) {
        this.orientation = orientation;
        this.items = items;
        this.extraItems = extraItems;
    }

    public final ArrayList items;
    public final List extraItems;


    @Override
    public final Object invoke(Object receiver) {
        switch (this.orientation) {
            case 0:
                // Stack the items top to bottom; extra items are placed after the last one
                b3.p1_2 placementScope = (b3.p1_2) receiver;
                // Example: items with n of 40 and 60 go at y 0 and y 40, and every extra item goes
                // at y 100.
                int y = 0;
                List children = this.items;
                int index = 0;
                int size = children.size();
                while (index < size) {
                    b3.q1_2 child = (b3.q1_2) children.get(index);
                    b3.p1_2.k(placementScope, child, 0, y);
                    y += child.n;
                    index++;
                }
                List extras = this.extraItems;
                // extraItems may be null, in which case only items are placed.
                if (extras != null) {
                    int index2 = 0;
                    int size2 = extras.size();
                    while (index2 < size2) {
                        b3.q1_2 child2 = (b3.q1_2) extras.get(index2);
                        // y is left unchanged here, so all extras share one position and overlap.
                        b3.p1_2.k(placementScope, child2, 0, y);
                        index2++;
                    }
                }
                return sd.a0_2.a;
            default:
                // Line the items up left to right; extra items are placed after the last one
                b3.p1_2 placementScope2 = (b3.p1_2) receiver;
                // Example: items with m of 30 and 50 go at x 0 and x 30, and every extra item goes
                // at x 80.
                int x = 0;
                List children3 = this.items;
                int index3 = 0;
                int size3 = children3.size();
                while (index3 < size3) {
                    b3.q1_2 child3 = (b3.q1_2) children3.get(index3);
                    b3.p1_2.k(placementScope2, child3, x, 0);
                    x += child3.m;
                    index3++;
                }
                List extras2 = this.extraItems;
                // Same null rule as the vertical branch: a null extraItems list places nothing
                // more.
                if (extras2 != null) {
                    int index4 = 0;
                    int size4 = extras2.size();
                    while (index4 < size4) {
                        b3.q1_2 child4 = (b3.q1_2) extras2.get(index4);
                        b3.p1_2.k(placementScope2, child4, x, 0);
                        index4++;
                    }
                }
                return sd.a0_2.a;
        }
    }
}
