/*
 * One listener object serves two bottom sheets: it handles an image-picker result for the
 * edit-profile sheet and scroll events for the ranking sheet, where it loads the next page. Each
 * callback casts the stored fragment to its own concrete type, so an instance only works for the
 * callback that matches the fragment it was built with.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView

class BottomSheetCallbackListener(val fragment: BaseBottomSheetDialogFragment) : NestedScrollView.OnScrollChangeListener, ActivityResultCallback<Uri?> {

    override fun onActivityResult(data: Uri?) {
        val profileFragment = fragment as EditProfileBottomSheetFragment
        if (data != null) {
            try {
                // The picked Uri is decoded into a bitmap through the activity's content resolver;
                // if decoding throws, the avatar stays as it was and no upload starts.
                val bitmap = MediaStore.Images.Media.getBitmap(profileFragment.requireActivity().contentResolver, data)
                profileFragment.run {
                    bitmap?.let {
                        binding.avatar.setImageBitmap(it)
                        // The same bitmap is shown at once and passed to the upload.
                        uploadProfilePhoto(it)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        v.run {
            // Check if we reached the end of the list
            if (scrollY == getChildAt(0).measuredHeight - measuredHeight) {
                // The end is reached when scrollY equals content height minus viewport height; for
                // example, a 2400 px child in an 800 px view is at the bottom at scrollY 1600.
                val bottomSheetFragment = fragment as AssetLeaderboardRankingBottomSheetFragment
                // The loading flag stops repeated requests while a page is still loading; a null
                // value counts as not loading.
                if (bottomSheetFragment.viewModel.loadingState.value != true) {
                    // We can load more data now
                    bottomSheetFragment.viewModel.run {
                        loadRanking(bottomSheetFragment.leaderboard)
                    }
                }
            }
        }
    }
}
