/*
 * Builds a record for each tracked ad event and hands it to onTracked. If a session is open and
 * the sampling admits the event, the record is appended to a queue. Each append launches a
 * coroutine that, holding a mutex, sends the whole queue as one batch.
 */
package com.drabenex.caldedex.core.domain.events

import com.drabenex.caldedex.core.domain.initialization.InitializationCore
import com.drabenex.caldedex.core.domain.tracking.TrackingEvent2
import com.drabenex.caldedex.core.domain.waterfall.entities.request.AdType
import com.drabenex.caldedex.core.infrastructure.api.EventsApi
import com.drabenex.caldedex.core.infrastructure.dto.BatchRequestDTO
import com.drabenex.caldedex.core.infrastructure.dto.EventDTO
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Uploads the ad events the session's sampling asks for. Events are queued and sent in one batch;
 * a batch that fails stays queued for the next upload.
 */
internal class EventsService(
    private val api: EventsApi,
    private val core: InitializationCore,
    private val scope: CoroutineScope,
    private val onTracked: (EventDTO) -> Unit = {},
) {
    // Touched only while lock is held.
    private val pending = mutableListOf<EventDTO>()
    private val lock = Mutex()

    fun track(
        event: TrackingEvent2,
        adType: AdType,
        placementId: String,
        instanceId: String? = null,
        network: String? = null,
        ecpm: Float? = null,
    ) {
        // The timestamp is taken when the event is tracked, not when it is uploaded.
        val dto = EventDTO(event.key, adType.name, placementId, instanceId, network, ecpm, System.currentTimeMillis())
        // onTracked sees every event, including unsampled ones and those tracked without a
        // session.
        onTracked(dto)
        val sampling = core.sampling
        // A null sampling admits every event. Without a session id the event is dropped, not
        // queued.
        if (core.sessionId == null || (sampling != null && !sampling.isSampled(adType, event))) return
        scope.launch {
            // The lock serialises appends and uploads, so only one request is in flight at a time.
            lock.withLock {
                pending += dto
                upload()
            }
        }
    }

    private suspend fun upload() {
        // A missing app key or session leaves the queue as it is.
        val appKey = core.appKey ?: return
        val sessionId = core.sessionId ?: return
        val batch = pending.toList()
        try {
            val response = api.sendEvents(BatchRequestDTO(appKey, sessionId, batch))
            // Events are removed only after a successful response; otherwise they go out again
            // with the next tracked event.
            if (response.isSuccessful) pending.removeAll(batch)
            else CaldeDexLogger.warning(category) { "Events upload failed: ${response.code()}" }
        } catch (e: Exception) {
            CaldeDexLogger.warning(category) { "Events upload failed: ${e.message}" }
        }
    }

    private companion object {
        val category = Category("EVENTS")
    }
}
