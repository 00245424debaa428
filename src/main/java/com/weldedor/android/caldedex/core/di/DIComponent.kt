/*
 * Builds the SDK's ad facades and supporting services on demand, returning a new object graph on
 * each call. For interstitial, app-open and rewarded ads, one fresh event notifier is shared by
 * the wrapper factory that emits events and the returned facade that exposes listeners. The
 * factory is then wrapped in an AutoLoadingAdFactory and FullscreenAds. All three fullscreen types
 * receive the single NotifiedEcpmService held here, so eCPM subscriptions share one map. Banner
 * ads share a notifier without the auto-loading layer. The CMP service reuses one lazily created
 * DispatcherProvider, while each event tracker gets its own coroutine scope.
 */
package com.weldedor.android.caldedex.core.di

import android.app.Application

import com.drabenex.caldedex.core.api.EventTracker
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.cmp.CMPProviderService
import com.drabenex.caldedex.core.domain.cmp.CMPProviders
import com.drabenex.caldedex.core.utils.DispatcherProvider
import com.weldedor.android.caldedex.core.api.AppOpenAds
import com.weldedor.android.caldedex.core.api.BannerAds
import com.weldedor.android.caldedex.core.api.InterstitialAds
import com.weldedor.android.caldedex.core.api.RewardedAds
import com.weldedor.android.caldedex.core.banner.BannerEventNotifier
import com.weldedor.android.caldedex.core.banner.BannerWrapperFactory
import com.weldedor.android.caldedex.core.domain.context.NotifiedEcpmService
import com.weldedor.android.caldedex.core.fullscreen.AppOpenFullscreenWrapperFactory
import com.weldedor.android.caldedex.core.fullscreen.AutoLoadingAdFactory
import com.weldedor.android.caldedex.core.fullscreen.FullscreenAds
import com.weldedor.android.caldedex.core.fullscreen.FullscreenEventNotifier
import com.weldedor.android.caldedex.core.fullscreen.InterstitialFullscreenWrapperFactory
import com.weldedor.android.caldedex.core.fullscreen.RewardedFullscreenWrapperFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

public object DIComponent {

    /**
     * Both flags stay false until startWith assigns them; later calls simply overwrite the
     * previous values.
     */
    internal var test: Boolean = false
    internal var verbose: Boolean = false
    /**
     * Created once with the object and passed to every AutoLoadingAdFactory built below, so a
     * placement subscription applies across ad types.
     */
    internal val notifiedEcpmService: NotifiedEcpmService = NotifiedEcpmService()

    public fun startWith(test: Boolean, verbose: Boolean) {
        this.test = test
        this.verbose = verbose
    }

    public fun provideInterstitialAds(): InterstitialAds {
        // The same instance goes to the wrapper factory and the facade; separate instances would
        // leave facade listeners without the events the wrappers emit.
        val eventNotifier = FullscreenEventNotifier<InterstitialAds.Listener>()
        val fullscreenAds = FullscreenAds(
            AutoLoadingAdFactory(
                InterstitialFullscreenWrapperFactory(eventNotifier),
                notifiedEcpmService,
            )
        )

        return InterstitialAds(
            eventNotifier = eventNotifier,
            interstitialAds = fullscreenAds,
        )
    }

    public fun provideAppOpenAds(): AppOpenAds {
        val eventNotifier = FullscreenEventNotifier<AppOpenAds.Listener>()
        val fullscreenAds = FullscreenAds(
            AutoLoadingAdFactory(
                AppOpenFullscreenWrapperFactory(eventNotifier),
                notifiedEcpmService,
            )
        )

        return AppOpenAds(
            eventNotifier = eventNotifier,
            appOpenAds = fullscreenAds,
        )
    }

    public fun provideBannerAds(): BannerAds {
        val eventNotifier = BannerEventNotifier()
        return BannerAds(
            eventNotifier = eventNotifier,
            bannerWrapperFactory = BannerWrapperFactory(eventNotifier),
        )
    }

    public fun provideRewardedAds(): RewardedAds {
        val eventNotifier = FullscreenEventNotifier<RewardedAds.Listener>()
        val fullscreenAds = FullscreenAds(
            AutoLoadingAdFactory(
                RewardedFullscreenWrapperFactory(eventNotifier),
                notifiedEcpmService,
            )
        )

        return RewardedAds(
            eventNotifier = eventNotifier,
            rewardedAds = fullscreenAds,
        )
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to
     * provideCMPProviderService still create only one DispatcherProvider.
     */
    private val cmpConfigLazy = lazy(::createConfig)

    private fun createConfig(): DispatcherProvider {
        return DispatcherProvider()
    }

    public fun provideCMPProviderService(): CMPProviderService {
        return CMPProviderService(
            cmpProviders = CMPProviders.providers,
            dispatcherProvider = cmpConfigLazy.value
        )
    }

    public fun provideEventTracker(): EventTracker {
        val context: Application = DiContainer.application
        // SupervisorJob keeps a failing child coroutine from cancelling its siblings in this
        // scope; the dispatcher comes from a new DispatcherProvider, not the lazy one above.
        val coroutineScope = CoroutineScope(SupervisorJob() + DispatcherProvider().ioDispatcher.value)
        val filter = DiContainer.filter
        return EventTracker(coroutineScope, filter)
    }
}
