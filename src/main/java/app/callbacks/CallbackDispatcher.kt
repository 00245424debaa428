/*
 * Packs many one-argument callbacks into a single Function1. Each instance fixes a target object
 * and a kind number, and invoke casts both target and argument to the types that kind expects,
 * then forwards them to the matching handler. Kinds 0 to 28 each have their own branch, and any
 * other number, negative ones included, falls to the final branch. Several branches start ad loads
 * that finish later through a listener holding the SafeContinuation passed in. Others update
 * view-model or Compose state from a delivered value. A target or value of the wrong type for its
 * kind throws at the cast instead of being skipped.
 */
package app.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import coil.disk.DiskLruCache
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.fullscreen.TargetingParser
import com.drabenex.caldedex.core.utils.SafeContinuation
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.velvato.adapter.AdManager
import com.drabenex.caldedex.mediation.velvato.adapter.bidder.VelvaToBannerBidderAdapterV2
import com.drabenex.caldedex.mediation.velvato.adapter.bidder.`VelvaToBannerBidderAdapterV2$loadAd$1`
import com.drabenex.caldedex.mediation.velvato.adapter.bidder.VelvaToBidderAdapter
import com.drabenex.caldedex.mediation.velvato.adapter.bidder.`VelvaToBidderAdapter$loadAd$2`
import com.drabenex.caldedex.mediation.velvato.domain.contract.VelvaToCustomListener
import com.drabenex.caldedex.mediation.velvato.domain.entities.VelvaToResult
import com.drabenex.caldedex.mediation.velvato.domain.entities.Reason
import com.drabenex.caldedex.mediation.velvato.utils.ExtensionsKt
import com.drabenex.caldedex.mediation.velvato.utils.LoggerCategoryKt
import com.drabenex.caldedex.mediation.velvato.utils.ParamsUtilsKt
import com.drabenex.caldedex.mediation.moloco.CaldeDexMolocoMediationNetwork
import com.drabenex.caldedex.mediation.moloco.`CaldeDexMolocoMediationNetwork$createServerBidderAdapter$1`
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleBannerC2SAdapter
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.`PangleBannerC2SAdapter$loadListener$1`
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleInterstitialC2SAdapter
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.`PangleInterstitialC2SAdapter$loadListener$1`
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.PangleRewardedC2SAdapter
import com.drabenex.caldedex.mediation.pangle.adapter.bidder.`PangleRewardedC2SAdapter$loadListener$1`
import com.fyber.fairbid.ads.banner.BannerOptions
import com.fyber.fairbid.ads.banner.BannerView
import com.fyber.fairbid.sdk.mediation.adapter.amazon.AmazonAdapter
import com.galvibex.android.app.client.rpc.request.GetInvitedUsersRpcRequest
import com.galvibex.android.app.client.rpc.request.GetSquadInfoRpcRequest
import com.galvibex.android.app.client.rpc.response.GetInvitedUsersRpcResponse
import com.galvibex.android.app.client.rpc.response.GetSquadInfoRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.helper.InAppReviewHelper
import com.galvibex.android.app.ui.activity.base.BaseActivity
import com.galvibex.android.app.ui.bottom_sheet.FeedbackBottomSheetFragment
import com.galvibex.android.app.utility.game.GameController
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.view.game.game_dialog.ExtraRewardUnlockedDialogView
import com.galvibex.android.app.view.game.game_dialog.GameOverLoadingGameDialogView
import com.galvibex.android.app.view.game.game_dialog.GameOverNoInternetGameDialogView
import com.galvibex.android.app.view.game.game_dialog.NoInternetGameDialogView
import com.galvibex.android.app.view.game.game_dialog.QuestCompletedGameDialogView
import com.galvibex.android.app.view.game.game_toolbar.GameplayGameToolbarView
import com.galvibex.android.app.viewModel.SquadMembersViewModel
import com.galvibex.android.app.viewModel.SquadViewModel
import com.ironsource.sdk.controller.v_2
import com.ironsource.vh
import com.weldedor.android.caldedex.core.banner.BannerAd
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.detail.EventViewerDetailActivity
import com.weldedor.android.caldedex.core.debuggingsuite.inapp.view.InAppNetworkTestingActivity
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.caldedex.core.debuggingsuite.utils.UtilsKt
import com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.view.IntegrationReportActivity
import com.weldedor.android.caldedex.core.fullscreen.AutoLoadingFullscreen
import java.lang.ref.SoftReference
import org.json.JSONArray

