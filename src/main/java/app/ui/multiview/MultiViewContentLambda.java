/*
 * Composable callback with two constructors that share Object fields f$1 to f$3; invoke casts them
 * back according to the id. The five-argument constructor fixes the id at 2 and stores a modifier,
 * a MutableState and a context menu provider for the default text context menu providers. The
 * other constructor stores a match, site name and site colour for a stream row (id 0) or a stream
 * card (id 1). Each branch passes the caller's Composer and Integer on and returns the callee's
 * result.
 */
package app.ui.multiview;

import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;

import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import functions.Function0;
import functions.Function2;

import runtime.Composer;
import runtime.MutableState;

import ui.Modifier;

public final class MultiViewContentLambda implements Function2 {
    public final int $r8$classId;
    public final Function2 f$0;
    /**
     * Shared slots: f$1 holds a MatchInfo or a Modifier, f$2 a site name or a MutableState, and
     * f$3 a site colour or a BasicTextContextMenuProvider.
     */
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Function0 f$4;

    public MultiViewContentLambda(Modifier modifier, MutableState mutableState2, Function2 function2, BasicTextContextMenuProvider basicTextContextMenuProvider, Function0 function0) {
        // Any id other than 0 or 1 reaches the default branch, so fixing 2 routes this constructor
        // to the provider call.
        this.$r8$classId = 2;
        this.f$1 = modifier;
        this.f$2 = mutableState2;
        this.f$0 = function2;
        this.f$3 = basicTextContextMenuProvider;
        this.f$4 = function0;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                MatchInfo match = (MatchInfo) this.f$1;
                String siteName = (String) this.f$2;
                String siteColor = (String) this.f$3;
                Composer composer = (Composer) obj;
                // The Integer argument goes to the callee unchanged; a non-Integer fails the cast.
                int iIntValue = ((Integer) obj2).intValue();
                return MultiViewScreenKt.matchStreamRow(match, this.f$0, this.f$4, siteName, siteColor, composer, iIntValue);
            }
            case 1: {
                MatchInfo match2 = (MatchInfo) this.f$1;
                String siteName2 = (String) this.f$2;
                String siteColor2 = (String) this.f$3;
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return MultiViewScreenKt.matchStreamCard(match2, this.f$0, this.f$4, siteName2, siteColor2, composer2, iIntValue2);
            }
            default: {
                Modifier modifier = (Modifier) this.f$1;
                MutableState mutableState2 = (MutableState) this.f$2;
                BasicTextContextMenuProvider basicTextContextMenuProvider = (BasicTextContextMenuProvider) this.f$3;
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                return PlatformDefaultTextContextMenuProviders_androidKt.provideDefaultProviders(modifier, mutableState2, this.f$0, basicTextContextMenuProvider, this.f$4, composer3, iIntValue3);
            }
        }
    }

    /**
     * The id must be 0 or 1 here. Any other value sends invoke to the default branch, where
     * casting a MatchInfo to Modifier fails.
     */
    public MultiViewContentLambda(MatchInfo match, Function2 function2, Function0 function0, String siteName, String siteColor, int classId) {
        this.$r8$classId = classId;
        this.f$1 = match;
        this.f$0 = function2;
        this.f$4 = function0;
        this.f$2 = siteName;
        this.f$3 = siteColor;
    }
}
