/*
 * Retrofit initialization call that posts the request and returns the decoded body directly, so a
 * non-2xx reply is thrown by Retrofit as an HttpException instead of being returned.
 */
package com.drabenex.caldedex.core.infrastructure.api

import com.drabenex.caldedex.core.infrastructure.dto.InitializationRequestDTO
import com.drabenex.caldedex.core.infrastructure.dto.InitializationResponseDTO
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface InitApi {

    @Headers("X-Api-Version: 3")
    @POST("caldedex/init")
    suspend fun find(
        @Body initializationRequestDTO: InitializationRequestDTO
    ): InitializationResponseDTO
}
