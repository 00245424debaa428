package com.galvibex.gamewebview

/**
 * The events of games that predate the message protocol, which report them by opening URLs.
 */
interface WebViewCallback {
    fun receiveScore(url: String)

    fun gameOver(url: String)

    fun requestController(url: String)

    fun gameLoaded(url: String)

    fun gameIsReady(url: String)

    fun gameStart(url: String)
}
