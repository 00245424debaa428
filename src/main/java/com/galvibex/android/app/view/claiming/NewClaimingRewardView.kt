/*
 * Shows a claimed reward token through a data-binding layout and can play a pulse that reveals a
 * doubled amount. setData binds the token, loads its icon and restyles the card for the money
 * type. double reads whatever token is currently bound, so setData, or an earlier double, must
 * have bound one first. The doubled copy reaches the binding only when the growing half of the
 * pulse ends, so the new number appears at the peak of the scale.
 */
package com.galvibex.android.app.view.claiming

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewClaimingRewardNewBinding
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.ImageUtils

class NewClaimingRewardView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * Generated binding for the inflated layout; it also holds the bound token that double reads
     * back.
     */
    var root: ViewClaimingRewardNewBinding

    init {
        root = ViewClaimingRewardNewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Shows the bound token's amount doubled and pulses the amount text 1x to 1.5x and back, 200 ms
     * each way, 400 ms in total.
     */
    fun double() {
        val view = root.amount
        // When no token is bound this is null: nothing is doubled and the pulse still plays.
        val virtualToken = root.virtualToken?.clone()
        if (virtualToken != null) {
            // A copy is doubled, so the given token keeps its amount; repeated calls still compound
            // on the shown copy: 500 gives 1000, then 2000.
            virtualToken.amountMicroToken = virtualToken.amountMicroToken * 2
        }

        val scaleDown1 = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.5f)
        val scaleDown2 = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.5f)
        val scaleUp1 = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1f)
        val scaleUp2 = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1f)

        scaleDown1.duration = 200
        scaleDown2.duration = 200
        scaleUp1.duration = 200
        scaleUp2.duration = 200

        val scaleInterpolator = AccelerateDecelerateInterpolator()
        scaleDown1.interpolator = scaleInterpolator
        scaleDown2.interpolator = scaleInterpolator
        scaleUp1.interpolator = scaleInterpolator
        scaleUp2.interpolator = scaleInterpolator

        val scaleDown = AnimatorSet()
        scaleDown.playTogether(scaleDown1, scaleDown2)

        scaleDown.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Runs when the growing half ends, before the shrinking half starts; when no token
                // was bound, null is passed to the binding.
                root.setVirtualToken(virtualToken)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })

        val scaleUp = AnimatorSet()
        scaleUp.playTogether(scaleUp1, scaleUp2)

        val liftAnim = AnimatorSet()
        // The second set starts only after the first finishes, which returns the text from 1.5x
        // back to 1x.
        liftAnim.playSequentially(scaleDown, scaleUp)
        liftAnim.start()
    }

    fun setData(virtualToken: VirtualToken) {
        root.setVirtualToken(virtualToken)

        ImageUtils.loadImageFromAny(context, root.image, virtualToken.icon)

        // Only the money type changes styling, and nothing resets it, so a reused view that once
        // showed money keeps the green card and text colors for later tokens.
        if (virtualToken.type == Token.Type.MONEY) {
            root.container.setBackgroundResource(R.drawable.shape_green_16dp)
            root.amount.setTextColor(ContextCompat.getColor(context, R.color.body_text_1))
            root.label.setTextColor(ContextCompat.getColor(context, R.color.body_text_1))
        }
    }
}
