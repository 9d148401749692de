/*
 * Packs many different two-argument composable calls into one class: caseIndex picks which
 * function j calls, target and callback carry the two values that call needs, and $$changed
 * carries an int flag word fixed at construction. A caller builds an instance with a matching
 * caseIndex and argument types, and j is later invoked with a composer and an Integer. Most
 * branches set bit 0 of $$changed and convert it with o1.p_2.p, a few pass it raw, and branches 11
 * and 12 return their callee's result instead of sd.a0_2.a. A caseIndex that does not match the
 * stored objects fails with ClassCastException only when j runs.
 */
package app.ui.callbacks;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.runtime.ComposerImpl;

import com.zalvatia.focustv.data.EpgRepository;
import com.zalvatia.focustv.data.model.Channel;
import com.zalvatia.focustv.ui.components.NativeGameFinderContentKt;
import com.zalvatia.focustv.ui.components.SignupDialogKt;
import com.zalvatia.focustv.ui.screens.GameFinderScreenKt;
import com.zalvatia.focustv.ui.screens.MainScreenKt;
import com.zalvatia.focustv.ui.screens.SportsSitesScreenKt;
import com.zalvatia.focustv.ui.screens.VideoPlayerScreenKt;

import app.ui.multiview.HighlightClip;
import app.player.Offer;
import app.sports.MainViewModel;
import app.sports3.SiteMatch;
import app.sports3.SiteStreamKey;

import app.ui.h7_2;
import app.ui.o8_2;

import fe.f_2;

import app.ui2.al;
import app.ui2.ha_2;
import app.ui2.j6_2;
import app.ui2.jb_2;
import app.ui2.mb_2;
import app.ui2.pk;
import app.ui2.q9_2;
import app.ui2.qf;
import app.ui2.tf_2;

/**
 * Implements fe.e_2 through its two-argument j; all fields are final and set once, so repeated
 * invocations of j reuse the same captured values.
 */
public final class ComposableLambda implements fe.e_2 {
    /**
     * Flag word for the callee; because it never changes, every invocation sends the same value,
     * either raw or with bit 0 set, depending on the branch.
     */
    public final int $$changed;
    /**
     * Selects the branch in j: 0 through 28 each have their own branch, and any other value,
     * including 29 and negatives, falls to the default branch that calls mb_2.Decoration.
     */
    public final int caseIndex;

    /**
     * Second captured argument, whose runtime type depends on caseIndex: fe.a_2 in case 0,
     * EpgRepository in case 8, j1.j0_2 in cases 13 and 14. In case 12 it is passed on as an
     * untyped Object.
     */
    public final Object callback;
    /**
     * First captured argument, usually the receiver or first parameter of the called function;
     * case 11 is the exception, where it holds the Channel passed as the second argument.
     */
    public final Object target;

    /**
     * General constructor taking the flag word second; it stores the same four fields as the next
     * constructor, which differs only in parameter order.
     */
    public ComposableLambda(Object target, int changed, Object callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.$$changed = changed;
        this.callback = callback;
    }

    /**
     * Same as the constructor above, but with callback second and the flag word third.
     */
    public ComposableLambda(Object target, Object callback, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.callback = callback;
        this.$$changed = changed;
    }

    /**
     * Fixes caseIndex to 11 and stores the action in callback and the channel in target, matching
     * the casts done in branch 11 of j.
     */
    public ComposableLambda(fe.a_2 action, Channel channel, int changed) {
        this.caseIndex = 11;
        this.callback = action;
        this.target = channel;
        this.$$changed = changed;
    }

