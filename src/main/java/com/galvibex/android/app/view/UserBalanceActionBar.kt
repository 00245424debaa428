package com.galvibex.android.app.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewUserBalanceActionBarBinding

/**
 * Action bar with the user's balances, avatar and back button, shown at the top of screens and
 * sheets.
 */
class UserBalanceActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewUserBalanceActionBarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_user_balance_action_bar, this, true)

    /**
     * Shows or hides the back button; a tap on it goes back in the given activity.
     */
    fun showCrossBtn(show: Boolean, activity: Activity?) {
        binding.backBtnLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.backBtnLayout.setOnClickListener { activity?.onBackPressed() }
    }
}
