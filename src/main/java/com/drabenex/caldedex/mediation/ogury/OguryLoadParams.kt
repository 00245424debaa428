/*
 * Turns the string parameter map into load params. It fails with InvalidConfiguration when the ad
 * unit id is missing or blank.
 */
package com.drabenex.caldedex.mediation.ogury

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal data class OguryLoadParams(
    val adunitId: String,
    val test: Boolean
) {
    companion object {
        fun createFrom(params: Map<String, String>): Either<AdapterLoadError.InvalidConfiguration, OguryLoadParams> {
            val oguryAdUnitId = params["adunit_id"]
            // The "test" flag is true only for "true" in any letter case; any other value or a
            // missing key gives false.
            val oguryTest = params["test"]?.toBoolean() ?: false

            // A null, empty or whitespace-only id such as "  " fails; no other check is made.
            return if (oguryAdUnitId.isNullOrBlank()) {
                AdapterLoadError.InvalidConfiguration.error()
            } else OguryLoadParams(
                adunitId = oguryAdUnitId,
                test = oguryTest
            ).success()
        }
    }
}
