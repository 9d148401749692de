/*
 * Supplies step action content for a tour as a three-argument composable, picking the interactive
 * tooltip tour actions for kind 0 and the welcome tour actions for any other kind, both given the
 * same steps and stepState.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.InteractiveTooltipTourKt;
import com.zalvatia.focustv.ui.components.WelcomeTourDialogKt;

import fe.f_2;

import java.util.List;

public final class TourContentLambda implements f_2 {

    // selects which tour content is composed
    public final int kind;
    public final List steps;
    public final o1.y0_2 stepState;

    public TourContentLambda(List steps, o1.y0_2 stepState, int kind) {
        this.kind = kind;
        this.steps = steps;
        this.stepState = stepState;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // scopeArg must be an e0.a3_2 and changedArg an Integer, or the casts fail before
                // any content runs.
                return InteractiveTooltipTourKt.tourStepActions(this.steps, this.stepState, (e0.a3_2) scopeArg, (o1.l) composerArg, ((Integer) changedArg).intValue());
            default:
                return WelcomeTourDialogKt.welcomeTourActions(this.steps, this.stepState, (e0.a3_2) scopeArg, (o1.l) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
