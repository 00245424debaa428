package com.drabenex.caldedex.core.domain.initialization.settings

/**
 * The settings of the last startWith.
 */
class InitSettingsRepository {
    @Volatile var settings: InitSettingsImpl? = null
}
