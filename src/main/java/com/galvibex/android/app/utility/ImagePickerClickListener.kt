package com.galvibex.android.app.utility

import android.content.DialogInterface
import android.text.TextUtils
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.ui.bottom_sheet.EditProfileBottomSheetFragment

/**
 * Click listener for the profile image dialog: takes a photo (requesting the camera permissions
 * first when no item is checked), picks one from the gallery, or dismisses the dialog.
 */
class ImagePickerClickListener(
    private val items: Array<CharSequence>,
    private val checkedItem: Int,
    private val fragment: EditProfileBottomSheetFragment
) :
    DialogInterface.OnClickListener {
    /**
     * Labels are matched by their text against the localized strings, so the items must come from
     * these same resources. A label that matches none of them does nothing.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (TextUtils.equals(
                items[which],
                AppController.appContext.getString(R.string.text_take_photo)
            )
        ) {
            // When checkedItem is -1, the camera permissions are requested first. The result
            // reaches the sheet's onRequestPermissionsResult with request code 35, so that code
            // must stay in step with the handler there.
            if (checkedItem == -1) {
                // 35 is the permission request code
                fragment.requestPermissions(ImageUtils.CAMERA_PERMISSIONS, 35)
            } else {
                ImageUtils.dispatchTakePictureIntent(fragment)
            }
        } else if (TextUtils.equals(
                items[which],
                AppController.appContext.getString(R.string.text_choose_from_gallery)
            )
        ) {
            // The gallery branch delegates picking to the fragment.
            fragment.launchMediaPicker()
        } else if (TextUtils.equals(
                items[which],
                AppController.appContext.getString(R.string.text_cancel)
            )
        ) {
            dialog.dismiss()
        }
    }
}
