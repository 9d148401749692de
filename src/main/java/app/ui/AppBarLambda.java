/*
 * Packs the arguments of one of three Material app bar calls into a single Function2, so the call
 * can be replayed later with a Composer and an Integer. Each constructor records a kind and
 * spreads its arguments over the shared fields. invoke switches on that kind and casts the fields
 * back to the types its target needs. It then calls TopAppBar from androidx.compose.material, or
 * one of two material3 BottomAppBar overloads. The fields are written once in a constructor and
 * only read afterwards, so one instance can be invoked repeatedly with the same arguments.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the material TopAppBar, 1 for the material3 BottomAppBar
     * with a floating action button, and any other value (set to 2 by the third constructor) for
     * the BottomAppBar that takes a scroll behavior.
     */
    public final int kind;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    /**
     * Holds a different argument per kind: the title slot for kind 0, the floating action button
     * for kind 1 and the content padding for kind 2, which is why it is typed as Object and cast
     * in invoke.
     */
    public final Object navigationIcon;
    public final WindowInsets windowInsets;
    /**
     * Also kind-dependent: it holds the navigation icon slot for kind 0, the content padding for
     * kind 1 and the scroll behavior for kind 2.
     */
    public final Object actions;
    /**
     * For kind 0 this carries the actions lambda. For kinds 1 and 2 it is the row content, passed
     * first to one BottomAppBar overload and last before the composer to the other.
     */
    public final Function3 content;
    /**
     * Change and default masks captured at construction; invoke forwards changedBits with its low
     * bit set and defaultBits unchanged.
     */
    public final int changedBits;
    public final int defaultBits;

    /**
     * Kind 0 stores the title in navigationIcon, the navigation icon in actions and the actions in
     * content, so invoke must read them back from those fields in that order.
     */
    public AppBarLambda(Function2 title,
                        WindowInsets windowInsets,
                        Modifier modifier,
                        Function2 navigationIcon,
                        Function3 actions,
                        long backgroundColor,
                        long contentColor,
                        float elevation,
                        int changedBits,
                        int defaultBits) {
        this.kind = 0;
        this.navigationIcon = title;
        this.windowInsets = windowInsets;
        this.modifier = modifier;
        this.actions = navigationIcon;
        this.content = actions;
        this.containerColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 1 stores the floating action button in navigationIcon and the content padding in
     * actions; the casts in invoke depend on this placement.
     */
    public AppBarLambda(Function3 actions,
                        Modifier modifier,
                        Function2 floatingActionButton,
                        long containerColor,
                        long contentColor,
                        float tonalElevation,
                        PaddingValues contentPadding,
                        WindowInsets windowInsets,
                        int changedBits,
                        int defaultBits) {
        this.kind = 1;
        this.content = actions;
        this.modifier = modifier;
        this.navigationIcon = floatingActionButton;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = tonalElevation;
        this.actions = contentPadding;
        this.windowInsets = windowInsets;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 2 keeps the content padding in navigationIcon and the scroll behavior in actions,
     * mirroring the casts in the default branch of invoke.
     */
    public AppBarLambda(Modifier modifier,
                        long containerColor,
                        long contentColor,
                        float tonalElevation,
                        PaddingValues contentPadding,
                        WindowInsets windowInsets,
                        BottomAppBarScrollBehavior scrollBehavior,
                        Function3 content,
                        int changedBits,
                        int defaultBits) {
        this.kind = 2;
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = tonalElevation;
        this.navigationIcon = contentPadding;
        this.windowInsets = windowInsets;
        this.actions = scrollBehavior;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    Function2 title = (Function2) this.navigationIcon;
                    Function2 navigationIconSlot = (Function2) this.actions;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // The captured mask gets its low bit set before it is handed to o1.p_2.p; for
                    // example, changedBits 6 becomes 7 and 0 becomes 1.
                    int changed = o1.p_2.p(changedBits | 1);
                    AppBarKt.TopAppBar_Rx1qByU(title,
                                               windowInsets,
                                               this.modifier,
                                               navigationIconSlot,
                                               content,
                                               containerColor,
                                               contentColor,
                                               elevation,
                                               composer,
                                               changed,
                                               defaultBits);
                    break;
                }
            case 1:
                {
                    Function2 floatingActionButton = (Function2) this.navigationIcon;
                    PaddingValues contentPadding = (PaddingValues) this.actions;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = o1.p_2.p(changedBits | 1);
                    androidx.compose.material3.AppBarKt.BottomAppBar_Snr_uVM(content,
                                                                             this.modifier,
                                                                             floatingActionButton,
                                                                             containerColor,
                                                                             contentColor,
                                                                             elevation,
                                                                             contentPadding,
                                                                             windowInsets,
                                                                             composer,
                                                                             changed,
                                                                             defaultBits);
                    break;
                }
            default:
                {
                    PaddingValues contentPadding = (PaddingValues) this.navigationIcon;
                    // Casting null succeeds in Java, so a null scroll behavior stored by the
                    // caller is passed straight on to BottomAppBar.
                    BottomAppBarScrollBehavior scrollBehavior = (BottomAppBarScrollBehavior) this.actions;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int changed = o1.p_2.p(changedBits | 1);
                    androidx.compose.material3.AppBarKt.BottomAppBar_e_3WI5M(this.modifier,
                                                                             containerColor,
                                                                             contentColor,
                                                                             elevation,
                                                                             contentPadding,
                                                                             windowInsets,
                                                                             scrollBehavior,
                                                                             content,
                                                                             composer,
                                                                             changed,
                                                                             defaultBits);
                    break;
                }
        }
        // Each branch ends in break rather than return, so all three paths reach this single Unit
        // result.
        return Unit.INSTANCE;
    }
}
