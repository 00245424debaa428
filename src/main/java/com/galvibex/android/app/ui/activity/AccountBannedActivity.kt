/*
 * Shows the screen for a banned account: an HTML-formatted description with a click listener, plus
 * the logged-in user's nickname and ID when there is one. navigateTo opens it as the root of a
 * fresh task.
 */
package com.galvibex.android.app.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import com.galvibex.android.app.R
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.base.BaseActivity

class AccountBannedActivity : BaseActivity() {

    public override fun getLayoutId(): Int {
        return R.layout.activity_account_banned
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val description = findViewById<TextView>(R.id.description)
        // Html.fromHtml turns the markup in the string resource into styled text before it is
        // displayed.
        description.text = Html.fromHtml(getString(R.string.description_account_banned))
        description.setOnClickListener(BannedDescriptionClickListener(this, 0))

        val loggedInUser = Profile.getLoggedInUser()
        // With no logged-in user, both labels keep whatever text the layout gives them.
        if (loggedInUser != null) {
            findViewById<TextView>(R.id.username).text = "User: @" + loggedInUser.nickName
            findViewById<TextView>(R.id.id).text = "ID: @" + loggedInUser.id
        }
    }

    companion object {

        @JvmStatic
        fun navigateTo(context: Context) {
            val intent = Intent(context, AccountBannedActivity::class.java)
            // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK removes
            // earlier activities so Back cannot return to them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }
}
