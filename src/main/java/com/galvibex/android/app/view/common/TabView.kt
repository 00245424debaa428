/*
 * A single tab view that inflates its own layout and shows the literal tab string, or the text of
 * the string resource when that string is null.
 */
package com.galvibex.android.app.view.common

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvibex.android.app.databinding.ViewTabBinding

class TabView : FrameLayout {
    private lateinit var binding: ViewTabBinding

    constructor(context: Context, tabData: TabData) : super(context, null) {
        binding = ViewTabBinding.inflate(LayoutInflater.from(context), this, true)
        val textString = tabData.textString ?: context.getString(tabData.textRes)
        binding.text.text = textString
    }

    class TabData(val textString: String?, val textRes: Int)
}
