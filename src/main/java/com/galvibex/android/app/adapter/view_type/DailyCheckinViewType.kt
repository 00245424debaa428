/*
 * Row type for the daily check-in layout that carries no data: data() always returns null, and
 * bind only casts the binding and sets no views.
 */
package com.galvibex.android.app.adapter.view_type

import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.LayoutDailyCheckinRowBinding

data class DailyCheckinViewType(val dailyCheckinDay: Nothing?): ViewType<Nothing?> {
    override fun getLayoutId(): Int {
        return R.layout.layout_daily_checkin_row
    }

    override fun data(): Nothing? {
        return null
    }

    override fun bind(viewDataBinding: ViewDataBinding) {
        val binding = viewDataBinding as LayoutDailyCheckinRowBinding
    }
}
