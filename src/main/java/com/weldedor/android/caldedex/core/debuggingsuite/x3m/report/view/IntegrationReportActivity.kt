/*
 * Shows one text row per network status. onCreate sets up the tinted screen and the back-arrow
 * toolbar. Only if the DI container is initialised does it build an X3MNetworkRepository with its
 * defaults and ask for statuses, counting a network as initialised when DiContainer.networks has
 * an entry for its name. describe turns each status into a line with its display name and a
 * localized state. launch logs and opens the activity.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.caldedex.core.debuggingsuite.shared.domain.NetworkStatus
import com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository

/**
 * The session's mediation networks, one line each with the status of its adapter and SDK.
 */
class IntegrationReportActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_x3m_red)
        setContentView(R.layout.com_weldedor_layout_activity_integration_report)
        actionBar?.hide()

        val toolbar = findViewById<LoomitToolbar>(R.id.toolbar)
        toolbar.showNavigationAsArrow()
        toolbar.setNavigationAction { finish() }
        val container = findViewById<LinearLayout>(R.id.networksContainer)
        // Returning here leaves the toolbar but no rows; the repository call below blocks the main
        // thread while the providers and the mapper run.
        if (!DiContainer.isInitialized) return
        X3MNetworkRepository(DiContainer.debuggingSuiteRepository)
            .networkStatuses { DiContainer.networks[it] != null }
            .forEach { status -> container.addView(TextView(this).apply { text = describe(status) }) }
    }

    /**
     * A MissingAdapter is told apart only by its message: NOT_INITIALIZED means the adapter loaded
     * but did not start, and any other message means the adapter is missing. Successful shows only
     * the adapter version.
     */
    private fun describe(status: NetworkStatus): String = when (status) {
        is NetworkStatus.Successful ->
            "${status.displayName}: ${getString(R.string.com_weldedor_string_network_initialized)} (adapter ${status.adapterVersion})"
        is NetworkStatus.MissingAdapter ->
            "${status.displayName}: ${
                if (status.message == X3MNetworkRepository.NOT_INITIALIZED) getString(R.string.com_weldedor_string_network_not_initialized)
                else getString(R.string.com_weldedor_string_adapter_missing)
            }"
    }

    companion object {
        fun creationMessage() = "Creating IntegrationReportActivity..."

        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { creationMessage() }
            context.startActivity(Intent(context, IntegrationReportActivity::class.java))
        }
    }
}
