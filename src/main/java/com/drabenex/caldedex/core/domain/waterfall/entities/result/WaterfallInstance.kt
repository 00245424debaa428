package com.drabenex.caldedex.core.domain.waterfall.entities.result

import com.drabenex.caldedex.core.domain.fullscreen.listeners.AdapterLoadInfo
import com.drabenex.caldedex.core.domain.waterfall.actions.WaterfallAction2
import com.drabenex.caldedex.core.infrastructure.dto.InstanceDto

/** An instance of a waterfall; its action records how its load went. */
data class WaterfallInstance(val instance: InstanceDto, val isBidding: Boolean = false) {
    val action = WaterfallAction2(instance)
}

enum class LoadState { LOADED, FAILED, ALREADY_LOADED }

data class InstanceValue(val ecpm: Float)

/** The adapter a waterfall loaded, with its instance and what its load reported. */
class AdLoadSuccess(val adapter: Any, val instance: InstanceDto, val info: AdapterLoadInfo)
