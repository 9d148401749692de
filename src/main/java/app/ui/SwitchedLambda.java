/*
 * Packs five unrelated single-argument callbacks into one class: kind picks the branch, first and
 * second hold the captured objects, and mirrored is the one boolean each branch consults. Every
 * branch casts first, second and the argument to the types that branch expects, so a kind built
 * with the wrong objects fails with ClassCastException on invoke. All branches return Unit.
 */
package app.ui;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.WideNavigationRailKt;
import animation.AnimatedValue;
import app.graphics.LayerProperties;
import app.graphics.TransformOrigins;
import app.ui2.FlowCollector;
import app.ui2.RailExpansion;
import app.ui2.SearchBarTask;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import focus.FocusStatus;
import focus.FocusStatusImpl;
import functions.Function1;
import functions.Function2;
import lang.Unit;
import layout.PlacementContext;
import layout.TextLayoutItem;
import paging.PageScrollAction;
import paging.PagerScrollState;
import pointer.PointerInputChange;
import pointer.VelocityUtil;
import reflect.PropertyReference;
import refs.BooleanBox;
import runtime.State;
import semantics.SemanticsAction;
import semantics.SemanticsDelegates;
import semantics.SemanticsKeys;
import semantics.SemanticsScope;

// Shared holder for several small callbacks, selected by kind.
public final class SwitchedLambda implements Function1 {
    /**
     * 0 forwards a pointer x delta, 1 launches a SearchBarTask on focus, 2 places a text item, 3
     * scales a layer, and any other value sets paging semantics actions.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean mirrored;

    public SwitchedLambda(boolean z, Object obj, Object obj2, int i) {
        this.kind = i;
        this.mirrored = z;
        this.first = obj;
        this.second = obj2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        boolean z = this.mirrored;
        switch (i) {
            case 0:
                State state = (State) obj3;
                BooleanBox booleanBox = (BooleanBox) obj2;
                long delta = VelocityUtil.positionDelta((PointerInputChange) obj, false);
                // The high 32 bits of the packed delta hold the x component; mirrored flips its
                // sign, so 12 is passed on as -12, and the current Function2 in the state receives
                // the box's value and that delta.
                float intBitsToFloat = Float.intBitsToFloat((int) (delta >> 32));
                if (z) {
                    intBitsToFloat = -intBitsToFloat;
                }
                ((Function2) state.getValue()).invoke(Boolean.valueOf(booleanBox.value), Float.valueOf(intBitsToFloat));
                return unit;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) obj3;
                FlowCollector flowCollector = (FlowCollector) obj2;
                FocusStatus focusStatus = (FocusStatus) obj;
                SearchBarDefaults searchBarDefaults = SearchBarDefaults.a;
                // The task is launched only when the focus status is focused and mirrored is true;
                // losing focus or a false flag does nothing.
                if (((FocusStatusImpl) focusStatus).isFocused() && z) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new SearchBarTask(flowCollector, null, 1), 3);
                }
                return unit;
            case 2:
                State state2 = (State) obj3;
                TextLayoutItem textLayoutItem = (TextLayoutItem) obj2;
                PlacementContext placementContext = (PlacementContext) obj;
                float f = SegmentedButtonKt.a;
                // The fourth argument is the state's current value plus 5 when mirrored: a value
                // of 2 becomes 7, otherwise it stays 2.
                placementContext.place(textLayoutItem, 0, 0, ((Number) state2.getValue()).floatValue() + (z ? 5.0f : 0.0f));
                return unit;
            case 3:
                AnimatedValue animatedValue = (AnimatedValue) obj3;
                RailExpansion railExpansion = (RailExpansion) obj2;
                LayerProperties layerProperties = (LayerProperties) obj;
                float floatValue = ((Number) animatedValue.currentValue()).floatValue();
                // Written as a negated comparison, so NaN passes as well as any positive value,
                // while 0 and negatives leave the layer untouched.
                if (!(floatValue <= 0.0f)) {
                    float scaleBase = WideNavigationRailKt.g(layerProperties, floatValue, (Boolean) railExpansion.expanded.getValue());
                    float scaleTarget = WideNavigationRailKt.h(layerProperties, floatValue);
                    // The scale is h over g, with 1 used when g is 0 to avoid dividing by zero; g
                    // 2 and h 3 give 1.5.
                    layerProperties.setScale(scaleBase == 0.0f ? 1.0f : scaleTarget / scaleBase);
                    // The transform origin's x is 1 unless mirrored, when it is 0, and y is always
                    // 0.5.
                    layerProperties.setTransformOrigin(TransformOrigins.pack(!z ? 1.0f : 0.0f, 0.5f));
                }
                return unit;
            default:
                PagerScrollState pagerScrollState = (PagerScrollState) obj3;
                CoroutineScope coroutineScope2 = (CoroutineScope) obj2;
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                // mirrored chooses the axis: true registers pageUp and pageDown with
                // PageScrollAction kinds 0 and 1, false registers pageLeft and pageRight with
                // kinds 2 and 3, all on the same pager state and scope.
                if (z) {
                    PageScrollAction pageScrollAction = new PageScrollAction(pagerScrollState, coroutineScope2, 0);
                    PropertyReference[] delegatedProperties = SemanticsDelegates.properties;
                    semanticsScope.set(SemanticsKeys.pageUp, new SemanticsAction(null, pageScrollAction));
                    PageScrollAction pageScrollAction2 = new PageScrollAction(pagerScrollState, coroutineScope2, 1);
                    semanticsScope.set(SemanticsKeys.pageDown, new SemanticsAction(null, pageScrollAction2));
                } else {
                    PageScrollAction pageScrollAction3 = new PageScrollAction(pagerScrollState, coroutineScope2, 2);
                    PropertyReference[] delegatedProperties2 = SemanticsDelegates.properties;
                    semanticsScope.set(SemanticsKeys.pageLeft, new SemanticsAction(null, pageScrollAction3));
                    PageScrollAction pageScrollAction4 = new PageScrollAction(pagerScrollState, coroutineScope2, 3);
                    semanticsScope.set(SemanticsKeys.pageRight, new SemanticsAction(null, pageScrollAction4));
                }
                return unit;
        }
    }

    /**
     * Same as the first constructor with the boolean moved after the objects; the three-argument
     * constructor below always fixes kind 2.
     */
    public SwitchedLambda(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.mirrored = z;
    }

    public SwitchedLambda(State state, boolean z, TextLayoutItem textLayoutItem) {
        this.kind = 2;
        this.first = state;
        this.mirrored = z;
        this.second = textLayoutItem;
    }
}
