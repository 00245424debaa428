/*
 * A title bar whose text can be set when it is built or later, and whose color is read from a
 * color resource through ContextCompat.
 */
package com.galvibex.android.app.view.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.galvibex.android.app.databinding.ViewTitleBinding

class TitleView : FrameLayout {
    var root: ViewTitleBinding

    /**
     * Delegates to the attribute constructor first, so the binding exists before setTitle uses it.
     */
    constructor(context: Context, titleText: String) : this(context, null) {
        setTitle(titleText)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        root = ViewTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(text: String?) {
        root.title.text = text
    }

    fun setTitleColor(resColor: Int) {
        root.title.setTextColor(ContextCompat.getColor(context, resColor))
    }
}
