/*
 * Shows each LastWithdrawal as a row with a status icon, a title, a description, a dollar amount
 * and a short modified time. Each bind first resets the description. A when over the withdrawal
 * type then picks the icon and texts, and a non-empty note replaces the default canceled text.
 * Some canceled-by-ban descriptions are made clickable through ActionClickListener with action 0
 * or 1. The amount is formatted from cents, and the timestamp is parsed and then formatted again
 * by one SimpleDateFormat.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.model.LastWithdrawal
import com.galvibex.android.app.utility.Utility

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@StabilityInferred(parameters = 0)
// The property's setter gets its own JVM name: RecyclerAdapter.setContext already has that signature.
class LastTransactionsRecyclerAdapter(@set:JvmName("setRowContext") var context: Context) :
    RecyclerAdapter<LastWithdrawal>(context) {
    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = source as BaseViewHolder
        val lastWithdrawal = items[position]
        val view = baseViewHolder.itemView
        (view.findViewById<View>(R.id.description) as TextView).setText(context.getString(R.string.text_canceled_withdraw_by_user_banned_description))
        // Rows are recycled, so the description text and its listener are reset first. Without
        // this, a PENDING row reusing a banned row's view would keep the old clickable
        // description.
        view.findViewById<View>(R.id.description).setOnClickListener(null)
        // Each branch sets the icon and the title. The description is set by each branch too,
        // except that a non-empty note replaces it in the two canceled branches.
        when (lastWithdrawal.type) {
            LastWithdrawal.Type.PENDING -> {
                (view.findViewById<View>(R.id.icon) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_pending_transaction
                    )
                )
                (view.findViewById<View>(R.id.title) as TextView).setText(context.getString(R.string.text_pending))
                (view.findViewById<View>(R.id.description) as TextView).setText(context.getString(R.string.text_pending_withdraw_description))
            }
            LastWithdrawal.Type.CANCELED -> {
                (view.findViewById<View>(R.id.icon) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_canceled_transaction)
                )
                (view.findViewById<View>(R.id.title) as TextView).setText(context.getString(R.string.text_canceled))
                // TextUtils.isEmpty is true for both null and "", so a missing note falls back to
                // the generic canceled description.
                if (TextUtils.isEmpty(lastWithdrawal.getNote())) {
                    (view.findViewById<View>(R.id.description) as TextView).setText(context.getString(R.string.text_canceled_withdraw_description))
                } else {
                    (view.findViewById<View>(R.id.description) as TextView).text =
                        lastWithdrawal.getNote()
                }
            }
            LastWithdrawal.Type.CANCELED_BY_USER_BANNED -> {
                (view.findViewById<View>(R.id.icon) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_canceled_transaction)
                )
                (view.findViewById<View>(R.id.title) as TextView).setText(context.getString(R.string.text_canceled))
                // With no note, the default banned text is clickable and dispatches action 0.
                if (TextUtils.isEmpty(lastWithdrawal.getNote())) {
                    (view.findViewById<View>(R.id.description) as TextView).setText(context.getString(R.string.text_canceled_withdraw_by_user_banned_description))
                    view.findViewById<View>(R.id.description).setOnClickListener(ActionClickListener(this, 0))
                } else {
                    (view.findViewById<View>(R.id.description) as TextView).text =
                        lastWithdrawal.getNote()
                    // With a note, the description becomes clickable (action 1) only when the note
                    // contains this contact string. Any other note stays plain text with no
                    // listener.
                    if (lastWithdrawal.getNote().contains("support@mail.example")) {
                        view.findViewById<View>(R.id.description).setOnClickListener(
                            ActionClickListener(
                                this, 1
                            )
                        )
                    }
                }
            }
            LastWithdrawal.Type.PAID -> {
                (view.findViewById<View>(R.id.icon) as ImageView).setImageDrawable(
                    ContextCompat
                        .getDrawable(context, R.drawable.ic_paid_transaction)
                )
                (view.findViewById<View>(R.id.title) as TextView).setText(context.getString(R.string.text_paid))
                (view.findViewById<View>(R.id.description) as TextView).setText(context.getString(R.string.text_paid_withdraw_description))
            }
            LastWithdrawal.Type.COMPLETE -> {
                (view.findViewById<View>(R.id.icon) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.ic_approved_transaction)
                )
                (view.findViewById<View>(R.id.title) as TextView).setText(context.getString(R.string.text_approved))
                (view.findViewById<View>(R.id.description) as TextView).setText(context.getString(R.string.text_approved_withdraw_description))
            }
        }
        (view.findViewById<View>(R.id.money) as TextView).text =
            Utility.formatDollars(lastWithdrawal.getUsdCents())
        // Starts empty, so the time view is blank whenever parsing fails.
        var parsedDate: String? = ""
        // Cast to SimpleDateFormat so that patterns can be applied. Locale.ENGLISH keeps month
        // names in English whatever the device language is.
        val dateFormat = DateFormat.getDateTimeInstance(
            DateFormat.MEDIUM,
            DateFormat.MEDIUM,
            Locale.ENGLISH
        ) as SimpleDateFormat
        // The same formatter parses with this input pattern and is then switched to the output
        // pattern. The switch must come after parse, or the input would be read with the wrong
        // pattern.
        dateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        try {
            // A null timestamp makes !! throw NullPointerException. The second catch takes it, and
            // the time stays blank.
            val date = dateFormat.parse(lastWithdrawal.getModifiedTimestamp()!!)
            dateFormat.applyPattern("MMM d, HH:mm")
            parsedDate = dateFormat.format(date)
        } catch (e: ParseException) {
            // Failures are only logged, and the rest of the row still binds.
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        (view.findViewById<View>(R.id.time) as TextView).text = parsedDate
    }

    /**
     * Inflates the withdrawal row without attaching it. The RecyclerView adds it to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_row_last_withdrawal, parent, false)
        )
}
