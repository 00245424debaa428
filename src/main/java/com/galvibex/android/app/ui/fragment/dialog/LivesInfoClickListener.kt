/*
 * Handles the lives info dialog's buttons by kind: 0 dismisses directly, 1 and 2 go through the
 * fragment's dismissDialog, and any other value asks for a rewarded video that grants an extra
 * life. The fragment's adObserver is registered on the shared rewarded video helper's state before
 * the ad action is sent, so the fragment hears the outcome.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.utility.Utility

class LivesInfoClickListener(private val fragment: LivesInfoDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?): Unit = with(fragment) {
        when (kind) {
            0 -> {
                dismissAllowingStateLoss()
            }
            1 -> {
                dismissDialog()
            }
            2 -> {
                dismissDialog()
            }
            else -> {
                // Watch a rewarded video for an extra life when an ad is ready or the network is up
                if (AppController.rewardedVideoHelper!!.isAdAvailable() || Utility.isNetworkAvailable()) {
                    // observeForever is not bound to a lifecycle, so this observer stays
                    // registered until it is removed explicitly.
                    AppController.rewardedVideoHelper!!.state.observeForever(adObserver)
                    // Tags the request with the extra-life purpose, the rewarded ad type and the
                    // lives-dialog placement.
                    AppController.rewardedVideoHelper!!.sendAdAction(
                        AdSaveActionRpcRequest.Companion.DataModel(
                            null,
                            AdSaveActionRpcRequest.AD_GET_EXTRA_LIFE,
                            AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                            AdSaveActionRpcRequest.AD_PLACE_LIVES_DIALOG,
                            AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE,
                            0,
                            1.0f,
                            false,
                        ),
                    )
                }
            }
        }
    }
}
