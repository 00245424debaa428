/*
 * Stores the switch's new checked state in a boolean preference on every toggle; code that reads
 * this flag must use the same key.
 */
package com.galvibex.android.app.ui.bottom_sheet;

import android.widget.CompoundButton;

import com.galvibex.android.app.utility.PrefsUtils;

public final class ProfileJsLogToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PrefsUtils.putBooleanPref("show_gamee_js_log", z);
    }
}
