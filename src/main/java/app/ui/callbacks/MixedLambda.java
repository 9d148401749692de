/*
 * Bundles three captured values and serves several unrelated three-argument callbacks through c,
 * chosen by mode. Modes 0 to 3 and 6 forward the captured values and the call arguments to
 * composable helpers. Mode 4 sends a registration request through MainViewModel, and mode 5
 * measures and places a child at a size picked from two states. Any other mode writes a carousel
 * item's shape outline into a path. The constructors store values by slot name, not parameter
 * position, so the general constructor's first parameter lands in second.
 */
package app.ui.callbacks;

import a4.j_2;

import android.content.Context;
import android.graphics.RuntimeShader;

import androidx.compose.material3.carousel.CarouselItemScopeImpl;

import b3.b1_2;
import b3.q1_2;

import com.zalvatia.focustv.data.model.PanelDevice;
import com.zalvatia.focustv.feature.theme.ui.components.RealisticComponentsKt;
import com.zalvatia.focustv.ui.components.DeviceManagementDialogKt;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.components.SettingsDialogKt;
import com.zalvatia.focustv.ui.composable.TvSearchBarKt;

import fe.f_2;

import ge.k;

import handlers.RegisterCallback;

import app.ui2.g6_2;

import o1.x2_2;

/**
 * Three-argument lambda shared by several call sites whose signatures
 * differ; {@link #mode} selects which body runs.
 */
public final class MixedLambda implements f_2 {
    /**
     * Modes 0 to 6 each have their own case; any other value falls to the carousel path body.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public MixedLambda(fe.c_2 first, o1.z0_2 second, o1.z0_2 third) {
        mode = 1;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object c(Object firstArg, Object secondArg, Object thirdArg) {
        switch (this.mode) {
            case 0:
                // The slot types differ per case: here second holds the PanelDevice, and first and
                // third hold two fe.c_2 callbacks.
                return DeviceManagementDialogKt.renderDeviceCard((PanelDevice) this.second, (fe.c_2) this.first,
                        (fe.c_2) this.third, (e0.b0_2) firstArg, (o1.l) secondArg, (Integer) thirdArg);
            case 1:
                return NativeGameFinderContentKt.liveGameCardFooter((fe.c_2) this.first, (o1.z0_2) this.second,
                        (o1.z0_2) this.third, (t.y_2) firstArg, (o1.l) secondArg, (Integer) thirdArg);
            case 2:
                // The Context lives in first and the two fe.a_2 callbacks in second and third, so
                // the general constructor must receive them as (callback, context, callback, 2).
                return SettingsDialogKt.cacheCard((fe.a_2) this.second, (Context) this.first, (fe.a_2) this.third,
                        (e0.b0_2) firstArg, (o1.l) secondArg, (Integer) thirdArg);
            case 3:
                return TvSearchBarKt.searchFieldDecoration((String) this.second, (o1.z0_2) this.third,
                        (fe.c_2) this.first, (fe.e_2) firstArg, (o1.l) secondArg, (Integer) thirdArg);
            case 4: {
                viewmodel.MainViewModel viewModel = (viewmodel.MainViewModel) this.second;
                app.sports.PlayerUiState uiState = (app.sports.PlayerUiState) this.first;
                Context context = (Context) this.third;
                // In this mode the three call arguments are the form values, each cast to String.
                String username = (String) firstArg;
                String email = (String) secondArg;
                String password = (String) thirdArg;
                k.f(username, "username");
                k.f(email, "email");
                k.f(password, "password");
                // Both callbacks are new instances built on each call with index 0;
                // RegisterCallback gets the captured uiState and viewModel.
                viewModel.register(username, email, password, new RegisterCallback(uiState, viewModel, 0),
                        new handlers.ContextCallback(context, 0));
                return sd.a0_2.a;
            }
            case 5: {
                g6_2 sizes = (g6_2) this.second;
                x2_2 primaryState = (x2_2) this.first;
                x2_2 secondaryState = (o1.z0_2) this.third;
                b1_2 scope = (b1_2) firstArg;
                b3.y0_2 measurable = (b3.y0_2) secondArg;
                a4.a_2 constraints = (a4.a_2) thirdArg;
                // Picks sizes.c when the first state is true, else sizes.b when the second is
                // true, else sizes.a; the first state wins when both are true.
                long size = scope.E0(((Boolean) primaryState.getValue()).booleanValue() ? sizes.c
                        : ((Boolean) secondaryState.getValue()).booleanValue() ? sizes.b : sizes.a);
                // Size is packed as two float bit patterns: width high, height low
                int width = Math.round(Float.intBitsToFloat((int) (size >> 32)));
                // Example: a width of 120.4f in the high word and a height of 48.6f in the low
                // word round to 120 and 49.
                int height = Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL)));
                // Both comparisons are evaluated and combined with &, so the message is issued
                // whenever either side is negative.
                if (((height >= 0 ? 1 : 0) & (width >= 0 ? 1 : 0)) == 0) {
                    j_2.a("width and height must be >= 0");
                }
                // The same value is given twice for each side, once for width and once for height.
                q1_2 placeable = measurable.q(a4.b_2.h(width, width, height, height));
                int placeableWidth = placeable.m;
                int placeableHeight = placeable.n;
                b1.o_2 placement = new b1.o_2(placeable, 12);
                return scope.X(placeableWidth, placeableHeight, td.s_2.m, placement);
            }
            case 6:
                return RealisticComponentsKt.realisticButtonContent((k2.q_2) this.second,
                        (RuntimeShader) this.first, (f_2) this.third, (e0.a3_2) firstArg, (o1.l) secondArg,
                        (Integer) thirdArg);
            default: {
                CarouselItemScopeImpl itemScope = (CarouselItemScopeImpl) this.second;
                k2.v0_2 shape = (k2.v0_2) this.first;
                a4.c_2 density = (a4.c_2) this.third;
                k2.n0_2 path = (k2.n0_2) firstArg;
                j2.e_2 size = (j2.e_2) secondArg;
                a4.n_2 layoutDirection = (a4.n_2) thirdArg;
                j2.c_2 bounds = ((j2.c_2) itemScope.a.d.getValue()).g(ac.r_2.a(0L, size.a));
                k2.c0_2.k(path, shape.a(bounds.e(), layoutDirection, density));
                float left = bounds.a;
                float top = bounds.b;
                // Pack the offset as two float bit patterns: x high, y low
                long leftBits = Float.floatToRawIntBits(left);
                // The mask keeps only the low 32 bits of top. Without it, a negative top, whose
                // bit pattern has the sign bit set, would sign-extend into the high word and
                // overwrite left. Example: left 0f and top 1.0f pack to 0x000000003F800000.
                long offset = Float.floatToRawIntBits(top) & 0xffffffffL | leftBits << 32;
                ((k2.h_2) path).l(offset);
                return sd.a0_2.a;
            }
        }
    }

    /**
     * Parameter order is (second, first, third, mode), so callers must pass values in the slot
     * layout their mode casts, such as (PanelDevice, callback, callback, 0).
     */
    public MixedLambda(Object second, Object first, Object third, int mode) {
        this.mode = mode;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Always mode 3; the callback goes to first and the query to second, matching the casts in
     * case 3.
     */
    public MixedLambda(String query, o1.z0_2 state, fe.c_2 onQueryChange) {
        mode = 3;
        this.second = query;
        this.third = state;
        this.first = onQueryChange;
    }
}
