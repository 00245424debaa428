/*
 * Builds a full-screen developer settings overlay that an Activity gets through showIn: a toolbar
 * above a scrolling list of tappable two-line items grouped under bold titles. The init block runs
 * the setup steps in a fixed order, so the toolbar is added before the scroll view and sits above
 * it. Each item gets a title, a description computed once when the screen is built, and a click
 * handler that forwards to a companion function. Those functions call DeveloperSettingsHelper,
 * CaldeDexAds, the Xifa tracker from DiContainer, or reflection. The back arrow detaches the
 * screen, and the country dialog writes its result through DeveloperSettingsHelper.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.debug

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.logging.Category
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar

import kotlinx.coroutines.runBlocking

/**
 * The constructor requires isLoomit, so there is no plain (Context, AttributeSet) form for XML
 * inflation; the screen is only built in code, as showIn does.
 */
@SuppressLint("ViewConstructor")
internal class DeveloperSettingsScreen @JvmOverloads constructor(
    activity: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    isLoomit: Boolean,
) : LinearLayout(activity, attrs, defStyleAttr, defStyleRes) {

    /**
     * The vertical LinearLayout stacks children in the order they are added, so setupToolbar must
     * run before setupScrollView to keep the toolbar at the top.
     */
    init {
        this.setupScreenView(this.context)
        this.setupToolbar(this.context, isLoomit)
        this.setupScrollView(activity)
    }

    private fun setupScreenView(context: Context) {
        this.orientation = VERTICAL
        // Being clickable makes the overlay consume taps that land on empty areas, so they do not
        // reach the activity content underneath.
        this.isClickable = true
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.com_weldedor_color_background))
    }

    private fun setupScrollView(activity: Activity) {
        val scrollView = ScrollView(this.context)
        this.orientation = VERTICAL
        // The toolbar was already added, so this MATCH_PARENT scroll view fills the remaining
        // height below it.
        this.addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val scrollViewLinearLayout = LinearLayout(this.context)
        scrollViewLinearLayout.orientation = VERTICAL

        addTitle(scrollViewLinearLayout, "Network's SDK Tools")
        addItem(scrollViewLinearLayout, "Open Google's AdInspector", "Launches Google's AdInspector") { openGoogleAdInspectorClicked(this) }
        addItem(scrollViewLinearLayout, "Open Max's Mediation Debugger", "Launches Mediation Debugger") { openMaxMediationDebuggerClicked(this) }
        addItem(scrollViewLinearLayout, "Open Max's Creative Debugger", "Launches Creative Debugger") { openCreativeDebuggerClicked(this) }
        addItem(scrollViewLinearLayout, "Open LevelPlay's Test Suite", "Launches Levelplay's Integration Test Suite") { openLevelPlayTestSuiteClicked(this) }
        addItem(scrollViewLinearLayout, "Open Velvato Test suite", "Launches Test suite") { openVelvatoTestSuiteClicked(activity) }
        addItem(scrollViewLinearLayout, "Open Yandex Debug Panel", "Launches Debug Panel") { openYandexDebugPanelClicked(activity) }

        addTitle(scrollViewLinearLayout, "X3M Tools")
        // When no app id is found, getGoogleAppId returns null and toString() turns it into the
        // literal text "null" shown as the description.
        addItem(scrollViewLinearLayout, "Google App Id", getGoogleAppId(this.context).toString()) { copyGoogleAppId(this) }
        addItem(scrollViewLinearLayout, "Dump JNI", "Logs the content of the JNI table to the console") { dumpJniTablesClicked(this) }
        // The description reads customCountryCode only while the screen is built; a value set
        // through the dialog appears the next time the screen is opened.
        addItem(
            scrollViewLinearLayout,
            "Set fake country code",
            if (DeveloperSettingsHelper.customCountryCode == null) "Not set" else "Current fake country code (${DeveloperSettingsHelper.customCountryCode})"
        ) { showFakeCountryDialogClicked(this) }

        addTitle(scrollViewLinearLayout, "X3M Simplified API")
        addItem(scrollViewLinearLayout, "Is ready any Interstitial?", "Calls CaldeDexAds.Interstitial.isReady() SDK API") { interstitialReadyClicked(this) }
        addItem(scrollViewLinearLayout, "Show any Interstitial", "Calls CaldeDexAds.Interstitial.show() SDK API") { showInterstitialClicked(activity) }
        addItem(scrollViewLinearLayout, "Is ready any Rewarded?", "Calls CaldeDexAds.Rewarded.isReady() SDK API") { rewardedReadyClicked(this) }
        addItem(scrollViewLinearLayout, "Show any Rewarded", "Calls CaldeDexAds.Rewarded.show() SDK API") { showRewardedClicked(activity) }
        if (DiContainer.isDebugSuiteEnabled()) {
            // runBlocking holds the constructing thread until fetchXifa returns, because the
            // item's description needs the current value before the item is added.
            runBlocking {
                // The listener receives the tapped item view, which refreshXifaOnClick passes on
                // so refreshDescription can rewrite that item's text2.
                addItem(scrollViewLinearLayout, "Generate new Xifa", "Xifa: ${DiContainer.xifaTracker.value.fetchXifa()}") { view ->
                    runBlocking { refreshXifaOnClick(this@DeveloperSettingsScreen, view) }
                }
            }
        }

        scrollView.addView(
            scrollViewLinearLayout,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
    }

    fun setupToolbar(context: Context, isLoomit: Boolean) {
        // Converts 48dp to pixels with the system display metrics and truncates the result; at
        // density 2.0 this gives 96 px, and at 2.625 it gives 126 px.
        val toolbarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
        val toolbar = LoomitToolbar(context)
        toolbar.title = "Developer Settings 🐛"
        if (isLoomit) {
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.com_weldedor_color_loomit_blue))
        } else {
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.com_weldedor_color_x3m_red))
        }
        toolbar.showNavigationAsArrow()
        // The back arrow only detaches this view from its parent, leaving the activity underneath
        // as it was.
        toolbar.setNavigationAction { removeFromParent() }

        this.addView(toolbar, LayoutParams(LayoutParams.MATCH_PARENT, toolbarHeight))
    }

    private fun refreshDescription(view: View, description: String) {
        // Expects a view made by addItem, which holds the android.R.id.text2 TextView from
        // simple_list_item_2.
        view.findViewById<TextView>(android.R.id.text2).text = description
    }

    companion object {
        /**
         * addContentView places the screen over the activity's existing content without replacing
         * it, so each call adds another instance.
         */
        fun showIn(activity: Activity, isLoomit: Boolean) {
            activity.addContentView(
                DeveloperSettingsScreen(activity, isLoomit = isLoomit),
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }

        private fun dumpJniTablesClicked(screen: DeveloperSettingsScreen) {
            dumpJniTables()
        }

        /**
         * VMDebug.dumpReferenceTables is static and looked up by name, so invoke gets a null
         * receiver. Any throwable from the lookup, the accessibility change or the call is caught
         * and logged instead of propagated.
         */
        private fun dumpJniTables() = runCatching {
            Class.forName("dalvik.system.VMDebug")
                .getDeclaredMethod("dumpReferenceTables")
                .apply { isAccessible = true }
                .invoke(null)
        }.getOrElse { error ->
            CaldeDexLogger.error(Category.debuggingSuite) { describeJniDumpError(error) }
        }

        private fun copyGoogleAppId(screen: DeveloperSettingsScreen) {
            // Nothing is copied and no toast appears when the manifest declares no app id.
            getGoogleAppId(screen.context)?.let { screen.context.copyToClipboard(it) }
        }

        private fun showFakeCountryDialogClicked(screen: DeveloperSettingsScreen) {
            screen.showCountryCodeDialog()
        }

        private fun interstitialReadyClicked(screen: DeveloperSettingsScreen) {
            // The ready state is both logged and shown as a short toast, so it can be read on the
            // device or in the console.
            val isInterstitialReady = CaldeDexAds.interstitial.isReady()
            CaldeDexLogger.debug(Category.debuggingSuite) { describeInterstitialReady(isInterstitialReady) }
            Toast.makeText(screen.context, "Interstitial is ready: $isInterstitialReady", Toast.LENGTH_SHORT).show()
        }

        private fun rewardedReadyClicked(screen: DeveloperSettingsScreen) {
            val isRewardedReady = CaldeDexAds.rewarded.isReady()
            CaldeDexLogger.debug(Category.debuggingSuite) { describeRewardedReady(isRewardedReady) }
            Toast.makeText(screen.context, "Rewarded is ready: $isRewardedReady", Toast.LENGTH_SHORT).show()
        }

        private fun openGoogleAdInspectorClicked(screen: DeveloperSettingsScreen) {
            DeveloperSettingsHelper.openGoogleAdInspector(screen.context)
        }

        private fun openMaxMediationDebuggerClicked(screen: DeveloperSettingsScreen) {
            DeveloperSettingsHelper.openMaxMediationDebugger(screen.context)
        }

        private fun openCreativeDebuggerClicked(screen: DeveloperSettingsScreen) {
            DeveloperSettingsHelper.openCreativeDebugger(screen.context)
        }

        private fun openLevelPlayTestSuiteClicked(screen: DeveloperSettingsScreen) {
            DeveloperSettingsHelper.openLevelPlayTestSuite(screen.context)
        }

        private fun DeveloperSettingsScreen.removeFromParent() {
            (this.parent as? ViewGroup)?.removeView(this)
        }

        private fun openVelvatoTestSuiteClicked(context: Activity) {
            DeveloperSettingsHelper.openVelvatoTestSuite(context)
        }

        private fun openYandexDebugPanelClicked(context: Activity) {
            openYandexDebugPanel(context)
        }

        private fun showInterstitialClicked(activity: Activity) {
            CaldeDexAds.interstitial.show(activity)
        }

        private fun showRewardedClicked(activity: Activity) {
            CaldeDexAds.rewarded.show(activity)
        }

        private suspend fun refreshXifaOnClick(context: DeveloperSettingsScreen, view: View) {
            val xifaTracker = DiContainer.xifaTracker.value
            // The value from this first call is discarded; the description shows what the second
            // fetchXifa call returns.
            xifaTracker.fetchXifa()
            context.refreshDescription(view, "Xifa: ${xifaTracker.fetchXifa()}")
        }

        /**
         * These builders produce the log messages used by the click handlers above; the JNI one
         * embeds the throwable's message, which may be null.
         */
        internal fun describeJniDumpError(error: Throwable): String = "Couldn't dump JNI tables: ${error.message}"
        internal fun describeInterstitialReady(isInterstitialReady: Boolean): String = "Is any Interstitial ready: $isInterstitialReady"
        internal fun describeRewardedReady(isRewardedReady: Boolean): String = "Is any Rewarded ready: $isRewardedReady"
    }

    fun showCountryCodeDialog() {
        val editText = EditText(context).apply {
            hint = "Enter country code, or empty to reset"
            // Pre-fills the field with the current fake code so it can be edited; otherwise only
            // the hint shows.
            if (DeveloperSettingsHelper.customCountryCode != null) setText(DeveloperSettingsHelper.customCountryCode)
        }
        AlertDialog.Builder(context)
            .setTitle("Set fake country")
            .setView(editText)
            .setPositiveButton("Set") { dialog, _ ->
                val newCountryCode = editText.text.toString()
                // Blank input, including whitespace only, resets the fake code to null. Other
                // input is passed untrimmed, so " ES " is stored with its spaces.
                if (newCountryCode.isNotBlank()) {
                    DeveloperSettingsHelper.setFakeCountryCode(newCountryCode)
                } else {
                    DeveloperSettingsHelper.setFakeCountryCode(null)
                }
                dialog.dismiss()
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}

/**
 * A section title in the settings list.
 */
private fun addTitle(layout: LinearLayout, title: String) {
    // The title is a plain bold TextView; the padding values are raw pixels, not dp.
    layout.addView(TextView(layout.context).apply {
        text = title
        setTypeface(typeface, Typeface.BOLD)
        setPadding(32, 32, 32, 8)
    })
}

/**
 * A two-line item (title in text1, description in text2) that runs onClick with its own view.
 */
private fun addItem(layout: LinearLayout, title: String, description: String, onClick: (View) -> Unit) {
    // Inflating with attachToRoot false gives the item layout params from the parent without
    // adding it; addView below attaches it once the texts and listener are set.
    val item = LayoutInflater.from(layout.context).inflate(android.R.layout.simple_list_item_2, layout, false)
    item.findViewById<TextView>(android.R.id.text1).text = title
    item.findViewById<TextView>(android.R.id.text2).text = description
    item.setOnClickListener(onClick)
    layout.addView(item)
}

/**
 * The Google Mobile Ads app id the app declares in its manifest, null when it declares none.
 */
private fun getGoogleAppId(context: Context): String? =
    runCatching {
        // Any failure in the package lookup becomes null through getOrNull, and a missing metaData
        // bundle or key also yields null.
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.google.android.gms.ads.APPLICATION_ID")
    }.getOrNull()

private fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is always "Google App Id", whatever text is copied.
    clipboard.setPrimaryClip(ClipData.newPlainText("Google App Id", text))
    Toast.makeText(this, "Copied: $text", Toast.LENGTH_SHORT).show()
}

/**
 * Yandex's SDK is looked up by reflection; without it the failure is only logged.
 */
private fun openYandexDebugPanel(activity: Activity) = runCatching {
    // getMethod finds only a public static showDebugPanel(Context), so the null receiver is valid;
    // the Activity is passed as that Context.
    Class.forName("com.yandex.mobile.ads.common.MobileAds")
        .getMethod("showDebugPanel", Context::class.java)
        .invoke(null, activity)
}.getOrElse { error ->
    CaldeDexLogger.warning(Category.debuggingSuite) { "Couldn't open Yandex Debug Panel: ${error.message}" }
}
