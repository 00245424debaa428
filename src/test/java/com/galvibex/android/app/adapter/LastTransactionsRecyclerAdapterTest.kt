/*
 * Binds two withdrawals parsed from JSON through LastTransactionsRecyclerAdapter and reads each
 * row's views. The paid row checks its title, the dollar amount formed from cents and the local
 * date, and that its description takes no click. The row cancelled for a banned user checks the
 * Canceled title, its note as the description and a click listener on that description.
 */
package com.galvibex.android.app.adapter

import android.widget.FrameLayout
import android.widget.TextView
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.R
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.model.LastWithdrawal
import com.google.gson.Gson
import java.time.Instant
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LastTransactionsRecyclerAdapterTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    // Job 87: each last withdrawal shows its state, amount and time; a banned user's cancelled one
    // whose note names the support address can be clicked
    @Test
    fun rowsShowStateAmountAndSupportLink() {
        val activity = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get()
        // The second row has no modifiedTimestamp, so only its title and note are asserted.
        val rows = Gson().fromJson(
            """[{"status":"paid","usdCents":1250,"modifiedTimestamp":"2026-03-05T10:20:00+0000"},
                {"status":"canceled_by_user_banned","usdCents":500,"note":"Write to support@mail.example"}]""",
            Array<LastWithdrawal>::class.java)
        val adapter = LastTransactionsRecyclerAdapter(activity)
        adapter.items = arrayListOf(*rows)
        val parent = FrameLayout(activity)

        // Each row gets its own holder from the same parent and view type 0, bound to its position
        // in items.
        val paid = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }.itemView
        assertEquals("Paid", paid.findViewById<TextView>(R.id.title).text.toString())
        // 1250 cents shows as $12.50: dollars with two decimals.
        assertEquals("$12.50", paid.findViewById<TextView>(R.id.money).text.toString())
        // The time shows in the device's zone
        val day = Instant.parse("2026-03-05T10:20:00Z").atZone(ZoneId.systemDefault()).dayOfMonth
        // Only the month and day prefix is compared, with the day worked out in the same zone, so
        // the test holds where the local date differs.
        assertTrue(paid.findViewById<TextView>(R.id.time).text.startsWith("Mar $day,"))
        assertFalse(paid.findViewById<TextView>(R.id.description).hasOnClickListeners())

        val banned = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }.itemView
        assertEquals("Canceled", banned.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Write to support@mail.example", banned.findViewById<TextView>(R.id.description).text.toString())
        assertTrue(banned.findViewById<TextView>(R.id.description).hasOnClickListeners())
    }
}
