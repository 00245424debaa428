/*
 * Shows a purchase-confirmation dialog whose image, title and description come from either a
 * ShopItem or an ItemForGems, whichever the chosen factory set. onCreateView fills the views from
 * the shop item first, falls back to the gem item, and dismisses the dialog at once when neither
 * is set. When the dialog closes after a shop-item purchase made outside a game, a logged-in
 * anonymous user is offered a sign-up dialog.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.FragmentDialogBuySuccessBinding
import com.galvibex.android.app.model.ItemForGems
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class BuySuccessDialogFragment : BaseDialogFragment() {

    /**
     * Overridden with an empty body, so the close button's dismiss() call is the only shown way
     * this dialog closes.
     */
    override fun onDismissRequested() {
        // ignore
    }

    private lateinit var binding: FragmentDialogBuySuccessBinding
    /**
     * Only one of shopItem and gemItem is set, by whichever factory created the fragment.
     */
    private var shopItem: ShopItem? = null
    private var gemItem: ItemForGems? = null
    /**
     * When true, onDismiss skips the sign-up prompt; the gem-item factory always sets it.
     */
    private var inGame = false

    companion object {
        val TAG: String = Utility.simpleNameOf(BuySuccessDialogFragment::class.java)

        fun newInstance(shopItem: ShopItem, inGame: Boolean): BuySuccessDialogFragment {
            val fragment = BuySuccessDialogFragment()
            fragment.shopItem = shopItem
            fragment.inGame = inGame
            return fragment
        }

        fun newInstance(item: ItemForGems): BuySuccessDialogFragment {
            val fragment = BuySuccessDialogFragment()
            fragment.gemItem = item
            fragment.inGame = true
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogBuySuccessBinding.inflate(LayoutInflater.from(context))

        // Each let block ends in an assignment and so yields Unit rather than null, so each ?:
        // fallback runs only when its receiver is null.
        shopItem?.let { shopItem ->
            ImageUtils.loadImageWithPicasso(context, binding.itemImage, shopItem.picture)

            when (shopItem.type) {
                ShopItem.Type.LIVES -> {
                    binding.textViewTitle.text = requireContext().getString(R.string.text_you_have_purchased)
                    binding.textViewDescription.text =
                        shopItem.livesCount.toString() + " " + requireContext().getString(R.string.text_lives)
                }
                ShopItem.Type.PREMIUM_PASS -> {
                    binding.textViewTitle.text = requireContext().getString(R.string.text_you_have_purchased)
                    binding.textViewDescription.text = getString(R.string.text_premium_pass)
                }
                ShopItem.Type.GEMS -> {
                    binding.textViewTitle.text = requireContext().getString(R.string.text_you_have_purchased)
                    binding.textViewDescription.text = Utility.formatWithCommas(shopItem.gemsCount) + " " + getString(R.string.text_gems)
                }
                ShopItem.Type.INFINITE_LIVES -> {
                    binding.textViewTitle.text = requireContext().getString(R.string.text_infinite_lives_for)
                    binding.textViewDescription.text =
                        shopItem.getDuration(requireContext(), shopItem.unlimitedLivesPeriod)
                }
                ShopItem.Type.ADS -> {
                    // The format argument is an empty string, so the title carries no period and
                    // the duration appears only in the description.
                    binding.textViewTitle.text = requireContext().getString(R.string.text_remove_ads_for_x, "")
                    binding.textViewDescription.text =
                        shopItem.getDuration(requireContext(), shopItem.disabledAdsPeriod)
                }
                ShopItem.Type.COMBINATION -> {
                    binding.textViewTitle.text = requireContext().getString(R.string.text_you_have_purchased)
                    binding.textViewDescription.text = shopItem.name
                }
                // Unsupported types keep the layout's default title, description and image.
                ShopItem.Type.UNSUPPORTED -> Unit
            }
        } ?: run {
            gemItem?.let {
                try {
                    val split = binding.itemImage
                    // the image is a data URI; the Base64 payload follows the first comma
                    val result = it.itemImage.split(",")
                    // Trailing empty pieces are dropped, so "data:image/png;base64,AAAA" gives two
                    // pieces and index 1 is the payload; an input with no comma makes array[1]
                    // throw, which the catch absorbs.
                    val array = result.dropLastWhile { it.isEmpty() }.toTypedArray()
                    val bytes = Base64.decode(array[1], Base64.DEFAULT)
                    // If the bytes are not a decodable image, the platform returns null and
                    // assigning it to a non-null Bitmap throws, which the catch also absorbs.
                    val bitmap: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    split.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    // ignore
                }

                binding.textViewTitle.text = requireContext().getString(R.string.text_you_have_purchased)
                binding.textViewDescription.text = it.itemName
            }
        } ?: run {
            // Reached only when both items are null, since this fragment then has nothing to show.
            dismissAllowingStateLoss()
        }

        binding.closeBtn.setOnTouchListener(
            PressEffectListener(
                binding.closeBtn,
                PressEffectListener.Type.BUTTON_SOLID
            )
        )
        // Dismissing here triggers onDismiss below, which may open the sign-up dialog.
        binding.closeBtn.setOnClickListener { dismiss() }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The sign-up prompt is limited to shop-item purchases; gem-item purchases never show it.
        if (shopItem != null) {
            val user = Profile.getLoggedInUser()
            // A user with isAnonymous equal to 1 who bought from outside a game gets the WITHDRAW
            // sign-up dialog, shown on the activity's fragment manager because this dialog is
            // closing.
            if (user != null && user.isAnonymous == 1 && !inGame) {
                val dialog = SignUpDialogFragment.newInstance(SignUpDialogFragment.Companion.Type.WITHDRAW, null)
                dialog.show(requireActivity().supportFragmentManager, SignUpDialogFragment.TAG)
            }
        }
    }
}
