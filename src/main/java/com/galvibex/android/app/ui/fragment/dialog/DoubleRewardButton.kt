package com.galvibex.android.app.ui.fragment.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextHeadline1
import com.galvibex.android.app.compose.view.common.DrawWithBlendMode

/**
 * Behind the double prompt of the claim dialog: the spinning glow with a "×2" badge in its middle.
 */
@Composable
fun DoubleRewardButton() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        DrawWithBlendMode(false, false, true, true)
        DoubleBadge(96)
    }
}

/**
 * Over a mission's rewards: a small "×2" badge at the top, telling that the rewards can be doubled.
 */
@Composable
fun DoubleRewardPopupBadge() {
    Box(modifier = Modifier.fillMaxSize().padding(top = 24.dp), contentAlignment = Alignment.TopCenter) {
        DoubleBadge(56)
    }
}

@Composable
private fun DoubleBadge(sizeDp: Int) {
    Box(
        modifier = Modifier
            .size(sizeDp.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.gamee_gold)),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "×2", style = TextHeadline1, color = colorResource(R.color.white))
    }
}
