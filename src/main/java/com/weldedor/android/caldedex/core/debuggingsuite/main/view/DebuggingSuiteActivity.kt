/*
 * Shows the X3M menu. When DiContainer is initialized, onCreate fills in the SDK's init status and
 * session and records the opening; it then wires nine buttons. bind ties each button id to a
 * companion handler by function reference, and a click calls that handler with this activity and
 * the tapped view. Each handler opens one screen, shares the events or finishes the menu. launch
 * logs and starts the menu in a new task.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.EventViewerActivity
import com.weldedor.android.caldedex.core.debuggingsuite.inapp.view.InAppNetworkTestingActivity
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view.ABTestActivity
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.appinfo.view.AppInfoActivity
import com.weldedor.android.caldedex.core.debuggingsuite.privacy.view.PrivacySettingsActivity
import com.weldedor.android.caldedex.core.debuggingsuite.shared.view.shareEvents
import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.view.TestingToolsActivity
import com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.view.IntegrationReportActivity

/**
 * The X3M menu of the debugging suite: the SDK's state on top and one entry per screen.
 */
class DebuggingSuiteActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_x3m_red)
        setContentView(R.layout.com_weldedor_layout_activity_debugging_suite)
        actionBar?.hide()

        // Before the SDK's DI is set up, the status view keeps its layout text and the opening is
        // not stored.
        if (DiContainer.isInitialized) {
            val repository = DiContainer.debuggingSuiteRepository
            // Stored on every creation of this activity, so lastOpened tracks the latest opening,
            // not the first.
            repository.persistDebuggingSuiteOpened()
            val status = repository.initializationStatus
            findViewById<TextView>(R.id.initializationStatus).text =
                getString(R.string.com_weldedor_string_initialization_status, status.status.name, status.sessionId ?: "-")
        }

        bind(R.id.buttonEventViewer, ::onEventViewerClicked)
        bind(R.id.buttonInAppTesting, ::onInAppTestingClicked)
        bind(R.id.buttonPrivacySettings, ::onPrivacySettingsClicked)
        bind(R.id.buttonAppInfo, ::onAppInfoClicked)
        bind(R.id.buttonABTests, ::onABTestsClicked)
        bind(R.id.buttonIntegrationReport, ::onIntegrationReportClicked)
        bind(R.id.buttonTestingTools, ::onTestingToolsClicked)
        bind(R.id.buttonShareLogs, ::onShareLogsClicked)
        bind(R.id.buttonClose, ::onCloseClicked)
    }

    private fun bind(id: Int, handler: (DebuggingSuiteActivity, View) -> Unit) {
        // One listener is created per button, and the handler receives the clicked view as its
        // second argument.
        findViewById<View>(id).setOnClickListener { handler(this, it) }
    }

    companion object {
        fun creationMessage() = "Creating DebuggingSuiteActivity..."

        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { creationMessage() }
            // NEW_TASK allows starting the menu from a non-Activity context, such as the
            // application.
            context.startActivity(Intent(context, DebuggingSuiteActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        @JvmStatic
        fun onEventViewerClicked(activity: DebuggingSuiteActivity, view: View) {
            EventViewerActivity.launch(activity)
        }

        @JvmStatic
        fun onInAppTestingClicked(activity: DebuggingSuiteActivity, view: View) {
            InAppNetworkTestingActivity.launch(activity)
        }

        @JvmStatic
        fun onPrivacySettingsClicked(activity: DebuggingSuiteActivity, view: View) {
            PrivacySettingsActivity.launch(activity)
        }

        @JvmStatic
        fun onTestingToolsClicked(activity: DebuggingSuiteActivity, view: View) {
            TestingToolsActivity.launch(activity)
        }

        @JvmStatic
        fun onAppInfoClicked(activity: DebuggingSuiteActivity, view: View) {
            // App info and A/B tests open the same Loomit screens that the Loomit menu opens.
            AppInfoActivity.launch(activity)
        }

        @JvmStatic
        fun onABTestsClicked(activity: DebuggingSuiteActivity, view: View) {
            ABTestActivity.launch(activity)
        }

        @JvmStatic
        fun onIntegrationReportClicked(activity: DebuggingSuiteActivity, view: View) {
            // This is the report from the x3m package, not the Loomit IntegrationReportActivity,
            // even though the class name is the same.
            IntegrationReportActivity.launch(activity)
        }

        @JvmStatic
        fun onShareLogsClicked(activity: DebuggingSuiteActivity, view: View) {
            // Shares the recorded events through shareEvents, with this activity as context.
            shareEvents(activity)
        }

        @JvmStatic
        fun onCloseClicked(activity: DebuggingSuiteActivity, view: View) {
            activity.finish()
        }
    }
}
