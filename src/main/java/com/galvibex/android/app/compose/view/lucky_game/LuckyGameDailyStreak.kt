package com.galvibex.android.app.compose.view.lucky_game

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextHeadline4
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.bottom_sheet.StreakBottomSheetFragment

/**
 * Pill with the day of the daily check-in streak (of days in the round). Tapping it opens the
 * daily gift; closing that refreshes the Spin tab. A null activity makes the tap do nothing.
 */
@Composable
fun LuckyGameDailyStreak(streak: Int, days: Int, activity: HomeActivity?) {
    Text(
        text = stringResource(id = R.string.text_daily_streak_day, streak) + " / " + days,
        modifier = Modifier
            .wrapContentSize()
            .background(colorResource(id = R.color.tr_bg_1), RoundedCornerShape(48.dp))
            .clickable {
                if (activity != null) {
                    StreakBottomSheetFragment.show(activity, LuckyGameDismissCallback(activity))
                }
            }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = colorResource(id = R.color.body_text_3),
        style = TextHeadline4
    )
}
