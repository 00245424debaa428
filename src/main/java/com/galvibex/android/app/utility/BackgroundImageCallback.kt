/*
 * Picasso callback that, once the image has loaded, copies the ImageView's drawable as another
 * view's background; errors are only printed.
 */
package com.galvibex.android.app.utility

import android.view.View
import android.widget.ImageView
import com.squareup.picasso.Callback

class BackgroundImageCallback(private val target: View, private val img: ImageView) : Callback {

    override fun onSuccess() {
        target.setBackgroundDrawable(img.drawable)
    }

    override fun onError(e: Exception) {
        e.printStackTrace()
    }
}
