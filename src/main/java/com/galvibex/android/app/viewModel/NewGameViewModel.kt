package com.galvibex.android.app.viewModel

import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.AssetLeaderboardGetAllRpcRequest
import com.galvibex.android.app.client.rpc.request.BuyExtraLifeRpcRequest
import com.galvibex.android.app.client.rpc.request.BuyInternalItemRpcRequest
import com.galvibex.android.app.client.rpc.request.BuyUsingGemsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetCurrentLevelMissionsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetDrawsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetReplayRpcRequest
import com.galvibex.android.app.client.rpc.request.GetShopItemsRpcRequest
import com.galvibex.android.app.client.rpc.request.GetUserRpcRequest
import com.galvibex.android.app.client.rpc.request.LogGameEventRpcRequest
import com.galvibex.android.app.client.rpc.request.SaveGameplayRpcRequest
import com.galvibex.android.app.client.rpc.request.SaveStreakRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.GetCurrentLevelMissionsRpcResponse
import com.galvibex.android.app.client.rpc.response.GetReplayRpcResponse
import com.galvibex.android.app.client.rpc.response.GetSaveStateRpcResponse
import com.galvibex.android.app.client.rpc.response.GetUserRpcResponse
import com.galvibex.android.app.client.rpc.response.SaveGameplayRpcResponse
import com.galvibex.android.app.helper.game.RequestHelper
import com.galvibex.android.app.ui.activity.LeaderboardCallback
import com.galvibex.android.app.ui.activity.WeeklyDrawCallback
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.ItemForGems
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.model.MiniMission
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Pagination
import com.galvibex.android.app.model.Price
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.model.SocialData
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.assetLeaderboard.AssetLeaderboard
import com.galvibex.android.app.ui.activity.base.BillingBaseActivity
import com.galvibex.android.app.ui.fragment.NewGameFragment
import com.galvibex.android.app.utility.game.AdGameHelper
import com.galvibex.gamewebview.GameCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The game screen's data (NewGameFragment): the missions of the user's level, played in this game, the game's shop
 * items, and the host side of the game's bridge (player data, save state, replay, events, purchases with gems and
 * the saved gameplay).
 */
class NewGameViewModel : BaseGameViewModel() {

    var game: NewGame
        get() = gameLiveData.game
        set(value) {
            gameLiveData.game = value
        }

    lateinit var gameCallback: GameCallback

    val adGameHelper = AdGameHelper()

    /** The missions of the user's level, by mission order. */
    var levelMissions = ArrayList<LevelMission>()

    /** The mission this game plays: the first unfinished one of the level. */
    val currentMission = MutableLiveData<LevelMission?>()

    /** The in-game rewards of the current mission, and the id the server gave the gameplay that won them. */
    var inGameRewards: ArrayList<VirtualToken>? = null
    var inGameRewardsUuid: String? = null

    /** Paid tokens the saved gameplay offers after the reward. */
    var paidTokens: ArrayList<VirtualToken>? = null

    /** The draw and the leaderboard the post-game signposts show. */
    val mutableDrawFlow = MutableStateFlow<Draw?>(null)
    val drawFlow: StateFlow<Draw?> = mutableDrawFlow
    val mutableLeaderboardFlow = MutableStateFlow<AssetLeaderboard?>(null)
    val leaderboardFlow: StateFlow<AssetLeaderboard?> = mutableLeaderboardFlow

    /**
     * Loads the missions of the user's level; the first unfinished one becomes the gameplay's mission, played as the
     * game's next mini mission (its minimum score) whose reward the saved gameplay fills in. The game's saved state
     * is loaded with them.
     */
    fun loadData(fragment: NewGameFragment) {
        gameFragment = fragment
        secondaryGameFragment = fragment
        ApiManager.makeApiCall(apiService.getCurrentLevelMissions(GetCurrentLevelMissionsRpcRequest()),
            object : ApiManager.SimpleCallback<GetCurrentLevelMissionsRpcResponse>() {
                override fun onNext(response: GetCurrentLevelMissionsRpcResponse) {
                    val result = response.result ?: return
                    levelMissions = result.levelMissions
                    levelMissions.sortBy { it.missionOrder }
                    gameLiveData.lives = result.lives
                    gameLiveData.streak = result.streak
                    val mission = levelMissions.firstOrNull { !it.finished }
                    inGameRewards = mission?.inGameRewards
                    gameLiveData.questGameObjects.levelMission = mission
                    val miniMission = result.game?.currentMiniMissions?.nextMiniMission ?: MiniMission()
                    gameLiveData.questGameObjects.setMissions(null, arrayListOf(miniMission.apply { reward = MiniMission.Reward() }),
                        "", null, false, 0)
                    currentMission.postValue(mission)
                }
            })
        // The state the player's game saved last, handed to the game with the answer to its INIT.
        loadSaveState(Profile.getLoggedInUser()!!.id) { gameLiveData.saveStateData = it ?: "" }
    }

    /** Asks for the state the user's game saved last, and hands it to [loaded]. */
    private fun loadSaveState(userID: Int, loaded: (String?) -> Unit) {
        ApiManager.makeApiCall(apiService.getSaveState(RequestHelper.createSaveStateRequest(userID, game.id)),
            object : ApiManager.SimpleCallback<GetSaveStateRpcResponse>() {
                override fun onNext(response: GetSaveStateRpcResponse) {
                    loaded(response.result?.saveState)
                }
            })
    }

