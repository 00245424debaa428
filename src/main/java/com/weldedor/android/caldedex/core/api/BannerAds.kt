package com.weldedor.android.caldedex.core.api

import android.view.View
import com.drabenex.caldedex.core.api.Banner
import com.drabenex.caldedex.core.api.entities.ImpressionData
import com.drabenex.caldedex.core.api.entities.LoadResult
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.weldedor.android.caldedex.core.banner.BannerEventNotifier
import com.weldedor.android.caldedex.core.banner.BannerWrapper
import com.weldedor.android.caldedex.core.banner.BannerWrapperFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one BannerWrapper per placementId for the life of this object. Entries are added only by
 * create and never removed here, so a placement cannot be created a second time with another size.
 */
class BannerAds internal constructor(
    private val eventNotifier: BannerEventNotifier,
    private val bannerWrapperFactory: BannerWrapperFactory,
) {
    /**
     * Every other method looks banners up here by placementId. A placement that was never passed
     * to create is a no-op, apart from a log line.
     */
    private val wrappersByPlacementId = ConcurrentHashMap<String, BannerWrapper>()

    /**
     * 'caldeDex' initializes the banner registering it with the pre-selected placementId, its size
     * and starts loading an ad.
     *
     * @param placementId ID related to the advertising unit
     * @param size Size of the Banner (MREC, Leaderboard...)
     */
    public fun create(placementId: String, size: Banner.Size) {
        CaldeDexLogger.info(Category.bannerAds) { creatingMessage(placementId, size) }
        // A repeated create is ignored. The new size is dropped and no new load starts; the
        // existing wrapper stays as it was.
        if (wrappersByPlacementId[placementId] != null) {
            CaldeDexLogger.warning(Category.bannerAds) {
                duplicateCreationMessage(placementId)
            }
            return
        }
        val bannerWrapper = bannerWrapperFactory.create(placementId, size)
        // Loading starts before the wrapper is stored. Until the next line runs, getView returns
        // null and isReady returns false for this placement.
        bannerWrapper.load()
        wrappersByPlacementId[placementId] = bannerWrapper
    }

    /**
     * Gets the previously registered and loaded banner
     * @param placementId ID related to the advertising unit
     * @return returns the ad view to show on screen
     */
    public fun getView(placementId: String): View? {
        CaldeDexLogger.debug(Category.bannerAds) { getViewMessage(placementId) }
        val bannerWrapper = wrappersByPlacementId[placementId]
        if (bannerWrapper == null) {
            CaldeDexLogger.warning(Category.bannerAds) {
                getViewNotRequestedMessage(placementId)
            }
        }
        // Returns null for an unknown placement. It may also be null for a known one, depending on
        // the wrapper.
        return bannerWrapper?.view
    }

    /**
     * Indicates whether or not the banner is ready for show.
     */
    public fun isReady(placementId: String): Boolean {
        // An unknown placement gives false. Unlike getView, it logs no warning.
        val ready = wrappersByPlacementId[placementId]?.isReady() ?: false
        CaldeDexLogger.info(Category.bannerAds) { isReadyMessage(placementId, ready) }
        return ready
    }

    /**
     * Starts loading the banner again, if banner reloading is enabled
     */
    public fun load(placementId: String) {
        // With the toggle off, this call does nothing and logs nothing, not even the
        // unknown-placement warning.
        if (CaldeDexToggles.isAllowBannerReloadingEnabled) {
            CaldeDexLogger.info(Category.bannerAds) { manualLoadMessage(placementId) }
            val bannerWrapper = wrappersByPlacementId[placementId]
            if (bannerWrapper == null) {
                CaldeDexLogger.warning(Category.bannerAds) {
                    loadNotRequestedMessage(placementId)
                }
                return
            }
            bannerWrapper.load()
        }
    }

    /**
     * Sets an AdSpace to be able to target personalized ads.
     *
     * @param adSpace The AdSpace to be used.
     * @param placementId ID related to the advertising unit
     */
    public fun setAdSpace(placementId: String, adSpace: String?) {
        CaldeDexLogger.debug(Category.bannerAds) {
            setAdSpaceMessage(
                placementId,
                adSpace
            )
        }
        val bannerWrapper = wrappersByPlacementId[placementId]
        if (bannerWrapper == null) {
            CaldeDexLogger.warning(Category.bannerAds) {
                setAdSpaceNotRequestedMessage(
                    placementId
                )
            }
            return
        }
        // Applies only to a banner already created. A call made before create is dropped, and null
        // is stored as given.
        bannerWrapper.adSpace = adSpace
    }

    /**
     * Adds a Listener to listen to different events associated with the banner ad
     * @param listener Listener to add
     */
    public fun addListener(listener: Listener) {
        CaldeDexLogger.debug(Category.bannerAds) { addListenerMessage() }
        // Listeners are shared by all placements, so handlers tell banners apart by the
        // placementId argument.
        eventNotifier.addListener(listener)
    }

    /**
     * Removes a Listener to listen to different events associated with the banner ad
     * @param listener Listener to remove
     */
    public fun removeListener(listener: Listener) {
        CaldeDexLogger.debug(Category.bannerAds) { removeListenerMessage() }
        eventNotifier.removeListener(listener)
    }

    /**
     * Only onImpression must be implemented; onClicked and onLoaded default to doing nothing.
     */
    public interface Listener {
        /**
         * Indicates that the banner has just been rendered on the screen.
         */
        public fun onImpression(placementId: String, impressionData: ImpressionData)

        /**
         * Indicates that the banner has just been clicked.
         */
        public fun onClicked(placementId: String) {
            // No-op
        }

        /**
         * This event is used to notify of the completion of the banner load.
         */
        public fun onLoaded(placementId: String, loadResult: LoadResult) {
            // No-op
        }
    }

    private companion object {
        fun creatingMessage(placementId: String, size: Banner.Size) =
            "Creating with placementId $placementId, size: $size"

        fun duplicateCreationMessage(placementId: String) =
            "Duplicate creation of banner with placementId $placementId"

        fun getViewMessage(placementId: String) =
            "Called #getView of banner with placementId $placementId"

        fun getViewNotRequestedMessage(placementId: String) =
            "Can't get view of banner with placementId $placementId that was not requested"

        fun isReadyMessage(placementId: String, ready: Boolean) =
            "Is banner ready for placementId $placementId: $ready"

        fun manualLoadMessage(placementId: String) = "Manual load with placementId $placementId"

        fun loadNotRequestedMessage(placementId: String) =
            "Can't load banner with placementId $placementId that was not requested"

        fun setAdSpaceMessage(placementId: String, adSpace: String?) =
            "Called #setAdSpace with placementId $placementId and adSpace $adSpace"

        fun setAdSpaceNotRequestedMessage(placementId: String) =
            "Attempted to set ad space for banner with placementId $placementId that was not requested"

        fun addListenerMessage() = "Called #addListener"

        fun removeListenerMessage() = "Called #removeListener"
    }
}

/**
 * Every log line from this class carries the tag "SI-BANNER".
 */
private val Category.Companion.bannerAds: Category
    get() = Category("SI-BANNER")
