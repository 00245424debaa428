package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure

import android.content.Context
import android.content.SharedPreferences
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.initialization.entities.InitializationEntity
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.ViewerEventUI
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.DebuggingSuiteRepository
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.InitializationStatus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Events are kept in memory for the process; the last opening of the suite is stored.
 */
class DebuggingSuiteRepositoryDefault(private val context: Context) : DebuggingSuiteRepository {
    private val storage: SharedPreferences by lazy { provideStorage(this) }
    private val recordedEvents = CopyOnWriteArrayList<ViewerEventUI>()

    override val initializationStatus: InitializationStatus
        get() = InitializationStatus(
            DiContainer.initializer.getStatus(),
            DiContainer.coreService.appKey,
            DiContainer.coreService.sessionId,
        )

    override val partners: List<InitializationEntity>
        get() = DiContainer.networks.partners

    override val events: List<ViewerEventUI>
        get() = recordedEvents.toList()

    override val lastOpened: Long?
        get() = storage.getLong(KEY_LAST_OPENED, 0L).takeIf { it > 0L }

    override fun recordEvent(event: ViewerEventUI) {
        recordedEvents += event
    }

    override fun persistDebuggingSuiteOpened() {
        storage.edit().putLong(KEY_LAST_OPENED, System.currentTimeMillis()).apply()
        CaldeDexLogger.debug(Category.debuggingSuite) { "Debugging suite opening stored" }
    }

    companion object {
        private const val PREFERENCES = "com_weldedor_caldedex_debugging_suite"
        private const val KEY_LAST_OPENED = "last_opened"

        @JvmStatic
        fun provideStorage(repository: DebuggingSuiteRepositoryDefault): SharedPreferences =
            repository.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }
}
