package com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Pings a host: any HTTP answer means the host is up. A connection failure throws IOException,
 * which the handler treats as a bad ping.
 */
internal class HostSwitchResolver(private val client: OkHttpClient) {

    suspend fun verify(host: String): Boolean = withContext(Dispatchers.IO) {
        client.newCall(Request.Builder().url(host).head().build()).execute().use { it.code < 500 }
    }
}
