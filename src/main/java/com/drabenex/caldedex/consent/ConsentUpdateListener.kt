/*
 * Applies consent updates to a ConsentStore: each setter writes the store's matching atomic field,
 * and the TC string and additional consent setters also refresh the matching decoder.
 */
package com.drabenex.caldedex.consent

import com.drabenex.caldedex.consent.domain.ConsentListener
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.iabtcf.decoder.TCString

class ConsentUpdateListener(
    private val store: ConsentStore
): ConsentListener {
    override fun setTcString(tcString: String?) {
        store.apply {
            // The raw string is stored before decoding, so getTcString reports the new value even
            // when decoding below fails.
            this.tcString.set(tcString)
            if (tcString == null) {
                // A null TC string clears the decoded value, so hasTcConsent then returns null.
                tcDecoder.tcString = null
            } else {
                // On a decoding failure the previously decoded value is kept
                try {
                    tcDecoder.tcString = TCString.decode(tcString)
                } catch (e: Throwable) {
                    CaldeDexLogger.error(Category.consent) { "Error decoding TCString $tcString: ${e.message}" }
                }
            }
        }
    }

    override fun setAddtlConsent(addtlConsent: String?) {
        store.apply {
            this.addtlConsent.set(addtlConsent)
            acDecoder.setAddtlConsent(addtlConsent)
        }
    }

    override fun setGdprApplies(gdprApplies: Int) {
        store.apply {
            this.gdprApplies.set(gdprApplies)
        }
    }

    override fun setUsPrivacy(usPrivacy: String?) {
        store.apply {
            this.usPrivacy.set(usPrivacy)
        }
    }

}
