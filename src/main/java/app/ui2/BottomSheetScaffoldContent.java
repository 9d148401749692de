/*
 * Captures every argument of a bottom sheet scaffold call in final fields and, when invoked with a
 * composer, forwards them all to BottomSheetScaffoldKt.d. The sheet state is read from the
 * captured SheetScaffoldState on each invocation, not at construction. So the call sees whatever
 * sheetState that object holds at that moment. When the composer check in j fails, nothing is
 * forwarded for that run.
 */
package app.ui2;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.runtime.ComposerImpl;

public final class BottomSheetScaffoldContent implements fe.e_2 {
    public BottomSheetScaffoldContent(SheetScaffoldState state, float sheetPeekHeight, float sheetMaxWidth, boolean sheetSwipeEnabled, k2.v0_2 textStyle, long containerColor, long contentColor, float tonalElevation, float shadowElevation, fe.e_2 sheetContent, fe.f_2 content) {
        this.state = state;
        this.sheetPeekHeight = sheetPeekHeight;
        this.sheetMaxWidth = sheetMaxWidth;
        this.sheetSwipeEnabled = sheetSwipeEnabled;
        this.textStyle = textStyle;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.sheetContent = sheetContent;
        this.content = content;
    }

    /**
     * Only its sheetState field is read, once per invocation that reaches the forwarding call.
     */
    public final SheetScaffoldState state;
    public final float sheetPeekHeight;
    public final float sheetMaxWidth;
    public final boolean sheetSwipeEnabled;
    public final k2.v0_2 textStyle;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final float shadowElevation;
    public final fe.e_2 sheetContent;
    public final fe.f_2 content;


    @Override
    public final Object j(Object receiver, Object changed) {
        o1.l composer = (o1.l) receiver;
        int flags = ((Number) changed).intValue();
        ComposerImpl impl = (ComposerImpl) composer;
        // The scaffold is emitted only when impl.c0 returns true for the low bit of flags and the
        // test (flags & 3) != 2. Otherwise impl.f0 is called and the branch below is not run.
        if (!impl.c0(flags & 1, (flags & 3) != 2)) {
            impl.f0();
        } else {
            SheetState sheetState = this.state.sheetState;
            float peekHeight = this.sheetPeekHeight;
            float maxWidth = this.sheetMaxWidth;
            boolean swipeEnabled = this.sheetSwipeEnabled;
            // Local names differ from the field names here: textStyle goes out in the slot named
            // shape, and contentColor as contentTint. Only the position in the call matters.
            k2.v0_2 shape = this.textStyle;
            long container = this.containerColor;
            long contentTint = this.contentColor;
            float tonal = this.tonalElevation;
            float shadow = this.shadowElevation;
            fe.e_2 sheetBody = this.sheetContent;
            fe.f_2 body = this.content;
            // Argument order must match BottomSheetScaffoldKt.d exactly. Neighbouring slots share
            // types (two floats, two longs, two more floats), so a swap would still compile.
            BottomSheetScaffoldKt.d(sheetState, peekHeight, maxWidth, swipeEnabled, shape, container, contentTint, tonal, shadow, sheetBody, body, impl);
        }
        return sd.a0_2.a;
    }
}
