package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.EnterDrawRpcRequest
import com.galvibex.android.app.databinding.BottomSheetDrawBinding
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.ui.fragment.dialog.ContestEnteredDialogFragment
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.SecondaryPrizeRowView
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.DrawViewModel
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

@StabilityInferred(parameters = 0)
class DrawBottomSheetFragment : BaseBottomSheetDialogFragment(), DrawViewModel.Callback,
	EnterDrawBottomSheetFragment.Callback, UnlockEventBottomSheetFragment.Callback {

	companion object {
		val TAG = Utility.simpleNameOf(DrawBottomSheetFragment::class.java)

		fun show(
			draw: Draw,
			activity: FragmentActivity?,
			callback: BaseBottomSheetDialogFragment.DismissCallback? = null
		) {
			val fragment = newInstance(draw)
			fragment.dismissCallback = callback
			// With no activity, the sheet is never shown.
			activity?.supportFragmentManager?.let {
				fragment.show(it, fragment.tag)
			}
		}

		@JvmStatic
		fun newInstance(draw: Draw): DrawBottomSheetFragment {
			val instance = DrawBottomSheetFragment()
			instance.draw = draw

			instance.dialog?.window?.let {
				it.statusBarColor = 0
			}

			return instance
		}
	}

	lateinit var binding: BottomSheetDrawBinding
	lateinit var viewModel: DrawViewModel

	var draw: Draw? = null
	var enteredPending = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = super.onCreateDialog(savedInstanceState)
		applyShowListener(dialog)
		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

		viewModel = ViewModelProviders.of(this).get(DrawViewModel::class.java)
		binding = BottomSheetDrawBinding.inflate(LayoutInflater.from(context))
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val draw = draw
		// The draw lives only in a field, not in the arguments, so a recreated fragment has none
		// and closes itself at once.
		if (draw == null) {
			dismiss()
			return
		}

		viewModel.draw = draw
		binding.userBalanceActionBar.refresh()
		binding.userBalanceActionBar.showCrossBtn(true, activity)
		binding.userBalanceActionBar.showProfile(false)

		binding.firstPrizeTitle.text = Utility.toOrdinal(1)

		binding.contestDescription.setOnClickListener(DrawBottomSheetClickListener(this, 0))

		loaded()

		FirebaseAnalyticsUtils.logEvent2(requireContext(), "draw_opened", Bundle())
	}

	override fun loaded() {
		// This also runs as a view model callback, which can arrive after the sheet has been
		// detached; nothing touches the binding in that case.
		if (!isAdded) {
			return
		}

		binding.contestName.text = viewModel.draw.name
		binding.contestDescription.text = viewModel.draw.description
		binding.endTimestamp.text = DateUtils.getTimeUntilStreakText(viewModel.draw.endTimestamp)

		ImageUtils.loadImageFromAny(context, binding.entryFeeIcon,
			viewModel.draw.entryFeeVirtualToken.icon)
		binding.entryFee.text = viewModel.draw.entryFeeVirtualToken.getValue()

		if (TextUtils.isEmpty(viewModel.draw.url)) {
			binding.contestLink.visibility = View.GONE
		} else {
			binding.contestLink.visibility = View.VISIBLE
			binding.contestLink.setOnTouchListener(
				PressEffectListener(binding.contestLink, PressEffectListener.Type.BUTTON_SOLID))
			binding.contestLink.setOnClickListener(DrawBottomSheetClickListener(this, 5))
		}

		binding.usersCount.text = Utility.formatCountWithCommas(viewModel.draw.participantsCount)

		binding.entryFee.text = viewModel.draw.entryFeeVirtualToken.getValue()

		if (TextUtils.isEmpty(viewModel.draw.description)) {
			binding.infoLayout.visibility = View.GONE
		} else {
			binding.infoLayout.visibility = View.VISIBLE

			binding.name.text = viewModel.draw.name
			binding.description.text = viewModel.draw.description

			if (TextUtils.isEmpty(viewModel.draw.url)) {
				binding.url.visibility = View.GONE
			} else {
				binding.url.visibility = View.VISIBLE
				binding.url.text = viewModel.draw.url

				binding.url.setOnTouchListener(
					PressEffectListener(binding.url, PressEffectListener.Type.BUTTON_SOLID))
				binding.url.setOnClickListener(DrawBottomSheetClickListener(this, 6))
			}
		}

		val secondaryPrizes = viewModel.draw.secondaryPrizes

		if (!isAdded) {
			return
		}

		binding.firstPrize.text = viewModel.draw.mainPrizeVirtualToken.getValue()
		ImageUtils.loadImageFromAny(context, binding.prizePoolImage,
			viewModel.draw.mainPrizeVirtualToken.icon)

		var i = 0
		// loaded() runs again after unlocking or entering, so old rows are cleared to avoid
		// duplicates.
		binding.secondaryLayout.removeAllViews()
		for (p in secondaryPrizes) {
			// Ranges with toRank below fromRank are skipped. The index still counts them, so a
			// skipped first entry changes the flag passed to the next row.
			if (p.toRank - p.fromRank >= 0) {
				// A single rank such as 3 to 3 shows one rank; 3 to 10 shows both ends.
				val total: String = if (p.fromRank == p.toRank) {
					Utility.toOrdinal(p.fromRank)
				} else {
					"${Utility.toOrdinal(p.fromRank)} - ${Utility.toOrdinal(p.toRank)}"
				}

				val secondaryPrizeRowView = SecondaryPrizeRowView(requireContext(), null).apply {
					setData(total, p.prizeVirtualToken, i != 0)
				}

				binding.secondaryLayout.addView(secondaryPrizeRowView)
			}

			i += 1
		}

		binding.userBalanceActionBar.refresh()

		binding.loadingView.visibility = View.GONE

		val size = Utility.dpToPxInt(32)
		AppController.getPicasso(context!!).load(viewModel.draw.detailImage).fit()
			.centerCrop().transform(RoundedCornersTransformation(size, 0))
			.into(binding.contestImage)

		binding.continueBtn.changeState(
			if (viewModel.draw.canEnter()) ButtonView.State.DEFAULT else ButtonView.State.DISABLED)
		binding.continueBtn.setOnClickListener(DrawBottomSheetClickListener(this, 2))

		binding.manualContestInfoView.setData(viewModel.draw)

		// Any input already above zero means the user has entered, so the button offers more
		// tickets.
		if (viewModel.draw.myInputVirtualToken.amountMicroToken > 0L) {
			binding.continueBtn.setText(getString(R.string.button_enter_more_tickets))
		} else {
			binding.continueBtn.setText(getString(R.string.button_enter_draw))
		}

		if (enteredPending) {
			enteredPending = false
			ContestEnteredDialogFragment.newInstance(viewModel.draw.myInputVirtualToken)
				.show(
					requireActivity().supportFragmentManager,
					ContestEnteredDialogFragment.TAG
				)
		}

		// One-time contest onboarding hint
		if (!UnchangingPrefsUtils.getBooleanPref(
				"show_contest_onboarding", false)) {

			if (!viewModel.draw.isLocked) {
				// The flag is written before the hint appears, so the hint shows at most once,
				// even if the sheet closes before the 4000 ms delay. A locked draw neither shows
				// the hint nor uses up the flag.
				UnchangingPrefsUtils.putBooleanPref(
					"show_contest_onboarding", true)

				binding.onboardingLayout.visibility = View.VISIBLE
				binding.onboardingLayout1.visibility = View.VISIBLE

				binding.onboardingLayout2.visibility = View.GONE
				binding.fingerAnimation3.visibility = View.GONE
				binding.fingerAnimation4.visibility = View.GONE

				binding.fingerAnimation1.startPulseAnimation()

				Handler().postDelayed(DrawBottomSheetRunnable(this, 1), 4000)

				binding.onboardingLayout.setOnClickListener(DrawBottomSheetClickListener(this, 3))
			}
		}

		// This has to come after the enter button setup above, because it replaces that button's
		// text and click listener for locked draws.
		if (viewModel.draw.isLocked) {
			binding.lockedLayout.visibility = View.VISIBLE
			binding.continueBtn.setButtonText(R.string.text_unlock_event)
			binding.continueBtn.setOnClickListener(DrawBottomSheetClickListener(this, 4))
		} else {
			binding.lockedLayout.visibility = View.GONE
		}
	}

	override fun unlockedEvent(draw: Draw?, usedCurrency: Mining?) {
		// The unlock callback must deliver a draw; a null here throws.
		this.draw = draw!!
		viewModel.draw = draw

		loaded()
	}

	override fun enterLotto(count: Int) {
		// This is set before the request so the next loaded() after the response shows the entered
		// dialog once, then clears it.
		enteredPending = true

		// Each ticket is one million micro tokens, e.g. 3 tickets gives 3,000,000. The Long
		// literal keeps large counts from overflowing Int.
		val inputMicroToken = count * 1000000L
		viewModel.bottomSheet = this

		FirebaseAnalyticsUtils.logEvent2(AppController.appContext, "draw_increased", Bundle())

		viewModel.makeApiCalls(arrayListOf(EnterDrawRpcRequest(viewModel.draw.id, inputMicroToken)))
	}
}
