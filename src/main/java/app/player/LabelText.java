/*
 * Draws one string in one of several styles chosen by variant, as a callback that takes a Composer
 * and an int of change flags. Every branch follows the same pattern: it decides from the flags
 * whether to run, then either calls Text or skips the group. Variant 0 draws a small padded label
 * with a fixed colour and weight. Variants 1, 3 and 4 attach a semantics modifier built around a
 * cached callback. Variant 2 and any other value draw the text with no modifier.
 */
package app.player;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposerImpl;

import compose.Composer;
import compose.ComposerCompanion;

import font.FontWeight;

import functions.Function1;
import functions.Function2;

import app.graphics.Color2;

import layout.PaddingModifiers;

import modifier.Modifier;
import modifier.ModifierCompanion;

import semantics.SemanticsModifiers;

import stdlib.Unit;

import ui.ClickCallback;

import units.UnitsKt;

public final class LabelText implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 4 takes the default branch.
     */
    public final int variant;
    /**
     * The string shown by every branch.
     */
    public final String text;

    public LabelText(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // changed is true for every value of the low two bits except 2, so it is true for
                // 0, 1 and 3. The lowest bit goes to shouldExecute alongside changed to decide
                // between drawing and skipping.
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, changed)) {
                    long color = Color2.TEXT_COLOR;
                    // The label's size, colour, weight and padding are fixed here, so only the
                    // text differs between instances.
                    long fontSize = UnitsKt.sp(11.5);
                    FontWeight fontWeight = FontWeight.LABEL_WEIGHT;
                    Modifier modifier = PaddingModifiers.padding(ModifierCompanion.INSTANCE, 14, 6);
                    TextKt.Text_Nvy7gAk(this.text, modifier, color, null, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597872, 0, 262056);
                } else {
                    // When the composer says not to run, the whole group is skipped and the
                    // previous output stays as it was.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, changed)) {
                    // The semantics callback lives in the composer's slot table. On first
                    // composition the slot is Empty, so a ClickCallback built with 1 is created
                    // and stored. Later recompositions read that same object back, so the modifier
                    // receives the same callback every time.
                    Object nextSlot = composerImpl.nextSlot();
                    if (nextSlot == ComposerCompanion.Empty) {
                        nextSlot = new ClickCallback(1);
                        composerImpl.updateValue(nextSlot);
                    }
                    Function1 callback = (Function1) nextSlot;
                    Modifier modifier = SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, callback);
                    // Colour, size and weight are left at 0 or null here, unlike variant 0.
                    TextKt.Text_Nvy7gAk(this.text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262140);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, changed)) {
                    // Same plain call as the default branch: text only, with no modifier.
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, changed)) {
                    // Same slot caching as variant 1; variants 1, 3 and 4 run identical code.
                    Object nextSlot = composerImpl.nextSlot();
                    if (nextSlot == ComposerCompanion.Empty) {
                        nextSlot = new ClickCallback(1);
                        composerImpl.updateValue(nextSlot);
                    }
                    Function1 callback = (Function1) nextSlot;
                    Modifier modifier = SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, callback);
                    TextKt.Text_Nvy7gAk(this.text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262140);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, changed)) {
                    Object nextSlot = composerImpl.nextSlot();
                    if (nextSlot == ComposerCompanion.Empty) {
                        nextSlot = new ClickCallback(1);
                        composerImpl.updateValue(nextSlot);
                    }
                    Function1 callback = (Function1) nextSlot;
                    Modifier modifier = SemanticsModifiers.semantics(ModifierCompanion.INSTANCE, callback);
                    TextKt.Text_Nvy7gAk(this.text, modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262140);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, changed)) {
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 262142);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
