/*
 * Builds the bottom sheet for the logged-in user's own profile. show() sends any other user's id
 * to a separate sheet; otherwise it creates and shows this one. Once the view is inflated, most
 * buttons get a press effect and a click listener keyed by an integer code. The three toggles are
 * seeded from stored preferences before their listeners are attached, and the app version is
 * displayed. Profile data comes through a fragment-scoped ProfileViewModel whose LiveData is
 * observed for the view's lifetime, and logoutCallback sends the user home and closes the host
 * activity.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetProfileBinding
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.ProfileViewModel
import kotlin.jvm.JvmStatic

class ProfileBottomSheetFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * Used as the fragment-manager tag when the sheet is shown.
         */
        val TAG: String = Utility.simpleNameOf(ProfileBottomSheetFragment::class.java)

        fun show(
            activity: FragmentActivity?,
            userId: Int,
            dismissCallback: BaseBottomSheetDialogFragment.DismissCallback?
        ) {
            // Any profile other than the logged-in user's own opens the "not my profile" sheet
            if (userId != -1) {
                val loggedInUser = Profile.getLoggedInUser()
                // A null logged-in user also takes this branch. With nobody logged in, every id
                // other than -1 goes to the other sheet, while -1 skips the check and always
                // reaches this sheet.
                if (loggedInUser == null || userId != loggedInUser.id) {
                    NotMyProfileBottomSheetFragment.show(activity, userId, dismissCallback)
                    return
                }
            }
            // The dismiss callback is set before showing. If the activity or its fragment manager
            // is null, nothing is shown and no error is raised.
            newInstance().let {
                it.dismissCallback = dismissCallback
                activity?.supportFragmentManager?.let { manager ->
                    it.show(manager, TAG)
                }
            }
        }

        @JvmStatic
        private fun newInstance(): ProfileBottomSheetFragment {
            return ProfileBottomSheetFragment().apply {
                dialog?.window?.apply {
                    setWindowAnimations(0)
                }
            }
        }
    }

    lateinit var viewModel: ProfileViewModel
    lateinit var binding: BottomSheetProfileBinding
    /**
     * Read once when the fragment object is constructed, not when the view is built, and used to
     * seed the first switch in onViewCreated.
     */
    var initialSwitchState = Utility.isPushAllowed()
    /**
     * Both defaults are overwritten from stored preferences in onViewCreated.
     */
    var soundsEnabled = true
    var vibrationEnabled = true

    val logoutCallback = object : ProfileViewModel.LogoutCallback {
        override fun loggedOut() {
            // The logout result can arrive after the fragment is detached, when requireContext()
            // would throw, so navigation happens only while the fragment is added.
            if (isAdded) {
                HomeActivity.navigateTo(requireContext(), false)
                activity?.finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // take effect.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The shared show listener is attached before the dialog is returned, so it is in place
        // before the dialog first appears.
        BaseBottomSheetDialogFragment.applyShowListener(dialog)
        dialog.window?.setWindowAnimations(0)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment. It must be assigned here, before
        // onViewCreated and before any ProfileReloadDismissCallback reads it, because the field is
        // lateinit.
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        // Inflated with no parent and attachToRoot false; the returned root becomes the fragment's
        // view.
        binding = BottomSheetProfileBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = getString(R.string.text_do_you_like_x, getString(R.string.app_name))

        binding.header.showCrossBtn(true, requireActivity())
        // Each ProfileClickListener receives this fragment and a distinct code. Codes 0 to 12 each
        // appear exactly once below, so a new button needs a code not already used here.
        binding.editBtn.setOnTouchListener(PressEffectListener(binding.editBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.editBtn.setOnClickListener(ProfileClickListener(this, 12))
        binding.rateAppBtn.setOnTouchListener(PressEffectListener(binding.rateAppBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.rateAppBtn.setOnClickListener(ProfileClickListener(this, 1))
        binding.joinFbBtn.setOnTouchListener(PressEffectListener(binding.joinFbBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.joinFbBtn.setOnClickListener(ProfileClickListener(this, 2))
        binding.joinInstagramBtn.setOnTouchListener(PressEffectListener(binding.joinInstagramBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.joinInstagramBtn.setOnClickListener(ProfileClickListener(this, 3))
        binding.gameMissionBtn.setOnTouchListener(PressEffectListener(binding.gameMissionBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.gameMissionBtn.setOnClickListener(ProfileClickListener(this, 4))
        // Unlike the other buttons, this one gets no press-effect touch listener.
        binding.actionBtn.setOnClickListener(ProfileClickListener(this, 5))
        binding.testBtn.setOnTouchListener(PressEffectListener(binding.testBtn, PressEffectListener.Type.BUTTON_SOLID))
        // This button uses a different listener type, which receives only a code and not this
        // fragment.
        binding.testBtn.setOnClickListener(BottomSheetDispatchClickListener(3))
        // The switch is set before its listener is attached, so restoring the stored value does
        // not trigger a change callback; when the preference is missing it defaults to off.
        binding.jsLogSwitch.isChecked = PrefsUtils.getBooleanPref("show_gamee_js_log", false)
        binding.jsLogSwitch.setOnCheckedChangeListener(ProfileJsLogToggleListener())
        binding.faqsBtn.setOnTouchListener(PressEffectListener(binding.faqsBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.faqsBtn.setOnClickListener(ProfileClickListener(this, 6))
        binding.privacyPolicyBtn.setOnTouchListener(PressEffectListener(binding.privacyPolicyBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.privacyPolicyBtn.setOnClickListener(ProfileClickListener(this, 0))
        binding.termsAndConditionBtn.setOnTouchListener(PressEffectListener(binding.termsAndConditionBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.termsAndConditionBtn.setOnClickListener(ProfileClickListener(this, 7))
        binding.contestRulesBtn.setOnTouchListener(PressEffectListener(binding.contestRulesBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.contestRulesBtn.setOnClickListener(ProfileClickListener(this, 8))
        binding.logoutBtn.setOnTouchListener(PressEffectListener(binding.logoutBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.logoutBtn.setOnClickListener(ProfileClickListener(this, 9))
        binding.deleteAccountBtn.setOnTouchListener(PressEffectListener(binding.deleteAccountBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.deleteAccountBtn.setOnClickListener(ProfileClickListener(this, 10))
        binding.saveYourProgressBtn.setOnTouchListener(PressEffectListener(binding.saveYourProgressBtn, PressEffectListener.Type.BUTTON_SOLID))
        binding.saveYourProgressBtn.setOnClickListener(ProfileClickListener(this, 11))

        val appContext = AppController.appContext
        val packageManager = appContext.packageManager
        val packageName = appContext.packageName
        var version: String?
        try {
            // Looks up this app's own package. If the lookup fails, an empty version is shown
            // instead of crashing.
            version = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            version = ""
        }

        binding.versionText.text = getString(R.string.text_app_version_x, version)

        // As with the other switches, the checked state is set before the listener is attached, so
        // seeding does not count as a user change.
        binding.initialSwitch.isChecked = initialSwitchState
        binding.initialSwitch.setOnCheckedChangeListener(ProfileToggleListener(this, 0))

        // Sounds are read through the view model's prefs helper, while vibration is read through
        // PrefsUtils. Both default to on when the key is absent.
        soundsEnabled = viewModel.prefsHelper.prefs.getBoolean("pref_sounds_enabled", true)
        binding.soundsSwitch.isChecked = soundsEnabled
        binding.soundsSwitch.setOnCheckedChangeListener(ProfileToggleListener(this, 1))

        vibrationEnabled = PrefsUtils.getBooleanPref("pref_vibration_enabled", true)
        binding.vibrationSwitch.isChecked = vibrationEnabled
        binding.vibrationSwitch.setOnCheckedChangeListener(ProfileToggleListener(this, 2))

        // The section is collapsed every time the view is created.
        binding.hiddenSection.visibility = View.GONE

        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and does not pile up if the view is recreated. It is registered before the load is
        // started.
        viewModel.profile.observe(this.viewLifecycleOwner, BottomSheetObserver(this, 7))
        viewModel.loadProfile()
    }

}
