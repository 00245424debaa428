/*
 * Builds the Loomit integration report once in onCreate. The first line holds the init status from
 * GetInitializationStatus. Then comes one line per NetworkStatus that X3MNetworkRepository yields,
 * each turned into a MediationInfoUI by toUI and joined into text. The companion's details toggle
 * works on a row's own details layout and button, and adds their text only when first needed.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.domain.action.GetInitializationStatus
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.presentation.MediationInfoUI
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository

/**
 * The Loomit integration report: the SDK's initialisation, then one line per mediation network.
 */
class IntegrationReportActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_loomit_blue)
        setContentView(R.layout.com_weldedor_layout_activity_integration_report)
        actionBar?.hide()

        val toolbar = findViewById<LoomitToolbar>(R.id.toolbar)
        toolbar.showNavigationAsArrow()
        toolbar.setNavigationAction { finish() }
        // The toolbar is wired first, so without DI the screen still opens and can be closed, but
        // it stays empty.
        if (!DiContainer.isInitialized) return
        val container = findViewById<LinearLayout>(R.id.networksContainer)
        val status = GetInitializationStatus(DiContainer.debuggingSuiteRepository).execute()
        container.addView(TextView(this).apply { text = "Initialization: ${status.status.name}" })
        X3MNetworkRepository(DiContainer.debuggingSuiteRepository)
            .networkStatuses { DiContainer.networks[it] != null }
            .map { it.toUI() }
            .forEach { info ->
                container.addView(TextView(this).apply {
                    // Null parts are dropped, so a missing adapter reads like "Name · message" and
                    // a successful one like "Name · 2.3.0 · <initialized text>".
                    text = listOfNotNull(info.name, info.adapterVersion, info.status).joinToString(" · ")
                })
            }
    }

    private fun NetworkStatus.toUI(): MediationInfoUI = when (this) {
        is NetworkStatus.Successful -> MediationInfoUI(displayName, adapterVersion, getString(R.string.com_weldedor_string_network_initialized))
        is NetworkStatus.MissingAdapter -> MediationInfoUI(displayName, null, message ?: getString(R.string.com_weldedor_string_adapter_missing))
    }

    companion object {
        /**
         * A network row's details button: shows or hides the network's adapter version and
         * status under the row; the button is selected while they show.
         */
        @JvmStatic
        fun onNetworkDetailsClicked(details: LinearLayout, button: Button, activity: IntegrationReportActivity, info: MediationInfoUI, view: View?) {
            // The text is created on the first click only, so toggling again never adds a second
            // copy.
            if (details.childCount == 0) {
                details.addView(TextView(activity).apply {
                    text = listOfNotNull(info.adapterVersion, info.status).joinToString(" · ")
                })
            }
            // Anything but VISIBLE, including INVISIBLE, becomes VISIBLE, and the button's
            // selected state then mirrors the result.
            details.visibility = if (details.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            button.isSelected = details.visibility == View.VISIBLE
        }

        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { "Creating IntegrationReportActivity..." }
            // No NEW_TASK flag is added, so the context must be an Activity; the Loomit menu
            // passes itself.
            context.startActivity(Intent(context, IntegrationReportActivity::class.java))
        }
    }
}
