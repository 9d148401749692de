/*
 * Builds the draw step for a selection handle inside a draw cache scope. It derives a position
 * from half the drawn width and pairs the stored offset with an anchor. It then registers a
 * content-drawing step that carries these together with the stored content and flag.
 */
package app.compose;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;

import draw.DrawCacheScope;
import functions.Function0;
import functions.Function1;
import app.graphics.SelectionHandleAnchor;
import app.graphics.SelectionHandlePosition;

public final class SelectionHandleLambda implements Function1 {
    public final long offset;
    public final Function0 content;
    public final boolean flag;

    public SelectionHandleLambda(long offset,
                                 Function0 content,
                                 boolean flag) {
        this.offset = offset;
        this.content = content;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object onGloballyPositioned) {
        DrawCacheScope drawWithContent = (DrawCacheScope) onGloballyPositioned;
        // The width's float bits are in the high 32 bits of the packed size; e.g. a width of 48 px
        // gives 24 as the argument passed to d.
        long intentOffset = drawWithContent.drawParams.size();
        SelectionHandlePosition direction = AndroidSelectionHandles_androidKt.d(drawWithContent,
                Float.intBitsToFloat((int) (intentOffset >> 32)) / 2.0f);
        SelectionHandleAnchor anchor = new SelectionHandleAnchor(offset, 5);
        return drawWithContent.onDrawWithContent(new ChannelItem(content, flag, direction, anchor));
    }
}
