/*
 * Describes one avatar cell in a list, using an image-pick layout for placeholder avatars and an
 * avatar layout otherwise. bind fills the avatar layout with an image from a URL, a bitmap or a
 * resource, and marks picked photos with a check icon and inset margins. Every click goes to the
 * supplied fragment's avatarSelected. Equality and hash cover both the avatar and the fragment,
 * and data exposes the avatar.
 */
package com.galvibex.android.app.adapter.viewholder.common

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.updateMargins
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutAvatarRowBinding
import com.galvibex.android.app.model.Avatar
import com.galvibex.android.app.ui.fragment.dialog.CreateYourProfileDialogFragment
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

@StabilityInferred(parameters = 0)
class AvatarViewType(
    val avatar: Avatar,
    private val callback: CreateYourProfileDialogFragment?
) : ViewType<Any?> {

    /**
     * Placeholder avatars get the pick-image layout, and this choice must match the cast in bind.
     */
    override fun getLayoutId(): Int =
        if (avatar.isPlaceholder) {
            R.layout.layout_pick_image_row
        } else {
            R.layout.layout_avatar_row
        }

    override fun bind(viewDataBinding: ViewDataBinding) {
        // Only the avatar layout is cast to LayoutAvatarRowBinding; placeholder rows skip straight
        // to the click listener.
        if (!avatar.isPlaceholder) {
            val binding = viewDataBinding as LayoutAvatarRowBinding

            // The image source order is the URL first, then the in-memory bitmap, then the
            // resource id with a placeholder drawable shown while it loads.
            if (avatar.photoUrl != null) {
                ImageUtils.loadImageWithPicasso(
                    binding.root.context,
                    binding.avatarImage,
                    avatar.photoUrl!!
                )
            } else if (avatar.image != null) {
                binding.avatarImage.setImageBitmap(avatar.image)
            } else {
                AppController.getPicasso(binding.root.context)
                    .load(avatar.imageRes)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .into(binding.avatarImage)
            }

            // A picked avatar gets 4 dp on every side. Otherwise the margins are reset to 0,
            // because the row's view may be reused from a picked avatar.
            val margin = if (avatar.photoPicked) {
                binding.checkImage.visibility = View.VISIBLE
                Utility.dpToPxInt(4)
            } else {
                binding.checkImage.visibility = View.GONE
                0
            }

            val params = binding.avatarImage.layoutParams as FrameLayout.LayoutParams
            params.updateMargins(
                top = margin,
                bottom = margin,
                left = margin,
                right = margin
            )
            binding.avatarImage.layoutParams = params

        }
        // The listener is set for placeholder and avatar rows alike; with a null fragment the
        // click does nothing.
        viewDataBinding.root.setOnClickListener { callback?.avatarSelected(avatar) }
    }

    override fun data(): Any? {
        return avatar
    }

    override fun hashCode(): Int {
        var result = avatar.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvatarViewType(avatar=$avatar, callback=$callback)"
    }

    /**
     * Two rows are equal only when both the avatar and the fragment are equal, which matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvatarViewType) return false

        if (avatar != other.avatar) return false
        if (callback != other.callback) return false

        return true
    }

    interface Callback {
        fun avatarSelected(avatar: Avatar)
    }
}
