/*
 * Builds one shared Retrofit instance on first use, with a fixed base URL and a default
 * OkHttpClient, and hands that same instance to every caller.
 */
package com.drabenex.caldedex.mediation.prebid_mobile.infrastructure.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal object RetrofitClient {

    private val client = lazy {
        Retrofit.Builder()
            .baseUrl("http://proxy.stg.example:4000/")
            .client(OkHttpClient())
            .build()
    }

    internal fun getClient(): Retrofit = client.value
}
