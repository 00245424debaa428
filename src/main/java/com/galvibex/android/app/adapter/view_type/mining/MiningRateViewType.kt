/*
 * Shows a mining rate row: the rate, scaled down by one million and printed with two decimals,
 * next to the mining currency's icon.
 */
package com.galvibex.android.app.adapter.view_type.mining

import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutMiningRateRowBinding
import com.galvibex.android.app.model.mining.Mining
import com.galvibex.android.app.utility.ImageUtils

data class MiningRateViewType(val mining: Mining) : ViewType<Any> {
    override fun getLayoutId(): Int {
        return R.layout.layout_mining_rate_row
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutMiningRateRowBinding
        // String.format follows the default locale, so 2500000 prints as "2.50" or "2,50"
        // depending on that locale.
        binding.miningRateText.setText(String.format("%.2f", mining.miningRate / 1000000f))
        ImageUtils.loadImageFromAny(binding.root.context, binding.miningRateIcon, mining.currency.icon)
    }

    override fun data(): Any {
        return mining
    }
}