    /** The asset leaderboard the post-game signpost offers, picked as Home picks its own. */
    fun loadLeaderboard() {
        ApiManager.makeApiCall(apiService.batchDifferentRequest(arrayListOf<Any>(AssetLeaderboardGetAllRpcRequest())),
            LeaderboardCallback(mutableLeaderboardFlow))
    }

    /** The weekly draw the post-game signpost and progress dialog offer (one draw, as How to win tickets asks). */
    fun loadDraw() {
        ApiManager.makeApiCall(apiService.batchDifferentRequest(arrayListOf<Any>(GetDrawsRpcRequest(Pagination(1, 0)))),
            WeeklyDrawCallback(mutableDrawFlow))
    }

    /** The game's items for sale ("in-game" place); their store details are asked of the billing client. */
    fun loadInGamePurchase(billingInterface: BillingBaseActivity.BillingInterface, fragment: NewGameFragment) {
        this.billingInterface = billingInterface
        gameFragment = fragment
        val requests = ArrayList<Any>()
        requests.add(GetShopItemsRpcRequest("in-game"))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), LoadInGamePurchaseCallback(this))
    }

    fun buyInternalItem(item: ShopItem) {
        val requests = ArrayList<Any>()
        requests.add(BuyInternalItemRpcRequest(item.id))
        ApiManager.makeApiCall(apiService.batchDifferentRequest(requests), BuyInternalItemCallback(this))
    }

    /** Buys the item the game offered for gems; the result goes back to the game (buyItemForGemsResult). */
    fun purchaseItem(item: ItemForGems) {
        ApiManager.makeApiCall(apiService.buyUsingGems(BuyUsingGemsRpcRequest(game.id, item.itemName, item.gemCost,
            item.developerPayload)), PurchaseItemCallback(this))
    }

    /** Buys an extra life for the price in gems; BuyExtraLifeCallback lets the game go on or ends it. */
    fun buyExtraLife(price: Int) {
        ApiManager.makeApiCall(apiService.baseRequest(BuyExtraLifeRpcRequest(game.id, price)), BuyExtraLifeCallback(this))
    }

    /** Buys the streak back at the price (tokens, or nothing after an ad), reloads it and ends the lost gameplay. */
    fun saveStreak(price: Price) {
        ApiManager.makeApiCall(apiService.baseRequest(SaveStreakRpcRequest(price.virtualToken?.currency?.ticker,
            price.virtualToken?.amountMicroToken ?: 0L)), object : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {
            override fun onNext(response: BaseJsonRpcResponse) {
                if (!response.hasError()) {
                    gameLiveData.streakSaved = true
                    reloadStreak()
                    gameController.gameOver()
                }
            }
        })
    }

    override fun getPlayerData(messageId: Int, playerId: Int) {
        ApiManager.makeApiCall(apiService.getUser(GetUserRpcRequest(playerId)), object : ApiManager.SimpleCallback<GetUserRpcResponse>() {
            override fun onNext(response: GetUserRpcResponse) {
                response.result?.let { gameController.getUserDataAndSendBack(messageId, it) }
            }
        })
    }

    override fun getPlayerSaveState(messageId: Int, userID: Int) {
        loadSaveState(userID) { gameController.sendPlayerSaveStateData(messageId, it ?: "") }
    }

    override fun getPlayerReplay(messageId: Int, userID: Int) {
        ApiManager.makeApiCall(apiService.getReplay(GetReplayRpcRequest(game.id, userID)),
            object : ApiManager.SimpleCallback<GetReplayRpcResponse>() {
                override fun onNext(response: GetReplayRpcResponse) {
                    gameController.sendPlayerReplayData(messageId, response.result ?: SocialData())
                }
            })
    }

    override fun logEvent(eventName: String?, eventValue: String?) {
        ApiManager.makeApiCall(apiService.logGameEvent(LogGameEventRpcRequest(game.id, eventName, eventValue)),
            ApiManager.SimpleCallback<BaseJsonRpcResponse>())
    }

    override fun purchaseItemWithGems(item: ItemForGems) {
        gameFragment?.purchaseItemWithGems(item)
    }

    /**
     * Saves the gameplay. At its end (not for a save of the game's state, which names no mission) the achievements
     * decide the gameplay's result, and the in-game rewards' id and the paid tokens are kept for the reward dialogs.
     */
    override fun saveScore(calledFromSaveState: Boolean, saveState: String?, replayData: String?, replayVariant: String?,
                           completedGameLevelRewardIds: ArrayList<Int>?) {
        val request = SaveGameplayRpcRequest(game.id, gameLiveData.score.value ?: 0, gameLiveData.playTime.value ?: 0,
            saveState, replayData, replayVariant, completedGameLevelRewardIds,
            if (calledFromSaveState) null else currentMission.value?.id)
        ApiManager.makeApiCall(apiService.saveGameplay(request), object : ApiManager.SimpleCallback<SaveGameplayRpcResponse>() {
            override fun onNext(response: SaveGameplayRpcResponse) {
                if (!calledFromSaveState) {
                    inGameRewardsUuid = response.result?.inGameRewardsUuid
                    paidTokens = response.result?.paidTokens
                    gameLiveData.checkMissionResult(response.achievements)
                }
            }

            override fun onError(t: Throwable) {
                if (!calledFromSaveState) {
                    gameLiveData.checkMissionResult(null)
                }
            }
        })
    }

    override fun reloadQuests() {
        gameFragment?.let { loadData(it) }
    }

    /** The streak comes with the level's missions. */
    override fun reloadStreak() {
        gameFragment?.let { loadData(it) }
    }
}
