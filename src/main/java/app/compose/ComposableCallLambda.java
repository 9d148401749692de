/*
 * Adapts four different composable calls to a two-argument function of a composer and an Integer.
 * A constructor fixes kind and stores up to three call arguments plus a changed-flags int. invoke
 * switches on kind, casts the stored fields back to the types that branch needs, and forwards them
 * with the composer. A constructor and kind that don't match only show up at invoke time, as a
 * ClassCastException.
 */
package app.compose;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;

import com.zalvatia.focustv.ui.multiview.StreamHighlightsDialogKt;

import functions.Function0;
import functions.Function2;
import app.ui.multiview.HighlightClip;
import app.pagination.MatchCache;
import app.ui2.LabelParams;
import runtime.Composer;
import runtime.ComposerUtils;
import stdlib.Unit;
import ui.Modifier;

public final class ComposableCallLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 is the selection handle icon, 1 the text field selection
     * handle, 2 the highlight clip content, and any other value the LabelKt call.
     */
    public final int kind;
    public final Object target;
    public final boolean first;
    public final Object second;
    /**
     * Flags for the target call; branches 0 and 1 set bit 0 and pass it through
     * updateChangedFlags, while branch 2 and the default pass it unchanged.
     */
    public final int changed;

    /**
     * Fixes kind at 0, so target must be the Modifier and second the Function0 that branch casts
     * to.
     */
    public ComposableCallLambda(Modifier target,
                                Function0 second,
                                boolean first,
                                int changed) {
        this.kind = 0;
        this.target = target;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    /**
     * General form with an explicit kind; target and second must suit that branch, e.g. kind 1
     * needs a HandleDirection and a TextSelectionController.
     */
    public ComposableCallLambda(boolean first,
                                Object target,
                                Object second, int changed,
                                int kind) {
        this.kind = kind;
        this.first = first;
        this.target = target;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object xIntent,
                               Object selectionIntent) {
        switch (kind) {
            case 0:
                Modifier modifier = (Modifier) target;
                Function0 function0 = (Function0) second;
                ((Integer) selectionIntent).intValue();
                // The unboxed value is discarded; the cast only checks that the second argument is
                // an Integer, and it fails on null.
                AndroidSelectionHandles_androidKt.SelectionHandleIcon(
                        modifier,
                        function0,
                        first,
                        (Composer) xIntent,
                        ComposerUtils.updateChangedFlags(changed | 1));
                break;
            case 1:
                ((Integer) selectionIntent).intValue();
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(
                        first,
                        (textstyle.HandleDirection) target,
                        (TextSelectionController) second,
                        (Composer) xIntent,
                        ComposerUtils.updateChangedFlags(changed | 1));
                break;
            case 2:
                HighlightClip highlightClip = (HighlightClip) target;
                Function0 function02 = (Function0) second;
                ((Integer) selectionIntent).getClass();
                StreamHighlightsDialogKt.highlightClipContent(
                        highlightClip,
                        first,
                        function02,
                        (Composer) xIntent,
                        changed);
                break;
            default:
                LabelParams labelParams = (LabelParams) target;
                MatchCache matchCache = (MatchCache) second;
                ((Integer) selectionIntent).getClass();
                LabelKt.a(
                        first,
                        labelParams,
                        matchCache,
                        (Composer) xIntent,
                        changed);
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind at 2, with second holding the Function0 that highlightClipContent receives.
     */
    public ComposableCallLambda(HighlightClip target, boolean first,
                                Function0 second, int changed) {
        this.kind = 2;
        this.target = target;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
