/*
 * Retrofit contract for waterfall requests. The first request and each follow-up both send the
 * placement id and ad type as headers and return the raw Response, so callers can read the status
 * and response headers such as a cache ttl.
 */
package com.drabenex.caldedex.core.infrastructure.api

import com.drabenex.caldedex.core.infrastructure.dto.ApiResponseDto
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequest
import com.drabenex.caldedex.core.infrastructure.dto.WaterfallRequestDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface WaterfallApi {

    @Headers("X-Api-Version: 3")
    @POST("caldedex/waterfall")
    suspend fun fetchWaterfall(
        @Body waterfallRequestDTO: WaterfallRequestDTO,
        @Header("x3m-placement-id") placementId: String,
        @Header("x3m-adtype") adtype: String,
    ): Response<WaterfallRequest>

    /**
     * The follow-up request sends the previous result DTO instead of a new waterfall request.
     */
    @Headers("X-Api-Version: 3")
    @POST("caldedex/waterfall/next")
    suspend fun fetchNextWaterfall(
        @Body waterfallResultRequestDTO: ApiResponseDto,
        @Header("x3m-placement-id") placementId: String,
        @Header("x3m-adtype") adtype: String,
    ): Response<WaterfallRequest>
}
