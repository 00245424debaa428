package com.drabenex.android.caldedex.device_properties.domain

import android.app.Application

/**
 * One source of device properties; infoLevel selects how much it tells.
 */
interface DevicePropertyProvider : AutoCloseable {
    fun getProperties(infoLevel: InfoLevel): Map<String, Any?>

    fun initialize(application: Application)
}
