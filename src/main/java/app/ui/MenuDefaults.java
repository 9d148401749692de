/*
 * Defines a shared Shape with MenuKt.c as its first and third values and 0 as the others.
 */
package app.ui;

import androidx.compose.material.MenuKt;

import layout.Shape;

public abstract class MenuDefaults {
    public static final Shape defaultPadding = new Shape(MenuKt.c, 0, MenuKt.c, 0);
}
