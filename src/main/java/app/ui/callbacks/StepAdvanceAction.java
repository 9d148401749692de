package app.ui.callbacks;

import java.util.List;

/**
 * Moves a step index in indexState forward and finishes at the last item. Both kind values run
 * identical logic.
 */
public final class StepAdvanceAction implements fe.a_2 {

    // selects which of the merged callbacks runs
    public final int kind;
    public final List items;
    public final fe.a_2 onComplete;
    public final fe.a_2 onFinish;
    public final o1.y0_2 indexState;

    public StepAdvanceAction(List items, fe.a_2 onComplete, fe.a_2 onFinish, o1.y0_2 indexState, int kind) {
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
                o1.f1_2 intState = (o1.f1_2) this.indexState;
                int currentIndex = intState.e();
                List list = this.items;
                // With 3 items, index 0 or 1 steps forward. At 2 both callbacks fire and the index
                // stays. An empty list gives size()-1 == -1, so it finishes at once.
                if (currentIndex < list.size() - 1) {
                    intState.f(intState.e() + 1);
                } else {
                    // onComplete always runs before onFinish.
                    this.onComplete.invoke();
                    this.onFinish.invoke();
                }
                return sd.a0_2.a;
            default:
                o1.f1_2 intState2 = (o1.f1_2) this.indexState;
                int currentIndex2 = intState2.e();
                List list2 = this.items;
                if (currentIndex2 < list2.size() - 1) {
                    intState2.f(intState2.e() + 1);
                } else {
                    this.onComplete.invoke();
                    this.onFinish.invoke();
                }
                return sd.a0_2.a;
        }
    }
}
