/*
 * Reads system memory figures through an ActivityManager that initialize looks up and close drops.
 * Before initialize, or after close, getProperties returns an empty map. Total memory is present
 * at every level; the available amount and the low-memory flag are added only from MEDIUM up.
 */
package com.drabenex.android.caldedex.device_properties.device.memory

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.drabenex.android.caldedex.device_properties.domain.DeviceProperty
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyProvider
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel
import com.drabenex.android.caldedex.device_properties.domain.toLowerName

/**
 * Total memory (LOW), available memory and the low-memory flag (MEDIUM and above).
 */
internal class MemoryDeviceProperties : DevicePropertyProvider {

    private var activityManager: ActivityManager? = null

    override fun getProperties(infoLevel: InfoLevel): Map<String, Any?> {
        val manager = activityManager ?: return emptyMap()
        // getMemoryInfo fills the MemoryInfo in place, so a fresh instance per call holds the
        // current figures.
        val info = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
        val properties = mutableMapOf<String, Any?>(DeviceProperty.MEMORY_TOTAL.toLowerName() to info.totalMem)
        // Enums compare by declaration order, so UNSET and LOW skip this block and MEDIUM and HIGH
        // both enter it.
        if (infoLevel >= InfoLevel.MEDIUM) {
            properties[DeviceProperty.MEMORY_AVAILABLE.toLowerName()] = info.availMem
            properties[DeviceProperty.MEMORY_LOW.toLowerName()] = info.lowMemory
        }
        return properties
    }

    override fun initialize(application: Application) {
        activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }

    override fun close() {
        activityManager = null
    }
}
