/*
 * Draws a pill-shaped progress bar whose number counts up toward a target while a green fill grows
 * in proportion to that count over a total. One composable keeps two pieces of state, a float
 * counter and a flag that keeps a coroutine effect stepping it. Each step recomposes the bar, and
 * composition itself clears the flag once the counter reaches the target. The counter sets the
 * weights of the filled and empty parts of the row and the number shown in the fill, while the
 * total is drawn as fixed gradient text at the right edge.
 */
@file:JvmName("SignpostDialogKt")
@file:JvmMultifileClass

package com.galvibex.android.app.compose.view.signpost

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextHeadline2
import com.galvibex.android.app.compose.view.roundedBackground
import kotlinx.coroutines.delay

// Progress bar that animates its counter up to [target] and shows it against [total].
@Composable
fun CustomProgressBar(modifier: Modifier, target: Int, total: Int, hasStarted: Boolean = true) {
    // Keeps the counting loop below running; composition sets it to false once the counter reaches
    // the target, and that also re-keys the effect.
    var enabled by remember { mutableStateOf(true)
    }

    // With hasStarted the count starts one unit below target and climbs to it, so target 5 starts
    // at 4.0; without it, it starts at target, and the first composition stops the animation at
    // once.
    var missionProgress by remember { mutableFloatStateOf(target - (if(hasStarted) 1f else 0f))
    }

    // Steps the counter by 0.03 every 10 ms, so going from 4.0 to 5 takes about 34 steps, roughly
    // a third of a second plus frame time.
    LaunchedEffect(enabled) {
        while (enabled) {
            missionProgress = missionProgress + 0.03f
            delay(10)
        }
    }

    // The stop check runs in composition, so the counter may pass the target slightly before the
    // loop sees the flag change.
    if (missionProgress >= target)
        enabled = false

    // Percentage of the total, for example 5 of 10 gives 50; the weights below divide it by 100
    // again.
    val progressTarget = missionProgress/  total * 100

    Box(modifier
        .width(271.dp)
        .height(48.dp)
        .border(
            4
                .dp,
            Brush.linearGradient(
                listOf(
                    colorResource(R.color.gamee_gold),
                    colorResource(R.color.system_orange)
                ),
                Offset(0f, 0f),
                Offset(0f, 48f)
            ),
            RoundedCornerShape(100
                .dp)
        ),
    ) {
        // Inset dark track that sits behind the fill and the empty space.
        Box(
            roundedBackground(
                100,
                Modifier
                    .fillMaxSize()
                    .padding(4.dp),
                colorResource(R.color.tr_bg_8)
            )
        )

        //Inner border, offset from the top
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = 4.dp)
                .border(2.dp,
                    colorResource(R.color.tr_bg_8),  RoundedCornerShape(100.dp)
                ))

        //Main container
        Row(Modifier) {
            // Fill weight never goes below 0.2, so a small count still shows a readable pill: 1 of
            // 10 gives 0.2 and 5 of 10 gives 0.5.
            Box(
                roundedBackground(100, Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
                    .weight(
                        maxOf(
                            0.2f,
                            (progressTarget / 100),
                        )
                    ), Color(0xFF276B18)) //progress background
            ) {
                //Green filler
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = 3.dp)
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    colorResource(R.color.cta_green_n_start),
                                    colorResource(R.color.cta_green_n_end)
                                ),
                                Offset(0f, 0f),
                                Offset(0f, 40f)
                            ),
                            RoundedCornerShape(100.dp),
                        ))

                // Shows the whole-number part of the animated counter, right-aligned inside the
                // fill so it moves with the fill's edge.
                Text(missionProgress.toInt().toString(), Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 12.dp, bottom = 3.dp)
                    .wrapContentSize(), style = TextHeadline2, color = colorResource(
                    id = R.color.body_text_6
                )
                )
            }

            // Empty remainder weighted to 1 minus the fraction, clamped to 0.01..0.8, so the two
            // weights add to 1 between 20% and 99% (5 of 10 gives 0.5 and 0.5) and the spacer
            // never fully disappears.
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(minOf(0.8f, maxOf(0.01f, 1f - progressTarget / 100)))
                    .height(16.dp), )
        }
        // Total drawn over the whole bar at its right edge, outside the weighted row, so it does
        // not move as the fill grows.
        Text(total.toString(), Modifier
            .align(Alignment.CenterEnd)
            .padding(bottom = 0.dp, end = 20.dp)
            .wrapContentSize(),
            style = TextStyle(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.gamee_gold),
                        colorResource(R.color.system_orange)
                    )
                ),
                fontFamily = FontFamily(Font(resId = R.font.inter_bold)),
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp,
                letterSpacing = (-0.02).em,
            ))
    }
}
