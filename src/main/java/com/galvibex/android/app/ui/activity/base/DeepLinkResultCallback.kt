/*
 * A single shared callback for the app invite invitation lookup that only logs whether the
 * result's status reports success; nothing else is read from the result.
 */
package com.galvibex.android.app.ui.activity.base

import com.google.android.gms.appinvite.AppInviteInvitationResult
import com.google.android.gms.common.api.ResultCallback
import timber.log.Timber

object DeepLinkResultCallback : ResultCallback<AppInviteInvitationResult> {
    override fun onResult(result: AppInviteInvitationResult) {
        if (result.status.isSuccess) {
            Timber.d("Activity received deep link")
        } else {
            Timber.e("getInvitation: no deep link found")
        }
    }
}
