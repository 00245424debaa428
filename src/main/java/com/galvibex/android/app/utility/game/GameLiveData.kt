/*
 * Holds the observable state of one game session: it finds or downloads the game's files, tracks
 * score and play time during a run, and turns game-over results into quest or mini mission
 * outcomes. The init block injects preferences, registers on the EventBus and arms a 15-second
 * watchdog. After that, downloadGame, the download service's events and checkIfGameIsDownloaded
 * pass control back and forth until gameUrl is set and state reaches DOWNLOADING_GAME_SUCCESS.
 * During play, startTimer and stopTimer bracket each run, and playTime and score feed
 * questGameObjects. UI-facing values are MutableLiveData set with postValue, so updates reach
 * observers asynchronously on the main thread.
 */
package com.galvibex.android.app.utility.game

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.common.SharedPrefsHelper
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.model.Lives
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.QuestGameObject
import com.galvibex.android.app.model.Streak
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.service.DownloadGameIntentService
import com.galvibex.android.app.utility.FileUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Built with no arguments because its init block runs the dependency injection itself, so
 * mPrefsHelper is ready as soon as construction ends.
 */
class GameLiveData() {

    val PAGE = "index.html"

    val URL_PREFIX = "file://"

    /**
     * Must be assigned before downloadGame, checkIfGameIsDownloaded or gameOver runs, or the
     * lateinit access throws; the watchdog checks isInitialized so it can still log a null id.
     */
    lateinit var game: NewGame

    var questGameObjects = QuestGameObject()

    var lives: Lives? = null

    var streak: Streak? = null

    var streakSaved = false

    var isTimerStarted: Boolean = false

    /**
     * Stays empty until a download check succeeds; it then holds either the bundled asset URL or
     * URL_PREFIX plus the game path plus PAGE.
     */
    var gameUrl: String = ""
    var saveStateData: String = ""

    var playTime = MutableLiveData<Int>()
    var score = MutableLiveData<Int>()

    var state = MutableLiveData<State>()
    var muted = MutableLiveData<Boolean>()
    var error = MutableLiveData<Boolean>()
    var unsupportedGameeJsVersion = MutableLiveData<Boolean>()

    var downloadingGamePercentage = MutableLiveData<Int>()

    /**
     * Replaced on every startTimer, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    var timer = Timer()

    var gameplays: Int = 0

    var usedExtraLife: Boolean = false

    var inGameRewards = ArrayList<VirtualToken>()

    /**
     * Becomes true once state is seen as LOADED and is never reset here; once true, the watchdog
     * does nothing.
     */
    var loadedForFirstTime = false

    /**
     * Read as major at index 0 and minor at index 1 by isAtLeastGameeJs25.
     */
    lateinit var gameeJsVersion: List<Int>

    @Inject
    lateinit var mPrefsHelper: SharedPrefsHelper

    /**
     * Uses a Handler bound to the constructing thread's Looper, so the class must be built on a
     * thread that has one. After 15000 ms, a game that never reached LOADED and is still in a
     * loading state is moved to DOWNLOADING_GAME_FAILED and reported to Crashlytics.
     */
    private fun checkIfGameInited() {
        Handler().postDelayed({
            if (loadedForFirstTime) {
                return@postDelayed
            } else if (state.value == State.LOADING_GAME || state.value == State.DOWNLOADING_DATA || state.value == State.DOWNLOADING_GAME_SUCCESS || state.value == State.DOWNLOADING_GAME) {
                state.postValue(State.DOWNLOADING_GAME_FAILED)
                FirebaseCrashlytics.getInstance().recordException(Throwable("GAME IS NOT LOADED IN 15s, Game ID: ${if (this::game.isInitialized) game.id else null}; Username: ${Profile.getLoggedInUser()?.nickName}"))
            }
        }, 15000)
    }

