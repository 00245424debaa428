/*
 * Describes a headline row keyed by its text, with equality, hash and data all taken from that one
 * string. bind does no more than confirm, through the cast, that the binding belongs to this row's
 * layout.
 */
package com.galvibex.android.app.adapter.view_type.common

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutTitleMiddleHeadline2RowBinding

@StabilityInferred(parameters = 0)
class TitleMiddleHeadline2ViewType(val text: String) : ViewType<String> {
    override fun getLayoutId(): Int = R.layout.layout_title_middle_headline2_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        // A binding from another layout fails here with ClassCastException, and no view is changed
        // in bind.
        viewDataBinding as LayoutTitleMiddleHeadline2RowBinding
    }

    override fun data() = text

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleMiddleHeadline2ViewType) return false

        if (text != other.text) return false

        return true
    }

    override fun toString(): String {
        return "TitleMiddleHeadline2ViewType(text=$text)"
    }
}
