/*
 * Models a lucky game (wheel of fortune or scratcher) decoded from JSON by Gson. It maps the raw
 * status, type and visual id strings and numbers onto enums, and decides whether the game is
 * supported, ended or affordable. It adjusts the user's entry balance when free-spin rewards are
 * added or removed, and builds the nine-cell scratcher grid. It also cycles through the game's
 * image list. It crosses process boundaries as a single JSON string, so every Gson-visible field,
 * including imageIndex, survives parceling.
 */
package com.galvibex.android.app.model.luckyGame

import android.os.Parcel
import android.os.Parcelable
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.DateUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

@Parcelize
class LuckyGame : Parcelable, Serializable {
    @SerializedName("id")
    var id = 0

    @SerializedName("partner")
    var partner: Partner? = null

    @SerializedName("freeEntryVirtualToken")
    lateinit var freeEntryVirtualToken: VirtualToken

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("main")
    var main: Boolean = true

    @SerializedName("description")
    var description: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("locked")
    var locked: Boolean = true

    @SerializedName("startTimestamp")
    var startTimestamp: String? = null

    @SerializedName("endTimestamp")
    var endTimestamp: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("type")
    lateinit var type: String

    @SerializedName("visualId")
    var visualId: Int? = null

    @SerializedName("passwordInfo")
    var passwordInfo: String? = null

    @SerializedName("attemptsPerPeriod")
    var attemptsPerPeriod: Int = 1

    @SerializedName("periodLength")
    var periodLength: Int = 1

    @SerializedName("limitedVirtualToken")
    var limitedVirtualToken: VirtualToken? = null

    @SerializedName("remainingLimitedVirtualToken")
    var remainingLimitedVirtualToken: VirtualToken? = null

    @SerializedName("rewards")
    var rewards: ArrayList<LuckyGameReward> = ArrayList()

    @SerializedName("user")
    lateinit var user: LuckyGameUser

    @SerializedName("images")
    var images: ArrayList<String> = ArrayList()

    /**
     * Position in images used by actualImage. It has no SerializedName but is still written into
     * the parcel JSON under its field name.
     */
    var imageIndex = 0

    /**
     * Unknown or null status strings fall to UNDEFINED, so isSupported rejects them.
     */
    val parsedStatus: Status
        get() {
            status?.let {
                when (it) {
                    "active" -> return Status.ACTIVE
                    "inactive" -> return Status.INACTIVE
                    "deleted" -> return Status.DELETED
                }
            }
            return Status.UNDEFINED
        }

    /**
     * type is lateinit, so reading this before type is assigned throws. Any string other than the
     * two known ones gives UNDEFINED.
     */
    val gameType: Type
        get() {
            if (type == "wheel_of_fortune") {
                return Type.WHEEL_OF_FORTUNE
            } else if (type == "scratcher") {
                return Type.SCRATCHER
            }

            return Type.UNDEFINED
        }

    /**
     * Returns an empty string when there are no images. Otherwise it returns the entry at
     * imageIndex, which increaseImageIndex keeps inside the list.
     */
    val actualImage: String
        get() {
            imageIndex.let {
                if (images.isEmpty()) {
                    return ""
                }
                return images[imageIndex]
            }
        }

    enum class Type {
        WHEEL_OF_FORTUNE,
        SCRATCHER,
        UNDEFINED
    }

    enum class Status {
        ACTIVE,
        INACTIVE,
        DELETED,
        UNDEFINED
    }

    enum class Visual {
        Colorful,
        Yellow,
        Emerald,
        Christmas
    }

    /**
     * Parcels the whole object as one Gson JSON string instead of field by field, so create must
     * read back exactly that one string.
     */
    companion object : Parceler<LuckyGame> {
        override fun LuckyGame.write(parcel: Parcel, flags: Int) {
            parcel.writeString(Gson().toJson(this))
        }

        override fun create(parcel: Parcel): LuckyGame {
            return Gson().fromJson(parcel.readString(), LuckyGame::class.java)
        }

        /**
         * Builds a fixed, fully populated wheel-of-fortune game in which the user has no entry
         * type and no entry balance.
         */
        val testInstance: LuckyGame
            get() {
                val game = LuckyGame()

                game.id = 11
                game.partner = Partner.testInstance
                game.freeEntryVirtualToken = VirtualToken(
                    Token(
                        20,
                        "Free Spin",
                        "FREE_WOF",
                        "soft",
                        1,
                        "https://cdn.example/token-images/d79fac5e-0821-4829-930d-d6bfb8200cda"
                    ),
                    1000000
                )
                game.name = "WoF TC"
                game.main = true
                game.description = ""
                game.url = null
                game.image = null
                game.locked = false
                game.startTimestamp = "2024-11-01T08:20:00+00:00"
                game.endTimestamp = "2024-11-08T12:00:00+00:00"
                game.status = "active"
                game.type = "wheel_of_fortune"
                game.attemptsPerPeriod = 10
                game.periodLength = 1
                game.visualId = 1
                game.passwordInfo = null
                game.limitedVirtualToken = VirtualToken(
                    Token(
                        1,
                        "Tickets",
                        "TICKET",
                        "soft",
                        1,
                        "https://cdn.example/token-images/8536a9e2-3027-4dc1-b0c3-73eefd753059",
                    ),
                    1000000000
                )
                game.remainingLimitedVirtualToken = VirtualToken(
                    Token(
                        1,
                        "Tickets",
                        "TICKET",
                        "soft",
                        1,
                        "https://cdn.example/token-images/8536a9e2-3027-4dc1-b0c3-73eefd753059",
                    ),
                    1000000000
                )
                game.rewards = ArrayList()
                game.user = LuckyGameUser().apply {
                    nextPeriodStart = "2024-11-04T16:00:00+00:00"
                    spinAvailable = false
                    entryType = null
                    entryVirtualToken = null
                    entryVirtualTokenBalance = null
                }

                return game
            }
    }

