/*
 * Lays out the wheel-of-fortune fragment in one of two modes, picked by which constructor is used.
 * Mode 0 takes a loaded LuckyGame or null and sets up the wheel, the previous and next game
 * buttons, the spin button and the locked panel. Any other mode takes a spin result, starts the
 * wheel and vibration, and posts the reward handlers after delays. The same spinStarted reference
 * is passed on to the WofClickListener instances this class installs.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import com.galvibex.android.app.R
import com.galvibex.android.app.client.rpc.response.LuckyGameSpinRpcResponse
import com.galvibex.android.app.helper.VibratorHelper
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.model.luckyGame.LuckyGameUser
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.UnchangingPrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import kotlin.jvm.internal.Ref

/**
 * Used as a callback that takes one argument. mode 0 treats the argument as a LuckyGame; every
 * other value treats it as a spin result.
 */
class WofGameUpdateCallback private constructor(
	val mode: Int,
	val fragment: WofFragment,
	val spinStarted: Ref.BooleanRef
) : (Any?) -> Unit {
	/**
	 * The two public constructors take the same arguments in swapped order, and the order alone
	 * selects mode 0 or mode 1.
	 */
	constructor(fragment: WofFragment, spinStarted: Ref.BooleanRef) : this(0, fragment, spinStarted)
	constructor(spinStarted: Ref.BooleanRef, fragment: WofFragment) : this(1, fragment, spinStarted)

	/**
	 * p1 is cast to the type the mode expects, so a non-null value of another type throws
	 * ClassCastException.
	 */
	override fun invoke(p1: Any?) {
		when (mode) {
			0 -> {
				val it = p1 as LuckyGame?
				if (it != null) {
					fragment.binding.luckyWheel.setLuckyGameData(it)
					fragment.binding.loadingView.visibility = View.GONE
					fragment.binding.luckyWheel.visibility = View.VISIBLE
					fragment.binding.luckyGameComposeView.setContent { WofLuckyGameContent(it, fragment).Content() }
					fragment.binding.luckyGameComposeView.disposeComposition()
					
					// Neighbours are found by position in viewModel.luckyGames. An index outside
					// the list throws, and the catch leaves the neighbour null. If the game is not
					// in the list, indexOf gives -1: next becomes the item at index 0, and index
					// -2 for previous throws.
					var next: LuckyGame? = null
					var previous: LuckyGame? = null
					val viewModel = fragment.viewModel
					
					try {
						next = viewModel.luckyGames[viewModel.luckyGames.indexOf(it) + 1]
					} catch (ex: Exception) {
						// no next game
					}
					
					try {
						previous = viewModel.luckyGames[viewModel.luckyGames.indexOf(it) - 1]
					} catch (ex: Exception) {
						// no previous game
					}
					
					if (previous != null) {
						fragment.binding.previousLuckyGame.visibility = View.VISIBLE
						
						// The badge shows only for a positive amount. Missing free assets count as
						// 0, so they hide the badge.
						if ((previous.getFreeAssets()?.amountMicroToken ?: 0L) > 0L) {
							fragment.binding.previousLuckyGameFreeAssets.visibility = View.VISIBLE
							fragment.binding.previousLuckyGameFreeAssets.text = previous.getFreeAssets()?.tokenInt?.toString()
						} else {
							fragment.binding.previousLuckyGameFreeAssets.visibility = View.GONE
						}
						
						ImageUtils.loadImageWithPicasso(fragment.context, fragment.binding.previousLuckyGameImage, previous.image)
						// The previous and next buttons differ only in the game and the code
						// passed to the listener, 0 here and 1 below.
						fragment.binding.previousLuckyGame.setOnClickListener(WofClickListener(fragment, previous, spinStarted, 0))
					} else {
						fragment.binding.previousLuckyGame.visibility = View.GONE
					}
					
					if (next != null) {
						fragment.binding.nextLuckyGame.visibility = View.VISIBLE
						
						if ((next.getFreeAssets()?.amountMicroToken ?: 0L) > 0L) {
							fragment.binding.nextLuckyGameFreeAssets.visibility = View.VISIBLE
							fragment.binding.nextLuckyGameFreeAssets.text = next.getFreeAssets()?.tokenInt?.toString()
						} else {
							fragment.binding.nextLuckyGameFreeAssets.visibility = View.GONE
						}
						
						ImageUtils.loadImageWithPicasso(fragment.context, fragment.binding.nextLuckyGameImage, next.image)
						fragment.binding.nextLuckyGame.setOnClickListener(WofClickListener(fragment, next, spinStarted, 1))
					} else {
						fragment.binding.nextLuckyGame.visibility = View.GONE
					}
					
					fragment.binding.spinButtonLayout.visibility = View.VISIBLE
					fragment.binding.spinButton.visibility = View.VISIBLE
					// The icon is cleared before the entry-type branch, so an icon from an earlier
					// game does not linger.
					fragment.binding.spinButton.setIcon(0)
					
					// CURRENCY with a null entry token and AD_CURRENCY never call changeType, so
					// those cases keep the button type from the last layout.
					when (it.user.getParsedEntryType()) {
						LuckyGameUser.EntryType.CURRENCY -> {
							if (it.user.entryVirtualToken != null) {
								fragment.binding.spinButton.changeType(ButtonView.Type.GOLD)
								
								// A token with a zero amount uses the free text and currency 0.
								// The other branch uses the token itself.
								if ((it.user.entryVirtualToken?.amountMicroToken ?: 0L) == 0L) {
									fragment.binding.spinButton.setButtonText(if (it.gameType == LuckyGame.Type.SCRATCHER) R.string.text_scratch_for_something_free else R.string.text_spin_for_something_free)
									fragment.binding.spinButton.setCurrency(0)
								} else {
									fragment.binding.spinButton.setButtonText(if (it.gameType == LuckyGame.Type.SCRATCHER) R.string.text_scratch_for_something else R.string.text_spin_for_something)
									fragment.binding.spinButton.setCurrency(it.user.entryVirtualToken!!)
								}
							}
						}
						
						LuckyGameUser.EntryType.AD -> {
							fragment.binding.spinButton.changeType(ButtonView.Type.GOLD)
							fragment.binding.spinButton.setButtonText(if (it.gameType == LuckyGame.Type.SCRATCHER) R.string.text_scratch_for_something else R.string.text_spin_for_something)
							fragment.binding.spinButton.setIconRight(R.drawable.ic_rewarded_ad)
							fragment.binding.spinButton.setCurrency(0)
						}
						
						LuckyGameUser.EntryType.AD_CURRENCY -> {
							fragment.binding.spinButton.setButtonText(if (it.gameType == LuckyGame.Type.SCRATCHER) R.string.text_scratch_for_something else R.string.text_spin_for_something)
							
							if (it.user.entryVirtualToken != null) {
								fragment.binding.spinButton.setTextForAdsAndTicketsButton(it.user.entryVirtualToken!!)
							} else {
								fragment.binding.spinButton.setCurrency(0)
							}
						}
						
						LuckyGameUser.EntryType.NULL -> {
							fragment.binding.spinButton.changeType(ButtonView.Type.GOLD)
							
							if ((it.user.entryVirtualToken?.amountMicroToken ?: 0L) == 0L) {
								fragment.binding.spinButton.setButtonText(if (it.gameType == LuckyGame.Type.SCRATCHER) R.string.text_scratch_for_something_free else R.string.text_spin_for_something_free)
								fragment.binding.spinButton.setCurrency(0)
							} else {
								fragment.binding.spinButton.setButtonText(if (it.gameType == LuckyGame.Type.SCRATCHER) R.string.text_scratch_for_something else R.string.text_spin_for_something)
								fragment.binding.spinButton.setCurrency(it.user.entryVirtualToken!!)
							}
							
							fragment.binding.spinButton.setIconRight(0)
						}
					}
					
					// This runs after the entry-type branch, so a locked game replaces the spin
					// text with the unlock text.
					if (it.locked) {
						fragment.binding.spinButton.setIconLeft(R.drawable.ic_locked)
						fragment.binding.spinButton.setButtonText(if (it.gameType == LuckyGame.Type.SCRATCHER) R.string.text_unlock_and_scratch else R.string.text_unlock_and_spin)
					} else {
						fragment.binding.spinButton.setIconLeft(0)
					}
					
					val wheelOfFortuneOnboardingShown: Boolean = PrefsUtils.isWheelOfFortuneOnboarding()
					
					// The spin button is replaced by the locked panel if onboarding is unfinished,
					// no spin is left, or the user lacks the entry cost. The panel's sub-layouts
					// start hidden and are re-shown below.
					if (!wheelOfFortuneOnboardingShown || !it.user.spinAvailable || !it.haveEnoughToEnter()) {
						fragment.binding.wofLockedLayout.visibility = View.VISIBLE
						fragment.binding.spinButton.visibility = View.GONE
						fragment.binding.notEnoughToSpinLayout.visibility = View.GONE
						fragment.binding.nextSpinLayout.visibility = View.GONE
						fragment.binding.wofLockedText.visibility = View.GONE
						fragment.binding.notEnoughToSpinLayout.visibility = View.GONE
						fragment.binding.wofLockedButton.setOnClickListener(
							WofClickListener(
								fragment,
								2
							)
						)
						
						// Once onboarding is done, the panel explains why spinning is blocked.
						// Otherwise it counts the missions left.
						if (wheelOfFortuneOnboardingShown) {
							if (!it.user.spinAvailable) {
								// With no attempts per period and daily check-in onboarding done,
								// the button leads to daily rewards. Otherwise a countdown to the
								// next period is shown.
								if (it.attemptsPerPeriod == 0 && PrefsUtils.isDailyCheckinOnboarding()) {
									fragment.binding.notEnoughToSpinLayout.visibility = View.VISIBLE
									ImageUtils.loadImageFromAny(fragment.context, fragment.binding.notEnoughToSpinIcon, it.freeEntryVirtualToken.icon)
									fragment.binding.notEnoughToSpinText.text = it.freeEntryVirtualToken.getValue()
									fragment.binding.wofLockedButton.setButtonText(R.string.button_check_daily_rewards)
									fragment.binding.wofLockedButton.setIconCurrency(R.drawable.ic_pack)
									fragment.binding.wofLockedButton.setOnClickListener(
										WofClickListener(
											fragment,
											0
										)
									)
								} else {
									fragment.binding.nextSpinLayout.visibility = View.VISIBLE
									fragment.binding.nextSpinTime.text = DateUtils.getTimeUntilStreakText(
										it.user.nextPeriodStart ?: ""
									)
									fragment.binding.wofLockedButton.setButtonText(R.string.text_play_to_get_more)
									fragment.binding.wofLockedButton.setCurrency(it.freeEntryVirtualToken.currency)
								}
							}
							
							// This check runs after the spin-availability branch. When both apply,
							// it overwrites the shown token and the button text, but not the
							// listener set just above.
							if (!it.haveEnoughToEnter()) {
								fragment.binding.notEnoughToSpinLayout.visibility = View.VISIBLE
								ImageUtils.loadImageFromAny(fragment.context, fragment.binding.notEnoughToSpinIcon, it.user.entryVirtualToken?.icon)
								fragment.binding.notEnoughToSpinText.text = it.user.entryVirtualToken?.getValue()
								fragment.binding.wofLockedButton.setButtonText(R.string.text_play_to_get_more)
								// This is reached only when the entry-cost check fails. The code
								// assumes an entry token is then present, since !! throws on null.
								fragment.binding.wofLockedButton.setCurrency(it.user.entryVirtualToken!!.currency)
							}
						} else {
							fragment.binding.wofLockedText.visibility = View.VISIBLE
							// Missions left is the config threshold minus finished missions. For
							// example, 5 minus 3 gives 2 and the "unlock in 2 missions" plural.
							val nextPlayIn: Int = RemoteConfig.getIntValue("app_onboarding_wheel_of_fortune", 0) - PrefsUtils.getIntPref("finished_mission_order", 0)
							fragment.binding.wofLockedText.text = fragment.resources.getQuantityString(R.plurals.unlock_in_x_missions, nextPlayIn, nextPlayIn)
							Utility.addNumberColor(fragment.requireContext(), fragment.binding.wofLockedText, R.color.body_text_12)
							fragment.binding.wofLockedButton.setButtonText(R.string.text_play_to_unlock)
							fragment.binding.wofLockedButton.setIconRight(0)
						}
					} else {
						fragment.binding.wofLockedLayout.visibility = View.GONE
					}
					
					// The info flag is cleared on every layout once onboarding is done.
					if (PrefsUtils.isWheelOfFortuneOnboarding()) {
						PrefsUtils.putBooleanPref("show_wof_info", false)
					}
					
					// The hint shows only once: the flag is stored in UnchangingPrefsUtils before
					// it is shown, so later layouts skip it.
					if (PrefsUtils.isWheelOfFortuneOnboarding() && !UnchangingPrefsUtils.getBooleanPref(
							"show_wof_onboarding",
							false
						)
					) {
						UnchangingPrefsUtils.putBooleanPref("show_wof_onboarding", true)
						fragment.binding.wofOnboardingHint.visibility = View.VISIBLE
						fragment.binding.wofOnboardingHint.startPulseAnimation()
					}
				} else {
					// A null game hides the loader and shows the empty-state content instead of
					// the wheel.
					fragment.binding.loadingView.visibility = View.GONE
					fragment.binding.noLuckyGameLayout.visibility = View.VISIBLE
					fragment.binding.noLuckyGameComposeView.setContent { WofEmptyContent() }
				}
			}
			else -> {
				// This is the spin-result path. A null result or an empty reward list does nothing
				// and leaves spinStarted unchanged.
				val it = p1 as LuckyGameSpinRpcResponse.Result?
				
				if (it != null && it.rewards.isNotEmpty()) {
					// The flag is set before the animation starts, on the reference shared with
					// the click listeners.
					spinStarted.element = true
					
					fragment.binding.luckyWheel.startLuckyWheel(it.rewardId)
					val vibratorHelper = VibratorHelper.from(fragment.requireContext())
					if (vibratorHelper != null && PrefsUtils.getBooleanPref("pref_vibration_enabled", true)) {
						val context = vibratorHelper.context
						// On API 31 and above, vibration goes through VibratorManager as a
						// waveform: 0 ms off, then 400 ms at amplitude 50, with no repeat. Older
						// devices cancel any running vibration and play a 500 ms one-shot at
						// amplitude 2.
						if (Build.VERSION.SDK_INT >= 31) {
							val defaultVibrator = (context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
							if (defaultVibrator.hasVibrator()) {
								defaultVibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 400L), intArrayOf(0, 50), -1))
							}
						} else {
							val vibrator = context.getSystemService("vibrator") as Vibrator
							vibrator.cancel()
							vibrator.vibrate(VibrationEffect.createOneShot(500L, 2))
						}
					}
					
					// The spin button is disabled as soon as the spin starts, so it cannot be
					// pressed while the wheel turns.
					fragment.binding.spinButton.changeState(ButtonView.State.DISABLED)
					
					// Only the first reward decides the path. Without an asset pack, two runnables
					// are posted: one at 700 ms and one at 1800 ms plus the current game's claim
					// delay. A claim delay of 500 gives 2300 ms.
					if ((it.rewards[0] as VirtualToken).assetPackId == null) {
						Handler()
							.postDelayed(
								WofRewardRunnable(fragment, it, 0),
								700L
							)
						Handler()
							.postDelayed(
								WofRewardRunnable(fragment, it, 1),
								1800L + (fragment.viewModel.currentGame.value?.getClaimDelay() ?: 0L)
							)
					} else {
						// The pack is taken from the game's reward whose id equals the result's
						// rewardId. If several match, the last one wins.
						val assetPack = Ref.ObjectRef<AssetPack?>()
						
						it.luckyGame.rewards.forEach { prize ->
							if (it.rewardId == prize.id) {
								assetPack.element = prize.assetPack
							}
						}
						
						if (assetPack.element != null) {
							// The opened rewards are attached to the pack before the runnable is
							// posted at 700 ms.
							assetPack.element!!.openedReward = it.rewards
							Handler()
								.postDelayed(
									FragmentRunnable(4, fragment, assetPack),
									700L
								)
						} else {
							// With no matching pack, nothing is shown and only the view model's
							// busy flag is cleared.
							fragment.viewModel.busy = false
						}
					}
				}
			}
		}
	}
}
