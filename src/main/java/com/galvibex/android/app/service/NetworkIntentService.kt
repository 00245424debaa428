/*
 * Base for IntentService workers that use the network. It holds the API client and preferences
 * helper, which the application's component injects during onCreate, so subclasses can use both
 * from onHandleIntent.
 */
package com.galvibex.android.app.service

import android.app.IntentService
import com.galvibex.android.app.AppController
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.common.SharedPrefsHelper
import timber.log.Timber
import javax.inject.Inject

abstract class NetworkIntentService(name: String) : IntentService(name) {

    @Inject
    lateinit var mPrefsHelper: SharedPrefsHelper

    @Inject
    lateinit var mNewApiService: ApiNewService

    override fun onCreate() {
        Timber.d("onCreate")
        super.onCreate()
        (getApplication() as AppController)
            .appComponent
            .inject(this)
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        super.onDestroy()
    }
}
