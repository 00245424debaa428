package com.galvibex.android.app.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.galvibex.android.app.utility.Utility

/**
 * Clicks on a withdrawal cancelled because the user was banned: action 0 opens the support page,
 * any other action writes an e-mail to the support address the row's note names.
 */
class ActionClickListener(
    private val adapter: LastTransactionsRecyclerAdapter,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> Utility.openCustomTab(adapter.context, "https://wiki.example/community/support/")
            else -> {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    adapter.context.startActivity(intent)
                } catch (e: Exception) {
                    // No e-mail app
                    e.printStackTrace()
                }
            }
        }
    }
}
