/*
 * Shared base for the app's dialogs. On attach it injects the API service and preference helper,
 * then it applies the ThemeDialog style and stretches the window to full screen. The back key goes
 * through onDismissRequested before the normal dismissal. show skips repeat calls while the dialog
 * is added, and it logs and drops any exception thrown while showing.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiNewService
import com.galvibex.android.app.common.SharedPrefsHelper
import javax.inject.Inject
import timber.log.Timber

abstract class BaseDialogFragment : DialogFragment() {

    @Inject
    lateinit var apiService: ApiNewService
    @Inject
    lateinit var mPrefsHelper: SharedPrefsHelper

    /**
     * Called on a back press just before the dialog closes; subclasses decide whether to do extra
     * work.
     */
    abstract fun onDismissRequested()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as AppController).appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog takes the theme set in onCreate, which runs before onCreateDialog.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                onDismissRequested()
                super.onBackPressed()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A second show while the dialog is already added is skipped instead of adding the
            // fragment twice.
            if (!isAdded) {
                super.show(manager, tag)
            }
        } catch (e: Exception) {
            Timber.e("Unable to show this DialogFragment")
        }
    }

    /** Puts the fragment over the activity's content, under the tag, on the back stack. */
    fun replaceFragment(fragment: Fragment, tag: String) {
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(android.R.id.content, fragment, tag)
            ?.addToBackStack(tag)
            ?.commitAllowingStateLoss()
    }
}
