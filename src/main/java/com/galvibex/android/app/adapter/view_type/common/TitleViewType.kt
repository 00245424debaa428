/*
 * Describes a title row keyed by its text, where bind sets the title view's color from a fixed
 * color resource. Equality and hash use only the text, so two rows with the same text are always
 * equal.
 */
package com.galvibex.android.app.adapter.view_type.common

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutTitleRowBinding

@StabilityInferred(parameters = 0)
class TitleViewType(val text: String) : ViewType<String> {
    /**
     * Every instance holds the same resource, and it is left out of equals and hashCode.
     */
    val colorRes: Int = R.color.dark_gunmetal

    override fun getLayoutId(): Int = R.layout.layout_title_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        viewDataBinding as LayoutTitleRowBinding
        // Only the color is applied to the view in bind, and the text is not set here.
        viewDataBinding.titleView.setTitleColor(colorRes)
    }

    override fun data() = text

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleViewType) return false

        if (text != other.text) return false

        return true
    }

    override fun toString(): String {
        return "TitleViewType(text=$text)"
    }
}
