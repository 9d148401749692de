/*
 * Holds two ints and a kind, and on invoke either returns a product of the two or works on a text
 * buffer passed as the argument. Kinds 0 and 2 return first times second, and kinds 1 and 3 its
 * negation: first 3 and second 4 give 12 or -12. Kind 4 converts the two counts from code points
 * to chars on each side of the selection. Any other kind hands an ordered pair of offsets to the
 * buffer.
 */
package app.ui.callbacks;

import com.zalvatia.focustv.ui.components.ChannelSwitcherKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextEditAction implements Function1 {

    public final int kind;

    public final int first;

    public final int second;

    public TextEditAction(int first, int second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int i = 0;
        int second = this.second;
        int first = this.first;
        switch (kind) {
            case 0: {
                oe.o_2 channelPattern = ChannelSwitcherKt.channelPattern;
                return first * second;
            }
            case 1: {
                oe.o_2 channelPattern = ChannelSwitcherKt.channelPattern;
                return -first * second;
            }
            case 2: {
                oe.o_2 channelPattern = ChannelSwitcherKt.channelPattern;
                return first * second;
            }
            case 3: {
                oe.o_2 channelPattern = ChannelSwitcherKt.channelPattern;
                return -first * second;
            }
            case 4: {
                // Deletes code points around the selection, keeping surrogate pairs together.
                x0.e_2 buffer = (x0.e_2) obj;
                // Negative counts are reported through d0.b_2.a. The loops below then run zero
                // times for them, because their bounds are not positive.
                if (first < 0 || second < 0) {
                    d0.b_2.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + first + " and " + second + " respectively.");
                }
                int before = 0;
                for (int step = 0; step < first; step++) {
                    int next = before + 1;
                    // buffer.p packs the selection into two ints: the start in the high 32 bits
                    // and the end in the low 32.
                    long selection = buffer.p;
                    y0.e0_2 text = buffer.n;
                    int rangeFlag = o3.p0_2.c;
                    int selectionStart = (int) (selection >> 32);
                    // Stops at the start of the text, so asking for more characters than precede
                    // the selection yields exactly selectionStart.
                    if (selectionStart <= next) {
                        before = selectionStart;
                        break;
                    }
                    char previous = text.charAt(selectionStart - next - 1);
                    char current = text.charAt((int) (buffer.p >> 32) - next);
                    // A high surrogate followed by a low one counts as one code point of two
                    // chars. With such a pair just before a cursor at 3, one step gives before 2.
                    if (Character.isHighSurrogate(previous) && Character.isLowSurrogate(current)) {
                        before += 2;
                    } else {
                        before = next;
                    }
                }
                int after = 0;
                for (; i < second; i++) {
                    int next = after + 1;
                    long selection = buffer.p;
                    y0.e0_2 text = buffer.n;
                    int rangeFlag = o3.p0_2.c;
                    // Stops at the end of the text, capping after at the number of characters
                    // remaining past the selection end.
                    if ((int) (selection & 0xffffffffL) + next >= text.length()) {
                        after = text.length() - (int) (buffer.p & 0xffffffffL);
                        break;
                    }
                    char current = text.charAt((int) (buffer.p & 0xffffffffL) + next - 1);
                    char following = text.charAt((int) (0xffffffffL & buffer.p) + next);
                    if (Character.isHighSurrogate(current) && Character.isLowSurrogate(following)) {
                        after += 2;
                    } else {
                        after = next;
                    }
                }
                long selection = buffer.p;
                int rangeFlag = o3.p0_2.c;
                int selectionEnd = (int) (selection & 0xffffffffL);
                // The range after the end is handled first. The start is then reread from
                // buffer.p, so the second call sees the buffer as the first call left it.
                y0.z_2.u(buffer, selectionEnd, after + selectionEnd);
                int selectionStart = (int) (buffer.p >> 32);
                y0.z_2.u(buffer, selectionStart - before, selectionStart);
                return unit;
            }
            default: {
                // Selects the clamped range, clearing any composition first.
                x0.e_2 buffer = (x0.e_2) obj;
                o3.p0_2 composition = buffer.q;
                y0.e0_2 text = buffer.n;
                if (composition != null) {
                    buffer.e(null);
                }
                // Both offsets go through ac.r_2.l with 0 and the text length. Equal results make
                // no call; otherwise buffer.d gets the smaller one first, so results 5 and 2 pass
                // 2 and 5.
                int start = ac.r_2.l(first, 0, text.length());
                int end = ac.r_2.l(second, 0, text.length());
                if (start != end) {
                    if (start < end) {
                        buffer.d(start, end, null);
                    } else {
                        buffer.d(end, start, null);
                    }
                }
                return unit;
            }
        }
    }
}
