/*
 * Captures the arguments of MultiViewTilePlayer, meaning one tile, eight actions, a modifier and
 * two masks, so that the tile can be run later as a two-argument composable function. When
 * invoked, it casts obj to the Composer and ignores the changed int passed in, deriving the flags
 * from the stored changed value instead. It returns Unit.
 */
package app.ui.multiview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalvatia.focustv.ui.multiview.MultiViewTilePlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiViewTilePlayerContent implements Function2 {
    /**
     * The tile drawn on every invocation, always the same instance captured at construction.
     */
    public final MultiViewTile tile;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    public final Function0 fourthAction;

    public final Function0 fifthAction;

    public final Function0 sixthAction;

    public final Function0 seventhAction;

    public final Function0 eighthAction;

    public final Modifier modifier;

    public final int changed;

    /**
     * Passed through unchanged, while changed is adjusted before use.
     */
    public final int defaults;

    public MultiViewTilePlayerContent(MultiViewTile tile, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction, Modifier modifier, int changed, int defaults) {
        this.tile = tile;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer obj throws ClassCastException before the player is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored. The stored changed value always has its lowest bit set
        // before updateChangedFlags; for example, 4 becomes 5.
        MultiViewTilePlayerKt.MultiViewTilePlayer(this.tile, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        // MultiViewTilePlayer's own result is discarded.
        return Unit.INSTANCE;
    }
}
