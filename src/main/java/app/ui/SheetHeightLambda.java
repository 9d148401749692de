/*
 * Returns a fixed dp distance converted to pixels with the held density, chosen by variant:
 * DrawerKt.b, BottomSheetScaffoldKt.b, ModalBottomSheetKt.a, or 56 for any other variant. The
 * result depends only on the variant and the density.
 */
package app.ui;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.DrawerKt;
import androidx.compose.material.ModalBottomSheetKt;

import functions.Function1;
import unit.DensityScope;

public final class SheetHeightLambda implements Function1 {

    public final int variant;
    public final DensityScope density;

    public SheetHeightLambda(DensityScope densityScope, int i) {
        this.variant = i;
        this.density = densityScope;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        ((Float) obj).floatValue();
        int i = this.variant;
        DensityScope densityScope = this.density;
        switch (i) {
            case 0:
                float f1 = DrawerKt.b;
                return densityScope.dpToPx(f1);
            case 1:
                float f2 = BottomSheetScaffoldKt.b;
                return densityScope.dpToPx(f2);
            case 2:
                float f3 = ModalBottomSheetKt.a;
                return densityScope.dpToPx(f3);
            default:
                return densityScope.dpToPx(56);
        }
    }
}
