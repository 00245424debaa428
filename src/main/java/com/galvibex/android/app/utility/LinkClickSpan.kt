package com.galvibex.android.app.utility

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent

import com.galvibex.android.app.R

class LinkClickSpan(private val context: Context, private val url: String?) : ClickableSpan() {

    override fun onClick(textView: View) {
        val intentBuilder = CustomTabsIntent.Builder()
        intentBuilder.setToolbarColor(context.resources.getColor(R.color.primary))
        val customTabsIntent = intentBuilder.build()

        // This text is not treated as a link, so clicking it does nothing.
        if (TextUtils.equals(url, "Paint.IO")) return
        if (url!!.startsWith("http://") || url.startsWith("https://")) {
            customTabsIntent.launchUrl(context, Uri.parse(url))
        } else {
            customTabsIntent.launchUrl(context, Uri.parse("http://$url"))
        }
    }
}
