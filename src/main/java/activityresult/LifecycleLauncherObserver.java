/*
 * Keeps one key of a k registry in step with its owner's lifecycle. On ON_START it stores the
 * callback and contract as a CallbackContractPair in registry.e. It then gives the callback any
 * value waiting in registry.f and any ActivityResult waiting in registry.g, run through
 * contract.c. ON_STOP removes the pair, ON_DESTROY calls registry.e(key), and other events do
 * nothing.
 */
package activityresult;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import d.k;

public final class LifecycleLauncherObserver implements LifecycleEventObserver {
    
    public final k registry;
    public final String key;
    public final l2.d_2 callback;
    public final h.b_2 contract;

    public LifecycleLauncherObserver(k registry, String key, l2.d_2 callback, h.b_2 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_START == event) {
            this.registry.e.put(this.key, new CallbackContractPair(this.callback, this.contract));
            // containsKey is used rather than a null check, so a stored null is still delivered;
            // the entry is removed before the callback runs, so each stored value reaches it once.
            if (this.registry.f.containsKey(this.key)) {
                Object obj = this.registry.f.get(this.key);
                this.registry.f.remove(this.key);
                this.callback.a(obj);
            }
            ActivityResult activityResult = (ActivityResult) oe.p_2.o(this.registry.g, this.key, ActivityResult.class);
            if (activityResult != null) {
                this.registry.g.remove(this.key);
                // The stored result is passed to contract.c with data first and resultCode second,
                // and the callback receives what c returns.
                this.callback.a(this.contract.c(activityResult.data, activityResult.resultCode));
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            this.registry.e.remove(this.key);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            this.registry.e(this.key);
        }
    }
}
