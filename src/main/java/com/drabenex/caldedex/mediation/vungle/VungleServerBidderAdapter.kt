/*
 * Supplies the Vungle bidding token as server-bid params, reading the context the network saved in
 * initialize.
 */
package com.drabenex.caldedex.mediation.vungle

import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.prebid.adapters.ServerBidderAdapter
import com.drabenex.caldedex.core.domain.prebid.entities.ServerBidderAdapterResponse
import com.vungle.ads.VungleAds

internal class VungleServerBidderAdapter(private val network: CaldeDexVungleMediationNetwork) : ServerBidderAdapter {

    /**
     * Yields error(Initialization) when the network has no context yet or the SDK returns a null
     * token; otherwise the token is sent under the key "buyer_uid".
     */
    override suspend fun getServerParams() =
        network.context?.let { context ->
            VungleAds.getBiddingToken(context)?.let { token ->
                success(
                    ServerBidderAdapterResponse(
                        mapOf("buyer_uid" to token)
                    )
                )
            }
        } ?: error(AdapterLoadError.Initialization)
}
