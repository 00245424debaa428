/*
 * Base for dialogs that make network calls: subclasses add their Rx subscriptions to
 * pendingRequests, and each onStop disposes and empties that list, so requests stop when the
 * dialog stops.
 */
package com.galvibex.android.app.ui.fragment.base

import com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import timber.log.Timber

abstract class NetworkDialogFragment : BaseDialogFragment() {

    override fun onDismissRequested() {
        dismissAllowingStateLoss()
    }

    protected val pendingRequests: LinkedList<Disposable> = LinkedList()

    override fun onStop() {
        super.onStop()
        Timber.d("Pending request before dispose: %s", pendingRequests.size)
        val iterator = pendingRequests.iterator()
        while (iterator.hasNext()) {
            val disposable = iterator.next()
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
            // Removing through the iterator avoids a concurrent modification error and leaves the
            // list empty for the next start.
            iterator.remove()
        }
        Timber.d("Pending request after dispose: %s", pendingRequests.size)
    }
}
