/*
 * Extends MutableState with access to a SnapshotMutationPolicy through getState.
 */
package app.ui.handlers;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;

public interface StateHolder extends MutableState {
    SnapshotMutationPolicy getState();
}
