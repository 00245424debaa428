/*
 * Shows one avatar picked at random from Utility's default avatar list, once, when the view is
 * built; nothing changes it later.
 */
package com.galvibex.android.app.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvibex.android.app.databinding.ViewAvatarBinding
import com.galvibex.android.app.utility.Utility

class AvatarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        val root = ViewAvatarBinding.inflate(LayoutInflater.from(context), this, true)

        // Kotlin's random() throws NoSuchElementException if that list is empty.
        root.image.setImageResource(
                Utility.getDefaultAvatars().random().imageRes
        )
    }
}
