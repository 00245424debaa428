/*
 * Builds the integration report's rows for the session's partners. partners maps the repository's
 * partner entities to a name and an adapter class name, and is reread on each access.
 * networkStatuses loads each adapter class by name and checks the caller's isInitialized
 * predicate. For a running adapter it asks the status mapper for a version based on the class's
 * package, then appends what each provider returns for the same partners. The mapper and the
 * providers are suspend calls run with runBlocking, so networkStatuses blocks its calling thread
 * until they finish.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.domain

import com.drabenex.caldedex.core.infrastructure.providers.AdapterVersionsProvider
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.AdapterStatusMapperService
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.DebuggingSuiteRepository
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.AdapterInformation
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.AdapterStatus
import com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus.HeliumAdaptersNetworkStatusProvider
import com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus.MetaViaAdMobNetworkStatusProvider
import com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus.NetworkStatusProvider
import com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus.ReflectionAdapterStatusMapperService
import kotlinx.coroutines.runBlocking

/**
 * The partners the init named, by the class of their adapter, and their status: the adapter is
 * missing from the app, it failed to initialise, or it runs (with the version the status mapper
 * finds for its package); then the networks that the providers find inside other mediations' adapters.
 */
internal class X3MNetworkRepository(
    private val repository: DebuggingSuiteRepository,
    private val providers: List<NetworkStatusProvider> = DispatcherProvider().let {
        /**
         * Both default providers share one DispatcherProvider; the status mapper below gets its
         * own.
         */
        listOf(HeliumAdaptersNetworkStatusProvider(it), MetaViaAdMobNetworkStatusProvider(it))
    },
    private val adapterStatusMapper: AdapterStatusMapperService =
        ReflectionAdapterStatusMapperService(AdapterVersionsProvider(), DispatcherProvider()),
) {

    data class Partner(val name: String, val classname: String)

    val partners: List<Partner>
        get() = repository.partners.map { Partner(it.networkName, it.className) }

    // A partner whose class cannot be loaded gives MissingAdapter with no message. One that loads
    // but is rejected by isInitialized gets NOT_INITIALIZED. Any other partner gives Successful,
    // with the same version in both version slots.
    fun networkStatuses(isInitialized: (String) -> Boolean): List<NetworkStatus> =
        partners.map { partner ->
            val adapterClass = runCatching { Class.forName(partner.classname) }.getOrNull()
            when {
                adapterClass == null -> NetworkStatus.MissingAdapter(partner.name, partner.name)
                !isInitialized(partner.name) -> NetworkStatus.MissingAdapter(partner.name, partner.name, NOT_INITIALIZED)
                else -> {
                    val version = adapterVersion(partner, adapterClass)
                    NetworkStatus.Successful(partner.name, partner.name, version, version)
                }
            }
        } + runBlocking { providers.flatMap { it.provideFor(repository.partners) } }

    private fun adapterVersion(partner: Partner, adapterClass: Class<*>): String =
        when (val status = runBlocking { adapterStatusMapper.mapStatus(AdapterInformation(partner.name, listOfNotNull(adapterClass.`package`?.name))) }) {
            is AdapterStatus.Successful -> status.adapterVersion
            is AdapterStatus.MissingAdapter -> UNKNOWN_VERSION
        }

    companion object {
        const val NOT_INITIALIZED = "Not initialized"
        const val UNKNOWN_VERSION = "Unknown"
    }
}
