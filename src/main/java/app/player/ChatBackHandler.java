/*
 * Handles back presses in a fixed priority order. In portrait it only toggles the chat view
 * model's panel. Otherwise it closes the drawer when it is open and chat has focus, else closes
 * settings if they are open, and only then calls onBack.
 */
package app.player;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.MutableState;

import com.zalvatia.focustv.chat.ChatViewModel;

import kotlin.jvm.functions.Function0;

public final class ChatBackHandler extends OnBackPressedCallback {
    public final ChatViewModel $chatViewModel;
    public final MutableState $chatFocused;
    public final MutableState $drawerOpen;
    public final boolean $isPortrait;

    public final Function0 $onBack;
    public final MutableState $settingsOpen;

    public ChatBackHandler(boolean isPortrait, ChatViewModel chatViewModel, Function0 onBack, MutableState drawerOpen, MutableState chatFocused, MutableState settingsOpen) {
        // Passing true enables the callback from the start, so it takes every back press while it
        // is registered.
        super(true);
        this.$isPortrait = isPortrait;
        this.$chatViewModel = chatViewModel;
        this.$onBack = onBack;
        this.$drawerOpen = drawerOpen;
        this.$chatFocused = chatFocused;
        this.$settingsOpen = settingsOpen;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.$isPortrait) {
            ChatViewModel chatViewModel = this.$chatViewModel;
            // In portrait with no view model, the press is consumed and onBack is not called.
            if (chatViewModel != null) {
                chatViewModel.togglePanel();
                return;
            }
            return;
        }
        MutableState drawerOpen = this.$drawerOpen;
        // An open drawer without chat focus is not closed here; control falls through to the
        // settings check.
        if (((Boolean) drawerOpen.getValue()).booleanValue() && ((Boolean) this.$chatFocused.getValue()).booleanValue()) {
            drawerOpen.setValue(Boolean.FALSE);
        } else if (((Boolean) this.$settingsOpen.getValue()).booleanValue()) {
            this.$settingsOpen.setValue(Boolean.FALSE);
        } else {
            this.$onBack.invoke();
        }
    }
}
