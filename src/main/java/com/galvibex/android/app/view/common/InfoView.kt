/*
 * Info card that inflates its layout once; each setData call overwrites the image, title and
 * description together, and the view keeps no state besides the binding.
 */
package com.galvibex.android.app.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvibex.android.app.databinding.ViewInfoBinding

class InfoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var root: ViewInfoBinding

    init {
        root = ViewInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(titleText: String, descriptionText: String, imageRes: Int) {
        root.image.setImageResource(imageRes)
        root.title.text = titleText
        root.description.text = descriptionText
    }
}
