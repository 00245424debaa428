/*
 * Lists the ad events held by the debugging suite's repository, one text line each with the newest
 * first. Tapping a row opens that event's detail screen. When the DI container isn't initialised,
 * the list is empty and the layout's empty view shows in its place.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.detail.EventViewerDetailActivity
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar

/**
 * Lists the SDK's ad events of the process, the latest first; tapping one opens its detail.
 */
class EventViewerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_x3m_red)
        setContentView(R.layout.com_weldedor_layout_activity_event_viewer)
        actionBar?.hide()

        findViewById<LoomitToolbar>(R.id.toolbar).setNavigationAction { finish() }
        // asReversed puts the repository's last event at index 0. The initialisation check keeps
        // the screen from reading the repository before the container exists.
        val events = if (DiContainer.isInitialized) DiContainer.debuggingSuiteRepository.events.asReversed() else emptyList()
        val list = findViewById<ListView>(R.id.eventsList)
        // ListView shows this view instead of the list whenever the adapter has no items.
        list.emptyView = findViewById<View>(R.id.emptyEvents)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, events.map { describe(it) })
        // The row position indexes the same events list the adapter was built from, so a tapped
        // row and its event always match.
        list.setOnItemClickListener { _, _, position, _ -> onEventClicked(this, events[position]) }
    }

    companion object {
        fun creationMessage() = "Creating EventViewerActivity..."

        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { creationMessage() }
            context.startActivity(Intent(context, EventViewerActivity::class.java))
        }

        /**
         * Hands the chosen event to the detail screen, which receives it as a serializable intent
         * extra.
         */
        @JvmStatic
        fun onEventClicked(activity: EventViewerActivity, event: ViewerEventUI) {
            EventViewerDetailActivity.launch(activity, event)
        }

        /** For example "REWARDED impression · rewarded-1 · filling". */
        fun describe(event: ViewerEventUI): String =
            listOfNotNull("${event.adType} ${event.name}", event.placementId, event.network).joinToString(" · ")
    }
}
