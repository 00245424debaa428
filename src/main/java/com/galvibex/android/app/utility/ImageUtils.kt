/*
 * Bundles bitmap helpers, image loading into views through Glide and Picasso, and the avatar
 * picker flow for the profile edit sheet. The loading helpers differ in scaling, placeholder and
 * what they do with an empty source, and most go through AppController's Picasso instance. Picked
 * or captured images come back through getBitmapFromActivityResult, which decodes them and passes
 * them to fixImageOrientation, which in turn uses rotateBitmap and flipBitmap.
 * dispatchTakePictureIntent stores the camera target file in the shared imagePath before starting
 * the camera, so that field holds the latest capture file and is overwritten on each call.
 */
package com.galvibex.android.app.utility

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.ui.bottom_sheet.EditProfileBottomSheetFragment
import com.galvibex.android.app.view.BezelImageView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

object ImageUtils {
    val TAG = Utility.simpleNameOf(ImageUtils::class.java)
    /**
     * Empty until dispatchTakePictureIntent creates a capture file; after that it holds that
     * file's absolute path.
     */
    var imagePath: String = ""

    internal val CAMERA_PERMISSIONS =
            arrayOf(Manifest.permission.CAMERA)

    fun encodeBitmapToBase64(image: Bitmap?): String {
        // extractThumbnail center-crops and scales to exactly 200x200, so an 800x600 image becomes
        // the middle 600x600 square shrunk to 200x200.
        val scaledBitmap = ThumbnailUtils.extractThumbnail(image, 200, 200)!!
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()
        // NO_WRAP is not among the flags, so the encoded text is broken into lines.
        return Base64.encodeToString(b, Base64.NO_CLOSE)
    }

    /**
     * Decodes the picked image; null when it can't be read.
     */
    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        return try {
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }

