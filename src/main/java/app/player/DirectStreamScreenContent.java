/*
 * Runs DirectStreamScreen again with the stream URL, feed list, back action and auto-play flag it
 * holds, as a callback that takes a Composer and an int. Both variant branches make the same call,
 * so the variant does not change what is drawn.
 */
package app.player;

import com.zalvatia.focustv.ui.screens.DirectStreamScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

public final class DirectStreamScreenContent implements Function2 {
    public final int variant;
    public final String streamUrl;
    public final List feeds;
    public final Function0 onBack;
    public final boolean autoPlay;
    public final int changedFlags;
    public final int defaultFlags;

    public DirectStreamScreenContent(String str, List list, Function0 function0, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.streamUrl = str;
        this.feeds = list;
        this.onBack = function0;
        this.autoPlay = z;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is set on the stored changed flags before updateChangedFlags converts
                // them, while defaultFlags passes through unchanged.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DirectStreamScreenKt.DirectStreamScreen(this.streamUrl, this.feeds, this.onBack, this.autoPlay, composer, changedFlags, this.defaultFlags);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DirectStreamScreenKt.DirectStreamScreen(this.streamUrl, this.feeds, this.onBack, this.autoPlay, composer2, changedFlags2, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
