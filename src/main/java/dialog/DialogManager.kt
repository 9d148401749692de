package dialog

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The dialog that ThemedDialogFactory shows, null for none. Written from what the factory reads;
 * no first-commit code sets a dialog.
 */
object DialogManager {
    /**
     * A new collector gets the current dialog at once; setting an equal value emits nothing.
     */
    val currentDialog = MutableStateFlow<Any?>(null)
}
