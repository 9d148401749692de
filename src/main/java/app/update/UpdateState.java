package app.update;

/**
 * State of the in-app update: UpdateStateFactory's shared states, Available, Downloading or Error.
 */
public abstract class UpdateState {
}
