/*
 * Lets a tester edit the consent the SDK holds. onCreate loads CaldeDexAds' current
 * ConsentInformation into three checkboxes and prints the CMP strings from ConsentUtils once. The
 * companion handlers read the checkboxes through the activity, so they rely on onCreate having
 * assigned them. Save writes the three checked values over the current consent. Reset writes a
 * default ConsentInformation and reloads the boxes.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.privacy.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.api.entities.ConsentInformation
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import com.weldedor.android.caldedex.core.api.ConsentUtils
import com.weldedor.android.caldedex.core.debuggingsuite.privacy.cmp.view.CMPVendorsActivity
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar

/**
 * The consent the SDK passes to the networks, to change for a test: save sets the checked values,
 * reset leaves every value unknown. The CMP's stored strings are shown below, and its vendors on
 * their own screen.
 */
class PrivacySettingsActivity : Activity() {
    /**
     * Assigned in onCreate; reading them earlier throws, because they are lateinit.
     */
    private lateinit var hasUserConsent: CheckBox
    private lateinit var doNotSell: CheckBox
    private lateinit var isChildDirected: CheckBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_x3m_red)
        setContentView(R.layout.com_weldedor_layout_activity_privacy_settings)
        actionBar?.hide()

        val toolbar = findViewById<LoomitToolbar>(R.id.toolbar)
        toolbar.showNavigationAsArrow()
        toolbar.setNavigationAction { finish() }
        hasUserConsent = findViewById(R.id.hasUserConsent)
        doNotSell = findViewById(R.id.doNotSell)
        isChildDirected = findViewById(R.id.isChildDirected)
        showConsent(CaldeDexAds.getConsentInformation())
        // Read only once here, so changes the CMP stores while the screen is open show only after
        // reopening.
        findViewById<TextView>(R.id.cmpStrings).text = listOf(
            "GDPR applies" to ConsentUtils.getGdprApplies().toString(),
            "TC string" to ConsentUtils.getTcString(),
            "AC string" to ConsentUtils.getAcString(),
            "US privacy" to ConsentUtils.getUsPrivacyString(),
        ).joinToString("\n") { (label, value) -> "$label: ${value ?: "-"}" }
        findViewById<View>(R.id.buttonCmpVendors).setOnClickListener(PrivacySettingsClickListener(this, 0))
        findViewById<View>(R.id.buttonSave).setOnClickListener(PrivacySettingsClickListener(this, 2))
        findViewById<View>(R.id.buttonReset).setOnClickListener(PrivacySettingsClickListener(this, 1))
    }

    private fun showConsent(consent: ConsentInformation) {
        // Both false and null (unknown) leave a box unchecked, so the screen cannot tell them
        // apart.
        hasUserConsent.isChecked = consent.hasUserConsent == true
        doNotSell.isChecked = consent.doNotSell == true
        isChildDirected.isChecked = consent.isChildDirected == true
    }

    companion object {
        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { "Creating PrivacySettingsActivity..." }
            context.startActivity(Intent(context, PrivacySettingsActivity::class.java))
        }

        @JvmStatic
        fun onVendorsClicked(activity: PrivacySettingsActivity, view: View) {
            CMPVendorsActivity.launch(activity)
        }

        @JvmStatic
        fun onSaveClicked(activity: PrivacySettingsActivity, view: View) {
            // Starts from the current consent, so any other fields keep their values. Only the
            // three flags are overwritten: checked boxes become true and unchecked boxes false,
            // never null.
            CaldeDexAds.setConsentInformation(
                CaldeDexAds.getConsentInformation().copy(
                    hasUserConsent = activity.hasUserConsent.isChecked,
                    isChildDirected = activity.isChildDirected.isChecked,
                    doNotSell = activity.doNotSell.isChecked,
                )
            )
        }

        @JvmStatic
        fun onResetClicked(activity: PrivacySettingsActivity, view: View) {
            // After a reset the boxes are reloaded from what the SDK now returns, so unknown
            // values all show unchecked.
            CaldeDexAds.setConsentInformation(ConsentInformation())
            activity.showConsent(CaldeDexAds.getConsentInformation())
        }
    }
}
