/*
 * Declares the calls a web game makes into the app, as GameCallback dispatches them; messageId
 * carries the id of the incoming JavaScript request and is 0 for URL-based events.
 */
package com.galvibex.gamewebview

interface GameControllerInterface {

    /**
     * GameCallback passes notifyReady as true only for a JavaScript init message.
     */
    fun initGame(messageId: Int, notifyReady: Boolean, version: String?)

    fun gameReady(messageId: Int)

    fun gameOver(replayData: String?, sessionSaveState: String?, replayVariant: String?, completedGameLevelRewardIds: ArrayList<Int>?)

    fun scoreUpdate(score: Int)

    fun saveState(messageId: Int, saveState: String)

    fun requestSocial(messageId: Int)

    fun logEvent(eventName: String?, eventValue: String?)

    fun requestPlayerData(messageId: Int, userId: Int?)

    fun requestPlayerReplay(messageId: Int, userId: Int)

    fun requestPlayerSaveState(messageId: Int, userId: Int)

    fun loadRewardedVideo(messageId: Int)

    fun showRewardedVideo(messageId: Int)

    fun updateGameSpecificMissionProgress(progress: Int)

    fun purchaseItemWithGems(messageId: Int, gemCost: Int, itemName: String, itemImage: String, developerPayload: String?, silent: Boolean)

    fun gameStart()
}
