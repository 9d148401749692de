/*
 * Packs three no-argument callbacks for a MainActivity into one class, selected by switchId. Ids 0
 * and 1 act on the activity's panelUpdateManager, which is read at call time: 0 starts installing
 * the pending update, and 1 discards it and resets the update state. Any other id builds a
 * ViewModelFactory from the activity's Application. Ids 0 and 1 need panelUpdateManager to be
 * assigned before the callback runs.
 */
package di;

import android.app.Application;

import com.zalvatia.focustv.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.update.UpdateManager;
import app.update.UpdateStateFactory;

import app.sports.ViewModelFactory;

public final class ActivityInitializer implements Function0 {
    public final int switchId;
    public final MainActivity activity;

    public ActivityInitializer(MainActivity mainActivity, int i) {
        this.switchId = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.switchId) {
            case 0:
                UpdateManager updateManager = mainActivity.panelUpdateManager;
                if (updateManager != null) {
                    updateManager.installUpdate(mainActivity);
                    return unit;
                }
                // Reached when panelUpdateManager is still null; this raises
                // UninitializedPropertyAccessException naming the property.
                Intrinsics.throwUninitializedPropertyAccessException("panelUpdateManager");
                // Never reached, since the call above always throws; it only closes the branch.
                throw null;
            case 1:
                UpdateManager updateManager2 = mainActivity.panelUpdateManager;
                if (updateManager2 != null) {
                    // The pending update is cleared before the state flow goes back to Idle.
                    updateManager2.updateInfo = null;
                    MutableStateFlow mutableStateFlow = updateManager2.mutableState;
                    mutableStateFlow.setValue(UpdateStateFactory.Idle);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("panelUpdateManager");
                throw null;
            default:
                int i3 = MainActivity.$stable;
                Application application = mainActivity.getApplication();
                // Throws NullPointerException if getApplication returned null.
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                return new ViewModelFactory(application);
        }
    }
}
