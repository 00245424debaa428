/*
 * This is the contract each ad network adapter implements: initialise the network SDK, say whether
 * it is initialised, and build one adapter per ad format from the instance's parameters as served.
 * Every call suspends and returns Either, so a failure comes back as an AdapterLoadError value.
 * MediationNetworks calls initialize with the parameters already merged with the consent keys of
 * withConsent. Banner and app-open creation default to InvalidConfiguration, so only networks
 * serving those formats override them.
 */
package com.drabenex.caldedex.core.domain.mediation

import android.app.Activity
import android.app.Application
import android.content.Context
import com.drabenex.caldedex.core.domain.appopen.AppOpenAdapter
import com.drabenex.caldedex.core.domain.banner.BannerAdapter
import com.drabenex.caldedex.core.domain.banner.BannerSize
import com.drabenex.caldedex.core.domain.core.Either
import com.drabenex.caldedex.core.domain.core.error
import com.drabenex.caldedex.core.domain.mediation.adapters.InterstitialAdapter
import com.drabenex.caldedex.core.domain.mediation.errors.AdapterLoadError
import com.drabenex.caldedex.core.domain.rewarded.RewardedAdapter
import java.lang.ref.WeakReference

/**
 * An ad network the waterfall can use. params are the instance's parameters as served with the
 * waterfall.
 */
interface MediationNetwork {

    /**
     * A Success here is what admits the network into MediationNetworks under its waterfall name;
     * any other result keeps it out and logs it as failed.
     */
    suspend fun initialize(
        params: Map<String, Any?>,
        context: Context,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, Unit>

    /**
     * The Boolean comes inside Either, so an error while checking stays distinct from a plain
     * false.
     */
    suspend fun isInitialized(params: Map<String, Any?>, context: Context): Either<AdapterLoadError, Boolean>

    /** Not every network serves banners (Ogury's adapter has none). */
    suspend fun createBannerAdapter(
        bannerSize: BannerSize,
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, BannerAdapter> = AdapterLoadError.InvalidConfiguration.error()

    /**
     * Every network must provide this, unlike banners and app-open. A RewardedAdapter is also an
     * InterstitialAdapter, so one full-screen adapter can be returned here and by
     * createRewardedAdapter.
     */
    suspend fun createInterstitialAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, InterstitialAdapter>

    suspend fun createRewardedAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, RewardedAdapter>

    /** Only some networks serve app-open ads. */
    suspend fun createAppOpenAdapter(
        params: Map<String, Any?>,
        applicationContext: Application,
        activity: WeakReference<Activity>
    ): Either<AdapterLoadError, AppOpenAdapter> = AdapterLoadError.InvalidConfiguration.error()
}
