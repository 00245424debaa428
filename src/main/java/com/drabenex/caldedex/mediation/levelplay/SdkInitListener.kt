/*
 * Bridges LevelPlay's init callbacks to the suspended initLevelPlay caller by resuming its
 * continuation with success or an Initialization error.
 */
package com.drabenex.caldedex.mediation.levelplay

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener

/**
 * Each instance serves one init call and owns the continuation it resumes.
 */
internal class SdkInitListener(private val safeContinuation: SafeContinuation<Either<AdapterLoadError, Unit>>, private val appKey: String) : LevelPlayInitListener {
    override fun onInitFailed(error: LevelPlayInitError) {
        CaldeDexLogger.error(Category.levelPlayCategory) { failureMessage(error) }
        // The SDK's error detail goes only to the log; the caller sees just
        // AdapterLoadError.Initialization.
        safeContinuation.resume(error(AdapterLoadError.Initialization))
    }

    override fun onInitSuccess(configuration: LevelPlayConfiguration) {
        // Stored before resuming, so LevelPlayInitializer.appKey is already set when the caller
        // continues.
        LevelPlayInitializer.appKey = appKey
        CaldeDexLogger.info(Category.levelPlayCategory) { successMessage() }
        safeContinuation.resume(success(Unit))
    }

    companion object {

        private fun successMessage() = "LevelPlay SDK initialized"

        private fun failureMessage(error: LevelPlayInitError) = "LevelPlay SDK failed to initialize: $error"
    }
}
