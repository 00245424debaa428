/*
 * Supplies caller-set key-value pairs as device properties. Each extra map is added only when one
 * exact info level is requested.
 */
package com.drabenex.android.caldedex.device_properties.device.custom

import android.app.Application
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyProvider
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel

internal class CustomDeviceProperties : DevicePropertyProvider {

    private val defaultInfoLevel: InfoLevel = InfoLevel.LOW

    internal var customProperties: LinkedHashMap<String, Any?> = LinkedHashMap()
    val mediumProperties: LinkedHashMap<String, Any?> = LinkedHashMap()
    val highProperties: LinkedHashMap<String, Any?> = LinkedHashMap()

    override fun getProperties(infoLevel: InfoLevel): Map<String, Any?> {
        val level = if (infoLevel == InfoLevel.UNSET) defaultInfoLevel else infoLevel

        // Levels are compared for equality, not order, so HIGH adds highProperties but not
        // mediumProperties. UNSET becomes LOW and returns customProperties alone.
        return customProperties +
                (if (level == InfoLevel.MEDIUM) mediumProperties else emptyMap()) +
                (if (level == InfoLevel.HIGH) highProperties else emptyMap())
    }

    override fun initialize(application: Application) {
        // Swapping in a new map drops every pair set before initialization.
        customProperties = LinkedHashMap()
    }

    override fun close() {
        customProperties.clear()
    }
}
