/*
 * Shows the outcome of a lotto draw in a dialog and lets the user claim the reward, optionally
 * doubled through the rewarded-video buttons. newInstance sets the lotto, reward, drawn numbers
 * and bonus number directly on the fragment. onCreateView renders both number rows and the match
 * title, and lowers the balance bar by the reward. When the buttons report a claim, claimed()
 * plays the reward animation and schedules the buttons to be disabled. claimedLiveData is the only
 * path by which button enablement changes.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.request.AdSaveActionRpcRequest
import com.galvibex.android.app.databinding.FragmentDialogClaimLottoBinding
import com.galvibex.android.app.helper.KonfettiHelper
import com.galvibex.android.app.lottie.LottieHelper
import com.galvibex.android.app.model.Lotto
import com.galvibex.android.app.model.LottoClaimedReward
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.RewardedVideoButtonsView

class ClaimLottoDialogFragment : BaseDialogFragment(),
    RewardedVideoButtonsView.Callback {

    /**
     * Lets the host know the dialog went away, whichever dismiss path was taken.
     */
    interface Callback {
        fun dialogClosed()
    }

    var callback: Callback? = null

    lateinit var binding: FragmentDialogClaimLottoBinding
    lateinit var lotto: Lotto
    lateinit var reward: LottoClaimedReward
    /**
     * The drawn numbers. Sorting in onCreateView reorders this list, and it is the same list
     * object the caller passed to newInstance.
     */
    var chosenNumbers = arrayListOf<Int>()
    private var bonusNumber = 0

    /**
     * Observed in onCreateView, where each value is passed to disabledButtons. False is posted on
     * open, and true is posted after the claim delay or after 3000 ms when there is nothing to
     * win.
     */
    private val claimedLiveData = MutableLiveData<Boolean>()

    /**
     * Doubling changes only ticketsCount, for example 50 becomes 100. The cash amount stays as it
     * is, and the ticket text is refreshed before the animation reads the doubled count.
     */
    override fun claimed(ratio: Float, doubled: Boolean) {
        if (doubled) {
            reward.ticketsCount = reward.ticketsCount * 2
            binding.ticketsRewardText.text = Utility.formatWithCommas(reward.ticketsCount)
            showRewardEffects()
        } else showRewardEffects()
    }

    override fun onDismissRequested() {
        dismissAllowingStateLoss()
    }

    /**
     * Both dismiss overrides notify the callback after the base dismissal. A null callback is
     * skipped.
     */
    override fun dismiss() {
        super.dismiss()
        callback?.dialogClosed()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        callback?.dialogClosed()
    }

    /**
     * The animation starts at the ticket image, shifted up by half the screen height. It flies to
     * the balance bar icon, shifted up by 55% of the screen height.
     */
    private fun showRewardEffects() {
        val coordinates = IntArray(2)
        binding.ticketImage.getLocationInWindow(coordinates)
        coordinates[1] -= (Utility.screenHeight() * 0.5).toInt() // manual coordinate correction

        // Cash flies to the cash balance, tickets (when there are any) to the tickets balance.
        if (reward.usdCents > 0) {
            context?.let { context ->
                val coordinatesUser = binding.userBalanceBar.cashImageLocation
                coordinatesUser[1] -= (Utility.screenHeight() * 0.55).toInt() // manual coordinate correction

                LottieHelper.playMoneyAnimation(
                    context,
                    reward.usdCents,
                    coordinates,
                    coordinatesUser,
                    binding.lottieAnimation
                )
                // Returns the cents removed by editUsdCents in onCreateView, so the bar ends at
                // the balance that includes the reward.
                binding.userBalanceBar.increaseUsdCents(reward.usdCents)
            }
        } else {
            context?.let { context ->
                if (reward.ticketsCount != 0) {
                    val coordinatesUser = binding.userBalanceBar.ticketsImageLocation
                    coordinatesUser[1] -= (Utility.screenHeight() * 0.55).toInt() // manual coordinate correction

                    LottieHelper.playTokensAnimation(
                        context,
                        reward.ticketsCount,
                        coordinates,
                        coordinatesUser,
                        binding.lottieAnimation
                    )
                    binding.userBalanceBar.increaseTicket(reward.ticketsCount)
                }
            }
        }

        // Buttons are disabled only after 3500 ms, once the reward animation has had time to play;
        // then the dialog closes and the caller is told (dialogClosed).
        Handler().postDelayed({
            reward.isClaimed = true
            claimedLiveData.postValue(true)
        }, 3500)
        // Scheduled with the same 3500 ms delay as the runnable above.
        Handler().postDelayed(ClaimLottoRunnable(this, 0), 3500)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.fragment_dialog_claim_lotto, null, false
        )

        // The fields are set directly by newInstance rather than through arguments, so an instance
        // built any other way arrives here with them unset. Dismissing here does not return early:
        // the lotto check below still runs and the view is still returned.
        if (!this::reward.isInitialized) {
            dismissAllowingStateLoss()
        } else {
            claimedLiveData.observe(viewLifecycleOwner, Observer {
                binding.rewardedVideoButtons.disabledButtons(it)
            })

            if (reward.usdCents > 0) {
                binding.cashRewardLayout.visibility = View.VISIBLE
                binding.ticketsRewardLayout.visibility = View.GONE
                binding.cashRewardText.text = Utility.formatDollars(reward.usdCents)
            } else if (reward.ticketsCount > 0) {
                binding.cashRewardLayout.visibility = View.GONE
                binding.ticketsRewardLayout.visibility = View.VISIBLE
                binding.ticketsRewardText.text = Utility.formatWithCommas(reward.ticketsCount)
            } else {
                // 0 tickets, 0 reward
                Handler().postDelayed({ claimedLiveData.postValue(true) }, 3000)
            }
            // Posted on every open, so the buttons start enabled.
            claimedLiveData.postValue(false)
            binding.rewardedVideoButtons.setData(
                this,
                reward.ticketsCount,
                AdSaveActionRpcRequest.AD_PLACE_LOTTO_CLAIM,
                false,
                null
            )
            // Also true for a cash-only reward, because only the ticket count is checked.
            if (reward.ticketsCount == 0) binding.rewardedVideoButtons.showJustClaim()

            Handler().postDelayed({
                context?.let { it ->
                    KonfettiHelper.yellowKonfetti(it, binding.viewKonfetti)
                }
            }, 350)
        }

        if (!this::lotto.isInitialized) {
            dismissAllowingStateLoss()
        } else {
            // The code reads indexes 0 to 4 of both userNumbers.numbers and chosenNumbers, so each
            // needs at least five entries. Sorting userNumbers.numbers changes the lotto's own
            // list.
            lotto.userNumbers!!.let { myNumbers ->
                myNumbers.numbers.sort()
                binding.yourNumber1View.setChosenNumber(
                    myNumbers.numbers[0],
                    chosenNumbers.contains(myNumbers.numbers[0])
                )
                binding.yourNumber2View.setChosenNumber(
                    myNumbers.numbers[1],
                    chosenNumbers.contains(myNumbers.numbers[1])
                )
                binding.yourNumber3View.setChosenNumber(
                    myNumbers.numbers[2],
                    chosenNumbers.contains(myNumbers.numbers[2])
                )
                binding.yourNumber4View.setChosenNumber(
                    myNumbers.numbers[3],
                    chosenNumbers.contains(myNumbers.numbers[3])
                )
                binding.yourNumber5View.setChosenNumber(
                    myNumbers.numbers[4],
                    chosenNumbers.contains(myNumbers.numbers[4])
                )
                binding.yourLuckyNumberView.setChosenLuckyNumber(
                    myNumbers.bonusNumber,
                    bonusNumber == myNumbers.bonusNumber
                )

                // Sorted so the winning row reads in ascending order, matching the sorted row of
                // the user's numbers above.
                chosenNumbers.sort()
                binding.winningNumber1View.setWinningNumber(chosenNumbers[0], true)
                binding.winningNumber2View.setWinningNumber(chosenNumbers[1], true)
                binding.winningNumber3View.setWinningNumber(chosenNumbers[2], true)
                binding.winningNumber4View.setWinningNumber(chosenNumbers[3], true)
                binding.winningNumber5View.setWinningNumber(chosenNumbers[4], true)
                binding.winningLuckyNumberView.setWinningLuckyNumber(bonusNumber, true)

                // count matching numbers
                var matchedNumbers = 0
                myNumbers.numbers.forEach { number ->
                    if (chosenNumbers.contains(number)) matchedNumbers++
                }

                // set more significant texts
                binding.firstTitleText.text = if (matchedNumbers > 0) {
                    if (matchedNumbers > 1) {
                        getString(
                            R.string.text_you_ve_got_x_matching_numbers,
                            "$matchedNumbers${if (bonusNumber == myNumbers.bonusNumber) "+" else ""}"
                        )
                    } else getString(R.string.text_you_ve_got_one_matching_number)
                } else getString(R.string.text_close_on_try_your_luck_again)
            }

            // Konfetti plays now and again from the 350 ms post above.
            context?.let { it ->
                KonfettiHelper.yellowKonfetti(it, binding.viewKonfetti)
            }
            // Subtracts the reward from the balance bar so it shows the balance before the claim.
            // showRewardEffects then adds the positive amount back.
            binding.userBalanceBar.editTickets(reward.ticketsCount * (-1))
            binding.userBalanceBar.editUsdCents(reward.usdCents * (-1))
        }

        return binding.root
    }

    companion object {
        val TAG: String = Utility.simpleNameOf(ClaimLottoDialogFragment::class.java)

        /**
         * chosenBonusNumber defaults to 0. The fragment stores the caller's chosenNumbers list
         * itself, so it sorts the caller's list.
         */
        fun newInstance(
            lotto: Lotto,
            reward: LottoClaimedReward,
            chosenNumbers: ArrayList<Int>,
            chosenBonusNumber: Int = 0,
            callback: Callback
        ): ClaimLottoDialogFragment {
            val fragment = ClaimLottoDialogFragment()
            fragment.lotto = lotto
            fragment.reward = reward
            fragment.chosenNumbers = chosenNumbers
            fragment.bonusNumber = chosenBonusNumber
            fragment.callback = callback
            return fragment
        }
    }
}
