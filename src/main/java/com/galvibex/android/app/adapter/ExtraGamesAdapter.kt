/*
 * Shows a list of UnlockedGame entries, each as an adapter_row_extra_game row that holds only the
 * game's image. The image is loaded with rounded corners. The list passed to the constructor is
 * handed to replaceItems during init, so the adapter has its items as soon as it is built.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.model.UnlockedGame
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

class ExtraGamesAdapter(@JvmField val context: Context, items: ArrayList<UnlockedGame>) : RecyclerAdapter<UnlockedGame>(context) {

    /**
     * Kotlin runs the base constructor before this block, so the base adapter is set up by the
     * time replaceItems is called.
     */
    init {
        replaceItems(items)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_row_extra_game, viewGroup, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BaseViewHolder
        val item = items[position]

        // A null or empty image skips loading and clears the image view, so a recycled row does
        // not keep the image it showed before.
        if (!TextUtils.isEmpty(item.image)) {
            // The 12 dp corner radius is converted to whole pixels for the device density before
            // loading.
            ImageUtils.loadRoundedImage(vh.root.findViewById<ImageView>(R.id.image), item.image, Utility.dpToPxInt(12))
        } else {
            vh.root.findViewById<ImageView>(R.id.image).setImageDrawable(null)
        }
    }
}
