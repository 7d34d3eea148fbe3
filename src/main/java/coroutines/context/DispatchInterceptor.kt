package coroutines.context

import kotlin.coroutines.CoroutineContext

interface DispatchInterceptor : CoroutineContext.Element {

    companion object {
        const val initialValue = 0
    }

    /**
     * Key for looking up this interceptor in a CoroutineContext.
     */
    object Key : CoroutineContext.Key<DispatchInterceptor>

    fun releaseInterceptedContinuation(continuation: Continuation2<*>)

    fun <T> interceptContinuation(
        continuation: Continuation2<T>
    ): Continuation2<T>
}
