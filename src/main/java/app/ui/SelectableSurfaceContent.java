/*
 * Composes a selectable surface node around a content lambda, as a Function2 taking a Composer and
 * a changed-flags int. invoke first builds one modifier chain: the caller's modifier, a surface
 * element, then SurfaceKt.a with shape, computed color, border and shadow elevation, then
 * SelectableKt.a with enabled, interactionSource, a ripple, checked and onClick. It then emits a
 * node with a top-start measure policy, sets measure policy, locals, key hash and modifier on it,
 * and finally invokes content. The two modes differ in which surface helpers, ripple and elevation
 * units they use.
 */
package app.ui;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.selection.SelectableKt;
import androidx.compose.material.ElevationOverlay;
import androidx.compose.material.ElevationOverlayKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.CompositionLocalsKt;
import app.core.CommonUtils;
import app.graphics.BrushFactory;
import app.pagination.MatchCache;
import app.ui2.RippleBuilder;
import app.ui2.SurfaceKeys;
import app.ui2.SurfaceModifierElements;
import border.BorderStroke;
import content.ColumnContentHelper;
import functions.Function0;
import functions.Function2;
import lang.Unit;
import layout.LayoutKey;
import layout.MeasurePolicy;
import modifiers.ModifierWrappers;
import node.ComposeNodeCompanion;
import node.ComposeNodeFactory;
import node.ComposeNodeLayout;
import node.KeyHashSetter;
import refs.Equality;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocalMap;
import runtime.LocalKey;
import ui.AlignmentCompanion;
import ui.ModifierChain;
import ui.ModifierMaterializer;
import units.DensityScale;

// Mode 0 lays out a selectable Material surface, mode 1 a selectable Material 3 surface.
public final class SelectableSurfaceContent implements Function2 {
    /**
     * Set only by the constructors, 0 for the first and 1 for the second; invoke branches on it
     * and any value other than 0 takes the second branch.
     */
    public final int mode;
    public final ModifierChain modifier;
    public final BrushFactory shape;
    public final long color;
    public final float elevation;
    public final BorderStroke border;
    /**
     * Passed to SurfaceKt.a unchanged in mode 0, but converted to pixels through the current
     * DensityScale in mode 1.
     */
    public final float shadowElevation;
    public final boolean enabled;
    public final MatchCache interactionSource;
    public final boolean checked;
    public final Function0 onClick;
    public final Function2 content;

