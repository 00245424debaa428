/*
 * Shows one mining friend row. bind loads the user's photo, writes the shortened full name and an
 * @-prefixed nickname, and tints a status icon by whether the friend is active. Equality, hash and
 * data all come from the wrapped model alone.
 */
package com.galvibex.android.app.adapter.viewholder.mining

import android.graphics.PorterDuff
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutMiningFriendRowBinding
import com.galvibex.android.app.model.mining.MiningFriend
import com.galvibex.android.app.utility.ImageUtils

/**
 * View type showing a mining friend row
 */

@StabilityInferred(parameters = 0)
class MiningFriendViewType(private val model: MiningFriend) : ViewType<Any?> {
    override fun getLayoutId(): Int = R.layout.layout_mining_friend_row

    override fun bind(viewDataBinding: ViewDataBinding) {

        val binding = viewDataBinding as LayoutMiningFriendRowBinding

        binding.root.context.let {

            val user = model.user

            ImageUtils.loadImageWithPicasso(
                it,
                binding.avatar,
                user.photo
            )

            binding.nameText.text = user.firstNameWithLastNameOneChar
            // The nickname is shown with a leading @, so a nickname of abc becomes @abc.
            binding.handleText.text = "@${user.nickName}"

            // Active friends get system_green and others get system_red; SRC_IN replaces the
            // icon's colors with that tint while keeping its shape.
            val color = ContextCompat.getColor(
                binding.root.context,
                if (model.active) {
                    R.color.system_green
                } else {
                    R.color.system_red
                }
            )
            binding.statusIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

    }

    override fun data(): Any? {
        return model
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "MiningFriendViewType(model=$model)"
    }

    /**
     * Rows compare equal whenever their models are equal, which matches hashCode delegating to the
     * model.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is MiningFriendViewType)
            return false
        if (model != other.model)
            return false
        return true
    }
}
