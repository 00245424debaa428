/*
 * Lets a tester pick one of the session's networks and start or stop an in-app test of it. The
 * chosen network lives only in the repository's testedNetwork field. This screen sets that field
 * to the network on start and to null on stop. On creation and after every change, the status line
 * is re-read from that field, so it shows what the repository holds rather than local state.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.inapp.view

import android.app.Activity
import android.app.AlertDialog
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

/**
 * In-app network testing: the session's networks; choosing one starts a test in which the
 * waterfalls load that network's ads only, until the test is stopped.
 */
class InAppNetworkTestingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_x3m_red)
        setContentView(R.layout.com_weldedor_layout_activity_in_app_testing)
        actionBar?.hide()

        val toolbar = findViewById<LoomitToolbar>(R.id.toolbar)
        toolbar.showNavigationAsArrow()
        toolbar.setNavigationAction { finish() }
        findViewById<TextView>(R.id.buttonStopTest).setOnClickListener { stopTest() }
        val container = findViewById<LinearLayout>(R.id.networksContainer)
        // Adds one padded text row per partner. Tapping a row asks for confirmation before
        // anything changes.
        DiContainer.debuggingSuiteRepository.partners.forEach { partner ->
            container.addView(TextView(this).apply {
                text = partner.networkName
                setPadding(32, 24, 32, 24)
                setOnClickListener { confirmTest(partner.networkName) }
            })
        }
        showTest()
    }

    /**
     * Cancel only closes the dialog; a test starts only from the positive button.
     */
    private fun confirmTest(network: String) {
        AlertDialog.Builder(this)
            .setTitle("Test $network")
            .setMessage("Only $network's ads will load until the test is stopped.")
            .setPositiveButton("Start test") { dialog, _ ->
                startTest(network)
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun startTest(network: String) {
        // The field holds a single network, so starting a new test replaces any test already
        // running.
        DiContainer.debuggingSuiteRepository.testedNetwork = network
        CaldeDexLogger.info(Category.debuggingSuite) { "In-app test started for $network" }
        showTest()
    }

    private fun stopTest() {
        // null means no test is running, which showTest reports as "No test running".
        DiContainer.debuggingSuiteRepository.testedNetwork = null
        CaldeDexLogger.info(Category.debuggingSuite) { "In-app test stopped" }
        showTest()
    }

    /**
     * Called after each change so the label matches the repository; for example, starting network
     * X shows "Testing: X".
     */
    private fun showTest() {
        val tested = DiContainer.debuggingSuiteRepository.testedNetwork
        findViewById<TextView>(R.id.currentTest).text = if (tested == null) "No test running" else "Testing: $tested"
    }

    companion object {
        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { "Opening in-app network testing" }
            context.startActivity(Intent(context, InAppNetworkTestingActivity::class.java))
        }
    }
}
