/*
 * Snaps a selection handle to a word boundary on a chosen line when invoked. It reads the line
 * from a deferred value, finds the word around offset, and clamps the word's start and end to that
 * line. It then returns the owner's anchor for the boundary the handle should take. That choice
 * depends on the previous offset, on which handle this is, and on whether the handles have
 * crossed.
 */
package app.compose;

import functions.Function0;

public final class OffsetSelectionLambda implements Function0 {
    public final SelectionAnchorInfo layout;
    public final int limit;
    public final ListOwner owner;
    public final int offset;
    /**
     * Deferred value holding the target line index; it is resolved only when invoke runs.
     */
    public final Object state;

    public OffsetSelectionLambda(ListOwner owner, int offset,
                                 int limit,
                                 SelectionAnchorInfo layout,
                                 stdlib.DeferredValue state) {
        this.owner = owner;
        this.offset = offset;
        this.limit = limit;
        this.layout = layout;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int intValue = ((Number) ((stdlib.DeferredValue) state).getValue()).intValue();
        SelectionAnchorInfo selectionAnchorInfo = layout;
        boolean isStartHandle = selectionAnchorInfo.isStartHandle();
        boolean crossed = selectionAnchorInfo.crossState() == CrossState.CROSSED;
        ListOwner listOwner = owner;
        text.MultiParagraphLayout mParagraphLayout = listOwner.textLayout;

        int value = offset;
        // The word start is in the high 32 bits of the packed range and the end in the low 32
        // bits.
        long wordRange = mParagraphLayout.wordBoundary(value);
        text.MultiParagraphLayout mParagraphLayout2 = listOwner.textLayout;
        text.ParagraphBoundaries mParagraphBoundaries = mParagraphLayout2.paragraphs;
        int rangeInit = text.TextRangeUtils.ZERO;
        // Clamp the word boundaries to the requested line
        int value2 = (int) (wordRange >> 32);
        int startLine = mParagraphBoundaries.lineForOffset(value2);
        int lineCount = mParagraphBoundaries.lineCount;
        if (startLine != intValue) {
            // A line index past the last line falls back to the last line rather than failing.
            if (intValue >= lineCount) {
                value2 = mParagraphLayout2.lineStart(lineCount - 1);
            } else {
                value2 = mParagraphLayout2.lineStart(intValue);
            }
        }
        int value3 = (int) (wordRange & 4294967295L);
        if (mParagraphBoundaries.lineForOffset(value3) != intValue) {
            if (intValue >= lineCount) {
                value3 = mParagraphBoundaries.lineEnd(lineCount - 1, false);
            } else {
                value3 = mParagraphBoundaries.lineEnd(intValue, false);
            }
        }
        // limit is the previous offset: if one boundary equals it, the other boundary is chosen,
        // so the handle moves.
        int previousOffset = limit;
        if (value2 == previousOffset) {
            return listOwner.anchorForOffset(value3);
        }
        if (value3 == previousOffset) {
            return listOwner.anchorForOffset(value2);
        }
        // For word 4..9, offset 6 and previous offset 0: an uncrossed start handle tests 6 > 9,
        // which is false, and takes 4; an uncrossed end handle tests 6 >= 4, which is true, and
        // takes 9.
        return listOwner.anchorForOffset((isStartHandle ^ crossed ? value > value3 : value >= value2) ? value3 : value2);
    }
}
