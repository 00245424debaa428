/*
 * Binds one invited-friend row. It loads the user's photo into the avatar with Picasso and shows
 * the name with a shortened last name. It also shows the nickname prefixed with an at sign.
 */
package com.galvibex.android.app.adapter.viewholder

import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.client.rpc.response.GetInvitedUsersRpcResponse
import com.galvibex.android.app.databinding.LayoutFriendRowBinding
import com.galvibex.android.app.utility.ImageUtils

data class FriendViewType(
        val model: GetInvitedUsersRpcResponse.InvitedUser
) : ViewType<Any?> {

    override fun getLayoutId(): Int = R.layout.layout_friend_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        // The cast throws ClassCastException unless the inflated layout matches layout_friend_row
        // from getLayoutId.
        val binding = viewDataBinding as LayoutFriendRowBinding
        ImageUtils.loadImageWithPicasso(binding.root.context, binding.avatar, model.user.photo)
        binding.nameText.text = model.user.firstNameWithLastNameOneChar
        // For example, the nickname sam is shown as @sam.
        binding.nicknameText.text = "@${model.user.nickName}"
    }

    override fun data(): Any? {
        return true
    }
}
