/*
 * Coroutine context element contract for wrapping continuations on interception and releasing them
 * afterwards, found through its nested Key object.
 */
package coroutines.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

interface DispatchInterceptor : CoroutineContext.Element {

    companion object {
        const val initialValue = 0
    }

    object Key : CoroutineContext.Key<DispatchInterceptor>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    fun <T> interceptContinuation(
        continuation: Continuation<T>
    ): Continuation<T>
}
