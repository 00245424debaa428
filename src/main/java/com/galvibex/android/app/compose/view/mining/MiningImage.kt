/*
 * Shows the looping machine animation from a raw Lottie resource inside a full-width box 295dp
 * tall. Playback runs forever while visible is true and pauses when it is false, and the loaded
 * composition is remembered across recompositions.
 */
package com.galvibex.android.app.compose.view.mining

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galvibex.android.app.R

@Composable
fun MiningImage(visible: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(295.dp)
    ) {
        // The composition loads asynchronously, so nothing is drawn until it is ready.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.machine))
        // Crop scaling fills the full width even if the animation overflows the 295dp height.
        LottieAnimation(
            composition,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            isPlaying = visible,
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.Crop
        )
    }
}
