/*
 * Keeps the current API host and the list of hosts to rotate through. Each is taken from its
 * in-memory field first, then from what HostSwitchProvider returns on first use, then from the
 * built-in defaults. Switching and saving update both the fields and the repository. Switching
 * walks the list in order and wraps back to its first entry.
 */
package com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch

import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import kotlinx.coroutines.runBlocking

class HostManager(val hostsRepository: HostSwitchProvider) {

    companion object {
        /**
         * The system property caldedex.baseUrl, when set, replaces the built-in hosts (a local
         * server in tests and stand-in runs); several hosts are separated by commas.
         */
        private val DEFAULT_HOSTS = System.getProperty("caldedex.baseUrl")?.split(",") ?: listOf(
            "https://api.x3m.biz",
            "https://api.weldedor.com"
        )
    }

    /**
     * Renames the property getter on the JVM, because its default name would clash with the
     * getCurrentHost function below, which falls back to the lazy value when this field is null.
     */
    @get:JvmName("getSwitchedHost")
    var currentHost: String? = null
    var cachedHosts: ArrayList<String>? = null

    private val fallbackHostsLazy = lazy {
        loadHosts()
    }

    private val defaultHostLazy = lazy {
        fetchInitialHost()
    }

    fun getCurrentHost(): String {
        return currentHost ?: defaultHostLazy.value
    }

    fun getHosts(): List<String> {
        return cachedHosts ?: fallbackHostsLazy.value
    }

    suspend fun switchToNextHost(currentHostAtCall: String) {
        val currentGlobalHost = getCurrentHost()
        // Drops stale calls: with hosts A and B and current host A, two failures both pass A; the
        // first moves to B, the second sees B and returns, so the host advances only one step.
        if (currentHostAtCall != currentGlobalHost) {
            CaldeDexLogger.debug(HostSwitchTags.tag) { "Attempted to switch with unmatching hosts to same host $currentHostAtCall, $currentGlobalHost." }
            return
        }
        val currentIndex = getHosts().indexOf(currentHostAtCall)
        val nextIndex = currentIndex + 1
        // Wraps around: with hosts A, B, C and current C, index 3 is past the end, so A is chosen;
        // a host missing from the list gives index -1, so A as well.
        val nextCurrentHost = if (nextIndex >= getHosts().size) {
            getHosts().first()
        } else {
            getHosts()[nextIndex]
        }
        CaldeDexLogger.error(HostSwitchTags.tag) { "Switching from $currentHostAtCall to $nextCurrentHost." }
        currentHost = nextCurrentHost
        hostsRepository.setCurrentHost(nextCurrentHost)
    }

    suspend fun saveHosts(hosts: ArrayList<String>) {
        if (cachedHosts?.isNotEmpty() == true && cachedHosts == hosts) {
            // Same hosts already stored, nothing to save
            return
        }
        CaldeDexLogger.info(HostSwitchTags.tag) { "Saving new hosts $hosts" }
        cachedHosts = hosts
        hostsRepository.saveHosts(hosts)
    }

    private fun fetchInitialHost() = runBlocking {
        hostsRepository.getInitialHost()
    } ?: DEFAULT_HOSTS.first()

    private fun loadHosts() = hostsRepository.getHosts() ?: DEFAULT_HOSTS

}
