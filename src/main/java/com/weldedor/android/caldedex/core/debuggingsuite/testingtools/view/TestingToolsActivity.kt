/*
 * Shows a screen listing testing tools as buttons, each opening its tool against this activity.
 * onCreate tints the status bar, hides the action bar and wires the toolbar's back arrow to
 * finish. It then asks GetAvailableTools, built over the network repository and the tool list,
 * which tools to offer; with the DI container uninitialised the list is empty. An empty list shows
 * the noTestingTools view; otherwise that view is hidden and one button per tool is appended in
 * the order returned. launch logs and starts the activity from any context.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.testingtools.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.TestingTool
import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.TestingToolsService
import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.action.GetAvailableTools
import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.repository.TestingToolsRepository
import com.weldedor.android.caldedex.core.debuggingsuite.x3m.report.domain.X3MNetworkRepository

/**
 * One button per testing tool whose network is a partner of the session and bundled in the app.
 */
class TestingToolsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_x3m_red)
        setContentView(R.layout.com_weldedor_layout_activity_testing_tools)
        actionBar?.hide()

        val toolbar = findViewById<LoomitToolbar>(R.id.toolbar)
        toolbar.showNavigationAsArrow()
        toolbar.setNavigationAction { finish() }
        val tools = if (DiContainer.isInitialized) {
            // Builds the whole chain on each creation; X3MNetworkRepository gets its default
            // providers and status mapper here.
            GetAvailableTools(TestingToolsService(X3MNetworkRepository(DiContainer.debuggingSuiteRepository), TestingToolsRepository())).execute()
        } else {
            emptyList()
        }
        findViewById<View>(R.id.noTestingTools).visibility = if (tools.isEmpty()) View.VISIBLE else View.GONE
        val container = findViewById<LinearLayout>(R.id.testingToolsContainer)
        tools.forEach { tool -> container.addView(toolButton(tool)) }
    }

    /**
     * Inside apply the receiver is the Button, so this@TestingToolsActivity is needed to pass the
     * activity rather than the button to open.
     */
    private fun toolButton(tool: TestingTool) = Button(this).apply {
        setText(tool.displayNameResource)
        setOnClickListener { tool.open(this@TestingToolsActivity) }
    }

    companion object {
        fun creationMessage() = "Creating TestingToolsActivity..."

        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { creationMessage() }
            context.startActivity(Intent(context, TestingToolsActivity::class.java))
        }
    }
}
