/*
 * Shows the Loomit menu. onCreate wires the toolbar and seven buttons, and onResume rebuilds the
 * list of forced A/B tests from the A/B test service each time the screen comes back. Each button
 * gets a LoomitMenuClickListener built from this activity and a distinct index from 0 to 6. The
 * companion's static handlers each take the activity and the tapped view, and they open one
 * screen, finish the menu or share the recorded events. launch is the entry point and logs before
 * starting.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.EventViewerActivity
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view.ABTestActivity
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.appinfo.view.AppInfoActivity
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.view.IntegrationReportActivity
import com.weldedor.android.caldedex.core.debuggingsuite.main.presentation.ForcedABTestUI
import com.weldedor.android.caldedex.core.debuggingsuite.privacy.view.PrivacySettingsActivity
import com.weldedor.android.caldedex.core.debuggingsuite.shared.view.shareEvents

/**
 * The Loomit menu of the debugging suite: the A/B tests whose group is forced (a tap opens the
 * A/B tests) and one entry per screen.
 */
class LoomitDebuggingSuiteActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_loomit_blue)
        setContentView(R.layout.com_weldedor_layout_activity_loomit_debugging_suite)
        actionBar?.hide()

        // The toolbar keeps its cross here, since showNavigationAsArrow is not called, and tapping
        // it finishes the menu.
        findViewById<LoomitToolbar>(R.id.toolbar).setNavigationAction { finish() }
        findViewById<View>(R.id.buttonClose).setOnClickListener(LoomitMenuClickListener(this, 0))
        findViewById<View>(R.id.buttonAppInfo).setOnClickListener(LoomitMenuClickListener(this, 1))
        findViewById<View>(R.id.buttonABTests).setOnClickListener(LoomitMenuClickListener(this, 2))
        findViewById<View>(R.id.buttonIntegrationReport).setOnClickListener(LoomitMenuClickListener(this, 3))
        findViewById<View>(R.id.buttonEventViewer).setOnClickListener(LoomitMenuClickListener(this, 4))
        findViewById<View>(R.id.buttonPrivacySettings).setOnClickListener(LoomitMenuClickListener(this, 5))
        findViewById<View>(R.id.buttonShareLogs).setOnClickListener(LoomitMenuClickListener(this, 6))
    }

    override fun onResume() {
        super.onResume()
        val container = findViewById<LinearLayout>(R.id.forcedABTests)
        // onResume runs after each return from another screen, so the old rows are cleared first
        // or forced tests would be listed twice.
        container.removeAllViews()
        forcedABTests().forEach { forced ->
            container.addView(TextView(this).apply {
                // For example, a test "Banner" forced to group "B" reads "Banner: B".
                text = "${forced.name}: ${forced.group}"
                setOnClickListener { onForcedABTestClicked(this@LoomitDebuggingSuiteActivity, forced, it) }
            })
        }
    }

    /**
     * Keeps only tests that have a forced group. Before DiContainer is initialized the service is
     * not touched and the list is empty, so no rows show.
     */
    private fun forcedABTests(): List<ForcedABTestUI> =
        if (!DiContainer.isInitialized) emptyList()
        else DiContainer.abTestService.getABTests().mapNotNull { test ->
            test.forcedGroup?.let { ForcedABTestUI(test.id, test.name, it) }
        }

    companion object {
        fun creationMessage() = "Creating LoomitDebuggingSuiteActivity..."

        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { creationMessage() }
            // NEW_TASK lets a non-Activity context, such as the application's, start the menu;
            // Android refuses such starts without it.
            context.startActivity(Intent(context, LoomitDebuggingSuiteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        @JvmStatic
        fun onForcedABTestClicked(activity: LoomitDebuggingSuiteActivity, forced: ForcedABTestUI, view: View) {
            // Opens the A/B tests screen as a whole, not a page for the tapped test.
            ABTestActivity.launch(activity)
        }

        @JvmStatic
        fun onCloseClicked(activity: LoomitDebuggingSuiteActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onAppInfoClicked(activity: LoomitDebuggingSuiteActivity, view: View) {
            AppInfoActivity.launch(activity)
        }

        @JvmStatic
        fun onABTestsClicked(activity: LoomitDebuggingSuiteActivity, view: View) {
            ABTestActivity.launch(activity)
        }

        @JvmStatic
        fun onIntegrationReportClicked(activity: LoomitDebuggingSuiteActivity, view: View) {
            IntegrationReportActivity.launch(activity)
        }

        @JvmStatic
        fun onEventViewerClicked(activity: LoomitDebuggingSuiteActivity, view: View) {
            EventViewerActivity.launch(activity)
        }

        @JvmStatic
        fun onPrivacySettingsClicked(activity: LoomitDebuggingSuiteActivity, view: View) {
            PrivacySettingsActivity.launch(activity)
        }

        @JvmStatic
        fun onShareClicked(activity: LoomitDebuggingSuiteActivity, view: View) {
            // Hands sharing of the recorded events to shareEvents, with this activity as context.
            shareEvents(activity)
        }
    }
}
