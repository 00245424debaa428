package com.galvibex.android.app.model

import com.google.gson.annotations.SerializedName

/**
 * One day of the daily check-in: id is its place in the streak; every user gets rewardOrdinary,
 * premium users rewardPremium too.
 */
class DailyCheckinDay {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("rewardOrdinary")
    var rewardOrdinary: DayReward = DayReward()

    @SerializedName("rewardPremium")
    var rewardPremium: DayReward = DayReward()

    /** A claimed day's asset packs open to what the claim paid. */
    fun addRewardsToAssetPacks(rewards: ArrayList<VirtualToken>?) {
        rewardOrdinary.assetPack?.openedReward = rewards
        rewardPremium.assetPack?.openedReward = rewards
    }

    /** The reward a claim pays: the premium one for a bonus claim, else the ordinary one. */
    private fun rewardToClaim(isBonus: Boolean) = if (isBonus) rewardPremium else rewardOrdinary

    fun hasPackToClaim(isBonus: Boolean) = getPackToClaim(isBonus) != null

    fun getPackToClaim(isBonus: Boolean): AssetPack? = rewardToClaim(isBonus).assetPack

    fun hasVirtualTokenToClaim(isBonus: Boolean) = getVirtualTokenToClaim(isBonus) != null

    fun getVirtualTokenToClaim(isBonus: Boolean): VirtualToken? = rewardToClaim(isBonus).virtualToken

    class DayReward {
        @SerializedName("virtualToken")
        var virtualToken: VirtualToken? = null

        @SerializedName("assetPack")
        var assetPack: AssetPack? = null
    }
}
