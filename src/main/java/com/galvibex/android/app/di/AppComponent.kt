/*
 * Dagger component over AppModule and NetworkModule. Its @Singleton scope ties scoped objects to
 * one component instance. Each inject overload fills the injected fields of the given type, and a
 * caller must run it before using those fields.
 */
package com.galvibex.android.app.di

import com.galvibex.android.app.service.CacheInvalidateIntentService
import com.galvibex.android.app.service.DataVerificationIntentService
import com.galvibex.android.app.service.DownloadGameIntentService
import com.galvibex.android.app.service.NetworkIntentService
import com.galvibex.android.app.ui.activity.base.BaseActivity
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.galvibex.android.app.ui.fragment.base.NetworkFragment
import com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment
import com.galvibex.android.app.utility.game.GameLiveData
import com.galvibex.android.app.viewModel.BaseViewModel
import dagger.Component
import javax.inject.Singleton

/**
 * The app's object graph; each inject fills the @Inject fields of one kind of caller.
 */
@Singleton
@Component(modules = [AppModule::class, NetworkModule::class])
interface AppComponent {
    /**
     * Overloads are chosen by the argument's static type. Calling inject(this) from code typed as
     * BaseActivity therefore fills only the BaseActivity fields, even when the object is a
     * NetworkActivity.
     */
    fun inject(activity: BaseActivity)
    fun inject(activity: NetworkActivity)
    fun inject(service: NetworkIntentService)
    fun inject(service: DataVerificationIntentService)
    fun inject(service: DownloadGameIntentService)
    fun inject(service: CacheInvalidateIntentService)
    fun inject(fragment: NetworkFragment)
    fun inject(fragment: BaseDialogFragment)
    fun inject(viewModel: BaseViewModel)
    fun inject(gameLiveData: GameLiveData)
}
