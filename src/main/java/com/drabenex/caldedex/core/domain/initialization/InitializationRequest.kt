/*
 * Runs one init. It stores the user properties and consent, then sends the request from an IO
 * coroutine. On a response it updates toggles, region, A/B tests, the session in
 * InitializationCore and session stats, reports success, and then initialises the networks the
 * server listed. A failed request ends with RequestFailed and leaves the session state untouched;
 * the mediation callback follows only a successful request.
 */
package com.drabenex.caldedex.core.domain.initialization

import android.app.Activity
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.api.entities.MediationResult
import com.drabenex.caldedex.core.domain.consent.CmpEnrichedConsentRepository
import com.drabenex.caldedex.core.domain.initialization.utils.initialization
import com.drabenex.caldedex.core.domain.mediation.MediationNetworks
import com.drabenex.caldedex.core.domain.segmentation.stats.SessionStatsRecorder
import com.drabenex.caldedex.core.domain.userproperties.UserPropertiesRepository
import com.drabenex.caldedex.core.infrastructure.api.InitApi
import com.drabenex.caldedex.core.infrastructure.dto.ConsentDto
import com.drabenex.caldedex.core.infrastructure.dto.InitializationRequestDTO
import com.drabenex.caldedex.core.infrastructure.dto.InitializationResponseDTO
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.domain.segmentation.stats.SessionPurchasesReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One init call: asks the server to open a session for the app key, then initialises the session's
 * networks. Both callbacks run on the main thread.
 */
class InitializationRequest internal constructor(
    private val activity: Activity,
    private val appKey: String,
    private val test: Boolean,
    private val initApi: InitApi,
    private val core: InitializationCore,
    private val networks: MediationNetworks,
    private val consent: () -> ConsentDto,
    private val userProperties: UserPropertiesRepository,
    private val cmpEnrichedConsentRepository: CmpEnrichedConsentRepository,
    private val appVersion: String?,
    private val device: () -> Map<String, Any?>,
    private val sessionStats: SessionStatsRecorder,
    private val forcedABGroups: () -> Map<String, String> = { emptyMap() },
) {

    /** The report of the user's purchases (with the session's ad activity), started on first use. */
    internal val purchases: Deferred<SessionPurchasesReport?> by lazy { CoroutineScope(Dispatchers.IO).async { sessionStats.report() } }

    // Returns at once; both callbacks arrive later on the main thread.
    fun initialize(
        initSettings: InitSettings,
        initCallback: (InitResult) -> Unit,
        mediationCallback: (MediationResult) -> Unit,
    ) {
        // Stored synchronously, before the request, so they are in place whatever the outcome.
        userProperties.userProperties = initSettings.userProperties
        cmpEnrichedConsentRepository.userConsent = initSettings.consentInformation
        CoroutineScope(Dispatchers.IO).launch {
            val response = request(initSettings)
            // Null stands for any exception from the request; nothing after this runs, so no
            // session starts and no mediation callback fires.
            if (response == null) {
                withContext(Dispatchers.Main) { initCallback(InitResult.Error.RequestFailed) }
                return@launch
            }
            // Toggles are left unchanged when the response has none.
            response.toggles?.let(CaldeDexToggles::update)
            cmpEnrichedConsentRepository.region = response.region
            core.abTests = response.abTests.orEmpty()
            // The core is filled before initCallback, so ads loaded from inside that callback see
            // an open session. A session id that differs from an earlier one notifies the
            // session-change observers.
            core.startSession(appKey, response.sessionId, response.eventsSampling?.toDomain())
            sessionStats.onSessionStarted(response.sessionId)
            // The app hears of success before any network is initialised.
            withContext(Dispatchers.Main) { initCallback(InitResult.Success(response.sessionId)) }
            // An absent network list initialises no networks.
            val mediationResult = networks.initialize(response.networks.orEmpty(), activity)
            withContext(Dispatchers.Main) { mediationCallback(mediationResult) }
        }
    }

    // Any exception from sending is logged as a warning and turned into null.
    private suspend fun request(initSettings: InitSettings): InitializationResponseDTO? = try {
        // Consent and device are read fresh for each request, and forcedABGroups is sent as null
        // when it is empty.
        initApi.find(
            InitializationRequestDTO(
                appKey = appKey,
                sdkVersion = SDK_VERSION,
                clientVersion = initSettings.clientVersion,
                appVersion = appVersion,
                test = test,
                userId = initSettings.userProperties.userId,
                consent = consent(),
                device = device(),
                customProperties = initSettings.customProperties,
                forcedABGroups = forcedABGroups().takeIf { it.isNotEmpty() },
            )
        )
    } catch (e: Exception) {
        CaldeDexLogger.warning(Category.initialization) { "Init request failed: $e" }
        null
    }

    private companion object {
        /**
         * Sent as sdkVersion with every request.
         */
        const val SDK_VERSION = "1.115.2"
    }
}
