/*
 * Abstract coroutine context element whose key comes from the subclass constructor.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext

abstract class ContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {

}
