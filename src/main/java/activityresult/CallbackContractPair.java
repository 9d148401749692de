/*
 * Immutable holder pairing an ActivityResultCallback with its ActivityResultContract;
 * LifecycleLauncherObserver stores one in registry.e for its key on ON_START.
 */
package activityresult;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public final class CallbackContractPair {
    
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public CallbackContractPair(ActivityResultCallback callback, ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }

}
