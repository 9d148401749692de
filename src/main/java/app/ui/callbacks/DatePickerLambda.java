/*
 * Captures up to nine arguments and a flags int for one of four composable calls and replays that
 * call on invoke. The targets are a notification list (0), DatePickerKt.i (1), the date range
 * input content (2), and SearchBarKt.c (3 and any other value). Each constructor fixes mode and
 * spreads its arguments over nine shared Object slots in its own order. Invoke casts each slot
 * back in the matching order, so a constructor and its branch must always change together. Mode 2
 * sets bit 0 through p_2.p, modes 1 and 3 forward the flags as captured, and mode 0 hands both the
 * flags and changedArg to its callee.
 */
package app.ui.callbacks;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;

import com.zalvatia.focustv.ui.components.NotificationCenterDialogKt;

import d2.Modifier;
import e0.t3_2;
import fe.Function0;
import fe.Function1;
import fe.Function2;
import lazy.d0_2;
import i2.x_2;
import app.ui2.ef_2;
import app.ui2.w3_2;
import l1.b0_2;
import le.e_2;
import o1.Composer;
import o1.p_2;
import o1.x0_2;
import o1.z0_2;
import sd.Unit;
import u.b_2;

import java.util.List;

public final class DatePickerLambda implements Function2 {
    /**
     * Set only by the four constructors, to 0 to 3. Any other value would reach the search bar
     * branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * In mode 0 this is passed in the middle of the argument list rather than after the Composer.
     */
    public final int changedFlags;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    @Override // fe.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                List items = (List) this.first;
                Function1 onItemClick = (Function1) this.third;
                Function1 onItemDismiss = (Function1) this.fourth;
                Function2 itemContent = (Function2) this.sixth;
                List otherItems = (List) this.second;
                // The only branch that returns the callee's result and uses changedArg's value,
                // unboxed with intValue, as the last argument.
                return NotificationCenterDialogKt.notificationListContent(items, onItemClick, onItemDismiss, itemContent, otherItems, (z0_2) this.seventh, this.changedFlags, (Function0) this.eighth, (Function0) this.ninth, (Function1) this.fifth, (Composer) composerArg, ((Integer) changedArg).intValue());
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The slots are read in the order the mode 1 constructor filled them, matching
                // DatePickerKt.i's parameter list one to one.
                DatePickerKt.i((d0_2) this.first, (Long) this.second, (Function1) this.third, (Function1) this.fourth, (b0_2) this.fifth, (e_2) this.sixth, (w3_2) this.seventh, (ef_2) this.eighth, (DatePickerColors) this.ninth, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = this.changedFlags;
                // For example, captured flags of 4 become 5 before p_2.p. The onChange lambda
                // comes from sixth but is passed third, right after the two dates.
                DateRangeInputKt.DateRangeInputContent((Long) this.first, (Long) this.second, (Function2) this.sixth, (b0_2) this.third, (e_2) this.fourth, (w3_2) this.fifth, (ef_2) this.seventh, (DatePickerColors) this.eighth, (x_2) this.ninth, composer, p_2.p(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // seventh holds firstState and third holds secondState. Reading seventh first
                // keeps the two z0_2 states in constructor order despite the slot names.
                SearchBarKt.c((b_2) this.first, (x0_2) this.second, (z0_2) this.seventh, (z0_2) this.third, (Modifier) this.fourth, (t3_2) this.fifth, (Function2) this.sixth, (Function2) this.eighth, (Function2) this.ninth, composer, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 1 fills all nine slots in parameter order.
     */
    public DatePickerLambda(d0_2 stateSource, Long selectedDate, Function1 onSelectionChange, Function1 onMonthChange, b0_2 dateInputState, e_2 dateValidatorFn, w3_2 dateFormatter, ef_2 datePickerConfig, DatePickerColors datePickerColors, int changedFlags) {
        this.mode = 1;
        this.first = stateSource;
        this.second = selectedDate;
        this.third = onSelectionChange;
        this.fourth = onMonthChange;
        this.fifth = dateInputState;
        this.sixth = dateValidatorFn;
        this.seventh = dateFormatter;
        this.eighth = datePickerConfig;
        this.ninth = datePickerColors;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 2 puts onChange in sixth and shifts the following arguments down one slot. The mode 2
     * branch reads them back by this mapping.
     */
    public DatePickerLambda(Long startDate, Long endDate, Function2 onChange, b0_2 dateInputState, e_2 dateValidatorFn, w3_2 dateFormatter, ef_2 datePickerConfig, DatePickerColors datePickerColors, x_2 focusTarget, int changedFlags) {
        this.mode = 2;
        this.first = startDate;
        this.second = endDate;
        this.sixth = onChange;
        this.third = dateInputState;
        this.fourth = dateValidatorFn;
        this.fifth = dateFormatter;
        this.seventh = datePickerConfig;
        this.eighth = datePickerColors;
        this.ninth = focusTarget;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 0 puts otherItems in second and onSelect in fifth. Invoke passes the slots back in this
     * constructor's parameter order.
     */
    public DatePickerLambda(List items, Function1 onItemClick, Function1 onItemDismiss, Function2 itemContent, List otherItems, z0_2 state, int changedFlags, Function0 firstAction, Function0 secondAction, Function1 onSelect) {
        this.mode = 0;
        this.first = items;
        this.third = onItemClick;
        this.fourth = onItemDismiss;
        this.sixth = itemContent;
        this.second = otherItems;
        this.seventh = state;
        this.changedFlags = changedFlags;
        this.eighth = firstAction;
        this.ninth = secondAction;
        this.fifth = onSelect;
    }

    /**
     * Mode 3 stores firstState in seventh and secondState in third. Invoke reads seventh before
     * third to keep their order.
     */
    public DatePickerLambda(b_2 animatedValue, x0_2 searchBarState, z0_2 firstState, z0_2 secondState, Modifier modifier, t3_2 insets, Function2 firstSlot, Function2 secondSlot, Function2 content, int changedFlags) {
        this.mode = 3;
        this.first = animatedValue;
        this.second = searchBarState;
        this.seventh = firstState;
        this.third = secondState;
        this.fourth = modifier;
        this.fifth = insets;
        this.sixth = firstSlot;
        this.eighth = secondSlot;
        this.ninth = content;
        this.changedFlags = changedFlags;
    }
}
