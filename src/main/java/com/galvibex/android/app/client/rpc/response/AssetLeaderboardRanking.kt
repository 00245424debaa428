package com.galvibex.android.app.client.rpc.response

import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ShopItemContent
import com.galvibex.android.app.model.VirtualToken
import com.google.gson.annotations.SerializedName

/**
 * One player's place on an asset leaderboard: rank, tickets collected and the reward it pays.
 */
class AssetLeaderboardRanking(
    @SerializedName("user")
    var user: Profile,
    @SerializedName("rank")
    var rank: Int,
    @SerializedName("ticketsCount")
    var ticketsCount: VirtualToken,
    @SerializedName("reward")
    var reward: ShopItemContent? = null
) {
    companion object {
        /** A sample row for previews: a fresh object on every access. */
        val testInstance: AssetLeaderboardRanking
            get() = AssetLeaderboardRanking(Profile.testInstance, 1, VirtualToken.testInstance,
                ShopItemContent(VirtualToken.testInstance, null))
    }
}