    /**
     * Adds the amount of each reward whose currency matches the entry balance currency to that
     * balance. For example, a balance of 3 plus matching rewards of 2 and 5 gives 10. When the
     * balance is null the id comparison fails, so nothing changes.
     */
    fun addFreeSpinsReward(rewards: ArrayList<VirtualToken>) {
        rewards.forEach {
            if (user.entryVirtualTokenBalance?.currency?.id == it.currency.id) {
                user.entryVirtualTokenBalance?.amountMicroToken = user.entryVirtualTokenBalance?.amountMicroToken?.plus(it.amountMicroToken)!!
            }
        }
    }

    // The won reward fills three cells, the other rewards fill the rest of the nine.
    fun getScratcherRewards(rewardId: Int): List<LuckyGameReward> {
        val scratcherList: MutableList<LuckyGameReward> = mutableListOf()

        // A reward whose id appears more than once contributes three cells per occurrence.
        rewards.forEach {
            if (it.id == rewardId) {
                scratcherList.add(it)
                scratcherList.add(it)
                scratcherList.add(it)
            }
        }

        rewards.forEach {
            if (it.id != rewardId) {
                scratcherList.add(it)
            }
        }

        // The non-won rewards are appended a second time so that a small reward list can still
        // fill nine cells.
        rewards.forEach {
            if (it.id != rewardId) {
                scratcherList.add(it)
            }
        }

        return scratcherList.subList(0, 9)
    }

    /**
     * When the entry balance uses the free-entry currency, it returns the balance object itself,
     * so later add or remove calls show through it. Otherwise it returns a zero-amount copy of the
     * free-entry token.
     */
    fun getFreeAssets(): VirtualToken? {
        val freeAsset = VirtualToken(freeEntryVirtualToken.currency, freeEntryVirtualToken.amountMicroToken)

        // A null balance becomes -1 here, which selects the zero-amount branch unless the currency
        // id is itself -1.
        return if (user.entryVirtualTokenBalance?.currency?.id ?: -1 == freeAsset.currency.id) {
            user.entryVirtualTokenBalance!!
        } else {
            freeAsset.amountMicroToken = 0
            freeAsset
        }
    }

    /**
     * A missing cost or a missing balance counts as 0. With no entry token the result is therefore
     * always true; a cost of 5 against a balance of 3 gives false.
     */
    fun haveEnoughToEnter(): Boolean =
        (user.entryVirtualToken?.amountMicroToken ?: 0) <=
        (user.entryVirtualTokenBalance?.amountMicroToken ?: 0)

    /**
     * The game counts as ended once the milliseconds left until endTimestamp reach zero or go
     * below.
     */
    fun isEnded(): Boolean = DateUtils.getMillisUntil(endTimestamp) <= 0

    fun isSupported(): Boolean {
        return parsedStatus == Status.ACTIVE
                && gameType != Type.UNDEFINED
    }

    /**
     * Mirrors addFreeSpinsReward by subtracting each matching reward amount from the entry
     * balance. For example, 10 minus a matching 4 leaves 6.
     */
    fun removeFreeSpinsReward(rewards: ArrayList<VirtualToken>) {
        rewards.forEach {
            if (user.entryVirtualTokenBalance?.currency?.id == it.currency.id) {
                val amount = user.entryVirtualTokenBalance?.amountMicroToken?.minus(it.amountMicroToken)
                user.entryVirtualTokenBalance?.amountMicroToken = amount!!
            }
        }
    }

    /**
     * Wraps around to the start. With three images, an index of 2 advances to 3 and is reset to 0;
     * with no images the index also returns to 0.
     */
    fun increaseImageIndex() {
        imageIndex++
        if (imageIndex >= images.size) {
            imageIndex = 0
        }
    }

    /**
     * Only scratchers wait before claiming; every other type returns zero.
     */
    fun getClaimDelay(): Long {
        return when (gameType) {
            Type.WHEEL_OF_FORTUNE -> 0L
            Type.SCRATCHER -> 2300L
            Type.UNDEFINED -> 0L
        }
    }

    fun hasAdInEntryType(): Boolean {
        return user.getParsedEntryType() == LuckyGameUser.EntryType.AD_CURRENCY ||
                user.getParsedEntryType() == LuckyGameUser.EntryType.AD
    }

    /**
     * A visualId of null, 1 or any unlisted number falls back to Colorful.
     */
    fun getVisual(): Visual {
        return when (visualId) {
            2 -> Visual.Yellow
            3 -> Visual.Emerald
            4 -> Visual.Christmas
            else -> Visual.Colorful
        }
    }
}
