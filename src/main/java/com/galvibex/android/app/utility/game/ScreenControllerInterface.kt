package com.galvibex.android.app.utility.game

import com.galvibex.android.app.model.ItemForGems
import com.galvibex.android.app.model.Price
import com.galvibex.android.app.model.Quest

/**
 * Screen-level actions on the game screen, such as quests, lives, gems, streaks and closing or
 * changing the game.
 */
interface ScreenControllerInterface {

    /**
     * Buy new quests.
     */
    fun buyNewQuests(gemsCount: Int)

    /**
     * Get new quests.
     */
    fun getNewQuests()

    /**
     * Close game screen.
     */
    fun closeGame()

    /**
     * Refresh user balance.
     */
    fun refreshUserBalance()

    /**
     * Show an information dialog about lives.
     */
    fun showLivesInfoDialog()

    /**
     * buy extra lives
     *
     * @param gemsCount number of gems to spend
     */
    fun buyExtraLife(gemsCount: Int)

    /**
     * load next quest
     *
     * @param nextQuest quest to load
     */
    fun loadNextQuest(nextQuest: Quest)

    /**
     * get new mini missions
     */
    fun getNewMiniMissions()

    /**
     * Same signature as GameApiInterface.purchaseItemWithGems.
     */
    fun purchaseItemWithGems(item: ItemForGems)

    /**
     * Reports the result of a gems purchase as an Int type.
     */
    fun buyItemForGemsResult(type: Int)

    /**
     * reload game data
     */
    fun reloadGameData()

    /**
     * save streak
     */
    fun saveStreak(price: Price)

    /**
     * reload repetitive gameplay
     */
    fun reloadRepetiveGamplay()

    /**
     * change game
     */
    fun changeGame()

    fun shareGame()

}
