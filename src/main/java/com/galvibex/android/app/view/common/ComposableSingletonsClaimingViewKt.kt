package com.galvibex.android.app.view.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.galvibex.android.app.R

// Full-size sun beams image shown inside the claiming view's animated visibility block.
internal val sunBeamsBackground: @Composable AnimatedVisibilityScope.() -> Unit = {
  Image(painterResource(R.drawable.img_sun_beams_yellow), "", Modifier.fillMaxSize().alpha(1.0f), contentScale = ContentScale.Crop)
}
