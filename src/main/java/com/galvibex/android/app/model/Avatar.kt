package com.galvibex.android.app.model

import android.graphics.Bitmap
import android.util.Base64
import androidx.annotation.DrawableRes
import java.io.ByteArrayOutputStream

/**
 * A profile picture to pick: a bundled drawable, a stock picture URL, or a photo the user took
 * or chose. A placeholder entry stands for "add your own photo".
 */
class Avatar(@DrawableRes var imageRes: Int = 0, var isPlaceholder: Boolean = false) {

    var photoUrl: String? = null
    var image: Bitmap? = null
    var photoPicked = false

    constructor(photoUrl: String?) : this() {
        this.photoUrl = photoUrl
    }

    constructor(image: Bitmap) : this() {
        this.image = image
    }

    /**
     * The picked photo as base64 JPEG, as the profile update sends it; null for the other kinds.
     */
    val base64: String?
        get() {
            val bitmap = image ?: return null
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        }
}