    /**
     * Mode 0 constructor; the mode 1 constructor takes the same values but puts shadowElevation
     * after onClick, so the argument order decides which mode is built.
     */
    public SelectableSurfaceContent(ModifierChain modifier, BrushFactory brushFactory, long j, float f, BorderStroke borderStroke, float f2, boolean z, MatchCache matchCache, boolean z2, Function0 function0, Function2 function2) {
        this.mode = 0;
        this.modifier = modifier;
        this.shape = brushFactory;
        this.color = j;
        this.elevation = f;
        this.border = borderStroke;
        this.shadowElevation = f2;
        this.enabled = z;
        this.interactionSource = matchCache;
        this.checked = z2;
        this.onClick = function0;
        this.content = function2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function2 function2 = this.content;
        float f = this.elevation;
        long j = this.color;
        ModifierChain modifier = this.modifier;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // This is false only when the low two flag bits equal 2: flags 6 give 6 & 3 = 2,
                // so it is false, while flags 7 give 3 and it is true; bit 0 is passed to c0
                // alongside it.
                boolean z = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.c0(intValue & 1, z)) {
                    LocalKey localKey = SurfaceLocals.local;
                    // The color given to SurfaceKt.a is computed by SurfaceKt.b from color,
                    // elevation and the ElevationOverlay that m returns for ElevationOverlayKt.a,
                    // so it can differ from the raw color field.
                    ModifierChain surfaceModifier = SurfaceKt.a(modifier.then(SurfaceModifiers.element), this.shape, SurfaceKt.b(j, (ElevationOverlay) composerImpl.m(ElevationOverlayKt.a), f, composerImpl), this.border, this.shadowElevation);
                    // Wraps the finished surface chain rather than the raw modifier, with a ripple
                    // built from the fixed arguments 0, 7, 0L and false.
                    ModifierChain selectableModifier = SelectableKt.a(surfaceModifier, this.enabled, this.interactionSource, RippleSpec.create(0.0f, 7, 0L, false), this.checked, null, this.onClick);
                    MeasurePolicy measurePolicy = BoxKt.c(AlignmentCompanion.topStart, true);
                    // The key hash, local map and materialized modifier are all captured before
                    // the node is started below, and are applied to it afterwards.
                    int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerImpl, 0);
                    CompositionLocalMap localMap = composerImpl.o();
                    ModifierChain materializedModifier = ModifierMaterializer.materialize(composerImpl, selectableModifier);
                    ComposeNodeLayout.instance.getClass();
                    ComposeNodeFactory composeNodeFactory = ComposeNodeCompanion.factory;
                    composerImpl.r0();
                    // If S is set a new node is made from ComposeNodeCompanion.factory, otherwise
                    // B0 is called instead; both follow r0.
                    if (composerImpl.S) {
                        composerImpl.n(composeNodeFactory);
                    } else {
                        composerImpl.B0();
                    }
                    ComposerUtils.updateNode(composerImpl, measurePolicy, ComposeNodeCompanion.setMeasurePolicy);
                    ComposerUtils.updateNode(composerImpl, localMap, ComposeNodeCompanion.setLocalMap);
                    KeyHashSetter keyHashSetter = ComposeNodeCompanion.setKeyHash;
                    // The key hash setter runs when S is set or when X() no longer equals the
                    // current hash, so a reused node with an unchanged hash skips it.
                    if (composerImpl.S || !Equality.areEqual(composerImpl.X(), currentCompositeKeyHash)) {
                        CommonUtils.emitKeyed(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, keyHashSetter);
                    }
                    ComposerUtils.updateNode(composerImpl, materializedModifier, ComposeNodeCompanion.setModifier);
                    // content is invoked only after the node's measure policy, locals, key hash
                    // and modifier are set.
                    ColumnContentHelper.invokeContent(0, function2, composerImpl, true);
                } else {
                    // When c0 answers false nothing is built; f0 is called and Unit is still
                    // returned.
                    composerImpl.f0();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean z2 = (intValue2 & 3) != 2;
                int i = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.c0(i, z2)) {
                    LayoutKey layoutKey = SurfaceKeys.key;
                    // Mode 1 uses the Material 3 surface helpers: its color comes from material3
                    // SurfaceKt.b without an elevation overlay, and shadowElevation is turned into
                    // pixels with toPx on the DensityScale that m returns for
                    // CompositionLocalsKt.h.
                    ModifierChain surfaceModifier2 = androidx.compose.material3.SurfaceKt.a(modifier.then(SurfaceModifierElements.element), this.shape, androidx.compose.material3.SurfaceKt.b(j, f, composerImpl2), this.border, ((DensityScale) composerImpl2.m(CompositionLocalsKt.h)).toPx(this.shadowElevation));
                    // Unlike mode 0, the selectable chain is passed through ModifierWrappers.wrap
                    // and uses RippleBuilder instead of RippleSpec.
                    ModifierChain selectableModifier2 = ModifierWrappers.wrap(SelectableKt.a(surfaceModifier2, this.enabled, this.interactionSource, RippleBuilder.create(0.0f, 7, 0L, false), this.checked, null, this.onClick));
                    MeasurePolicy measurePolicy2 = BoxKt.c(AlignmentCompanion.topStart, true);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerImpl2, 0);
                    CompositionLocalMap localMap2 = composerImpl2.o();
                    ModifierChain materializedModifier2 = ModifierMaterializer.materialize(composerImpl2, selectableModifier2);
                    ComposeNodeLayout.instance.getClass();
                    ComposeNodeFactory composeNodeFactory2 = ComposeNodeCompanion.factory;
                    composerImpl2.r0();
                    if (composerImpl2.S) {
                        composerImpl2.n(composeNodeFactory2);
                    } else {
                        composerImpl2.B0();
                    }
                    ComposerUtils.updateNode(composerImpl2, measurePolicy2, ComposeNodeCompanion.setMeasurePolicy);
                    ComposerUtils.updateNode(composerImpl2, localMap2, ComposeNodeCompanion.setLocalMap);
                    KeyHashSetter keyHashSetter2 = ComposeNodeCompanion.setKeyHash;
                    if (composerImpl2.S || !Equality.areEqual(composerImpl2.X(), currentCompositeKeyHash2)) {
                        CommonUtils.emitKeyed(currentCompositeKeyHash2, composerImpl2, currentCompositeKeyHash2, keyHashSetter2);
                    }
                    ComposerUtils.updateNode(composerImpl2, materializedModifier2, ComposeNodeCompanion.setModifier);
                    ColumnContentHelper.invokeContent(0, function2, composerImpl2, true);
                } else {
                    composerImpl2.f0();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 1 constructor; apart from mode, it stores the same fields as the first one.
     */
    public SelectableSurfaceContent(ModifierChain modifier, BrushFactory brushFactory, long j, float f, BorderStroke borderStroke, boolean z, MatchCache matchCache, boolean z2, Function0 function0, float f2, Function2 function2) {
        this.mode = 1;
        this.modifier = modifier;
        this.shape = brushFactory;
        this.color = j;
        this.elevation = f;
        this.border = borderStroke;
        this.enabled = z;
        this.interactionSource = matchCache;
        this.checked = z2;
        this.onClick = function0;
        this.shadowElevation = f2;
        this.content = function2;
    }
}
