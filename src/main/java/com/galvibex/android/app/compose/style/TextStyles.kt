/*
 * Defines the app's Compose typography as top-level read-only properties, each with a @Composable
 * getter that builds a fresh TextStyle on every read, so callers can only use them inside
 * composition. Most styles pair a bundled Inter font weight with a size, line height and letter
 * spacing. Their color is Color.Unspecified, so the color comes from the caller or the surrounding
 * content color. Each style that sets platformStyle turns off font padding, so line height alone
 * sets vertical spacing. The button styles and the gold display style also read color resources,
 * which is one reason the getters must run in composition.
 */
package com.galvibex.android.app.compose.style

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.galvibex.android.app.R

/**
 * Shares font, size and spacing with TextFootnote1; the only difference is the 14sp line height
 * against 12sp there.
 */
val TextCaption4: TextStyle
    @Composable
    get() {
        // Letter spacing in em scales with font size: 0.02em at 10sp gives 0.2sp of extra space
        // per character.
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 10.sp,
            lineHeight = 14.sp,
            letterSpacing = 0.02.em
        )
    }

val TextFootnote1: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 10.sp,
            lineHeight = 12.sp,
            letterSpacing = 0.02.em
        )
    }

/**
 * Smaller twin of TextButton1: 12sp on 17sp lines with 0.08em tracking, about 0.96sp.
 */
val TextButton2: TextStyle
    @Composable
    get() {
        // The shadow color is resolved with colorResource, so it follows the current resources at
        // read time. It is drawn 3px below the glyphs with a 1px blur and no horizontal shift.
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_extra_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 12.sp,
            lineHeight = 17.sp,
            letterSpacing = 0.08.em,
            shadow = Shadow(
                color = colorResource(R.color.black_35_percent),
                offset = Offset(0f, 3f),
                blurRadius = 1.0f
            )
        )
    }

/**
 * Semi-bold with slight negative tracking: -0.02em at 12sp tightens each character by 0.24sp.
 */
val TextCaption2: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_semi_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = (-0.02).em
        )
    }

val TextHeadline4: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 16.sp,
            lineHeight = 22.sp,
            letterSpacing = (-0.02).em
        )
    }

/**
 * Regular-weight body text, tracked tighter than the captions: -0.04em at 12sp is -0.48sp.
 */
val TextBody4: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 12.sp,
            lineHeight = 18.sp,
            letterSpacing = (-0.04).em
        )
    }

/**
 * The widest tracking of all the styles: 0.12em at 14sp adds about 1.68sp per character, on a 24sp
 * line.
 */
val TextButton1: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_extra_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 14.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.12.em,
            shadow = Shadow(
                color = colorResource(R.color.black_35_percent),
                offset = Offset(0f, 3f),
                blurRadius = 1.0f
            )
        )
    }

/**
 * Same font and tracking as TextCaption2, sized up to 14sp on 18sp lines.
 */
val TextCaption1: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_semi_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 14.sp,
            lineHeight = 18.sp,
            letterSpacing = (-0.02).em
        )
    }

/**
 * Line height is only 2sp above the 30sp font size, so wrapped lines sit close together. Center
 * alignment takes effect only when the text box is wider than the text.
 */
val TextHeadline1: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 30.sp,
            lineHeight = 32.sp,
            textAlign = TextAlign.Center,
            letterSpacing = (-0.02).em
        )
    }

/**
 * Omits color and platformStyle, so font padding stays at the library default. The glyphs are
 * filled by a gradient between two resource colors instead of a solid color.
 */
val TextDisplay2Gold: TextStyle
    @Composable
    get() {
        // Brush.linearGradient with no start or end offsets runs diagonally across the whole
        // drawing area, from top-left to bottom-right.
        return TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            fontSize = 36.sp,
            lineHeight = 42.sp,
            textAlign = TextAlign.Center,
            brush = Brush.linearGradient(
                listOf(
                    colorResource(R.color.gamee_gold),
                    colorResource(R.color.system_orange)
                )
            )
        )
    }

/**
 * Larger version of TextBody4: -0.04em at 16sp tightens each character by 0.64sp.
 */
val TextBody2: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_regular)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = (-0.04).em
        )
    }

/**
 * Centered like TextHeadline1, but 24sp on 30sp lines.
 */
val TextHeadline2: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 24.sp,
            lineHeight = 30.sp,
            textAlign = TextAlign.Center,
            letterSpacing = (-0.02).em
        )
    }

/**
 * Unlike headlines 1 and 2, this sets no alignment, so the text keeps the caller's or the default
 * alignment.
 */
val TextHeadline3: TextStyle
    @Composable
    get() {
        return TextStyle(
            color = Color.Unspecified,
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            platformStyle = PlatformTextStyle(false),
            fontSize = 20.sp,
            lineHeight = 26.sp,
            letterSpacing = (-0.02).em
        )
    }

/**
 * Same font, size, line height and centering as TextDisplay2Gold, without the gradient brush.
 */
val TextDisplay2: TextStyle
    @Composable
    get() {
        return TextStyle(
            fontFamily = FontFamily(Font(R.font.inter_bold)),
            fontSize = 36.sp,
            lineHeight = 42.sp,
            textAlign = TextAlign.Center
        )
    }
