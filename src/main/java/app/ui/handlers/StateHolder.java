package app.ui.handlers;

import state.MutableState2;
import state.StatePolicy;

/**
 * A MutableState2 that also exposes its StatePolicy through getState.
 */
public interface StateHolder extends MutableState2 {
    StatePolicy getState();
}
