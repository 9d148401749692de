/*
 * Guards a UI action behind an enabled flag. When enabled, invoke runs the wrapped action;
 * otherwise it shows a short "Controls disabled" toast on the given context. The three branches
 * are identical, so every kind value takes the same path.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlsToggleAction implements Function0 {
    public final int kind;
    /**
     * Captured once, so the choice between running the action and showing the toast is fixed for
     * the life of the instance.
     */
    public final boolean enabled;
    public final Function0 action;
    public final Context context;

    public ControlsToggleAction(boolean enabled, Function0 action, Context context, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                if (this.enabled) {
                    this.action.invoke();
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT. The action is not called at all on this
                    // path.
                    Toast.makeText(this.context, (CharSequence)"Controls disabled", 0).show();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (this.enabled) {
                    this.action.invoke();
                } else {
                    Toast.makeText(this.context, (CharSequence)"Controls disabled", 0).show();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (this.enabled) {
                    this.action.invoke();
                } else {
                    Toast.makeText(this.context, (CharSequence)"Controls disabled", 0).show();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
