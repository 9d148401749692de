/*
 * Function object that takes a numeric index and reads the element at that position in the held
 * list, always returning null. The mode field picks a switch branch, but every branch, default
 * included, does the same read. Any effect comes from the read itself, including the exceptions it
 * can throw.
 */
package app.player;

import java.util.List;

public final class ListIndexInvoker implements kotlin.jvm.functions.Function1 {
    
    public final int mode;
    
    public final List items;
    
    public ListIndexInvoker(int mode, List items) {
        this.mode = mode;
        this.items = items;
    }
    
    // Every variant only looks the element up; its value is not used
    @Override
    public final Object invoke(Object indexObj) {
        int index;
        switch (mode) {
            case 0:
                // An argument that is not a Number throws ClassCastException, and intValue
                // truncates a fraction, so 2.7 becomes 2.
                index = ((Number) indexObj).intValue();
                // An index outside 0 to size-1 throws IndexOutOfBoundsException to the caller. For
                // example, index 3 on a three-item list throws.
                this.items.get(index);
                return null;

            case 1:
                index = ((Number) indexObj).intValue();
                this.items.get(index);
                return null;
            case 2:
                index = ((Number) indexObj).intValue();
                this.items.get(index);
                return null;

            case 3:
                index = ((Number) indexObj).intValue();
                this.items.get(index);
                return null;
            case 4:
                index = ((Number) indexObj).intValue();
                this.items.get(index);
                return null;
            case 5:
                index = ((Number) indexObj).intValue();
                this.items.get(index);
                return null;
            case 6:
                index = ((Number) indexObj).intValue();
                this.items.get(index);
                return null;

            default:
                index = ((Number) indexObj).intValue();
                this.items.get(index);
                return null;
        }
    }
}
