/*
 * Turns a raw adapter parameter map into a typed LevelPlayLoadParams and fails with
 * InvalidConfiguration when the ad unit id is missing. The class compares and hashes by all seven
 * of its fields.
 */
package com.drabenex.caldedex.mediation.levelplay

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.mediation.ironsource.Consent

internal class LevelPlayLoadParams(

    val adUnitId: String,

    val consent: Consent,

    val adSpace: String?,

    val priceFloor: Double?,

    val apsSlotId: String?,

    val enableAutorefresh: Boolean,

    val userCustomProperties: Map<String, Any?>,
) {

    internal companion object {

        /**
         * Only adunit_id is required; a missing or null entry yields the error. Every other field
         * is optional, and unreadable values fall back, e.g. a "_pf" of "abc" gives a null price
         * floor.
         */
        fun createFrom(params: Map<String, Any?>): Either<AdapterLoadError, LevelPlayLoadParams> =
            params["adunit_id"]?.let {
                success(LevelPlayLoadParams(
                    adUnitId = it.toString(),
                    adSpace = params["adapter_ad_space"]?.toString(),
                    priceFloor = params["_pf"]?.toString()?.toDoubleOrNull(),
                    consent = Consent.createFrom(params),
                    apsSlotId = params["aps_slot_id"]?.toString(),
                    enableAutorefresh =
                    params["enable_autorefresh"]?.toString()?.toBoolean() == true ||
                        params["adapter_levelplay_enable_autorefresh"]?.toString()?.toBoolean() == true,
                    userCustomProperties = params.getUserCustomProperties()))
            } ?: error(AdapterLoadError.InvalidConfiguration)

        /**
         * The mere presence of the enabling key turns this on, whatever its value. A missing or
         * non-map properties entry yields an empty map.
         */
        private fun Map<String, Any?>.getUserCustomProperties(): Map<String, Any?> =
            if (containsKey("adapter_levelplay_user_custom_properties_enabled")) {
                get("adapter_user_custom_properties") as? Map<String, Any?>
            } else {
                null
            } ?: emptyMap()
    }

    override fun toString(): String = "LevelPlayLoadParams(" +
        "adUnitId=$adUnitId, " +
        "consent=$consent, " +
        "adSpace=$adSpace, " +
        "priceFloor=$priceFloor, " +
        "apsSlotId=$apsSlotId, " +
        "enableAutorefresh=$enableAutorefresh, " +
        "userCustomProperties=$userCustomProperties)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LevelPlayLoadParams) return false

        if (adUnitId != other.adUnitId) return false
        if (consent != other.consent) return false
        if (adSpace != other.adSpace) return false
        // Casting to Any? makes this an equals() comparison rather than an IEEE 754 one, so two
        // NaN floors count as equal, matching hashCode.
        if ((priceFloor as Any?) != other.priceFloor) return false
        if (apsSlotId != other.apsSlotId) return false
        if (enableAutorefresh != other.enableAutorefresh) return false
        if (userCustomProperties != other.userCustomProperties) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven fields as equals, in declaration order, with multiplier 31, using 0
        // for null fields.
        return 31 * (
            31 * (
                31 * (
                    31 * (
                        31 * (31 * adUnitId.hashCode() + consent.hashCode()) + (adSpace?.hashCode() ?: 0)
                        ) + (priceFloor?.hashCode() ?: 0)
                    ) + (apsSlotId?.hashCode() ?: 0)
                ) + enableAutorefresh.hashCode()
            ) + userCustomProperties.hashCode()
    }
}
