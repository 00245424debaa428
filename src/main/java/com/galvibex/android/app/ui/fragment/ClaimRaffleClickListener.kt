/*
 * Handles taps on the raffle claim screen, and the branch fixed at construction chooses the
 * action. Branch 0 builds an email send intent for the logged-in winner and opens a chooser for
 * it. The intent carries a subject, a recipient, and a body with the nickname, the app name, and
 * the device maker and model. Any other branch plays the reward box cash animation, disables the
 * claim button, and posts a FragmentDismissRunnable with branch 1 three seconds later.
 */
package com.galvibex.android.app.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.galvibex.android.app.R
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.Utility

class ClaimRaffleClickListener(private val fragment: ClaimRaffleFragment, private val branch: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (branch) {
            0 -> {
                val requireContext = this.fragment.requireContext()
                var settingsEmailRecipient: String? = null
                // Each getLoggedInUser()!! throws if no user is logged in, so this branch needs a
                // signed-in profile.
                val string = Utility.getString(R.string.text_raffle_winner) + " " + Profile.getLoggedInUser()!!.nickName
                var settingsEmailSubject: String? = string
                var settingsEmailBody: String? = null
                if (TextUtils.isEmpty(null)) {
                    settingsEmailRecipient = "raffle@support.example"
                }
                if (TextUtils.isEmpty(settingsEmailSubject)) {
                    settingsEmailSubject = Utility.getString(R.string.text_email_subject, requireContext.getString(R.string.app_name), Profile.getLoggedInUser()!!.nickName)
                }
                if (TextUtils.isEmpty(null)) {
                    settingsEmailBody = Utility.getString(R.string.text_gamee_email_body_new, Profile.getLoggedInUser()!!.nickName, requireContext.getString(R.string.app_name) + " 1.15.0.0", Build.MANUFACTURER + ":" + Build.MODEL)
                }
                val intent = Intent("android.intent.action.SEND")
                intent.setType("plain/text")
                intent.putExtra("android.intent.extra.SUBJECT", settingsEmailSubject)
                intent.putExtra("android.intent.extra.EMAIL", arrayOf(settingsEmailRecipient))
                intent.putExtra("android.intent.extra.TEXT", settingsEmailBody)
                requireContext.startActivity(Intent.createChooser(intent, Utility.getString(R.string.text_select)))
            }
            else -> {
                this.fragment.binding.rewardBox.startCashAnimation()
                // The button is disabled before the delay so that a second tap during the three
                // seconds cannot restart the animation or post another dismiss runnable.
                this.fragment.binding.claimCashBtn.setEnabled(false)
                Handler().postDelayed(FragmentDismissRunnable(this.fragment, 1), 3000)
            }
        }
    }
}
