package com.drabenex.caldedex.core.domain.consent

import com.drabenex.caldedex.core.api.entities.ConsentInformation

/**
 * The consent the app set, together with the user's region as the server reported it at init
 * ("eea" inside the European Economic Area).
 */
class CmpEnrichedConsentRepository {

    data class EnrichedConsent(val userConsent: ConsentInformation, val region: String?)

    @Volatile
    var userConsent: ConsentInformation = ConsentInformation()

    @Volatile
    var region: String? = null

    fun getEnrichedConsent(): EnrichedConsent = EnrichedConsent(userConsent, region)
}
