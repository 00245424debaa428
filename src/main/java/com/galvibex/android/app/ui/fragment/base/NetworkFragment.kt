/*
 * Base for screens that make network calls. onAttach injects the API service from the
 * application's component, onResume reports a screen view to analytics, and onStop disposes and
 * clears every subscription that subclasses put in pendingRequests. Because injection happens in
 * onAttach, apiService is ready from onCreate onward.
 */
package com.galvibex.android.app.ui.fragment.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.ApiNewService
import com.google.android.gms.analytics.HitBuilders
import io.reactivex.disposables.Disposable
import java.util.LinkedList
import javax.inject.Inject
import timber.log.Timber

abstract class NetworkFragment : Fragment() {

    @Inject
    lateinit var apiService: ApiNewService

    protected val pendingRequests: LinkedList<Disposable> = LinkedList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppController).appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // When the tracker is null, no hit is sent.
        AppController.tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    override fun onStop() {
        super.onStop()
        Timber.d("Pending request before dispose: %s", pendingRequests.size)
        val iterator = pendingRequests.iterator()
        while (iterator.hasNext()) {
            val disposable = iterator.next()
            if (disposable != null && !disposable.isDisposed) {
                disposable.dispose()
            }
            // Entries are removed as the loop goes, so the list holds nothing after onStop.
            iterator.remove()
        }
        Timber.d("Pending request after dispose: %s", pendingRequests.size)
    }
}