    /**
     * Order matters: injection must come before mPrefsHelper is read for the mute flag, and
     * EventBus registration must come before any download is started.
     */
    init {

        val appComponent = (AppController.appContext.applicationContext as AppController).appComponent
        appComponent.inject(this)
        EventBus.getDefault().register(this)
        prepareForNewGame()
        muted.postValue(!mPrefsHelper.prefs.getBoolean("pref_sounds_enabled", true))
        state.postValue(State.DOWNLOADING_DATA)
        unsupportedGameeJsVersion.postValue(false)

        // The observer reads this.state.value instead of its parameter; either way, it sets the
        // flag the watchdog checks.
        state.observeForever { state -> if (this.state.value == State.LOADED) loadedForFirstTime = true }
        checkIfGameInited()
    }

    /**
     * With no release, it reports a data failure. A bundled release points straight at the assets.
     * Otherwise it deletes any local copy and starts the download service, whose results come back
     * through onDownloadEventReceived.
     */
    private fun downloadGame() {

        if (game.release != null) {
            if (checkIfGameIsDownloadedInInternalStorage(
                            context = AppController.appContext,
                            releaseNumber = game.release!!.number
                    )) {
                this.gameUrl = "file:///android_asset/games/${game.id}/index.html"
                state.postValue(State.DOWNLOADING_GAME_SUCCESS)
            } else {
                FileUtils.deleteGame(game.id)
                state.postValue(State.DOWNLOADING_GAME)
                DownloadGameIntentService.startService(AppController.appContext, game)
            }
        } else {
            state.postValue(State.DOWNLOADING_DATA_FAILED)
        }
    }

    /**
     * MAIN thread mode runs this on the main thread. A finished download goes back into
     * checkIfGameIsDownloaded, which checks that the files are really on disk before success is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadEventReceived(event: DownloadGameIntentService.DownloadEvent) {
        Timber.d("onDownloadEventReceived")
        when (event.resultCode) {
            // Download finished
            9244 -> checkIfGameIsDownloaded()
            // Download failed
            9243 -> {
                state.postValue(State.DOWNLOADING_GAME_FAILED)
                Log.d("", "")
            }
            // Download progress update
            9242 -> {
                val percentage = event.data?.getInt("key_progress") ?: 0
                // Clamps progress to 0..100: for example, -5 posts 0, 130 posts 100, and missing
                // data posts 0.
                downloadingGamePercentage.postValue(if (percentage < 0) {
                    0
                } else if (percentage > 100) {
                    100
                } else {
                    percentage
                })
            }
        }
    }

    /**
     * Both file checks lock the same FileUtils.synchronizationObject, so they run one at a time
     * with any other code that locks on it.
     */
    fun checkIfGameIsDownloaded() {
        val gameId = game.id
        var downloadedFileExists = false

        val synchronizationObject = FileUtils.synchronizationObject
        synchronized(synchronizationObject) {
            val cacheDirectory = File(FileUtils.getGamesDirectory())
            if (!cacheDirectory.exists()) {
                Log.d(FileUtils.tag, "Cache and games directories will be created")
                cacheDirectory.mkdirs()
            }
            val downloadedFile = File(cacheDirectory, gameId.toString())
            Log.d(FileUtils.tag, String.format("Checked Game file: %s", downloadedFile.absolutePath))
            // The game folder counts only if it exists and lists at least one entry; listFiles
            // gives null when the path is not a directory.
            downloadedFileExists = downloadedFile.exists() && downloadedFile.listFiles() != null && downloadedFile.listFiles().isNotEmpty()
        }

        if (downloadedFileExists) {
            val gamePath: String = FileUtils.getGamePath(game.id)
            var pageExists = false
            synchronized(synchronizationObject) {
                pageExists = File(String.format("%s/%s", gamePath, PAGE)).exists()
            }
            // A folder without index.html goes through downloadGame again, which deletes the
            // folder before starting a new download.
            if (!pageExists) {
                downloadGame()
            } else {
                this.gameUrl = String.format("%s%s/%s", URL_PREFIX, gamePath, PAGE)
                state.postValue(State.DOWNLOADING_GAME_SUCCESS)
            }
        } else {
            downloadGame()
        }
    }

    // Only release 13 is bundled in the app's assets
    private fun checkIfGameIsDownloadedInInternalStorage(context: Context, releaseNumber: Int): Boolean {
        return context.assets.list("games") != null && releaseNumber == 13
    }

