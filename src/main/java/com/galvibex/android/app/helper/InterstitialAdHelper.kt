/*
 * Abstract base for interstitial ads, in which subclasses report readiness, show the ad and log an
 * action from a nullable DataModel, while Callback lists the load, open, click and close events.
 */
package com.galvibex.android.app.helper

import android.app.Activity
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest.Companion.DataModel

abstract class InterstitialAdHelper(activity: Activity, val mNewApiService: ApiNewService) {
    var saveActionData: DataModel? = null

    abstract fun logAdAction(apiData: DataModel?)
    abstract fun isReady(): Boolean
    abstract fun show()

    interface Callback {
        fun adLoadSuccess()
        fun adLoadFail()
        fun adOpened()
        fun onAdClicked()
        fun onAdClosed()
    }
}
