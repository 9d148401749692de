/*
 * Abstract base with only an empty constructor; it holds no state.
 */
package com.zalvatia.focustv.data;

public abstract class DataPlaceholder {
    public DataPlaceholder() {
    }
}
