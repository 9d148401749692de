/*
 * Draws an action button in the channel search dialog from a captured string, icon, long value and
 * click callback. It passes the captured change flags to the composable.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.components.TvChannelSearchDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchDialogLambda implements Function2 {
    public final String channelId;
    public final androidx.compose.ui.graphics.vector.ImageVector channel;
    public final long width;
    public final Function0 onClick;
    public final int changed;

    /**
     * The icon is stored in a field named channel, and the string in channelId. The composable
     * call below gets them in that order.
     */
    public SearchDialogLambda(String str, androidx.compose.ui.graphics.vector.ImageVector icon, long j, Function0 function0, int i) {
        this.channelId = str;
        this.channel = icon;
        this.width = j;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        // The second argument of invoke is ignored. The change flags come from the captured value,
        // not from the caller.
        TvChannelSearchDialogKt.actionButton(this.channelId, this.channel, this.width, this.onClick, (Composer) composer, this.changed);
        return Unit.INSTANCE;
    }
}
