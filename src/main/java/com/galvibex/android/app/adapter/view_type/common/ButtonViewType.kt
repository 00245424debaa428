/*
 * Describes one button row for a list adapter. bind casts the generic binding to the button-row
 * binding and pushes the text, style, currency and click handler into its button. equals and
 * hashCode compare the four constructor values, so two rows built from equal values count as the
 * same item.
 */
package com.galvibex.android.app.adapter.view_type.common

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutButtonRowBinding
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.view.button.ButtonView

@StabilityInferred(parameters = 0)
class ButtonViewType(
    val type: ButtonView.Type,
    val textRes: Int,
    val currency: VirtualToken,
    val callback: Callback?,
) : ViewType<Boolean> {
    override fun getLayoutId(): Int = R.layout.layout_button_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        // This cast throws ClassCastException if the binding was inflated from another layout, so
        // getLayoutId and this cast must stay in step.
        viewDataBinding as LayoutButtonRowBinding

        viewDataBinding.button.setButtonText(textRes)
        viewDataBinding.button.changeType(type)
        // The icon is cleared with 0 on every bind, because this row holds no icon value of its
        // own.
        viewDataBinding.button.setIcon(0)
        viewDataBinding.button.setCurrency(currency)
        viewDataBinding.button.setOnClickListener {
            // The click passes the context of the row's root view, and with a null callback the
            // click does nothing.
            callback?.onClicked(viewDataBinding.root.context)
        }
    }

    override fun data() = true

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + textRes
        result = 31 * result + 0
        result = 31 * result + currency.hashCode()
        // A null callback hashes to 0 through Kotlin's nullable hashCode, so a row without a
        // callback still gets a stable hash.
        result = 31 * result + callback.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonViewType) return false
        if (type != other.type) return false
        if (textRes != other.textRes) return false
        if (currency != other.currency) return false
        if (callback != other.callback) return false
        return true
    }

    override fun toString(): String {
        return "ButtonViewType(type=$type, textRes=$textRes, iconRes=0, currency=$currency, callback=$callback)"
    }

    interface Callback {
        fun onClicked(context: Context)
    }
}
