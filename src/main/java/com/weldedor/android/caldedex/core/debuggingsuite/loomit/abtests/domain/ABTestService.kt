package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain

import android.content.Context
import com.drabenex.caldedex.core.domain.initialization.InitializationCore

/**
 * The session's A/B tests and the groups forced from the suite. A forced group is stored and sent
 * with the next init, so it takes effect after a restart of the app.
 */
class ABTestService(context: Context, private val core: InitializationCore) {
    private val storage = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    data class ABTest(val id: Int, val name: String, val groups: List<String>, val group: String, val forcedGroup: String?)

    fun getABTests(): List<ABTest> {
        val forced = forcedGroups()
        return core.abTests.map { ABTest(it.id, it.name, it.groups, it.group, forced[it.id.toString()]) }
    }

    fun forceGroup(identifier: Int, group: String) {
        storage.edit().putString(identifier.toString(), group).apply()
    }

    fun resetGroup(identifier: Int) {
        storage.edit().remove(identifier.toString()).apply()
    }

    fun forcedGroups(): Map<String, String> =
        storage.all.mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()

    private companion object {
        const val PREFERENCES = "com_weldedor_caldedex_forced_ab_groups"
    }
}
