package com.galvibex.android.app.ui.bottom_sheet

import timber.log.Timber

/** Receives the result of a remote-config fetch started from a sheet's test button; the kind names the button. */
class RemoteConfigFetchCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(fetched: Boolean) {
        Timber.d("Remote config fetch %d from the test button: %b", kind, fetched)
    }
}
