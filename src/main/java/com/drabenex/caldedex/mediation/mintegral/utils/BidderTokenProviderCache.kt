package com.drabenex.caldedex.mediation.mintegral.utils

import android.content.Context
import com.mbridge.msdk.mbbid.out.BidManager
import java.util.concurrent.atomic.AtomicReference

internal class BidderTokenProviderCache(
    getBidderToken: (Context) -> String = BidManager::getBuyerUid
) {
    /**
     * The token source defaults to BidManager::getBuyerUid; passing another function replaces it.
     */
    private val tokenProvider: (Context) -> String = getBidderToken
    private val token = AtomicReference<String?>(null)
    internal var context: Context? = null

    /** The cached buyer UID, fetched from the token source on first use; null while no context is set. */
    fun getBuyerUID(): String? = token.get() ?: context?.let { tokenProvider(it).also(token::set) }
}
