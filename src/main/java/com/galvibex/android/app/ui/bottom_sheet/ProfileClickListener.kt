/*
 * Routes clicks on the profile sheet by an action code to pages, feedback, dialogs and other
 * sheets. Most codes open a fixed page in a custom tab or a chooser. Code 10 builds the
 * account-deletion dialog, whose confirm button DeleteDialogShowListener wires up once the dialog
 * is shown. Code 9 either offers social registration or asks for logout confirmation through
 * LogoutConfirmListener. Any unlisted code, for example 12, opens the profile editor with a
 * ProfileReloadDismissCallback.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.galvibex.android.app.R
import com.galvibex.android.app.helper.DialogOptionsHelper
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.QuestTesterActivity
import com.galvibex.android.app.ui.fragment.dialog.RegistrationViaSocialsDialogFragment
import com.galvibex.android.app.ui.fragment.dialog.SignUpDialogFragment
import com.galvibex.android.app.utility.Utility
import kotlin.jvm.internal.Ref

class ProfileClickListener(private val fragment: ProfileBottomSheetFragment,
                           private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> Utility.openCustomTab(fragment.requireContext(), "https://web.app.example/privacy-policy?plain=true")
            8 -> Utility.openCustomTab(fragment.requireContext(), "https://web.app.example/contest-rules?plain=true")
            7 -> Utility.openCustomTab(fragment.requireContext(), "https://web.app.example/terms-of-service?plain=true")
            1 -> Utility.sendFeedback(fragment.requireActivity())
            10 -> {
                // The confirmation word sits in one shared holder, so the message and the later
                // comparison of the typed text use the same value.
                val code = Ref.ObjectRef<String>()
                code.element = "DELETE"
                val builder = AlertDialog.Builder(fragment.requireContext())
                builder.setTitle(fragment.getString(R.string.text_delete_account_question_mark))
                // The message is formatted with the word, so the user sees exactly what they must
                // type.
                builder.setMessage(fragment.getString(R.string.text_delete_account_description, code.element))
                val inflater = LayoutInflater.from(fragment.requireContext())
                // It is inflated without a parent because the dialog provides its own container.
                val layout = inflater.inflate(R.layout.dialog_delete_account, null, false)
                val confirmInput: EditText = layout.findViewById(R.id.input)
                builder.setView(layout)
                // The positive button is wired up once the dialog is shown
                builder.setPositiveButton(R.string.text_delete, null)
                builder.setNegativeButton(android.R.string.cancel, DialogCancelListener())
                val dialog = builder.create()
                // The dialog itself is passed because its positive button can only be looked up
                // after show.
                dialog.setOnShowListener(DeleteDialogShowListener(dialog, confirmInput, code, fragment))
                dialog.show()
            }
            9 -> {
                val loggedInUser = Profile.getLoggedInUser()
                // Social registration is offered only to a logged-in user with an empty googleId
                // whose isAnonymous is not 1. Every other case, including no logged-in user, gets
                // the logout confirmation.
                if (loggedInUser != null && TextUtils.isEmpty(loggedInUser.googleId) && loggedInUser.isAnonymous != 1) {
                    // This local name shadows the property, so this.fragment is needed to reach
                    // the profile sheet.
                    val fragment = RegistrationViaSocialsDialogFragment.newInstance()
                    fragment.show(this.fragment.requireActivity().supportFragmentManager, RegistrationViaSocialsDialogFragment.TAG)
                } else DialogOptionsHelper.showTextDialog(
                        fragment.requireContext(), fragment.getString(R.string.text_logout),
                        fragment.getString(R.string.text_are_you_sure_you_want_to_log_out),
                        fragment.getString(R.string.text_cancel), fragment.getString(R.string.text_logout), LogoutConfirmListener(fragment)
                )
            }
            3 -> Utility.openUrlChooser(fragment.requireContext(), "http://instagram.com/exampleapp")
            2 -> Utility.openUrlChooser(fragment.requireContext(), "https://www.facebook.com/exampleapp")
            5 -> SearchGameBottomSheetFragment.show(fragment.activity)
            6 -> Utility.openUrlChooser(fragment.requireContext(), "https://help.app.example/gameplay/cash-apps")
            11 -> {
                SignUpDialogFragment.newInstance(SignUpDialogFragment.Companion.Type.DEFAULT, null).show(
                        fragment.requireActivity().supportFragmentManager, SignUpDialogFragment.TAG)
            }
            4 -> QuestTesterActivity.navigateTo(fragment.requireContext())
            else -> EditProfileBottomSheetFragment.show(fragment.requireActivity(), ProfileReloadDismissCallback(fragment))
        }
    }
}
