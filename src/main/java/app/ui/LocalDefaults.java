/*
 * Holds one shared ProvidableLocal whose default comes from LocalDefaultFactory.INSTANCE.
 */
package app.ui;

import runtime.ProvidableLocal;

public abstract class LocalDefaults {
    public static final ProvidableLocal defaultLocal = new ProvidableLocal(LocalDefaultFactory.INSTANCE);
}
