/*
 * Handles taps on the splash terms controls. Action 0 opens a bottom sheet that lists the terms of
 * use and the privacy policy. Any other action records acceptance of the terms and starts
 * registration.
 */
package com.galvibex.android.app.ui.activity

import android.os.Bundle
import android.view.View
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.BottomSheetAdapter
import com.galvibex.android.app.utility.FirebaseAnalyticsUtils
import com.galvibex.android.app.view.BottomSheetListView
import com.google.android.material.bottomsheet.BottomSheetDialog

class SplashTermsClickListener(private val activity: SplashActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val sheetDialog = BottomSheetDialog(activity)
                sheetDialog.setContentView(R.layout.bottom_sheet_view)
                // The order of the entries sets the position that BottomSheetItemClickListener
                // receives for each option.
                val options = arrayOf(
                    activity.getString(R.string.text_terms_of_use), activity.getString(R.string.text_privacy_policy)
                )
                // If the layout has no list view with this id, both calls below are skipped and
                // the sheet is shown empty.
                val bottomSheetListView: BottomSheetListView? = sheetDialog.findViewById(R.id.listViewBtmSheet)
                bottomSheetListView?.setAdapter(BottomSheetAdapter(activity, options))
                bottomSheetListView?.setOnItemClickListener(BottomSheetItemClickListener(activity, sheetDialog))
                sheetDialog.show()
            }

            else -> {
                // The event is logged with an empty bundle before registration, so it is recorded
                // even if registration fails.
                FirebaseAnalyticsUtils.logEvent2(activity, "terms_accepted", Bundle())
                activity.registration()
            }
        }
    }
}
