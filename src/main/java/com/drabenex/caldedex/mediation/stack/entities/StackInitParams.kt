/*
 * Parses the stack adapter's init parameter map into typed settings, and fails the load when the
 * seller id is missing.
 */
package com.drabenex.caldedex.mediation.stack.entities

import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.core.success
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError

data class StackInitParams(
    val sellerId: String,
    val storeUrl: String?,
    val storeId: String?,
    val consent: Consent,
    val test: Boolean,
    val verbose: Boolean
) {

    companion object {

        /**
         * Only sellerId is required, and it must be a String. The store fields are null unless
         * given as Strings, and consent is always built from the same map.
         */
        fun create(params: Map<String, Any?>): Either<AdapterLoadError, StackInitParams> {
            val sellerId = params[sellerId] as? String
            val storeUrl = params[storeUrl] as? String
            val storeId = params[storeId] as? String
            val consent = Consent.createFrom(params)
            // A missing key gives the text "null", which parses as false. Only a value whose text
            // is "true", ignoring case, yields true, so both Boolean true and the String "TRUE"
            // work.
            val test = params[test].toString().toBoolean()
            val verbose = params[verbose].toString().toBoolean()

            return if (sellerId == null) {
                error(AdapterLoadError.Initialization)
            } else {
                success(StackInitParams(sellerId, storeUrl, storeId, consent, test, verbose))
            }
        }
    }
}

private const val sellerId = "seller_id"

private const val storeUrl = "store_url"

private const val storeId = "store_id"

private const val test = "test"

private const val verbose = "verbose"
