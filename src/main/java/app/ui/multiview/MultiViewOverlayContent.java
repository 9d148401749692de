/*
 * Captures every argument of a multi-view overlay so that it can be run later as a two-argument
 * composable function. When invoked, it takes the Composer and the changed int, passes every
 * captured value to primaryOverlay when kind is 0 or to secondaryOverlay otherwise, and returns
 * that call's result. Both overlays get the same argument list in the same order, so the field
 * order here must match their parameter order.
 */
package app.ui.multiview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiViewOverlayContent implements Function2 {

    // selects which overlay body this instance runs
    public final int kind;

    public final String firstText;

    /**
     * The handlers, slots and actions are stored only to be passed on. This class never calls them
     * itself.
     */
    public final Function1 firstHandler;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final List firstList;

    public final Function3 firstSlot;

    public final String secondText;

    public final String thirdText;

    public final List secondList;

    public final Function3 secondSlot;

    public final Function1 secondHandler;

    public final Function1 thirdHandler;

    /**
     * Goes to the overlay as its thirteenth argument, just after thirdHandler.
     */
    public final int number;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final List thirdList;

    public final Function1 fourthHandler;

    public final List fourthList;

    /**
     * Every invocation passes this same MutableState reference to the overlay, so whatever the
     * overlay writes to it can be seen on the next recomposition.
     */
    public final MutableState state;

    /**
     * kind comes last in the parameter list, and the other nineteen parameters follow the
     * overlay's argument order. Reordering them here without reordering the call sites would send
     * values to the wrong overlay parameters.
     */
    public MultiViewOverlayContent(String firstText, Function1 firstHandler, boolean firstFlag, boolean secondFlag, List firstList, Function3 firstSlot, String secondText, String thirdText, List secondList, Function3 secondSlot, Function1 secondHandler, Function1 thirdHandler, int number, Function0 firstAction, Function0 secondAction, List thirdList, Function1 fourthHandler, List fourthList, MutableState state, int kind) {
        this.kind = kind;
        this.firstText = firstText;
        this.firstHandler = firstHandler;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstList = firstList;
        this.firstSlot = firstSlot;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.secondList = secondList;
        this.secondSlot = secondSlot;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.number = number;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdList = thirdList;
        this.fourthHandler = fourthHandler;
        this.fourthList = fourthList;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The cast happens before the switch, so the argument checks are the same for both
        // overlays.
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // obj2 goes through as the raw int, with no bit forced on (the second changed int,
                // for the overlay's last nine arguments, is 0). obj must be a Composer or the cast
                // throws.
                return MultiViewScreenKt.primaryOverlay(this.firstText, this.firstHandler, this.firstFlag, this.secondFlag, this.firstList, this.firstSlot, this.secondText, this.thirdText, this.secondList, this.secondSlot, this.secondHandler, this.thirdHandler, this.number, this.firstAction, this.secondAction, this.thirdList, this.fourthHandler, this.fourthList, this.state, composer, ((Integer) obj2).intValue(), 0);
            // Every kind other than 0, including negative values, runs secondaryOverlay with the
            // same arguments and the same raw int.
            default:
                return MultiViewScreenKt.secondaryOverlay(this.firstText, this.firstHandler, this.firstFlag, this.secondFlag, this.firstList, this.firstSlot, this.secondText, this.thirdText, this.secondList, this.secondSlot, this.secondHandler, this.thirdHandler, this.number, this.firstAction, this.secondAction, this.thirdList, this.fourthHandler, this.fourthList, this.state, composer, ((Integer) obj2).intValue(), 0);
        }
    }
}
