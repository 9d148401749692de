/*
 * Stores the arguments for one composable call and replays them when invoked with a composer and
 * changed flags. Each constructor fixes or receives a variant and puts its arguments into the
 * shared title, content and extra fields. Invoke casts those fields back to the types that
 * variant's target expects. The targets are: 0 a startup loading screen, 1 an icon button, 2 an
 * icon action button, 3 a label, 4 a dismissible navigation drawer, and 5 and above a slider
 * track, which takes a SliderValue in 5 and a SwitchState otherwise. A field written with the
 * wrong type for its variant fails at the cast in invoke.
 */
package app.ui.callbacks;

import androidx.compose.material.IconButtonKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SliderDefaults;

import base.ComposableContentHolder;
import base.Unit;

import com.zalvatia.focustv.ui.components.StartupLoadingScreenKt;

import functions.ContentSlot;
import functions.Function0;
import functions.Function2;

import app.pagination.MatchCache;

import java.util.List;

import material.NavigationDrawerState;
import app.ui2.SliderState;
import app.ui2.SliderValue;
import material.SwitchState;

import modifiers.Modifier;

import runtime.Composer;
import runtime.ComposerUtils;

import vectors.ImageVector;

public final class ComponentLambda implements Function2 {
    public final int variant;
    /**
     * Holds different types by variant: a String in 0 and 2, a MatchCache in 1, a ContentSlot in
     * 3, a Function2 in 4, and a SliderDefaults in 5 and above.
     */
    public final Object title;
    /**
     * The click or action function in variants 0 to 2; in 3 and above it holds the second argument
     * of the target, as cast in invoke.
     */
    public final Object content;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * Changed bits captured at construction. Most variants pass them on with the lowest bit set;
     * variant 2 passes them unchanged.
     */
    public final int changedFlags;
    public final int changedFlagsRepeat;
    /**
     * Holds the third type-specific argument, such as the item list, icon content, image vector or
     * SliderState.
     */
    public final Object extra;

    /**
     * Used for the slider track variants. The defaults object goes into title, the value or switch
     * state into content and the SliderState into extra, which matches the casts in cases 5 and
     * default.
     */
    public ComponentLambda(SliderDefaults defaults, Object state, Modifier modifier, SliderState sliderState, boolean enabled, int changedFlags, int changedFlagsRepeat, int variant) {
        this.variant = variant;
        this.title = defaults;
        this.content = state;
        this.modifier = modifier;
        this.extra = sliderState;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlagsRepeat = changedFlagsRepeat;
    }

