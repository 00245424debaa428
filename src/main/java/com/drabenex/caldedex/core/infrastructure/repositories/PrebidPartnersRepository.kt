package com.drabenex.caldedex.core.infrastructure.repositories

/** The Prebid partners' ids; no Prebid network is in the tree, so none. */
internal class PrebidPartnersRepository {
    fun partnerIds(): List<String> = emptyList()
}
