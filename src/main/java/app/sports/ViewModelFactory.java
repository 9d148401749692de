/*
 * Creates one of two view models, chosen by which constructor built the factory. The Application
 * constructor sets kind 0 and yields MainViewModel; the AppContainer constructor sets kind 1,
 * checks the container for null and yields VideoPlayerViewModel.
 */
package app.sports;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import di.AppContainer;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Object arg;

    public ViewModelFactory(Application application) {
        this.kind = 0;
        this.arg = application;
    }
    public ViewModelFactory(AppContainer appContainer) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(appContainer, "appContainer");
        this.arg = appContainer;
    }
    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        ViewModel t;
        switch (this.kind) {
            case 0:
                // isAssignableFrom accepts the view model class itself or any supertype, so a
                // request for ViewModel.class also returns a MainViewModel. Any other class throws
                // IllegalArgumentException, and only this branch puts the class name in the
                // message.
                if(cls.isAssignableFrom(MainViewModel.class)) {
                    t = new MainViewModel((Application) this.arg);
                }
                else throw new IllegalArgumentException("Unknown ViewModel class: ".concat(cls.getName()));
                break;
            default:
                if(cls.isAssignableFrom(VideoPlayerViewModel.class)) {
                    t = new VideoPlayerViewModel((AppContainer) this.arg);
                }
                else throw new IllegalArgumentException("Unknown ViewModel class");
                break;
        }
        return (T) t;
    }
}
