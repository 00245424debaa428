/*
 * Shows every field of one event passed in its launch intent, one "label: value" line each, with
 * the event's name as the toolbar title. launch stores the event as a serializable extra under a
 * private key, and onCreate reads it back. An intent without a readable event closes the screen at
 * once.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.debuggingsuite.eventviewer.presentation.ViewerEventUI
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every field of one SDK event, one line each.
 */
class EventViewerDetailActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_x3m_red)
        setContentView(R.layout.com_weldedor_layout_activity_event_viewer_detail)
        actionBar?.hide()

        val toolbar = findViewById<LoomitToolbar>(R.id.toolbar)
        toolbar.showNavigationAsArrow()
        toolbar.setNavigationAction { finish() }
        // API 33 added the typed getSerializableExtra. Older releases use the untyped call with a
        // safe cast, which yields null for a wrong type.
        val event = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(EXTRA_EVENT, ViewerEventUI::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(EXTRA_EVENT) as? ViewerEventUI
        } ?: return finish()
        toolbar.title = event.name
        // A null value prints as "-", so an event with no network shows "Network: -". The
        // timestamp is read as epoch milliseconds and formatted in the device's default time zone.
        findViewById<TextView>(R.id.eventDetail).text = listOf(
            "Event" to event.name,
            "Ad type" to event.adType,
            "Placement" to event.placementId,
            "Network" to event.network,
            "Instance" to event.instanceId,
            "eCPM" to event.ecpm?.toString(),
            "Time" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date(event.timestamp)),
        ).joinToString("\n") { (label, value) -> "$label: ${value ?: "-"}" }
    }

    companion object {
        /**
         * launch and onCreate must use this same key, or the screen finds no event and finishes.
         */
        private const val EXTRA_EVENT = "event"

        fun launch(context: Context, event: ViewerEventUI) {
            CaldeDexLogger.info(Category.debuggingSuite) { "Creating EventViewerDetailActivity..." }
            context.startActivity(Intent(context, EventViewerDetailActivity::class.java).putExtra(EXTRA_EVENT, event))
        }
    }
}
