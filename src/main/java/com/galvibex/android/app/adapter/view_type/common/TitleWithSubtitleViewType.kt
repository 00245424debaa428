/*
 * Describes a row with a title and a subtitle, where bind writes the title text into the title
 * view and data returns the title alone. equals and hashCode take both strings, so two rows with
 * the same title and different subtitles are different items.
 */
package com.galvibex.android.app.adapter.view_type.common

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutTitleWithSubtitleRowBinding

@StabilityInferred(parameters = 0)
class TitleWithSubtitleViewType(val text: String, val subtitle: String) : ViewType<String> {
    override fun getLayoutId(): Int = R.layout.layout_title_with_subtitle_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        viewDataBinding as LayoutTitleWithSubtitleRowBinding
        viewDataBinding.title.text = text
    }

    override fun data() = text

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Uses the usual multiplier fold, the text hash times 31 plus the subtitle hash, which
        // wraps on Int overflow.
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleWithSubtitleViewType) return false
        if (text != other.text) return false
        if (subtitle != other.subtitle) return false
        return true
    }

    override fun toString(): String {
        return "TitleWithSubtitleViewType(text=$text, subtitle=$subtitle)"
    }
}
