/*
 * Advances a step index held in indexState through items, and on the last step calls onComplete
 * and then onFinish instead of advancing. Both kind branches run the same steps.
 */
package app.ui.callbacks;

import java.util.List;

public final class StepAdvanceAction implements kotlin.jvm.functions.Function0 {

    // selects which of the merged callbacks runs
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function0 onComplete;
    public final kotlin.jvm.functions.Function0 onFinish;
    /**
     * Must be a SnapshotMutableIntStateImpl, since invoke casts it to that class.
     */
    public final androidx.compose.runtime.MutableIntState indexState;

    public StepAdvanceAction(List items, kotlin.jvm.functions.Function0 onComplete, kotlin.jvm.functions.Function0 onFinish, androidx.compose.runtime.MutableIntState indexState, int kind) {
        this.kind = kind;
        this.items = items;
        this.onComplete = onComplete;
        this.onFinish = onFinish;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.SnapshotMutableIntStateImpl intState = (androidx.compose.runtime.SnapshotMutableIntStateImpl) this.indexState;
                int currentIndex = intState.getIntValue();
                List list = this.items;
                // Comparing with size - 1 stops at the last index: with three items the index goes
                // from 0 to 1 to 2, and a call at 2 completes; with an empty list the bound is -1,
                // so the first call completes at once.
                if (currentIndex < list.size() - 1) {
                    intState.setIntValue(intState.getIntValue() + 1);
                } else {
                    // onComplete always runs before onFinish.
                    this.onComplete.invoke();
                    this.onFinish.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.SnapshotMutableIntStateImpl intState2 = (androidx.compose.runtime.SnapshotMutableIntStateImpl) this.indexState;
                int currentIndex2 = intState2.getIntValue();
                List list2 = this.items;
                if (currentIndex2 < list2.size() - 1) {
                    intState2.setIntValue(intState2.getIntValue() + 1);
                } else {
                    this.onComplete.invoke();
                    this.onFinish.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
