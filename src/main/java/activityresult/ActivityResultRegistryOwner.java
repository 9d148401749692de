package activityresult;

import d.k;

/**
 * Gives launchers and lifecycle observers access to the shared k instance.
 */
public interface ActivityResultRegistryOwner {
    k getActivityResultRegistry();
}
