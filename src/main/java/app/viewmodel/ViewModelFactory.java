package app.viewmodel;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.x0_2;

import app.realtime.RealtimeViewModel;

/**
 * Creates view models: kind 0 gives an ItemStoreViewModel, any other kind a
 * RealtimeViewModel. A fresh instance is returned on every call.
 */
public final class ViewModelFactory implements a1_2
{

    public final int kind; // 0 = ItemStoreViewModel, otherwise RealtimeViewModel

    public ViewModelFactory(int kind)
    {
        this.kind = kind;
    }

    /**
     * modelClass is never read; kind alone picks the type, so kind 7 also yields a
     * RealtimeViewModel.
     */
    @Override
    public final x0_2 a(Class modelClass)
    {
        if (kind == 0)
        {
            return new ItemStoreViewModel();
        }
        return new RealtimeViewModel(true);
    }
}
