package com.weldedor.android.caldedex.core.fullscreen

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.weldedor.android.caldedex.core.domain.context.NotifiedEcpmService

/**
 * Keeps a placement's ad loaded: it loads again after the ad was dismissed or failed to show, and
 * retries a failed load after a delay that doubles up to a minute. Each loaded ad's eCPM goes to
 * the placement's subscriber.
 */
class AutoLoadingFullscreen<T>(
    private val placementId: String,
    wrapperFactory: FullscreenWrapperFactory<T>,
    private val notifiedEcpmService: NotifiedEcpmService,
) : AutoLoadingFullscreenListener {

    private val handler = Handler(Looper.getMainLooper())
    private var retryDelayMs = FIRST_RETRY_DELAY_MS
    private val retry = Runnable { wrapper.load() }
    private val wrapper: FullscreenWrapper<T> = wrapperFactory.create(placementId, this)

    fun load() {
        handler.removeCallbacks(retry)
        wrapper.load()
    }

    fun isReady(): Boolean = wrapper.isReady()

    fun show(activity: Activity, adSpace: String?) = wrapper.show(activity, adSpace)

    override fun onLoaded(loadResult: LoadResult) {
        retryDelayMs = FIRST_RETRY_DELAY_MS
        loadResult.ecpm?.let { notifiedEcpmService.notifiedUpdate(placementId, it) }
    }

    override fun onFailedToLoad() {
        handler.postDelayed(retry, retryDelayMs)
        retryDelayMs = (retryDelayMs * 2).coerceAtMost(MAX_RETRY_DELAY_MS)
    }

    override fun onFailedToShow() = load()

    override fun onDismissed() = load()

    private companion object {
        const val FIRST_RETRY_DELAY_MS = 5_000L
        const val MAX_RETRY_DELAY_MS = 60_000L
    }
}
