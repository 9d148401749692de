package di;

import com.zalvatia.focustv.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 yields activity.e(). Every other id yields activity.c().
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
                return this.activity.e();
            default:
                return this.activity.c();
        }
    }
}
