/*
 * Captures the arguments of a Snackbar call and, when invoked with a composer, replays them in the
 * same order. The first flag word gets bit 0 set and goes through o1.p_2.p, while the second is
 * passed as stored.
 */
package app.ui2;

import androidx.compose.material3.SnackbarKt;

public final class SnackbarContent implements fe.e_2 {
    public SnackbarContent(d2.t_2 modifier, fe.e_2 content, fe.e_2 action, boolean actionOnNewLine, k2.v0_2 shape, long containerColor, long contentColor, long actionColor, long dismissActionColor, fe.e_2 text, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.content = content;
        this.action = action;
        this.actionOnNewLine = actionOnNewLine;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.actionColor = actionColor;
        this.dismissActionColor = dismissActionColor;
        this.text = text;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public final d2.t_2 modifier;
    public final fe.e_2 content;
    public final fe.e_2 action;
    public final boolean actionOnNewLine;
    public final k2.v0_2 shape;
    public final long containerColor;
    public final long contentColor;
    public final long actionColor;
    public final long dismissActionColor;
    public final fe.e_2 text;
    public final int changedFlags;
    public final int changedFlags2;


    @Override
    public final Object j(Object it, Object p1) {
        o1.l composer = (o1.l) it;
        ((Integer) p1).intValue();
        // Four long colors sit side by side: container, content, action and dismiss action. Their
        // order must match Snackbar_eQBnUkQ, because a swap would still compile and only change
        // which color goes where.
        SnackbarKt.Snackbar_eQBnUkQ(this.modifier, this.content, this.action, this.actionOnNewLine, this.shape, this.containerColor, this.contentColor, this.actionColor, this.dismissActionColor, this.text, composer, o1.p_2.p(this.changedFlags | 1), this.changedFlags2);
        return sd.a0_2.a;
    }
}
