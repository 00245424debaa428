/*
 * Describes one player level and, through the companion, keeps a shared level table that turns an
 * XP total into a level, a progress percentage, a minimum XP or a multiplier. setLevels replaces
 * the table and also saves it as JSON under "levels", which SharedPrefsHelper loads back when it
 * is built. Lookups scan the list and match on each entry's level field, not on its position.
 */
package com.galvibex.android.app.common

import android.os.Parcel
import android.os.Parcelable
import com.galvibex.android.app.model.Reward
import com.galvibex.android.app.model.UnlockLevel
import com.galvibex.android.app.model.UnlockedGame
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class Level : Parcelable {
    @field:SerializedName("level") private var level: Int = 0
    @field:SerializedName("levelTitle") private var levelTitle: String? = null
    @field:SerializedName("minExp") private var minExp: Int = 0
    @field:SerializedName("questSlotUnlocked") private var questSlotUnlocked: Boolean = false
    @field:SerializedName("reward")
    lateinit var reward: Reward
    @field:SerializedName("unlockedGames") private var unlockedGames: ArrayList<UnlockedGame>? = null
    @field:SerializedName("levelMultiplier") private var levelMultiplier: Double = 1.0

    fun getLevel(): Int {
        return level
    }

    fun getMinExp(): Int {
        return minExp
    }

    fun getUnlockedGames(): ArrayList<UnlockedGame>? {
        return unlockedGames
    }

    fun getLevelMultiplier(): Double {
        return levelMultiplier
    }

    companion object : Parceler<Level> {
        override fun Level.write(parcel: Parcel, flags: Int) {
            // The whole object, reward included, travels as one JSON string, so no per-field read
            // order has to be kept.
            parcel.writeString(Gson().toJson(this))
        }

        override fun create(parcel: Parcel): Level {
            return Gson().fromJson(parcel.readString(), Level::class.java)
        }

        val MAX_LEVEL = 30
        val NEW = 1

        /**
         * Shared table, replaced as a whole by setLevels or by SharedPrefsHelper's init.
         */
        var levels: List<Level>? = ArrayList()
        var unlockLevel: UnlockLevel? = null

        /**
         * Takes the last entry whose minExp is at most exp, so the table must be in ascending
         * order. With minExp 0, 100, 250 for levels 1 to 3, an exp of 180 gives 2. Below every
         * threshold, or with no table, it gives 1.
         */
        fun getLevelByXp(exp: Int): Int {
            var level = 1
            if (levels == null) {
                return level
            }
            for (currentLevel in levels!!) {
                if (exp >= currentLevel.getMinExp()) {
                    level = currentLevel.getLevel()
                }
            }
            return level
        }

        fun getLevel(level: Int): Level? {
            for (currentLevel in levels!!) {
                if (currentLevel.getLevel() == level) {
                    return currentLevel
                }
            }
            return null
        }

        /**
         * With the table above, 180 XP gives current level 2 (100) and next level 3 (250). That
         * makes fromLevel 150 and toLevel 80, so the result is 53. At the top level no next entry
         * exists, so it returns 0.
         */
        fun getProgressForNexLevel(myXp: Int): Int {
            val currentLevel: Level?
            val nextLevel: Level?

            nextLevel = getLevel(getLevelByXp(myXp) + 1)
            currentLevel = getLevel(getLevelByXp(myXp))

            if (nextLevel == null || currentLevel == null) {
                return 0
            }
            if (levels == null || levels!!.size < nextLevel.getLevel() || nextLevel.getLevel() <= 0) {
                return 100
            }

            val fromLevel = nextLevel.getMinExp().toFloat() - currentLevel.getMinExp()
            val toLevel = myXp - currentLevel.getMinExp().toFloat()
            return (toLevel / fromLevel * 100).toInt()
        }

        fun getLevelObject(level: Int): Level? {
            if (levels == null) {
                return null
            }
            for (currentLevel in levels!!) {
                if (currentLevel.getLevel() == level) {
                    return currentLevel
                }
            }
            return null
        }

        /**
         * Levels from 1 up to the table size return the matching minExp, or 1 when no entry has
         * that number. MAX_LEVEL + 1 beyond that range returns the last entry's minExp. Any other
         * input, or no table, gives 1.
         */
        fun getMinExpForLevel(level: Int): Int {
            if (levels != null) {
                if (levels!!.size >= level && level > 0) {
                    for (currentLevel in levels!!) {
                        if (currentLevel.getLevel() == level) {
                            return currentLevel.getMinExp()
                        }
                    }
                    return 1
                }
            }
            if (levels != null) {
                if (levels!!.size > 0 && level == MAX_LEVEL + 1) {
                    return levels!![levels!!.size - 1].getMinExp()
                }
            }
            return 1
        }

        fun setUnlockLevels(unlockLevel: UnlockLevel?) {
            this.unlockLevel = unlockLevel
        }

        /**
         * Persisting under "levels" is what lets SharedPrefsHelper's init restore this table on
         * the next start.
         */
        fun setLevels(levels: ArrayList<Level>, mPrefsHelper: SharedPrefsHelper) {
            this.levels = levels
            mPrefsHelper.saveString("levels", Gson().toJson(levels))
        }

        /**
         * Returns 1.0 when there is no table or no entry with that level number.
         */
        fun getMultiplyer(level: Int): Double {
            if (levels == null) {
                return 1.0
            }

            for (currentLevel in levels!!) {
                if (level == currentLevel.getLevel()) {
                    return currentLevel.getLevelMultiplier()
                }
            }
            return 1.0
        }
    }
}
