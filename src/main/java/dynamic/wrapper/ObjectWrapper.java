/*
 * Wraps any object in an IObjectWrapper binder stub, storing the object as given.
 */
package dynamic.wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapper extends IObjectWrapper.Stub {
    public final Object wrappedObject;

    public ObjectWrapper(final Object innerObject) {
        wrappedObject = innerObject;
    }
}
