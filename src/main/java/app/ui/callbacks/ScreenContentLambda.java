/*
 * Draws the given site channel with a dismiss callback, either as a card when kind is 0 or as a
 * row for any other kind. Both calls receive the captured change flags.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;

import app.sports3.SiteChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final SiteChannel $channel;
    public final Function0 $onDismiss;
    public final int $$changed;

    /**
     * The kind is the last argument. Any value other than 0 selects the row layout.
     */
    public ScreenContentLambda(SiteChannel siteChannel, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.$channel = siteChannel;
        this.$onDismiss = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // The second argument of invoke is ignored. The captured $$changed is used as the change
        // flags instead.
        switch (this.kind) {
            case 0:
                NativeGameFinderContentKt.siteChannelCard(this.$onDismiss, this.$channel, (Composer) composer, this.$$changed);
                break;
            default:
                SportsSitesScreenKt.siteChannelRow(this.$onDismiss, this.$channel, (Composer) composer, this.$$changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
