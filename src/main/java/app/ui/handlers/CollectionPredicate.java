/*
 * Filters or tests values against a fixed collection, with kind choosing between keeping only a
 * list's shared elements and testing membership.
 */
package app.ui.handlers;

import java.util.Collection;

public final class CollectionPredicate implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Collection collection;

    public CollectionPredicate(int kind, Collection collection) {
        this.kind = kind;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object other) {
        switch (kind) {
            case 0:
                // Removes from the list every element that is not in collection, and returns
                // whether the list changed.
                return ((java.util.List) other).retainAll(collection);
            case 1:
                // Kind 1 and the default branch both return whether the argument is in the
                // collection.
                return collection.contains(other);
            default:
                return collection.contains(other);
        }
    }
}
