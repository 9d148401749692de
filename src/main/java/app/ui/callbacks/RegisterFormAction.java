/*
 * Runs one of two actions when invoked, chosen by kind. Kind 0 checks the username, email and
 * password held in Compose states. It then either clears the error and calls the register
 * callback, or stores the first rule that failed as the error message. Any other kind builds and
 * returns a BackdropScaffoldState from the same five fields.
 */
package app.ui.callbacks;

import android.util.Patterns;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material.BackdropScaffoldState;
import androidx.compose.material.BackdropValue;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Kind 0 validates the register form and calls onRegister. Other kinds build a BackdropScaffoldState. The Object
 * fields are named for kind 0, and the other kind reuses them for different types (it builds a
 * BackdropScaffoldState).
 */
public final class RegisterFormAction implements Function0 {
    public final int kind;
    public final Object val$onLoginSuccess;
    public final Object val$username;
    public final Object val$email;
    public final Object val$password;
    public final Object val$errorMessage;

    /**
     * The kind is the last argument. The five Object arguments are cast in invoke to whatever the
     * chosen kind expects.
     */
    public RegisterFormAction(Object contentSlot, Object mutableState, Object mutableState2, Object mutableState3, Object mutableState4, int i) {
        this.kind = i;
        this.val$onLoginSuccess = contentSlot;
        this.val$username = mutableState;
        this.val$email = mutableState2;
        this.val$password = mutableState3;
        this.val$errorMessage = mutableState4;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Function3 onRegister = (Function3) this.val$onLoginSuccess;
                    State username = (MutableState) this.val$username;
                    State email = (MutableState) this.val$email;
                    State password = (MutableState) this.val$password;
                    MutableState errorMessage = (MutableState) this.val$errorMessage;
                    // Registering needs all of these: a username that is not blank, an email that
                    // is not blank, an email that matches Android's email pattern, and a password
                    // of at least six characters. The length counts every character without
                    // trimming, so six spaces pass.
                    if (!StringsKt.isBlank((String) username.getValue()) && !StringsKt.isBlank((String) email.getValue())
                            && Patterns.EMAIL_ADDRESS.matcher((String) email.getValue()).matches()
                            && ((String) password.getValue()).length() >= 6) {
                        // The old error is cleared before the callback runs, so a message from an
                        // earlier failed attempt does not stay on screen.
                        errorMessage.setValue(null);
                        onRegister.invoke((String) username.getValue(), (String) email.getValue(), (String) password.getValue());
                    } else {
                        // The checks run in the same order as the condition above, so only the
                        // first failure is shown. For example, with a non-blank username, a
                        // well-formed email and the password "abc", the first three checks pass
                        // and 3 < 6 gives "Password must be at least 6 characters".
                        errorMessage.setValue(StringsKt.isBlank((String) username.getValue()) ? "Username is required" : StringsKt.isBlank((String) email.getValue()) ? "Email is required" : !Patterns.EMAIL_ADDRESS.matcher((String) email.getValue()).matches() ? "Invalid email format" : ((String) password.getValue()).length() < 6 ? "Password must be at least 6 characters" : "Please fill all fields correctly");
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // On this path the fields hold the initial backdrop value, a Density, an
                    // AnimationSpec, a confirm callback and a SnackbarHostState, in that order.
                    BackdropValue initialValue = (BackdropValue) this.val$onLoginSuccess;
                    Density density = (Density) this.val$username;
                    AnimationSpec animationSpec = (AnimationSpec) this.val$email;
                    Function1 confirmValueChange = (Function1) this.val$password;
                    SnackbarHostState snackbarHostState = (SnackbarHostState) this.val$errorMessage;
                    BackdropScaffoldState scaffoldState = new BackdropScaffoldState(initialValue, animationSpec, confirmValueChange, snackbarHostState);
                    // The density is set after the state is built because the constructor does not
                    // take it.
                    scaffoldState.setDensity$material_release(density);
                    // This kind returns the new scaffold state instead of Unit.
                    return scaffoldState;
                }
        }
    }
}
