/*
 * Decides at the end of a swipe whether to call onSwipe. It fires on a combined gesture that
 * reaches 55% of the threshold horizontally and goes more than 60 up, or on a vertical move alone
 * past -120.
 */
package app.player;

public final class SwipeDismissAction implements fe.a_2 {
    public final ge.s_2 $swipeOffset;
    public final float $threshold;
    public final ge.s_2 $verticalOffset;
    public final fe.a_2 $onSwipe;

    public SwipeDismissAction(ge.s_2 swipeOffset, float threshold, ge.s_2 verticalOffset, fe.a_2 onSwipe) {
        this.$swipeOffset = swipeOffset;
        this.$threshold = threshold;
        this.$verticalOffset = verticalOffset;
        this.$onSwipe = onSwipe;
    }

    @Override
    public final Object invoke() {
        // With threshold 200, a swipe of 110 and a vertical -70 fires; a swipe of 100 and a
        // vertical -70 does not; a vertical -130 fires whatever the swipe.
        if (this.$swipeOffset.m >= this.$threshold * 0.55f && this.$verticalOffset.m < -60.0f) {
            fe.a_2 onSwipe = this.$onSwipe;
            // A null callback makes a qualifying gesture do nothing.
            if (onSwipe != null) {
                onSwipe.invoke();
            }
        } else if (this.$verticalOffset.m < -120.0f) {
            fe.a_2 onSwipe = this.$onSwipe;
            if (onSwipe != null) {
                onSwipe.invoke();
            }
        }
        return sd.a0_2.a;
    }
}
