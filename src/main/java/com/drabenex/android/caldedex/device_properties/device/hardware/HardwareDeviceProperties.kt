/*
 * Reports Build constants and display metrics as device properties, adding groups cumulatively as
 * the requested level rises. Display values come from the Resources that initialize stores and
 * close clears. Without them, the numbers read 0 and orientation reads portrait.
 */
package com.drabenex.android.caldedex.device_properties.device.hardware

import android.app.Application
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.content.res.Resources
import android.os.Build
import com.drabenex.android.caldedex.device_properties.domain.DeviceProperty
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyProvider
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel
import com.drabenex.android.caldedex.device_properties.domain.toLowerName

internal class HardwareDeviceProperties : DevicePropertyProvider {

    /**
     * An UNSET level is treated as HIGH, so it returns every group.
     */
    private val defaultInfoLevel = InfoLevel.HIGH

    var resources: Resources? = null

    override fun getProperties(infoLevel: InfoLevel): Map<String, Any?> {
        val level = if (infoLevel == InfoLevel.UNSET) defaultInfoLevel else infoLevel

        val lowProperties = mapOf(
            DeviceProperty.HARDWARE_MANUFACTURER.toLowerName() to Build.MANUFACTURER,
            DeviceProperty.HARDWARE_MODEL.toLowerName() to Build.MODEL,
            DeviceProperty.HARDWARE_BRAND.toLowerName() to Build.BRAND,
        )

        // Null resources, before initialize or after close, give 0 for all three values.
        val densityDpi = resources?.displayMetrics?.densityDpi ?: 0
        val pixelHeight = resources?.displayMetrics?.heightPixels ?: 0
        val pixelWidth = resources?.displayMetrics?.widthPixels ?: 0

        // Relies on InfoLevel ordering MEDIUM below HIGH, so HIGH also includes this group.
        val mediumProperties: Map<String, Any?> = if (level >= InfoLevel.MEDIUM) mapOf(
            DeviceProperty.HARDWARE_DENSITY_DPI.toLowerName() to densityDpi,
            DeviceProperty.HARDWARE_PIXELS_WIDTH.toLowerName() to if (resources?.configuration?.orientation == ORIENTATION_PORTRAIT) pixelWidth else pixelHeight,
            DeviceProperty.HARDWARE_PIXELS_HEIGHT.toLowerName() to if (resources?.configuration?.orientation == ORIENTATION_PORTRAIT) pixelHeight else pixelWidth,
            DeviceProperty.HARDWARE_ORIENTATION.toLowerName() to if ((resources?.configuration?.orientation ?: ORIENTATION_PORTRAIT) == ORIENTATION_PORTRAIT) "portrait" else "landscape",
        ) else emptyMap()

        val highProperties = if (level >= InfoLevel.HIGH) mapOf(
            DeviceProperty.HARDWARE_DEVICE.toLowerName() to Build.DEVICE,
            DeviceProperty.HARDWARE_BOARD.toLowerName() to Build.BOARD,
            DeviceProperty.HARDWARE_TYPE.toLowerName() to Build.TYPE,
            DeviceProperty.HARDWARE_TAGS.toLowerName() to Build.TAGS,
            DeviceProperty.HARDWARE_HOST.toLowerName() to Build.HOST,
            DeviceProperty.HARDWARE_PRODUCT.toLowerName() to Build.PRODUCT,
            DeviceProperty.HARDWARE_DISPLAY.toLowerName() to Build.DISPLAY,
            DeviceProperty.HARDWARE_HWD.toLowerName() to Build.HARDWARE,
        ) else emptyMap()

        // Map plus keeps insertion order, so low entries come first, then medium, then high.
        return lowProperties + mediumProperties + highProperties
    }

    override fun initialize(application: Application) {
        resources = application.resources
    }

    override fun close() {
        resources = null
    }
}
