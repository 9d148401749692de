package app.ui.callbacks;

import android.view.KeyEvent;

import java.util.List;

/**
 * Key handler that moves a selected index through a list and runs both callbacks on confirm.
 */
public final class KeyNavigationHandler implements fe.c_2 {
    public final List items;
    public final fe.a_2 onUp;
    public final fe.a_2 onDown;
    public final o1.y0_2 selectedIndex;

    public KeyNavigationHandler(List items, fe.a_2 onUp, fe.a_2 onDown, o1.y0_2 selectedIndex) {
        this.items = items;
        this.onUp = onUp;
        this.onDown = onDown;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object keyEvent) {
        KeyEvent event = ((v2.b_2) keyEvent).a;
        boolean consumed = false;
        // Only events for which v2.c_2.c returns 2 are handled. All others are reported as not
        // consumed.
        if (v2.c_2.c(event) == 2) {
            long key = v2.c_2.a(event.getKeyCode());
            if (v2.a_2.a(key, v2.a_2.g)) {
                // selectedIndex must actually be an o1.f1_2, or this cast throws.
                o1.f1_2 src = (o1.f1_2) this.selectedIndex;
                // The index stays within 0 to size - 1. With 5 items, index 4 is the last, and
                // moving down from it runs the callbacks instead. With an empty list, size - 1 is
                // -1, so the callbacks run straight away.
                if (src.e() < this.items.size() - 1) {
                    src.f(src.e() + 1);
                    consumed = true;
                } else {
                    // Same callbacks in the same order, onUp then onDown, as the confirm keys
                    // below.
                    this.onUp.invoke();
                    this.onDown.invoke();
                    consumed = true;
                }
            } else if (v2.a_2.a(key, v2.a_2.f)) {
                o1.f1_2 src = (o1.f1_2) this.selectedIndex;
                // At index 0 nothing changes and the event is reported as not consumed.
                if (src.e() > 0) {
                    src.f(src.e() - 1);
                    consumed = true;
                }
            } else if (v2.a_2.a(key, v2.a_2.a) || v2.a_2.a(key, v2.a_2.u)) {
                this.onUp.invoke();
                this.onDown.invoke();
                consumed = true;
            }
        }
        return Boolean.valueOf(consumed);
    }
}
