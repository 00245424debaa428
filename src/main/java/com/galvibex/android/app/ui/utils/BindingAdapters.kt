/*
 * Binds the "image" XML attribute: a non-empty string is loaded into the ImageView with Glide,
 * otherwise the image is cleared.
 */
package com.galvibex.android.app.ui.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

@BindingAdapter("image")
fun loadImage(imageView: ImageView, value: String?) {
    if (value.isNullOrEmpty().not()) {
        Glide.with(imageView.context)
            .load(value)
            .into(imageView)
    } else {
        // Resource id 0 removes the current drawable.
        imageView.setImageResource(0)
    }
}
