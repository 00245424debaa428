package com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model

/**
 * A network's adapter as the integration report looks it up: the names (packages) its version may
 * be found under, tried in order.
 */
data class AdapterInformation(val id: String, val classnames: List<String>)
