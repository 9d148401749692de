/*
 * Wraps one call to MainScreen as a callback that takes a Composer and an int. It holds every
 * argument that call needs, so it can run again with identical inputs. The fields are set once in
 * the constructor and forwarded unchanged, in constructor order, with the Composer placed after
 * the boolean and the two ints last.
 */
package app.player;

import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.Composer;

import app.guide.GuideState;
import app.sports.MainViewModel;
import app.sports.PlayerUiState;

import com.zalvatia.focustv.chat.ChatUiState;
import com.zalvatia.focustv.data.EpgRepository;
import com.zalvatia.focustv.ui.screens.MainScreenKt;

import dashboard.PaymentUiState;
import dashboard.PaymentViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent implements Function2 {
    public final PlayerUiState state;
    public final MainViewModel viewModel;
    public final String title;
    public final ChatUiState preferences;
    public final EpgRepository data;
    public final GuideState cache;
    public final PaymentUiState navigation;
    public final PaymentViewModel focusRequester;
    public final ActivityResultLauncher onAction;
    public final Context context;
    public final boolean fullscreen;
    public final int width;
    public final int height;

    /**
     * Each argument fills the field in the same position, so match fields to callers by position
     * and type rather than by name.
     */
    public MainScreenContent(PlayerUiState playerUiState, MainViewModel mainViewModel, String str, ChatUiState preferencesStore, EpgRepository epgRepository, GuideState cacheStore, PaymentUiState dashboardResult, PaymentViewModel paymentViewModel, ActivityResultLauncher activityResultLauncher, Context context, boolean z, int i, int i2) {
        this.state = playerUiState;
        this.viewModel = mainViewModel;
        this.title = str;
        this.preferences = preferencesStore;
        this.data = epgRepository;
        this.cache = cacheStore;
        this.navigation = dashboardResult;
        this.focusRequester = paymentViewModel;
        this.onAction = activityResultLauncher;
        this.context = context;
        this.fullscreen = z;
        this.width = i;
        this.height = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.height;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // width and height go in as the last two ints after the composer and stay the same on
        // every run.
        MainScreenKt.MainScreen(this.state, this.viewModel, this.title, this.preferences, this.data, this.cache, this.navigation, this.focusRequester, this.onAction, this.context, this.fullscreen, composer, this.width, i);
        return Unit.INSTANCE;
    }
}
