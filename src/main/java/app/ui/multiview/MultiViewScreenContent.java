/*
 * Captures every argument of MultiViewScreenBody, including its three bitmasks, so that the screen
 * can be run again later as a two-argument composable function. When invoked, it takes only the
 * Composer from its arguments and calls the body with the stored values. It then returns Unit,
 * whatever the body produced.
 */
package app.ui.multiview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiViewScreenContent implements Function2 {

    /**
     * The first argument passed to MultiViewScreenBody. The same reference is used on every
     * invocation.
     */
    public final MultiViewUiState uiState;

    public final List firstList;

    public final String firstText;

    public final boolean firstFlag;

    public final String secondText;

    public final List secondList;

    public final boolean secondFlag;

    public final Function1 firstHandler;

    public final Function0 firstAction;

    public final Function1 secondHandler;

    public final Function0 secondAction;

    public final Function1 thirdHandler;

    public final Function1 fourthHandler;

    public final Function1 fifthHandler;

    public final Function1 sixthHandler;

    public final Function1 seventhHandler;

    public final Function0 thirdAction;

    public final Function1 eighthHandler;

    public final Modifier modifier;

    /**
     * Passed to MultiViewScreenBody exactly as stored. Unlike MultiViewTilePlayerContent, no bit
     * is forced on before the call.
     */
    public final int changed;

    /**
     * A second stored changed mask, passed as is right after the first, covering the parameters
     * the first mask does not reach.
     */
    public final int changed1;

    /**
     * Passed as the last argument, unchanged, on every invocation.
     */
    public final int defaults;

    public MultiViewScreenContent(MultiViewUiState uiState, List firstList, String firstText, boolean firstFlag, String secondText, List secondList, boolean secondFlag, Function1 firstHandler, Function0 firstAction, Function1 secondHandler, Function0 secondAction, Function1 thirdHandler, Function1 fourthHandler, Function1 fifthHandler, Function1 sixthHandler, Function1 seventhHandler, Function0 thirdAction, Function1 eighthHandler, Modifier modifier, int changed, int changed1, int defaults) {
        this.uiState = uiState;
        this.firstList = firstList;
        this.firstText = firstText;
        this.firstFlag = firstFlag;
        this.secondText = secondText;
        this.secondList = secondList;
        this.secondFlag = secondFlag;
        this.firstHandler = firstHandler;
        this.firstAction = firstAction;
        this.secondHandler = secondHandler;
        this.secondAction = secondAction;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.seventhHandler = seventhHandler;
        this.thirdAction = thirdAction;
        this.eighthHandler = eighthHandler;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        MultiViewScreenKt.MultiViewScreenBody(this.uiState, this.firstList, this.firstText, this.firstFlag, this.secondText, this.secondList, this.secondFlag, this.firstHandler, this.firstAction, this.secondHandler, this.secondAction, this.thirdHandler, this.fourthHandler, this.fifthHandler, this.sixthHandler, this.seventhHandler, this.thirdAction, this.eighthHandler, this.modifier, composer, this.changed, this.changed1, this.defaults);
        // The body's own result is not returned to the caller.
        return Unit.INSTANCE;
    }
}
