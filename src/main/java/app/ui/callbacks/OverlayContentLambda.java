/*
 * Serves as a three-argument content slot. Variants 0 and 1 forward their captured values to a
 * player controls button body and a settings features card. Variant 2, which the first constructor
 * sets, measures and places a scroll position indicator for a list. It reads an indicator spec
 * from the provider on each call and lays out nothing when the spec is hidden. Otherwise it
 * measures the child as a thin bar along the list's axis, works out how far through the items the
 * list is, and hands placement to IndicatorPlacement.
 */
package app.ui.callbacks;

import collections.EmptyMapping;

import com.zalvatia.focustv.ui.components.PlayerControlsOverlayKt;
import com.zalvatia.focustv.ui.components.SettingsDialogKt;

import functions.ContentSlot;
import functions.Function0;

import gestures.Axis;

import app.graphics.BrushFactory;

import indicators.IndicatorPlacement;
import indicators.IndicatorSpec;
import indicators.IndicatorStyle;
import app.compose2.LazyItemRequest;

import app.pagination.MatchCache;

import lambdas.SharedLambda;

import layout.LayoutResult;
import layout.MeasurableChild;
import layout.MeasuringScope;
import layout.TextLayoutItem;

import lists.ListState;

import math.MathUtils;

import runtime.Composer;
import runtime.IntState;
import runtime.State;

import scopes.ColumnContentScope;
import scopes.RelativeLineToSegment;

import units.LayoutDirection;
import units.SizeConstraints;

public final class OverlayContentLambda implements ContentSlot {
    public final int variant;
    public final Function0 provider;
    /**
     * Passed as a plain int to the variant 0 and 1 targets; in variant 2 it is the item count that
     * the bar fraction divides by.
     */
    public final int flags;
    public final Object controls;
    public final Object settingsState;
    public final Object playerState;

    /**
     * Sets variant 2. The request goes into controls, the style into settingsState and the brush
     * factory into playerState, which match the casts in the default case.
     */
    public OverlayContentLambda(Function0 provider, LazyItemRequest request, int flags, IndicatorStyle style, BrushFactory brushFactory) {
        this.variant = 2;
        this.provider = provider;
        this.controls = request;
        this.flags = flags;
        this.settingsState = style;
        this.playerState = brushFactory;
    }

    @Override // functions.ContentSlot
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.variant) {
            case 0:
                return PlayerControlsOverlayKt.OsdChatButtonBody(this.provider, (MatchCache) this.controls, (State) this.settingsState, (State) this.playerState, this.flags, (RelativeLineToSegment) first, (Composer) second, ((Integer) third).intValue());
            case 1:
                return SettingsDialogKt.featuresCard(this.provider, (Function0) this.controls, (Function0) this.settingsState, (Function0) this.playerState, this.flags, (ColumnContentScope) first, (Composer) second, ((Integer) third).intValue());
            default:
                LazyItemRequest request = (LazyItemRequest) this.controls;
                ListState listState = request.listState;
                IndicatorStyle style = (IndicatorStyle) this.settingsState;
                BrushFactory brushFactory = (BrushFactory) this.playerState;
                MeasuringScope scope = (MeasuringScope) first;
                MeasurableChild measurable = (MeasurableChild) second;
                SizeConstraints sizeConstraints = (SizeConstraints) third;
                // The spec is fetched on every measure, so changes to its visibility or thickness
                // show up on the next layout pass.
                IndicatorSpec spec = (IndicatorSpec) this.provider.invoke();
                boolean visible = spec.visible;
                EmptyMapping noLines = EmptyMapping.INSTANCE;
                if (!visible) {
                    // A hidden indicator takes up zero by zero and places nothing.
                    return scope.layout(0, 0, noLines, new SharedLambda(17));
                }
                boolean vertical = listState.layoutInfo().orientation == Axis.Vertical;
                // The layout direction is passed to the placement so it can account for
                // right-to-left layouts.
                boolean rtl = scope.getLayoutDirection() == LayoutDirection.Rtl;
                float thickness = spec.thickness();
                // Vertical lists get a bar of full width and fixed height, horizontal ones the reverse
                long constraints = sizeConstraints.packed;
                // The thickness is rounded and used as both the min and max of one dimension, so
                // the bar is exactly that many pixels thick on that axis; the other dimension
                // keeps the incoming bounds.
                TextLayoutItem placeable = measurable.measure(vertical ? SizeConstraints.of(SizeConstraints.minWidth(constraints), SizeConstraints.maxWidth(constraints), MathUtils.roundToInt(thickness), MathUtils.roundToInt(thickness)) : SizeConstraints.of(MathUtils.roundToInt(thickness), MathUtils.roundToInt(thickness), SizeConstraints.minHeight(constraints), SizeConstraints.maxHeight(constraints)));
                IntState indexState = (IntState) listState.scrollPosition.indexState;
                // The current index comes from the list's scroll position, so the fraction follows
                // scrolling.
                int currentIndex = indexState.getIntValue();
                int count = this.flags;
                // A current index equal to count gives a full bar. A count of 0 gives 0, which
                // avoids dividing by zero. Any other index gives (index + 1)/count, e.g. 0.25 for the first of 4 items.
                float fraction = currentIndex == count ? 1.0f : count == 0 ? 0.0f : (currentIndex + 1.0f) / count;
                // The layout is sized to the measured child, and IndicatorPlacement gets
                // everything it needs to draw the bar at the fraction.
                LayoutResult result = scope.layout(placeable.width, placeable.height, noLines, new IndicatorPlacement(placeable, fraction, request, spec, count, vertical, style, brushFactory, rtl));
                return result;
        }
    }

    /**
     * General constructor for variants 0 and 1. The three Object fields are cast in invoke to
     * MatchCache and two States for variant 0, or to three Function0s for variant 1.
     */
    public OverlayContentLambda(Function0 provider, Object controls, Object settingsState, Object playerState, int flags, int variant) {
        this.variant = variant;
        this.provider = provider;
        this.controls = controls;
        this.settingsState = settingsState;
        this.playerState = playerState;
        this.flags = flags;
    }
}
