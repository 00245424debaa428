package com.drabenex.caldedex.mediation.ogury

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal class SingleInit {
    /**
     * Null until assigned, and readers must handle the unset case.
     */
    var initParams: OguryInitParams? = null

    /**
     * Ogury starts once per process: other params after a start are a ReInitialization error,
     * the same ones report whether the start has completed.
     */
    fun isInitializedFor(params: OguryInitParams): Either<AdapterLoadError, Boolean> {
        val current = initParams
        return if (current != null && current != params) {
            AdapterLoadError.ReInitialization.error()
        } else {
            (current != null).success()
        }
    }
}
