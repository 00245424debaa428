package com.drabenex.caldedex.core.domain.initialization.settings

/**
 * Stores the settings of a startWith and applies them.
 */
class InitSettingsHolder(val settings: InitSettingsImpl, repository: InitSettingsRepository) {
    init {
        repository.settings = settings
        settings.apply()
    }
}
