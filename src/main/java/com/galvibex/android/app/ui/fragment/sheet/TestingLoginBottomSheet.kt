/*
 * A bottom sheet that shows one button per preset test account plus a button for registering a
 * random user, in a fullscreen dialog. Each button gets a TestLoginClickListener built from this
 * fragment and its own index, from 0 to 8. The host context is cast to Callback in onAttach and
 * the reference is dropped in onDetach, so callback is non-null only while the fragment is
 * attached to a host that implements the interface.
 */
package com.galvibex.android.app.ui.fragment.sheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.ui.testlogin.TestLoginClickListener
import com.galvibex.android.app.R
import com.galvibex.android.app.utility.Utility
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class TestingLoginBottomSheet : BottomSheetDialogFragment() {

    /**
     * Implemented by the host activity, which onAttach casts the attaching context to.
     */
    interface Callback {
        fun onRegisterRandomUser()
        fun loginUser(nickname: String?, password: String?)
    }

    companion object {

        val TAG: String = Utility.simpleNameOf(TestingLoginBottomSheet::class.java)

        @JvmStatic
        fun newInstance() = TestingLoginBottomSheet().apply {
            arguments = Bundle()
        }
    }

    /**
     * Stays null when the host does not implement Callback, and is reset in onDetach so the
     * fragment stops referencing the activity after detaching.
     */
    var callback: Callback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = context as Callback
        } catch (e: ClassCastException) {
            // A host without Callback is only logged at debug level, so the sheet still opens but
            // callback remains null.
            Timber.d("Activity must implement %s interface", Callback::class.java.simpleName)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val window = dialog.window!!

        // FLAG_FULLSCREEN hides the status bar while the dialog window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        return dialog
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_sheet_testing_login, container, false)

        // The index selects which test account the button handles
        view.apply {
            findViewById<View>(R.id.holka).setOnClickListener(TestLoginClickListener(this@TestingLoginBottomSheet, 0))
            findViewById<View>(R.id.homeless).setOnClickListener(TestLoginClickListener(this@TestingLoginBottomSheet, 1))
            findViewById<View>(R.id.klukluk).setOnClickListener(TestLoginClickListener(this@TestingLoginBottomSheet, 2))
            findViewById<View>(R.id.krutibrko).setOnClickListener(TestLoginClickListener(this@TestingLoginBottomSheet, 3))
            findViewById<View>(R.id.mnemonic).setOnClickListener(TestLoginClickListener(this@TestingLoginBottomSheet, 4))
            findViewById<View>(R.id.androidDeveloper).setOnClickListener(TestLoginClickListener(this@TestingLoginBottomSheet, 5))
            findViewById<View>(R.id.androidDeveloperMatch3).setOnClickListener(TestLoginClickListener(this@TestingLoginBottomSheet, 6))
            findViewById<View>(R.id.piculechlupata).setOnClickListener(TestLoginClickListener(this@TestingLoginBottomSheet, 7))
            // Index 8 goes to the register button, after the eight account buttons at 0 to 7.
            findViewById<View>(R.id.btn_register_random_user).setOnClickListener(TestLoginClickListener(this@TestingLoginBottomSheet, 8))
        }

        return view
    }
}
