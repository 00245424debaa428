/*
 * Describes a title row with a question button that carries no values. Every instance equals every
 * other instance, hashes to 0 and returns null from data. bind sets the title color to 0, then
 * gives the button a solid-button press effect and an empty click handler.
 */
package com.galvibex.android.app.adapter.view_type.common

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutTitleWithQuestionIconRowBinding
import com.galvibex.android.app.view.touch_listener.PressEffectListener

@StabilityInferred(parameters = 0)
class TitleWithQuestionIconViewType: ViewType<Any?> {
    override fun getLayoutId(): Int = R.layout.layout_title_with_question_icon_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        viewDataBinding as LayoutTitleWithQuestionIconRowBinding

        viewDataBinding.titleView.setTitleColor(0)

        // The press effect comes from this touch listener, and the click listener below is
        // registered as a separate step.
        viewDataBinding.questionBtn.setOnTouchListener(
            PressEffectListener(viewDataBinding.questionBtn, PressEffectListener.Type.BUTTON_SOLID)
        )
        viewDataBinding.questionBtn.setOnClickListener {
            // No callback is set for this row, so a click does nothing.
        }
    }

    override fun data() = null

    override fun hashCode(): Int {
        // Folding two zeros with the multiplier 31 leaves 0, so all instances share the hash 0.
        // This matches equals, which accepts any instance of this class.
        var result = 0
        result = 31 * result + 0
        result = 31 * result + 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleWithQuestionIconViewType) return false

        return true
    }

    override fun toString(): String {
        return "TitleWithQuestionIconViewType(text=null, callback=null)"
    }

    interface Callback {
        fun clickedOnQuestionIcon()
    }
}
