package com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class HostSwitchInterceptor(private val handler: HostSwitchHandler) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        // Only the host part of the current host is kept, and the request's encoded path is
        // appended. If the result doesn't parse, the request keeps its original URL.
        val newUrl = "${handler.hostService.getCurrentHost().toHttpUrlOrNull()?.host}${request.url.encodedPath}".toHttpUrlOrNull()
        newUrl?.let {
            request = request.newBuilder()
                .url(it)
                .build()
        }

        return try {
            val response = chain.proceed(request)
            // The rewritten URL is passed so the handler compares against the host actually used.
            handler.onResponse(response, request.url)
            response
        } catch (ex: IOException) {
            handler.onRequestFailure(ex, request.url)
            // Rethrown so the caller still sees the failure. The handler only schedules a ping.
            throw ex
        }
    }
}
