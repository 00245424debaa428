/*
 * Declares two Preferences DataStores, one reachable from an Application and one from any Context,
 * each backed by its own named file. When a file cannot be read, its corruption handler logs the
 * error under the initialization category and replaces the contents with empty preferences, so
 * reads go on instead of failing. The delegates are top-level properties, so each file name maps
 * to one shared DataStore instance rather than a new one per access.
 */
package com.drabenex.caldedex.core.di

import android.app.Application
import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.drabenex.caldedex.core.domain.initialization.utils.initialization
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

/**
 * The file name must differ from the other delegate's, since two DataStores on one file in a
 * process conflict.
 */
private val caldeDexDataStoreDelegate =
    preferencesDataStore(
        name = "caldedex_datastore",
        corruptionHandler =
            ReplaceFileCorruptionHandler {
                onCaldeDexCorrupted(it)
            },
    )

private val waterfallDataStoreDelegate =
    preferencesDataStore(
        name = "caldedex_waterfall_datastore",
        corruptionHandler =
            ReplaceFileCorruptionHandler {
                onWaterfallCorrupted(it)
            },
    )

val Application.caldeDexDataStore: DataStore<Preferences> by caldeDexDataStoreDelegate
val Context.waterfallDataStore: DataStore<Preferences> by waterfallDataStoreDelegate

/**
 * Returning empty preferences drops every stored value in the file; only the exception message is
 * kept, in the log.
 */
private fun onCaldeDexCorrupted(it: CorruptionException): Preferences {
    CaldeDexLogger.error(Category.initialization) { caldeDexCorruptionMessage(it) }
    return emptyPreferences()
}

private fun caldeDexCorruptionMessage(it: CorruptionException) =
    "Preference caldedex_datastore corrupted, replace with empty preferences. Error: ${it.message}"

private fun onWaterfallCorrupted(it: CorruptionException): Preferences {
    CaldeDexLogger.error(Category.initialization) {
        waterfallCorruptionMessage(it)
    }
    return emptyPreferences()
}

private fun waterfallCorruptionMessage(it: CorruptionException) =
    "Preference caldedex_waterfall_datastore corrupted, replace with empty preferences. Error: ${it.message}"
