/*
 * Watches the rewarded-video state after a booster ad is requested. A reward closes the sheet one
 * second later, and no reward only stops watching. Any other state leaves the observer attached.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.os.Handler
import androidx.lifecycle.Observer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.helper.RewardedVideoHelper

class MiningCustomAdObserver(private val fragment: MiningCustomBottomSheetFragment) : Observer<RewardedVideoHelper.State> {

    override fun onChanged(state: RewardedVideoHelper.State) {
        when (state) {
            RewardedVideoHelper.State.REWARDED -> {
                AppController.rewardedVideoHelper!!.state.removeObserver(this)
                // dismissAllowingStateLoss lets the delayed close go through even if the sheet's
                // state was saved during the second.
                Handler().postDelayed({ fragment.dismissAllowingStateLoss() }, 1000)
            }
            RewardedVideoHelper.State.NOT_REWARDED -> {
                AppController.rewardedVideoHelper!!.state.removeObserver(this)
            }
            else -> {
            }
        }

    }
}
