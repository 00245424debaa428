/*
 * Shows a debug screen that lists AB tests and lets the user force or reset a test's group.
 * onCreate builds the view model, the list adapter and the spinner, then collects the view model's
 * abTests flow on a main-dispatcher scope. Each emission hides the spinner and refreshes the list
 * and the subtitle. Tapping a group opens a confirmation dialog, and its confirm action launches
 * resetABTest or forceGroup on that same scope. onDestroy cancels the scope before clearing the
 * view model.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.action.ForceABTestGroup
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.action.GetABTests
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.domain.action.ResetABTestGroup
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.ABGroupUI
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.ABTestContract
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.ABTestNotInitialized
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.ABTestViewModel
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.abtests.presentation.adapter.ABTestAdapter
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.report.domain.action.GetInitializationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ABTestActivity : Activity() {
    /**
     * Typed as the contract so either the real view model or the not-initialized placeholder fits;
     * all four lateinit fields are assigned in setupViews.
     */
    private lateinit var viewModel: ABTestContract
    private lateinit var mainScope: CoroutineScope
    private lateinit var adapter: ABTestAdapter
    private lateinit var loadingSpinner: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_loomit_blue)
        setContentView(R.layout.com_weldedor_layout_activity_ab_test)
        actionBar?.hide()

        // Must run before the launch below, since it assigns mainScope, viewModel, adapter and
        // loadingSpinner; reading them earlier throws UninitializedPropertyAccessException.
        setupViews()

        val toolbar: LoomitToolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationAction { finish() }

        mainScope.launch {
            viewModel.abTests.collect { abTests ->
                loadingSpinner.visibility = View.GONE
                adapter.submitList(abTests)
                showSubtitle(abTests)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first stops the collect and any pending force or reset coroutines before the
        // view model is cleared.
        mainScope.cancel()
        viewModel.onCleared()

        super.onDestroy()
    }

    private fun setupViews() {
        mainScope = CoroutineScope(DispatcherProvider().mainDispatcher.value)
        // Without an initialized DiContainer the placeholder is used, so the screen still opens.
        viewModel = if (DiContainer.isInitialized) {
            ABTestViewModel(
                GetInitializationStatus(
                    DiContainer.debuggingSuiteRepository
                ),
                GetABTests(
                    DiContainer.abTestService
                ),
                ForceABTestGroup(
                    DiContainer.abTestService
                ),
                ResetABTestGroup(
                    DiContainer.abTestService
                )
            )
        } else {
            ABTestNotInitialized()
        }
        findViewById<RecyclerView>(R.id.recyclerView).also {
            adapter = ABTestAdapter().also {
                // Group clicks pass the test identifier and the tapped group straight to the
                // confirmation dialog.
                it.setOnGroupClickListener(::showConfirmationDialog)
            }
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        loadingSpinner = findViewById(R.id.loadingSpinner)
        loadingSpinner.visibility = View.VISIBLE
    }

    // The default subtitle is shown while there are no AB tests, the success one otherwise
    private fun showSubtitle(abTests: List<*>) {
        if (abTests.isEmpty()) {
            findViewById<View>(R.id.subtitleDefault).visibility = View.VISIBLE
            findViewById<View>(R.id.subtitleSuccess).visibility = View.GONE
        } else {
            findViewById<View>(R.id.subtitleDefault).visibility = View.GONE
            findViewById<View>(R.id.subtitleSuccess).visibility = View.VISIBLE
        }
    }

    private fun showConfirmationDialog(
        identifier: Int,
        abGroup: ABGroupUI
    ) {
        // A group that is already forced offers a reset of the whole test; any other group offers
        // to force that group by name.
        if (abGroup.isForced) {
            ABTestDialogHelper.showResetGroupDialog(this) {
                mainScope.launch {
                    viewModel.resetABTest(identifier)
                }
            }
        } else {
            ABTestDialogHelper.showForceGroupDialog(this) {
                mainScope.launch {
                    viewModel.forceGroup(identifier, abGroup.name)
                }
            }
        }
    }

    companion object {
        /**
         * Logs first and then starts the activity; the started intent carries no extras.
         */
        fun launch(context: Context) = CaldeDexLogger.info(Category.debuggingSuite) {
            "Creating ABTestActivity..."
        }.also {
            context.startActivity(Intent(context, ABTestActivity::class.java))
        }
    }
}
