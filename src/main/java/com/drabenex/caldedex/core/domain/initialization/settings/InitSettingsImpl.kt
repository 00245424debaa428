package com.drabenex.caldedex.core.domain.initialization.settings

import com.drabenex.caldedex.core.domain.initialization.InitializationCore
import com.drabenex.caldedex.core.domain.userproperties.UserPropertiesRepository
import com.drabenex.caldedex.core.domain.waterfall.entities.request.WaterfallRequestParams
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

/**
 * Applies the test and verbose settings of startWith to the logger, the session and the waterfall
 * requests.
 */
class InitSettingsImpl(
    val test: Boolean,
    val verbose: Boolean,
    private val core: InitializationCore,
    private val waterfallRequestParams: WaterfallRequestParams,
    val userProperties: UserPropertiesRepository,
) {
    fun apply() {
        CaldeDexLogger.verbose = verbose
        core.test = test
        waterfallRequestParams.test = test
    }
}
