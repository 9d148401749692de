/*
 * Captures every argument of one composable call so the call can be replayed later with a fresh
 * Composer, as a recomposition restart block. Three constructors store their arguments in the same
 * generic fields in different orders. invoke dispatches on kind, and the matching invoke_labels
 * method casts the fields back to the types its composable expects. The Integer argument is never
 * read; each replay rebuilds its change mask from the stored $changed instead.
 */
package app.ui.callbacks;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.zalvatia.focustv.ui.components.SubscriptionDialogKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas for several composables; {@code kind} selects which one is called.
 */
public final class ComposableBlock implements Function2<Composer, Integer, Unit> {
    @Override public Unit invoke(Composer composer, Integer p1) {
        // Kind 3 and any value outside 0 to 2 end up at OutlinedIconToggleButton.
        switch (kind) { case 0: return invoke_labels0(composer, p1);
case 1: return invoke_labels1(composer, p1);
case 2: return invoke_labels2(composer, p1);
        default: return invoke_labels3(composer, p1);
    } }
    
    /**
     * Kind 0, for SubscriptionDialog: the fields line up with the parameters in the same order
     * invoke_labels0 passes them, with primary holding the list and secondary the selected id.
     */
    public ComposableBlock(List allInvolvements, String selectedMatchId,
                           boolean enabled, String currentSlotLabel, boolean hasCurrentSlot,
                           Function1 onSlotGroupChange,
                           Function0 onUndo, Function1 onSwap,
                           Function0 onClearSlot,  int $changed, int $changed1) { this.kind=0;this.primary=allInvolvements;this.secondary=selectedMatchId;this.enabled=enabled;this.primaryL=currentSlotLabel;this.selected=hasCurrentSlot;this.onChange=onSlotGroupChange;this.onUndo=onUndo;this.onSwap=onSwap;this.onClearSlot=onClearSlot;this.$changed=$changed;this.$changed1=$changed1; }
    
    /**
     * Kind 3: enabled stores checked and selected stores enabled, so the two booleans cross over.
     * Shape sits in secondary, colors in primaryL, border in onSwap, interactionSource in onUndo
     * and content in onClearSlot.
     */
    public ComposableBlock(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled,
            Shape shape, IconToggleButtonColors colors, BorderStroke border,
            MutableInteractionSource interactionSource, Function2 content,  int $changed, int $changed1) { this.kind=3;this.enabled=checked;this.onChange=onCheckedChange;this.primary=modifier;this.selected=enabled;this.secondary=shape;this.primaryL=colors;this.onSwap=border;this.onUndo=interactionSource;this.onClearSlot=content;this.$changed=$changed;this.$changed1=$changed1; }
    
    /**
     * Shared by LazyColumn (kind 1) and LazyRow (kind 2), so the caller passes kind. Arrangement
     * and alignment are typed as Object because each orientation needs different interfaces, and
     * the cast happens only at replay.
     */
    public ComposableBlock(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            boolean reverseLayout, Object arrangement, Object alignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled,
            Function1 content, 
             int $changed, int $changed1, int kind) { this.kind=kind;this.primary=modifier;this.secondary=state;this.primaryL=contentPadding;this.enabled=reverseLayout;this.onSwap=arrangement;this.onUndo=alignment;this.onClearSlot=flingBehavior;this.selected=userScrollEnabled;this.onChange=content;this.$changed=$changed;this.$changed1=$changed1; }
    
    /**
     * Each field's meaning depends on kind and on the constructor that filled it.
     */
    final public int kind;
    final public Object primary;
    final public Object secondary;
    final public Object primaryL;
    final public boolean enabled;
    final public boolean selected;
    final public Object onUndo;
    final public Object onSwap;
    final public Function1 onChange;
    final public Object onClearSlot;
    /**
     * Change and default masks of the captured call, replayed on every invoke.
     */
    final public int $changed;
    final public int $changed1;
    Unit invoke_labels0(Composer composer, Integer p1){
        // Bit 1 is ORed into $changed before updateChangedFlags, while $changed1 goes through
        // unaltered.
        SubscriptionDialogKt.SubscriptionDialog(
                            (List) primary,
                            (String) secondary,
                            enabled,
                            (String) primaryL,
                            selected,
                            onChange,
                            (Function0) onUndo,
                            (Function1) onSwap,
                            (Function0) onClearSlot,
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                            $changed1
                    );
        return Unit.INSTANCE;
    }
    Unit invoke_labels1(Composer composer, Integer p1){
        // The arrangement is cast to Vertical and the alignment to Horizontal. A LazyRow built
        // with kind 1 fails here. The overscroll effect (default bit 0x100) keeps its default.
        LazyDslKt.LazyColumn(
                            (Modifier) primary,
                            (LazyListState) secondary,
                            (PaddingValues) primaryL,
                            enabled,
                            (Arrangement.Vertical) onSwap,
                            (Alignment.Horizontal) onUndo,
                            (FlingBehavior) onClearSlot,
                            selected,
                            null,
                            onChange,
                            composer,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                            $changed1 | 0x100
                    );
        return Unit.INSTANCE;
    }
    Unit invoke_labels2(Composer composer, Integer p1){
        // Mirror of kind 1 with the axes swapped: arrangement is cast to Horizontal and alignment
        // to Vertical. The overscroll argument is null, and 0x100 in $changed1 leaves it at its
        // default, as in LazyColumn.
        LazyDslKt.LazyRow(
            (Modifier) primary,
            (LazyListState) secondary,
            (PaddingValues) primaryL,
            enabled,
            (Arrangement.Horizontal) onSwap,
            (Alignment.Vertical) onUndo,
            (FlingBehavior) onClearSlot,
            selected,
            null,
            onChange,
            composer,
            RecomposeScopeImplKt.updateChangedFlags($changed | 1),
            $changed1 | 0x100
        );
        return Unit.INSTANCE;
    }
    Unit invoke_labels3(Composer composer, Integer p1){
        // checked comes from enabled and enabled from selected, matching the crossover in the kind
        // 3 constructor; the other casts follow that constructor's field mapping.
        IconButtonKt.OutlinedIconToggleButton(
                    enabled,
                    onChange,
                    (Modifier) primary,
                    selected,
                    (Shape) secondary,
                    (IconToggleButtonColors) primaryL,
                    (BorderStroke) onSwap,
                    (MutableInteractionSource) onUndo,
                    (Function2) onClearSlot,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags($changed | 1),
                    $changed1
                );
        return Unit.INSTANCE;
    }
}
