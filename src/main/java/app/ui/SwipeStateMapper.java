/*
 * Maps a measured size to swipe anchors and a current target and returns both in a CachedValue.
 * The anchor map always holds Concealed, and holds Revealed only when the size is non-zero and
 * differs from threshold. The target follows the swipe state's current value but falls back to
 * Concealed when Revealed has no anchor.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import base.CachedValue;
import functions.Function2;
import jvmsupport.FloatRef;
import units.Density;
import units.IntSize;

public final class SwipeStateMapper implements Function2 {
    public final float threshold;
    public final SelectionAnchorInfo swipeState;
    public final FloatRef anchors;
    public SwipeStateMapper
            (float threshold, SelectionAnchorInfo swipeState, FloatRef anchors) {
        this.threshold=threshold;
        this.swipeState=swipeState;
        this.anchors=anchors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long packedSize = ((IntSize) obj).packedValue;
        Density density = (Density) obj2;
        // the low 32 bits of the packed size
        float size = (int) (packedSize & 4294967295L);
        float threshold = this.threshold;
        float remaining = size - threshold;
        Map linkedHashMap = new LinkedHashMap();
        // Example with threshold 40: size 100 stores Concealed 40 and Revealed anchors.value; size
        // 0 stores only Concealed at -40; size 40 stores only Concealed at 0.
        if (size == 0.0f || size == threshold) {
            linkedHashMap.put(SwipeTarget.Concealed, remaining);
        } else {
            linkedHashMap.put(SwipeTarget.Concealed, threshold);
            linkedHashMap.put(SwipeTarget.Revealed, anchors.value);
        }
        final AnchorMap anchorMap = new AnchorMap(linkedHashMap);
        SwipeTarget swipeTarget = ((SwipeTarget) swipeState.state.current.getValue());
        // Ordinal 0 gives Concealed, and ordinal 1 gives Revealed if the map has it, otherwise
        // Concealed. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = swipeTarget.ordinal();
        SwipeTarget swipeTarget2;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            swipeTarget2 = SwipeTarget.Revealed;
            if (!linkedHashMap.containsKey(swipeTarget2)) {
                swipeTarget2 = SwipeTarget.Concealed;
            }
        } else {
            swipeTarget2 = SwipeTarget.Concealed;
        }

        final CachedValue cachedValue = new CachedValue(anchorMap, swipeTarget2);

        return cachedValue;
    }
}
