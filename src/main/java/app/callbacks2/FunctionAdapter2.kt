/*
 * Adapts one function object to several callback shapes. The integer kind fixed at construction
 * decides which static handler receives the delegate and the cast argument, or how the delegate's
 * own result is used or filtered.
 */
package app.callbacks2

import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.MediationResult
import com.drabenex.caldedex.core.domain.initialization.DefaultInitializer
import com.drabenex.caldedex.core.domain.initialization.InitResultCallback
import com.drabenex.caldedex.core.domain.initialization.MediationResultAction
import com.drabenex.caldedex.core.domain.initialization.MediationResultHandler

class FunctionAdapter2(private val delegate: Function1<Any?, Any?>, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Every branch casts the argument without a check, so an argument of the wrong type for the
     * kind throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> InitResultCallback.handle(delegate, p1 as InitResult)
        1 -> MediationResultHandler.handle(delegate, p1 as MediationResult)
        2 -> DefaultInitializer.invokeInitCallback(delegate, p1 as InitResult)
        3 -> MediationResultAction.handle(delegate, p1 as MediationResult)
        4 -> {
            delegate(p1 as Boolean)
            Unit
        }
        else -> {
            // This cast sits outside runCatching, so a non-Throwable argument still throws instead
            // of yielding null.
            val exception = p1 as Throwable
            // The copied exception is only kept if it still carries the original message
            runCatching {
                val newException = delegate(exception) as Throwable
                // A copy whose message equals the original's toString() is also kept. A delegate
                // that throws or returns a non-Throwable gives null.
                if (exception.message != newException.message && newException.message != exception.toString()) null else newException
            }.getOrNull()
        }
    }
}
