/*
 * A function object that enables or disables the rewarded-video buttons of one of three reward
 * dialogs, chosen by action code: 0 is instant raffle, 1 is level reward, and anything else is
 * lotto.
 */
package com.galvibex.android.app.ui.fragment.dialog

class DisabledButtonsFunction(
    private val fragment: BaseDialogFragment,
    private val action: Int
) : (Boolean) -> Unit {
    override fun invoke(disabled: Boolean) {
        // The fragment must match the code, or the cast throws when the function is invoked.
        when(action) {
            0 -> {
                (fragment as ClaimInstantRaffleRewardDialogFragment).binding.rewardedVideoButtons.disabledButtons(disabled)
            }

            1 -> {
                (fragment as ClaimLevelRewardDialogFragment).binding.rewardedVideoButtons.disabledButtons(disabled)
            }

            else -> {
                (fragment as ClaimLottoDialogFragment).binding.rewardedVideoButtons.disabledButtons(disabled)
            }
        }
    }
}
