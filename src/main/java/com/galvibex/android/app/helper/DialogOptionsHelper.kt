/*
 * Builds three kinds of AlertDialog: a list of options, each drawn in its own color, that reports
 * the tapped index; a message with one button; and a titled message with a cancel and a confirm
 * button. The two text dialogs cannot be dismissed by back press or outside touch, so a button
 * must close them.
 */
package com.galvibex.android.app.helper

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.galvibex.android.app.R

class DialogOptionsHelper {

    companion object {
        /**
         * colors holds color resource ids, one for each entry in strings at the same index; a
         * shorter array throws when that row is drawn.
         */
        fun showDialog(context: Context, strings: Array<String>, colors: Array<Int>, callback: OptionsCallback) {
            val arrayAdapter: ListAdapter?
            arrayAdapter = object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, strings) { // each item gets its own text color
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    return (super.getView(position, convertView, parent) as TextView).apply {
                        setTextColor(ContextCompat.getColor(context, colors[position]))
                    }
                }
            }

            // -1 leaves no item checked; the callback gets the tapped index before the dialog
            // closes.
            AlertDialog.Builder(context, R.style.AlertDialogRedItem).setSingleChoiceItems(arrayAdapter, -1) { di, i ->
                callback.selected(i)
                di.dismiss()
            }.setCancelable(true).show()
        }

        fun showTextDialog(context: Context, text: String, btnText: String, callback: DialogInterface.OnClickListener) {
            AlertDialog.Builder(context, R.style.FullHeightDialog).setMessage(text).setCancelable(false).setPositiveButton(btnText, callback).show()
        }

        fun showTextDialog(
                context: Context, title: String, text: String, negativeBtnText: String, positiveBtnText: String,
                callback: DialogInterface.OnClickListener
        ) {
            // The negative button only closes the dialog; callback runs for the positive button
            // alone.
            AlertDialog.Builder(context, R.style.FullHeightDialog).setTitle(title).setMessage(text).setCancelable(false)
                    .setNegativeButton(negativeBtnText) { di, i -> di?.dismiss() }.setPositiveButton(positiveBtnText, callback).show()
        }

        interface OptionsCallback {
            fun selected(position: Int)
        }

        interface ReportCallback {
            fun report(type: String, reportReason: String)
        }
    }
}
