/*
 * Builds OS properties from platform values on each call, so it keeps no state and initialize and
 * close do nothing. The release string and API level are always present. The default locale's
 * language and the default time zone id are added from MEDIUM up and reflect the defaults at the
 * time of the call.
 */
package com.drabenex.android.caldedex.device_properties.device.software

import android.app.Application
import android.os.Build
import com.drabenex.android.caldedex.device_properties.domain.DeviceProperty
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyProvider
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel
import com.drabenex.android.caldedex.device_properties.domain.toLowerName
import java.util.Locale
import java.util.TimeZone

/**
 * The OS version (LOW), language and time zone (MEDIUM and above).
 */
internal class SoftwareProperties : DevicePropertyProvider {

    override fun getProperties(infoLevel: InfoLevel): Map<String, Any?> {
        val properties = mutableMapOf<String, Any?>(
            DeviceProperty.SOFTWARE_OS_VERSION.toLowerName() to Build.VERSION.RELEASE,
            DeviceProperty.SOFTWARE_API_LEVEL.toLowerName() to Build.VERSION.SDK_INT,
        )
        // UNSET and LOW stop before this block, since enum comparison follows declaration order.
        if (infoLevel >= InfoLevel.MEDIUM) {
            properties[DeviceProperty.SOFTWARE_LANGUAGE.toLowerName()] = Locale.getDefault().language
            properties[DeviceProperty.SOFTWARE_TIMEZONE.toLowerName()] = TimeZone.getDefault().id
        }
        return properties
    }

    override fun initialize(application: Application) = Unit

    override fun close() = Unit
}
