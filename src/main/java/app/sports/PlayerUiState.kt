package app.sports

import app.update2.DecoderMode
import com.zalvatia.focustv.data.local.AppNotification
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.PanelDevice
import com.zalvatia.focustv.data.model.SupportMessage
import com.zalvatia.focustv.data.model.TvPackage
import com.zalvatia.focustv.data.model.UpdateInfo
import com.zalvatia.focustv.payment.data.model.UserTier

/**
 * The main screen's state, which [MainViewModel] keeps in one flow. The flows call it under other
 * names too (DeviceUiState, MainUiState). [loginError] is the login screen's visibility flag and
 * [pendingPackage] the package chosen before signing in.
 */
data class PlayerUiState(
    val isLoading: Boolean = true,
    @JvmField val channels: List<Channel> = emptyList(),
    val favorites: Set<String> = emptySet(),
    @JvmField val selectedChannel: Channel? = null,
    val hasLoadedOnce: Boolean = false,
    val showNoChannel: Boolean = false,
    val authorized: Boolean = false,
    val isChatConnected: Boolean = false,
    val packages: List<TvPackage> = emptyList(),
    val purchasedPackages: Set<String> = emptySet(),
    val isLoginLoading: Boolean = false,
    val updateInfo: UpdateInfo? = null,
    val searchQuery: String = "",
    @JvmField val useSelectPackage: Boolean = false,
    val selectedCategory: String = "All",
    @JvmField val filter: String = "All",
    val showIntro: Boolean = false,
    val devicesLoading: Boolean = false,
    val loadFailed: Boolean = false,
    val isDeviceActionRunning: Boolean = false,
    val token: String = "",
    val chatMessages: List<SupportMessage> = emptyList(),
    val showSignupDialog: Boolean = false,
    val loggedInDevices: List<PanelDevice> = emptyList(),
    val unreadCount: Int = 0,
    val userTier: UserTier? = null,
    val buffering: Boolean = false,
    val devicesError: String? = null,
    val retrying: Boolean = false,
    val selectedStream: String? = null,
    val errorMessage: String? = null,
    val streamReady: Boolean = false,
    val streams: List<String> = emptyList(),
    val subscriptionManageUrl: String? = null,
    val fullscreen: Boolean = false,
    val subscriptionError: String? = null,
    val isZapMode: Boolean = false,
    val pendingPackage: String? = null,
    val overlayVisible: Boolean = false,
    val packageOpen: Boolean = false,
    val loginError: Boolean = false,
    val selectedChannelCode: String? = null,
    val notifications: List<AppNotification> = emptyList(),
    val searchResults: List<Channel>? = null,
    val settingsOpen: Boolean = false,
    val notificationsOpen: Boolean = false,
    val searchOpen: Boolean = false,
    val decoderMode: DecoderMode = DecoderMode.HARDWARE,
    val searchFocused: Boolean = false,
    val channelInfoVisible: Boolean = false,
    val miniGuideVisible: Boolean = false,
    val debugInfoVisible: Boolean = false,
)
