/*
 * Handles taps on a testing login sheet. The case index set at construction picks one of eight
 * preset test accounts to log in, or asks to register a random user, and the sheet is then
 * dismissed.
 */
package app.ui.testlogin

import android.view.View
import com.galvibex.android.app.ui.fragment.sheet.TestingLoginBottomSheet

/**
 * caseIndex 0 to 7 selects an account, and any other value, including a negative one, takes the
 * random-registration branch.
 */
class TestLoginClickListener(@JvmField val sheet: TestingLoginBottomSheet, @JvmField val caseIndex: Int) : View.OnClickListener {

    /**
     * The tapped view is ignored, and only caseIndex decides the action.
     */
    override fun onClick(view: View?) =
            when (caseIndex) {
                0 ->
                    sheet.callback!!.run {
                        loginUser("tester_one", "PASSWORD_PLACEHOLDER")
                        // Dismissing with state loss allowed avoids the IllegalStateException a
                        // plain dismiss throws after the host has saved its state. The login
                        // request is made first, while the sheet is still shown.
                        sheet.dismissAllowingStateLoss()
                    }
                1 ->
                    sheet.callback!!.run {
                        loginUser("tester_two", "PASSWORD_PLACEHOLDER")
                        sheet.dismissAllowingStateLoss()
                    }
                2 ->
                    sheet.callback!!.run {
                        loginUser("tester_three", "PASSWORD_PLACEHOLDER")
                        sheet.dismissAllowingStateLoss()
                    }
                3 ->
                    sheet.callback!!.run {
                        loginUser("tester_four", "PASSWORD_PLACEHOLDER")
                        sheet.dismissAllowingStateLoss()
                    }
                4 ->
                    sheet.callback!!.run {
                        loginUser("tester_five", "PASSWORD_PLACEHOLDER")
                        sheet.dismissAllowingStateLoss()
                    }
                5 ->
                    sheet.callback!!.run {
                        // Cases 5 and 6 pass email-style identifiers instead of plain user names.
                        loginUser("tester.six@mail.example", "PASSWORD_PLACEHOLDER")
                        sheet.dismissAllowingStateLoss()
                    }
                6 ->
                    sheet.callback!!.run {
                        loginUser("tester.seven@mail.example", "PASSWORD_PLACEHOLDER")
                        sheet.dismissAllowingStateLoss()
                    }
                7 ->
                    sheet.callback!!.run {
                        loginUser("tester_eight", "PASSWORD_PLACEHOLDER")
                        sheet.dismissAllowingStateLoss()
                    }
                else -> sheet.callback!!.run {
                    // The same callback object is used as in the login branches, and no
                    // credentials are passed.
                    onRegisterRandomUser()
                    sheet.dismissAllowingStateLoss()
                }
            }

}
