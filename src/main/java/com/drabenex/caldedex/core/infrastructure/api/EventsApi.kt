/*
 * Retrofit endpoint that posts an event batch with API version 3; returning Response means HTTP
 * error statuses arrive as values, not exceptions.
 */
package com.drabenex.caldedex.core.infrastructure.api

import com.drabenex.caldedex.core.infrastructure.dto.BatchRequestDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface EventsApi {

    @Headers("X-Api-Version: 3")
    @POST("caldedex/events")
    suspend fun sendEvents(@Body batchRequestDTO: BatchRequestDTO): Response<Unit>
}
