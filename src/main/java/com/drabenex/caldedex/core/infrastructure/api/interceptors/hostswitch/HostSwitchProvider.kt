/*
 * Stores the current host and the server's host list in a Preferences DataStore under two string
 * keys, the list as one comma-joined string. Reads take the first snapshot the store emits.
 */
package com.drabenex.caldedex.core.infrastructure.api.interceptors.hostswitch

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Keeps the current host and the host list the server sent, so they outlive the process.
 */
class HostSwitchProvider(private val dataStore: DataStore<Preferences>) {

    suspend fun getInitialHost(): String? = dataStore.data.first()[CURRENT_HOST]

    /**
     * Blocks the calling thread until DataStore answers. Empty parts are dropped and an empty
     * result gives null: "a,,b" gives [a, b] and "" gives null.
     */
    fun getHosts(): List<String>? = runBlocking {
        dataStore.data.first()[HOSTS]?.split(",")?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }
    }

    suspend fun setCurrentHost(host: String) {
        dataStore.edit { it[CURRENT_HOST] = host }
    }

    suspend fun saveHosts(hosts: List<String>) {
        dataStore.edit { it[HOSTS] = hosts.joinToString(",") }
    }

    private companion object {
        val CURRENT_HOST = stringPreferencesKey("host_switch_current_host")
        val HOSTS = stringPreferencesKey("host_switch_hosts")
    }
}
