package com.galvibex.android.app.ui.bottom_sheet

import android.content.Context
import com.galvibex.android.app.utility.Utility

/** Opens the legal pages of the subscription; the app category, when one is chosen, names the page's variant. */
object RouteUtils {
    fun openEula(context: Context, category: String?) {
        Utility.openCustomTab(context, withCategory("https://web.app.example/terms-of-service?plain=true", category))
    }

    fun openPrivacyPolicy(context: Context, category: String?) {
        Utility.openCustomTab(context, withCategory("https://web.app.example/privacy-policy?plain=true", category))
    }

    private fun withCategory(url: String, category: String?) =
        if (category.isNullOrEmpty()) url else "$url&category=$category"
}
