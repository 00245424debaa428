/*
 * Reacts to a settings switch in the profile sheet, with mode choosing which one. Mode 0 sends the
 * push-notification state to a service and onto the stored logged-in user. Mode 1 saves the sounds
 * preference through the view model's prefs, and any other value saves vibration through
 * PrefsUtils. In each mode the fragment's matching field is set to the new state as well.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.widget.CompoundButton

import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.service.UpdatePushNotificationStateIntentService
import com.galvibex.android.app.utility.PrefsUtils

class ProfileToggleListener(
    private val fragment: ProfileBottomSheetFragment,
    private val mode: Int
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // The new state is stored on the fragment first, and that field is then what the
                // service and the user receive.
                fragment.initialSwitchState = isChecked
                UpdatePushNotificationStateIntentService.startService(
                    fragment.requireContext(),
                    fragment.initialSwitchState
                )
                with(Profile) {
                    // With no logged-in user, only the service call records the change. The user
                    // is stored again, so the next start shows the switch as set.
                    if (getLoggedInUser() != null) {
                        // getLoggedInUser is called again here and in the next line, so the null
                        // check above holds only if it keeps returning the same user.
                        getLoggedInUser()!!.isPushAllowed = fragment.initialSwitchState
                        setLoggedInUser(getLoggedInUser())
                    }
                }
            }
            1 -> {
                // apply writes the preference in the background without waiting for the disk.
                fragment.viewModel.prefsHelper.prefs.edit().putBoolean("pref_sounds_enabled", isChecked).apply()
                fragment.soundsEnabled = isChecked
            }
            else -> {
                // Mode 2 or any other value lands here, saving vibration under its own key.
                PrefsUtils.putBooleanPref("pref_vibration_enabled", isChecked)
                fragment.vibrationEnabled = isChecked
            }
        }
    }
}
