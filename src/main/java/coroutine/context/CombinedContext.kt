/*
 * Holds a coroutine context as a chain of nodes, each pairing one element with a left context; the
 * chain ends in a left that is not a CombinedContext. Lookup, removal and equality walk from this
 * node leftward. Fold visits the chain from its innermost end outward, and plus and toString are
 * built on fold. Removal reuses the parts it leaves untouched instead of copying the chain.
 */
package coroutine.context

import lambdas.FoldOperation
import java.io.Serializable

class CombinedContext(
    val element: CoroutineContextElement,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    // Number of elements held by this chain
    private fun size(): Int {
        var leftCast = this
        // Starts at two for this node's element and the innermost left, and each nested node adds
        // one, so a chain with one nested node gives three.
        var count = 2
        while (true) {
            val coroutineContext = leftCast.left
            if (coroutineContext is CombinedContext) {
                leftCast = coroutineContext
                count++
            } else {
                return count
            }
        }
    }

    override fun <E : CoroutineContextElement> get(key: CoroutineContextKey<E>): E? {
        var leftCast = this
        while (true) {
            // Elements nearer this node are checked first and win over those further left.
            val e = leftCast.element.get(key)
            if (e != null) {
                return e
            }
            val coroutineContext = leftCast.left
            if (coroutineContext is CombinedContext) {
                leftCast = coroutineContext
            } else {
                return coroutineContext.get(key)
            }
        }
    }

    /**
     * A plain sum gives the same hash whatever order the elements are chained in.
     */
    override fun hashCode(): Int {
        return element.hashCode() + left.hashCode()
    }

    override fun minusKey(key: CoroutineContextKey<*>): CoroutineContext {
        if (element.get(key) != null) {
            return left
        }
        val coroutineContextMinusKey = left.minusKey(key)
        // Returns this when left lost nothing, the bare element when left became empty, and
        // otherwise one new node over the reduced left.
        return if (coroutineContextMinusKey === left) this else (if (coroutineContextMinusKey === EmptyCoroutineContext) element else CombinedContext(element, coroutineContextMinusKey))
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        return if (context === EmptyCoroutineContext) this else context.fold(FoldOperation(24), this) as CoroutineContext
    }

    override fun <R> fold(operation: (R, CoroutineContextElement) -> R, initial: R): R {
        // Left is folded first, so this node's element is applied last.
        return operation(left.fold(operation, initial), element)
    }

    override fun toString(): String {
        return "[" + (fold(FoldOperation(23), "") as String) + ']'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val combinedContext = other as? CombinedContext
        // When the sizes match, finding each element of this in other is enough to treat the two
        // as equal.
        if (combinedContext == null || combinedContext.size() != this.size()) {
            return false
        }
        var leftCast = this
        while (true) {
            val equalTo = combinedContext.get(leftCast.element.key) == leftCast.element
            val coroutineContext = leftCast.left
            if (!equalTo) {
                break
            }
            if (coroutineContext is CombinedContext) {
                leftCast = coroutineContext
                continue
            }
            return combinedContext.get((coroutineContext as CoroutineContextElement).key) == coroutineContext
        }
        return false
    }
}
