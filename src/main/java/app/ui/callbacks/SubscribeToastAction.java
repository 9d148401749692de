/*
 * Toggles a team in the view model's favourites and then shows a short toast describing the
 * change. The wording comes from the subscribed flag captured when the action was built, so the
 * flag reflects the state before the toggle.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.sports2.LiveSportsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubscribeToastAction implements Function0 {
    public final int kind;
    public final LiveSportsViewModel notifier;
    public final String channelName;
    public final boolean subscribed;
    public final Context context;

    public SubscribeToastAction(LiveSportsViewModel notifier, String channelName, boolean subscribed, Context context, int kind) {
        this.kind = kind;
        this.notifier = notifier;
        this.channelName = channelName;
        this.subscribed = subscribed;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Both branches run identical steps, so kind does not change the outcome.
        switch (kind) {
            case 0: {
                LiveSportsViewModel vm = this.notifier;
                String channelName = this.channelName;
                vm.toggleFavoriteTeam(channelName);
                // subscribed false gives "Subscribed to Reds notifications!" for channelName Reds,
                // and true gives "Unsubscribed from Reds".
                String str = !subscribed ? "Subscribed to " + channelName + " notifications!" : "Unsubscribed from ".concat(channelName);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, str, 0).show();
                break;
            }
            default: {
                LiveSportsViewModel vm = this.notifier;
                String channelName = this.channelName;
                vm.toggleFavoriteTeam(channelName);
                String str = !subscribed ? "Subscribed to " + channelName + " notifications!" : "Unsubscribed from ".concat(channelName);
                Toast.makeText(this.context, str, 0).show();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
