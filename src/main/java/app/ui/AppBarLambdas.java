/*
 * Runs one of eight Compose lambda bodies from a single invoke, chosen by the archetype int and
 * fed by one captured target object. Cases 0, 2 and 4 take a Modifier as obj and return a new
 * Modifier. Cases 0 and 2 build an animated height plus a graphics layer for app bar and toolbar
 * items, and case 4 builds animated scale and alpha from a Boolean Transition. Cases 1 and 3 wrap
 * clickable or toggleable app bar item content in a PlainTooltip. Case 5 renders a text context
 * menu and case 6 a Drawable, and the default draws a RemoteAction's icon; these three take a
 * packed Color2 as obj. Cases 1, 3, 5, 6 and the default return Unit.
 */
package app.ui;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.MotionSchemeKt;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import animation.AnimationDefaults;
import animation.AnimationSpecHolder;
import animation.Easing;
import animation.EasingDefaults;
import animation.SpringSpec;
import base.Unit;
import content.TextMenuHolder;
import drawables.DrawableContent;
import functions.ContentSlot;
import functions.Function1;
import app.graphics.Color;
import app.graphics.Color2;
import material.ClickableItemContent;
import material.ToggleableItemContent;
import material.ToolbarItemSize;
import material.TooltipText;
import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.MutableState;
import runtime.State;
import shared.GraphicsLambda;
import spacing.PaddingModifiers;
import spacing.SizeModifiers;
import tokens.MotionSchemeKey;
import ui.AlignmentCompanion;
import ui.Modifier;
import units.Dp;

/**
 * Implements the three-argument ContentSlot; archetype and target are final, so one instance keeps
 * the same body and the same captured object for its whole life.
 */
public final class AppBarLambdas implements ContentSlot {

    /**
     * Every case casts this to its own type: AppBarItemSize, ClickableAppBarItem, ToolbarItemSize,
     * ToggleableAppBarItem, Transition, TextMenuHolder, Drawable, then RemoteAction for the
     * default. A target that does not match archetype fails with ClassCastException on invoke, not
     * at construction.
     */
    public final Object target;

    // selects which of the lambda bodies below runs
    public final int archetype;

    /**
     * Archetype comes first and target second; nothing here checks that the target's type fits the
     * archetype.
     */
    public AppBarLambdas(int archetype, Object target) {
        this.archetype=archetype;
        this.target=target;
    }

