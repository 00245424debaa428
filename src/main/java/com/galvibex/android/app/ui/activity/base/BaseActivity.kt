/*
 * Base for the app's activities. In onCreate it records the device language once, applies the app
 * locale chosen by remote config, injects dependencies, and wraps the subclass layout in a
 * full-screen frame. Event bus registration happens in onResume and is undone in onDestroy, so
 * handlers still receive events while the activity is paused or stopped. The handlers then clean
 * up on logout, redirect on unsupported versions or bans, and show level-up screens.
 */
package com.galvibex.android.app.ui.activity.base

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.galvibex.android.app.AppController
import com.galvibex.android.app.common.SharedPrefsHelper
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.persistence.event.LevelUpEvent
import com.galvibex.android.app.persistence.event.LogoutEvent
import com.galvibex.android.app.persistence.event.UnsupportedVersionEvent
import com.galvibex.android.app.persistence.event.UserBannedEvent
import com.galvibex.android.app.ui.activity.AccountBannedActivity
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.UnsupportedVersionActivity
import com.galvibex.android.app.ui.fragment.LevelUpFragment
import com.galvibex.android.app.utility.DataValidityUtils
import com.galvibex.android.app.utility.FileUtils
import com.galvibex.android.app.utility.WindowInsetsListener
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Base activity, upon creating sets the content view and performs dependency injection. Handles
 * [LogoutEvent] and [UserBannedEvent] specific to the active activity.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Filled by appComponent.inject in onCreate, so any event handler that uses it must run after
     * onCreate.
     */
    @Inject
    lateinit var prefsHelper: SharedPrefsHelper
    /**
     * Assigned at the start of onCreate, before locale selection reads it.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Inflated in onCreate without a parent and placed inside the wrapping FrameLayout.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Handle [LogoutEvent], clean app state and start Home activity
     * @param event [LogoutEvent] event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(event: LogoutEvent?) {
        // Preferences, game files and data validity preferences are all cleared before the home
        // screen opens, so the next screen starts from an empty state.
        prefsHelper.clearStalePrefs()
        FileUtils.cleanGamesDirectory()
        DataValidityUtils.getDataValidityPrefs().edit().clear().apply()
        HomeActivity.navigateTo(this, false)
        finish()
    }

    override fun onBackPressed() {
        // Dismiss the topmost dialog fragment first, if there is one
        val reversedFragments = supportFragmentManager.fragments
        // The reversed list is scanned from its last entry, so the most recently added dialog
        // fragment is found first.
        reversedFragments.reverse()
        for (fragment in reversedFragments) {
            if (fragment is DialogFragment) {
                fragment.dismiss()
                // Only one dialog is dismissed per back press; the activity stays open.
                return
            }
        }
        // Default back handling runs only when no dialog fragment is present.
        super.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearSharedPreferencesEvent(event: SharedPrefsHelper.ClearSharedPreferencesEvent?) {
        Timber.d("onClearSharedPreferencesEvent")
        prefsHelper.clearStalePrefs()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPreferences = this.getSharedPreferences("app_prefs2", MODE_PRIVATE)
        // The key is written only when it is missing, so the first recorded language survives
        // later launches after the app locale has been overridden below.
        if (!sharedPreferences.contains("original_language")) {
            val currentLocale = Locale.getDefault()
            sharedPreferences.edit {
                putString("original_language", currentLocale.language)
            }
        }
        // A config value of 0 forces English. Any other value, including the default 1, restores
        // the recorded language, and a null or empty record leaves the locales unchanged.
        if (RemoteConfig.getIntValue("app_show_translations", 1) == 0) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"))
        } else {
            val originalLocale = sharedPreferences.getString("original_language", null)
            if (!originalLocale.isNullOrEmpty()) {
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(originalLocale))
            }
        }
        (application as AppController).appComponent.inject(this)
        val rl = FrameLayout(this)
        rl.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The view is inflated with a null parent, so its full-size layout params are set
        // explicitly before it is added.
        val viewBase = layoutInflater.inflate(getLayoutId(), null)
        viewBase.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rl.addView(viewBase)
        setContentView(rl)
        val color = ContextCompat.getColor(this, android.R.color.transparent)
        // From API 35 the transparent color is applied through an insets listener on the decor
        // view. Older versions set the status bar color directly.
        if (Build.VERSION.SDK_INT >= 35) {
            window.decorView.setOnApplyWindowInsetsListener(WindowInsetsListener(color, 0))
        } else {
            window.statusBarColor = color
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // This is the counterpart of the registration in onResume. Without it, the bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Declared final, so every subclass treats the toolbar Up button exactly like back, including
     * the dialog dismissal.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        // An exception thrown by super.onPause is printed and is not propagated.
        try {
            super.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onResume() {
        super.onResume()
        // Subscribe to the event bus only if not subscribed yet
        val bus = EventBus.getDefault()
        // Registering twice with EventBus throws, so the check guards repeated resumes.
        val isRegistered = synchronized(bus) {
            bus.isRegistered(this)
        }
        if (!isRegistered) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnsupportedVersionEvent(event: UnsupportedVersionEvent?) {
        Timber.d("onUnsupportedVersionEvent")
        UnsupportedVersionActivity.navigateTo(this)
        finish()
    }

    /** A new level (Utility.showLevelUp) is celebrated by the screen in front. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLevelUpEvent(event: LevelUpEvent?) {
        // The activity stays subscribed while paused, so this check keeps level-up screens out of
        // activities that are not in front.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            LevelUpFragment().show(supportFragmentManager, LevelUpFragment::class.java.simpleName)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userBanned(event: UserBannedEvent?) {
        // Unlike logout and the unsupported version handler, this opens the ban screen without
        // finishing the current activity.
        AccountBannedActivity.navigateTo(this)
    }

}
