/*
 * Routes clicks in the in-app message dialog: kind 0 only closes it, and any other kind reports
 * the button to the callback and then acts on the message's string params. The action param picks
 * which callback screen to open, and id and url supply the arguments for the game and link
 * actions. The dialog is then dismissed, whatever the action was.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.text.TextUtils
import android.view.View
import com.galvibex.android.app.utility.Utility

class InAppMessageButtonListener(
    private val fragment: InAppMessageDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?): Unit = with(fragment) {
        when (kind) {
            0 -> {
                dismissAllowingStateLoss()
            }
            else -> {
                // The click is reported before the action runs, even when action is missing or
                // unknown.
                callback?.clickedOnButton(buttonId)
                val id = params?.get("id")
                val url = params?.get("url")
                val action = params?.get("action")
                when (action) {
                    "openRaffleDetail" -> callback?.openRaffleDetail()
                    "openPrizeSection" -> callback?.openPrizeSection()
                    "openGameDetail" -> {
                        // Only ids made entirely of digits are passed on, so "42" opens game 42
                        // while "-1" or "4a" is skipped.
                        if (id?.all(Char::isDigit) == true) {
                            callback?.openGame(id.toInt())
                        }
                    }
                    "openWeeklyDraw" -> {
                        callback?.openWeeklyDraw()
                    }
                    "openLottoDetail" -> {
                        callback?.openLottoDetail()
                    }
                    "openDailyLeaderboard" -> {
                        callback?.openDailyLeaderboard()
                    }
                    "openWheelOfFortune" -> {
                        callback?.openWheelOfFortune()
                    }
                    "openReferral" -> {
                        callback?.openReferral()
                    }
                    "openFirstGameMission" -> {
                        callback?.openFirstGameMission()
                    }
                    "openUrl" -> {
                        // isEmpty treats null as empty, so the !! below is reached only with a
                        // non-empty url.
                        if (!TextUtils.isEmpty(url)) {
                            Utility.openCustomTab(requireContext(), url!!)
                        }
                    }
                }
                // Runs after every non-close click, including unknown or missing actions.
                dismissAllowingStateLoss()
            }
        }
    }
}
