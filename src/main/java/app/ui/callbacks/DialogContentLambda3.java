/*
 * Calls one of two dialog composables with a captured subject and flag, passing on the composer
 * and the unboxed changed value it receives. Kind 0 selects the dismiss button, and every other
 * kind selects the download option row.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.UpdateDialogKt;
import com.zalvatia.focustv.ui.multiview.StreamHighlightsDialogKt;

import app.ui.multiview.HighlightClip;

/**
 * Two-argument composable lambdas that call dialog content with a captured subject and flag.
 */
public final class DialogContentLambda3 implements fe.e_2 {
    public final int kind;

    public final Object subject;
    public final boolean flag;

    /**
     * subject is stored untyped and cast when j runs: to fe.a_2 for kind 0 and to HighlightClip
     * otherwise, so a mismatched pairing fails only at that call.
     */
    public DialogContentLambda3(Object subject, boolean flag, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.flag = flag;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        switch (kind) {

            case 0: { // UpdateDialogKt.DismissButton
                return UpdateDialogKt.DismissButton(
                        (fe.a_2) subject,
                        flag,
                        (o1.l) composerArg,
                        ((Integer) changedArg).intValue());
            }

            default: { // StreamHighlightsDialogKt.DownloadOptionRow
                return StreamHighlightsDialogKt.DownloadOptionRow(
                        (HighlightClip) subject,
                        flag,
                        (o1.l) composerArg,
                        ((Integer) changedArg).intValue());
            }
        }
    }
}
