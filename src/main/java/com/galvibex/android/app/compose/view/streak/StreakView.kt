/*
 * Centres a number over a flame image in one Box; the text is drawn last, so it sits on top.
 * paddingStart widens the text's box on its start side, so 8 dp moves the digits 4 dp off centre
 * toward the end side.
 */
package com.galvibex.android.app.compose.view.streak

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.galvibex.android.app.R

/**
 * The streak flame with the number of won games in a row on it.
 */
@Composable
@JvmName("StreakView")
fun StreakView(modifier: Modifier, textStyle: TextStyle, textColor: Color, streakNumber: Int, paddingStart: Dp) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Image(painter = painterResource(id = R.drawable.img_streak_flame), contentDescription = null)
        // Plain toString with no grouping or cap, so 1234 shows as 1234.
        Text(text = streakNumber.toString(), style = textStyle, color = textColor, modifier = Modifier.padding(start = paddingStart))
    }
}
