/*
 * Holds one fixed array, ATTRS, of twelve attribute ids in ascending order.
 */
package ui.attrs;

public abstract class StyleableIds {
    public static final int[] ATTRS = {16842948, 16842987, 16842993, 2130969115, 2130969116, 2130969117, 2130969118,
            2130969119, 2130969297, 2130969626, 2130969733, 2130969754};
}
