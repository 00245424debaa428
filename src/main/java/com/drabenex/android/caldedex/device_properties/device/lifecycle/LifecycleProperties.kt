/*
 * Reports one property: whether the process lifecycle from ProcessLifecycleOwner is at least
 * STARTED when getProperties runs. It reads the lifecycle directly on each call, so it keeps no
 * state and initialize and close do nothing.
 */
package com.drabenex.android.caldedex.device_properties.device.lifecycle

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.drabenex.android.caldedex.device_properties.domain.DeviceProperty
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyProvider
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel
import com.drabenex.android.caldedex.device_properties.domain.toLowerName

/**
 * Whether the app is in the foreground when the properties are read.
 */
internal class LifecycleProperties : DevicePropertyProvider {

    /**
     * The key is present at every InfoLevel, UNSET included, because infoLevel is never read.
     */
    override fun getProperties(infoLevel: InfoLevel): Map<String, Any?> = mapOf(
        DeviceProperty.LIFECYCLE_FOREGROUND.toLowerName() to
            ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    )

    override fun initialize(application: Application) = Unit

    override fun close() = Unit
}
