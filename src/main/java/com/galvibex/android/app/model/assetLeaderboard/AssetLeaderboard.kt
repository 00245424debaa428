/*
 * A data model for an asset leaderboard, filled by Gson through the @SerializedName keys and by
 * kotlinx.serialization, and passed between Android components as a Parcelable. It holds the entry
 * fee, the time window, the ranked reward tiers and the user's own standing. Partner, VirtualToken
 * and SubscriptionSettings are serialized contextually, so their serializers must be registered in
 * the serializers module at runtime. The first prize, the total prize pool and participation are
 * computed from rewards and myRanking on every access and are never parceled.
 */
@file:UseContextualSerialization(Partner::class, VirtualToken::class, SubscriptionSettings::class)

package com.galvibex.android.app.model.assetLeaderboard

import android.os.Parcelable
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ShopItemContent
import com.galvibex.android.app.model.SubscriptionSettings
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.luckyGame.Partner
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseContextualSerialization

@Serializable
@Parcelize
data class AssetLeaderboard(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("coverImage")
    val coverImage: String? = null,
    @SerializedName("thumbnailImage")
    val thumbnailImage: String? = null,
    @SerializedName("partner")
    val partner: Partner? = null,
    @SerializedName("status")
    val status: String,
    @SerializedName("entryFeeVirtualToken")
    val entryFeeVirtualToken: VirtualToken,
    @SerializedName("startTimestamp")
    val startTimestamp: String,
    @SerializedName("endTimestamp")
    val endTimestamp: String,
    @SerializedName("premium")
    val premium: Boolean,
    @SerializedName("rewards")
    val rewards: ArrayList<Reward>,
    @SerializedName("myRanking")
    val myRanking: MyRanking,
    @SerializedName("subscriptionSettings")
    val subscriptionSettings: SubscriptionSettings = SubscriptionSettings()
) : Parcelable {

    /**
     * Excluded from the parcel because it only reads rewards through a getter.
     */
    @IgnoredOnParcel
    val firstPrize: Reward
        get() =  try {
            // An empty list makes this index throw, which the catch below handles.
            rewards[0]
        } catch (ex: Exception) {
            // Fallback tier with ranks 0 to 0 and no prize arguments, used when rewards has no
            // first entry.
            Reward(fromRank = 0, toRank = 0)
        }

    // Sums the prizes of all ranks paid in the first reward's currency
    @IgnoredOnParcel
    val fullPrizePool: VirtualToken?
        get() {
            // The first tier's currency decides the pool, so the result is null whenever that tier
            // has no token prize, even if later tiers do.
            if (rewards[0].prizeVirtualToken == null) return null
            var token = VirtualToken(rewards[0].prizeVirtualToken!!)
            // Example: fromRank 1, toRank 3 and 100 micro tokens give 3 × 100 = 300.
            token.amountMicroToken = (rewards[0].toRank - rewards[0].fromRank + 1) * token.amountMicroToken
            // Index 0 is already counted, for every rank in its range, in the starting token. Later rewards in another
            // currency, or with no token prize, are skipped.
            rewards.forEachIndexed { index, reward ->
                if (index > 0 && reward.prizeVirtualToken?.currency?.ticker == token.currency.ticker) {
                    // Continuing the example, a tier for ranks 4 to 10 at 20 adds 7 × 20 = 140,
                    // for a total of 440.
                    val amount = (reward.toRank - reward.fromRank + 1) * reward.prizeVirtualToken!!.amountMicroToken
                    token.amountMicroToken += amount
                }
            }
            return token
        }

    /**
     * A null rank means the user holds no place on this leaderboard.
     */
    fun participating(): Boolean {
        return myRanking.rank != null
    }

    companion object {
        /**
         * Builds a new sample on every access, with a null rank, so participating() returns false.
         */
        val testInstance: AssetLeaderboard
            get() = AssetLeaderboard(
                id = 1,
                name = "Test Asset Leaderboard",
                description = "Test Asset Leaderboard Description",
                coverImage = "https://static.cdn.example/4ca8b9a8-42a8-49a9-a820-6c3d09664f3f.png",
                thumbnailImage = "https://static.cdn.example/e195e547-5bec-4100-adea-57a00f89f8c5.png",
                partner = Partner.testInstance,
                status = "active",
                entryFeeVirtualToken = VirtualToken.testInstance,
                startTimestamp = "2024-01-01T00:00:00Z",
                endTimestamp = "2024-12-31T23:59:59Z",
                premium = false,
                rewards = arrayListOf(
                    Reward(
                        fromRank = 1,
                        toRank = 1,
                        prizeVirtualToken = VirtualToken.testInstance
                    )
                ),
                myRanking = MyRanking(
                    user = Profile(),
                    rank = null,
                    score = VirtualToken.testInstance,
                    reward = ShopItemContent(
                        virtualToken = VirtualToken.testInstance,
                        assetPack = null
                    )
                )
            )
    }
}
