/*
 * Shows an out-of-lives dialog drawn with Compose inside a view-binding layout, handing it the
 * current lives and a Callback that can close the dialog, open a shop or request a rewarded ad.
 * Requesting an ad registers adObserver on the shared rewarded video helper's state before sending
 * an ad action. The observer removes itself on NOT_REWARDED or REWARDED. On REWARDED it also
 * refreshes the play fragment when the host is HomeActivity, then dismisses. Which shop opens
 * depends on whether the host is HomeActivity or NewGameActivity.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.compose.view.game.Callback
import com.galvibex.android.app.compose.view.game.OutOfLivesDialog
import com.galvibex.android.app.databinding.FragmentDialogOutOfLivesBinding
import com.galvibex.android.app.helper.RewardedVideoHelper.State
import com.galvibex.android.app.model.Lives
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.activity.NewGameActivity
import com.galvibex.android.app.ui.activity.showShopBottomSheet
import com.galvibex.android.app.utility.Utility

class OutOfLivesDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG = Utility.simpleNameOf(OutOfLivesDialogFragment::class.java)

        /**
         * Lives is set as a plain field rather than through arguments, so an instance built
         * without this factory keeps the default empty Lives().
         */
        fun newInstance(lives: Lives): OutOfLivesDialogFragment {
            val fragment = OutOfLivesDialogFragment()
            fragment.lives = lives
            return fragment
        }
    }

    lateinit var binding: FragmentDialogOutOfLivesBinding
    /**
     * Defaults to Lives() so the Compose dialog always has a value to render.
     */
    var lives = Lives()

    /**
     * Left empty, so a dismiss request routed here does nothing for this dialog.
     */
    override fun onDismissRequested() {
    }

    /**
     * Kept as one field so the same instance can be passed to both observeForever and
     * removeObserver; states other than NOT_REWARDED and REWARDED leave it registered.
     */
    val adObserver = object : Observer<State> {
        override fun onChanged(it: State) {
            when (it) {
                State.NOT_REWARDED -> {
                    // observeForever has no lifecycle owner, so the observer has to remove itself
                    // or it keeps receiving later state changes.
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                }
                State.REWARDED -> {
                    AppController.rewardedVideoHelper!!.state.removeObserver(this)
                    // The play fragment is refreshed before the dialog is dismissed, and only when
                    // the host is HomeActivity.
                    if (activity != null) {
                        if (activity is HomeActivity) {
                            (activity as HomeActivity).refreshPlayFragment()
                        }
                    }
                    // Dismisses only while the fragment is still attached, since the reward can
                    // arrive after it has been removed.
                    if (isAdded) dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates from the fragment's context instead of using the passed inflater and container.
        binding = FragmentDialogOutOfLivesBinding.inflate(LayoutInflater.from(context))
        binding.composeView.setContent {
            OutOfLivesDialog(lives, object: Callback {
                override fun close() {
                    dismissAllowingStateLoss()
                }

                override fun openShop() {
                    // Each host type is checked on its own; with any other host the dialog is only
                    // dismissed.
                    if (activity != null) {
                        if (activity is HomeActivity) {
                            (activity as HomeActivity).showShopBottomSheet()
                        }
                        if (activity is NewGameActivity) {
                            try {
                                (activity as NewGameActivity).fragment.showLivesShop()
                            } catch (e: Exception) {
                            }
                        }
                    }
                    if (isAdded) dismissAllowingStateLoss()
                }

                override fun playAd() {
                    // The double-bang makes this throw if AppController has no rewarded video
                    // helper.
                    val helper = AppController.rewardedVideoHelper!!
                    // When no ad is available and there is no network, tapping does nothing and
                    // the dialog stays open.
                    if (helper.isAdAvailable() || Utility.isNetworkAvailable()) {
                        // Registered before sendAdAction so the state changes that follow the
                        // request reach the observer.
                        helper.state.observeForever(adObserver)

                        helper.sendAdAction(AdSaveActionRpcRequest.Companion.DataModel(
                            null,
                            AdSaveActionRpcRequest.AD_GET_EXTRA_LIFE,
                            AdSaveActionRpcRequest.AD_TYPE_REWARDED,
                            AdSaveActionRpcRequest.AD_PLACE_LIVES_DIALOG,
                            AdSaveActionRpcRequest.AD_NETWORK_IRON_SOURCE,
                            0,
                            1.0f,
                            false
                        ))
                    }
                }

            })
        }
        binding.composeView.disposeComposition()
        return binding.root
    }
}
