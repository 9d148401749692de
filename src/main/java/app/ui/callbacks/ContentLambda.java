/*
 * Forwards a composer call to one of six composable bodies chosen by mode. Mode 0 draws
 * LoginButtonKt.LoginButton, 1 to 3 call LazyLayoutItemProvider.Item, 4 calls
 * PagerLazyLayoutItemProvider.Item, and 5 or above draws ShimmerKt.ShimmerBox. The same slots
 * change meaning by mode. For the button and the shimmer, number holds the caller's changed flags
 * and flags holds the default mask. For item providers, number is the item index, value the key
 * and flags the changed flags. invoke always returns Unit.INSTANCE.
 */
package app.ui.callbacks;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.zalvatia.focustv.core.design.components.ShimmerKt;
import com.zalvatia.focustv.ui.components.LoginButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda shared by several call sites; {@link #mode} selects
 * which body runs.
 */
public final class ContentLambda implements Function2 {
    public final int mode;
    public final Object target;
    public final int number;
    public final Object value;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Function0 onClick = (Function0) target;
                Modifier modifier = (Modifier) value;
                // The changed argument below is only cast and unboxed, so a null or non-Integer
                // value throws; its value is not used, and the stored flags are used instead.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // number | 1 sets the lowest bit before updateChangedFlags, so stored flags of 6
                // go in as 7; the default mask in flags passes through unchanged.
                LoginButtonKt.LoginButton(onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1), flags);
                break;
            }
            case 1: {
                LazyLayoutItemProvider provider = (LazyLayoutItemProvider) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here flags, not number, carries the changed bits, because number holds the item
                // index.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                provider.Item(number, value, composer, changed);
                break;
            }
            // Same body as case 1; the separate mode value only records which provider kind was
            // passed to the constructor.
            case 2: {
                LazyLayoutItemProvider provider = (LazyLayoutItemProvider) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                provider.Item(number, value, composer, changed);
                break;
            }
            case 3: {
                LazyLayoutItemProvider provider = (LazyLayoutItemProvider) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                provider.Item(number, value, composer, changed);
                break;
            }
            case 4: {
                PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                provider.Item(number, value, composer, changed);
                break;
            }
            default: {
                // Reached for mode 5 and for any other mode value not matched above; only the
                // Modifier and Shape constructor sets 5.
                Modifier modifier = (Modifier) value;
                Shape shape = (Shape) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ShimmerKt.ShimmerBox(modifier, shape, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1), flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The mode names the provider: 1 for a list, 2 for a grid, 3 for a staggered grid, 4 for
     * PagerLazyLayoutItemProvider, whose cast in invoke fails on any other provider.
     */
    public ContentLambda(LazyLayoutItemProvider provider, int index, Object key, int flags, int mode) {
        this.mode = mode;
        target = provider;
        number = index;
        value = key;
        this.flags = flags;
    }

    /**
     * number takes the changed flags here, matching how the default case rebuilds them.
     */
    public ContentLambda(Modifier modifier, Shape shape, int changed, int flags) {
        mode = 5;
        value = modifier;
        target = shape;
        number = changed;
        this.flags = flags;
    }

    public ContentLambda(Function0 onClick, Modifier modifier, int changed, int flags) {
        mode = 0;
        target = onClick;
        value = modifier;
        number = changed;
        this.flags = flags;
    }
}
