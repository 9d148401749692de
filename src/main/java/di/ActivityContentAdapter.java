/*
 * Lets one class act as two different two-argument callbacks that close over a MainActivity and an
 * EpgRepository. switchId is fixed at construction and picks the target. Id 0 forwards to
 * MainActivity.access$screenContent, and any other id forwards to
 * MainActivity.access$ThemedContent; each target receives the bound pair plus both call arguments.
 */
package di;

import com.zalvatia.focustv.MainActivity;
import com.zalvatia.focustv.data.EpgRepository;

import kotlin.jvm.functions.Function2;

import o1.l;

public final class ActivityContentAdapter implements Function2 {
    public final int switchId;
    public final MainActivity activity;
    public final EpgRepository dependency;

    public ActivityContentAdapter(MainActivity mainActivity, EpgRepository epgRepository, int i) {
        this.switchId = i;
        this.activity = mainActivity;
        this.dependency = epgRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchId;
        l composer = (l) obj;
        // Unboxing means a null second argument throws NullPointerException before either target
        // runs.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return MainActivity.access$screenContent(this.activity, this.dependency, composer, intValue);
            default:
                return MainActivity.access$ThemedContent(this.activity, this.dependency, composer, intValue);
        }
    }
}
