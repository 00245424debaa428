/*
 * Draws the app's raised call-to-action button in Compose. Button gives an outer clickable,
 * shadowed and clipped box a size from ButtonView.Size, puts ButtonBackground behind it, and
 * places a centered row of optional icons, an uppercase label and a token amount on top.
 * ButtonBackground stacks three clipped color layers to form a darker bottom edge, a thin band and
 * a vertical gradient face, and adds a 20% black overlay while a press is held. The get*ColorRes
 * functions map each ButtonView.Type to color resource ids; all but getTextColorRes throw
 * NotImplementedError for STREAK, and ButtonBackground calls two of them during composition, so a
 * STREAK button fails as soon as it is drawn.
 */
package com.galvibex.android.app.compose.view.common

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextButton1
import com.galvibex.android.app.compose.style.TextButton2
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.view.button.ButtonView
import java.util.Locale

/**
 * textColor, when given, is a color resource id; it replaces the type's default color for the
 * label, the token text and the tint of both resource icons.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    type: ButtonView.Type,
    size: ButtonView.Size = ButtonView.Size.DEFAULT,
    state: ButtonView.State? = ButtonView.State.DEFAULT,
    startValue: Int? = null,
    endValue: Int? = null,
    onClick: () -> Unit,
    textColor: Int? = null,
    token: VirtualToken? = null
) {
    // The row's bottom padding (offset) comes out of this height, so a DEFAULT button centers its
    // content in the top 52dp of its 56dp.
    val height = when (size) {
        ButtonView.Size.DEFAULT -> 56.dp
        ButtonView.Size.MEDIUM -> 40.dp
        ButtonView.Size.SMALL -> 32.dp
    }
    // These radii match ButtonBackground's fallback table, so the outer shadow and clip line up
    // with the inner layers, which get no cornerRadius from here.
    val cornerRadius = when (size) {
        ButtonView.Size.DEFAULT -> 16.dp
        ButtonView.Size.MEDIUM -> 12.dp
        ButtonView.Size.SMALL -> 8.dp
    }
    // Bottom padding for the content row, so the label sits on the face above the darker edge. It
    // is less than that edge, for example 4dp against the 6dp of edge and band on a DEFAULT
    // button.
    val offset = when (size) {
        ButtonView.Size.DEFAULT -> 4.dp
        ButtonView.Size.MEDIUM -> 2.dp
        ButtonView.Size.SMALL -> 2.dp
    }

    // Shadow and clip use the same rounded shape, so the shadow follows the corners and the clip
    // bounds the background layers and press overlay. TRANSPARENT buttons get no elevation.
    Box(
        modifier = modifier
            .height(height)
            .clickable { onClick() }
            .shadow(
                elevation = if (type == ButtonView.Type.TRANSPARENT) 0.dp else 3.dp,
                shape = RoundedCornerShape(cornerRadius),
                ambientColor = Color.Black,
                spotColor = Color.Black
            )
            .clip(RoundedCornerShape(cornerRadius))
    ) {
        // It fills the box behind the row and uses its own size table for corners. It also
        // receives onClick, so taps that reach it are handled by its own gesture detector.
        ButtonBackground(
            type = type,
            size = size,
            state = state,
            onClick = onClick
        )

        // Children are centered as a group with 8dp gaps, in this order: endValue icon, label,
        // startValue icon, token icon, token text. Any null or empty item is skipped and takes no
        // gap.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = offset),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // endValue is a drawable resource id drawn before the label and tinted with the text
            // color.
            endValue?.let {
                Image(
                    painter = painterResource(endValue),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(colorResource(textColor ?: getTextColorRes(type))),
                )
            }

            // An empty label draws nothing, so the button can show only icons or only a token.
            if (!TextUtils.isEmpty(text)) {
                val textValue = text.uppercase(Locale.ROOT)
                // Only DEFAULT uses the larger TextButton1 style; MEDIUM and SMALL share
                // TextButton2.
                val textStyle = if (size == ButtonView.Size.DEFAULT) TextButton1 else TextButton2

                Text(
                    text = textValue,
                    color = colorResource(textColor ?: getTextColorRes(type)),
                    style = textStyle,
                )
            }

            // startValue is drawn after the label, on its trailing side, with the same tint.
            startValue?.let {
                Image(
                    painter = painterResource(startValue),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(colorResource(textColor ?: getTextColorRes(type))),
                )
            }

            // A token adds its currency icon and the text from getValue() after all other content.
            token?.let {
                val textValue = it.getValue()
                val textStyle = if (size == ButtonView.Size.DEFAULT) TextButton1 else TextButton2

                // A resource id of 0 means there is no bundled icon, so Coil loads the currency's
                // image instead. Neither branch tints the image.
                if (it.currency.iconRes != 0) {
                    Image(
                        painter = painterResource(it.currency.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                } else {
                    Image(
                        painter = rememberAsyncImagePainter(it.currency.image),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
                }

                Text(
                    text = textValue,
                    color = colorResource(textColor ?: getTextColorRes(type)),
                    style = textStyle,
                )
            }
        }
    }
}

/**
 * A cornerRadius of 0dp or less falls back to the same size table Button uses; a positive value
 * replaces it.
 */
