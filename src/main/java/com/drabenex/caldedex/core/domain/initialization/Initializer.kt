/*
 * Contract for starting the SDK: initialize an app key with settings and two callbacks, and use
 * getStatus to read the current state.
 */
package com.drabenex.caldedex.core.domain.initialization

import android.app.Activity
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.api.entities.MediationResult
import com.drabenex.caldedex.core.domain.initialization.entities.InitStatus

interface Initializer {
    fun getStatus(): InitStatus

    fun initialize(
        activity: Activity,
        appKey: String,
        initSettings: InitSettings,
        initCallback: (InitResult) -> Unit,
        mediationCallback: (MediationResult) -> Unit,
    )
}
