/*
 * Holds an optional cached set of three reflected methods, with EMPTY as an all-null set.
 */
package reflect.cache

import java.lang.reflect.Method

object ReflectionCache {

    class SuppressionMethods(
        val addSuppressed: Method?,
        val getSuppressed: Method?,
        val getMessage: Method?
    )

    var cache: SuppressionMethods? = null
    val EMPTY = SuppressionMethods(null, null, null)

}
