/*
 * Replays a segmented button row call. Mode 0 calls the single-choice row, and any other mode
 * calls the multi-choice row. Both branches use the same modifier, width, content and flags.
 */
package app.ui2;

import androidx.compose.material3.SegmentedButtonKt;

public final class SegmentedButtonRowContent implements fe.e_2 {
    public final int mode;

    public SegmentedButtonRowContent(d2.t_2 modifier, float width, fe.f_2 content, int changedFlags, int changedFlags2, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.width = width;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public final d2.t_2 modifier;
    public final float width;
    public final fe.f_2 content;
    public final int changedFlags;
    public final int changedFlags2;


    @Override
    public final Object j(Object it, Object p1) {
        switch (this.mode) {
            case 0:
                o1.l composer = (o1.l) it;
                ((Integer) p1).intValue();
                // changedFlags gets bit 0 set before o1.p_2.p, so a stored 6 goes in as 7, while
                // changedFlags2 is passed unchanged.
                SegmentedButtonKt.SingleChoiceSegmentedButtonRow_uFdPcIQ(this.modifier, this.width, this.content, composer, o1.p_2.p(this.changedFlags | 1), this.changedFlags2);
                break;
            default:
                o1.l composer2 = (o1.l) it;
                ((Integer) p1).intValue();
                // The same flag handling as mode 0 applies here; only the row function differs.
                SegmentedButtonKt.MultiChoiceSegmentedButtonRow_uFdPcIQ(this.modifier, this.width, this.content, composer2, o1.p_2.p(this.changedFlags | 1), this.changedFlags2);
                break;
        }
        return sd.a0_2.a;
    }
}
