/*
 * Function0 singleton whose invoke creates a new Handler on the main thread's Looper every time it
 * is called.
 */
package ui.drawable;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider instance = new MainHandlerProvider(0);

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * The int is passed to the Lambda base as its arity; instance passes 0, which matches invoke's
     * zero parameters.
     */
    public MainHandlerProvider(int i) {
        super(i);
    }
}
