/*
 * Builds a toggleable surface as one layout node, using one of two surface implementations chosen
 * by kind. Both paths pad the modifier and compute a surface colour from color and tonalElevation.
 * They turn that into a surface modifier with shape, border and a border width, then make it
 * toggleable with checked, interactionSource, a ripple, enabled and onClick. Both emit a node
 * measured by BoxKt.c(Center, true) and run content inside it. Kind 0 adds an ElevationOverlay and
 * passes borderWidth unchanged; kind 1 converts borderWidth to pixels and adds a semantics
 * wrapper.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.selection.ToggleableKt;
import androidx.compose.material.ElevationOverlay;
import androidx.compose.material.ElevationOverlayKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.CompositionLocalsKt;

import base.Unit;
import border.BorderStroke;
import content.ColumnContentHelper;
import functions.Function1;
import functions.Function2;
import app.graphics.BrushFactory;
import app.pagination.MatchCache;
import jvmsupport.Intrinsics;
import layout.MeasurePolicy;
import layout.Shape;
import material.ItemDefaults;
import material.MaterialRipple;
import material.MaterialRippleDefaults;
import material.TooltipDefaults;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocalKey;
import runtime.CompositionLocalMap;
import semantics.SemanticsWrapper;
import app.core.CommonUtils;
import ui.AlignmentCompanion;
import ui.ColumnScope;
import ui.Modifier;
import units.DensityScope;

public final class ToggleableSurfaceContent implements Function2 {

    // 0 builds the material surface, 1 the material3 surface
    public final int kind;
    public final Function2 content;
    public final Modifier modifier;
    /**
     * Although the field is named shape, it holds a BrushFactory; both paths pass it in the shape
     * position of SurfaceKt.a.
     */
    public final BrushFactory shape;
    /**
     * Packed colour that is never drawn directly: each path first passes it with tonalElevation
     * through SurfaceKt.b to get surfaceColor.
     */
    public final long color;
    public final float tonalElevation;
    public final BorderStroke border;
    /**
     * Kind 0 hands this to the surface unchanged; kind 1 converts it with toPx first.
     */
    public final float borderWidth;
    public final boolean checked;
    public final MatchCache interactionSource;
    public final boolean enabled;
    public final Function1 onClick;

    /**
     * Sets kind 0, which is the only effective difference from the kind 1 constructor. That
     * constructor takes borderWidth just before content instead of right after border.
     */
    public ToggleableSurfaceContent(Modifier modifier, BrushFactory shape, long color, float tonalElevation, BorderStroke border, float borderWidth, boolean checked, MatchCache interactionSource, boolean enabled, Function1 onClick, Function2 content) {
        this.kind = 0;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.borderWidth = borderWidth;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {

            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // changed is false only when bit 2 is set and bit 1 is clear; for example, 2 gives
                // false, while 0 or 3 give true. The result of c0 chooses between building the
                // surface and calling f0.
                boolean changed = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.c0(intValue & 1, changed)) {

                    CompositionLocalKey local = SurfaceLocals.local;

                    Modifier m =
                            this.modifier.padding(SurfaceDefaults.padding);

                    // surfaceColor combines color, tonalElevation and the ElevationOverlay read
                    // through composerImpl.m(ElevationOverlayKt.a); that value must cast to
                    // ElevationOverlay.
                    long surfaceColor =
                            SurfaceKt.b(
                                    this.color,
                                    (ElevationOverlay) composerImpl.m(ElevationOverlayKt.a),
                                    this.tonalElevation,
                                    composerImpl);

                    Modifier surface =
                            SurfaceKt.a(
                                    m,
                                    this.shape,
                                    surfaceColor,
                                    this.border,
                                    this.borderWidth);

                    RippleIndication rippleIndication =
                            RippleDefaults.create(0.0f, 7, 0L, false);

                    // The toggle wraps the already padded surface modifier, and this built
                    // modifier, not this.modifier, is what reaches the node.
                    Modifier toggle =
                            ToggleableKt.a(
                                    surface,
                                    this.checked,
                                    this.interactionSource,
                                    rippleIndication,
                                    this.enabled,
                                    null,
                                    this.onClick);

                    MeasurePolicy measurePolicy =
                            BoxKt.c(AlignmentCompanion.Center, true);

                    // The key hash, locals and scoped modifier are all computed before r0 and
                    // before the node setters run.
                    int key =
                            ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);

                    CompositionLocalMap locals =
                            composerImpl.o();

                    Modifier scoped =
                            ColumnScope.scoped(composerImpl, toggle);

                    ComposeNodeFactory factory =
                            ComposeNodeCompanion.constructor;

                    composerImpl.r0();

                    // S chooses between n(factory) and B0. The same setters follow either way, so
                    // the node always gets the measure policy, locals, key and modifier.
                    if (composerImpl.S) composerImpl.n(factory);
                    else composerImpl.B0();

                    ComposerUtils.set(
                            composerImpl,
                            measurePolicy,
                            ComposeNodeCompanion.setMeasurePolicy);

                    ComposerUtils.set(
                            composerImpl,
                            locals,
                            ComposeNodeCompanion.setDensity);

                    // emitKeyed runs when S is true or the value from X differs from key. With S
                    // false and X returning an int equal to key, the call is skipped; a new key
                    // hash makes it run again.
                    if (composerImpl.S
                            || !Intrinsics.areEqual(composerImpl.X(), key)) {

                        CommonUtils.emitKeyed(key, composerImpl, key, ComposeNodeCompanion.setContent);
                    }

                    ComposerUtils.set(
                            composerImpl,
                            scoped,
                            ComposeNodeCompanion.setModifier);

                    // content runs last, after every node setter has been applied.
                    ColumnContentHelper.content(
                            0,
                            this.content,
                            composerImpl,
                            true);

                } else {
                    composerImpl.f0();
                }
                return Unit.INSTANCE;
            }

            // Follows the same node sequence as kind 0. It differs in using ItemDefaults padding,
            // the material3 SurfaceKt colour without an overlay, a pixel border width,
            // MaterialRipple, and SemanticsWrapper.wrap around the toggle.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;

                ComposerImpl composerImpl = (ComposerImpl) composer;

                if (composerImpl.c0(skipFlag, changed)) {

                    Shape shape = TooltipDefaults.shape;

                    Modifier m =
                            this.modifier.padding(ItemDefaults.paddingDp);

                    long surfaceColor =
                            androidx.compose.material3.SurfaceKt.b(
                                    this.color,
                                    this.tonalElevation,
                                    composerImpl);

                    // toPx converts the dp borderWidth to pixels through the DensityScope from
                    // CompositionLocalsKt.h; for example, 2 dp at density 2.5 gives 5 px.
                    float borderPx =
                            ((DensityScope) composerImpl.m(CompositionLocalsKt.h))
                                    .toPx(this.borderWidth);

                    Modifier surface =
                            androidx.compose.material3.SurfaceKt.a(
                                    m,
                                    this.shape,
                                    surfaceColor,
                                    this.border,
                                    borderPx);

                    MaterialRipple materialRippleIndication =
                            MaterialRippleDefaults.create(0.0f, 7, 0L, false);

                    Modifier toggle =
                            ToggleableKt.a(
                                    surface,
                                    this.checked,
                                    this.interactionSource,
                                    materialRippleIndication,
                                    this.enabled,
                                    null,
                                    this.onClick);

                    // Only kind 1 adds this wrapper, so the kind 0 node's modifier ends at the
                    // toggle.
                    Modifier semanticsWrap =
                            SemanticsWrapper.wrap(toggle);

                    MeasurePolicy measurePolicy =
                            BoxKt.c(AlignmentCompanion.Center, true);

                    int key =
                            ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);

                    CompositionLocalMap locals =
                            composerImpl.o();

                    Modifier scoped =
                            ColumnScope.scoped(composerImpl, semanticsWrap);

                    ComposeNodeFactory factory =
                            ComposeNodeCompanion.constructor;

                    composerImpl.r0();

                    if (composerImpl.S) composerImpl.n(factory);
                    else composerImpl.B0();

                    ComposerUtils.set(
                            composerImpl,
                            measurePolicy,
                            ComposeNodeCompanion.setMeasurePolicy);

                    ComposerUtils.set(
                            composerImpl,
                            locals,
                            ComposeNodeCompanion.setDensity);

                    if (composerImpl.S
                            || !Intrinsics.areEqual(composerImpl.X(), key)) {

                        CommonUtils.emitKeyed(key, composerImpl, key, ComposeNodeCompanion.setContent);
                    }

                    ComposerUtils.set(
                            composerImpl,
                            scoped,
                            ComposeNodeCompanion.setModifier);

                    ColumnContentHelper.content(
                            0,
                            this.content,
                            composerImpl,
                            true);

                } else {
                    composerImpl.f0();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 1; here borderWidth comes after onClick, while the kind 0 constructor takes it
     * right after border.
     */
    public ToggleableSurfaceContent(Modifier modifier, BrushFactory shape, long color, float tonalElevation, BorderStroke border, boolean checked, MatchCache interactionSource, boolean enabled, Function1 onClick, float borderWidth, Function2 content) {
        this.kind = 1;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.borderWidth = borderWidth;
        this.content = content;
    }
}
