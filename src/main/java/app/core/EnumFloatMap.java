/*
 * Keeps enum keys in a list with a parallel float array, where values[i] belongs to keys.get(i).
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class EnumFloatMap {

    public final ArrayList keys;
    public float[] values;
    public EnumFloatMap() {
        this.keys = new ArrayList();
        this.values = new float[5];
        for(int i = 0; i < 5; ++i) {
            this.values[i] = Float.NaN;
        }
    }

    /**
     * Keys are only appended, so a duplicate gets a new slot. The first five slots start as NaN;
     * on the sixth put, copyOf grows the array to 6 + 2 = 8 and pads with 0f, not NaN.
     */
    public final void put(Enum key, float f) {
        this.keys.add(key);
        // Grow the value array with two spare slots once the keys outnumber it.
        if(this.values.length < this.keys.size()) {
            float[] copy = Arrays.copyOf(this.values, this.keys.size() + 2);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
            this.values = copy;
        }
        this.values[this.keys.size() - 1] = f;
    }
}
