/*
 * Confirms buying an item with gems. newInstance stores the item and a callback. onCreateView
 * fills in the name, the user's gem balance from preferences, the decoded image and the cost. The
 * purchase button hands the item to the callback and then closes the dialog. No purchase logic
 * runs here; the callback owns it.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.databinding.FragmentDialogBuyInGameItemBinding
import com.galvibex.android.app.model.ItemForGems
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

class BuyInGameItemDialogFragment(): BaseDialogFragment() {

    lateinit var binding: FragmentDialogBuyInGameItemBinding
    lateinit var item: ItemForGems
    var callback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogBuyInGameItemBinding.inflate(LayoutInflater.from(context))

        // The item is only set by newInstance, so a copy rebuilt by the framework through the
        // empty constructor has none and closes at once.
        if (!::item.isInitialized) {
            dismissAllowingStateLoss()
            return binding.root
        }

        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }
        binding.purchaseBtn.setOnClickListener {
            // With a null callback, the tap only closes the dialog.
            callback?.purchaseItem(item)
            this.dismissAllowingStateLoss()
        }

        binding.itemName.setTitle(item.itemName)
        binding.gems.text = Utility.formatWithCommas(PrefsUtils.getIntPref("pref_user_gems"))

        // For a value like "a,b" the split gives [a, b] and index 1 is b; with no comma the index
        // access throws and the catch below applies.
        try {
            // The image is a data URI; the Base64 payload follows the first comma
            val bytes = Base64.decode(
                item.itemImage.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1],
                Base64.DEFAULT
            )
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            binding.image.setImageBitmap(bitmap)
        } catch (e: Exception) {
            // The image stays empty when it cannot be decoded
        }

        binding.purchaseBtn.setGems(item.gemCost)

        return binding.root
    }

    override fun onDismissRequested() {
        // Do nothing
    }

    companion object {
        val TAG = Utility.simpleNameOf(BuyInGameItemDialogFragment::class.java)

        fun newInstance(item: ItemForGems, callback: Callback?): BuyInGameItemDialogFragment {
            val f = BuyInGameItemDialogFragment()
            f.item = item
            f.callback = callback
            return f
        }
    }

    interface Callback {
        fun purchaseItem(item: ItemForGems)
    }
}