/** Runs one of several callbacks, chosen by [kind], against [target]. */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> TargetingParser.a(target as TargetingParser, value as TargetingParser.a_2?)
        // The value is cast to non-null Int, so a null argument throws here instead of reaching
        // the handler.
        1 -> com.drabenex.caldedex.core.infrastructure.errortracking.crash.infrastructure.b.a(
            target as JSONArray,
            value as Int
        )
        2 -> {
            (target as DiskLruCache).k = true
            Unit
        }
        3 -> {
            val cont = value as SafeContinuation<*>
            val adapter = target as VelvaToBannerBidderAdapterV2
            // Auto-refresh is turned off, so each invocation issues exactly one load. The ad size
            // is derived by ExtensionsKt.c from adapter.d.
            val bannerOptions = BannerOptions()
                .setRefreshMode(BannerOptions.RefreshMode.OFF)
                .withSize(ExtensionsKt.c(adapter.d))
            val bannerView = BannerView(adapter.a, adapter.b).apply {
                // The listener gets the view, the continuation and the adapter, so load callbacks
                // can resume the suspended caller with the outcome.
                setBannerListener(`VelvaToBannerBidderAdapterV2$loadAd$1`(this, cont, adapter))
            }
            // The listener is attached before load is called, so events from this load have a
            // receiver.
            bannerView.load(bannerOptions)
        }
        4 -> {
            val cont = value as SafeContinuation<*>
            val adapter = target as VelvaToBidderAdapter
            CaldeDexLogger.info(
                LoggerCategoryKt.a(Category.Companion),
                com.drabenex.caldedex.mediation.velvato.adapter.bidder.a_2(adapter, 0)
            )
            val contract = adapter.b()
            val bidSlot = adapter.a
            val bidId = bidSlot.bidID
            // This listener carries cont. It is the one stored in the manager's map below, so
            // later callbacks for this bid can complete the caller.
            val velvaToCustomListener: VelvaToCustomListener = `VelvaToBidderAdapter$loadAd$2`(adapter, cont)
            val adManager = contract as AdManager
            // Register the listener for this placement, unless a live one is already waiting on it
            val listeners = adManager.b_3
            // An entry whose SoftReference has been cleared counts as absent and is overwritten in
            // the else branch. If a live listener is already registered, the new one is told
            // ALREADY_USED and is not stored. Either way, execution continues to the checks below.
            if (listeners[bidId]?.get() != null) {
                CaldeDexLogger.info(
                    LoggerCategoryKt.a(Category.Companion),
                    com.drabenex.caldedex.mediation.velvato.adapter.a_2(adManager, bidId, 6)
                )
                velvaToCustomListener.onUnavailable(VelvaToResult.Error(bidId, Reason.ALREADY_USED))
            } else {
                CaldeDexLogger.info(
                    LoggerCategoryKt.a(Category.Companion),
                    com.drabenex.caldedex.mediation.velvato.adapter.a_2(adManager, bidId, 7)
                )
                // The map holds the listener only softly, so the map alone does not keep it alive
                // and the collector may clear it under memory pressure.
                listeners.put(bidId, SoftReference(velvaToCustomListener))
            }
            // There are three outcomes. If g reports the bid, the caller fails with ALREADY_USED
            // through f. Otherwise, if e reports it, the caller gets a result built by
            // ParamsUtilsKt.c from the data returned by c. In every other case a(bidId) runs.
            if ((adapter.b() as AdManager).g(bidSlot.bidID)) {
                CaldeDexLogger.info(
                    LoggerCategoryKt.a(Category.Companion),
                    com.drabenex.caldedex.mediation.velvato.adapter.bidder.a_2(adapter, 1)
                )
                adapter.f(VelvaToResult.Error(bidSlot.bidID, Reason.ALREADY_USED), cont)
            } else if (adapter.e(bidSlot.bidID)) {
                CaldeDexLogger.info(
                    LoggerCategoryKt.a(Category.Companion),
                    com.drabenex.caldedex.mediation.velvato.adapter.bidder.a_2(adapter, 2)
                )
                val impressionData = adapter.c(bidSlot.bidID)
                adapter.f(ParamsUtilsKt.c(bidSlot.bidID, impressionData), cont)
            } else {
                CaldeDexLogger.info(
                    LoggerCategoryKt.a(Category.Companion),
                    com.drabenex.caldedex.mediation.velvato.adapter.bidder.a_2(adapter, 3)
                )
                // cont is not passed on this path. Completion relies on the listener registered
                // above, which holds it.
                adapter.a(bidSlot.bidID)
            }
            Unit
        }
        5 -> {
            (target as SafeContinuation<Any?>).resume(value as Either<*, *>)
            Unit
        }
        6 -> {
            `CaldeDexMolocoMediationNetwork$createServerBidderAdapter$1`.a(
                target as CaldeDexMolocoMediationNetwork,
                value as SafeContinuation<*>?
            )
        }
        7 -> {
            val adapter = target as PangleBannerC2SAdapter
            val cont = value as SafeContinuation<*>
            CaldeDexLogger.debug(
                com.drabenex.caldedex.mediation.pangle.utils.LoggerCategoryKt.b(Category.Companion),
                com.drabenex.caldedex.mediation.pangle.adapter.bidder.a_2(adapter, 0)
            )
            // The width and height are copied field by field into the request size, so a 320 by 50
            // adapter size requests a 320 by 50 banner.
            val bannerSize = adapter.a
            PAGBannerAd.loadAd(
                adapter.b.bidID,
                PAGBannerRequest(
                    PAGBannerSize(
                        bannerSize.width,
                        bannerSize.height
                    )
                ),
                `PangleBannerC2SAdapter$loadListener$1`(cont, adapter)
            )
        }
        8 -> {
            val adapter = target as PangleInterstitialC2SAdapter
            val cont = value as SafeContinuation<*>
            // Interstitial and rewarded loads need only the bid id, with a default request object.
            // The loaded ad arrives through the listener holding cont.
            PAGInterstitialAd.loadAd(
                adapter.a.bidID,
                PAGInterstitialRequest(),
                `PangleInterstitialC2SAdapter$loadListener$1`(cont, adapter)
            )
        }
        9 -> {
            val adapter = target as PangleRewardedC2SAdapter
            val cont = value as SafeContinuation<*>
            PAGRewardedAd.loadAd(
                adapter.a.bidID,
                PAGRewardedRequest(),
                `PangleRewardedC2SAdapter$loadListener$1`(cont, adapter)
            )
        }
        10 -> {
            (target as MutableState<Float>).value =
                (value as LayoutCoordinates).size.width.toFloat()
            Unit
        }
        11 -> {
            val rank = value as Int
            val baseActivity = target as BaseActivity
            // The cutoff is 4. A value of 4 or more opens the in-app review, and 3 or less opens
            // the feedback sheet instead.
            if (rank >= 4) InAppReviewHelper.showReview(baseActivity)
            else FeedbackBottomSheetFragment.Companion.show(baseActivity)
            Unit
        }
        12 -> {
            // Kinds 12 through 19 pass the target and the nullable observed value straight to
            // static handlers on the target's class.
            GameController.onGameStateChanged(target as GameController, value as GameLiveData.State?)
        }
        13 -> {
            GameLiveData.onStateChanged(target as GameLiveData, value as GameLiveData.State?)
        }
        14 -> {
            ExtraRewardUnlockedDialogView.onDisabledButtonChanged(
                target as ExtraRewardUnlockedDialogView,
                value as Boolean?
            )
        }
        15 -> {
            GameOverLoadingGameDialogView.onGameStateChanged(
                target as GameOverLoadingGameDialogView,
                value as GameLiveData.State?
            )
        }
        16 -> {
            GameOverNoInternetGameDialogView.onGameStateChanged(
                target as GameOverNoInternetGameDialogView,
                value as GameLiveData.State?
            )
        }
        17 -> {
            NoInternetGameDialogView.onGameStateChanged(
                target as NoInternetGameDialogView,
                value as GameLiveData.State?
            )
        }
        18 -> {
            QuestCompletedGameDialogView.onQuestCompletedChanged(
                target as QuestCompletedGameDialogView,
                value as Boolean?
            )
        }
        19 -> {
            GameplayGameToolbarView.onScoreChanged(target as GameplayGameToolbarView, value as Int?)
        }
        20 -> {
            val responseList = value as ArrayList<*>
            val viewModel = target as SquadMembersViewModel
            // The loading flag is cleared before any response is parsed, so it is cleared even
            // when the list is empty.
            viewModel.loadingState.postValue(false)
            for (response in responseList) {
                // Each response is routed by its id. Responses matching neither request id are
                // skipped, but memberCount is still posted for them.
                val responseId = ApiHelper.Companion.getResponseId(response)
                if (responseId == GetInvitedUsersRpcRequest.REQUEST_ID)
                    ApiHelper.Companion.getResponse(response, GetInvitedUsersRpcResponse::class.java)
                        .run {
                            // A null result leaves the previously posted invited users unchanged.
                            if (result != null) viewModel.invitedUsers.postValue(result!!.users)
                        }
                else
                    if (responseId == GetSquadInfoRpcRequest.REQUEST_ID)
                        ApiHelper.Companion.getResponse(response, GetSquadInfoRpcResponse::class.java)
                            .run {
                                if (result != null) {
                                    // Here pageIndex is set to the squad member count, and that
                                    // number is what gets posted as memberCount.
                                    viewModel.pageIndex = result!!.squadMembersCount
                                    result!!.squadSettings
                                }
                            }
                // This posts once per response in the list, so observers can receive the same
                // count several times. An empty list posts nothing.
                viewModel.memberCount.postValue(viewModel.pageIndex)
            }
            Unit
        }
        21 -> {
            val responseList = value as ArrayList<*>
            val viewModel = target as SquadViewModel
            for (response in responseList) {
                val responseId = ApiHelper.Companion.getResponseId(response)
                if (responseId == GetInvitedUsersRpcRequest.REQUEST_ID)
                    ApiHelper.Companion.getResponse(response, GetInvitedUsersRpcResponse::class.java)
                        .run {
                            // The list is cleared before the null check. A response with a null
                            // result therefore leaves invitedUsers empty, while a non-null result
                            // replaces it with the returned users.
                            viewModel.invitedUsers.clear()
                            if (result != null) {
                                viewModel.invitedUsers = result!!.users
                            }
                        }
                else
                    if (responseId == GetSquadInfoRpcRequest.REQUEST_ID)
                        ApiHelper.Companion.getResponse(response, GetSquadInfoRpcResponse::class.java)
                            .run {
                                if (this@run.result != null) {
                                    result!!.ticketsReward
                                    // These fields are copied only when a result is present.
                                    // Otherwise pageIndex, both token values and squadInfo keep
                                    // their earlier values.
                                    viewModel.pageIndex = result!!.squadMembersCount
                                    viewModel.selectedToken =
                                        result!!.virtualTokenRewardFromNewSquadMembers
                                    viewModel.otherToken =
                                        result!!.virtualTokenRewardForNewSquadMember
                                    viewModel.squadInfo = result!!
                                }
                            }
                // As with the members screen, memberCount is posted after every response, carrying
                // whatever pageIndex holds at that moment.
                viewModel.memberCount.postValue(viewModel.pageIndex)
            }
            Unit
        }
        22 -> {
            // This forwards to the static k on the target's class with a nullable value.
            v_2.k(target as v_2, value as vh?)
        }
        23 -> {
            BannerAd.a(
                target as BannerAd,
                value as com.drabenex.caldedex.core.domain.banner.impressiontracking.j?
            )
        }
        24 -> {
            EventViewerDetailActivity.a(target as EventViewerDetailActivity, value as LoomitToolbar.Buttons?)
        }
        25 -> {
            InAppNetworkTestingActivity.a(target as InAppNetworkTestingActivity, value as Int)
        }
        26 -> {
            // The target here is a no-argument lambda, passed along with the toolbar button value.
            UtilsKt.a(target as () -> Unit, value as LoomitToolbar.Button?)
        }
        27 -> {
            IntegrationReportActivity.a(target as IntegrationReportActivity, value as LoomitToolbar.Buttons?)
        }
        28 -> {
            // The value is cast to non-null Float, so a null argument throws before the handler
            // runs.
            AutoLoadingFullscreen.a(target as AutoLoadingFullscreen, value as Float)
        }
        else -> {
            // This fallback takes every kind not matched above, so an unexpected kind number
            // reaches it with whatever target was stored.
            AmazonAdapter.a(target as AmazonAdapter, value as String?)
        }
    }
}
