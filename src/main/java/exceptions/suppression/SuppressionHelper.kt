/*
 * Adds a suppressed exception through reflection, locating Throwable.addSuppressed once when
 * ThrowableMethods is first loaded.
 */
package exceptions.suppression

import java.lang.reflect.Method

open class SuppressionHelper {

    open fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        // When the method was not found this does nothing, so the suppressed exception is silently
        // dropped.
        ThrowableMethods.ADD_SUPPRESSED?.invoke(exception, suppressed)
    }

    object ThrowableMethods {

        /** `Throwable.addSuppressed(Throwable)`, or `null` if unsupported. */
        @JvmField
        val ADD_SUPPRESSED: Method?

        init {
            val allMethods = Throwable::class.java.methods
            var addSuppressed: Method? = null
            for (method in allMethods) {
                // Matches on the name plus a single Throwable parameter, taking the first such
                // public method.
                if (method.name == "addSuppressed"
                    && method.parameterTypes.singleOrNull() == Throwable::class.java
                ) {
                    addSuppressed = method
                    break
                }
            }
            ADD_SUPPRESSED = addSuppressed
            for (method in allMethods) {
                if (method.name == "getSuppressed") {
                    break
                }
            }
        }
    }

}
