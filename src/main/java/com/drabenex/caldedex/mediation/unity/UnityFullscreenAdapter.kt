/*
 * Runs one Unity Ads fullscreen rewarded request per instance. onLoad registers the adapter in a
 * registry shared by all instances and starts UnityAds.load. The load listener sets the ready flag
 * and reports to loadListener, and onShowed passes the placement to UnityAds.show on the main
 * thread. Show callbacks become showListener and rewardListener events. Registry entries are weak
 * references keyed by placement id, or by a per-instance UUID when useObjectId is set.
 */
package com.drabenex.caldedex.mediation.unity

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterShowError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.unity.utils.PlacementsInUse
import com.drabenex.caldedex.mediation.unity.utils.loggerTag
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsLoadOptions
import java.lang.ref.WeakReference
import java.util.UUID

internal class UnityFullscreenAdapter(private val loadParams: UnityLoadParams, private val useObjectId: Boolean) : RewardedAdapter() {

    companion object {
        /**
         * Shared by every instance, so a load is refused while the placement's entry still refers
         * to a live adapter; weak references let an unused adapter be collected, after which its
         * entry reads as null and no longer blocks.
         */
        private val activeAdapters = PlacementsInUse<UnityFullscreenAdapter>()
    }

    /**
     * Generated once per instance; in objectId mode it is both the load option sent to Unity and
     * the registry key.
     */
    private val objectId = UUID.randomUUID().toString()

    private var loaded: Boolean = false

    override fun isReady(): Boolean = loaded

    override fun onDestroy() {
        val (placementId) = loadParams
        // Removes the entry only when it points to this adapter, so destroying one adapter never
        // unregisters another that holds the same placement.
        if (activeAdapters.placements[placementId]?.get() == this) {
            activeAdapters.placements.remove(placementId)
        }
    }

    override fun onLoad() {
        val (placementId) = loadParams
        // Only the placement-keyed entry is consulted, so entries registered under an objectId
        // never trigger ALREADY_LOADED.
        if (activeAdapters.placements[placementId]?.get() != null) {
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(adapterCode = "ALREADY_LOADED"))
        } else {
            if (useObjectId) {
                // Each request is registered under its own object id instead of the placement id
                activeAdapters.placements[objectId] = WeakReference(this)
                CaldeDexLogger.info(Category.loggerTag) { "placementId: $placementId, objectId: $objectId" }
                val loadOptions = UnityAdsLoadOptions()
                loadOptions.objectId = objectId
                UnityAds.load(placementId, loadOptions, unityLoadListener)
            } else {
                activeAdapters.placements[placementId] = WeakReference(this)
                UnityAds.load(placementId, unityLoadListener)
            }
        }
    }

    private val unityLoadListener = object : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(placementId: String) {
            CaldeDexLogger.info(Category.loggerTag) { "onUnityAdsAdLoaded: $placementId" }
            loaded = true
            loadListener?.onLoaded()
        }

        override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String) {
            CaldeDexLogger.info(Category.loggerTag) { "onUnityAdsFailedToLoad: $placementId - ${error.name} - $message" }
            // The Unity error enum's constant name is passed on as the adapter code.
            loadListener?.onFailedToLoad(AdapterLoadError.RequestFailed(adapterCode = error.name))
        }
    }

    override fun onShowed(activity: Activity) {
        // Posting to the main looper runs UnityAds.show on the UI thread whatever thread calls
        // onShowed, and the call happens after onShowed has returned.
        Handler(Looper.getMainLooper()).post {
            UnityAds.show(activity, loadParams.placementId, unityShowListener)
        }
    }

    private val unityShowListener = object : IUnityAdsShowListener {
        override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String) {
            CaldeDexLogger.warning(Category.loggerTag) { "onUnityAdsShowFailure: $placementId - ${error.name} - $message" }
            showListener?.onFailedToShow(AdapterShowError.ShowFailed(message = error.name))
        }

        override fun onUnityAdsShowStart(placementId: String) {
            showListener?.onShowed()
        }

        override fun onUnityAdsShowClick(placementId: String) {
            showListener?.onClicked()
        }

        override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
            when (state) {
                // Only a COMPLETED state grants the reward, and it is delivered before
                // onDismissed, which fires for every completion state.
                UnityAds.UnityAdsShowCompletionState.COMPLETED -> rewardListener?.onEarnReward()
                else -> Unit
            }
            showListener?.onDismissed()
        }
    }
}
