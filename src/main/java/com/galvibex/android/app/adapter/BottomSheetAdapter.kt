/*
 * Supplies a list adapter that shows each string of a fixed title array as one row of the
 * platform's simple one-line item layout. The row text is tinted with the app's dark grey color.
 */
package com.galvibex.android.app.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvibex.android.app.R

class BottomSheetAdapter(@JvmField val activity: Activity, @JvmField val titles: Array<String>) :
    ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = activity.layoutInflater
        // Each call inflates a new row with no parent rather than reusing convertView, so every
        // row gets the tint and title set below.
        val view = inflater.inflate(android.R.layout.simple_list_item_1, null, true)
        val txtTitle = view.findViewById<TextView>(android.R.id.text1)
        txtTitle.setTextColor(ContextCompat.getColor(activity, R.color.grey_dark))
        txtTitle.text = titles[position]
        return view
    }
}
