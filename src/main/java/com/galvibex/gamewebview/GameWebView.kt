package com.galvibex.gamewebview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.galvibex.android.app.utility.game.GameController

/**
 * The web view a game runs in. setup registers the bridge (GameCallback) under the name the
 * game's page calls, window.GalvibexBridge.postMessage(json, security).
 */
class GameWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** Told about every message of the bridge, for the in-app network log. */
    interface GameEventListener {
        fun incomeMessage(message: String)
    }

    var gameEventListener: GameEventListener? = null

    private var gameController: GameController? = null

    /** The settings a game's page needs (script, storage, its unpacked files, sound without a tap). */
    @SuppressLint("SetJavaScriptEnabled")
    fun prepare() {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    fun setup(gameController: GameController, gameCallback: GameCallback) {
        prepare()
        this.gameController = gameController
        addJavascriptInterface(gameCallback, BRIDGE_NAME)
    }

    /** Starts the game set up here: its package is downloaded (or found) and then loaded into this view. */
    fun loadGame() {
        gameController?.gameLiveData?.checkIfGameIsDownloaded()
    }

    /** Detaches the bridge before the view is destroyed. */
    fun release() {
        removeJavascriptInterface(BRIDGE_NAME)
        gameEventListener = null
        gameController = null
        stopLoading()
    }

    companion object {
        const val BRIDGE_NAME = "GalvibexBridge"
    }
}
