/*
 * Packs many small two-argument callbacks into one Function2 class, where the index fixed at
 * construction picks the body that invoke runs on every call. Indexes 0 to 12 and every unlisted
 * index pass a Composer and an Integer to a content function. Indexes 13 to 18 and 24 read a value
 * out of the second argument, and 19 to 22 and 25 to 28 call one of four methods on the first
 * argument. Index 23 returns a constant. The caller must pass arguments of the types its index
 * casts to, or a ClassCastException is thrown.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.components.ComposableSingletons$SlideOutChatPanelKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$StartupLoadingScreenKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$TvChannelSearchDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$UpdateDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$VoiceCommandDialogKt;
import com.zalvatia.focustv.ui.components.ComposableSingletons$WelcomeTourDialogKt;
import com.zalvatia.focustv.ui.composable.ComposableSingletons$TvSearchBarKt;

import app.ui.bb_2;
import app.ui.s6_2;
import app.ui.t6_2;
import app.ui.x4_2;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {
    /**
     * Branch selector. It is final, so an instance never switches branch, and any value outside 0
     * to 28 falls to the default branch, which renders the search bar content.
     */
    public final int index;

    public ComposableSingletonLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Each case casts the untyped arguments itself, so a type mismatch shows up only when
        // invoke runs, not when the instance is built.
        switch (this.index) {
            case 0:
                return ComposableSingletons$SlideOutChatPanelKt.firstContent((Composer)first, (Integer)second);
            case 1:
                return ComposableSingletons$SlideOutChatPanelKt.secondContent((Composer)first, (Integer)second);
            case 2:
                return ComposableSingletons$SlideOutChatPanelKt.thirdContent((Composer)first, (Integer)second);
            case 3:
                return ComposableSingletons$SlideOutChatPanelKt.fourthContent((Composer)first, (Integer)second);
            case 4:
                return ComposableSingletons$SlideOutChatPanelKt.fifthContent((Composer)first, (Integer)second);
            case 5:
                return ComposableSingletons$StartupLoadingScreenKt.secondContent((Composer)first, (Integer)second);
            case 6:
                return ComposableSingletons$TvChannelSearchDialogKt.firstContent((Composer)first, (Integer)second);
            case 7:
                return ComposableSingletons$TvChannelSearchDialogKt.secondContent((Composer)first, (Integer)second);
            case 8:
                return ComposableSingletons$TvChannelSearchDialogKt.thirdContent((Composer)first, (Integer)second);
            case 9:
                return ComposableSingletons$UpdateDialogKt.content((Composer)first, (Integer)second);
            case 10:
                return ComposableSingletons$VoiceCommandDialogKt.firstContent((Composer)first, (Integer)second);
            case 11:
                return ComposableSingletons$VoiceCommandDialogKt.secondContent((Composer)first, (Integer)second);
            case 12:
                return ComposableSingletons$WelcomeTourDialogKt.content((Composer)first, (Integer)second);
            case 13: {
                // The first argument is cast, which checks its type, but is not read further. The
                // result is the current value behind a nested field of the second argument. Case
                // 16 calls getValue one level shallower than its neighbours.
                z1.a_2 scope = (z1.a_2)first;
                return (d1.d1_2)((d1.c1_2)second).c.g.getValue();
            }
            case 14: {
                z1.a_2 scope = (z1.a_2)first;
                return (d1.l1_2)((d1.k1_2)second).a.g.getValue();
            }
            case 15: {
                z1.a_2 scope = (z1.a_2)first;
                return (d1.m2_2)((d1.l2_2)second).a.g.getValue();
            }
            case 16: {
                z1.a_2 scope = (z1.a_2)first;
                return (d1.f4_2)((d1.e4_2)second).c.getValue();
            }
            case 17: {
                z1.a_2 scope = (z1.a_2)first;
                return (d1.y4_2)((x4_2)second).a.g.getValue();
            }
            case 18: {
                z1.a_2 scope = (z1.a_2)first;
                return (t6_2)((s6_2)second).b.g.getValue();
            }
            case 19:
                // Four pairs of indexes reach the same methods: 19 and 26, 20 and 25, 21 and 28,
                // and 22 and 27. Within each pair the two indexes behave identically.
                return ((b3.y0_2)first).O((Integer)second);
            case 20:
                return ((b3.y0_2)first).o((Integer)second);
            case 21:
                return ((b3.y0_2)first).m((Integer)second);
            case 22:
                return ((b3.y0_2)first).d((Integer)second);
            // Calling getClass on each cast argument throws for null or non-Float input. When both
            // checks pass, the result is always 0.0f, whatever their values.
            case 23: {
                ((Float)first).getClass();
                ((Float)second).getClass();
                return 0.0f;
            }
            case 24: {
                z1.a_2 scope = (z1.a_2)first;
                return ((bb_2)second).c.getValue();
            }
            case 25:
                return ((b3.y0_2)first).o((Integer)second);
            case 26:
                return ((b3.y0_2)first).O((Integer)second);
            case 27:
                return ((b3.y0_2)first).d((Integer)second);
            case 28:
                return ((b3.y0_2)first).m((Integer)second);
            default:
                return ComposableSingletons$TvSearchBarKt.content((Composer)first, (Integer)second);
        }
    }
}
