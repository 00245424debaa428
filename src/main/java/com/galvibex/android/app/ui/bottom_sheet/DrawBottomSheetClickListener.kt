package com.galvibex.android.app.ui.bottom_sheet

import android.os.Handler
import android.view.View
import androidx.fragment.app.FragmentManager
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView

// state selects which click behaviour this listener performs
class DrawBottomSheetClickListener(val fragment: DrawBottomSheetFragment, val state: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (state) {
			0 -> fragment.binding.scrollView.fullScroll(View.FOCUS_DOWN)
			1 -> {
				// The overlay is hidden only after the enter button's own click handler has run.
				fragment.binding.enterButton.performClick()
				fragment.binding.tutorialOverlay.visibility = View.GONE
			}
			2 -> {
				val manager: FragmentManager = fragment.requireActivity().supportFragmentManager
				val enterDraw: EnterDrawBottomSheetFragment =
					EnterDrawBottomSheetFragment.Companion.newInstance(fragment.viewModel.getDraw(), fragment)
				enterDraw.show(manager, enterDraw.tag)
			}
			3 -> {
				fragment.binding.tutorialFirstCard.visibility = View.GONE
				fragment.binding.tutorialSecondCard.visibility = View.VISIBLE
				fragment.binding.secondCardPulse.startPulseAnimation()
				// FeatureCardUpdate with 2 runs after 4000 ms whether or not the overlay is tapped
				// first.
				Handler().postDelayed(
					FeatureCardUpdate(fragment, 2),
					4000
				)
				// The next overlay tap moves the tutorial on to step 7.
				fragment.binding.tutorialOverlay.setOnClickListener(
					DrawBottomSheetClickListener(
						fragment,
						7
					)
				)
			}
			4 -> {
				val manager: FragmentManager = fragment.requireActivity().supportFragmentManager
				val unlockEvent: UnlockEventBottomSheetFragment =
					UnlockEventBottomSheetFragment.Companion.newInstance(fragment.viewModel.getDraw(), null, fragment)
				unlockEvent.show(manager, unlockEvent.tag)
			}
			5 -> {
				Utility.openUrl(fragment.requireContext(), fragment.viewModel.getDraw().url)
			}
			6 -> {
				Utility.openUrl(fragment.requireContext(), fragment.viewModel.getDraw().url)
			}
			7 -> {
				fragment.binding.tutorialFirstCard.visibility = View.GONE
				fragment.binding.tutorialSecondCard.visibility = View.GONE
				// A disabled enter button leads to step 8, which falls to the else branch and goes
				// back. An enabled one leads to step 1, which clicks it.
				if (fragment.binding.enterButton.state == ButtonView.State.DISABLED) {
					fragment.binding.disabledButtonPulse.visibility = View.VISIBLE
					fragment.binding.disabledButtonPulse.startPulseAnimation()
					fragment.binding.tutorialOverlay.setOnClickListener(
						DrawBottomSheetClickListener(
							fragment,
							8
						)
					)
				} else {
					fragment.binding.enterButtonPulse.visibility = View.VISIBLE
					fragment.binding.enterButtonPulse.startPulseAnimation()
					fragment.binding.tutorialOverlay.setOnClickListener(
						DrawBottomSheetClickListener(
							fragment,
							1
						)
					)
				}
				Handler().postDelayed(
					FeatureCardUpdate(fragment, 0),
					4000
				)
			}
			else -> {
				// Any state outside 0 to 7, step 8 included, goes back and hides the overlay.
				fragment.activity?.onBackPressed()
				fragment.binding.tutorialOverlay.visibility = View.GONE
			}
		}
	}
}
