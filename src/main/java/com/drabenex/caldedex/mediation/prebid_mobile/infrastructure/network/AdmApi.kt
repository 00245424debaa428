/*
 * Retrofit interface that sends a GET to whatever full URL is passed and returns the raw response
 * body.
 */
package com.drabenex.caldedex.mediation.prebid_mobile.infrastructure.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface AdmApi {

    @GET
    fun call(@Url url: String): Call<ResponseBody>
}
