package com.galvibex.android.app.ui.bottom_sheet

import android.content.Context
import com.galvibex.android.app.utility.Utility

/** Opens the subscription's legal pages, the same pages as the profile's links; the app category does not change them. */
object RouteUtils {
    fun openEula(context: Context, category: String?) {
        Utility.openCustomTab(context, "https://web.app.example/terms-of-service?plain=true")
    }

    fun openPrivacyPolicy(context: Context, category: String?) {
        Utility.openCustomTab(context, "https://web.app.example/privacy-policy?plain=true")
    }
}
