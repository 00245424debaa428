/*
 * Passes the application to each provider currently in DeviceProperties.providers, so they are
 * initialized before collection.
 */
package com.drabenex.android.caldedex.device_properties

import android.app.Application

class ProviderInitializer(private val application: Application) {

    fun initialize() {
        for (provider in DeviceProperties.providers) {
            provider.initialize(application)
        }
    }
}
