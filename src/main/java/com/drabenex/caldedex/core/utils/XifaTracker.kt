package com.drabenex.caldedex.core.utils

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import java.util.UUID

/**
 * The SDK's own id for this install (the Xifa): made once and kept in the SDK's DataStore.
 */
class XifaTracker(private val dataStore: DataStore<Preferences>) {

    suspend fun fetchXifa(): String {
        dataStore.data.first()[XIFA]?.let { return it }
        var xifa = ""
        // edit runs atomically, so two first fetches keep one id.
        dataStore.edit { preferences ->
            xifa = preferences[XIFA] ?: UUID.randomUUID().toString().also { preferences[XIFA] = it }
        }
        return xifa
    }

    private companion object {
        val XIFA = stringPreferencesKey("xifa")
    }
}
