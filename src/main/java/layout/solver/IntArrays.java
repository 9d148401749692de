/*
 * Small int helpers: isEqual and decrement throw NullPointerException (via throw null) when their
 * first argument is 0, and copyOf(n) returns the first n entries of DIGITS, e.g. copyOf(3) gives
 * {1, 2, 3}.
 */
package layout.solver;

public abstract class IntArrays {
    public static final int[] DIGITS = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    public static boolean isEqual(int i, int i2) {
        if (i != 0) {
            return i == i2;
        }
        throw null;
    }

    public static int decrement(int i) {
        if (i != 0) {
            return i - 1;
        }
        throw null;
    }

    /**
     * n must be from 0 to 9. A larger n makes arraycopy throw IndexOutOfBoundsException, and a
     * negative n throws NegativeArraySizeException.
     */
    public static int[] copyOf(int i) {
        int[] result = new int[i];
        System.arraycopy(DIGITS, 0, result, 0, i);
        return result;
    }
}
