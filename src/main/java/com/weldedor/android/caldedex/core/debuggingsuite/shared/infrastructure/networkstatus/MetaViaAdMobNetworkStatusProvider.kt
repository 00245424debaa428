/*
 * Reports whether one reflectively located mediation adapter is present, together with its SDK and
 * adapter versions, for the debugging suite. provideFor switches to the dispatcher held by
 * ioDispatcher and returns nothing unless the injected toggle is on. Otherwise it returns a single
 * status from addMetaViaAdMobAdapter, which loads the adapter class and then reads two static
 * String fields. readSdkVersion and readAdapterVersion each fall back to UNKNOWN_VERSION on their
 * own.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure.networkstatus

import com.drabenex.caldedex.core.domain.initialization.entities.InitializationEntity
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.NetworkStatus
import kotlinx.coroutines.withContext

internal class MetaViaAdMobNetworkStatusProvider(
    private val coroutineDispatchers: DispatcherProvider,
    private val isMetaViaAdMobDebugEnabled: () -> Boolean = { CaldeDexToggles.isMetaViaAdMobDebugEnabled },
) : NetworkStatusProvider {
    override suspend fun provideFor(partners: List<InitializationEntity>): List<NetworkStatus> =
        withContext(coroutineDispatchers.ioDispatcher.value) {
            // The partner list is never consulted, so the status is reported whatever partners
            // were initialized, including none.
            if (!isMetaViaAdMobDebugEnabled()) return@withContext emptyList()
            // When enabled, the result always holds exactly one element.
            listOf(addMetaViaAdMobAdapter())
        }

    private companion object {
        const val DISPLAY_NAME = "MetaViaAdMob"

        private fun addMetaViaAdMobAdapter(): NetworkStatus =
            try {
                // Checks only that the adapter class can be loaded; the result is not kept.
                Class.forName(FACEBOOK_ADAPTER_CLASS)
                NetworkStatus.Successful(
                    id = DISPLAY_NAME,
                    displayName = DISPLAY_NAME,
                    version = readSdkVersion(),
                    adapterVersion = readAdapterVersion(),
                )
            } catch (e: ClassNotFoundException) {
                CaldeDexLogger.debug(Category.debuggingSuite) { adapterNotFoundMessage(e) }
                NetworkStatus.MissingAdapter(DISPLAY_NAME, DISPLAY_NAME)
            } catch (e: Exception) {
                CaldeDexLogger.warning(Category.debuggingSuite) { adapterRetrievalErrorMessage(e) }
                NetworkStatus.MissingAdapter(DISPLAY_NAME, DISPLAY_NAME, "Failed to retrieve adapter info.")
            }

        private fun readSdkVersion(): String =
            try {
                // get(null) reads a static field; a missing class, a missing field or a non-String
                // value ends in the catch.
                Class.forName(SDK_CLASS).getField(VERSION_FIELD).get(null) as String
            } catch (e: Exception) {
                CaldeDexLogger.warning(Category.debuggingSuite) { sdkVersionErrorMessage(e) }
                UNKNOWN_VERSION
            }

        private fun readAdapterVersion(): String =
            try {
                Class.forName(ADAPTER_CLASS).getField(ADAPTER_VERSION_FIELD).get(null) as String
            } catch (e: Exception) {
                CaldeDexLogger.warning(Category.debuggingSuite) { adapterVersionErrorMessage(e) }
                UNKNOWN_VERSION
            }

        private fun adapterNotFoundMessage(e: ClassNotFoundException) = "$DISPLAY_NAME adapter not found. Message: ${e.message}"

        private fun adapterRetrievalErrorMessage(e: Exception) = "$DISPLAY_NAME adapter retrieval error. Message: ${e.message}"

        private fun sdkVersionErrorMessage(e: Exception) = "Failed to retrieve $DISPLAY_NAME SDK version. Message: ${e.message}"

        private fun adapterVersionErrorMessage(e: Exception) = "Failed to retrieve $DISPLAY_NAME adapter version. Message: ${e.message}"

        /**
         * The const vals are declared after the functions that use them, which works because they
         * are compile-time constants of the companion.
         */
        const val FACEBOOK_ADAPTER_CLASS = "com.google.ads.mediation.facebook.FacebookMediationAdapter"
        const val SDK_CLASS = "com.facebook.ads.BuildConfig"
        const val ADAPTER_CLASS = "com.google.ads.mediation.facebook.BuildConfig"
        const val VERSION_FIELD = "VERSION_NAME"
        const val ADAPTER_VERSION_FIELD = "ADAPTER_VERSION"
        const val UNKNOWN_VERSION = "Unknown"
    }
}
