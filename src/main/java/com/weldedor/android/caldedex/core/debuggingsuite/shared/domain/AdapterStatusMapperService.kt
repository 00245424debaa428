package com.weldedor.android.caldedex.core.debuggingsuite.shared.domain

import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.AdapterInformation
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.AdapterStatus

/**
 * Finds the version of an adapter the app bundles, or tells that it is missing.
 */
internal interface AdapterStatusMapperService {
    suspend fun mapStatus(adapterInformation: AdapterInformation): AdapterStatus
}
