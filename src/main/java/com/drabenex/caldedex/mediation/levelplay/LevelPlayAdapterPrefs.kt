/*
 * Names the keys that LevelPlayInitParams.createFrom reads from the adapter params map, and stores
 * a private-preferences flag that asks for the test suite on a later launch.
 */
package com.drabenex.caldedex.mediation.levelplay

import android.content.Context

internal object LevelPlayAdapterPrefs {

    const val userId = "adapter_user_id"

    const val userCustomProperties = "adapter_user_custom_properties"
    /**
     * Only the presence of this key matters: getUserCustomProperties checks containsKey, so even a
     * false value turns on reading userCustomProperties.
     */
    const val userCustomPropertiesEnabled = "adapter_levelplay_user_custom_properties_enabled"

    /**
     * Keys 29–33 are parsed with toString().toBoolean(), so only a case-insensitive "true" sets
     * them.
     */
    const val testSuite = "adapter_levelplay_test_suite"
    const val reloadFullScreenDisabled = "adapter_levelplay_reload_fullscreen_disabled"

    const val autoRewardedDisabled = "adapter_levelplay_auto_rewarded_disabled"
    /**
     * createFrom negates this value into useNewRewardedAPI, so an absent key means the new API is
     * used.
     */
    const val newRewardedApiDisabled = "adapter_levelplay_new_rewarded_api_disabled"
    /**
     * Presence-only: createFrom uses containsKey, so any value, including "false", enables
     * per-adapter disabling.
     */
    const val adaptersCanBeDisabled = "adapter_levelplay_adapters_can_be_disabled"

    // Stores a flag so the test suite is launched on the next app start
    fun enableTestSuiteForNextRestart(context: Context) {
        // This file name and key are separate from the param keys above; apply() writes
        // asynchronously, so the flag may not reach disk if the process ends at once.
        val sharedPreferences = context.getSharedPreferences("x3m_levelplay_test_suite_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("x3m_integration_test_suite_flag", true)
        editor.apply()
    }
}
