package handlers

import app.sports.MainViewModel
import app.sports.PlayerUiState

/**
 * What a sign-up that went through does to the main screen: kind 0 (the sign-up dialog) closes the
 * dialog, any other kind (the login screen's sign-up) closes the login screen.
 */
class RegisterCallback(val state: PlayerUiState, val viewModel: MainViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            // Only showSignupDialog changes; copy carries the rest of the state over unchanged.
            viewModel.uiState.value = viewModel.uiState.value.copy(showSignupDialog = false)
        } else {
            // Every kind other than 0 lands here, including unexpected values.
            viewModel.dismissLogin()
        }
    }
}
