/*
 * Replays one of two WelcomeTourDialogKt composables with the same eight captured arguments: kind
 * 0 calls renderDialogSurface, and every other kind calls renderDialogLayout. The Composer comes
 * from the caller and p1 is passed straight through as the last argument. Unlike ComposableBlock
 * and SettingsDialogBlock, no mask is stored here.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.zalvatia.focustv.ui.components.TourStep;

import com.zalvatia.focustv.ui.components.WelcomeTourDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelcomeTourBlock implements Function2<Composer, Integer, Object> {
    @Override public Object invoke(Composer composer, Integer p1) {
        switch (kind) { case 0: return invoke_labels0(composer, p1);
        default: return invoke_labels1(composer, p1);
    } }
    
    /**
     * primary and secondary take the constructor's first two callbacks, which reach both renderers
     * as their first two arguments.
     */
    final public Function0 primary;
    final public Function0 secondary;
    final public TourStep config;
    /**
     * The MutableIntState object is handed on, not its current int.
     */
    final public androidx.compose.runtime.MutableIntState state;
    final public List pages;
    final public Function0 onSkip;
    final public Function0 onFinish;
    final public Function0 onDismiss;
    final public int kind;
    
    /**
     * Parameters are stored in order; kind picks the renderer.
     */
    public WelcomeTourBlock(Function0 welcomeTourDialogKtrenderDialogSurfaceonnext,
            Function0 welcomeTourDialogKtrenderDialogSurfaceonback,
             TourStep welcomeTourDialogKtrenderDialogSurfaceconfig,
             androidx.compose.runtime.MutableIntState welcomeTourDialogKtrenderDialogSurfacestate,
             List welcomeTourDialogKtrenderDialogSurfacepages,
             Function0 welcomeTourDialogKtrenderDialogSurfaceonskip,
             Function0 welcomeTourDialogKtrenderDialogSurfaceonfinish,
             Function0 welcomeTourDialogKtrenderDialogSurfaceondismiss,  int kind) { this.primary=welcomeTourDialogKtrenderDialogSurfaceonnext;this.secondary=welcomeTourDialogKtrenderDialogSurfaceonback;this.config=welcomeTourDialogKtrenderDialogSurfaceconfig;this.state=welcomeTourDialogKtrenderDialogSurfacestate;this.pages=welcomeTourDialogKtrenderDialogSurfacepages;this.onSkip=welcomeTourDialogKtrenderDialogSurfaceonskip;this.onFinish=welcomeTourDialogKtrenderDialogSurfaceonfinish;this.onDismiss=welcomeTourDialogKtrenderDialogSurfaceondismiss;this.kind=kind; }
    
    /**
     * p1 goes to renderDialogSurface unchanged, without updateChangedFlags.
     */
    Object invoke_labels0(Composer composer, Integer p1){
        WelcomeTourDialogKt.renderDialogSurface(
                (Function0) primary, (Function0) secondary, config, state,
                pages, onSkip, onFinish, onDismiss, composer, p1);
        return kotlin.Unit.INSTANCE;
    }
    /**
     * Same arguments in the same order as kind 0; only the target differs.
     */
    Object invoke_labels1(Composer composer, Integer p1){
        WelcomeTourDialogKt.renderDialogLayout(
                (Function0) primary, (Function0) secondary, config, state,
                pages, onSkip, onFinish, onDismiss, composer, p1);
        return kotlin.Unit.INSTANCE;
    }
}