    fun prepareForNewGameplay() {
        score.postValue(0)
        playTime.postValue(0)
        streakSaved = false
    }

    /**
     * Unlike prepareForNewGameplay, this also clears the error flag, the download percentage and
     * the gameplay counter.
     */
    fun prepareForNewGame() {
        error.postValue(false)
        downloadingGamePercentage.postValue(0)
        score.postValue(0)
        playTime.postValue(0)
        gameplays = 0
        streakSaved = false
    }

    fun updateScore(score: Int) {
        this.score.postValue(score)
        // Uses the score argument instead of this.score.value, since the value just posted may not
        // be applied yet.
        questGameObjects.updateQuestProgress(score, playTime.value!!)
    }

    fun loadGameAgain() {
        downloadGame()
    }

    /**
     * For example, [2,5] and [3,0] pass, [2,4] fails, and a version that was never set gives
     * false.
     */
    fun isAtLeastGameeJs25(): Boolean = this::gameeJsVersion.isInitialized && (gameeJsVersion[0] > 2 || (gameeJsVersion[0] == 2 && gameeJsVersion[1] >= 5))

    fun cannotLoadGameData() {
        state.postValue(State.DOWNLOADING_DATA_FAILED)
    }

    fun canUseExtraLife(): Boolean {
        return if (!isAtLeastGameeJs25() || usedExtraLife || questGameObjects.isFinished || questGameObjects.questProgress.value!! >= 100)
                    false
                else {
                    // The config value is a percentage turned into a fraction: 40 gives 0.4, so a
                    // mini mission with minScore 1000 needs a score above 400. A value of 0 (or
                    // none) falls back to 0.3.
                    var extraLivePercentage = RemoteConfig.getIntValue("extra_life_dialog_trigger_percent", 0).toDouble()
                    extraLivePercentage = extraLivePercentage / 100.0
                    if (extraLivePercentage == 0.0) {
                        extraLivePercentage = 0.3
                    }
                    if (questGameObjects.isMiniMission()) {
                        score.value!! > questGameObjects.getMiniMission().minScore * extraLivePercentage
                    } else {
                        // Examples with fraction 0.3: a game_survive goal of 60 seconds needs
                        // playTime above 18. game_specific compares progress on a 0–100 scale, so
                        // it needs more than 30. game_score_cumulative ignores the fraction and
                        // needs more than a third of the goal score.
                        when (questGameObjects.quest!!.type) {
                            "game_specific" -> questGameObjects.gameSpecificProgress > extraLivePercentage * 100
                            "game_score" -> score.value!! > questGameObjects.quest!!.goal!!.score * extraLivePercentage
                            "game_score_cumulative" -> score.value!! > questGameObjects.quest!!.goal!!.score / 3
                            "game_survive" -> playTime.value!! > questGameObjects.quest!!.goal!!.surviveSeconds * extraLivePercentage
                            else -> false
                        }
                    }
                }
    }

    fun gameOver() {
        // Adds this run's play time to the stored total since the last ad before stopping the
        // timer, then keeps the best score on game.
        PrefsUtils.putIntPref(PrefsUtils.getIntPref("pref_play_time_from_last_ad") + this.playTime.value!!, "pref_play_time_from_last_ad")
        stopTimer()
        if (this.score.value!! > game.myScore) {
            game.myScore = score.value!!
        }
        questGameObjects.gameOver()
    }

