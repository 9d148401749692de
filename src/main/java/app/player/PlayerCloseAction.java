/*
 * Closes the player content through VideoPlayerScreenKt and then reports completion by calling
 * onDone with true, returning Unit. Every classId branch runs these same two steps in the same
 * order, so classId does not change the behaviour.
 */
package app.player;

import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerCloseAction implements Function0 {
    public final int classId;
    public final Function1 onDone;
    public final androidx.compose.runtime.MutableIntState playerContent;
    public final int playerState;

    public PlayerCloseAction(int playerState, Function1 onDone, androidx.compose.runtime.MutableIntState playerContent, int classId) {
        this.classId = classId;
        this.playerState = playerState;
        this.onDone = onDone;
        this.playerContent = playerContent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Closing runs before onDone fires, so the completion callback comes only after
                // closePlayerContent has returned; an exception there skips onDone.
                VideoPlayerScreenKt.closePlayerContent(this.playerContent, this.playerState);
                this.onDone.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                VideoPlayerScreenKt.closePlayerContent(this.playerContent, this.playerState);
                this.onDone.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                VideoPlayerScreenKt.closePlayerContent(this.playerContent, this.playerState);
                this.onDone.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
