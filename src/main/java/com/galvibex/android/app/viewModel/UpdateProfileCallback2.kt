/*
 * Forwards a batch reply to EditProfileViewModel.processUpdateProfileResponses for the given view
 * model. All handling happens there.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.client.ApiManager

class UpdateProfileCallback2(private val viewModel: EditProfileViewModel) : ApiManager.SimpleCallback<java.util.ArrayList<Any>>() {
    override fun onNext(response: java.util.ArrayList<Any>) {
        EditProfileViewModel.processUpdateProfileResponses(viewModel, response)
    }

    override fun onError(t: Throwable) {

    }

}
