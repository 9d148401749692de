package dynamic.wrapper;

import binder.BinderStub;

/**
 * Carries an arbitrary object behind a Binder stub registered under the IObjectWrapper descriptor.
 */
public final class ObjectWrapper extends BinderStub {
    public final Object wrappedObject;

    public ObjectWrapper(final Object innerObject) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        wrappedObject = innerObject;
    }
}
