package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus

import com.drabenex.caldedex.core.domain.initialization.entities.InitializationEntity
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.NetworkStatus

/**
 * Adds to the integration report the networks that run inside another mediation's adapters, which
 * the init's partner list does not name one by one.
 */
internal interface NetworkStatusProvider {
    suspend fun provideFor(partners: List<InitializationEntity>): List<NetworkStatus>
}
