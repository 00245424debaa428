/*
 * Class loader that logs every request and throws ClassNotFoundException for any name containing
 * blockedClass; all other names go to the parent through the standard loadClass path.
 */
package com.drabenex.caldedex.mediation.levelplay.utils

import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.mediation.levelplay.debugCategory

class InterceptingClassLoader(parent: ClassLoader, private val blockedClass: String) :
    ClassLoader(parent) {

    override fun loadClass(name: String, resolve: Boolean): Class<*> {
        CaldeDexLogger.debug(debugCategory) { "class called: $name" }

        if (name.startsWith("com.ironsource.adapters")) {
            CaldeDexLogger.debug(debugCategory) { "adapter class called: $name" }
        }

        // This is a substring test, so blocking "a.B" also rejects "a.BExtra" and inner classes
        // such as "a.B$C".
        if (name.contains(blockedClass)) {
            CaldeDexLogger.debug(debugCategory) { "Blocked class: $name" }
            throw ClassNotFoundException(name)
        }
        return super.loadClass(name, resolve)
    }
}
