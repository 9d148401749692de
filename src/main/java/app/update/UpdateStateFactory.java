/*
 * Holds the update states that carry no data as shared singletons; Idle is the state UpdateManager
 * starts from.
 */
package app.update;

public final class UpdateStateFactory extends UpdateState {

    public static final UpdateStateFactory Unknown = new UpdateStateFactory();
    public static final UpdateStateFactory Checking = new UpdateStateFactory();
    public static final UpdateStateFactory Unavailable = new UpdateStateFactory();
    public static final UpdateStateFactory Installing = new UpdateStateFactory();
    public static final UpdateStateFactory Idle = new UpdateStateFactory();
}
