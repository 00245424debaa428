/*
 * Serves as an observer callback whose action code sets the payload type. With 0 it takes a
 * Boolean flag, and on false it reveals the content and sets up the action button for the current
 * mining state. With any other code it takes a nullable VirtualToken and, when one arrives, has
 * HomeActivity refresh its play fragment. Each mining state maps to a MiningCustomClickListener
 * code, so the button's label and its click behaviour change together.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.view.View
import com.galvibex.android.app.R
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.view.button.ButtonView

// action 0 handles the state flag, any other value handles a virtual token update
class MiningCustomStateObserver(val fragment: MiningCustomBottomSheetFragment, val action: Int) : (Any?) -> Unit {
	override fun invoke(value: Any?) {
		when (action) {
			0 -> {
				// A null or non-Boolean value makes this cast throw.
				val flag = value as Boolean
				if (flag)
					// A true flag leaves the views untouched, so the content appears only once the
					// flag turns false.
					return

				fragment.binding.loadingView.visibility = View.GONE
				fragment.binding.composeView.setContent {
					fragment.MiningCustomSubscribeUi()
				}
				fragment.binding.miningInfoView.refresh()
				fragment.binding.composeView.visibility = View.VISIBLE
				fragment.binding.contentLayout.visibility = View.VISIBLE

				if (fragment.viewModel.availableUpgradeCount > 0)
					fragment.binding.upgradeIndicator.visibility = View.VISIBLE
				else
					fragment.binding.upgradeIndicator.visibility = View.GONE

				// The button is disabled only when both conditions hold; any other combination
				// resets it to DEFAULT.
				if (fragment.viewModel.mining.claimType == Mining.Companion.ClaimType.AUTOMATIC_AFTER_SESSION_END &&
					fragment.viewModel.mining.maxToClaimReached()) {
					fragment.binding.actionButton.changeState(ButtonView.State.DISABLED)
				} else {
					fragment.binding.actionButton.changeState(ButtonView.State.DEFAULT)
				}

				// This runs after the indicator check above, so its branches override that check.
				// Only DURING_MINING_SESSION keeps the count-based visibility; for example, a
				// count of 2 still shows the indicator there.
				when(fragment.viewModel.mining.state) {
					Mining.Companion.State.MINING_NOT_STARTED -> {
						throw NotImplementedError()
					}
					Mining.Companion.State.BEFORE_FIRST_MINING_SESSION -> {
						fragment.binding.actionButton.setButtonText(R.string.button_start_mining)
						fragment.binding.actionButton.setOnClickListener(MiningCustomClickListener(fragment, 0))
						fragment.binding.upgradeIndicator.visibility = View.GONE
					}
					Mining.Companion.State.DURING_MINING_SESSION -> {
						fragment.binding.actionButton.setButtonText(R.string.button_upgrade)
						fragment.binding.actionButton.setOnClickListener(MiningCustomClickListener(fragment, 1))
					}
					Mining.Companion.State.MINING_SESSION_ENDED -> {
						fragment.binding.upgradeIndicator.visibility = View.GONE
						fragment.binding.actionButton.setButtonText(R.string.text_claim)
						fragment.binding.actionButton.setOnClickListener(MiningCustomClickListener(fragment, 2))
					}
					Mining.Companion.State.FULLY_MINED -> {
						fragment.binding.upgradeIndicator.visibility = View.GONE
						fragment.binding.actionButton.setButtonText(R.string.text_claim)
						fragment.binding.actionButton.setOnClickListener(MiningCustomClickListener(fragment, 3))
					}
					Mining.Companion.State.MINING_ENDED -> {
						fragment.binding.upgradeIndicator.visibility = View.GONE
						fragment.binding.actionButton.setButtonText(R.string.text_claim)
						fragment.binding.actionButton.setOnClickListener(MiningCustomClickListener(fragment, 4))
					}
				}
			}
			else -> {
				// A null token does nothing, and so does a fragment that is detached or hosted
				// outside HomeActivity.
				val token = value as VirtualToken?
				if (token != null && fragment.activity != null && fragment.activity is HomeActivity) {
					(fragment.activity as HomeActivity).refreshPlayFragment()
				}
			}
		}
	}
}
