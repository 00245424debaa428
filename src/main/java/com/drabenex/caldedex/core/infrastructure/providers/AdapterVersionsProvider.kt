package com.drabenex.caldedex.core.infrastructure.providers

/**
 * The versions adapters give of themselves, by the names the integration report looks them up by.
 * No adapter of this tree gives one (their BuildConfigs are empty), so the map is empty unless one
 * is handed in, and the status mapper's BuildConfig lookup decides.
 */
internal class AdapterVersionsProvider(private val adapterVersions: Map<String, String> = emptyMap()) {
    fun getAdapterVersions(): Map<String, String> = adapterVersions
}
