package com.drabenex.caldedex.core.api

import android.app.Activity
import android.content.Context
import com.drabenex.caldedex.core.api.entities.ConsentInformation
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.api.entities.MediationResult
import com.drabenex.caldedex.core.api.entities.UserProperties
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.domain.mediation.MediationAdapterConfiguration
import com.drabenex.caldedex.core.domain.mediation.MediationAdapterProperty
import com.weldedor.android.caldedex.core.debuggingsuite.main.view.DebuggingSuiteActivity

/**
 * Entry point of the SDK core: initialisation and the user's properties and consent.
 */
object CaldeDexSdk {

    @JvmStatic
    @JvmOverloads
    fun initialize(
        activity: Activity,
        appKey: String,
        initSettings: InitSettings,
        initCallback: (InitResult) -> Unit,
        mediationCallback: (MediationResult) -> Unit = {},
    ) {
        DiContainer.initializer.initialize(activity, appKey, initSettings, initCallback, mediationCallback)
    }

    /**
     * Opens the debugging suite's menu.
     */
    @JvmStatic
    fun openDebuggingSuite(context: Context) {
        DebuggingSuiteActivity.launch(context)
    }

    /**
     * The user id reaches the networks that take it and the next requests.
     */
    @JvmStatic
    fun setUserProperties(userProperties: UserProperties) {
        val previous = DiContainer.userProperties.userProperties
        DiContainer.userProperties.userProperties = userProperties
        if (previous.userId != userProperties.userId && DiContainer.isInitialized) {
            DiContainer.networks.update(MediationAdapterConfiguration(MediationAdapterProperty.Updated(userProperties.userId)))
        }
    }

    @JvmStatic
    fun getUserProperties(): UserProperties = DiContainer.userProperties.userProperties

    /**
     * Passed to the networks with every ad request from now on.
     */
    @JvmStatic
    fun setConsentInformation(consentInformation: ConsentInformation) {
        DiContainer.cmpEnrichedConsentRepository.userConsent = consentInformation
    }

    @JvmStatic
    fun getConsentInformation(): ConsentInformation = DiContainer.cmpEnrichedConsentRepository.userConsent
}
