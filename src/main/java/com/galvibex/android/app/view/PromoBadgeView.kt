/*
 * Custom frame layout that inflates a data-bound badge layout into itself and lets callers set the
 * badge text.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewPromoBadgeBinding

class PromoBadgeView : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The inflated layout is attached to this view, and setData needs binding to be assigned
        // here first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_promo_badge, this, true)
    }

    private lateinit var binding: ViewPromoBadgeBinding

    fun setData(promoMessage: String) {
        binding.promoBadge.text = promoMessage
    }
}