@Composable
@JvmName("ButtonBackground")
fun ButtonBackground(
    type: ButtonView.Type,
    size: ButtonView.Size,
    state: ButtonView.State?,
    cornerRadius: Dp = 0.dp,
    applyValueAnimator: Boolean = true,
    onClick: () -> Unit
) {
    val cornerRadius = if (cornerRadius > 0.dp) {
        cornerRadius
    } else {
        when (size) {
            ButtonView.Size.DEFAULT -> 16.dp
            ButtonView.Size.MEDIUM -> 12.dp
            ButtonView.Size.SMALL -> 8.dp
        }
    }
    // Multiplier for the bottom bands: 2 gives a 4dp dark edge and a 2dp band for DEFAULT and
    // MEDIUM, and 1 gives 2dp and 1dp for SMALL.
    val offset = if (size != ButtonView.Size.SMALL) 2 else 1
    // The face gradient runs from top to bottom. For WHITE both ends resolve to cta_white, so the
    // face is flat.
    val gradient = Brush.verticalGradient(
        colors = listOf(
            colorResource(getGradientStartColorRes(type)),
            colorResource(getGradientEndColorRes(type))
        ),
    )
    // Remembered across recompositions, so the overlay stays while the finger is down.
    var isPressed by remember { mutableStateOf(false) }

    var modifier: Modifier = Modifier.fillMaxSize()

    // With applyValueAnimator false no detector is installed, so this layer neither darkens on
    // press nor calls onClick.
    if (applyValueAnimator) {
        // Keyed on onClick, so the detector restarts with a new lambda when the caller passes one.
        // onPress sets the flag, tryAwaitRelease suspends until the pointer is released or the
        // gesture is cancelled, and then the flag is cleared. onTap fires only for a completed
        // tap.
        modifier = modifier.pointerInput(onClick) {
            detectTapGestures(
                onPress = {
                    isPressed = true
                    tryAwaitRelease()
                    isPressed = false
                },
                onTap = {
                    onClick()
                }
            )
        }
    }

    // Each clip, background and padding step paints a full rounded shape and then shrinks the area
    // for the next layer from the bottom, so earlier colors show only as bands along the bottom
    // edge. For DEFAULT that is 4dp of the 20_black color, 2dp of the 10_white color, and the
    // gradient over the rest.
    Box(modifier = modifier) {
        // Background
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .background(colorResource(getBackgroundColorRes(type)))
                .padding(bottom = 2.dp * offset)
                // Border
                .clip(RoundedCornerShape(cornerRadius))
                .background(colorResource(getBorderColorRes(type)))
                .padding(bottom = 1.dp * offset)
                // Background gradient
                .clip(RoundedCornerShape(cornerRadius))
                .background(brush = gradient)
                .fillMaxSize()
        )
        // Highlight
        Box(
            modifier = if (isPressed && type != ButtonView.Type.TRANSPARENT) {
                // The overlay is drawn last so it darkens all three layers; TRANSPARENT buttons
                // never get it.
                Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.2f))
            } else {
                Modifier.fillMaxSize()
            }
        )
    }
}

/**
 * Color of the bottom edge. GOLD and BUY_FOR_ADS_AND_TICKETS share the same palette here and in
 * every other mapping.
 */
fun getBackgroundColorRes(type: ButtonView.Type): Int {
    return when (type) {
        ButtonView.Type.GOLD -> R.color.cta_yellow_20_black
        ButtonView.Type.WHITE -> R.color.cta_white_20_black
        ButtonView.Type.GREEN -> R.color.cta_green_20_black
        ButtonView.Type.RED -> R.color.cta_red_20_black
        ButtonView.Type.TRANSPARENT -> R.color.transparent
        ButtonView.Type.BLUE -> R.color.cta_blue_20_black
        ButtonView.Type.BUY_FOR_ADS_AND_TICKETS -> R.color.cta_yellow_20_black
        ButtonView.Type.PURPLE -> R.color.cta_purple_20_black
        ButtonView.Type.BLACK -> R.color.cta_black_20_black
        ButtonView.Type.PAYPAL -> R.color.cta_paypal_20_black
        ButtonView.Type.STREAK -> throw NotImplementedError()
    }
}

