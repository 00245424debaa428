/*
 * Routes values pushed from LottoBottomSheetFragment into changes on that fragment's views. A
 * position fixed at construction picks which kind of value is expected. Position 0 takes a Boolean
 * and swaps the status and content layouts. Position 1 backs out of the activity. Position 2 takes
 * a Lotto, fills the prize, the countdown, the picked numbers and the enter button, then posts a
 * State onto bf.state. Any other position takes a State and shows the layouts for that step. Every
 * branch reads and writes the fragment's binding, adapter and selectedNumbers directly, so it runs
 * on the thread that delivers the value.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.os.Handler
import android.view.View
import com.galvibex.android.app.R
import com.galvibex.android.app.common.Enums
import com.galvibex.android.app.model.Lotto
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import kotlin.NoWhenBranchMatchedException

/**
 * The same class serves several observers, told apart only by pos. p1 is cast without checks, so a
 * value of the wrong type for the chosen position throws ClassCastException.
 */
class LottoSheetUpdater(private var bf: LottoBottomSheetFragment, private var pos: Int): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(pos){
            0 -> {
                // The cast fails on null as well, so this position needs a non-null Boolean.
                val isUserLoggedIn = p1 as Boolean
                if (isUserLoggedIn) {
                    bf.binding.statusLayout.visibility = View.VISIBLE
                    bf.binding.contentLayout.visibility = View.GONE
                } else {
                    bf.binding.statusLayout.visibility = View.GONE
                    bf.binding.contentLayout.visibility = View.VISIBLE
                    // The onboarding hint appears only when the stored flag is explicitly false,
                    // because a missing flag defaults to true. Writing true straight away means it
                    // shows once, until something stores false again.
                    if (!UnchangingPrefsUtils.getBooleanPref("show_lotto_onboarding", true)) {
                        UnchangingPrefsUtils.putBooleanPref("show_lotto_onboarding", true)
                        bf.binding.onboardingStepOne.visibility = View.VISIBLE
                        bf.binding.onboardingStepOne.startPulseAnimation()
                    }
                }
            } 1 -> {
                val shouldCloseFragment = p1 as Boolean
                try {
                    // When the fragment has no activity, nothing happens. An IllegalStateException
                    // from the back press is swallowed, so this callback never crashes the screen.
                    bf.activity?.onBackPressed()
                } catch (e: IllegalStateException) {
                    // ignored
                }
            } 2 -> {
                val lotto = p1 as Lotto
                // The prize is stored in cents, and Utility.formatDollars turns it into display
                // text.
                bf.binding.firstPlacePrizeText.text = Utility.formatDollars(lotto.firstPlaceUsdCents)
                bf.binding.endTimeText.text = DateUtils.getTimeUntilStreakText(lotto.endTimestamp)

                // The ordinal comes from the lotto's position in the view model's list. A match at
                // index 2 gives toOrdinal(3). With no match the text is left as it was, and with
                // duplicate ids the last match wins.
                bf.viewModel.lottos.forEachIndexed { index, l ->
                    if (lotto.id == l.id) {
                        bf.binding.pickedNumbersText.text = bf.getString(
                            R.string.text_great_you_ve_picked_your_lucky_numbers_new,
                            Utility.toOrdinal(index + 1)
                        )
                    }
                }

                // Without saved numbers the selection is reset to an empty list and no bonus
                // number. Otherwise both the bonus number and the main numbers are loaded. In both
                // cases selectedNumbers is assigned before setContextAndData, so the adapter is
                // handed the current list.
                if (lotto.userNumbers == null) {
                    bf.adapter.selectedNumber = null
                    bf.selectedNumbers = ArrayList()
                    bf.adapter.setContextAndData(bf.requireContext(), bf.selectedNumbers)
                    bf.updateNumberViews()
                    // postValue delivers the state later, so the layouts for it change only after
                    // this branch has finished.
                    bf.state.postValue(LottoBottomSheetFragment.State.PICK_NUMBERS)
                } else {
                    bf.adapter.selectedNumber = lotto.userNumbers!!.bonusNumber
                    bf.selectedNumbers = lotto.userNumbers!!.numbers
                    bf.adapter.setContextAndData(bf.requireContext(), bf.selectedNumbers)
                    bf.updateNumberViews()
                    bf.updateSelectedNumberViews()
                    bf.state.postValue(LottoBottomSheetFragment.State.PICKED_NUMBERS)
                }

                // FREE and ADS_DISABLE entries get the plain enter label. Every other buy method
                // gets the "enter for" label, along with the ticket fee and the user's ticket
                // count read from prefs.
                bf.binding.enterButton.setTextForAdsAndTicketsButton(
                    bf.getString(
                        if (Enums.getBuyMethod(lotto.entranceType) == Enums.BuyMethod.FREE || Enums.getBuyMethod(
                                lotto.entranceType
                            ) == Enums.BuyMethod.ADS_DISABLE
                        ) R.string.text_enter else R.string.text_enter_for
                    ),
                    Enums.getBuyMethod(lotto.entranceType),
                    lotto.entryFeeTickets,
                    bf.viewModel.prefsHelper.getInt("pref_user_tickets")
                )

                // The listener is replaced on every Lotto update, so a click always acts on the
                // most recently delivered lotto.
                bf.binding.enterButton.setOnClickListener(LottoClickListener(lotto, bf))
            }
            else -> {
                // The value is cast to a nullable State, so null, or a state not listed here,
                // reaches the else branch and throws.
                when (p1 as LottoBottomSheetFragment.State?) {
                    LottoBottomSheetFragment.State.PICK_NUMBERS -> {
                        bf.binding.enteredLayout.visibility = View.GONE
                        bf.binding.waitingLayout.visibility = View.GONE
                        bf.binding.pickerLayout.visibility = View.VISIBLE
                        bf.binding.resultLayout.visibility = View.GONE
                        bf.binding.pickerTitle.visibility = View.VISIBLE
                        // Main-number picking uses the normal adapter style. The two bonus-number
                        // steps below switch it to the alternate style.
                        bf.adapter.useAltStyle = false
                        bf.binding.actionButton.setText(bf.getString(R.string.text_random_pick))
                        bf.binding.actionButton.setIcon(0)
                        bf.binding.pickNumbersHint.visibility = View.VISIBLE
                        bf.binding.bonusHint.visibility = View.GONE
                        bf.binding.numbersTitle.text=bf.getString(R.string.text_your_numbers)
                        bf.binding.numbersTitle.visibility = View.VISIBLE
                    }
                    LottoBottomSheetFragment.State.PICK_LUCKY_NUMBER -> {
                        bf.binding.enteredLayout.visibility = View.GONE
                        bf.binding.waitingLayout.visibility = View.GONE
                        bf.binding.pickerLayout.visibility = View.VISIBLE
                        bf.binding.resultLayout.visibility = View.GONE
                        bf.binding.pickerTitle.visibility = View.VISIBLE
                        bf.adapter.useAltStyle = true
                        bf.binding.actionButton.setText(bf.getString(R.string.text_random_pick))
                        bf.binding.actionButton.setIcon(0)
                        bf.binding.pickNumbersHint.visibility = View.GONE
                        bf.binding.bonusHint.visibility = View.VISIBLE
                        bf.binding.numbersTitle.text=bf.getString(R.string.text_your_numbers)
                        bf.binding.numbersTitle.visibility = View.VISIBLE
                    }
                    LottoBottomSheetFragment.State.CONFIRM_LUCKY_NUMBER -> {
                        bf.binding.enteredLayout.visibility = View.GONE
                        bf.binding.waitingLayout.visibility = View.GONE
                        bf.binding.pickerLayout.visibility = View.VISIBLE
                        bf.binding.resultLayout.visibility = View.GONE
                        bf.binding.pickerTitle.visibility = View.VISIBLE
                        bf.adapter.useAltStyle = true
                        bf.binding.actionButton.setText(bf.getString(R.string.text_continue))
                        bf.binding.actionButton.setIcon(0)
                        bf.binding.pickNumbersHint.visibility = View.GONE
                        bf.binding.bonusHint.visibility = View.VISIBLE
                        bf.binding.numbersTitle.text=bf.getString(R.string.text_your_numbers)
                        bf.binding.numbersTitle.visibility = View.VISIBLE
                        // The second onboarding step takes over only while the first is still on
                        // screen. If the user never saw step one, no hint appears here.
                        if (bf.binding.onboardingStepOne.visibility == View.VISIBLE) {
                            bf.binding.onboardingStepOne.visibility = View.GONE
                            bf.binding.onboardingStepTwo.visibility = View.VISIBLE
                            bf.binding.onboardingStepTwo.startPulseAnimation()
                        }
                    }
                    LottoBottomSheetFragment.State.PICKED_NUMBERS -> {
                        // The balls are filled first and then hidden, so the delayed revealers
                        // below have their values in place before each one is shown.
                        bf.updateSelectedNumberViews()
                        bf.binding.pickedNumbersLayout.visibility = View.INVISIBLE
                        bf.binding.numberBall1.visibility = View.INVISIBLE
                        bf.binding.numberBall2.visibility = View.INVISIBLE
                        bf.binding.numberBall3.visibility = View.INVISIBLE
                        bf.binding.numberBall4.visibility = View.INVISIBLE
                        bf.binding.numberBall5.visibility = View.INVISIBLE
                        bf.binding.bonusBall.visibility = View.INVISIBLE
                        // reveal the entered numbers one after another
                        Handler().postDelayed(LottoNumberRevealer(bf, 5), 500L)
                        // The reveals are spaced 500 ms apart, posted for indices 5, 6, 0, 1, 2
                        // and 3 in that order. Handler() binds to the looper of the calling
                        // thread, and the layout changes below apply at once, while the reveals
                        // finish over three seconds.
                        Handler().postDelayed(LottoNumberRevealer(bf, 6), 1000L)
                        Handler().postDelayed(LottoNumberRevealer(bf, 0), 1500L)
                        Handler().postDelayed(LottoNumberRevealer(bf, 1), 2000L)
                        Handler().postDelayed(LottoNumberRevealer(bf, 2), 2500L)
                        Handler().postDelayed(LottoNumberRevealer(bf, 3), 3000L)
                        bf.binding.waitingLayout.visibility = View.GONE
                        bf.binding.enteredLayout.visibility = View.VISIBLE
                        bf.binding.pickerLayout.visibility = View.GONE
                        bf.binding.resultLayout.visibility = View.VISIBLE
                        bf.binding.pickerTitle.visibility = View.GONE
                        bf.adapter.useAltStyle = false
                        bf.binding.actionButton.setText(bf.getString(R.string.text_pick_different_numbers))
                        bf.binding.actionButton.setIcon(R.drawable.ic_rewarded_ad)
                        bf.binding.pickNumbersHint.visibility = View.GONE
                        bf.binding.bonusHint.visibility = View.GONE
                        bf.binding.numbersTitle.visibility = View.GONE
                    }
                    // This state keeps the picked-numbers row and the waiting message visible, and
                    // hides the entered layout that PICKED_NUMBERS shows.
                    LottoBottomSheetFragment.State.CONFIRM_OR_CANGE_ALL_NUMBER -> {
                        bf.binding.pickedNumbersLayout.visibility = View.VISIBLE
                        bf.binding.waitingLayout.visibility = View.VISIBLE
                        bf.binding.enteredLayout.visibility = View.GONE
                        bf.binding.pickerLayout.visibility = View.GONE
                        bf.binding.resultLayout.visibility = View.VISIBLE
                        bf.binding.pickerTitle.visibility = View.GONE
                        bf.adapter.useAltStyle = false
                        bf.binding.actionButton.setText(bf.getString(R.string.text_pick_different_numbers))
                        bf.binding.actionButton.setIcon(R.drawable.ic_rewarded_ad)
                        bf.binding.waitForDrawText.text = bf.getString(R.string.text_now_wait_for_the_draw_cross_your_fingers_and_keep_collecting_tickets)
                        bf.binding.pickNumbersHint.visibility = View.GONE
                        bf.binding.bonusHint.visibility = View.GONE
                        bf.binding.numbersTitle.visibility = View.GONE
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The adapter is rebound after every state change, so the number grid picks up the
                // useAltStyle value set in the branch above.
                bf.adapter.setContextAndData(bf.requireContext(), bf.selectedNumbers)
            }
        }
    }
}
