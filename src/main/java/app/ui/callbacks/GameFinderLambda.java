/*
 * Holds one highlight clip. When called with a composer and change flags, it renders the clip
 * through one of four composables picked by kind and returns that call's result.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.multiview.StreamHighlightsDialogKt;

import app.ui.multiview.HighlightClip;

import fe.e_2;

public final class GameFinderLambda implements e_2 {
    /**
     * 0, 1 and 2 select the card row, card content and thumbnail. Any other value shows the
     * details.
     */
    public final int kind;
    public final HighlightClip state;

    public GameFinderLambda(HighlightClip state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object j(Object value, Object changed) {
        int kind = this.kind;
        o1.l c = (o1.l) value;
        // Unboxing throws NullPointerException when changed is null.
        int intValue = (Integer) changed;
        switch (kind) {
            case 0:
                return NativeGameFinderContentKt.highlightClipCardRow(state, c, intValue);
            case 1:
                return NativeGameFinderContentKt.highlightClipCardContent(state, c, intValue);
            case 2:
                return StreamHighlightsDialogKt.HighlightClipThumbnail(state, c, intValue);
            default:
                return StreamHighlightsDialogKt.HighlightClipDetails(state, c, intValue);
        }
    }
}
