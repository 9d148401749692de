/*
 * Dispatches one shared two-argument function type to many fixed composable bodies across several
 * screens, with the int kind chosen at construction picking the body. Most branches treat obj as
 * the Composer and obj2 as the boxed changed int and return whatever the target returns. A few
 * branches read their arguments differently and return built values instead of drawing content.
 * Since only kind tells the branches apart, the number given to the constructor alone decides what
 * an instance runs.
 */
package app.ui.multiview;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.multiview.ComposableSingletons$MultiViewScreenKt;
import com.zalvatia.focustv.ui.multiview.ComposableSingletons$MultiViewTilePlayerKt;
import com.zalvatia.focustv.ui.multiview.ComposableSingletons$StreamHighlightsDialogKt;
import com.zalvatia.focustv.ui.screens.ComposableSingletons$GameFinderScreenKt;
import com.zalvatia.focustv.ui.screens.ComposableSingletons$LoginScreenKt;
import com.zalvatia.focustv.ui.screens.ComposableSingletons$SportsSitesScreenKt;
import com.zalvatia.focustv.ui.screens.ComposableSingletons$VideoPlayerScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {

    // selects which lambda body this instance runs
    public final int kind;

    public ComposableSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 3 go to the multi-view screen, 4 to 11 to the tile player, 12 to the
        // highlights dialog, and 17 to 28 to named pieces of the other screens. A cast fails with
        // ClassCastException when obj is not a Composer or obj2 is not an Integer.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$MultiViewScreenKt.lambda_1$lambda$0((Composer) obj, (Integer) obj2);
            case 1:
                return ComposableSingletons$MultiViewScreenKt.lambda_2$lambda$0((Composer) obj, (Integer) obj2);
            case 2:
                return ComposableSingletons$MultiViewScreenKt.lambda_3$lambda$0((Composer) obj, (Integer) obj2);
            case 3:
                return ComposableSingletons$MultiViewScreenKt.lambda_4$lambda$0((Composer) obj, (Integer) obj2);
            // The tile-player bodies do not follow kind order: kind 5 runs lambda_6, kind 6
            // lambda_5, kind 9 lambda_7 and kind 10 lambda_2. Keep this mapping exactly when
            // adding or moving cases.
            case 4:
                return ComposableSingletons$MultiViewTilePlayerKt.lambda_1$lambda$0((Composer) obj, (Integer) obj2);
            case 5:
                return ComposableSingletons$MultiViewTilePlayerKt.lambda_6$lambda$0((Composer) obj, (Integer) obj2);
            case 6:
                return ComposableSingletons$MultiViewTilePlayerKt.lambda_5$lambda$0((Composer) obj, (Integer) obj2);
            case 7:
                return ComposableSingletons$MultiViewTilePlayerKt.lambda_4$lambda$0((Composer) obj, (Integer) obj2);
            case 8:
                return ComposableSingletons$MultiViewTilePlayerKt.lambda_3$lambda$0((Composer) obj, (Integer) obj2);
            case 9:
                return ComposableSingletons$MultiViewTilePlayerKt.lambda_7$lambda$0((Composer) obj, (Integer) obj2);
            case 10:
                return ComposableSingletons$MultiViewTilePlayerKt.lambda_2$lambda$0((Composer) obj, (Integer) obj2);
            case 11:
                return ComposableSingletons$MultiViewTilePlayerKt.lambda_8$lambda$0((Composer) obj, (Integer) obj2);
            case 12:
                return ComposableSingletons$StreamHighlightsDialogKt.lambda_1$lambda$0((Composer) obj, (Integer) obj2);
            case 13:
                // obj is cast but never used, and obj2 is unboxed only for its side effect, so a
                // null obj2 throws NullPointerException here. The result does not depend on either
                // argument.
                h0.b0_2 scope = (h0.b0_2) obj;
                ((Integer) obj2).intValue();
                return new h0.e_2(1);
            case 14:
                // Cases 14 to 16 ignore obj and read two nested values from obj2, which must be an
                // h0.f0_2. They wrap the values in a two-element Integer array for td.l.x.
                return td.l.x(new Integer[]{((h0.f0_2) obj2).d.b.e(), ((h0.f0_2) obj2).d.c.e()});
            case 15:
                return td.l.x(new Integer[]{((h0.f0_2) obj2).d.b.e(), ((h0.f0_2) obj2).d.c.e()});
            case 16:
                return td.l.x(new Integer[]{((h0.f0_2) obj2).d.b.e(), ((h0.f0_2) obj2).d.c.e()});
            case 17:
                return ComposableSingletons$GameFinderScreenKt.gameFinderTitleContent((Composer) obj, (Integer) obj2);
            case 18:
                return ComposableSingletons$GameFinderScreenKt.channelsIconContent((Composer) obj, (Integer) obj2);
            case 19:
                return ComposableSingletons$LoginScreenKt.emailLabelContent((Composer) obj, (Integer) obj2);
            case 20:
                return ComposableSingletons$LoginScreenKt.passwordLabelContent((Composer) obj, (Integer) obj2);
            case 21:
                return ComposableSingletons$SportsSitesScreenKt.sportsSitesTitleContent((Composer) obj, (Integer) obj2);
            case 22:
                return ComposableSingletons$VideoPlayerScreenKt.exitMultiViewRowContent((Composer) obj, (Integer) obj2);
            case 23:
                return ComposableSingletons$VideoPlayerScreenKt.previousChannelIconContent((Composer) obj, (Integer) obj2);
            case 24:
                return ComposableSingletons$VideoPlayerScreenKt.tvGuideIconContent((Composer) obj, (Integer) obj2);
            case 25:
                return ComposableSingletons$VideoPlayerScreenKt.settingsIconContent((Composer) obj, (Integer) obj2);
            case 26:
                return ComposableSingletons$VideoPlayerScreenKt.signInIconContent((Composer) obj, (Integer) obj2);
            case 27:
                return ComposableSingletons$VideoPlayerScreenKt.fullscreenIconContent((Composer) obj, (Integer) obj2);
            case 28:
                return ComposableSingletons$VideoPlayerScreenKt.nextChannelIconContent((Composer) obj, (Integer) obj2);
            // Any kind not listed above, including negative values and values above 28, falls
            // through to the divider box content.
            default:
                return ComposableSingletons$VideoPlayerScreenKt.dividerBoxContent((Composer) obj, (Integer) obj2);
        }
    }
}
