package app.player;

import com.zalvatia.focustv.chat.ChatViewModel;

/**
 * Back handling for the chat screen, registered as enabled.
 */
public final class ChatBackHandler extends d.v_2 {
    public final ChatViewModel $chatViewModel;
    public final o1.z0_2 $chatFocused;
    public final o1.z0_2 $drawerOpen;
    public final boolean $isPortrait;

    public final fe.a_2 $onBack;
    public final o1.z0_2 $settingsOpen;

    public ChatBackHandler(boolean isPortrait, ChatViewModel chatViewModel, fe.a_2 onBack, o1.z0_2 drawerOpen, o1.z0_2 chatFocused, o1.z0_2 settingsOpen) {
        this.$isPortrait = isPortrait;
        this.$chatViewModel = chatViewModel;
        this.$onBack = onBack;
        this.$drawerOpen = drawerOpen;
        this.$chatFocused = chatFocused;
        this.$settingsOpen = settingsOpen;
        super(true);
    }

    @Override
    public final void b() {
        // In portrait, back only toggles the chat panel; without a view model it is consumed and
        // does nothing.
        if (this.$isPortrait) {
            ChatViewModel chatViewModel = this.$chatViewModel;
            if (chatViewModel != null) {
                chatViewModel.togglePanel();
                return;
            }
            return;
        }
        o1.z0_2 drawerOpen = this.$drawerOpen;
        // In landscape the order is fixed: a drawer open with chat focused closes first, then
        // settings, and only then is onBack called.
        if (((Boolean) drawerOpen.getValue()).booleanValue() && ((Boolean) this.$chatFocused.getValue()).booleanValue()) {
            drawerOpen.setValue(Boolean.FALSE);
        } else if (((Boolean) this.$settingsOpen.getValue()).booleanValue()) {
            this.$settingsOpen.setValue(Boolean.FALSE);
        } else {
            this.$onBack.invoke();
        }
    }
}
