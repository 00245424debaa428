/*
 * Handles taps in the draw bottom sheet. The constructor's state code picks the action: scroll to
 * the bottom, press continue, open the enter-draw or unlock-event sheet, open the draw's URL, or
 * step the onboarding overlay. Onboarding steps chain by replacing the overlay's click listener
 * with a new instance that carries the next code, so taps go from 3 to 7 and then to 8 or 1. Every
 * branch reads and changes the fragment's binding and viewModel directly, so the fragment's view
 * must exist when a click arrives.
 */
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
				// Runs the continue button's own listener first, so the overlay tap counts as a
				// continue tap before the overlay is hidden.
				fragment.binding.continueBtn.performClick()
				fragment.binding.onboardingLayout.visibility = View.GONE
			}
			2 -> {
				val manager: FragmentManager = fragment.requireActivity().supportFragmentManager
				val enterDraw: EnterDrawBottomSheetFragment =
					EnterDrawBottomSheetFragment.Companion.newInstance(fragment.viewModel.draw, fragment)
				enterDraw.show(manager, enterDraw.tag)
			}
			3 -> {
				fragment.binding.onboardingLayout1.visibility = View.GONE
				fragment.binding.onboardingLayout2.visibility = View.VISIBLE
				fragment.binding.fingerAnimation2.startPulseAnimation()
				// DrawBottomSheetRunnable with 2 runs after 4000 ms whether or not the overlay is tapped
				// first.
				Handler().postDelayed(
					DrawBottomSheetRunnable(fragment, 2),
					4000
				)
				fragment.binding.onboardingLayout.setOnClickListener(
					DrawBottomSheetClickListener(
						fragment,
						7
					)
				)
			}
			4 -> {
				val manager: FragmentManager = fragment.requireActivity().supportFragmentManager
				val unlockEvent: UnlockEventBottomSheetFragment =
					UnlockEventBottomSheetFragment.Companion.newInstance(fragment.viewModel.draw, null, fragment)
				unlockEvent.show(manager, unlockEvent.tag)
			}
			5 -> {
				Utility.openCustomTab(fragment.requireContext(), fragment.viewModel.draw.url)
			}
			6 -> {
				Utility.openCustomTab(fragment.requireContext(), fragment.viewModel.draw.url)
			}
			7 -> {
				fragment.binding.onboardingLayout1.visibility = View.GONE
				fragment.binding.onboardingLayout2.visibility = View.GONE
				// If the continue button is disabled, the next overlay tap uses code 8, which
				// falls to the else branch and backs out; otherwise code 1 presses continue.
				if (fragment.binding.continueBtn.state == ButtonView.State.DISABLED) {
					fragment.binding.fingerAnimation3.visibility = View.VISIBLE
					fragment.binding.fingerAnimation3.startPulseAnimation()
					fragment.binding.onboardingLayout.setOnClickListener(
						DrawBottomSheetClickListener(
							fragment,
							8
						)
					)
				} else {
					fragment.binding.fingerAnimation4.visibility = View.VISIBLE
					fragment.binding.fingerAnimation4.startPulseAnimation()
					fragment.binding.onboardingLayout.setOnClickListener(
						DrawBottomSheetClickListener(
							fragment,
							1
						)
					)
				}
				Handler().postDelayed(
					DrawBottomSheetRunnable(fragment, 0),
					4000
				)
			}
			else -> {
				fragment.activity?.onBackPressed()
				fragment.binding.onboardingLayout.visibility = View.GONE
			}
		}
	}
}
