/*
 * Holds process-wide boolean feature flags, all false until update copies in values from a server
 * map. Each field is volatile, so other threads see a flag once update writes it. update sets
 * fields one by one, so a reader can see a mix of old and new flags while it runs.
 */
package com.drabenex.caldedex.core.utils

/**
 * Feature toggles of the SDK. They start with their defaults and are replaced by the toggles the
 * server returns at init (by name; unknown names are ignored).
 */
object CaldeDexToggles {
    @Volatile var requestsCachingEnabled: Boolean = false
    @Volatile var isInstanceCachingEnabled: Boolean = false
    @Volatile var gdprAppliesByEconomicAreaEnabled: Boolean = false
    @Volatile var hasConsentByHasUserConsentEnabled: Boolean = false
    @Volatile var ffiLegacyComparisonEnabled: Boolean = false
    @Volatile var isAllowBannerDisableAutorefresh: Boolean = false
    @Volatile var isAllowBannerReloadingEnabled: Boolean = false
    @Volatile var useTopActivity: Boolean = false
    @Volatile var contextDisableDefaultProvider: Boolean = false
    @Volatile var excludeUnknownHostExceptionEnabled: Boolean = false
    @Volatile var debuggingSuiteHeliumAdapters: Boolean = false
    @Volatile var isDebuggingSuiteHeliumMetaAdapterEnabled: Boolean = false
    @Volatile var isMetaViaAdMobDebugEnabled: Boolean = false
    @Volatile var adRepositoryBannerEnabled: Boolean = false

    /**
     * Keys differ from field names: "requestsCaching" sets requestsCachingEnabled, for example. A
     * missing key keeps the current value, so {"useTopActivity": true} changes only
     * useTopActivity, and a later map without that key never resets it.
     */
    fun update(toggles: Map<String, Boolean>) {
        toggles["requestsCaching"]?.let { requestsCachingEnabled = it }
        toggles["instanceCaching"]?.let { isInstanceCachingEnabled = it }
        toggles["gdprAppliesByEconomicArea"]?.let { gdprAppliesByEconomicAreaEnabled = it }
        toggles["hasConsentByHasUserConsent"]?.let { hasConsentByHasUserConsentEnabled = it }
        toggles["ffiLegacyComparison"]?.let { ffiLegacyComparisonEnabled = it }
        toggles["allowBannerDisableAutorefresh"]?.let { isAllowBannerDisableAutorefresh = it }
        toggles["allowBannerReloading"]?.let { isAllowBannerReloadingEnabled = it }
        toggles["useTopActivity"]?.let { useTopActivity = it }
        toggles["contextDisableDefaultProvider"]?.let { contextDisableDefaultProvider = it }
        toggles["excludeUnknownHostException"]?.let { excludeUnknownHostExceptionEnabled = it }
        toggles["debuggingSuiteHeliumAdapters"]?.let { debuggingSuiteHeliumAdapters = it }
        toggles["debuggingSuiteHeliumMetaAdapter"]?.let { isDebuggingSuiteHeliumMetaAdapterEnabled = it }
        toggles["metaViaAdMobDebug"]?.let { isMetaViaAdMobDebugEnabled = it }
        toggles["adRepositoryBanner"]?.let { adRepositoryBannerEnabled = it }
    }
}
