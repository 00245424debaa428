/*
 * Records which class first initialized the SDK and allows later initialization only from that
 * same class, using a mutex so concurrent callers are checked one at a time.
 */
package com.drabenex.caldedex.mediation.ironsource

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal object IronSourceSdkInitChecker {
    private val mutex = Mutex()

    /**
     * Null until the first successful check; once set, it is never reset here.
     */
    private var initializedClass: Class<*>? = null

    // The first class to initialize the SDK owns it; any other class is rejected.
    suspend fun checkInit(initClass: Class<*>): Either<AdapterLoadError, Unit> {
        mutex.withLock {
            when (initializedClass) {
                null -> {
                    initializedClass = initClass
                    return Unit.success()
                }

                // A repeat call from the owning class succeeds without changing anything.
                initClass -> return Unit.success()
                else -> return AdapterLoadError.ReInitialization.error()
            }
        }
    }
}