    /**
     * Null achievements always mean GAME_OVER_FAILED. Each success adds one to
     * finished_mission_order.
     */
    fun checkMissionResult(achievements: BaseJsonRpcResponse.RpcAchievements?) {
        if (achievements != null) {
            if (questGameObjects.isMiniMission()) {
                if (achievements.miniMissionCompleted != null && questGameObjects.getMiniMission().reward != null) {
                    this.questGameObjects.getMiniMission().reward!!.ticketsCount = achievements.miniMissionCompleted.reward!!.tickets
                    PrefsUtils.putIntPref(PrefsUtils.getIntPref("finished_mission_order") + 1, "finished_mission_order")
                    this.state.postValue(State.GAME_OVER_SUCCESS)
                } else if (questGameObjects.areAllMiniMissionsFinished()) {
                    this.state.postValue(State.LOADED)
                } else {
                    this.state.postValue(State.GAME_OVER_FAILED)
                }
            } else {
                if (achievements.questsResult != null && achievements.questsResult!!.isNotEmpty()) {
                    val questType = this.questGameObjects.quest!!.type
                    // Copies the ticket reward of each result whose type matches the current
                    // quest; if several match, the last one wins.
                    for (quest in achievements.questsResult!!) {
                        if (TextUtils.equals(quest.type, questType)) {
                            this.questGameObjects.quest!!.ticketReward = quest.ticketReward
                        }
                    }
                    PrefsUtils.putIntPref(PrefsUtils.getIntPref("finished_mission_order") + 1, "finished_mission_order")
                    this.state.postValue(State.GAME_OVER_SUCCESS)
                } else {
                    this.state.postValue(State.GAME_OVER_FAILED)
                }
            }
        } else {
            this.state.postValue(State.GAME_OVER_FAILED)
        }
    }

    fun continueGame() {
        this.state.postValue(State.STARTED)
        startTimer()
    }

    fun startTimer() {
        stopTimer()
        timer = Timer()
        // Ticks every second after a one-second delay, on the timer's own background thread, which
        // is why playTime is set with postValue.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                playTime.postValue(playTime.value!! + 1)
                questGameObjects.updateQuestProgress(score.value!!, playTime.value!! + 1)
            }
        }, 1000, 1000)
        isTimerStarted = true
    }

    fun stopTimer() {
        try {
            isTimerStarted = false
            // cancel drops the pending ticks and makes this Timer unusable, which is why
            // startTimer builds a new one.
            timer.cancel()
            timer.purge()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    fun newGameplay() {
        score.postValue(0)
        playTime.postValue(0)
        questGameObjects.gameSpecificProgress = 0
        questGameObjects.updateQuestProgress(0,0)
        gameplays += 1
        timer.cancel()
        state.postValue(State.STARTED)
        // Clients at version 2.5 or above do not get the timer here. isTimerStarted then records
        // whether this method started it.
        if (!isAtLeastGameeJs25()) {
            startTimer()
        }
        usedExtraLife = false
        isTimerStarted = !isAtLeastGameeJs25()
        streakSaved = false
    }

    /**
     * Reads the last delivered state, so a STARTED that was just posted may not be visible yet.
     */
    fun isStarted(): Boolean = state.value!! == State.STARTED

    fun pause() {
        state.postValue(State.PAUSED)
        stopTimer()
    }

    fun mute(mute: Boolean) {
        muted.postValue(mute)
        // Stored inverted as pref_sounds_enabled, matching the read in init.
        mPrefsHelper.prefs.edit().putBoolean("pref_sounds_enabled", !mute).apply()
    }

    /**
     * Needs an active streak of at least 2.
     */
    fun canSaveStreak(): Boolean = streak != null && this.streak!!.active && streak!!.currentStreak > 1

    /**
     * Reports "mission" only for game-specific quests.
     */
    fun getGameContext(): String = if (this.questGameObjects.isGameSpecific()) "mission" else "normal"

    /**
     * The watchdog treats DOWNLOADING_DATA, DOWNLOADING_GAME, DOWNLOADING_GAME_SUCCESS and
     * LOADING_GAME as still loading.
     */
    enum class State {
        DOWNLOADING_DATA, DOWNLOADING_DATA_FAILED, DOWNLOADING_GAME, DOWNLOADING_GAME_FAILED,
        DOWNLOADING_GAME_SUCCESS, LOADING_GAME, LOADED, STARTED, PAUSED, EXTRA_LIFE, SAVE_STREAK, GAME_OVER_LOADING, GAME_OVER_SUCCESS, GAME_OVER_FAILED, GAME_OVER_NO_INTERNET, LOADING_NEW_MISSION, EXTRA_REWARD_UNLOCKED, GET_NEW_MISSIONS
    }

}
