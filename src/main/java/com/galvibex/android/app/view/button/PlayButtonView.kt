/*
 * Draws a fixed-height Compose button whose background image and label both come from the Type
 * passed in. It runs the optional click callback through the bounceClick modifier. The outer Box
 * stacks a full-size background layer under a centred, shadowed label. The preview renders the
 * PLAY variant with an empty callback.
 */
package com.galvibex.android.app.view.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.drawBehindDrawable
import com.galvibex.android.app.ui.common.button.bounceClick

@Preview
@Composable
fun PlayButtonPreview() {
    PlayButtonView(Type.PLAY) {}
}

@Composable
fun PlayButtonView(
    state: Type,
    click: (() -> Unit)? = null,
) {
    // Height is fixed at 74dp. Width follows the content's minimum intrinsic width, with 164dp
    // given as the default minimum.
    Box(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .height(74.dp)
            .defaultMinSize(minWidth = 164.dp)
            .bounceClick { click?.invoke() },
        contentAlignment = Alignment.TopStart
    ) {
        // The context is read in composition because drawBehindDrawable takes it together with the
        // drawable resource id.
        val context = LocalContext.current
        // Background image depends on the button state
        Box(
            modifier = Modifier
                .drawBehindDrawable(
                    context,
                    when (state) {
                        // The when has no else branch, so a new Type value will not compile until
                        // it gets a background here and a label below.
                        Type.PLAY -> R.drawable.img_play_button_background
                        Type.CLAIM -> R.drawable.img_claim_button_background
                    }
                )
                .fillMaxSize(),
        )
        // Centre alignment applies to the padded text node, so the 12dp bottom padding lifts the
        // text 6dp above the middle of the box. The shadow is drawn 4px below the glyphs. Turning
        // off font padding keeps the line box at the 32sp line height.
        Text(
            text = stringResource(
                when (state) {
                    Type.PLAY -> R.string.text_play_exclamation_mark
                    Type.CLAIM -> R.string.button_claim
                }
            ),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            color = colorResource(id = R.color.body_text_6),
            style = TextStyle(
                fontSize = 30.sp,
                lineHeight = 32.sp,
                fontFamily = FontFamily(
                    Font(R.font.inter_bold)
                ),
                letterSpacing = (-0.02).em,
                textAlign = TextAlign.Center,
                shadow = Shadow(
                    color = Color.Black,
                    offset = Offset(0f, 4f),
                    blurRadius = 2f,
                ),
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                ),
            ),
        )
    }
}
