/*
 * Captures the host app's package name and version name once, in initialize, and returns them
 * unchanged on every call whatever the level. Before initialize, or after close, both values are
 * null, but both keys are still present.
 */
package com.drabenex.android.caldedex.device_properties.device.software

import android.app.Application
import com.drabenex.android.caldedex.device_properties.domain.DeviceProperty
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyProvider
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel
import com.drabenex.android.caldedex.device_properties.domain.toLowerName

/**
 * The hosting app's package and version name.
 */
internal class AppSoftwareProperties : DevicePropertyProvider {

    private var packageName: String? = null
    private var versionName: String? = null

    override fun getProperties(infoLevel: InfoLevel): Map<String, Any?> = mapOf(
        DeviceProperty.APP_PACKAGE.toLowerName() to packageName,
        DeviceProperty.APP_VERSION.toLowerName() to versionName,
    )

    override fun initialize(application: Application) {
        packageName = application.packageName
        // Any exception from the package lookup is swallowed and leaves versionName null; a
        // package without a version name also leaves it null.
        versionName = runCatching {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName
        }.getOrNull()
    }

    override fun close() {
        packageName = null
        versionName = null
    }
}
