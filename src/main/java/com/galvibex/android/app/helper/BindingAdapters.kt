/*
 * Sets an app bar's height to the status bar height plus 66 dp.
 */
package com.galvibex.android.app.helper

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import androidx.databinding.BindingAdapter

import com.galvibex.android.app.utility.Utility

@BindingAdapter("app_bar_height_new")
fun setAppBarHeight(context: Context, view: View) {
    // The cast throws unless the view's layout params are LinearLayout params.
    val layoutParams = view.layoutParams as LinearLayout.LayoutParams
    layoutParams.height = Utility.statusBarHeight(context.resources) + Utility.dpToPxInt(66)
    view.layoutParams = layoutParams
}
