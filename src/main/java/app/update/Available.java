/*
 * Update state meaning an update is available, holding its UpdateInfo; equality, hash and text
 * form use only that info.
 */
package app.update;

import com.zalvatia.focustv.data.model.UpdateInfo;

import kotlin.jvm.internal.Intrinsics;

public final class Available extends UpdateState {
    public final UpdateInfo updateInfo;

    public Available(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Available)) {
            return false;
        }
        Available available = (Available) other;
        // areEqual treats two nulls as equal and otherwise defers to UpdateInfo's own equals.
        if (!Intrinsics.areEqual(this.updateInfo, available.updateInfo)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.updateInfo.hashCode();
    }

    public final String toString() {
        return "Available(updateInfo=" + this.updateInfo + ")";
    }
}
