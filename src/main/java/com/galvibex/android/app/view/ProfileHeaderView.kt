package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewProfileHeaderBinding
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.ImageUtils

/**
 * The header of a profile screen.
 */
class ProfileHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewProfileHeaderBinding = ViewProfileHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Shows the profile's avatar, name and nickname; the edit button shows only when editable,
     * and taps on it go to editListener.
     */
    fun setData(profile: Profile, editable: Boolean, editListener: View.OnClickListener?) {
        ImageUtils.loadImageWithPlaceholder(context, binding.avatar, profile.photo, R.drawable.ic_avatar_placeholder)
        binding.name.text = profile.fullName
        binding.nickname.text = profile.nickName ?: ""
        binding.editBtn.visibility = if (editable) View.VISIBLE else View.GONE
        binding.editBtn.setOnClickListener(editListener)
    }
}
