/*
 * Connects a game running in a GameWebView with the app. The web game calls the interface methods
 * here (init, ready, score, game over, data and purchase requests). This class updates the shared
 * GameLiveData and answers through SendMessageHelper. States posted to gameLiveData.state come
 * back through the observer registered in init to onGameStateChanged, which shows ads, logs
 * analytics or loads a downloaded game. Replies go out only after initGame has set the
 * newGameeJavaScript flag. temporaryGameData keeps the latest game-over or save-state payload so
 * that sendAgainGameOver can pass it to gameApi.saveScore.
 */
package com.galvibex.android.app.utility.game

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.helper.DownloadHelper
import com.galvibex.android.app.model.ItemForGems
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.SocialData
import com.galvibex.android.app.model.TemporaryGameData
import com.galvibex.android.app.model.profile.NewApiProfile
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.gamewebview.GameControllerInterface
import com.galvibex.gamewebview.GameWebView
import com.galvibex.gamewebview.SendMessageHelper
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Open so that subclasses can override sendAgainGameOver. The constructor arguments are held in
 * var properties below, which callers can reassign.
 */
open class GameController(gameWebView: GameWebView,
                          gameLiveData: GameLiveData,
                          lifecycleOwner: LifecycleOwner,
                          gameApi: GameApiInterface,
                          adGameHelper: AdGameHelper) : GameControllerInterface {

    /**
     * The helper is bound to the given web view here, and loadGame later reaches that same web
     * view through it.
     */
    var sendMessageHelper: SendMessageHelper = SendMessageHelper().apply { webView = gameWebView }
    var gameLiveData: GameLiveData = gameLiveData
    var lifecycleOwner: LifecycleOwner = lifecycleOwner
    /**
     * Starts with calledFromSaveState false and no payload, so a sendAgainGameOver before any game
     * over or save state submits only nulls.
     */
    var temporaryGameData: TemporaryGameData = TemporaryGameData(false, null, null, null, null)
    var gameApi: GameApiInterface = gameApi
    var adGameHelper: AdGameHelper = adGameHelper

    init {
        // LiveData delivers changes to this observer only while lifecycleOwner is active. Values
        // set with postValue elsewhere in this class reach onGameStateChanged later, on the main
        // thread, not during the posting call.
        this.gameLiveData.state.observe(this.lifecycleOwner, Observer {
            onGameStateChanged(this, it)
        })
    }

    companion object {
        @JvmStatic
        fun onGameStateChanged(gameController: GameController?, state: GameLiveData.State?) {
            when(state) {
                GameLiveData.State.LOADED -> {
                    // No ad is offered on the first load. With gameplays 0 the check is skipped;
                    // with 1 or more, checkAndShowAd runs for the current game id.
                    if(gameController!!.gameLiveData.gameplays > 0) {
                        gameController.adGameHelper.checkAndShowAd(gameController.gameLiveData.game.id)
                    }
                }
                GameLiveData.State.DOWNLOADING_GAME_SUCCESS -> {
                    // After a successful download the game URL goes into the web view. The loaded
                    // game then calls initGame and gameReady, which moves the state to LOADED.
                    gameController!!.loadGame(gameController!!.gameLiveData.gameUrl)
                }
                GameLiveData.State.GAME_OVER_FAILED -> {
                    // A loss logs an event and may show an ad, while a success below only logs.
                    FirebaseAnalyticsUtils.logEvent2(AppController.appContext, "gameplay_lose", Bundle())
                    gameController!!.adGameHelper.checkAndShowAd(gameController.gameLiveData.game.id)
                }
                GameLiveData.State.GAME_OVER_SUCCESS -> {
                    FirebaseAnalyticsUtils.logEvent2(AppController.appContext, "gameplay_success", Bundle())
                }
                GameLiveData.State.STARTED -> {
                    FirebaseAnalyticsUtils.logEvent2(AppController.appContext, "gameplay_start", Bundle())
                }
                else -> {}
            }
        }
    }

    /**
     * Called by the web game at startup. It records the protocol flag and the parsed version, then
     * answers with sound, context, save data, locale, country, gems and mission data. With the old
     * protocol no reply is sent and LOADING_GAME is not posted.
     */
    override fun initGame(messageId: Int, newGameeJavaScript: Boolean, version: String?) {

        if(newGameeJavaScript) {
            gameLiveData.state.postValue(GameLiveData.State.LOADING_GAME)
        }

        gameLiveData.gameeJsVersion = checkGameeJsVersion(version)
        // muted must already hold a value or !! throws; sound is its inverse.
        val sound = !gameLiveData.muted.value!!
        val gameContext = gameLiveData.getGameContext()
        val saveState = gameLiveData.saveStateData
        // With no logged-in user the country is sent as an empty string.
        val userCountry: String = Profile.getLoggedInUser()?.countryId ?: ""
        val userGems = PrefsUtils.getIntPref("pref_user_gems", 0)

        val missionInitData = gameLiveData.questGameObjects.levelMission?.initData
        val missionData = gameLiveData.questGameObjects.getMissionData()

        // Stored on the helper because every later reply method checks it before sending.
        sendMessageHelper.newGameeJavaScript = newGameeJavaScript

        if (newGameeJavaScript) {

            // Keeps the incoming id so later outgoing requests can use the next numbers. For
            // example, init id 5 makes play send START with id 6.
            sendMessageHelper.messageId = messageId

            val responseBuilder = SendMessageHelper.Response.Builder()
                    .setMessageId(messageId)
                    .setPlatform("android")
                    .setSoundEnabled(sound)
                    .setEnvironment("production")
                    .setGameContext(gameContext)
                    .setLocale(Locale.getDefault().toString())
                    .setSaveData(saveState)
                    .setReplayData(SendMessageHelper.Replay(null, null))
                    .setCountry(userCountry)
                    .setOldInitData()
                    .setIncludeData(true)
                    .setGems(userGems)
                    // after adding data THEN send to sendMessageHelper
            //if data isn't empty
            if (missionInitData != null) {
                responseBuilder.setInitData(missionInitData)
            }
            if (missionData != null) {
               // Mission fields are passed one by one from the object returned by getMissionData.
               responseBuilder.setMissionData(missionData.value, missionData.difficulty, missionData.difficultyData, missionData.levelMissionId, missionData.levelMissionConfig, missionData.level, missionData.overallMissionOrder)
            }

            sendMessageHelper.sendResponse(responseBuilder)
        }
    }

    /**
     * Only the first gameplay sends START, pre-incrementing messageId. Once gameplays is above 0,
     * play restarts instead.
     */
    fun play() {
        if (gameLiveData.gameplays > 0) {
            restart()
        } else {
            gameLiveData.newGameplay()

            if (sendMessageHelper.newGameeJavaScript) {
                sendMessageHelper.sendRequest(SendMessageHelper.Request.Builder()
                        .setMethod(SendMessageHelper.Method.START)
                        .setIncludeData(true)
                        .setMessageId(++sendMessageHelper.messageId))
            }
        }
    }

    override fun gameStart() {
        gameLiveData.startTimer()
    }

    fun gameOver() {
        // Posts GAME_OVER_LOADING and clears calledFromSaveState so the submission counts as a
        // finished game. The save and replay data from the latest gameOver callback are kept.
        gameLiveData.gameOver()
        gameLiveData.state.postValue(GameLiveData.State.GAME_OVER_LOADING)
        temporaryGameData.calledFromSaveState = false
        sendAgainGameOver()
    }

    fun submitScore() {
        // Pauses first so the game is halted before the score is submitted.
        pause()
        gameOver()
    }

    fun restart() {
        // Starts a new gameplay locally, tells the web game to restart and reloads the streak.
        gameLiveData.newGameplay()
        sendMessageHelper.restart()
        gameApi.reloadStreak()
    }

    fun pause() {
        gameLiveData.pause()
        sendMessageHelper.pause()
    }

    fun continueGame() {
        sendMessageHelper.resume()
        gameLiveData.continueGame()
    }

    fun mute(mute: Boolean) {
        gameLiveData.mute(mute)
        sendMessageHelper.setSoundEnabled(!mute)
    }

    override fun scoreUpdate(score: Int) {
        gameLiveData.updateScore(score)

        // Starts the timer on the first score update if the game never called gameStart.
        if(!gameLiveData.isTimerStarted) {
            gameLiveData.startTimer()
        }
    }

    override fun gameReady(messageId: Int) {
        // LOADED is posted only from LOADING_GAME or DOWNLOADING_GAME_SUCCESS; in any other state
        // the state stays as it is. Either way the id is stored, acknowledged and the current
        // sound setting is pushed.
        if(gameLiveData.state.value!! == GameLiveData.State.LOADING_GAME) {
            gameLiveData.state.postValue(GameLiveData.State.LOADED)
        } else if (gameLiveData.state.value!! == GameLiveData.State.DOWNLOADING_GAME_SUCCESS) {
            gameLiveData.state.postValue(GameLiveData.State.LOADED)
        }
        sendMessageHelper.messageId = messageId
        if (sendMessageHelper.newGameeJavaScript) {
            sendMessageHelper.sendResponse(SendMessageHelper.Response.Builder().setMessageId(messageId))
        }

        val sound = gameLiveData.muted.value!!
        sendMessageHelper.setSoundEnabled(!sound)
    }

    override fun logEvent(eventName: String?, eventValue: String?) {
        gameApi.logEvent(eventName, eventValue)
    }

    override fun saveState(messageId: Int, saveState: String) {
        // Replaces temporaryGameData with the flag true and only the save string, which drops
        // replay data from an earlier game over. It then submits immediately.
        temporaryGameData = TemporaryGameData(
                true,
                saveState,
                null,
                null,
                null
        )
        sendAgainGameOver()
        sendMessageHelper.messageId = messageId
        if (sendMessageHelper.newGameeJavaScript) {
            sendMessageHelper.sendResponse(SendMessageHelper.Response.Builder().setMessageId(messageId))
        }
    }

    override fun gameOver(replayData: String?, saveState: String?, replayVariant: String?, completedGameLevelRewardIds: ArrayList<Int>?) {
        // Ignored unless a gameplay has started. Extra life is offered first. A streak save is
        // offered only while game-specific progress is below 100. Otherwise the game ends. For
        // example, progress 100 with canSaveStreak true still ends the game.
        if (gameLiveData.isStarted()) {
            temporaryGameData = TemporaryGameData(
                    false,
                    saveState,
                    replayData,
                    replayVariant,
                    completedGameLevelRewardIds
            )

            if (gameLiveData.canUseExtraLife()) {
                gameLiveData.state.postValue(GameLiveData.State.EXTRA_LIFE)
                gameLiveData.stopTimer()
            } else if (gameLiveData.canSaveStreak() && gameLiveData.questGameObjects.gameSpecificProgress < 100) { // can save a streak
                gameLiveData.state.postValue(GameLiveData.State.SAVE_STREAK)
                gameLiveData.stopTimer()
            } else {
                gameOver()
            }
        }
    }

    fun getExtraLife(use: Boolean) {
        // Accepting sends USE_EXTRA_LIFE with the next id, resumes locally and marks the life as
        // used. Declining ends the game with the payload stored by the gameOver callback.
        if (use) {
            sendMessageHelper.sendRequest(SendMessageHelper.Request.Builder()
                    .setMethod(SendMessageHelper.Method.USE_EXTRA_LIFE)
                    .setMessageId(++sendMessageHelper.messageId))
            gameLiveData.continueGame()
            gameLiveData.usedExtraLife = true
        } else {
            gameOver()
        }
    }

    fun loadGame(gameUrl: String) {
        // clearCache(true) also clears the WebView disk cache, so the game files are fetched again
        // rather than reused.
        sendMessageHelper.webView.clearCache(true)
        sendMessageHelper.webView.loadUrl(gameUrl)
    }

    fun loadNextQuest() {
        // Marks the current quest done before choosing the next state. A mini mission replays in
        // place by posting LOADED. Otherwise the accomplished count is compared with the total
        // quests: fewer loads a new mission, equal or more unlocks the extra reward.
        gameLiveData.questGameObjects.questCompleted()

        if (gameLiveData.questGameObjects.isMiniMission()) {
            gameLiveData.prepareForNewGameplay()
            gameLiveData.state.postValue(GameLiveData.State.LOADED)
        } else {
            if (gameLiveData.questGameObjects.getAccomplishedQuestsCount() < gameLiveData.questGameObjects.quests.size) { // completed not all quests
                gameLiveData.state.postValue(GameLiveData.State.LOADING_NEW_MISSION)
            } else { // completed all predefined quests
                gameLiveData.state.postValue(GameLiveData.State.EXTRA_REWARD_UNLOCKED)
            }
        }
    }

    fun unlockNewQuests() {
        gameLiveData.state.postValue(GameLiveData.State.GET_NEW_MISSIONS)
    }

    override fun requestSocial(messageId: Int) {
        // Runs on the IO dispatcher because the avatar is downloaded to local storage. A logged-in
        // user is required by !!. The reply is sent from that background coroutine with the local
        // avatar path.
        CoroutineScope(Dispatchers.IO).launch {
            val socialAvatarPath = DownloadHelper.downloadAvatarToLocalStorage(Profile.getLoggedInUser()!!.id, Profile.getLoggedInUser()?.photo ?: "", gameLiveData.game.id)
            val socialData = Profile.getLoggedInUser()

            val p = SendMessageHelper.SocialFriend()
            p.setName(socialData?.fullName)
            p.setFirstName(socialData?.firstName)
            p.setLastName(socialData?.lastName)
            p.setAvatar(socialAvatarPath)
            p.setUserId(socialData?.id)

            if (sendMessageHelper.newGameeJavaScript) {
                sendMessageHelper.sendResponse(SendMessageHelper.Response.Builder()
                        .setMessageId(messageId)
                        .setSocialData(p)
                        .setIncludeData(true))
            }
        }
    }

    override fun requestPlayerData(messageId: Int, userID: Int?) {
        // A null or 0 userID stands for the logged-in user. The answer comes back through
        // getUserDataAndSendBack.
        if (userID == null || userID == 0) {
            val user = Profile.getLoggedInUser()!!
            gameApi.getPlayerData(messageId, user.id)
        } else {
            gameApi.getPlayerData(messageId, userID)
        }
    }

    /**
     * user.personal must be non-null. The full name is first name, a space, then last name, so
     * "Ann" and "Lee" give "Ann Lee".
     */
    fun getUserDataAndSendBack(messageId: Int, user: NewApiProfile) {
        CoroutineScope(Dispatchers.IO).launch {
            val socialAvatarPath = DownloadHelper.downloadAvatarToLocalStorage(user.id, user.personal!!.photo
                    ?: "", gameLiveData.game.id)

            val p = SendMessageHelper.SocialFriend()
            p.setName(user.personal!!.firstname + " " + user.personal!!.lastname)
            p.setFirstName(user.personal!!.firstname)
            p.setLastName(user.personal!!.lastname)
            p.setAvatar(socialAvatarPath)
            p.setUserId(user.id)

            if (sendMessageHelper.newGameeJavaScript) {
                sendMessageHelper.sendResponse(SendMessageHelper.Response.Builder()
                        .setMessageId(messageId)
                        .setPlayerData(p)
                        .setIncludeData(true))
            }
        }
    }

    override fun requestPlayerSaveState(messageId: Int, userID: Int) {
        gameApi.getPlayerSaveState(messageId, userID)
    }

    override fun requestPlayerReplay(messageId: Int, userID: Int) {
        gameApi.getPlayerReplay(messageId, userID)
    }

    fun sendPlayerSaveStateData(messageId: Int, saveState: String) {
        if (sendMessageHelper.newGameeJavaScript) {
            sendMessageHelper.sendResponse(SendMessageHelper.Response.Builder()
                    .setMessageId(messageId)
                    .setSaveData(saveState)
                    .setIncludeData(true))
        }
    }

    fun sendPlayerReplayData(messageId: Int, result: SocialData) {
        val replay = result.replay
        var replayVariant = result.replayVariant

        if (sendMessageHelper.newGameeJavaScript) {
            // A null or empty replay variant is sent as an empty string; the replay itself is
            // passed as received.
            sendMessageHelper.sendResponse(SendMessageHelper.Response.Builder()
                    .setMessageId(messageId)
                    .setReplayData(SendMessageHelper.Replay(replay, if (TextUtils.isEmpty(replayVariant)) "" else replayVariant))
                    .setIncludeData(true))
        }
    }

    override fun purchaseItemWithGems(messageId: Int, gemCost: Int, itemName: String, itemImage: String, developerPayload: String?, silentPurchase: Boolean) {
        // Wraps the request, including messageId and the silent flag, into ItemForGems for
        // gameApi, which handles the purchase.
        gameApi.purchaseItemWithGems(ItemForGems(messageId, gemCost, itemName, itemImage, developerPayload, silentPurchase))
    }

    override fun loadRewardedVideo(messageId: Int) {
        // Sent as 1 or 0. When no rewardedVideoHelper is set, the comparison with true yields 0.
        val videoLoaded = if (AppController.rewardedVideoHelper?.isAdAvailable() == true) 1 else 0
        if (sendMessageHelper.newGameeJavaScript) {
            sendMessageHelper.sendResponse(SendMessageHelper.Response.Builder()
                    .setMessageId(messageId)
                    .setVideoLoaded(videoLoaded)
                    .setIncludeData(true))
        }
    }

    override fun showRewardedVideo(messageId: Int) {
        // Pauses the game before the ad. The helper is passed on so the ad flow can answer the web
        // game itself.
        pause()
        adGameHelper.showGameAd(messageId, gameLiveData.game.id, sendMessageHelper)
    }

    open fun sendAgainGameOver() {
        // Open for overriding. It submits whatever temporaryGameData currently holds, so callers
        // must update it first, as saveState and the gameOver callback do.
        gameApi.saveScore(temporaryGameData.calledFromSaveState, temporaryGameData.saveState, temporaryGameData.replayData, temporaryGameData.replayVariant, temporaryGameData.completedGameLevelRewardIds)
    }

    /**
     * Defaults to [1, 0] when no version is given. Otherwise it parses the first two dot-separated
     * parts, so "2.5" gives [2, 5]. Unsupported is flagged when the major part is above 2 or the
     * minor above 8: "3.0" is flagged and "2.5" is not. A string without a dot or with a
     * non-number part throws from split indexing or toInt.
     */
    private fun checkGameeJsVersion(gameeJsVersion: String?): List<Int> {
        val version = mutableListOf(1, 0)

        if (gameeJsVersion != null) {
            val splittedGameeJsVersion = gameeJsVersion.split(".")
            version[0] = splittedGameeJsVersion[0].toInt()
            version[1] = splittedGameeJsVersion[1].toInt()

            if (version[0] > 2 || version[1] > 8) {
                gameLiveData.unsupportedGameeJsVersion.postValue(true)
            }
        }
        return version
    }

    override fun updateGameSpecificMissionProgress(progress: Int) {
        // Stored progress is read by the gameOver callback, where a value of 100 or more rules out
        // the streak-save offer.
        gameLiveData.questGameObjects.gameSpecificProgress = progress
    }
}
