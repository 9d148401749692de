/*
 * Dispatches one of several small callbacks chosen by kind, each casting the incoming argument and
 * the stored payload to the types that branch expects. Each branch uses index in its own way: as a
 * list position, a height, an item or group number, or a cursor offset. Kinds 0 to 6 cover list
 * insertion, vertical centering of text layouts, item and grid rendering, match opening, tile
 * building and group lookup, and any other kind edits text. A kind paired with the wrong argument
 * or payload types fails with a ClassCastException at its first cast.
 */
package app.ui.handlers;

import layout.DrawScope;
import layout.TextLayoutItem;

import app.ui.multiview.MatchInfo;
import app.ui.multiview.MatchNavigator;
import app.ui.multiview.MultiViewTile;

import commands.EditCommands;

import editing.EditBuffer;

import grid.GridItemContent;
import grid.GridSource;
import grid.IndexGroup;

import java.util.Collection;

import listing.ItemContent;
import lazy.StateSource;

import scope.ItemScope;

import state.MutableState2;

import text.TextRangeBuilder;
import text.TextRangeUtils;

public final class ActionHandler implements functions.Function1 {
    /**
     * Selects the branch taken by every invoke call and is fixed at construction.
     */
    public final int kind;
    public final int index;
    public final Object payload;

    /**
     * Takes index before payload; the second constructor takes them in the opposite order and sets
     * the same three fields.
     */
    public ActionHandler(int index, Object payload, int kind) {
        this.kind = kind;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object newData) {
        switch (kind) {
            case 0: {
                // Inserts the payload collection at position index and returns the Boolean from
                // addAll, which is true if the list changed.
                return ((java.util.List) newData).addAll(index, (Collection<?>) payload);
            }

            case 1: {
                DrawScope drawScope = (DrawScope) newData;
                int s = ((java.util.ArrayList) payload).size();
                for (int i = 0; i < s; ++i) {
                    TextLayoutItem t = (TextLayoutItem) ((java.util.ArrayList) payload).get(i);
                    // Places each layout at x 0 and y (index - height) / 2, centering it
                    // vertically in a span of index. For index 40 and height 20 it lands at y 10,
                    // and a layout taller than index gets a negative y.
                    DrawScope.place(drawScope, t, 0, (index - t.height) / 2);
                }

                return common.Unit.INSTANCE;
            }

            case 2: {
                ItemScope scope0 = (ItemScope) newData;
                ItemContent slotWriter = ((StateSource) payload).content;
                Snapshot c = RelativeMoveToSegment.current();
                functions.Function1 observer = c != null ? c.getObserver() : null;
                // The current snapshot and its read observer are fetched and passed through
                // makeCurrent and restore before the slot content renders item index; case 6 does
                // the same for grid content.
                RelativeMoveToSegment.restore(c, RelativeMoveToSegment.makeCurrent(c), observer);
                slotWriter.render(scope0, index);
                return common.Unit.INSTANCE;
            }

            case 3: {
                MatchInfo match = (MatchInfo) newData;
                intrinsics.Intrinsics.checkNotNull(match, "match");
                ((MatchNavigator) payload).open(match, index);
                return common.Unit.INSTANCE;
            }

            case 4: {
                MatchInfo match = (MatchInfo) newData;
                intrinsics.Intrinsics.checkNotNull(match, "match");
                MutableState2 tiles = (MutableState2) payload;
                // Builds a tile at position index from the match's id, name, teams, competition,
                // start time, venue and link, and stores it as the state's new value.
                tiles.setValue(new MultiViewTile(index, match, match.id, match.name, null, false, match.homeTeam, match.awayTeam, match.competition, null, match.startTime, match.venue, true, match.link, 67810));
                return common.Unit.INSTANCE;
            }

            case 5: {
                IndexGroup value = (IndexGroup) newData;
                final functions.Function2 function2 = (functions.Function2) payload;
                final int groupIndex = index;
                // MIN_VALUE marks that no value was seen, so an empty group leaves it in place and
                // the callback is skipped.
                int max = java.lang.Integer.MIN_VALUE;
                int s = value.values.size();
                for (int i = 0; i < s; ++i) {
                    // Each pass overwrites max with the lookup of the current value, so after the
                    // loop it holds the lookup of the last value.
                    max = notifications.NotificationStore.lookup(((Number) value.values.get(i)).intValue());
                }

                if (max != java.lang.Integer.MIN_VALUE) {
                    function2.invoke(groupIndex, max);
                }

                return common.Unit.INSTANCE;
            }

            case 6: {
                ItemScope scope0 = (ItemScope) newData;
                GridItemContent slotWriter = ((GridSource) payload).content;
                Snapshot c = RelativeMoveToSegment.current();
                functions.Function1 observer = c != null ? c.getObserver() : null;
                RelativeMoveToSegment.restore(c, RelativeMoveToSegment.makeCurrent(c), observer);
                slotWriter.render(scope0, index);
                return common.Unit.INSTANCE;
            }

            default: {
                EditBuffer editor = (EditBuffer) newData;
                String text = (String) payload;
                TextRangeUtils textRangeUtils = editor.composition;
                // An active composition range takes precedence over the selection as the span to
                // replace. Packed ranges keep the start in the upper 32 bits and the end in the
                // lower 32.
                if (textRangeUtils != null) {
                    EditCommands.replace(editor, (int) (textRangeUtils.packed >> 32), (int) (textRangeUtils.packed & 0xffffffff), text);
                } else {
                    int defaultOffset = TextRangeUtils.DEFAULT;
                    EditCommands.replace(editor, (int) (editor.selection >> 32), (int) (editor.selection & 0xffffffff), text);
                }

                int defaultOffset = TextRangeUtils.DEFAULT;
                // A positive index puts the cursor index - 1 past the selection start; otherwise
                // it moves back by the text length plus the absolute value of index. With
                // selection start 10 and text "abc", index 1 gives 10 and index 0 gives 7.
                int offset = index > 0 ? (int) (editor.selection >> 32) + index - 1 : (int) (editor.selection >> 32) + index - text.length();
                // Clamping keeps the offset between 0 and the buffer length, so a result below
                // zero becomes 0.
                int s = math.MathUtils.clamp(offset, 0, editor.text.length());
                // A range from s to s collapses the selection to a caret without selecting text.
                editor.setSelection(TextRangeBuilder.create(s, s));
                return common.Unit.INSTANCE;
            }
        }
    }

    public ActionHandler(Object payload, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }
}
