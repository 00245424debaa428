/*
 * Resolves an adapter's status from a list of candidate class names, trying a version table first
 * and then reflection. mapStatus runs on the dispatcher held by ioDispatcher and fetches the table
 * from AdapterVersionsProvider once per call. It returns the first class name found in that table.
 * Failing that, it returns the first class name whose BuildConfig yields a version through
 * tryCheckStatusByClassname. If both fail, it returns MissingAdapter.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus

import com.drabenex.caldedex.core.infrastructure.providers.AdapterVersionsProvider
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.AdapterStatusMapperService
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.AdapterInformation
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.AdapterStatus
import kotlinx.coroutines.withContext

internal class ReflectionAdapterStatusMapperService(
    private val adapterVersionsProvider: AdapterVersionsProvider,
    private val coroutineDispatchers: DispatcherProvider,
) : AdapterStatusMapperService {
    override suspend fun mapStatus(adapterInformation: AdapterInformation): AdapterStatus =
        withContext(coroutineDispatchers.ioDispatcher.value) {
            val adapterVersions = adapterVersionsProvider.getAdapterVersions()
            // Both passes go through classnames in list order. Given [A, B] with only B in the
            // table as "3.2.1", the first pass returns Successful with simpleAdapterVersion "3"
            // and adapterVersion "3.2.1", and no reflection is attempted. Reflection starts only
            // after every name has missed the table; an empty classnames list goes straight to
            // MissingAdapter.
            adapterInformation.classnames.firstNotNullOfOrNull { className ->
                adapterVersions[className]?.let {
                    AdapterStatus.Successful(
                        id = adapterInformation.id,
                        simpleAdapterVersion = it.substringBefore("."),
                        adapterVersion = it,
                    )
                }
            } ?: adapterInformation.classnames.firstNotNullOfOrNull { className ->
                className.tryCheckStatusByClassname(adapterInformation)
            } ?: AdapterStatus.MissingAdapter(adapterInformation.id)
        }

    companion object {
        /**
         * Treats the receiver as a package name and reads VERSION_NAME from its BuildConfig, then
         * ADAPTER_VERSION only if the first read gives null. runCatching turns a missing class or
         * field, or a non-String value, into null, so this returns null rather than throwing when
         * neither field can be read.
         */
        private fun String.tryCheckStatusByClassname(adapterInformation: AdapterInformation): AdapterStatus.Successful? =
            runCatching {
                Class.forName("$this.BuildConfig").getField("VERSION_NAME").get(null) as String
            }.getOrNull()?.let {
                AdapterStatus.Successful(
                    id = adapterInformation.id,
                    simpleAdapterVersion = it.substringBefore("."),
                    adapterVersion = it,
                )
            } ?: runCatching {
                Class.forName("$this.BuildConfig").getField("ADAPTER_VERSION").get(null) as String
            }.getOrNull()?.let {
                AdapterStatus.Successful(
                    id = adapterInformation.id,
                    simpleAdapterVersion = it.substringBefore("."),
                    adapterVersion = it,
                )
            }
    }
}
