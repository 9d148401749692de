/*
 * Dispatches a two-argument callback by kind: 0 composes signup action buttons, 1 turns a slider
 * thumb drag into a new value range, 2 composes the multi-view pane, and any other kind composes
 * the player overlay. The seven stored values are typed Object and cast per kind, so an instance
 * works only when its arguments were lined up for that kind. The general constructor takes kind
 * explicitly, while the two typed constructors fix kind 2 and kind 3.
 */
package app.ui.callbacks;

import androidx.compose.material.SliderKt;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.SignupDialogKt;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import app.ui.f9_2;

import fe.f_2;

import app.ui.multiview.MatchNavigator;

import o1.x2_2;

import app.sports.SportsSitesViewModel;

public final class ScreenContentLambda2 implements fe.e_2 {

    // selects which screen content or slider callback runs
    public final int kind;
    /**
     * What each field holds depends on kind; the kind-3 constructor, for example, puts the channel
     * in primary and the fourth state in callbackState.
     */
    public final Object action;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final x2_2 callbackState;
    public final Object callback;

    @Override
    public final Object j(Object first, Object second) {
        int variant = this.kind;
        x2_2 state = this.callbackState;
        Object callback = this.callback;
        Object action = this.action;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                return SignupDialogKt.signupActionButtons((fe.a_2) action, (f_2) primary, (o1.z0_2) secondary, (o1.z0_2) tertiary, (o1.z0_2) quaternary, (o1.z0_2) state, (o1.z0_2) callback, (o1.l) first, (Integer) second);
            case 1:
                o1.x0_2 startHolder = (o1.x0_2) action;
                o1.x0_2 endHolder = (o1.x0_2) primary;
                le.b_2 currentRange = (le.b_2) secondary;
                ge.s_2 minRef = (ge.s_2) tertiary;
                ge.s_2 maxRef = (ge.s_2) quaternary;
                le.b_2 valueRange = (le.b_2) callback;
                // In kind 1, first says which thumb moves, true for the start thumb, and second is
                // the drag delta applied to it.
                boolean draggingStart = ((Boolean) first).booleanValue();
                float delta = ((Float) second).floatValue();
                le.a_2 newRange;
                if (draggingStart) {
                    o1.e1 startState = (o1.e1) startHolder;
                    startState.f(startState.e() + delta);
                    // The opposite end is recomputed with f9_2.a from currentRange's b and handed
                    // to endHolder, so only the dragged side accumulates delta.
                    float snappedEnd = f9_2.a(valueRange, minRef, maxRef, ((le.a_2) currentRange).b);
                    o1.e1 endState = (o1.e1) endHolder;
                    endState.f(snappedEnd);
                    float end = endState.e();
                    // The dragged start goes through ac.r_2.k with minRef.m and the end as its
                    // other arguments, mirroring the end branch, which uses the start and
                    // maxRef.m.
                    float start = ac.r_2.k(startState.e(), minRef.m, end);
                    newRange = new le.a_2(start, end);
                } else {
                    o1.e1 endState2 = (o1.e1) endHolder;
                    endState2.f(endState2.e() + delta);
                    float snappedStart = f9_2.a(valueRange, minRef, maxRef, ((le.a_2) currentRange).a);
                    o1.e1 startState2 = (o1.e1) startHolder;
                    startState2.f(snappedStart);
                    float start2 = startState2.e();
                    float end2 = ac.r_2.k(endState2.e(), start2, maxRef.m);
                    newRange = new le.a_2(start2, end2);
                }
                // onValueChange is read from state on every drag step, so whichever callback state
                // holds at that moment is the one called.
                fe.c_2 onValueChange = (fe.c_2) state.getValue();
                float minPx = minRef.m;
                float maxPx = maxRef.m;
                // valueRange, like currentRange above, is cast to le.a_2 to read a and b, so both
                // must really be that type even though they were first cast to le.b_2.
                le.a_2 floatRange = (le.a_2) valueRange;
                float rangeStart = floatRange.a;
                float rangeEnd = floatRange.b;
                float sliderDefault = SliderKt.a;
                // Each end of the new range passes through SliderKt.l with minRef.m, maxRef.m and
                // the bounds of valueRange before the callback receives the pair.
                onValueChange.invoke(new le.a_2(SliderKt.l(minPx, maxPx, newRange.a, rangeStart, rangeEnd), SliderKt.l(minPx, maxPx, newRange.b, rangeStart, rangeEnd)));
                return sd.a0_2.a;
            case 2:
                // callbackState goes in unchanged here, whereas callback must be an x2_2 for its
                // cast to succeed.
                return MultiViewScreenKt.multiViewPaneContent((MatchNavigator) primary, (SportsSitesViewModel) secondary, (fe.a_2) action, (fe.a_2) tertiary, (fe.a_2) quaternary, this.callbackState, (x2_2) callback, (o1.l) first, ((Integer) second).intValue());
            default:
                // callbackState is passed as the fourth o1.z0_2 state, matching where the kind-3
                // constructor stores fourthState.
                return VideoPlayerScreenKt.playerOverlayContent((Channel) primary, (o1.z0_2) secondary, (o1.z0_2) tertiary, (o1.z0_2) quaternary, (o1.z0_2) state, (fe.a_2) action, (fe.c_2) callback, (o1.l) first, (Integer) second);
        }
    }

    public ScreenContentLambda2(Object action, Object primary, Object secondary, Object tertiary, Object quaternary, x2_2 callbackState, Object callback, int kind) {
        this.kind = kind;
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.callbackState = callbackState;
        this.callback = callback;
    }

    public ScreenContentLambda2(MatchNavigator matchNavigator, SportsSitesViewModel sportsSitesViewModel, fe.a_2 action, fe.a_2 secondAction, fe.a_2 thirdAction, x2_2 callbackState, x2_2 callback) {
        this.kind = 2;
        this.primary = matchNavigator;
        this.secondary = sportsSitesViewModel;
        this.action = action;
        this.tertiary = secondAction;
        this.quaternary = thirdAction;
        this.callbackState = callbackState;
        this.callback = callback;
    }

    public ScreenContentLambda2(Channel channel, o1.z0_2 firstState, o1.z0_2 secondState, o1.z0_2 thirdState, o1.z0_2 fourthState, fe.a_2 action, fe.c_2 callback) {
        this.kind = 3;
        this.primary = channel;
        this.secondary = firstState;
        this.tertiary = secondState;
        this.quaternary = thirdState;
        this.callbackState = fourthState;
        this.action = action;
        this.callback = callback;
    }
}
