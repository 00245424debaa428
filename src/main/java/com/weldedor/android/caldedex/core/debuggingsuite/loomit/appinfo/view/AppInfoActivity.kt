/*
 * Builds the app info screen once in onCreate: collectAppInfo gathers title/value pairs, and each
 * pair becomes a TextView formatted by appInfoText. Four lines come from the app, the device and
 * the manifest. Three more come from the SDK's repository only after DiContainer is initialized,
 * so before that the screen shows just the first four.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.appinfo.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.appinfo.presentation.AppInfoUI
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar

/**
 * The app and the SDK session as the suite sees them: package, versions, app key, session and init
 * status, and the Google app id of the manifest.
 */
class AppInfoActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_loomit_blue)
        setContentView(R.layout.com_weldedor_layout_activity_app_info)
        actionBar?.hide()

        val toolbar = findViewById<LoomitToolbar>(R.id.toolbar)
        toolbar.showNavigationAsArrow()
        toolbar.setNavigationAction { finish() }
        val container = findViewById<LinearLayout>(R.id.appInfoContainer)
        collectAppInfo().forEach { info ->
            container.addView(TextView(this).apply { text = appInfoText(info) })
        }
    }

    private fun collectAppInfo(): List<AppInfoUI> {
        val info = mutableListOf(
            AppInfoUI("Package", packageName),
            AppInfoUI("App version", DiContainer.appVersion ?: "-"),
            AppInfoUI("Android", "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"),
            AppInfoUI("Google App Id", googleAppId() ?: "-"),
        )
        // Before the SDK's DI is set up the repository is not read at all, so the key, session and
        // init lines are left out instead of showing a status.
        if (DiContainer.isInitialized) {
            val status = DiContainer.debuggingSuiteRepository.initializationStatus
            // Null values show as "-", for example a session before init opened one.
            info += AppInfoUI("App key", status.appKey ?: "-")
            info += AppInfoUI("Session", status.sessionId ?: "-")
            info += AppInfoUI("Initialization", status.status.name)
        }
        return info
    }

    private fun googleAppId(): String? = try {
        // metaData is null when the manifest's application has no meta-data entries, and a missing
        // key also gives null, so both cases end as "-".
        val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        metaData?.getString("com.google.android.gms.ads.APPLICATION_ID")
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    companion object {
        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { "Creating AppInfoActivity..." }
            // No NEW_TASK flag is added, so the context must be an Activity; both menus pass
            // themselves.
            context.startActivity(Intent(context, AppInfoActivity::class.java))
        }

        /** For example "Package: com.example.app". */
        @JvmStatic
        fun appInfoText(info: AppInfoUI): String = "${info.title}: ${info.value}"
    }
}
