/*
 * Bridges a game running in a WebView to the app's game controller. postMessage receives JSON from
 * JavaScript and treats any message containing the text request as a request. It parses such
 * messages with Gson and dispatches on the method key to the matching controller call, while any
 * other message is only logged as a response. A second, URL-based callback object maps score,
 * game-over, loaded and ready events to the same controller, using message id 0 and no save data.
 */
package com.galvibex.gamewebview

import android.util.Log
import android.webkit.JavascriptInterface

import com.galvibex.android.app.utility.game.GameController
import com.google.gson.Gson

import timber.log.Timber

/**
 * The controller is held as GameController but cast to GameControllerInterface for most requests,
 * so it must implement both.
 */
open class GameCallback(private val gameControllerInterface: GameController, private val gameWebView: GameWebView) {

    /**
     * Exposed to JavaScript through the WebView. Each call echoes the raw JSON, prefixed with <-,
     * to the game event listener if one is set, and returns true whatever happens.
     */
    @JavascriptInterface
    fun postMessage(json: String, security: String): Boolean {
        Timber.d("GAME_WEB_VIEW Incoming json: %s", json)
        gameWebView.gameEventListener?.incomeMessage("<-$json")
        // This is a substring test, so a message containing request anywhere, even inside a value,
        // takes the request path.
        if (json.contains("request")) {
            val baseMessage = Gson().fromJson(json, SendMessageHelper.Request::class.java)
            val gameCallback = gameControllerInterface as GameControllerInterface

            val method = baseMessage.method

            when (method) {
                SendMessageHelper.Method.INIT.key -> gameCallback.initGame(baseMessage.messageId, true, baseMessage.version)
                SendMessageHelper.Method.GAME_READY.key -> gameCallback.gameReady(baseMessage.messageId)
                SendMessageHelper.Method.SCORE_UPDATE.key -> {
                    // Ghost scores are ignored, and real scores are truncated to Int.
                    if (!baseMessage.isGhostScore) {
                        gameCallback.scoreUpdate(baseMessage.score!!.toInt())
                    }
                }
                // saveState, userID and missionProgress are read with !!, so those requests must
                // carry the field or the call throws.
                SendMessageHelper.Method.SAVE_STATE.key -> gameCallback.saveState(baseMessage.messageId, baseMessage.saveState!!)
                SendMessageHelper.Method.REQUEST_SOCIAL.key -> gameCallback.requestSocial(baseMessage.messageId)
                SendMessageHelper.Method.REQUEST_PLAYER_DATA.key -> gameCallback.requestPlayerData(baseMessage.messageId, baseMessage.userID)
                SendMessageHelper.Method.REQUEST_PLAYER_REPLAY.key -> gameCallback.requestPlayerReplay(baseMessage.messageId, baseMessage.userID!!)
                SendMessageHelper.Method.REQUEST_PLAYER_SAVE_STATE.key -> gameCallback.requestPlayerSaveState(baseMessage.messageId, baseMessage.userID!!)
                SendMessageHelper.Method.LOG_EVENT.key -> gameCallback.logEvent(baseMessage.eventName, baseMessage.eventValue)
                SendMessageHelper.Method.GAME_OVER.key -> gameCallback.gameOver(baseMessage.replayData, baseMessage.saveState, baseMessage.replayVariant, baseMessage.completedGameLevelRewardIds)
                SendMessageHelper.Method.LOAD_REWARDED_VIDEO.key -> gameCallback.loadRewardedVideo(baseMessage.messageId)
                SendMessageHelper.Method.SHOW_REWARDED_VIDEO.key -> gameCallback.showRewardedVideo(baseMessage.messageId)
                SendMessageHelper.Method.UPDATE_MISSION_PROGRESS.key -> gameCallback.updateGameSpecificMissionProgress(baseMessage.missionProgress!!.toInt())
                // Called on the controller as GameController; a missing cost, name or image
                // becomes 0 or an empty string, and silent defaults to false.
                SendMessageHelper.Method.PURCHASE_ITEM_WITH_GEMS.key -> gameControllerInterface.purchaseItemWithGems(baseMessage.messageId, baseMessage.gemCost ?: 0, baseMessage.itemName ?: "", baseMessage.itemImage ?: "",
                        baseMessage.developerPayload, baseMessage.silentPurchase ?: false)
                SendMessageHelper.Method.GAME_START.key -> gameCallback.gameStart()
                else -> Log.d("GAMEE JS", baseMessage.toString())
            }

        } else {
            Timber.d("Gamee framework sent response message: %s", json)
        }
        return true
    }

    /**
     * URL-based events pass message id 0 and notifyReady false. gameIsReady calls initGame before
     * gameReady, and requestController and gameStart do nothing.
     */
    private val webViewCallback = object : WebViewCallback {
        override fun receiveScore(url: String) {
            val score = GameeJavaScript.parseScore(url)
            gameControllerInterface.scoreUpdate(score.toInt())
        }

        override fun gameOver(url: String) {
            gameControllerInterface.gameOver(null, null, null, null)
        }

        override fun requestController(url: String) {

        }

        override fun gameLoaded(url: String) {
            gameControllerInterface.initGame(0, false, null)
        }

        override fun gameIsReady(url: String) {
            gameControllerInterface.initGame(0, false, null)
            gameControllerInterface.gameReady(0)
        }

        override fun gameStart(url: String) {
        }
    }


}
