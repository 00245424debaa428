package com.galvibex.android.app.view.common

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays the Lottie animation in the raw resource lootieRes once; nothing is drawn until it is
 * parsed.
 */
@Composable
fun LottieAnimation(modifier: Modifier, @RawRes lootieRes: Int) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lootieRes))
    com.airbnb.lottie.compose.LottieAnimation(composition, modifier = modifier)
}