    /**
     * p1 must be the composer and p2 an Integer. Every branch casts p2 to Integer and unboxes it
     * or calls getClass on it, so a null p2 throws NullPointerException and a non-Integer throws
     * ClassCastException before any composable runs. Most branches then ignore that integer and
     * use the captured $$changed instead.
     */
    @Override
    public final Object j(Object p1, Object p2) {
        switch (caseIndex) {
            case 0: {
                HighlightClip highlightClip = (HighlightClip) this.target;
                fe.a_2 action = (fe.a_2) this.callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).getClass();
                // Passes the captured $$changed as is, without setting bit 0 or going through
                // o1.p_2.p; branches 9, 25 and 27 do the same.
                NativeGameFinderContentKt.highlightClipCard(highlightClip, action, composer, this.$$changed);
                return sd.a0_2.a;
            }
            case 1: {
                f_2 contentSlot = (f_2) target;
                fe.a_2 action = (fe.a_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                // Sets bit 0 of the captured flags before converting them with o1.p_2.p; for
                // example, a captured value of 6 becomes 7 before the call.
                SignupDialogKt.SignupDialog(contentSlot, action, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 2: {
                h7_2 textFieldDecorator = (h7_2) target;
                fe.e_2 content = (fe.e_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                textFieldDecorator.Decoration(content, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 3: {
                o8_2 textFieldDecoratorImpl = (o8_2) target;
                fe.e_2 content = (fe.e_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                textFieldDecoratorImpl.Decoration(content, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            // Runs the same call as branch 3; likewise branch 5 repeats branch 2, and the default
            // branch repeats branch 26.
            case 4: {
                o8_2 textFieldDecoratorImpl = (o8_2) target;
                fe.e_2 content = (fe.e_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                textFieldDecoratorImpl.Decoration(content, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 5: {
                h7_2 textFieldDecorator = (h7_2) target;
                fe.e_2 content = (fe.e_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                textFieldDecorator.Decoration(content, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 6: {
                e0.o1_2 slotHolder = (e0.o1_2) target;
                e0.k1_2 slotContent = (e0.k1_2) this.callback;
                o1.l composer = (o1.l) p1;
                int intValue = (Integer) p2;
                // Unlike most branches, this one uses the incoming integer, and its low two bits
                // decide whether to run. For 2, (2 & 3) == 2, so shouldExecute is false and
                // dirtyBit is 0; for 3, shouldExecute is true and dirtyBit is 1.
                boolean shouldExecute = (intValue & 3) != 2;
                int dirtyBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The slot content is called only when composerImpl.c0 returns true for these two
                // values; otherwise f0 is called and slotHolder.l.h is skipped for this
                // invocation.
                if (composerImpl.c0(dirtyBit, shouldExecute)) {
                    // Here $$changed is the first argument to slotHolder.l.h, and a literal 0
                    // takes the trailing position.
                    slotHolder.l.h(this.$$changed, slotContent, composerImpl, 0);
                } else {
                    composerImpl.f0();
                }
                return sd.a0_2.a;
            }
            case 7: {
                Offer offer = (Offer) target;
                fe.a_2 action = (fe.a_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                GameFinderScreenKt.GameOfferChannelCard(offer, action, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 8: {
                MainViewModel mainViewModel = (MainViewModel) target;
                EpgRepository epgRepository = (EpgRepository) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                MainScreenKt.MainScreen(mainViewModel, epgRepository, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 9: {
                SiteStreamKey siteStreamKey = (SiteStreamKey) target;
                fe.a_2 action = (fe.a_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).getClass();
                SportsSitesScreenKt.showStreamFeedChip(siteStreamKey, action, composer, this.$$changed);
                return sd.a0_2.a;
            }
            case 10: {
                SiteMatch siteMatch = (SiteMatch) target;
                fe.c_2 onSelect = (fe.c_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                SportsSitesScreenKt.SiteMatchCard(siteMatch, onSelect, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 11: {
                fe.a_2 action = (fe.a_2) callback;
                Channel channel = (Channel) target;
                o1.l composer = (o1.l) p1;
                int intValue = (Integer) p2;
                // Returns the callee's result directly and passes both the captured $$changed and
                // the incoming integer, so this branch's return value is whatever
                // videoPlayerContent returns.
                return VideoPlayerScreenKt.videoPlayerContent(action, channel, this.$$changed, composer, intValue);
            }
            case 12: {
                LazyLayoutItemProvider lazyLayoutItemProvider = (LazyLayoutItemProvider) target;
                o1.l composer = (o1.l) p1;
                int intValue = (Integer) p2;
                // Like branch 11, this branch forwards the callee's return value and the incoming
                // integer. callback is handed over without a cast, so any object type is accepted
                // here.
                return LazyLayoutItemContentFactoryKt.b(lazyLayoutItemProvider, this.$$changed, this.callback, composer, intValue);
            }
            case 13: {
                ClickableAppBarItem clickableAppBarItem = (ClickableAppBarItem) target;
                j1.j0_2 menuScope = (j1.j0_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                clickableAppBarItem.MenuContent(menuScope, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 14: {
                CustomAppBarItem customAppBarItem = (CustomAppBarItem) target;
                j1.j0_2 menuScope = (j1.j0_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                customAppBarItem.MenuContent(menuScope, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 15: {
                DatePickerColors datePickerColors = (DatePickerColors) target;
                l1.b0_2 weekDayLabels = (l1.b0_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                DatePickerKt.WeekDays(datePickerColors, weekDayLabels, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            // Branches 16 through 23 each call one method on a Default…Override target, passing
            // callback as its single properties argument together with the converted flags.
            case 16: {
                DefaultBasicAlertDialogOverride defaultBasicAlertDialogOverride = (DefaultBasicAlertDialogOverride) target;
                j1.p0_2 alertDialogProperties = (j1.p0_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                defaultBasicAlertDialogOverride.BasicAlertDialog(alertDialogProperties, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 17: {
                DefaultModalWideNavigationRailOverride defaultModalWideNavigationRailOverride = (DefaultModalWideNavigationRailOverride) target;
                q9_2 modalRailProperties = (q9_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                defaultModalWideNavigationRailOverride.ModalWideNavigationRail(modalRailProperties, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 18: {
                DefaultNavigationBarOverride defaultNavigationBarOverride = (DefaultNavigationBarOverride) target;
                ha_2 navigationBarProperties = (ha_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                defaultNavigationBarOverride.NavigationBar(navigationBarProperties, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 19: {
                DefaultNavigationRailOverride defaultNavigationRailOverride = (DefaultNavigationRailOverride) target;
                jb_2 navigationRailProperties = (jb_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                defaultNavigationRailOverride.NavigationRail(navigationRailProperties, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 20: {
                DefaultShortNavigationBarOverride defaultShortNavigationBarOverride = (DefaultShortNavigationBarOverride) target;
                qf shortNavigationBarProperties = (qf) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                defaultShortNavigationBarOverride.ShortNavigationBar(shortNavigationBarProperties, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 21: {
                DefaultSingleRowTopAppBarOverride defaultSingleRowTopAppBarOverride = (DefaultSingleRowTopAppBarOverride) target;
                tf_2 singleRowTopAppBarProperties = (tf_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                defaultSingleRowTopAppBarOverride.SingleRowTopAppBar(singleRowTopAppBarProperties, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 22: {
                DefaultTwoRowsTopAppBarOverride defaultTwoRowsTopAppBarOverride = (DefaultTwoRowsTopAppBarOverride) target;
                pk twoRowsTopAppBarProperties = (pk) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                defaultTwoRowsTopAppBarOverride.TwoRowsTopAppBar(twoRowsTopAppBarProperties, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 23: {
                DefaultWideNavigationRailOverride defaultWideNavigationRailOverride = (DefaultWideNavigationRailOverride) target;
                al layoutParams = (al) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                defaultWideNavigationRailOverride.WideNavigationRail(layoutParams, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 24: {
                j6_2 drawerPredictiveBackState = (j6_2) target;
                f_2 contentSlot = (f_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                NavigationDrawerKt.DrawerPredictiveBackHandler(drawerPredictiveBackState, contentSlot, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 25: {
                c0.l mutableInteractionSource = (c0.l) target;
                k2.v0_2 brushFactory = (k2.v0_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).getClass();
                NavigationItemKt.b(mutableInteractionSource, brushFactory, composer, this.$$changed);
                return sd.a0_2.a;
            }
            case 26: {
                mb_2 decorationHolder = (mb_2) target;
                fe.e_2 content = (fe.e_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                decorationHolder.Decoration(content, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            case 27: {
                c0.l mutableInteractionSource = (c0.l) target;
                fe.a_2 action = (fe.a_2) this.callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).getClass();
                SearchBarKt.b(mutableInteractionSource, action, composer, this.$$changed);
                return sd.a0_2.a;
            }
            case 28: {
                e0.b0_2 sheetHandle = (e0.b0_2) target;
                fe.e_2 content = (fe.e_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                SheetDefaultsKt.DragHandleWithTooltip(sheetHandle, content, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
            // Reached for any caseIndex not listed above, including 29 and any out-of-range value.
            // A mistyped index lands here and fails only if target is not an mb_2.
            default: {
                mb_2 decorationHolder2 = (mb_2) target;
                fe.e_2 content = (fe.e_2) callback;
                o1.l composer = (o1.l) p1;
                ((Integer) p2).intValue();
                decorationHolder2.Decoration(content, composer, o1.p_2.p(this.$$changed | 1));
                return sd.a0_2.a;
            }
        }
    }
}
