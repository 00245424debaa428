/*
 * Centres a dialog title and paints its background by type: construction starts with TYPE_NORMAL,
 * and changeType repaints the ribbon whenever the dialog's type is known.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R

/**
 * The title ribbon at the top of a dialog; its colour follows the dialog's type.
 */
class DialogTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        changeType(TYPE_NORMAL)
    }

    var title: String?
        get() = text?.toString()
        set(value) {
            text = value
        }

    fun changeType(type: Int) {
        // Any value other than TYPE_BLUE, TYPE_PURPLE or TYPE_GREEN, TYPE_NORMAL included, falls
        // back to the gold colour; for example, changeType(7) paints gold.
        setBackgroundColor(ContextCompat.getColor(context, when (type) {
            TYPE_BLUE -> R.color.cta_blue_n_start
            TYPE_PURPLE -> R.color.cta_purple_n_start
            TYPE_GREEN -> R.color.cta_green_n_start
            else -> R.color.gamee_gold
        }))
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_BLUE = 1
        const val TYPE_PURPLE = 2
        const val TYPE_GREEN = 3
    }
}
