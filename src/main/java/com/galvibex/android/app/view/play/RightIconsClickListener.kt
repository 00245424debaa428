/*
 * Lets one listener class serve several icons. Each instance holds the activity, a shared
 * reference to the compose wrapper, a promo callback and a route code, and a click forwards all of
 * them with the clicked view to the matching RightIconsView handler.
 */
package com.galvibex.android.app.view.play

import android.view.View
import com.galvibex.android.app.model.PromoEvent
import com.galvibex.android.app.ui.activity.HomeActivity
import kotlin.jvm.internal.Ref

/**
 * Forwards a click to the [RightIconsView] handler chosen by [route].
 */
class RightIconsClickListener(
    val activity: HomeActivity,
    val wrapper: Ref.ObjectRef<RightIconsComposeWrapper?>,
    val callback: PromoEvent.Callback,
    val route: Int,
) : View.OnClickListener {

    override fun onClick(it: View) {
        // Any route outside 0 to 4 goes to onIconClick.
        when (route) {
            0 -> RightIconsView.onPromoClick(activity, wrapper, callback, it)
            1 -> RightIconsView.onPrimaryButtonClick(activity, wrapper, callback, it)
            2 -> RightIconsView.onDialogPrimaryClick(activity, wrapper, callback, it)
            3 -> RightIconsView.onInfoClick(activity, wrapper, callback, it)
            4 -> RightIconsView.onSecondaryButtonClick(activity, wrapper, callback, it)
            else -> RightIconsView.onIconClick(activity, wrapper, callback, it)
        }
    }
}
