package com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

internal class HostSwitchInterceptor(private val handler: HostSwitchHandler) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()
        // The scheme, host and port of the current host replace the request's; its path and
        // query stay. If the current host doesn't parse, the request keeps its original URL.
        val newUrl = handler.hostService.getCurrentHost().toHttpUrlOrNull()?.let { host ->
            request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        }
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