    /**
     * Values 0 to 6 pick the numbered cases, and every other value, negatives included, runs the
     * default RemoteAction body.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.archetype) {

            // obj is the Modifier being extended, and the result is that extended Modifier rather
            // than Unit.
            case 0: {
                Modifier receiver = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.n0(-398757863);
                AppBarItemSize appBarItemSize = (AppBarItemSize) this.target;
                float endValue = appBarItemSize.endValue;
                Easing easing = EasingDefaults.standard;
                // endValue and startValue get separate animations with the same spec (duration
                // argument 250, delay 0, standard easing), so both move together; endValue's
                // animation sets the height, and startValue's feeds the graphics layer lambda.
                State state = AnimateAsStateKt.animateDpAsState_AjpBEmI(endValue, AnimationDefaults.durationSpec(250, 0, easing, 2), null, null, composerImpl, 0, 12);
                State state2 = AnimateAsStateKt.animateDpAsState_AjpBEmI(appBarItemSize.startValue, AnimationDefaults.durationSpec(250, 0, easing, 2), null, null, composerImpl, 0, 12);
                // Sizing wraps the receiver first, the graphics layer wraps that, and the animated
                // height is applied outermost.
                Modifier sized = SizeModifiers.wrapContent(SizeModifiers.fill(receiver, 1.0f), AlignmentCompanion.Vertical, 2);

                // A new GraphicsLambda of kind 5 over state2 is built only when changed is true
                // for state2 or the value from X equals ComposerCompanion.Empty. Otherwise the
                // object from X is cast to Function1 and used as the layer lambda.
                boolean changed = composerImpl.i(state2);
                Object remembered = composerImpl.X();
                if (changed || remembered == ComposerCompanion.Empty) {
                    GraphicsLambda typedContent = new GraphicsLambda(5, state2);
                    composerImpl.y0(typedContent);
                    remembered = typedContent;
                }

                // state.getValue() must hold a Dp; its value is the current animated endValue and
                // becomes the height.
                Modifier height = SizeModifiers.height (PaddingModifiers.graphicsLayer

                                (
                                        sized,
                                        (Function1) remembered
                                ),
                        ((Dp) state
                                .getValue())
                                .value
                );
                composerImpl.u(false);
                return height;
            }


            // Wraps ClickableAppBarItem content in a PlainTooltip. When bits 2 and 4 of obj3 are
            // both clear, bit 4 is added if the check returns true and bit 2 if it returns false.
            // The check is i(receiver), or k(receiver) when bit 8 is set.
            case 1: {
                TooltipText receiver = (TooltipText) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? ((ComposerImpl) composer).i(receiver) : ((ComposerImpl) composer).k(receiver)) ? 4 : 2;
                }
                // changed is false only when bits 16 and 2 are set and bit 1 is clear. For
                // example, obj3 = 16 with a false check gives 18, and 18 & 19 = 18, so changed is
                // false; obj3 = 0 with a false check gives 2, so changed is true.
                boolean changed = (intValue & 19) != 18;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                if (composerImpl2.c0(intValue & 1, changed)) {
                    // Only bits 2, 4 and 8 of intValue (mask 14) are passed on, ORed with a fixed
                    // constant. The content lambda wraps the target as ClickableItemContent kind
                    // 0.
                    TooltipKt.PlainTooltip_gv3ox5I(receiver, null, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f, ComposableLambdaKt.rememberComposableLambda(837175745, true, new ClickableItemContent((ClickableAppBarItem) this.target, 0), composerImpl2, 54), composerImpl2, (intValue & 14) | 805306368, 255);
                } else {
                    composerImpl2.f0();
                }
                return Unit.INSTANCE;
            }

            // Same steps as case 0, but for a ToolbarItemSize target. Both animations use the
            // DefaultSpatial motion scheme spec, and the layer uses GraphicsLambda kind 10 in
            // place of kind 5. A change to one of these two cases usually needs mirroring in the
            // other.
            case 2: {
                Modifier receiver = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.n0(-1541271084);
                ToolbarItemSize toolbarItemSize = (ToolbarItemSize) this.target;
                float endValue = toolbarItemSize.endValue;
                MotionSchemeKey motionSchemeKey = MotionSchemeKey.DefaultSpatial;
                State state = AnimateAsStateKt.animateDpAsState_AjpBEmI(endValue, MotionSchemeKt.value(motionSchemeKey, composerImpl, 6), null, null, composerImpl, 0, 12);

                State state2 = AnimateAsStateKt.animateDpAsState_AjpBEmI(toolbarItemSize.startValue, MotionSchemeKt.value(motionSchemeKey, composerImpl, 6), null, null, composerImpl, 0, 12);
                Modifier sized = SizeModifiers.wrapContent(SizeModifiers.fill(receiver, 1.0f), AlignmentCompanion.Vertical, 2);

                boolean changed = composerImpl.i(state2);
                Object remembered = composerImpl.X();
                if (changed || remembered == ComposerCompanion.Empty) {
                    GraphicsLambda typedContent = new GraphicsLambda(10, state2);
                    composerImpl.y0(typedContent);
                    remembered = typedContent;
                }

                Modifier height = SizeModifiers.height(PaddingModifiers.graphicsLayer

                        (

                        sized,
                        (Function1) remembered

                ), ((Dp) state.getValue()).value
                );
                composerImpl.u(false);
                return height;
            }

            // Mirror of case 1 for a ToggleableAppBarItem target, with the same bit rules on obj3.
            // It differs only in the lambda key and in using ToggleableItemContent.
            case 3: {

                TooltipText receiver = (TooltipText) obj;
                Composer composer = (Composer) obj2;

                int intValue = ((Number) obj3).intValue();

                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? ((ComposerImpl) composer).i(receiver) : ((ComposerImpl) composer).k(receiver)) ? 4 : 2;
                }

                boolean changed = (intValue & 19) != 18;

                ComposerImpl composerImpl2 = (ComposerImpl) composer;

                if (composerImpl2.c0(intValue & 1, changed)) {

                    TooltipKt.PlainTooltip_gv3ox5I

                            (receiver,

                            null,

                            null,

                            0.0f,

                            null,

                            0L,

                            0L,

                            0.0f,

                            0.0f, ComposableLambdaKt.rememberComposableLambda

                                    (

                                    2059984663,

                                    true,

                                    new ToggleableItemContent


                                            ((ToggleableAppBarItem) target, 0)

                                    , composerImpl2, 54), composerImpl2, (intValue & 14) | 805306368, 255);

                } else {
                    composerImpl2.f0();
                }

                return Unit.INSTANCE;
            }

            // Builds a tooltip layer from a Transition over Boolean states. Scale uses the
            // FastSpatial spec, alpha uses the FastEffects spec, and floatSpring is passed
            // alongside both.
            case 4: {
                Modifier receiver = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.n0(-1498516085);

                AnimationSpecHolder animationSpecHolder = MotionSchemeKt.value(MotionSchemeKey.FastSpatial, composerImpl, 6);
                AnimationSpecHolder animationSpecHolder2 = MotionSchemeKt.value(MotionSchemeKey.FastEffects, composerImpl, 6);

                Transition transition = (Transition) this.target;
                SpringSpec floatSpring = AnimationDefaults.floatSpring;

                Object currentState = transition.b();
                MutableState current = transition.d;
                // transition.b() must hold a Boolean: true gives a start scale of 1.0 and false
                // gives 0.8. The Boolean in field d sets the target scale by the same rule.
                boolean value = (Boolean) currentState;

                composerImpl.n0(-1553362193);
                float full = 1.0f;
                float currentScale = value ? 1.0f : 0.8f;

                composerImpl.u(false);

                Float currentScaleValue = currentScale;

                boolean value2 = (Boolean) current.getValue();
                composerImpl.n0(-1553362193);

                float targetScale = value2 ? 1.0f : 0.8f;
                composerImpl.u(false);

                Float targetScaleValue = targetScale;

                transition.e();
                composerImpl.n0(386845748);

                composerImpl.u(false);

                // Example: b() is false and d holds true, so scale animates from 0.8 to 1.0 and
                // alpha, below, from 0.0 to 1.0; each animation carries its own label string.
                State createTransitionAnimation = TransitionKt.createTransitionAnimation(transition, currentScaleValue, targetScaleValue, animationSpecHolder, floatSpring, "tooltip transition: scaling", composerImpl, 196608);

                boolean value3 = (Boolean) transition.b();

                composerImpl.n0(2073045083);
                float currentAlpha = value3 ? 1.0f : 0.0f;

                composerImpl.u(false);

                Float currentAlphaValue = currentAlpha;
                boolean value4 = (Boolean) current.getValue();
                composerImpl.n0(2073045083);
                // Same rule as the start alpha: true gives 1.0 and false gives 0.0.
                float targetAlpha = !value4 ? 0.0f : full;

                composerImpl.u(false);

                Float targetAlphaValue = targetAlpha;
                transition.e();
                composerImpl.n0(-281714272);
                composerImpl.u(false);

                State createTransitionAnimation2 = TransitionKt.createTransitionAnimation(transition, currentAlphaValue, targetAlphaValue, animationSpecHolder2, floatSpring, "tooltip transition: alpha", composerImpl, 196608);

                // The scale animation's value fills both arguments before the alpha, so those two
                // positions always get the same scale.
                Modifier layer = Color.layerModifier(receiver, ((Number) createTransitionAnimation.getValue()).floatValue(), ((Number) createTransitionAnimation.getValue()).floatValue(), ((Number) createTransitionAnimation2.getValue()).floatValue(), 0.0f, null, 131064);
                composerImpl.u(false);

                return layer;
            }

            // Renders the menu held by the TextMenuHolder target with packed colour j. Bit 4 or 2
            // is added from h(j) only when bits 2 and 4 of obj3 are clear.
            case 5: {
                long j = ((Color2) obj).packedValue;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                int i = intValue & 6;
                if (i == 0) {
                    intValue |= ((ComposerImpl) composer).h(j) ? 4 : 2;
                }
                boolean changed = (intValue & 19) != 18;
                int skipFlag = intValue & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer;

                if (composerImpl2.c0(skipFlag, changed)) {
                    // (intValue << 3) & 112 moves bits 2, 4 and 8 up to 16, 32 and 64 and drops
                    // all other bits; for example, intValue 4 gives 32.
                    DefaultTextContextMenuDropdownProvider_androidKt.g(((TextMenuHolder) this.target).menu, j, composerImpl2, (intValue << 3) & 112);
                } else {
                    composerImpl2.f0();
                }
                return Unit.INSTANCE;
            }

            // Draws the Drawable target. changed is false only when bit 16 is set and bit 1 is
            // clear; for example, 16 gives false, while 0 or 17 give true.
            case 6: {

                long j = ((Color2) obj).packedValue;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                boolean changed = (intValue & 17) != 16;

                int skipFlag = intValue & 1;

                ComposerImpl composerImpl2 = (ComposerImpl) composer;

                if (composerImpl2.c0(skipFlag, changed)) {

                    DrawableContent.instance.render

                            ((Drawable) target, composerImpl2, 48);

                } else {
                    composerImpl2.f0();
                }

                return Unit.INSTANCE;
            }

            // Same bit rule as case 6, but it draws the Icon of the RemoteAction target through
            // renderIcon. getIcon is called on each pass that takes the render branch.
            default: {
                long j = ((Color2) obj).packedValue;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                boolean changed = (intValue & 17) != 16;

                int skipFlag = intValue & 1;

                ComposerImpl composerImpl2 = (ComposerImpl) composer;

                if (composerImpl2.c0(skipFlag, changed)) {

                    Icon icon = ((RemoteAction) this.target).getIcon();

                    DrawableContent.instance.renderIcon

                            (icon,

                            composerImpl2, 48);

                } else {
                    composerImpl2.f0();
                }

                return Unit.INSTANCE;
            }

        }
    }
}
