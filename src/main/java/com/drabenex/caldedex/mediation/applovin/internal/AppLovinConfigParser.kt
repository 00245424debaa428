/*
 * Turns a raw parameter map into an AppLovinConfig, and fails with InvalidConfiguration only when
 * adunit_id is missing or is not a String.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal object AppLovinConfigParser {

    fun parse(params: Map<String, Any?>): Either<AdapterLoadError.InvalidConfiguration, AppLovinConfig> {
        val adUnitId: String = (params["adunit_id"] as? String)
            ?: return error(AdapterLoadError.InvalidConfiguration)

        // Any non-null value is turned into text with toString, so a number here becomes its
        // decimal string.
        val adSpace: String? = params["adapter_ad_space"]?.toString()
        val apsSlotId: String? = params["aps_slot_id"]?.toString()
        // String.toBoolean gives true only for "true" in any letter case, and false for any other
        // text.
        val adapterMaxAutoRefresh: Boolean =
            params["adapter_max_enable_autorefresh"]?.toString()?.toBoolean() ?: false
        val autoRefresh: Boolean = params["enable_autorefresh"]?.toString()?.toBoolean() ?: false
        // The fix stays on unless the disabling key is present at all
        val adapterMaxFixAutoRefreshDisabled =
            !params.containsKey("adapter_max_fix_autorefresh_disabled")

        // Auto-refresh is on if either key is true; for example,
        // adapter_max_enable_autorefresh="false" with enable_autorefresh="TRUE" gives true.
        return AppLovinConfig(
            adUnitId,
            adSpace,
            apsSlotId,
            adapterMaxAutoRefresh || autoRefresh,
            adapterMaxFixAutoRefreshDisabled
        ).success()
    }
}
