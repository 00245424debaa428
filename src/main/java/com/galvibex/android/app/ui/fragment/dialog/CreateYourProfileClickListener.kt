/*
 * Handles the create-profile dialog's buttons by kind: 0 submits the profile and any other value
 * closes the dialog. Submitting reads the nickname field and the selected avatar from the
 * fragment. It then either saves at once or first asks the server whether the nickname is free,
 * and CheckNicknameCallback carries the flow on from there.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.text.TextUtils
import android.view.View
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.CheckNicknameAvailabilityRpcRequest
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility

class CreateYourProfileClickListener(
    private val fragment: CreateYourProfileDialogFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?): Unit = with(fragment) {
        when (kind) {
            0 -> {
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_please_wait))
                val nickname = binding.nickname.text.toString()
                // The avatar is captured here, so the save uses the choice made at click time even
                // if selectedAvatar is reassigned while the check is running.
                val avatarPicked = selectedAvatar
                // An unchanged nickname needs no availability check
                if (TextUtils.equals(nickname, loggedInUser?.nickName)) {
                    saveProfile(nickname, avatarPicked)
                } else {
                    val request = CheckNicknameAvailabilityRpcRequest(nickname)
                    // The cast needs the host activity to be a NetworkActivity, or it throws
                    // ClassCastException.
                    ApiManager.makeApiCall(
                        (activity as NetworkActivity).apiService.checkNicknameAvailability(request),
                        CheckNicknameCallback(this, nickname, avatarPicked),
                    )
                }
            }
            else -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
