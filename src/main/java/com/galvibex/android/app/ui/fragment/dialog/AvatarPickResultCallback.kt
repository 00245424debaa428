/*
 * Receives the image Uri from a picker, decodes it into a bitmap through the host activity's
 * content resolver, and makes it the chosen avatar of the create-profile dialog. It writes the
 * fragment's selectedAvatar and avatars list directly, then calls avatarSelected so the fragment
 * reacts as if the user had tapped that avatar.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import com.galvibex.android.app.databinding.FragmentDialogCreateYourProfileBinding
import com.galvibex.android.app.model.Avatar

class AvatarPickResultCallback(
    private val fragment: CreateYourProfileDialogFragment,
    private val binding: FragmentDialogCreateYourProfileBinding,
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        // A null result, such as a cancelled pick, leaves the current avatar and list unchanged.
        result?.let {
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(fragment.activity?.contentResolver, it)
                if (bitmap != null) {
                    binding.avatar.setImageBitmap(bitmap)
                    with(fragment) {
                        selectedAvatar = Avatar(bitmap)
                        selectedAvatar!!.photoPicked = true
                        // Index 1 puts the picked photo right after the first entry, so add needs
                        // the list to hold at least one item.
                        avatars.add(1, selectedAvatar!!)
                        avatarSelected(selectedAvatar!!)
                    }
                }
            } catch (e: Exception) {
                // the picked image could not be loaded; the current avatar stays
            }
        }
    }
}
