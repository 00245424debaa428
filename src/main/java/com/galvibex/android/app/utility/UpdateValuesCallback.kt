/*
 * Handles the result of the device registration call that Utility.startTaskThread sends: success
 * marks the push token as uploaded in the unchanging prefs, and failure clears the cached token.
 */
package com.galvibex.android.app.utility

import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse

import timber.log.Timber

class UpdateValuesCallback : ApiManager.SimpleCallback<BaseJsonRpcResponse>() {
    override fun onError(t: Throwable) {
        UnchangingPrefsUtils.getPrefs().edit().putString("key_push_token", null).apply()
        Timber.e("Unable to send install UUID on server")
    }

    override fun onNext(response: BaseJsonRpcResponse) {
        UnchangingPrefsUtils.getPrefs().edit().putBoolean("key_push_token_uploaded", true).apply()
        Timber.d("Install UUID sent on server successfully")
    }
}
