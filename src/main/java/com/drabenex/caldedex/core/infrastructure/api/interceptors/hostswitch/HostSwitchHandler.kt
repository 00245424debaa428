/*
 * Reacts to the responses and failures the interceptor reports for the current host. It stores the
 * host list sent in the x3m-hosts header. When that header is missing, or a request fails with an
 * IOException, it pings the host in the background and moves HostManager to the next host if the
 * ping fails. A check-main strategy header instead pings the first listed host and switches back
 * to it on success, at most once per handler. The shared pingInProgress flag keeps callers from
 * starting a ping while one is running.
 */
package com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch

import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Response
import java.io.IOException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean

internal class HostSwitchHandler(
    val hostService: HostManager,
    private val pingVerifier: HostSwitchResolver,
    coroutineDispatchers: DispatcherProvider
) {

    companion object {
        private const val HTTP_CODE_PACING = 801

        private fun hasHostsHeader(response: Response): Boolean {
            // For this code the response counts as carrying hosts, so no ping starts even without
            // the header; onResponse then finds nothing to save and only checks the strategy.
            if (response.code == HTTP_CODE_PACING) {
                CaldeDexLogger.debug(HostSwitchTags.tag) { "HTTP Code Pacing detected. Ignoring headers." }
                return true
            }
            return !response.header("x3m-hosts").isNullOrEmpty()
        }

        /**
         * The host as configured: scheme, host and a port other than the scheme's default, e.g.
         * "https://api.x3m.biz" or "http://127.0.0.1:8080", so it matches the host list entries.
         */
        private fun HttpUrl.origin(): String =
            "$scheme://$host" + if (port != HttpUrl.defaultPort(scheme)) ":$port" else ""
    }

    /**
     * SupervisorJob keeps a failed ping or save from cancelling the scope and with it the launches
     * that follow.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatchers.ioDispatcher.value)
    /**
     * Cleared on the first check-main response and never set again, so the main-host attempt
     * happens once per handler, even if its ping is skipped or fails.
     */
    private var checkMainPending = true
    private val pingInProgress = AtomicBoolean(false)

    fun handleCheckMainHeader(response: Response) {
        val strategy = response.header("x3m-host-strategy").orEmpty()
        if (strategy.contains("check-main") && checkMainPending) {
            checkMainPending = false
            // The first entry of the host list is taken as the main host.
            val main = hostService.getHosts().first().toHttpUrl()
            val mainHostToPing = main.origin()
            CaldeDexLogger.warning(HostSwitchTags.tag) { "Trying to switch to main host $mainHostToPing." }
            if (!pingInProgress.get()) {
                scope.launch { runMainHostPing(mainHostToPing, main) }
            }
        }
    }

    fun onRequestFailure(error: IOException, url: HttpUrl) {
        val host = url.host
        val currentHostUrl = hostService.getCurrentHost().toHttpUrl()

        // Only the host name is compared, so failures of requests still addressed to a host that
        // was switched away from are ignored.
        if (host == currentHostUrl.host) {
            val excludeUnknownHostException = CaldeDexToggles.excludeUnknownHostExceptionEnabled
            if (excludeUnknownHostException && error is UnknownHostException) {
                CaldeDexLogger.debug(HostSwitchTags.tag) { "Error ${error.javaClass} is Excluded, so ignoring." }
                return
            }

            CaldeDexLogger.warning(HostSwitchTags.tag) { "Potential host problem, error ${error.javaClass} for $url. Will ping." }
            val currentHost = url.origin()
            if (!pingInProgress.get()) {
                scope.launch { runCurrentHostPing(currentHost) }
            }
        } else {
            CaldeDexLogger.debug(HostSwitchTags.tag) { "Potential problem, but of a previous host, so ignoring." }
        }
    }

    fun onResponse(response: Response, url: HttpUrl) {
        if (url.host == hostService.getCurrentHost().toHttpUrl().host) {
            if (hasHostsHeader(response)) {
                response.header("x3m-hosts")?.let { hosts ->
                    if (hosts.isNotEmpty()) {
                        scope.launch { hostService.saveHosts(ArrayList(hosts.split(","))) }
                    }
                }
                handleCheckMainHeader(response)
            } else {
                CaldeDexLogger.warning(HostSwitchTags.tag) { "Potential host problem, no x3m-hosts header found for $url - code: ${response.code}. Will ping." }
                val currentHost = url.origin()
                if (!pingInProgress.get()) {
                    scope.launch { runCurrentHostPing(currentHost) }
                }
            }
        }
    }

    private suspend fun runMainHostPing(host: String, mainHostUrl: HttpUrl) {
        try {
            // The flag is set before the ping and cleared on both the result and IOException
            // paths, so callers skip new pings only while this one runs.
            pingInProgress.set(true)
            val pingResult = pingVerifier.verify(host)
            pingInProgress.set(false)
            if (pingResult) {
                CaldeDexLogger.debug(HostSwitchTags.tag) { "Successful ping, switching to main host $mainHostUrl." }
                val main = hostService.getHosts().first()
                // Updates the in-memory field and the repository together, so getCurrentHost and
                // the stored host agree.
                hostService.currentHost = main
                hostService.hostsRepository.setCurrentHost(main)
            } else {
                CaldeDexLogger.warning(HostSwitchTags.tag) { "Bad ping, couldn't switch to main host $mainHostUrl." }
            }
        } catch (ioe: IOException) {
            pingInProgress.set(false)
            CaldeDexLogger.warning(HostSwitchTags.tag) { "Bad ping, error ${ioe.javaClass}. Couldn't switch to main host $mainHostUrl." }
        }
    }

    private suspend fun runCurrentHostPing(host: String) {
        try {
            pingInProgress.set(true)
            val pingResult = pingVerifier.verify(host)
            pingInProgress.set(false)
            if (!pingResult) {
                CaldeDexLogger.warning(HostSwitchTags.tag) { "Bad ping, switching to next current host" }
                // Passes the pinged origin, so HostManager switches only if it still equals the
                // current host string; if another switch already happened, this call does nothing.
                hostService.switchToNextHost(host)
            } else {
                CaldeDexLogger.debug(HostSwitchTags.tag) { "Successful ping, keeping current host $host." }
            }
        } catch (ioe: IOException) {
            CaldeDexLogger.warning(HostSwitchTags.tag) { "Exception ${ioe.javaClass} when ping, switching to next current host" }
            pingInProgress.set(false)
            hostService.switchToNextHost(host)
        }
    }
}
