/*
 * Replays one of two text field container calls as a composable Function2. Kind 0 calls BorderBox
 * on a material TextFieldDefaults; any other kind calls ContainerBox on a material3
 * OutlinedTextFieldDefaults. Both receive the same enabled and error flags, interaction source,
 * shape and two border thicknesses, so only the receiver and colors types change between kinds.
 * The constructor writes every field once, and invoke only reads them.
 */
package app.ui;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldBorderLambda implements Function2 {
    public final int kind;
    /**
     * The receiver of the call, typed as Object because its class depends on kind; invoke casts it
     * to TextFieldDefaults or OutlinedTextFieldDefaults.
     */
    public final Object defaults;
    public final boolean enabled;
    public final boolean isError;
    public final InteractionSource interactionSource;
    /**
     * Colors for the call, cast to the material TextFieldColors for kind 0 and to the material3
     * TextFieldColors otherwise; a type that does not match kind throws ClassCastException in
     * invoke.
     */
    public final Object colors;
    public final Shape shape;
    /**
     * The focused and unfocused thicknesses are passed in that order to both calls.
     */
    public final float focusedBorderThickness;
    public final float unfocusedBorderThickness;
    /**
     * Masks from the caller: changedBits reaches the call with its low bit set, and defaultBits is
     * passed unchanged.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * kind comes last and is chosen by the caller; 0 selects the material path and anything else
     * the material3 path.
     */
    public TextFieldBorderLambda(Object defaults,
                                 boolean enabled,
                                 boolean isError,
                                 InteractionSource interactionSource,
                                 Object colors,
                                 Shape shape,
                                 float focusedBorderThickness,
                                 float unfocusedBorderThickness,
                                 int changedBits,
                                 int defaultBits,
                                 int kind) {
        this.kind = kind;
        this.defaults = defaults;
        this.enabled = enabled;
        this.isError = isError;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.shape = shape;
        this.focusedBorderThickness = focusedBorderThickness;
        this.unfocusedBorderThickness = unfocusedBorderThickness;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedBits = this.changedBits;
        Object colors = this.colors;
        Object defaults = this.defaults;
        switch (kind) {
            case 0:
                {
                    // BorderBox is called on the stored receiver, not on
                    // TextFieldDefaults.INSTANCE.
                    TextFieldDefaults textFieldDefaults = (TextFieldDefaults) defaults;
                    TextFieldColors textFieldColors = (TextFieldColors) colors;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    TextFieldDefaults textFieldDefaults2 = TextFieldDefaults.INSTANCE;
                    // For example, changedBits 2 becomes 3 before o1.p_2.p is applied.
                    int changed = o1.p_2.p(changedBits | 1);
                    textFieldDefaults.BorderBox_nbWgWpA(enabled,
                                                        this.isError,
                                                        this.interactionSource,
                                                        textFieldColors,
                                                        shape,
                                                        focusedBorderThickness,
                                                        unfocusedBorderThickness,
                                                        composer,
                                                        changed,
                                                        defaultBits);
                    return unit;
                }
            default:
                {
                    OutlinedTextFieldDefaults outlinedTextFieldDefaults = (OutlinedTextFieldDefaults) defaults;
                    androidx.compose.material3.TextFieldColors outlinedColors =
                            (androidx.compose.material3.TextFieldColors) colors;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    OutlinedTextFieldDefaults outlinedTextFieldDefaults2 = OutlinedTextFieldDefaults.INSTANCE;
                    int changed = o1.p_2.p(changedBits | 1);
                    // ContainerBox takes the same argument list and order as BorderBox above, so
                    // both branches forward the fields identically.
                    outlinedTextFieldDefaults.ContainerBox_nbWgWpA(enabled,
                                                                   this.isError,
                                                                   this.interactionSource,
                                                                   outlinedColors,
                                                                   shape,
                                                                   focusedBorderThickness,
                                                                   unfocusedBorderThickness,
                                                                   composer,
                                                                   changed,
                                                                   defaultBits);
                    return unit;
                }
        }
    }
}
