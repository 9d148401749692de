/*
 * Adapts a content lambda that takes a float into a two-argument composable. On each composition
 * that is not skipped, it passes in the current value of selectedFraction.
 */
package app.ui;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.runtime.ComposerImpl;

public final class NavigationIndicatorLambda implements fe.e_2 {
    public final int caseIndex;
    public final fe.f_2 content;
    public final o1.x2_2 selectedFraction;

    public NavigationIndicatorLambda(fe.f_2 content, o1.x2_2 selectedFraction, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.selectedFraction = selectedFraction;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        return invoke((o1.l) composerArg, ((Number) changedArg).intValue());
    }

    private sd.a0_2 invoke(o1.l composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.c0(changed & 1, (changed & 3) != 2)) {
            // Case 0 and every other caseIndex make the same content call; they differ only in
            // which indicator spec each loads into a local.
            if (caseIndex == 0) {
                u.g1_2 indicatorSpec = BottomNavigationKt.a;
                content.c(((Number) selectedFraction.getValue()).floatValue(), composerImpl, 0);
            } else {
                u.g1_2 indicatorSpec = NavigationRailKt.a;
                content.c(((Number) selectedFraction.getValue()).floatValue(), composerImpl, 0);
            }
        } else {
            // When c0 reports no work is needed, content is not invoked, and the unit value is
            // still returned.
            composerImpl.f0();
        }
        return sd.a0_2.a;
    }
}
