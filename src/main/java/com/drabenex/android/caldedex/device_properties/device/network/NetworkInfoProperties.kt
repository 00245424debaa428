/*
 * Classifies the active network by transport and, from MEDIUM up, adds the mobile operator name.
 * Only the Application from initialize is kept. The system services are looked up again on every
 * call, so values reflect the moment of reading. Before initialize, or after close, the result is
 * an empty map.
 */
package com.drabenex.android.caldedex.device_properties.device.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import com.drabenex.android.caldedex.device_properties.domain.DeviceProperty
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyProvider
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel
import com.drabenex.android.caldedex.device_properties.domain.NetworkType
import com.drabenex.android.caldedex.device_properties.domain.toLowerName

/**
 * The kind of network in use (LOW) and the mobile operator (MEDIUM and above).
 */
internal class NetworkInfoProperties : DevicePropertyProvider {

    private var application: Application? = null

    override fun getProperties(infoLevel: InfoLevel): Map<String, Any?> {
        val context = application ?: return emptyMap()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
        // The checks run in order, so a network carrying both Wi-Fi and cellular transports is
        // reported as WIFI. A missing connectivity service, missing capabilities or any other
        // transport all give NONE.
        val type = when {
            capabilities == null -> NetworkType.NONE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.NONE
        }
        val properties = mutableMapOf<String, Any?>(DeviceProperty.NETWORK_TYPE.toLowerName() to type.toLowerName())
        if (infoLevel >= InfoLevel.MEDIUM) {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // If the telephony service is missing, the value is null, but the key is still present
            // at MEDIUM and above.
            properties[DeviceProperty.NETWORK_OPERATOR.toLowerName()] = telephony?.networkOperatorName
        }
        return properties
    }

    override fun initialize(application: Application) {
        this.application = application
    }

    override fun close() {
        application = null
    }
}
