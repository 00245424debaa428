/*
 * Lists the vendors from the consent strings the CMP stored. tcfVendors decodes the TC string with
 * the IAB TCF decoder, and acProviders splits the Additional Consent string. onCreate labels both
 * sets of ids and adds one TextView per id.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.privacy.cmp.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.utils.logging.CaldeDexLogger
import com.drabenex.caldedex.core.utils.logging.Category
import com.iabtcf.decoder.TCString
import com.iabtcf.exceptions.TCStringDecodeException
import com.weldedor.android.caldedex.core.api.ConsentUtils
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar

/**
 * The vendors the CMP stored consent for: the TCF vendors of the TC string, then the Google
 * providers of the Additional Consent string.
 */
class CMPVendorsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.com_weldedor_color_x3m_red)
        setContentView(R.layout.com_weldedor_layout_activity_cmp_vendors)
        actionBar?.hide()

        val toolbar = findViewById<LoomitToolbar>(R.id.toolbar)
        toolbar.showNavigationAsArrow()
        toolbar.setNavigationAction { finish() }
        // For example, an AC string "2~1.35.41" gives AC providers 1, 35 and 41. A missing string,
        // a string without "~", or non-numeric parts give none.
        val vendors = tcfVendors().map { "TCF vendor $it" } + acProviders().map { "AC provider $it" }
        // The empty message shows only when both sources give nothing.
        findViewById<View>(R.id.noVendors).visibility = if (vendors.isEmpty()) View.VISIBLE else View.GONE
        val container = findViewById<LinearLayout>(R.id.vendorsContainer)
        vendors.forEach { line -> container.addView(TextView(this).apply { text = line }) }
    }

    private fun tcfVendors(): List<Int> {
        // No stored TC string means no TCF vendors rather than an error.
        val tcString = ConsentUtils.getTcString() ?: return emptyList()
        return try {
            TCString.decode(tcString).vendorConsent.toList()
        } catch (e: TCStringDecodeException) {
            CaldeDexLogger.error(Category.debuggingSuite) { "Error reading TCString: ${e.message}" }
            emptyList()
        }
    }

    /** "<version>~<consented ids joined by dots>[~...]" */
    private fun acProviders(): List<Int> =
        ConsentUtils.getAcString()?.split("~")?.getOrNull(1).orEmpty()
            .split(".")
            .mapNotNull { it.toIntOrNull() }

    companion object {
        fun creationMessage() = "Creating CMPVendorsActivity..."

        fun launch(context: Context) {
            CaldeDexLogger.info(Category.debuggingSuite) { creationMessage() }
            // No NEW_TASK flag is added, so the context must be an Activity; the privacy screen
            // passes itself.
            context.startActivity(Intent(context, CMPVendorsActivity::class.java))
        }
    }
}
