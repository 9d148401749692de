/*
 * Routes its input by kind. Kind 0 takes a packed size and sets the state's heightOffset from it.
 * Any other kind reads an animation's current value and passes it to the state's updateHeight.
 */
package app.ui2;

import androidx.compose.material3.AppBarKt;

public final class AppBarScrollCallback implements fe.c_2 {
    public final int kind;

    public AppBarScrollCallback(AppBarScrollState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public final AppBarScrollState state;

    @Override
    public final Object invoke(Object it) {
        float appBarHeight;
        switch (this.kind) {
            case 0:
                // The low 32 bits of the packed size hold the height
                long packedSize = ((a4.m_2) it).a;
                appBarHeight = AppBarKt.a_3;
                // Example: a low half of 200 with bounds.e() returning 120 gives heightOffset
                // -(200 - 120) = -80.
                this.state.heightOffset = -(((int) (packedSize & 4294967295L)) - this.state.bounds.e());
                break;
            default:
                u.g_2 animationScope = (u.g_2) it;
                appBarHeight = AppBarKt.a_3;
                // The value from animationScope.e is cast to Number before unboxing, so it must
                // hold a numeric value.
                this.state.updateHeight(((Number) animationScope.e.getValue()).floatValue());
                break;
        }
        return sd.a0_2.a;
    }
}
