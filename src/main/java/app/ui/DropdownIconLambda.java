/*
 * Draws the trailing icon of a dropdown as a composable Function2, keyed by an expanded flag. Kind
 * 0 draws a material Icon from an arrow vector built on first use and cached in the static
 * g1.g_2.b, passing a value derived from expanded to h2.h_2.i. Every other kind calls
 * SegmentedButtonDefaults.Icon with expanded. Every branch runs its body only when c0 on the
 * ComposerImpl returns true, and otherwise calls skipToGroupEnd.
 */
package app.ui;

import androidx.compose.material.IconKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class DropdownIconLambda implements Function2 {
    public final int kind;
    /**
     * The only state besides kind; it picks the angle value in kind 0 and is forwarded as it is in
     * the other kinds.
     */
    public final boolean expanded;

    public DropdownIconLambda(boolean expanded, int kind) {
        this.kind = kind;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Stays false, so shouldRun in kinds 1 onward reduces to whether the low two bits of the
        // Integer differ from 2.
        boolean notChanged = false;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    boolean shouldRun = (intValue & 3) != 2;
                    // The low bit alone is passed to c0 as skipBit; with an Integer of 2,
                    // shouldRun is false and the group is skipped.
                    int skipBit = 1 & intValue;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        ImageVector imageVector = g1.g_2.b;
                        // The vector is built only while g1.g_2.b is null and is then stored
                        // there, so later calls, including those from other instances, reuse the
                        // same ImageVector.
                        if (imageVector == null) {
                            // Builds and caches the ArrowDropDown icon.
                            ImageVector.Builder builder = new ImageVector.Builder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                    224);
                            int fillType = q2.n0_2.a;
                            SolidColor fill = new SolidColor(k2.t_2.b);
                            ArrayList list = new ArrayList<>(32);
                            // The path starts at (7, 10) in the 24 by 24 viewport. The two
                            // relative lines reach (12, 15) and then (17, 10), tracing a downward
                            // V.
                            list.add(new PathNode.MoveTo(7.0F, 10.0F));
                            list.add(new PathNode.RelativeLineTo(5.0F, 5.0F));
                            list.add(new PathNode.RelativeLineTo(5.0F, -5.0F));
                            list.add(q2.k.c);
                            // The path list is added with the SolidColor fill before build is
                            // called.
                            ImageVector.Builder.a(builder, list, 0, fill);
                            imageVector = builder.build();
                            g1.g_2.b = imageVector;
                        }
                        // The value is 180 when expanded and 360 otherwise, and it goes to
                        // h2.h_2.i with the empty Modifier.
                        float rotation = expanded ? 180.0F : 360.0F;
                        IconKt.Icon_ww6aTOc(imageVector, "Trailing icon for exposed dropdown menu", h2.h_2.i(Modifier.Companion, rotation), 0L,
                                composerImpl, 48, 8);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    boolean shouldRun = (intValue & 3) != 2 ? true : notChanged;
                    int skipBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        // Kinds 1, 2 and 3, and any other value, run this same call; they differ
                        // only in the kind number the caller chose.
                        SegmentedButtonDefaults.INSTANCE.Icon(expanded, null, null, composerImpl, 3072, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    boolean shouldRun = (intValue & 3) != 2 ? true : notChanged;
                    int skipBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        SegmentedButtonDefaults.INSTANCE.Icon(expanded, null, null, composerImpl, 3072, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    boolean shouldRun = (intValue & 3) != 2 ? true : notChanged;
                    int skipBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        SegmentedButtonDefaults.INSTANCE.Icon(expanded, null, null, composerImpl, 3072, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = ((Number) obj2).intValue();
                    boolean shouldRun = (intValue & 3) != 2 ? true : notChanged;
                    int skipBit = intValue & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.c0(skipBit, shouldRun)) {
                        SegmentedButtonDefaults.INSTANCE.Icon(expanded, null, null, composerImpl, 3072, 6);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
