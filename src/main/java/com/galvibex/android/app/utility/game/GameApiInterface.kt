package com.galvibex.android.app.utility.game

import com.galvibex.android.app.model.ItemForGems

/**
 * Calls the game makes into the host. The player-data requests pair a messageId with the id.
 * saveScore accepts null strings and a null list of reward ids.
 */
interface GameApiInterface {

    /**
     * Get the player data.
     *
     * @param playerId the player id
     */
    fun getPlayerData(messageId: Int, playerId: Int)

    /**
     * Get the player save state.
     *
     * @param userID the user id
     */
    fun getPlayerSaveState(messageId: Int, userID: Int)

    /**
     * Get the player replay.
     *
     * @param userID the user id
     */
    fun getPlayerReplay(messageId: Int, userID: Int)

    /**
     * logs an event
     *
     * @param eventName name of the event
     * @param eventValue value of the event
     */
    fun logEvent(eventName: String?, eventValue: String?)

    /**
     * purchase an item with gems
     *
     * @param item item that user wants to purchase
     */
    fun purchaseItemWithGems(item: ItemForGems)

    /**
     * Save score
     *
     * @param calledFromSaveState whether it is called from saving the game state
     * @param saveState game state
     * @param replayData replay data
     */
    fun saveScore(
        calledFromSaveState: Boolean,
        saveState: String?,
        replayData: String?,
        replayVariant: String?,
        completedGameLevelRewardIds: ArrayList<Int>?
    )

    /**
     * reload quests
     */
    fun reloadQuests()

    /**
     * reload streak
     */
    fun reloadStreak()
}
