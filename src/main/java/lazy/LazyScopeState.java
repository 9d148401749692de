/*
 * Mutable pair of f1_2 values; LazyStateHolder.toModifier reads itemsBefore from it.
 */
package lazy;

import o1.f1_2;

public final class LazyScopeState implements LazyStateHolder {

    public f1_2 itemsBefore;
    public f1_2 itemsAfter;

}
