/*
 * Turns one UI callback argument into MainViewModel calls, with classId choosing the behaviour,
 * and returns Unit. Branches 0 and 4 take a Channel and route by its package name. Branches 1, 2
 * and the default resolve an Offer against uiState.channels and select the match, and branch 3
 * selects by list index. The fields of the PlayerUiState given to the constructor are read at
 * invoke time, not copied when the handler is built.
 */
package app.player;

import android.util.Log;

import app.sports.MainViewModel;
import app.sports.PlayerUiState;

import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.screens.MainScreenKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelActionHandler implements Function1 {
    public final int classId;
    public final MainViewModel viewModel;
    public final PlayerUiState uiState;

    /**
     * Both constructors store the same three fields and differ only in parameter order, so callers
     * must match the order of the overload they use.
     */
    public ChannelActionHandler(MainViewModel viewModel, PlayerUiState uiState, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                Channel channel = (Channel) obj;
                // Fails fast on a null channel before any view-model call, so a null never reaches
                // onSearchQueryChange.
                Intrinsics.checkNotNullParameter(channel, "channel");
                String packageName = channel.getPackageName();
                MainViewModel mainViewModel = this.viewModel;
                // The package name always goes into the search query first, whichever path the
                // flag picks next.
                mainViewModel.onSearchQueryChange(packageName);
                // useSelectPackage decides between selecting the package directly and calling
                // onFilterDialogChange instead.
                if (this.uiState.useSelectPackage) {
                    mainViewModel.selectPackage(channel.getPackageName());
                } else {
                    mainViewModel.onFilterDialogChange();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Offer offer = (Offer) obj;
                Intrinsics.checkNotNullParameter(offer, "offer");
                // findChannelForOffer maps the offer onto an entry of uiState.channels, and its
                // result goes straight to onChannelSelected.
                Channel channel = MainScreenKt.findChannelForOffer(offer, this.uiState.channels);
                this.viewModel.onChannelSelected(channel);
                return Unit.INSTANCE;
            }
            case 2: {
                Offer offer = (Offer) obj;
                Intrinsics.checkNotNullParameter(offer, "offer");
                Channel channel = MainScreenKt.findChannelForOffer(offer, this.uiState.channels);
                // Same steps as branch 1, plus a debug log of the tuned channel's title, code and
                // game-finder qvt under the GameFinderWatch tag.
                Log.d("GameFinderWatch", "Tuning to channel: " + channel.getTitle() + ", code=" + channel.getCode() + ", qvt=" + channel.getGameFinderQvt());
                this.viewModel.onChannelSelected(channel);
                return Unit.INSTANCE;
            }
            case 3: {
                // getOrNull returns null for an index outside 0..size-1, for example index 5 on a
                // 3-item list, so an out-of-range index selects nothing instead of throwing.
                Channel channel = CollectionsKt.getOrNull(this.uiState.channels, (Integer) obj);
                if (channel != null) {
                    this.viewModel.onChannelSelected(channel);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Behaves exactly like branch 0.
                Channel channel = (Channel) obj;
                Intrinsics.checkNotNullParameter(channel, "channel");
                String packageName = channel.getPackageName();
                MainViewModel mainViewModel = this.viewModel;
                mainViewModel.onSearchQueryChange(packageName);
                if (this.uiState.useSelectPackage) {
                    mainViewModel.selectPackage(channel.getPackageName());
                } else {
                    mainViewModel.onFilterDialogChange();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Behaves exactly like branch 1, without the log line.
                Offer offer = (Offer) obj;
                Intrinsics.checkNotNullParameter(offer, "offer");
                Channel channel = MainScreenKt.findChannelForOffer(offer, this.uiState.channels);
                this.viewModel.onChannelSelected(channel);
                return Unit.INSTANCE;
            }
        }
    }

    public ChannelActionHandler(PlayerUiState uiState, MainViewModel viewModel, int classId) {
        this.classId = classId;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }
}
