package di;

import com.zalvatia.focustv.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 yields the activity's view-model store, every other id its default creation extras (the
 * lambdas of MainActivity's viewModels delegate).
 */
public final class ActivityLookup implements Function0 {
    public final int switchId;
    public final MainActivity activity;

    public ActivityLookup(MainActivity mainActivity, int i) {
        this.switchId = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
