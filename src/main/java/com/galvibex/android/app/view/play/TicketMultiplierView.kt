/*
 * Renders a tappable card that shows the user's level, a multiplier caption and a progress bar
 * with an experience counter toward the next level. Tapping anywhere on the card calls
 * MultiplierBottomSheetFragment.show with the given activity. Level and multiplier come from the
 * passed Level when present, otherwise from the stored "pref_user_level" or the default 1.0. The
 * progress bar and the experience label always read "pref_user_exp" and "pref_user_level" from
 * PrefsUtils, whatever Level is passed in.
 */
package com.galvibex.android.app.view.play

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity

import com.galvibex.android.app.R
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.compose.style.TextCaption1
import com.galvibex.android.app.compose.style.TextCaption4
import com.galvibex.android.app.compose.style.TextHeadline3
import com.galvibex.android.app.ui.bottom_sheet.MultiplierBottomSheetFragment
import com.galvibex.android.app.ui.common.button.bounceClick
import com.galvibex.android.app.utility.PrefsUtils

import unnamed.ProgressBarGradientView

@Preview
@Composable
fun TicketMultiplierPreview() {
    // Uses a default-constructed Level, so the preview takes the non-null branches for level and
    // multiplier. It also passes no activity.
    TicketMultiplierViewContent(level = Level(), activity = null)
}

@Composable
fun TicketMultiplierViewContent(level: Level?, activity: FragmentActivity?) {
    // bounceClick sits on the Card's modifier, so the whole card is the tap target, and the
    // activity, possibly null, is handed straight to show.
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)
        .bounceClick { MultiplierBottomSheetFragment.show(activity) },
        shape = RoundedCornerShape(12.dp),
        backgroundColor = colorResource(id = R.color.main_bg_2),
        elevation = 4.dp)
    {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // wrapContentWidth keeps the level column only as wide as its label or number, leaving
            // the remaining width to the weighted column.
            Column(
                modifier = Modifier.wrapContentWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.title_level),
                    color = colorResource(id = R.color.body_text_1),
                    style = TextCaption1
                )

                // Falls back to the stored "pref_user_level" when `level` is null.
                val userLevel = level?.getLevel() ?: PrefsUtils.getIntPref("pref_user_level")
                // Centered under the label and nudged up 2dp, closing the gap between the caption
                // and the larger headline digits.
                Text(
                    text = userLevel.toString(),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .offset(y = (-2).dp),
                    color = colorResource(id = R.color.body_text_1),
                    style = TextHeadline3
                )
            }

            // Fixed 16dp gap between the level column and the multiplier and progress column.
            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) lets this column take all row width left after the level column and the
            // spacer.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Formats the multiplier string with 1.0 when `level` is null.
                val multiplier = LocalContext.current.getString(
                    R.string.text_multiply,
                    level?.getLevelMultiplier() ?: 1.0
                )
                // Centered within the column so the caption sits above the middle of the progress
                // bar.
                Text(
                    text = multiplier,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.body_text_1),
                    textAlign = TextAlign.Center,
                    style = TextCaption1
                )

                // The 4dp top padding is applied after the 14dp height, so the bar and its overlay
                // share roughly 10dp of drawing height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(14.dp)
                        .padding(top = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // percentage towards the next level, as a 0..1 fraction
                    val x =
                        Level.getProgressForNexLevel(PrefsUtils.getIntPref("pref_user_exp")) / 100f
                    // Example: if getProgressForNexLevel returns 40, strength is 0.4. The bar
                    // receives color resource ids rather than resolved colors, with tr_bg_9 as the
                    // track.
                    ProgressBarGradientView(
                        modifier = Modifier.fillMaxSize(),
                        strength = x,
                        colors = R.color.progress_bar_blue_start,
                        color = R.color.progress_bar_blue_end,
                        backgroundColor = R.color.tr_bg_9
                    )
                    // Box stacks its children, so this row is drawn on top of the bar and centered
                    // over it.
                    Row(
                        modifier = Modifier.align(Alignment.Center),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Decorative star. A null contentDescription keeps it out of
                        // accessibility, and Color.Unspecified leaves the drawable's own gold
                        // colors untinted.
                        Icon(painter = painterResource(R.drawable.ic_star_gold),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = Color.Unspecified)
                        // Builds "current/target", where target is the minimum experience for the
                        // stored level plus one. For example, exp 120 at stored level 3 gives
                        // "120/" followed by getMinExpForLevel(4). It ignores the level argument.
                        val userExp = PrefsUtils.getIntPref("pref_user_exp").toString() +
                                "/" +
                                Level.getMinExpForLevel(PrefsUtils.getIntPref("pref_user_level") + 1)
                        // Shifted up 1dp to sit visually centered on the thin bar.
                        Text(
                            text = userExp,
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .offset(y = (-1).dp),
                            color = colorResource(id = R.color.body_text_6),
                            style = TextCaption4
                        )
                    }
                }
            }
        }
    }
}
