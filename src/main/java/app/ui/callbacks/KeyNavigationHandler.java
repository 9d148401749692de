/*
 * Handles a key event by stepping a selected index through a list with the left and right D-pad
 * keys. It runs the two callbacks when a key confirms, or when right is pressed at the end of the
 * list. It reads and writes the index in place, and the returned Boolean reports whether the event
 * was consumed.
 */
package app.ui.callbacks;

import android.view.KeyEvent;

import java.util.List;

/**
 * Key handler that moves a selected index through a list and runs both callbacks on confirm.
 */
public final class KeyNavigationHandler implements kotlin.jvm.functions.Function1 {
    public final List items;
    public final kotlin.jvm.functions.Function0 onUp;
    public final kotlin.jvm.functions.Function0 onDown;
    public final androidx.compose.runtime.MutableIntState selectedIndex;

    /**
     * selectedIndex must be a SnapshotMutableIntStateImpl, since invoke casts it to that class.
     */
    public KeyNavigationHandler(List items, kotlin.jvm.functions.Function0 onUp, kotlin.jvm.functions.Function0 onDown, androidx.compose.runtime.MutableIntState selectedIndex) {
        this.items = items;
        this.onUp = onUp;
        this.onDown = onDown;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).getNativeKeyEvent();
        boolean consumed = false;
        // Only key-down is handled; key-up and other actions return false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int key = event.getKeyCode();
            if (key == KeyEvent.KEYCODE_DPAD_RIGHT) {
                androidx.compose.runtime.SnapshotMutableIntStateImpl src = (androidx.compose.runtime.SnapshotMutableIntStateImpl) this.selectedIndex;
                // With 3 items the index stops at 2, and a further right press runs onUp and then
                // onDown instead. An empty list gives a bound of -1, so right goes straight to the
                // callbacks.
                if (src.getIntValue() < this.items.size() - 1) {
                    src.setIntValue(src.getIntValue() + 1);
                    consumed = true;
                } else {
                    this.onUp.invoke();
                    this.onDown.invoke();
                    consumed = true;
                }
            } else if (key == KeyEvent.KEYCODE_DPAD_LEFT) {
                androidx.compose.runtime.SnapshotMutableIntStateImpl src = (androidx.compose.runtime.SnapshotMutableIntStateImpl) this.selectedIndex;
                // At index 0, left leaves consumed false, so the event is reported as not handled.
                if (src.getIntValue() > 0) {
                    src.setIntValue(src.getIntValue() - 1);
                    consumed = true;
                }
            } else if (key == KeyEvent.KEYCODE_DPAD_CENTER || key == KeyEvent.KEYCODE_ENTER) {
                this.onUp.invoke();
                this.onDown.invoke();
                consumed = true;
            }
        }
        return Boolean.valueOf(consumed);
    }
}
