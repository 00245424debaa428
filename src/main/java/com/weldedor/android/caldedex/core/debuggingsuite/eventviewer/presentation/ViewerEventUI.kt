package com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation

import java.io.Serializable

/**
 * One SDK event as the viewer lists it; the detail screen shows every field.
 */
data class ViewerEventUI(
    val name: String,
    val adType: String,
    val placementId: String,
    val network: String?,
    val instanceId: String?,
    val ecpm: Float?,
    val timestamp: Long,
) : Serializable