    @Override // functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object content = this.content;
        Object title = this.title;
        int changedFlags = this.changedFlags;
        switch (this.variant) {
            case 0: {
                Function0 onAction = (Function0) content;
                List list = (List) extra;
                ((Integer) changed).intValue();
                // The captured flags are ORed with 1 and passed through updateChangedFlags before
                // the call; the repeat flags are passed as they are.
                StartupLoadingScreenKt.StartupLoadingScreen(this.modifier, this.enabled, (String) title, onAction, list, (Composer) composer, ComposerUtils.updateChangedFlags(changedFlags | 1), this.changedFlagsRepeat);
                return unit;
            }
            case 1: {
                Function0 onClick = (Function0) content;
                MatchCache matchCache = (MatchCache) title;
                Function2 iconContent = (Function2) extra;
                ((Integer) changed).intValue();
                IconButtonKt.IconButton(onClick, this.modifier, this.enabled, matchCache, iconContent, (Composer) composer, ComposerUtils.updateChangedFlags(changedFlags | 1), this.changedFlagsRepeat);
                return unit;
            }
            case 2: {
                Function0 onClick = (Function0) content;
                ImageVector imageVector = (ImageVector) extra;
                String description = (String) title;
                ((Integer) changed).getClass();
                // Unlike the other cases, this one passes the captured changedFlags directly,
                // without the OR or updateChangedFlags.
                DatePickerKt.IconActionButton(onClick, imageVector, description, this.modifier, this.enabled, (Composer) composer, this.changedFlags, this.changedFlagsRepeat);
                return unit;
            }
            case 3: {
                ContentSlot contentSlot = (ContentSlot) title;
                MatchCache matchCache = (MatchCache) content;
                Function2 labelContent = (Function2) extra;
                ((Integer) changed).intValue();
                LabelKt.Label(contentSlot, this.modifier, matchCache, this.enabled, labelContent, (Composer) composer, ComposerUtils.updateChangedFlags(changedFlags | 1), this.changedFlagsRepeat);
                return unit;
            }
            case 4: {
                Function2 drawerContent = (Function2) title;
                NavigationDrawerState drawerState = (NavigationDrawerState) content;
                Function2 mainContent = (Function2) extra;
                ((Integer) changed).intValue();
                NavigationDrawerKt.DismissibleNavigationDrawer(drawerContent, this.modifier, drawerState, this.enabled, mainContent, (Composer) composer, ComposerUtils.updateChangedFlags(changedFlags | 1), this.changedFlagsRepeat);
                return unit;
            }
            case 5: {
                SliderDefaults sliderDefaults = (SliderDefaults) title;
                SliderValue sliderValue = (SliderValue) content;
                SliderState sliderState = (SliderState) extra;
                ((Integer) changed).intValue();
                SliderDefaults instance = SliderDefaults.INSTANCE;
                // The call goes through the captured defaults object, not through the INSTANCE
                // read just above.
                sliderDefaults.Track(sliderValue, this.modifier, sliderState, this.enabled, (Composer) composer, ComposerUtils.updateChangedFlags(changedFlags | 1), this.changedFlagsRepeat);
                return unit;
            }
            default: {
                SliderDefaults sliderDefaults = (SliderDefaults) title;
                SwitchState switchState = (SwitchState) content;
                SliderState sliderState = (SliderState) extra;
                ((Integer) changed).intValue();
                SliderDefaults instance = SliderDefaults.INSTANCE;
                sliderDefaults.Track(switchState, this.modifier, sliderState, this.enabled, (Composer) composer, ComposerUtils.updateChangedFlags(changedFlags | 1), this.changedFlagsRepeat);
                return unit;
            }
        }
    }

    /**
     * Variant 0: the String title, action, list and layout arguments match the
     * StartupLoadingScreen call in invoke.
     */
    public ComponentLambda(Modifier modifier, boolean enabled, String title, Function0 content, List list, int changedFlags, int changedFlagsRepeat) {
        this.variant = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.content = content;
        this.extra = list;
        this.changedFlags = changedFlags;
        this.changedFlagsRepeat = changedFlagsRepeat;
    }

    /**
     * Variant 1: the MatchCache is kept in title and the icon content in extra.
     */
    public ComponentLambda(Function0 content, Modifier modifier, boolean enabled, MatchCache matchCache, Function2 extra, int changedFlags, int changedFlagsRepeat) {
        this.variant = 1;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = matchCache;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.changedFlagsRepeat = changedFlagsRepeat;
    }

    /**
     * Variant 2: the image vector goes into extra and the description text into title.
     */
    public ComponentLambda(Function0 content, ImageVector imageVector, String title, Modifier modifier, boolean enabled, int changedFlags, int changedFlagsRepeat) {
        this.variant = 2;
        this.content = content;
        this.extra = imageVector;
        this.title = title;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlagsRepeat = changedFlagsRepeat;
    }

    /**
     * The caller supplies the variant, so holder must suit it: invoke casts title to a ContentSlot
     * for variant 3 and to a Function2 for variant 4.
     */
    public ComponentLambda(ComposableContentHolder holder, Modifier modifier, Object content, boolean enabled, Function2 extra, int changedFlags, int changedFlagsRepeat, int variant) {
        this.variant = variant;
        this.title = holder;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.changedFlagsRepeat = changedFlagsRepeat;
    }
}
