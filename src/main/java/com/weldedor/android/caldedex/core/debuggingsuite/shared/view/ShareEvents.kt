/*
 * Reads events from the DI repository only when the container is initialised, and otherwise shares
 * empty text. Each event becomes one space-separated line, where a missing network leaves an empty
 * last field. The send intent goes through the system chooser.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.view

import android.app.Activity
import android.content.Intent
import com.drabenex.caldedex.core.di.DiContainer

/**
 * Shares the SDK's events of the process as text, one line each.
 */
fun shareEvents(activity: Activity) {
    val events = if (DiContainer.isInitialized) DiContainer.debuggingSuiteRepository.events else emptyList()
    val text = events.joinToString("\n") { "${it.timestamp} ${it.adType} ${it.name} ${it.placementId} ${it.network.orEmpty()}" }
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    activity.startActivity(Intent.createChooser(send, null))
}
