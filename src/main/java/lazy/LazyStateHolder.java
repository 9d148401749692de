/*
 * Interface whose static toModifier casts its argument to the final LazyScopeState and wraps that
 * object's itemsBefore in a StateModifier, so any other implementation throws ClassCastException.
 */
package lazy;

import androidx.compose.ui.Modifier;

import o1.f1_2;

public interface LazyStateHolder {
    
    static Modifier toModifier(LazyStateHolder lazyStateHolder) {
        f1_2 itemsBefore = ((LazyScopeState) lazyStateHolder).itemsBefore;
        return new StateModifier(itemsBefore);
    }

}
