package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galvibex.android.app.R
import com.galvibex.android.app.model.Profile

/**
 * A line of profile facts under the header: the user's level.
 */
class ProfileInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setData(profile: Profile) {
        text = context.getString(R.string.text_level, profile.level.toString())
    }
}
