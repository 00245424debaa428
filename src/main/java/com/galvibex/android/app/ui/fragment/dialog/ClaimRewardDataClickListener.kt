/*
 * Opens a chest in the reward claim dialog, with the payload type picked by the action code. Code
 * 0 takes a list of virtual tokens and shows the fixed opened-chest image. Any other code takes an
 * asset pack and loads its opened image and opened reward. Both paths hide the first button, hand
 * the rewards to the fragment's claimReward, and set a blend-mode Compose content based on the
 * fragment's premium flag.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.view.View
import com.galvibex.android.app.R
import com.galvibex.android.app.compose.view.common.DrawWithBlendMode
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.ImageUtils

class ClaimRewardDataClickListener(
    val fragment: ClaimRewardDialogFragment,
    private val payload: Any,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // The payload must be an ArrayList of VirtualToken here, and the unchecked cast trusts
            // the caller on its element type.
            0 -> {
                fragment.binding.run {
                    firstButton.visibility = View.GONE
                    // Only this path reveals the third text; the asset-pack path leaves it as it
                    // was.
                    thirdText.visibility = View.VISIBLE
                    assetPackImage.setImageResource(R.drawable.img_opened_chest)
                    fragment.claimReward(payload as ArrayList<VirtualToken>, true)
                    composeView.setContent {
                        DrawWithBlendMode(fragment.premium, true, false, false)
                    }
                    // The composition is disposed in the same click, straight after the content is
                    // set.
                    composeView.disposeComposition()
                }
            }
            else -> {
                // For any code other than 0, the payload must be an AssetPack, or the cast throws.
                val drawAssetPack = payload as AssetPack
                fragment.binding.run {
                    firstButton.visibility = View.GONE
                    ImageUtils.loadImageCenterInside(fragment.context, assetPackImage, drawAssetPack.openedImage)
                    fragment.claimReward(drawAssetPack.openedReward, true)
                    composeView.setContent {
                        DrawWithBlendMode(fragment.premium, true, false, false)
                    }
                    composeView.disposeComposition()
                }
            }
        }
    }
}
