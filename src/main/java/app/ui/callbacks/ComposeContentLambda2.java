/*
 * Bundles five two-argument composable calls behind one fe.e_2: caseIndex chooses the call, and
 * target, callback, extra and the boolean $canNavigateBack supply its arguments. Branches 0 to 3
 * pass $$changed unchanged. The default branch, taken for every other index, sets bit 0 and
 * converts the value with o1.p_2.p before calling TimePickerKt.ClockFace. The incoming integer is
 * only cast, so a null or non-Integer second argument throws before any call.
 */
package app.ui.callbacks;

import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.TimePickerKt;

import app.sports.SportsSitesUiState;
import app.sports.SportsSitesViewModel;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;

import guide.GuideProgram;

import app.ui2.ni;

public final class ComposeContentLambda2 implements fe.e_2 {
    /**
     * Boolean given to every callee, in a different position each time: third for
     * channelProgramRow and showViewModeButton, fourth for ClockFace and sportsSitesContent, and
     * first for CheckboxKt.a.
     */
    public final boolean $canNavigateBack;
    public final int $$changed;
    public final int caseIndex;

    public final Object target;
    public final Object callback;
    /**
     * Third captured argument: an fe.a_2 in cases 0 and 3, an fe.c_2 in case 1, CheckboxColors in
     * case 2 and an ni in the default branch.
     */
    public final Object extra;

    public ComposeContentLambda2(
            Object target,
            Object callback,
            Object extra,
            boolean canNavigateBack,
            int changed,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
        this.$canNavigateBack = canNavigateBack;
        this.$$changed = changed;
    }

    /**
     * Sets the same fields as the first constructor, but takes the boolean before extra and types
     * extra as fe.a_2, the type branches 0 and 3 expect.
     */
    public ComposeContentLambda2(
            Object target,
            Object callback,
            boolean canNavigateBack,
            fe.a_2 extra,
            int changed,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.callback = callback;
        this.$canNavigateBack = canNavigateBack;
        this.extra = extra;
        this.$$changed = changed;
    }

    /**
     * Fixes caseIndex to 2 and stores the checkbox state in target, the modifier in callback and
     * the colors in extra, the slots branch 2 reads back.
     */
    public ComposeContentLambda2(
            boolean canNavigateBack,
            n3.a_2 checkboxState,
            d2.t_2 modifier,
            CheckboxColors checkboxColors,
            int changed
    ) {
        this.caseIndex = 2;
        this.$canNavigateBack = canNavigateBack;
        this.target = checkboxState;
        this.callback = modifier;
        this.extra = checkboxColors;
        this.$$changed = changed;
    }

    @Override
    public final Object j(Object composer, Object flags) {
        switch (caseIndex) {
            // Listed first but taken only when caseIndex is outside 0 to 3; every branch ends in
            // break, so the order of branches has no effect.
            default:
                d2.t_2 modifier = (d2.t_2) target;
                j1.h_2 circleDrawer = (j1.h_2) callback;
                ni drawState = (ni) extra;
                ((Integer) flags).intValue();
                int changedFlags = o1.p_2.p($$changed | 1);

                TimePickerKt.ClockFace(
                        modifier,
                        circleDrawer,
                        drawState,
                        $canNavigateBack,
                        (o1.l) composer,
                        changedFlags
                );
                break;
            case 0:
                GuideProgram guideProgram = (GuideProgram) target;
                Channel channel = (Channel) callback;
                fe.a_2 action = (fe.a_2) extra;
                o1.l composer2 = (o1.l) composer;
                ((Integer) flags).getClass();
                ChannelSwitcherKt.channelProgramRow(
                        guideProgram,
                        channel,
                        $canNavigateBack,
                        action,
                        composer2,
                        $$changed
                );
                break;
            // Casts inline in the argument list, so a wrong type in any slot throws
            // ClassCastException there.
            case 1:
                ((Integer) flags).getClass();
                NativeGameFinderContentKt.sportsSitesContent(
                        (SportsSitesViewModel) target,
                        (SportsSitesUiState) callback,
                        (fe.c_2) extra,
                        $canNavigateBack,
                        (o1.l) composer,
                        $$changed
                );
                break;
            case 2:
                ((Integer) flags).getClass();
                CheckboxKt.a(
                        $canNavigateBack,
                        (n3.a_2) target,
                        (d2.t_2) callback,
                        (CheckboxColors) extra,
                        (o1.l) composer,
                        $$changed
                );
                break;
            case 3:
                String label = (String) target;
                q2.g_2 icon = (q2.g_2) callback;
                fe.a_2 onClick = (fe.a_2) extra;
                ((Integer) flags).getClass();
                SportsSitesScreenKt.showViewModeButton(
                        label,
                        icon,
                        $canNavigateBack,
                        onClick,
                        (o1.l) composer,
                        $$changed
                );
                break;

        }
        // Every branch ends here, so callee results are discarded and sd.a0_2.a is returned.
        return sd.a0_2.a;
    }
}
