/*
 * Captures the arguments of one of six composable calls so each can be replayed later as a
 * Function2 taking a Composer and an Integer. The six targets are a material ListItem,
 * ScaffoldKt.a, the multi-view bottom control bar, a material3 Slider, a PullToRefreshBox and a
 * FocusTvButton. Each constructor stores a kind and distributes its arguments across one boolean,
 * two int masks and six Object fields whose meaning depends on that kind. invoke switches on kind,
 * casts the fields back to the types its target expects, makes that single call and returns Unit.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.ui.multiview.MultiViewUiState;
import com.zalvatia.focustv.core.design.components.FocusTvButtonsKt;
import com.zalvatia.focustv.ui.multiview.MultiViewScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class ComponentLambda implements Function2 {
    /**
     * Chooses the branch in invoke; the constructors set 0 through 5, and 5 reaches the default
     * branch.
     */
    public final int kind;
    /**
     * Holds the modifier for kinds 0, 3, 4 and 5. Kind 1 stores the Function3 content here and
     * kind 2 the MultiViewUiState.
     */
    public final Object modifier;
    /**
     * firstSlot through fifthSlot are untyped so each kind can reuse them. What each slot holds
     * per kind is fixed by the matching constructor and read back by the casts in the matching
     * branch, so changing one side means changing the other.
     */
    public final Object firstSlot;
    public final Object secondSlot;
    /**
     * Forwarded in every kind; kind 1 passes it as the first argument of ScaffoldKt.a.
     */
    public final boolean enabled;
    public final Object thirdSlot;
    public final Object fourthSlot;
    public final Object fifthSlot;
    /**
     * Change mask from the caller. Every kind but 1 forwards it with its low bit set, while kind 1
     * passes it unchanged as the second argument.
     */
    public final int changedBits;
    public final int defaultBits;

    public ComponentLambda(Modifier modifier,
                           Function2 function2,
                           Function2 function22,
                           boolean z,
                           Function2 function23,
                           Function2 function24,
                           Function2 function25,
                           int i,
                           int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.firstSlot = function2;
        this.secondSlot = function22;
        this.enabled = z;
        this.thirdSlot = function23;
        this.fourthSlot = function24;
        this.fifthSlot = function25;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * Kind 1 keeps content in the modifier field, the window insets in fifthSlot and function24 in
     * fourthSlot, so the field order does not follow the parameter order.
     */
    public ComponentLambda(boolean enabled,
                           int changed,
                           Function2 function2,
                           Function3 content,
                           Function2 function22,
                           Function2 function23,
                           WindowInsets windowInsets,
                           Function2 function24,
                           int defaults) {
        this.kind = 1;
        this.enabled = enabled;
        this.changedBits = changed;
        this.firstSlot = function2;
        this.modifier = content;
        this.secondSlot = function22;
        this.thirdSlot = function23;
        this.fifthSlot = windowInsets;
        this.fourthSlot = function24;
        this.defaultBits = defaults;
    }

    /**
     * Kind 2 puts the UI state in the modifier field, and the list, the string and the three
     * callbacks fill firstSlot to fifthSlot in order.
     */
    public ComponentLambda(MultiViewUiState multiViewUiState,
                           List list,
                           String str,
                           Function1 function1,
                           Function1 function12,
                           Function0 function0,
                           boolean z,
                           int i,
                           int i2) {
        this.kind = 2;
        this.modifier = multiViewUiState;
        this.firstSlot = list;
        this.secondSlot = str;
        this.thirdSlot = function1;
        this.fourthSlot = function12;
        this.fifthSlot = function0;
        this.enabled = z;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * Kind 3 fills the five slots with the slider state, colors, interaction source, thumb and
     * track, in that order.
     */
    public ComponentLambda(SliderState sliderState,
                           Modifier modifier,
                           boolean z,
                           SliderColors sliderColors,
                           MutableInteractionSource interactionSource,
                           Function3 thumb,
                           Function3 track,
                           int changedBits,
                           int defaultBits) {
        kind = 3;
        firstSlot = sliderState;
        this.modifier = modifier;
        this.enabled = z;
        secondSlot = sliderColors;
        thirdSlot = interactionSource;
        fourthSlot = thumb;
        fifthSlot = track;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 4 fills the five slots with the refresh callback, state, alignment, indicator and
     * content, in order.
     */
    public ComponentLambda(boolean enabled,
                           Function0 function0,
                           Modifier modifier,
                           PullToRefreshState pullToRefreshState,
                           d2.g_2 contentAlignment,
                           Function3 indicator,
                           Function3 content,
                           int i,
                           int i2) {
        this.kind = 4;
        this.enabled = enabled;
        this.firstSlot = function0;
        this.modifier = modifier;
        this.secondSlot = pullToRefreshState;
        this.thirdSlot = contentAlignment;
        this.fourthSlot = indicator;
        this.fifthSlot = content;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    /**
     * Kind 5 stores the trailing Function2 in firstSlot, while the string, callback, shape and
     * padding take secondSlot to fifthSlot.
     */
    public ComponentLambda(String str,
                           Function0 function0,
                           Modifier modifier,
                           boolean z,
                           Shape shape,
                           PaddingValues contentPadding,
                           Function2 function2,
                           int i,
                           int i2) {
        this.kind = 5;
        this.secondSlot = str;
        this.thirdSlot = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.fourthSlot = shape;
        this.fifthSlot = contentPadding;
        this.firstSlot = function2;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Modifier listModifier = (Modifier) this.modifier;
                    Function2 function2 = (Function2) this.firstSlot;
                    Function2 function22 = (Function2) this.secondSlot;
                    Function2 function23 = (Function2) this.thirdSlot;
                    Function2 function24 = (Function2) this.fourthSlot;
                    Function2 function25 = (Function2) this.fifthSlot;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // changedBits goes through o1.p_2.p with its low bit forced on before reaching
                    // ListItem (for example, 4 becomes 5); kinds 2 to 5 do the same.
                    int changed = o1.p_2.p(this.changedBits | 1);
                    ListItemKt.ListItem(listModifier, function2, function22, enabled, function23, function24, function25, composer, changed, defaultBits);
                    break;
                }
            case 1:
                {
                    Function2 function2 = (Function2) this.firstSlot;
                    Function3 content = (Function3) this.modifier;
                    Function2 function22 = (Function2) this.secondSlot;
                    Function2 function23 = (Function2) this.thirdSlot;
                    WindowInsets windowInsets = (WindowInsets) this.fifthSlot;
                    Function2 function24 = (Function2) this.fourthSlot;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Unlike the other kinds, the raw changedBits and defaultBits go straight to
                    // ScaffoldKt.a with no low-bit adjustment, and enabled leads the argument
                    // list.
                    ScaffoldKt.a(enabled, this.changedBits, function2, content, function22, function23, windowInsets, function24, composer, defaultBits);
                    break;
                }
            case 2:
                {
                    MultiViewUiState multiViewUiState = (MultiViewUiState) this.modifier;
                    List list = (List) this.firstSlot;
                    String str = (String) this.secondSlot;
                    Function1 function1 = (Function1) this.thirdSlot;
                    Function1 function12 = (Function1) this.fourthSlot;
                    Function0 function0 = (Function0) this.fifthSlot;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = o1.p_2.p(this.changedBits | 1);
                    // MultiViewBottomControlBar receives the stored arguments in constructor
                    // order, with enabled after the three callbacks.
                    MultiViewScreenKt.MultiViewBottomControlBar(multiViewUiState, list, str, function1, function12, function0, enabled, composer, changed, defaultBits);
                    break;
                }
            case 3:
                {
                    SliderState sliderState = (SliderState) this.firstSlot;
                    Modifier sliderModifier = (Modifier) this.modifier;
                    SliderColors sliderColors = (SliderColors) this.secondSlot;
                    MutableInteractionSource interactionSource = (MutableInteractionSource) this.thirdSlot;
                    Function3 thumb = (Function3) this.fourthSlot;
                    Function3 track = (Function3) this.fifthSlot;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = o1.p_2.p(this.changedBits | 1);
                    // Slider gets enabled third, between the modifier and the colors, matching the
                    // constructor's parameter order rather than the field order.
                    SliderKt.Slider(sliderState, sliderModifier, enabled, sliderColors, interactionSource, thumb, track, composer, changed, defaultBits);
                    break;
                }
            case 4:
                {
                    Function0 onRefresh = (Function0) this.firstSlot;
                    Modifier boxModifier = (Modifier) this.modifier;
                    PullToRefreshState pullToRefreshState = (PullToRefreshState) this.secondSlot;
                    d2.g_2 contentAlignment = (d2.g_2) this.thirdSlot;
                    Function3 indicator = (Function3) this.fourthSlot;
                    Function3 content = (Function3) this.fifthSlot;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = o1.p_2.p(this.changedBits | 1);
                    // enabled leads the PullToRefreshBox call, ahead of the refresh callback.
                    PullToRefreshKt.PullToRefreshBox(enabled, onRefresh, boxModifier, pullToRefreshState, contentAlignment, indicator, content, composer, changed, defaultBits);
                    break;
                }
            default:
                {
                    String str = (String) this.secondSlot;
                    Function0 function0 = (Function0) this.thirdSlot;
                    Modifier buttonModifier = (Modifier) this.modifier;
                    Shape shape = (Shape) this.fourthSlot;
                    PaddingValues contentPadding = (PaddingValues) this.fifthSlot;
                    Function2 function2 = (Function2) this.firstSlot;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = o1.p_2.p(this.changedBits | 1);
                    // The Function2 read from firstSlot is passed seventh, after the padding, so
                    // the field order and the argument order differ.
                    FocusTvButtonsKt.FocusTvButton(str, function0, buttonModifier, enabled, shape, contentPadding, function2, composer, changed, defaultBits);
                    break;
                }
        }
        // All branches break to here and share one Unit result.
        return Unit.INSTANCE;
    }
}
