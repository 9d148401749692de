package app.player;

import app.sports.MainViewModel;
import app.sports.PlayerUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Variant 0 rewrites the player UI state through copy, clearing the selected stream and its ready
 * flag. Any other variant calls resetFilters on the
 * view model instead.
 */
public final class ResetStreamStateAction implements Function0 {
    public final int variant;
    public final MainViewModel viewModel;

    public ResetStreamStateAction(MainViewModel mainViewModel, int i) {
        this.variant = i;
        this.viewModel = mainViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableStateFlow stateFlow = this.viewModel.uiState;
                // The new state is built from the value read just before, so an update made
                // between that read and setValue is overwritten.
                PlayerUiState s = (PlayerUiState) stateFlow.getValue();
                stateFlow.setValue(s.copy(s.isLoading(), s.channels, s.getFavorites(), s.selectedChannel, s.getHasLoadedOnce(), s.getShowNoChannel(), s.getAuthorized(), s.isChatConnected(), s.getPackages(), s.getPurchasedPackages(), s.isLoginLoading(), s.getUpdateInfo(), s.getSearchQuery(), s.useSelectPackage, s.getSelectedCategory(), s.filter, s.getShowIntro(), s.getDevicesLoading(), s.getLoadFailed(), s.isDeviceActionRunning(), s.getToken(), s.getChatMessages(), s.getShowSignupDialog(), s.getLoggedInDevices(), s.getUnreadCount(), s.getUserTier(), s.getBuffering(), s.getDevicesError(), s.getRetrying(), null, s.getErrorMessage(), false, s.getStreams(), s.getSubscriptionManageUrl(), s.getFullscreen(), s.getSubscriptionError(), s.isZapMode(), s.getPendingPackage(), s.getOverlayVisible(), s.getPackageOpen(), s.getLoginError(), s.getSelectedChannelCode(), s.getNotifications(), s.getSearchResults(), s.getSettingsOpen(), s.getNotificationsOpen(), s.getSearchOpen(), s.getDecoderMode(), s.getSearchFocused(), s.getChannelInfoVisible(), s.getMiniGuideVisible(), s.getDebugInfoVisible()));
                break;
            default:
                this.viewModel.resetFilters();
                break;
        }
        return Unit.INSTANCE;
    }
}
