/*
 * Supplies thirty shared instances that take no arguments and differ only by kind. When j runs it
 * takes two values from the bits of its second argument, passes them to c0 on the ComposerImpl it
 * receives first, and branches on the result. Five kinds draw the default bottom sheet drag handle
 * when c0 returns true, and every kind calls f0 when c0 returns false.
 */
package app.ui2;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.ComposerImpl;

public final class PlaceholderComposable implements fe.e_2 {
    /**
     * Each constant holds its own kind, from 0 to 29; any instance whose number is not 19 or 24 to
     * 27 takes the default branch.
     */
    public static final PlaceholderComposable Lambda0 = new PlaceholderComposable(0);
    public static final PlaceholderComposable Lambda1 = new PlaceholderComposable(1);
    public static final PlaceholderComposable Lambda2 = new PlaceholderComposable(2);
    public static final PlaceholderComposable Lambda3 = new PlaceholderComposable(3);
    public static final PlaceholderComposable Lambda4 = new PlaceholderComposable(4);
    public static final PlaceholderComposable Lambda5 = new PlaceholderComposable(5);
    public static final PlaceholderComposable Lambda6 = new PlaceholderComposable(6);
    public static final PlaceholderComposable Lambda7 = new PlaceholderComposable(7);
    public static final PlaceholderComposable Lambda8 = new PlaceholderComposable(8);
    public static final PlaceholderComposable Lambda9 = new PlaceholderComposable(9);
    public static final PlaceholderComposable Lambda10 = new PlaceholderComposable(10);
    public static final PlaceholderComposable Lambda11 = new PlaceholderComposable(11);
    public static final PlaceholderComposable Lambda12 = new PlaceholderComposable(12);
    public static final PlaceholderComposable Lambda13 = new PlaceholderComposable(13);
    public static final PlaceholderComposable Lambda14 = new PlaceholderComposable(14);
    public static final PlaceholderComposable Lambda15 = new PlaceholderComposable(15);
    public static final PlaceholderComposable Lambda16 = new PlaceholderComposable(16);
    public static final PlaceholderComposable Lambda17 = new PlaceholderComposable(17);
    public static final PlaceholderComposable Lambda18 = new PlaceholderComposable(18);
    public static final PlaceholderComposable Lambda19 = new PlaceholderComposable(19);
    public static final PlaceholderComposable Lambda20 = new PlaceholderComposable(20);
    public static final PlaceholderComposable Lambda21 = new PlaceholderComposable(21);
    public static final PlaceholderComposable Lambda22 = new PlaceholderComposable(22);
    public static final PlaceholderComposable Lambda23 = new PlaceholderComposable(23);
    public static final PlaceholderComposable Lambda24 = new PlaceholderComposable(24);
    public static final PlaceholderComposable Lambda25 = new PlaceholderComposable(25);
    public static final PlaceholderComposable Lambda26 = new PlaceholderComposable(26);
    public static final PlaceholderComposable Lambda27 = new PlaceholderComposable(27);
    public static final PlaceholderComposable Lambda28 = new PlaceholderComposable(28);
    public static final PlaceholderComposable Lambda29 = new PlaceholderComposable(29);
    public final int kind;

    public PlaceholderComposable(int i) {
        this.kind = i;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Cast to Number rather than Integer, so any boxed numeric type is accepted.
        int intValue = ((Number) obj2).intValue();
        // z is false only when the two low bits are exactly 2: an input of 2 gives false, while 0,
        // 1 and 3 give true.
        boolean z = (intValue & 3) != 2;
        // i is bit 0 of the same value, so 3 gives 1 and 2 gives 0; both i and z go to c0 in every
        // branch.
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) obj;
        switch (this.kind) {
            // these instances draw the default bottom sheet drag handle; all others only skip when allowed
            case 19:
            case 24:
            case 25:
            case 26:
            case 27:
                // When c0 returns true, DragHandle_lgZ2HuY is called with null or zero for every
                // value argument and the fixed flag words 196608 and 31; otherwise f0 is called
                // instead.
                if (composerImpl.c0(i, z)) {
                    BottomSheetDefaults.a.DragHandle_lgZ2HuY(null, 0.0f, 0.0f, null, 0L, composerImpl, 196608, 31);
                } else {
                    composerImpl.f0();
                }
                break;
            default:
                // The default branch draws nothing and calls f0 only when c0 returns false.
                if (!composerImpl.c0(i, z)) {
                    composerImpl.f0();
                }
                break;
        }
        return sd.a0_2.a;
    }
}
