/*
 * Draws a full-screen Compose overlay for claiming rewards. It layers a tinted, clickable
 * backdrop, a static star image, an animated Lottie layer, the opened asset pack image and a
 * centred row of reward cards. ClaimingView decides which VirtualToken lists reach the row and in
 * what order. ClaimingRewardView draws one card per token, and ClaimingPlusView draws the
 * separator between the two groups. The only state is a visibility flag, set once after the first
 * composition, that starts the entry animation.
 */
package com.galvibex.android.app.view.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.style.TextBody2
import com.galvibex.android.app.compose.style.TextHeadline1
import com.galvibex.android.app.compose.view.roundedBackground
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.VirtualToken

/**
 * Small round plus badge shown between inventory rewards and pack rewards; the caller supplies
 * alignment and padding through modifier, and this adds the 32dp size.
 */
@Composable
fun ClaimingPlusView(modifier: Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_plus),
        contentDescription = "",
        modifier = roundedBackground(
            radius = 16,
            modifier = modifier.size(32.dp),
            color = colorResource(id = R.color.tr_overlay_dark_1)
        ),
        contentScale = ContentScale.Crop,
        colorFilter = ColorFilter.tint(colorResource(id = R.color.tr_bg_3))
    )
}

/**
 * One reward card. An explicit icon overrides the currency icon, and a string resource in textres
 * replaces both the amount and the currency name.
 */
@Composable
fun ClaimingRewardView(reward: VirtualToken, @DrawableRes icon: Int? = null, @StringRes textres: Int? = null) {
    // The outer box is fixed at 143dp tall and at least 80dp wide, so every card in the row lines
    // up at the same height.
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = 80.dp, minHeight = 143.dp)
            .wrapContentWidth()
            .height(143.dp)
    ) {
        // Pushing the card down 24dp while the 48dp icon stays at TopCenter makes the icon overlap
        // the card's top edge by half its height; the column's own 24dp top padding keeps the text
        // clear of it.
        Box(
            Modifier
                .wrapContentWidth()
                .fillMaxHeight()
                .padding(top = 24.dp)
        ) {
            //region Progress 1
            Column(
                modifier = roundedBackground(
                    radius = 16,
                    modifier = Modifier
                        .width(IntrinsicSize.Min)
                        .defaultMinSize(minWidth = 80.dp)
                        .fillMaxHeight(),
                    color = colorResource(id = R.color.tr_overlay_dark_1)
                ).padding(start = 12.dp, end = 12.dp, top = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With a custom label the numeric amount is hidden, so the card shows only the
                // resource text.
                if (textres == null) {
                    // region Text
                    Text(
                        text = reward.getValue(),
                        style = TextHeadline1,
                        color = colorResource(id = R.color.body_text_6),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .wrapContentWidth(),
                    )
                }
                // endregion

                // region Text
                Text(
                    text = if (textres == null) reward.currency.name else stringResource(id = textres),
                    style = TextBody2,
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.body_text_6),
                    minLines = 2,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp)
                        .width(IntrinsicSize.Min)
                )
                // endregion
            }
            //endregion
        }

        //region GIF
        if (icon != null || reward.currency.iconRes != 0) {
            // Chosen when icon is set, or when it is null and the currency has a non-zero drawable
            // id; for example icon = null and iconRes = 0 falls through to the remote image below.
            Image(
                painter = painterResource(id = icon ?: reward.currency.iconRes),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .align(alignment = Alignment.TopCenter),
                contentScale = ContentScale.Crop
            )
        } else {
            // Loads reward.currency.image through Coil when no local drawable is available.
            Image(
                painter = rememberAsyncImagePainter(reward.currency.image),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .align(alignment = Alignment.TopCenter),
                contentScale = ContentScale.Crop
            )
        }
        //endregion
    }
}

/**
 * Whole-screen claim overlay. Tapping anywhere calls onToggledClosed, and when it is null the tap
 * does nothing.
 */
@Composable
fun ClaimingView(assetPack: AssetPack?, inventory: ArrayList<VirtualToken>?, onToggledClosed: (() -> (Unit))? = null) {

    // Starts false so that AnimatedVisibility has a hidden-to-visible change to animate; if it
    // started true, no enter transition would run.
    val visible = remember { mutableStateOf<Boolean>(false) }
    // Keyed on Unit, so this runs once when the view enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) { visible.value = true }

    // The null indication removes the ripple, so the backdrop acts as a silent tap-to-dismiss
    // area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.tr_overlay_dark_1))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onToggledClosed?.invoke() }
            )
    ) {
        //region Particles
        Image(
            painter = painterResource(id = R.drawable.img_stars_claiming),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
        )
        // endregion

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(align = Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
        }

        //region Particles
        AnimatedVisibility(
            visible = visible.value,
            modifier = Modifier
                .size(width = 880.dp, height = 700.dp)
                .align(Alignment.Center),
            enter = scaleIn(
                // Overwrites the default animation with tween
                animationSpec = tween(2000), initialScale = 0f
            )   + fadeIn(
                animationSpec = tween(1000), initialAlpha = 0.01f
            ),
            content = {
                LottieAnimation(
                    modifier = Modifier.fillMaxSize(),
                    lootieRes = R.raw.img_stars_claiming
                )
            }
        )
        // endregion

        //region GIF
        Box(
            modifier = Modifier
                .size(width = 880.dp, 700.dp)
                .align(Alignment.Center)
        ) {
            // A null assetPack passes null to the painter; the 310dp image sits centred in the
            // same 880x700dp area as the animation.
            Image(
                painter = rememberAsyncImagePainter(assetPack?.openedImage),
                contentDescription = "",
                modifier = Modifier
                    .size(310.dp)
                    .align(alignment = Alignment.Center),
                contentScale = ContentScale.Crop
            )
        }
        //endregion

        //region Reward
        Row(modifier = Modifier.wrapContentSize()
            .align(alignment = Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Inventory tokens come first. Null and empty lists are both skipped here, and the
            // null check lets inventory be used without ?. below.
            if (inventory?.isNotEmpty() == true) {
                // Example: two inventory tokens and one opened reward render as card, card, plus,
                // card.
                inventory.forEach { token ->
                    ClaimingRewardView(token)
                }

                // The plus badge appears only when both groups are non-empty, so it never trails
                // or leads the row alone.
                if (assetPack?.openedReward?.isNotEmpty() == true) {
                    ClaimingPlusView(modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .padding(top = 24.dp))
                }
            }

            // Pack rewards are drawn whether or not there is an inventory; with an empty inventory
            // the row holds only these cards.
            if (assetPack?.openedReward?.isNotEmpty() == true) {
                assetPack.openedReward?.forEach { token ->
                    ClaimingRewardView(token)
                }
            }
        }
        // endregion
    }
}

/**
 * Studio preview using the model's test pack.
 */
@Preview
@Composable
fun ClaimingViewPreview() {
    // An empty inventory means the preview shows only the pack's opened rewards, with no plus
    // badge.
    ClaimingView(assetPack = AssetPack.testInstance, inventory = arrayListOf())
}
