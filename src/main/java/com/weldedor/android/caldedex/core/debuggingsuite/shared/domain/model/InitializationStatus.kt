package com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model

import com.drabenex.caldedex.core.domain.initialization.entities.InitStatus

/**
 * Where the SDK's init stands, with the app key and the session it opened (null before).
 */
data class InitializationStatus(
    val status: InitStatus,
    val appKey: String?,
    val sessionId: String?,
) {
    val isInitialized: Boolean get() = status == InitStatus.INITIALIZED
}
