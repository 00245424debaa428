package com.drabenex.caldedex.core.domain.banner.impressiontracking

import com.drabenex.caldedex.core.domain.banner.AppVisibility
import com.drabenex.caldedex.core.domain.banner.AppVisibilityState
import com.drabenex.caldedex.core.domain.banner.ImpressionProgress
import com.drabenex.caldedex.core.domain.banner.ObstructableViewable
import com.drabenex.caldedex.core.domain.banner.Viewable
import com.drabenex.caldedex.core.domain.banner.ViewabilityConfiguration
import com.drabenex.caldedex.core.domain.banner.ViewabilityState
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Decides a banner impression by polling the viewable's state on the main dispatcher every
 * config.interval ms and adding progress toward a threshold. A second coroutine on the default
 * dispatcher pauses and resumes that polling as the app moves between foreground and background.
 * When the threshold is reached, the callback gets an event chosen from a fresh poll, and both
 * jobs are cancelled. finish() cancels them too and reports Interrupted if a state change was
 * seen. paused is atomic because it is written from the default dispatcher and read on main, while
 * the other fields are plain.
 */
internal class BannerViewabilityImpressionTracker(
    private val coroutineDispatchers: DispatcherProvider,
    private val coroutineScope: CoroutineScope,
    private val viewable: Viewable,
    private val config: ViewabilityConfiguration,
    private val uuid: String,
    private val appVisibilityState: AppVisibilityState
) : ImpressionTracker {

    private var callback: ((BannerImpressionListener) -> Unit)? = null
    /**
     * Starting at Undefined means the first Visible or Obstructed poll counts as a change and
     * creates progress.
     */
    private var viewabilityState: ViewabilityState = ViewabilityState.Undefined
    private var impressionProgress: ImpressionProgress? = null

    private val paused = AtomicBoolean(false)
    private var visibilityJob: Job? = null
    private var viewabilityJob: Job? = null
    /**
     * Stays true until the first state change. finish() reports Interrupted only once it has
     * turned false.
     */
    private var firstCheck = true

    override fun start(callback: (BannerImpressionListener) -> Unit) {
        logDebug { logStart() }
        this.callback = callback

        visibilityJob = coroutineScope.launch(coroutineDispatchers.defaultDispatcher.value) {
            appVisibilityState.visibilityFlow.onEach { visibility ->
                if (visibility == AppVisibility.Foreground) resumeTracking() else pauseTracking()
            }.collect()
        }

        viewabilityJob = coroutineScope.launch(coroutineDispatchers.mainDispatcher.value) {
            while (isActive) {
                delay(config.interval)
                // While paused, the loop still wakes every interval but neither polls nor adds
                // progress.
                if (!paused.get()) {
                    val newState = viewable.viewabilityState(minVisibleArea = config.minVisibleArea)
                    // Only a change of state replaces the progress. Visible→Obstructed→Visible
                    // therefore restarts the visible count from a new object, while an unchanged
                    // state keeps adding to the same one.
                    if (newState != viewabilityState) {
                        viewabilityState = newState
                        firstCheck = false
                        impressionProgress = when (newState) {
                            ViewabilityState.Visible -> ImpressionProgress(config.time, config.interval)
                            ViewabilityState.Obstructed -> ImpressionProgress(config.viewErrorThreshold, config.interval)
                            ViewabilityState.Undefined -> null
                        }
                    }

                    // The step is added even on the poll that created the progress, so a new
                    // progress counts that poll.
                    impressionProgress?.let { value ->
                        value.progress += value.step
                    }
                    checkImpressionThreshold()
                }
            }
        }
    }

    override fun finish() {
        // The viewability state changed at least once but no impression was reported yet
        if (!firstCheck) {
            // viewabilityJob is null after an impression has fired or an earlier finish(), so
            // Interrupted is sent only while polling is still running.
            if (viewabilityJob != null) {
                callback?.invoke(BannerImpressionListener.Visible.Interrupted)
            }
        }
        impressionProgress?.progress = 0

        viewabilityJob?.cancel()
        viewabilityJob = null
        visibilityJob?.cancel()
        visibilityJob = null
    }

    fun pauseTracking() {
        logDebug { logPause() }
        paused.set(true)
        // Pausing discards accumulated progress, so after resume the threshold must be reached
        // from zero. The state is kept, so no new progress object is made unless the state
        // changes.
        impressionProgress?.progress = 0
    }

    fun resumeTracking() {
        logDebug { logResume() }
        paused.set(false)
    }

    private fun checkImpressionThreshold() {
        impressionProgress?.let { value ->
            if (value.progress >= value.threshold) {
                logDebug { logTriggering() }
                // This runs inside the viewability job itself. Cancelling it below ends the loop
                // at its next delay, so no further event follows.
                callback?.invoke(currentImpressionEvent())

                impressionProgress?.progress = 0

                viewabilityJob?.cancel()
                viewabilityJob = null
                visibilityJob?.cancel()
                visibilityJob = null
            }
        }
    }

    private fun currentImpressionEvent(): BannerImpressionListener {
        // The state is polled again rather than taken from viewabilityState, so it may differ from
        // the state that drove the progress. Obstructed and Undefined both take the else branch.
        return when (viewable.viewabilityState(minVisibleArea = config.minVisibleArea)) {
            ViewabilityState.Visible -> BannerImpressionListener.Hidden
            else -> {
                CaldeDexLogger.debug(Category.banner) {
                    logObstructed()
                }
                BannerImpressionListener.Visible.Partial
            }
        }
    }

    private fun logDebug(message: () -> String) =
        CaldeDexLogger.debug(Category.banner) { "($uuid) BannerViewabilityImpressionTracker: ${message()}" }

    private fun logStart() =
        "start tracking [config=$config]"

    /**
     * This message is passed straight to CaldeDexLogger rather than through logDebug, so it adds
     * the uuid prefix itself.
     */
    private fun logObstructed() =
        "($uuid) BannerViewabilityImpressionTracker: Obstructed by ${(viewable as? ObstructableViewable)?.obstructingViewInfo}"

    private fun logTriggering() =
        "Triggering impression callback()"

    private fun logPause() =
        "pause()"

    private fun logResume() =
        "resume()"

}
