package com.drabenex.caldedex.core.domain.mediation

import com.drabenex.caldedex.core.domain.consent.ConsentConfiguration
import android.app.Activity
import android.app.Application
import com.drabenex.caldedex.core.api.entities.ConsentInformation
import com.drabenex.caldedex.core.api.entities.MediationResult
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.initialization.entities.InitializationEntity
import com.drabenex.caldedex.core.domain.consent.CmpEnrichedConsentRepository
import com.drabenex.caldedex.core.infrastructure.dto.NetworkDto
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The networks of the session, by the name the waterfalls use. Each is built from the adapter
 * class the server names and initialised once; a network that fails stays out of the waterfalls.
 */
class MediationNetworks(
    private val application: Application,
    private val consentRepository: CmpEnrichedConsentRepository,
) {
    private val networks = ConcurrentHashMap<String, MediationNetwork>()

    operator fun get(name: String): MediationNetwork? = networks[name]

    /** The initialised networks of the session by name. */
    val initialized: Map<String, MediationNetwork> get() = networks.toMap()

    /** The networks the last init named, initialised or not (the debugging suite reports them). */
    @Volatile var partners: List<InitializationEntity> = emptyList()
        private set

    internal suspend fun initialize(configs: List<NetworkDto>, activity: Activity): MediationResult {
        val initialized = mutableListOf<String>()
        val failed = mutableListOf<String>()
        partners = configs.map { InitializationEntity(it.name, it.className) }
        for (config in configs) {
            val network = networks[config.name] ?: create(config.className)
            val result = network?.initialize(withConsent(config.params.orEmpty()), application, WeakReference(activity))
            if (network != null && result is Either.Success) {
                networks[config.name] = network
                initialized += config.name
            } else {
                CaldeDexLogger.warning(category) { "Network ${config.name} failed to initialize: $result" }
                failed += config.name
            }
        }
        return MediationResult(initialized, failed)
    }

    /** Passes a changed setting (the user id) to the networks that take one. */
    fun update(configuration: MediationAdapterConfiguration) {
        networks.values.filterIsInstance<ConfigurableMediationNetwork>().forEach { it.update(configuration) }
    }

    /**
     * The instance's parameters with the consent the app and the server gave, under the keys the
     * adapters read.
     */
    fun withConsent(params: Map<String, Any?>): Map<String, Any?> {
        val enriched = consentRepository.getEnrichedConsent()
        val consent: ConsentInformation = enriched.userConsent
        return params + mapOf(
            HAS_USER_CONSENT to consent.hasUserConsent,
            DO_NOT_SELL to consent.doNotSell,
            IS_CHILD_DIRECTED to consent.isChildDirected,
            ECONOMIC_AREA to enriched.region,
        ).filterValues { it != null }
    }

    /** The same consent, as client-side bidders take it with their bid request. */
    fun consentConfiguration(): ConsentConfiguration {
        val enriched = consentRepository.getEnrichedConsent()
        val consent: ConsentInformation = enriched.userConsent
        return ConsentConfiguration(consent.hasUserConsent, consent.isChildDirected, consent.doNotSell, enriched.region)
    }

    private fun create(className: String): MediationNetwork? = try {
        Class.forName(className).getDeclaredConstructor().newInstance() as MediationNetwork
    } catch (e: Exception) {
        CaldeDexLogger.warning(category) { "Network adapter $className not available: $e" }
        null
    }

    companion object {
        const val HAS_USER_CONSENT = "com_drabenex_caldedex_has_user_consent"
        const val DO_NOT_SELL = "com_drabenex_caldedex_do_not_sell"
        const val IS_CHILD_DIRECTED = "com_weldedor_caldedex_is_child_directed"
        const val ECONOMIC_AREA = "com_drabenex_caldedex_economic_area"

        private val category = Category("MEDIATION")
    }
}
