/*
 * Picks the full-screen adapter for a Mintegral load by crossing the rewarded flag with whether
 * the load params carry a usable bid token, returning a new instance on every call.
 */
package com.drabenex.caldedex.mediation.mintegral.adapters

import com.drabenex.caldedex.mediation.mintegral.MintegralLoadParams
import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.InterstitialBidderCustomAdapter
import com.drabenex.caldedex.mediation.mintegral.adapters.bidder.RewardedBidderCustomAdapter
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.InterstitialMediationCustomAdapter
import com.drabenex.caldedex.mediation.mintegral.adapters.mediation.RewardedMediationCustomAdapter
import com.drabenex.caldedex.mediation.mintegral.domain.FullScreenCustomAdapter

internal object CustomAdapterFactory {

    // A non-blank bid token selects the bidding adapters, otherwise the mediation ones are used.
    fun createAdapter(loadParams: MintegralLoadParams, rewarded: Boolean): FullScreenCustomAdapter {
        val bidToken = loadParams.bidToken
        return when {
            // A null token and an all-whitespace token such as " " both count as absent, so
            // rewarded=true with token " " yields RewardedMediationCustomAdapter.
            rewarded && (bidToken == null || bidToken.isBlank()) -> {
                RewardedMediationCustomAdapter()
            }

            !rewarded && (bidToken == null || bidToken.isBlank()) -> {
                InterstitialMediationCustomAdapter()
            }

            rewarded && !(bidToken == null || bidToken.isBlank()) -> {
                RewardedBidderCustomAdapter()
            }

            // The four branches cover every combination of the two conditions, so the trailing
            // error branch exists only because a when used as an expression needs an else.
            !rewarded && !(bidToken == null || bidToken.isBlank()) -> {
                InterstitialBidderCustomAdapter()
            }

            else -> error("Unreachable code")
        }
    }
}
