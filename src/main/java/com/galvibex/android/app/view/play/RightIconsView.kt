package com.galvibex.android.app.view.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.galvibex.android.app.compose.view.play.ShopItemPlayBubbleNew
import com.galvibex.android.app.model.PiggyBankSettings
import com.galvibex.android.app.model.PromoEvent
import com.galvibex.android.app.model.ShopItem
import com.galvibex.android.app.model.UnlockLevel
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.ui.fragment.dialog.PromoEventDialogFragment

/**
 * The right column of the alternative Play tab: the piggy bank bubble (the Play tab's Compose
 * icons), a card per running promo event (a tap opens the event's dialog) and the promo shop
 * items added one by one.
 */
class RightIconsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setData(promoEvents: ArrayList<PromoEvent>, activity: HomeActivity?, callback: PromoEvent.Callback,
                piggyBankSettings: PiggyBankSettings?, piggyBankAvailable: Int, unlockLevel: UnlockLevel?, level: Int) {
        removeAllViews()
        if (activity == null) return
        addView(ComposeView(context).apply {
            setContent { RightIconsView(activity, piggyBankSettings, piggyBankAvailable) }
        })
        promoEvents.forEachIndexed { position, promoEvent ->
            promoEvent.getView(context, this, callback, position).setOnClickListener {
                PromoEventDialogFragment.show(promoEvent, callback, activity)
            }
        }
    }

    /** Adds a promo shop item's bubble; a tap goes to listener. */
    fun addShopItem(item: ShopItem?, listener: View.OnClickListener) {
        if (item == null) return
        addView(ComposeView(context).apply {
            setContent { ShopItemPlayBubbleNew(Modifier, onClick = { listener.onClick(this) }, shopItem = item) }
        })
    }
}
