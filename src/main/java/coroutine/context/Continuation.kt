/*
 * Declares a callback that carries a context and receives a result when resumed.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext

interface Continuation<T> {
    val context: CoroutineContext

    fun resumeWith(result: Any?)
}
