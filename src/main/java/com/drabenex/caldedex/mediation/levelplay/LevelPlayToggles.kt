/*
 * Holds process-wide LevelPlay flags, both false until initLevelPlay sets them.
 */
package com.drabenex.caldedex.mediation.levelplay

internal object LevelPlayToggles {
    var testSuiteEnabled: Boolean = false
    var debugLogging: Boolean = false
}
