package com.weldedor.android.caldedex.core.api

import com.drabenex.caldedex.consent.ConsentResolver
import com.drabenex.caldedex.core.di.DiContainer

/**
 *  This class is used to retrieve the stored consent strings (TCF, AC, Other) and to check if a
 *  vendor has consent to use ads.
 */
object ConsentUtils {

    /**
     * Read once, when ConsentUtils is first used. All getters below go through this same resolver.
     */
    private val consent: ConsentResolver = DiContainer.consentResolver.value

    /**
     * Returns the stored TC String.
     */
    @JvmStatic
    public fun getTcString(): String? {
        return consent.getTcString()
    }

    /**
     * Returns the stored AC String.
     */
    @JvmStatic
    public fun getAcString(): String? {
        return consent.getAddtlConsent()
    }

    /**
     * Returns the stored US privacy String.
     */
    @JvmStatic
    public fun getUsPrivacyString(): String? {
        return consent.getUsPrivacy()
    }

    /**
     * Checks whether a vendor has consent granted or not to process information on the device.
     *
     * @param vendorId Vendor ID
     */
    @JvmStatic
    public fun hasTcConsent(vendorId: Int): Boolean? {
        // The result is nullable, so null is a third outcome next to true and false.
        return consent.hasTcConsent(vendorId)
    }

    /**
     * Checks whether a vendor has additional consent granted or not to process information on the device.
     *
     * @param vendorId Vendor ID
     */
    @JvmStatic
    public fun hasAcConsent(vendorId: Int): Boolean? {
        return consent.hasAdditionalConsent(vendorId)
    }

    /**
     * Returns the GDPR applies value.
     */
    @JvmStatic
    public fun getGdprApplies(): Int {
        // Passed through as an Int, not a Boolean.
        return consent.getGdprApplies()
    }
}
