/*
 * Keeps one auto-loading ad per placement in a concurrent map, created on the first load for that
 * placement and kept afterwards. Shows return an Either: NotRequested when nothing was loaded for
 * the placement (or at all), Loading when the ad exists but is not ready, and success once the
 * show is started.
 */
package com.weldedor.android.caldedex.core.fullscreen

import android.app.Activity
import com.drabenex.caldedex.core.api.entities.ShowError
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import java.util.concurrent.ConcurrentHashMap

/**
 * The auto-loading ads of one format, one per placement asked to load. A show without a placement
 * takes the first ready one.
 */
class FullscreenAds<T>(private val factory: AutoLoadingAdFactory<T>) {

    private val ads = ConcurrentHashMap<String, AutoLoadingFullscreen<T>>()

    fun load(placementId: String) {
        // A repeat load reuses the placement's ad, which cancels any pending retry before loading
        // again.
        ads.getOrPut(placementId) { factory.create(placementId) }.load()
    }

    fun isReady(placementId: String): Boolean = ads[placementId]?.isReady() ?: false

    fun isReady(): Boolean = ads.values.any { it.isReady() }

    fun show(placementId: String, activity: Activity): Either<ShowError, Unit> = show(placementId, activity, null)

    fun show(placementId: String, activity: Activity, adSpace: String?): Either<ShowError, Unit> {
        val ad = ads[placementId] ?: return ShowError.NotRequested.error()
        if (!ad.isReady()) return ShowError.Loading.error()
        return ad.show(activity, adSpace).success()
    }

    fun show(activity: Activity): Either<ShowError, Unit> = show(activity, null)

    fun show(activity: Activity, adSpace: String?): Either<ShowError, Unit> {
        if (ads.isEmpty()) return ShowError.NotRequested.error()
        // Takes the first ready ad in the map's iteration order, which is not the order the
        // placements were loaded in.
        val ad = ads.values.firstOrNull { it.isReady() } ?: return ShowError.Loading.error()
        return ad.show(activity, adSpace).success()
    }
}
