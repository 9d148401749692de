/*
 * Tracks one pending target index for a scrolling list and the m0_2 job started for it through
 * scope.v. onScroll derives the target from the visible items and the sign of the delta (see
 * findTargetIndex). It starts a job whenever the target changes, cancelling the old job first if
 * the sign flipped, and calls a() on the job once the delta outruns the distance left to the
 * viewport edge. onLayoutChanged drops the job when the recomputed target no longer matches and
 * starts a new one when the item count changed while the last delta was non-zero.
 */
package lazy;

import i0.l0_2;
import i0.m0_2;

import java.util.Collection;
import java.util.List;

public final class SnapToItemBehavior implements MainViewModel {

    public m0_2 animationJob;
    /**
     * -1 means no pending target; the field starts at 0 since it has no initializer.
     */
    public int targetIndex;
    public float lastVelocity;
    public boolean isBackward;
    /**
     * Item count seen at the last onLayoutChanged; 0 before the first call.
     */
    public int previousTotal;

    @Override
    public void onScroll(od.c_2 scope, float velocity, ListLayoutInfo state) {
        Collection items = (Collection) state.visibleItems;
        if (!items.isEmpty()) {
            boolean backward = velocity < 0f;
            int index = SnapToItemBehavior.findTargetIndex(state, backward);
            // Targets outside 0 to totalItemsCount - 1 are ignored, e.g. -1 when the S item has
            // index 0.
            if (index >= 0 && index < state.totalItemsCount) {
                if (index != targetIndex) {
                    // A flipped delta sign cancels the old job and clears the target before the
                    // new job is started.
                    if (isBackward != backward) {
                        targetIndex = -1;
                        m0_2 job = this.animationJob;
                        if (job != null) {
                            job.cancel();
                        }
                        this.animationJob = null;
                    }
                    isBackward = backward;
                    targetIndex = index;
                    this.animationJob = scope.v(index, null);
                }

                // Mark the pending request urgent once the delta passes the distance left to the edge
                if (backward) {
                    HandleState last = (HandleState) td.m_2.Z((List) state.visibleItems);
                    // Distance from the end of the last item (plus the padding after it) to the viewport end
                    int distanceToEdge = last.offset + last.size + state.afterContentPadding - state.viewportEndOffset;
                    // e.g. offset 900, size 200, padding 0 and viewport end 1000 give 100; a delta
                    // of -150 exceeds it, so a() is called.
                    if (distanceToEdge < -velocity) {
                        m0_2 job = this.animationJob;
                        if (job != null) {
                            job.a();
                        }
                    }
                } else {
                    HandleState first = (HandleState) td.m_2.S((List) state.visibleItems);
                    // e.g. viewport start 0 and item offset -30 leave 30; a delta of 50 exceeds
                    // that, so a() is called.
                    if (state.viewportStartOffset - first.offset < velocity) {
                        m0_2 job = this.animationJob;
                        if (job != null) {
                            job.a();
                        }
                    }
                }
            }
        }
        // Stored even when nothing is visible, so onLayoutChanged always sees the latest delta.
        lastVelocity = velocity;
    }

    @Override
    public void prefetchNested(l0_2 info, int index) {
        int size = info.a;
        // The count comes from info.a; -1 becomes 2, so info.a(index) and info.a(index + 1) are
        // called.
        if (size == -1) size = 2;
        for (int i = 0; i < size; i++) {
            info.a(index + i);
        }
    }

    @Override
    public void onLayoutChanged(od.c_2 scope, ListLayoutInfo newState) {
        Collection list = (Collection) newState.visibleItems;
        // Checked only while a target is pending; a recomputed index that differs cancels the job
        // and clears the target to -1.
        if (targetIndex != -1 && !list.isEmpty()) {
            int targetIndex = SnapToItemBehavior.findTargetIndex(newState, isBackward);
            if (this.targetIndex != targetIndex) {
                this.targetIndex = -1;
                m0_2 job = this.animationJob;
                if (job != null) {
                    job.cancel();
                }
                this.animationJob = null;
            }
        }

        int total = newState.totalItemsCount;
        // A new job starts only when a stored count exists, the last delta was non-zero and the
        // count changed, e.g. 20 items growing to 25 after a scroll; the direction comes from the
        // sign of lastVelocity.
        if (previousTotal != -1 && lastVelocity != 0f && previousTotal != total && !list.isEmpty()) {
            int index = SnapToItemBehavior.findTargetIndex(newState, lastVelocity < 0f);
            if (index >= 0 && index < total) {
                this.targetIndex = index;
                this.animationJob = scope.v(index, null);
            }
        }
        previousTotal = total;
    }

    /**
     * The visible list must not be empty, and both callers check that first; e.g. if the Z item
     * has index 7, backward gives 8, and if the S item has index 4, forward gives 3.
     */
    public static int findTargetIndex(ListLayoutInfo info, boolean backward) {
        if (backward) {
            return ((HandleState) td.m_2.Z((List) info.visibleItems)).index + 1;
        } else {
            return ((HandleState) td.m_2.S((List) info.visibleItems)).index - 1;
        }
    }

}
