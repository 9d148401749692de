/*
 * Single-method interface for types that hand out an ActivityResultRegistry.
 */
package activityresult;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
