/*
 * A class loader that passes every request to its parent, except that one named class and its
 * nested classes fail with ClassNotFoundException. It logs each requested name and logs names
 * under the com.applovin prefix a second time.
 */
package com.drabenex.caldedex.mediation.applovin.internal

import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger

internal class BlockingClassLoader(
    parent: ClassLoader,
    private val blockedClass: String
) : ClassLoader(parent) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Throws(ClassNotFoundException::class)
    override fun loadClass(name: String, resolve: Boolean): Class<*> {
        CaldeDexLogger.debug(LogTags.MAX_DEBUG_CATEGORY) { "Loading class: $name" }
        if (name.startsWith("com.applovin")) {
            CaldeDexLogger.debug(LogTags.MAX_DEBUG_CATEGORY) { "Loading class (blocked-like): $name" }
        }
        // Blocks blockedClass and its nested classes. For "a.b.C", "a.b.C" and
        // "a.b.C$D" are blocked, but "a.b" is not.
        if (name == blockedClass || name.startsWith("$blockedClass\$")) {
            CaldeDexLogger.info(LogTags.MAX_DEBUG_CATEGORY) { "Blocking class: $name" }
            // This is thrown before delegation, so the parent is never asked for a blocked name.
            throw ClassNotFoundException(name)
        }
        return super.loadClass(name, resolve)
    }
}
