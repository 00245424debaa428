/*
 * Holds the process-wide provider list and merges the providers' output into one ordered map.
 * Something must first assign providers. After that, ProviderInitializer initializes each
 * provider, collectProperties reads the requested ones, and close releases them. Custom pairs are
 * written into one shared custom provider.
 */
package com.drabenex.android.caldedex.device_properties

import com.drabenex.android.caldedex.device_properties.device.custom.CustomDeviceProperties
import com.drabenex.android.caldedex.device_properties.device.hardware.HardwareDeviceProperties
import com.drabenex.android.caldedex.device_properties.device.lifecycle.LifecycleProperties
import com.drabenex.android.caldedex.device_properties.device.memory.MemoryDeviceProperties
import com.drabenex.android.caldedex.device_properties.device.network.NetworkInfoProperties
import com.drabenex.android.caldedex.device_properties.device.network.NetworkStateProperties
import com.drabenex.android.caldedex.device_properties.device.software.AppSoftwareProperties
import com.drabenex.android.caldedex.device_properties.device.software.SoftwareProperties
import com.drabenex.android.caldedex.device_properties.domain.DevicePropertyProvider
import com.drabenex.android.caldedex.device_properties.domain.InfoLevel
import kotlin.reflect.KClass

object DeviceProperties : AutoCloseable {

    private val customProvider = CustomDeviceProperties()

    /**
     * Starts empty, so collection returns an empty map and close does nothing until a list is
     * assigned.
     */
    var providers: List<DevicePropertyProvider> = listOf()
    /**
     * Holds the same customProvider instance, so pairs set through setCustomProperty appear only
     * if that instance is in providers.
     */
    internal val defaultProviders: List<DevicePropertyProvider> = listOf(
        customProvider,
        NetworkInfoProperties(),
        MemoryDeviceProperties(),
        HardwareDeviceProperties(),
        SoftwareProperties(),
        NetworkStateProperties(),
        LifecycleProperties(),
        AppSoftwareProperties(),
    )

    fun setCustomProperty(property: Pair<String, Any?>) {
        // Setting an existing key replaces its value.
        customProvider.customProperties[property.first] = property.second
    }

    fun collectProperties(providers: List<KClass<*>>, infoLevel: InfoLevel): LinkedHashMap<String, Any?> {
        val result = LinkedHashMap<String, Any?>()
        // Providers are matched by exact runtime class, so a subclass does not match. Their maps
        // are merged in list order, so a key returned by two providers keeps the later one's
        // value.
        this.providers.filter { providers.contains(it::class) }.forEach { result.putAll(it.getProperties(infoLevel)) }
        return result
    }

    override fun close() {
        providers.forEach { it.close() }
    }

}