/**
 * Color of the thin band between the bottom edge and the gradient face.
 */
fun getBorderColorRes(type: ButtonView.Type): Int {
    return when (type) {
        ButtonView.Type.GOLD -> R.color.cta_yellow_10_white
        ButtonView.Type.WHITE -> R.color.cta_white
        ButtonView.Type.GREEN -> R.color.cta_green_10_white
        ButtonView.Type.RED -> R.color.cta_red_10_white
        ButtonView.Type.TRANSPARENT -> R.color.transparent
        ButtonView.Type.BLUE -> R.color.cta_blue_10_white
        ButtonView.Type.BUY_FOR_ADS_AND_TICKETS -> R.color.cta_yellow_10_white
        ButtonView.Type.PURPLE -> R.color.cta_purple_10_white
        ButtonView.Type.BLACK -> R.color.cta_black_10_white
        ButtonView.Type.PAYPAL -> R.color.cta_paypal_10_white
        ButtonView.Type.STREAK -> throw NotImplementedError()
    }
}

/**
 * Bottom color of the face gradient, used as the second color in ButtonBackground's list.
 */
fun getGradientEndColorRes(type: ButtonView.Type): Int {
    return when (type) {
        ButtonView.Type.GOLD -> R.color.cta_yellow_n_end
        ButtonView.Type.WHITE -> R.color.cta_white
        ButtonView.Type.GREEN -> R.color.cta_green_n_end
        ButtonView.Type.RED -> R.color.cta_red_n_end
        ButtonView.Type.TRANSPARENT -> R.color.transparent
        ButtonView.Type.BLUE -> R.color.cta_blue_n_end
        ButtonView.Type.BUY_FOR_ADS_AND_TICKETS -> R.color.cta_yellow_n_end
        ButtonView.Type.PURPLE -> R.color.cta_purple_n_end
        ButtonView.Type.BLACK -> R.color.cta_black_n_end
        ButtonView.Type.PAYPAL -> R.color.cta_paypal_n_end
        ButtonView.Type.STREAK -> throw NotImplementedError()
    }
}

/**
 * Top color of the face gradient, used as the first color in ButtonBackground's list.
 */
fun getGradientStartColorRes(type: ButtonView.Type): Int {
    return when (type) {
        ButtonView.Type.GOLD -> R.color.cta_yellow_n_start
        ButtonView.Type.WHITE -> R.color.cta_white
        ButtonView.Type.GREEN -> R.color.cta_green_n_start
        ButtonView.Type.RED -> R.color.cta_red_n_start
        ButtonView.Type.TRANSPARENT -> R.color.transparent
        ButtonView.Type.BLUE -> R.color.cta_blue_n_start
        ButtonView.Type.BUY_FOR_ADS_AND_TICKETS -> R.color.cta_yellow_n_start
        ButtonView.Type.PURPLE -> R.color.cta_purple_n_start
        ButtonView.Type.BLACK -> R.color.cta_black_n_start
        ButtonView.Type.PAYPAL -> R.color.cta_paypal_n_start
        ButtonView.Type.STREAK -> throw NotImplementedError()
    }
}

/**
 * Default color for the label, icon tint and token text when Button gets no textColor. Unlike the
 * layer mappings it covers STREAK. GOLD, TRANSPARENT and BUY_FOR_ADS_AND_TICKETS use cta_text_2,
 * WHITE uses cta_text_1, and all the rest use cta_text_5.
 */
fun getTextColorRes(type: ButtonView.Type): Int {
    return when (type) {
        ButtonView.Type.GOLD -> R.color.cta_text_2
        ButtonView.Type.WHITE -> R.color.cta_text_1
        ButtonView.Type.GREEN -> R.color.cta_text_5
        ButtonView.Type.RED -> R.color.cta_text_5
        ButtonView.Type.TRANSPARENT -> R.color.cta_text_2
        ButtonView.Type.BLUE -> R.color.cta_text_5
        ButtonView.Type.BUY_FOR_ADS_AND_TICKETS -> R.color.cta_text_2
        ButtonView.Type.PURPLE -> R.color.cta_text_5
        ButtonView.Type.BLACK -> R.color.cta_text_5
        ButtonView.Type.PAYPAL -> R.color.cta_text_5
        ButtonView.Type.STREAK -> R.color.cta_text_5
    }
}
