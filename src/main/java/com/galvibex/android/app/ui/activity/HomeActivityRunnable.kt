package com.galvibex.android.app.ui.activity

import android.view.View
import com.galvibex.android.app.helper.InAppReviewHelper
import com.galvibex.android.app.ui.bottom_sheet.FeedbackBottomSheetFragment
import com.galvibex.android.app.ui.bottom_sheet.RatingBottomSheetFragment
import com.galvibex.android.app.utility.PrefsUtils

/**
 * Runs one HomeActivity action chosen by the code; any code outside 0 to 3 starts the next
 * mission.
 */
class HomeActivityRunnable(private val activity: HomeActivity, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                ChangeGameContent.dismissChangeGameScreen(activity)
            }

            1 -> {
                (activity.adapter!!.getItem(activity.tabPositions().PLAY) as HomeActivity.PlayFragmentInterface).refresh()
            }

            2 -> {
                try {
                    if (activity.resumed && activity.signpostDialog.getVisibility() != View.VISIBLE) {
                        // Display the rating dialog once per lif time if it's marked to be shown
                        if (PrefsUtils.getBooleanPref("show_rating_dialog", false)) {
                            // The flag is cleared before showing, so a failed show is never
                            // retried.
                            PrefsUtils.putBooleanPref("show_rating_dialog", false)
                            // Any exception in this branch is caught and dropped, so the posting
                            // thread never crashes here.
                            // 4 stars and above go to the store's review flow, lower ratings to the
                            // feedback sheet.
                            RatingBottomSheetFragment.show(activity) { rank ->
                                if (rank >= 4) InAppReviewHelper.showReview(activity)
                                else FeedbackBottomSheetFragment.show(activity)
                            }
                        }
                    }
                } catch (exc: java.lang.Exception) {
                }
            }

            3 -> activity.hideSystemUi()
            else -> GameplaySignPostContent.startNextMission(activity)
        }
    }
}
