/*
 * Builds the network's init settings from an optional params map. It returns an Either, so callers
 * get InvalidConfiguration as a value when the app key is unusable. Each value is read through
 * toString, so strings and other types are both accepted. Flags use String.toBoolean, so only
 * "true" in any letter case counts as true.
 */
package com.drabenex.caldedex.mediation.ironsource

import android.content.Context

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

internal class IronSourceInitParams(
    val applicationContext: Context,
    val appKey: String,
    val verbose: Boolean,
    val mediationName: String,
    val irsDebugLogs: Boolean
) {
    companion object {
        fun createFrom(
            applicationContext: Context,
            params: Map<String, Any?>?
        ): Either<AdapterLoadError, IronSourceInitParams> {
            val appKey = params?.get("app_key")?.toString()
            val mediationName = params?.get("mediation_name")?.toString() ?: "CaldeDex"
            val verbose = params?.get("verbose")?.toString()?.toBoolean() ?: false
            // A null map, a missing key or text such as "yes" all give false.
            val irsDebugLogs = params?.let { it["adapter_irs_debug_logs"]?.toString()?.toBoolean() } ?: false

            // A null map, a missing key or a whitespace-only key all fail; "  " is rejected, while
            // " abc " passes unchanged.
            return if (appKey.isNullOrBlank()) {
                error(AdapterLoadError.InvalidConfiguration)
            } else {
                success(
                    IronSourceInitParams(
                        applicationContext = applicationContext,
                        appKey = appKey,
                        verbose = verbose,
                        mediationName = mediationName,
                        irsDebugLogs = irsDebugLogs
                    )
                )
            }
        }
    }
}
