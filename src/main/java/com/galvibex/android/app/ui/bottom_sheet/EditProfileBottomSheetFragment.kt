/*
 * Shows a bottom sheet where the logged-in user edits their first name, surname and nickname and
 * changes their avatar. onViewCreated fills the fields from the cached Profile, attaches one
 * shared watcher that turns Save on only while a field differs from the profile, and registers the
 * photo picker. A new photo comes either from the picker result or from onActivityResult for
 * request code 0; both paths decode a bitmap, show it and send it base64-encoded to
 * EditProfileViewModel.updateProfile with the shared callback, which dismisses the sheet on
 * success. Permission results for codes 34 and 35 start the picker or the camera, and any denial
 * opens the app's system settings page.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.common.Constants
import com.galvibex.android.app.databinding.BottomSheetEditProfileBinding
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.viewModel.EditProfileViewModel
import java.io.File

@StabilityInferred(parameters = 0)
class EditProfileBottomSheetFragment : BaseBottomSheetDialogFragment() {
    companion object {
        val TAG: String = Utility.simpleNameOf(EditProfileBottomSheetFragment::class.java)

        @JvmStatic
        private fun newInstance(): EditProfileBottomSheetFragment {
            val fragment = EditProfileBottomSheetFragment()
            fragment.dialog?.window?.setSoftInputMode(0)
            return fragment
        }

        /**
         * If activity is null nothing is shown; the dismiss callback is set before show so it is
         * in place for the whole life of the dialog.
         */
        fun show(activity: FragmentActivity?, dismissCallback: DismissCallback) {
            val bottomSheetDialog = newInstance()
            bottomSheetDialog.dismissCallback = dismissCallback
            activity?.supportFragmentManager?.apply {
                bottomSheetDialog.show(this, bottomSheetDialog.tag)
            }
        }
    }

    internal lateinit var binding: BottomSheetEditProfileBinding
    internal lateinit var viewModel: EditProfileViewModel
    /**
     * Read once when the fragment is constructed; later code dereferences it with !!, so opening
     * this sheet without a logged-in user throws in onViewCreated.
     */
    private val profile: Profile? = Profile.getLoggedInUser()
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the custom
        // bottom sheet theme to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        applyShowListener(dialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it is kept across
        // configuration changes of the sheet.
        viewModel = ViewModelProviders.of(this).get(EditProfileViewModel::class.java)
        binding =
            BottomSheetEditProfileBinding.inflate(LayoutInflater.from(context), null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One listener class serves all three views, told apart only by the index passed: 0 for
        // save, 1 for add photo, 2 for the avatar.
        binding.save.setOnClickListener(EditProfileClickListener(this, 0))
        binding.addPhoto.setOnClickListener(EditProfileClickListener(this, 1))
        binding.avatar.setOnClickListener(EditProfileClickListener(this, 2))

        // The same watcher goes on all three fields, so any edit re-checks all three against the
        // profile and updates Save and the labels.
        binding.name.addTextChangedListener(textChangedListener)
        // TextView runs its filters on setText too, so a stored first name of 25 characters is cut
        // to 20 when filled in below, no longer matches the profile, and leaves Save enabled.
        binding.name.filters =
            arrayOf(Utility.NAME_INPUT_FILTER, InputFilter.LengthFilter(20))

        binding.surname.addTextChangedListener(textChangedListener)
        binding.surname.filters =
            arrayOf(Utility.NAME_INPUT_FILTER, InputFilter.LengthFilter(20))

        binding.nickname.addTextChangedListener(textChangedListener)
        binding.nickname.filters = arrayOf(
            Utility.NICKNAME_INPUT_FILTER,
            InputFilter.LengthFilter(25)
        )

        binding.userBalanceView.showCrossBtn(true, activity)

        // An empty or null photo URL skips loading and keeps whatever the avatar view shows by
        // default.
        val photo = profile!!.photo
        if (!TextUtils.isEmpty(photo)) {
            AppController
                .getPicasso(AppController.appContext)
                .load(photo)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.ic_avatar_placeholder)
                .into(binding.avatar)
        }
        // Each setText fires the watcher; Save may flip to enabled after the first call, but once
        // all three fields hold the profile values it ends disabled.
        binding.name.setText(profile.firstName)
        binding.surname.setText(profile.lastName)
        binding.nickname.setText(profile.nickName)

        binding.nameHeader.text = profile.fullName
        // Example: nickname "jo" is shown as "@jo".
        binding.nicknameHeader.text = "@".plus(profile.nickName)

        // The email row is hidden when the email is null or empty, and only filled in otherwise.
        if (TextUtils.isEmpty(profile.email)) {
            binding.emailLayout.visibility = View.GONE
        } else {
            binding.emailLayout.visibility = View.VISIBLE
            binding.email.setText(profile.email)
        }

        // A null uri means the user closed the picker without choosing; a uri that fails to decode
        // is also ignored, so nothing is uploaded in either case.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                val bitmap = ImageUtils.getBitmapFromUri(requireContext(), uri)
                if (bitmap != null) {
                    binding.avatar.setImageBitmap(bitmap)
                    uploadProfilePhoto(bitmap)
                }
            }
        }
    }

    private val textChangedListener: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //do nothing
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            //do nothing
        }

        // TextUtils.equals returns false when one side is null, so a profile with a null first
        // name never matches the field text and Save stays enabled.
        override fun afterTextChanged(source: Editable) {
            if (TextUtils.equals(binding.name.text, profile!!.firstName) && TextUtils.equals(
                    binding.surname.text,
                    profile.lastName
                ) && TextUtils.equals(binding.nickname.text, profile.nickName)
            ) {
                binding.save.changeState(ButtonView.State.DISABLED)
            } else {
                binding.save.changeState(ButtonView.State.DEFAULT)
            }

            // INVISIBLE rather than GONE keeps each label's space, so the form does not shift
            // while typing.
            binding.nameLabel.visibility =
                if (TextUtils.isEmpty(binding.name.text)) View.INVISIBLE else View.VISIBLE
            binding.surnameLabel.visibility =
                if (TextUtils.isEmpty(binding.surname.text)) View.INVISIBLE else View.VISIBLE
            binding.nicknameLabel.visibility =
                if (TextUtils.isEmpty(binding.nickname.text)) View.INVISIBLE else View.VISIBLE

        }
    }

    /**
     * Shows a wait toast and hands the base64 bitmap to the view model; the outcome arrives later
     * through callback.
     */
    fun uploadProfilePhoto(bitmap: Bitmap) {
        binding.avatar.setImageBitmap(bitmap)
        MessageUtils.showToastMessage(getString(R.string.msg_please_wait))
        viewModel.updateProfile(ImageUtils.encodeBitmapToBase64(bitmap), callback)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 is handled; data can be null, in which case only the file fallback
        // below is tried.
        if (requestCode == 0) {
            var bitmap: Bitmap? = null
            if (data != null) {
                // Failures in the helper are swallowed so that the file fallback can still produce
                // a bitmap.
                try {
                    bitmap =
                        ImageUtils.getBitmapFromActivityResult(requireActivity(), requestCode, resultCode, data)
                } catch (e: Exception) {
                    //do nothing
                }
            }

            //For rotating image to correct orientation
            if (bitmap == null) {
                // Decodes the image saved at ImageUtils.imagePath and applies its EXIF
                // orientation, e.g. ORIENTATION_ROTATE_90 yields a copy rotated 90 degrees; an
                // undefined or normal orientation keeps the bitmap as decoded.
                val filePath = ImageUtils.imagePath
                val file = File(filePath)
                if (file.exists()) {
                    val imagePath = file.path
                    bitmap = BitmapFactory.decodeFile(imagePath)
                    if (bitmap != null) {
                        try {
                            val ei = ExifInterface(imagePath)
                            val orientation: Int = ei.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_UNDEFINED
                            )
                            bitmap = when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> ImageUtils.rotateBitmapCopy(
                                    bitmap, 90f
                                )
                                ExifInterface.ORIENTATION_ROTATE_180 -> ImageUtils.rotateBitmapCopy(
                                    bitmap,
                                    180f
                                )
                                ExifInterface.ORIENTATION_ROTATE_270 -> ImageUtils.rotateBitmapCopy(
                                    bitmap,
                                    270f
                                )
                                else -> bitmap
                            }
                        } catch (e: Exception) {
                            // If the EXIF data cannot be read, the unrotated bitmap decoded above
                            // is still used.
                            Log.d(ImageUtils.TAG, "Unable to rotate bitmap")
                        }
                    }
                }
            }

            // When neither path yields a bitmap the avatar is left unchanged and nothing is
            // uploaded.
            if (bitmap != null) {
                binding.avatar.setImageBitmap(bitmap)
                uploadProfilePhoto(bitmap)
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Codes 34 and 35 act only when the first result is a grant; 34 opens the photo picker and
        // 35 starts the camera through ImageUtils.
        if (requestCode == 34 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            launchMediaPicker()
        }

        if (requestCode == 35 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            ImageUtils.dispatchTakePictureIntent(this)
        }

        // This check runs for every request code; an empty grantResults array counts as all
        // granted, so a cancelled request does not open settings.
        var allPermissionsGranted = true
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false
            }
        }
        if (!allPermissionsGranted) {
            val activity: FragmentActivity = requireActivity()
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            // Started from the activity, so its result goes to the activity rather than to this
            // fragment's onActivityResult.
            activity.startActivityForResult(intent, Constants.FIXED_VALUE)
        }
    }

    /**
     * On success the message is shown and the sheet closes; on failure only the message is shown
     * and the sheet stays open so the user can retry.
     */
    internal val callback: EditProfileViewModel.Callback = object : EditProfileViewModel.Callback {
        override fun success(message: String) {
            MessageUtils.showToastMessage(message)
            dismiss()
        }

        override fun failed(message: String) {
            MessageUtils.showToastMessage(message)
        }
    }

    fun launchMediaPicker() {
        try {
            // ImageOnly limits the picker to images; if launching throws IllegalStateException,
            // the stack trace is printed and no picker appears.
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
