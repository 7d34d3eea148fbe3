package coroutines.context

import kotlin.coroutines.CoroutineContext

/**
 * Same shape as the standard Continuation: a context plus a single resume entry point.
 */
interface Continuation2<in T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes the execution of the corresponding coroutine passing the given result as a return value
     * of the last suspension point.
     */
    public fun resumeWith(result: Result<T>)
}
