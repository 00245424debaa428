/*
 * Reports connected or disconnected at every level, judged by whether the active network has the
 * internet capability; ConnectionType's toPropertiesMap builds the map. Only the Application is
 * kept between initialize and close. Without it, or without a ConnectivityManager, the result is
 * an empty map rather than DISCONNECTED.
 */
package com.drabenex.android.caldedex.device_properties.device.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.drabenex.android.caldedex.device_properties.domain.ConnectionType
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyProvider
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel
import com.drabenex.android.caldedex.device_properties.domain.toPropertiesMap

/**
 * Whether the device is online, at every level.
 */
internal class NetworkStateProperties : DevicePropertyProvider {

    private var application: Application? = null

    override fun getProperties(infoLevel: InfoLevel): Map<String, Any?> {
        val connectivity = application?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return emptyMap()
        // Comparing with == true turns a null network or null capabilities into false, so both
        // count as disconnected.
        val connected = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        return (if (connected) ConnectionType.CONNECTED else ConnectionType.DISCONNECTED).toPropertiesMap()
    }

    override fun initialize(application: Application) {
        this.application = application
    }

    override fun close() {
        application = null
    }
}
