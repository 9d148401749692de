/*
 * Update state for a download in progress, pairing a float progress value with the UpdateInfo
 * being fetched, with value equality on both.
 */
package app.update;

import com.zalvatia.focustv.data.model.UpdateInfo;

import kotlin.jvm.internal.Intrinsics;

public final class Downloading extends UpdateState {
    public final float progress;
    public final UpdateInfo updateInfo;

    public Downloading(float progress, UpdateInfo updateInfo) {
        super();
        // updateInfo must be non-null; a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(updateInfo, "updateInfo");
        this.progress = progress;
        this.updateInfo = updateInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Downloading)) {
            return false;
        }
        Downloading downloading = (Downloading) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.progress, downloading.progress) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateInfo, downloading.updateInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Float.hashCode(0.0f) is 0, so at the starting progress of 0 the hash equals the info's
        // own hash.
        int hashCode = Float.hashCode(this.progress);
        return this.updateInfo.hashCode() + (hashCode * 31);
    }

    public final String toString() {
        return "Downloading(progress=" + this.progress + ", updateInfo=" + this.updateInfo + ")";
    }
}
