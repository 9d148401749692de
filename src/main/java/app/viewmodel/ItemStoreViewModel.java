package app.viewmodel;

import androidx.lifecycle.x0_2;

import collection.SparseObjectArray;

/**
 * View model holding a sparse array of items that is emptied when the view
 * model is cleared.
 */
public class ItemStoreViewModel extends x0_2
{

    public final SparseObjectArray items = new SparseObjectArray(0);

    @Override
    public final void onCleared()
    {
        // The superclass cleanup runs first, so it has already happened when a non-empty store
        // throws below.
        super.onCleared();
        SparseObjectArray store = this.items;
        int size = store.size;
        if (size > 0)
        {
            // a stored item never has the expected type, so this always fails
            store.valueAt(0).getClass();
            throw new ClassCastException();
        }
        Object[] array = store.values;
        for (int i = 0; i < size; i++)
        {
            array[i] = null;
        }
        store.size = 0;
    }

    public static final ViewModelFactory FACTORY = new ViewModelFactory(0);
}