    fun flipBitmap(source: Bitmap, horizontal: Boolean, vertical: Boolean): Bitmap {
        val matrix = Matrix()
        // A factor of -1 mirrors along that axis; with both flags false the image is left as it
        // is.
        matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
        // createBitmap moves the mirrored pixels back to the origin, so the result keeps the
        // source's width and height.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }


    @SuppressLint("NewApi")
    fun getBitmapFromActivityResult(activity: FragmentActivity, requestCode: Int, resultCode: Int, data: Intent?): Bitmap? {
        // Stays null for a cancelled result, an unknown request code, or a failed decode.
        var thumbnail: Bitmap? = null
        if (resultCode != Activity.RESULT_CANCELED) {
            when (requestCode) {
                // For the camera, the bitmap is taken from the "data" extra of the result, not
                // from a file, and no orientation fix is applied.
                0 -> if (resultCode == Activity.RESULT_OK) {
                    thumbnail = data!!.extras!!.get("data") as Bitmap?
                } else if (resultCode == Activity.RESULT_OK) {

                    val imageUri = data!!.data
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    if (imageUri != null) {
                        val cursor = activity.contentResolver.query(imageUri, filePathColumn, null, null, null)
                        if (cursor != null) {
                            cursor.moveToFirst()
                            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                            val picturePath = cursor.getString(columnIndex)
                            if (!TextUtils.isEmpty(picturePath)) {
                                thumbnail = BitmapFactory.decodeFile(picturePath)
                                cursor.close()
                                thumbnail = fixImageOrientation(thumbnail!!, picturePath)
                            }

                        }
                    }
                }
                1 -> if (resultCode == Activity.RESULT_OK) {
                    // Request 1 is the gallery: the content URI is resolved to a file path through
                    // the DATA column, so that the file can be decoded and its EXIF header read.
                    val imageUri = data!!.data
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    if (imageUri != null) {
                        val cursor = activity.contentResolver.query(imageUri, filePathColumn, null, null, null)
                        if (cursor != null) {
                            cursor.moveToFirst()
                            val picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]))
                            // The path has already been copied out, so the cursor can be closed
                            // before decoding.
                            cursor.close()
                            if (!TextUtils.isEmpty(picturePath)) {
                                thumbnail = BitmapFactory.decodeFile(picturePath)
                                // A failed decode stays null, and fixImageOrientation also gives
                                // null if reading the EXIF header throws.
                                thumbnail = thumbnail?.let { fixImageOrientation(it, picturePath) }
                            }

                        }
                    }
                }
                else -> {
                }
            }
        }
        return thumbnail
    }

    fun loadImageWithGlide(context: Context?, target: ImageView?, imageUrl: String?) {
        try {
            if (context != null) {
                // Crossfades over 200 ms, center-crops, then cuts the image to a circle; a null
                // context loads nothing.
                Glide.with(context)
                        .load(imageUrl).transition(DrawableTransitionOptions.withCrossFade(200))
                        .centerCrop()
                        .apply(RequestOptions.circleCropTransform())
                        .into(target!!)
            }
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException raised while setting up the load is only printed.
            e.printStackTrace()
        }
    }

    fun loadRoundedImage(target: ImageView?, imageUrl: String?, radius: Int) {
        // Always uses the application context, so the call needs none from the caller; corners are
        // rounded by radius with a margin of 0.
        AppController.getPicasso(AppController.appContext)
                .load(imageUrl)
                .fit()
                .centerCrop()
                .transform(RoundedCornersTransformation(radius, 0))
                .into(target)
    }

    fun loadImageFromAny(context: Context?, target: ImageView, avatar: Any?) {
        // A String is treated as an image URL and an Int as a drawable resource id; any other
        // value, null included, leaves the view untouched.
        if (avatar is String) {
            loadImageWithPicasso(context, target, avatar)
        } else if (avatar is Int) {
            target.setImageResource(avatar)
        }
    }

    fun loadImageWithPicasso(context: Context?,
                            target: ImageView, imageUrl: String?) {
        // Without a context, or with a null or empty URL, nothing is loaded and the view keeps
        // what it shows.
        if (context != null && !TextUtils.isEmpty(imageUrl)) {
                AppController.getPicasso(context)
                        .load(imageUrl)
                        .fit()
                        .centerCrop()
                        .into(target)
        }
    }

    fun loadImageWithPlaceholder(context: Context?,
                                 target: ImageView, imageUrl: String?, errorDrawable: Int) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // The context must be non-null here; errorDrawable shows only while loading, because
            // no error image is set.
            AppController.getPicasso(context!!)
                    .load(imageUrl)
                    .fit()
                    .centerCrop()
                    .placeholder(errorDrawable)
                    .into(target)
        }else{
            // With no URL the fallback drawable is shown directly.
            target.setImageResource(errorDrawable)
        }
    }

    fun loadImageOrResource(target: ImageView, icon: String?, errorDrawable: Int) {
        try {
            if (!TextUtils.isEmpty(icon)) {
                AppController.getPicasso(AppController.appContext)
                        .load(icon)
                        .fit()
                        .centerCrop()
                        .placeholder(errorDrawable)
                        .into(target)
            } else {
                target.setImageResource(errorDrawable)
            }
        } catch (e: Resources.NotFoundException) {
            // A NotFoundException is only printed.
            e.printStackTrace()
        }

    }

    fun loadImageCenterInside(ctx: Context?, target: ImageView, path: String?) {
        if (!TextUtils.isEmpty(path)) {
                // The drawable already shown serves as the placeholder, so the old image stays
                // until the new one arrives; centerInside scales without cropping.
                AppController.getPicasso(ctx!!)
                        .load(path)
                        .fit()
                        .centerInside()
                        .placeholder(target.drawable)
                        .into(target)
        }else{
            // An empty path clears the view to a transparent drawable.
            target.setImageResource(R.drawable.transparent)
        }
    }

    fun loadImageSimple(ctx: Context?, target: ImageView?, path: String?) {
        if (!TextUtils.isEmpty(path)) {
                // Loads at the source's own size, with no fit or crop.
                AppController.getPicasso(ctx!!)
                        .load(path)
                        .into(target)
        }
    }

    @Throws(IOException::class, IllegalStateException::class)
    fun downloadBitmap(context: Context?, url: String): Bitmap? {
        var result: Bitmap? = null
        if (!TextUtils.isEmpty(url)) {
            try {
                // get() loads synchronously, so this must run off the main thread, where Picasso
                // rejects the call.
                result = AppController.getPicasso(context!!)
                        .load(url.trim { it <= ' ' })
                        .resize(150, 150)
                        .centerCrop().get()
            } catch (e: Exception) {
                // Any failure, including a null context hitting !!, ends in a null result.
                result = null
            }

        }
        return result
    }

    fun setGrayscaleFilter(imageView: BezelImageView, setFilter: Boolean) {
        val matrix = ColorMatrix()
        // Saturation 0 renders the image in gray, and 1 restores the original colors.
        matrix.setSaturation((if (setFilter) 0 else 1).toFloat())
        val colorMatrixColorFilter = ColorMatrixColorFilter(matrix)
        imageView.colorFilter = colorMatrixColorFilter
    }

    fun fixImageOrientation(thumbnail: Bitmap, picturePath: String?): Bitmap? {

        try {
            // Orientation is read from the file's EXIF header, so a real path is needed; a null
            // path throws, and the catch returns null.
            val ei = ExifInterface(picturePath!!)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            var rotatedBitmap: Bitmap? = thumbnail

            // Example: ROTATE_90 on a 400x300 bitmap gives 300x400; other values, transposed ones
            // included, leave the bitmap as decoded.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateBitmap(thumbnail, 90f)

                ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateBitmap(thumbnail, 180f)

                ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateBitmap(thumbnail, 270f)

                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> rotatedBitmap = flipBitmap(thumbnail, true, false)

                ExifInterface.ORIENTATION_FLIP_VERTICAL -> rotatedBitmap = flipBitmap(thumbnail, false, true)

                ExifInterface.ORIENTATION_NORMAL -> {
                }
                else -> {
                }
            }

            return rotatedBitmap
        } catch (e: Exception) {
            // On any failure the result is null, not the unrotated input.
            return null
        }

    }

    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        // createBitmap applies the rotation and shifts the result to the origin; 90 or 270 degrees
        // swap width and height.
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    fun rotateBitmapCopy(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Follows the same steps as rotateBitmap.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    fun showImageSourceDialog(bottomSheet: EditProfileBottomSheetFragment) {
        // setup the alert builder
        val permissionCheck =
            ContextCompat.checkSelfPermission(bottomSheet.requireContext(), Manifest.permission.CAMERA)
        // The labels are in the order photo, gallery, cancel, and the permission state read above
        // is passed along with them.
        val items = arrayOf<CharSequence>(
            bottomSheet.getString(R.string.text_take_photo),
            bottomSheet.getString(R.string.text_choose_from_gallery),
            bottomSheet.getString(R.string.text_cancel)
        )
        val builder = AlertDialog.Builder(bottomSheet.context)
        builder.setTitle(bottomSheet.getString(R.string.text_choose_your_picture))
        // The listener receives this same array, so its item positions follow that order.
        builder.setItems(items, ImagePickerClickListener(items, permissionCheck, bottomSheet))
        builder.show()
    }

    fun dispatchTakePictureIntent(bottomSheet: EditProfileBottomSheetFragment) {
        // The photo is written to the imagePath file via EXTRA_OUTPUT. Request code 0 matches the
        // camera branch of getBitmapFromActivityResult; the sheet starts the camera, so the result
        // comes back to its onActivityResult.
        val activity = bottomSheet.activity
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Create the File where the photo should go
        var photoFile: File? = null
        // createTempFile gives a unique name in the app's external Pictures folder, and the path
        // is stored in imagePath as a side effect.
        photoFile = if (activity != null) try {
            File.createTempFile(
                "JPEG_avatar_",
                ".jpg",
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ).also {
                imagePath = it.absolutePath
            }
        } catch (ex: IOException) {
            // Error occurred while creating the File
            throw RuntimeException(ex)
        } else {
            null
        }
        // Continue only if the File was successfully created

        if (photoFile != null) {
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            val photoURI: Uri = FileProvider.getUriForFile(
                activity!!,
                "com.galvibex.android.app.monkeymatch.provider",
                photoFile
            )
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                photoURI
            )
        }
        // Without an activity, no file is created and no camera is started; a failure to create
        // the file is rethrown above as a RuntimeException.
        activity?.let { bottomSheet.startActivityForResult(takePictureIntent, 0) }
    }
}
