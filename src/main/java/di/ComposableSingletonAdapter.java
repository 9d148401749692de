/*
 * One three-argument callback class whose switchId, fixed at construction, picks a target
 * function. Ids 0, 1 and 2 call MainActivity's retry, continue and allow-permission button
 * content, 3 calls the themed snackbar content, and any other id calls
 * ComposableSingletons$ContextMenuUiKt.a. The arguments are passed through after casting.
 */
package di;

import androidx.compose.foundation.contextmenu.ComposableSingletons$ContextMenuUiKt;

import com.zalvatia.focustv.ComposableSingletons$MainActivityKt;
import com.zalvatia.focustv.shared.factory.ComposableSingletons$ThemedSnackbarFactoryKt;

import e0.a3_2;

import app.ui2.vg;

import kotlin.jvm.functions.Function3;

import o1.l;

public final class ComposableSingletonAdapter implements Function3 {
    public final int switchId;

    public ComposableSingletonAdapter(int i) {
        this.switchId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switchId) {
            case 0:
                // A first or second argument of the wrong type fails with ClassCastException here,
                // before any content runs.
                return ComposableSingletons$MainActivityKt.retryButtonContent((a3_2) obj, (l) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$MainActivityKt.continueButtonContent((a3_2) obj, (l) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$MainActivityKt.allowPermissionButtonContent((a3_2) obj, (l) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$ThemedSnackbarFactoryKt.snackbarContent((vg) obj, (l) obj2, (Integer) obj3);
            default:
                return ComposableSingletons$ContextMenuUiKt.a((z.b_2) obj, (l) obj2, (Integer) obj3);
        }
    }
}
