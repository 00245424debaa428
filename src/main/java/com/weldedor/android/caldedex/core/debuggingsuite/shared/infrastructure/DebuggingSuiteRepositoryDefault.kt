/*
 * Backs the suite's screens. Initialization status and partners are read fresh from DiContainer on
 * each access. Events live in a thread-safe in-memory list that callers receive as a copy. The
 * time of the last opening is kept in private SharedPreferences. init starts a shake detector
 * whose callback opens the suite, and testedNetwork is volatile so it can be read across threads.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure

import android.content.Context
import android.content.SharedPreferences
import com.drabenex.caldedex.core.api.CaldeDexSdk
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.initialization.entities.InitializationEntity
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.ViewerEventUI
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.DebuggingSuiteRepository
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.model.InitializationStatus
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Events are kept in memory for the process; the last opening of the suite is stored. init
 * registers the shake detector.
 */
class DebuggingSuiteRepositoryDefault(private val context: Context) : DebuggingSuiteRepository {
    /**
     * Opened on first use, so building the repository does not touch the preferences.
     */
    private val storage: SharedPreferences by lazy { provideStorage(this) }
    private val recordedEvents = CopyOnWriteArrayList<ViewerEventUI>()
    /**
     * Guards init so that only the first call starts the shake detector, even when several threads
     * race.
     */
    private val initialized = AtomicBoolean(false)
    private val shakeDetector by lazy {
        // Opens the suite over the current activity when there is one, and otherwise from the
        // repository's context.
        OneShakeDetector(context) { CaldeDexSdk.openDebuggingSuite(DiContainer.currentActivity() ?: context) }
    }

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

    /**
     * Once per process: registers the shake that opens the suite.
     */
    override fun init() {
        if (!initialized.compareAndSet(false, true)) {
            CaldeDexLogger.debug(Category.debuggingSuite) { alreadyInitializedMessage() }
            return
        }
        CaldeDexLogger.debug(Category.debuggingSuite) { initStartedMessage() }
        shakeDetector.start()
        CaldeDexLogger.debug(Category.debuggingSuite) { initFinishedMessage() }
    }

    /**
     * Volatile, so a value set on one thread is seen by readers on other threads.
     */
    @Volatile override var testedNetwork: String? = null

    override fun recordEvent(event: ViewerEventUI) {
        recordedEvents += event
    }

    override fun persistDebuggingSuiteOpened() {
        // apply updates the preferences in memory at once and writes them to disk in the
        // background.
        storage.edit().putLong(KEY_LAST_OPENED, System.currentTimeMillis()).apply()
        CaldeDexLogger.debug(Category.debuggingSuite) { "Debugging suite opening stored" }
    }

    companion object {
        private const val PREFERENCES = "com_weldedor_caldedex_debugging_suite"
        private const val KEY_LAST_OPENED = "last_opened"

        @JvmStatic
        fun initStartedMessage() = "Debugging suite init started"

        @JvmStatic
        fun initFinishedMessage() = "Debugging suite init finished"

        @JvmStatic
        fun alreadyInitializedMessage() = "Debugging suite already initialized"

        @JvmStatic
        fun provideStorage(repository: DebuggingSuiteRepositoryDefault): SharedPreferences =
            repository.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }
}
