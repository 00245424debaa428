/*
 * Builds a bottom row of five data-bound tabs from view_tab_bar and tracks which one is selected:
 * shop, spin, play, raffles (shown as the luckyGame view) and withdraw. The constructor inflates
 * the layout. setWidgets then sets tab visibility from PrefsUtils and RemoteConfig, binds labels,
 * icons and click handlers, and applies remote unlock levels. A click or setTabSelected moves the
 * activated state from the stored position to the new one through updateItemActivatedState, and
 * only a click reports the position to the Callback. Badges, pulsing and enabled state are passed
 * on to the CustomTabView that getTab picks for a position.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewTabBarBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility

/**
 * Positions are the five constants below, and every public method that takes a position resolves
 * it through getTab. Any value other than 0 to 3 therefore acts on the withdraw tab.
 */
class TabBar(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var mCallback: Callback? = null
    var binding: ViewTabBarBinding? = null
    /**
     * SHOP can be read from outside but only this class can reassign it. The other four positions
     * are fixed.
     */
    var SHOP = 0
        private set
    val SPIN = 1
    val PLAY = 2
    val RAFFLES = 3
    val WITHDRAW = 4

    /**
     * The position that is currently activated, or -1 when nothing has been selected yet.
     */
    private var mPosition: Int = 0
    /**
     * The next tag value for tabs built by addTab, increased once per call.
     */
    private var mTabIndex: Int = 0
    /**
     * Cleared when the spin tab becomes selected. After that, showNotificationDot keeps the free
     * spins bubble hidden.
     */
    var showFreeSpinBubble: Boolean = true

    interface Callback {
        fun onTabSelected(position: Int)
    }

    init {
        // Inflates view_tab_bar and attaches it to this layout. If inflation or setWidgets throws,
        // the error is only printed and binding may stay null, in which case clickedOnTab returns
        // early.
        try {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_tab_bar,
                this, true
            )
            setWidgets(binding!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after the property initializers, so no tab starts activated and the first selection
        // has nothing to deactivate.
        mPosition = -1
    }

    fun setWidgets(binding: ViewTabBarBinding) {

        if (PrefsUtils.isWheelOfFortuneOnboarding()) {
            binding.spin
                .visibility = View.VISIBLE
        } else {
            binding.spin
                .visibility = View.GONE
        }

        // The raffles tab (the luckyGame view) is hidden unless raffles are enabled and the remote
        // value is not -2. The default of 3 matches the unlock level set in setupUnlockLevels.
        if (PrefsUtils.raffleEnabled && RemoteConfig.getIntValue(
                "app_onboarding_raffles",
                3
            ) != -2
        ) {
            binding.luckyGame.visibility = View.VISIBLE
        } else {
            binding.luckyGame.visibility = View.GONE
        }

        // Each tab gets a label, an icon and a click handler that passes its fixed position
        // constant to clickedOnTab.
        binding.shop.setData(Utility.getString(R.string.text_shop), R.drawable.tab_shop_new, { clickedOnTab(SHOP) })
        binding.spin.setData(Utility.getString(R.string.nav_item_spin), R.drawable.tab_wof_disabled, { clickedOnTab(SPIN) })
        binding.play.setData(Utility.getString(R.string.nav_item_play), R.drawable.tab_play, { clickedOnTab(PLAY) })
        binding.luckyGame.setData(Utility.getString(R.string.text_lucky_game), R.drawable.tab_raffles_disabled, { clickedOnTab(RAFFLES) })
        binding.withdraw.setData(Utility.getString(R.string.nav_item_withdraw), R.drawable.tab_withdraw_new, { clickedOnTab(WITHDRAW) })

        setupUnlockLevels()
    }

    private fun setupUnlockLevels() {
        // Unlock levels come from RemoteConfig, with defaults of 0 for spin, 3 for raffles and 1
        // for withdraw. Shop and play get no unlock level.
        binding?.spin?.setUnlockLevel(RemoteConfig.getIntValue("app_onboarding_wheel_of_fortune", 0))
        binding?.luckyGame?.setUnlockLevel(RemoteConfig.getIntValue("app_onboarding_raffles", 3))
        binding?.withdraw?.setUnlockLevel(RemoteConfig.getIntValue("app_onboarding_withdraw", 1))
    }

    fun addTab(title: String, iconResId: Int) {
        val view = LinearLayout(context)
        view.orientation = VERTICAL

        // The post-increment gives the first added tab index 0, the next one 1, and so on.
        // createTabViewWrapper stores this index as the wrapper's tag.
        val tabView = createTabViewWrapper(mTabIndex++, title, iconResId)
        view.addView(tabView)

        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Tabs added here are appended after the tabs bound from the layout.
        addView(view, params)
    }

    private fun createTabViewWrapper(index: Int, name: String, icon: Int): FrameLayout {
        val inflater = LayoutInflater.from(context)
        // The inflater uses this as parent only to build layout params and does not attach the
        // view. The view is then wrapped in a 72 dp FrameLayout that starts not activated.
        val tabView = inflater.inflate(R.layout.view_custom_tab, this, false)

        val nameView = tabView.findViewById(R.id.tabName) as TextView
        nameView.text = name

        val iconView = tabView.findViewById(R.id.tabImage) as ImageView
        iconView.setImageResource(icon)

        val parent = FrameLayout(context)
        parent.background = ContextCompat.getDrawable(context, R.drawable.transparent)
        parent.isActivated = false
        parent.tag = index
        parent.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utility.dpToPxInt(72))
        parent.addView(tabView, getTabViewParams())

        return parent
    }

    private fun getTabViewParams(): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        return params
    }

    private fun createDot(): TextView {
        // toPx rounds to the nearest pixel. For example, at density 2.75, 14 dp gives 14 × 2.75 +
        // 0.5 = 39.0, so the dot is 39 pixels square.
        val size = toPx(14)
        val dotView = TextView(context)
        dotView.text = "1"

        dotView.setTextColor(ContextCompat.getColor(context, R.color.white))
        // Unit 2 is sp, so the text size is 8 sp.
        dotView.setTextSize(2, 8f)
        dotView.includeFontPadding = false
        dotView.gravity = Gravity.CENTER
        dotView.typeface = Typeface.DEFAULT_BOLD
        dotView.setBackgroundResource(R.drawable.shape_red_batch)
        val params = FrameLayout.LayoutParams(size, size)
        params.gravity = Gravity.CENTER
        params.bottomMargin = toPx(15)
        params.marginStart = toPx(8)

        dotView.layoutParams = params
        dotView.visibility = View.GONE
        return dotView
    }

    /**
     * 0 is shop, 1 is spin, 2 is play, 3 is luckyGame (the raffles tab), and any other value is
     * withdraw.
     */
    private fun getTab(position: Int): CustomTabView {
        return when (position) {
            SHOP -> binding?.shop!!
            SPIN -> binding?.spin!!
            PLAY -> binding?.play!!
            RAFFLES -> binding?.luckyGame!!
            else -> binding?.withdraw!!
        }
    }

    fun setTabSelected(position: Int) {
        // Unlike clickedOnTab, this does not check binding and does not notify the callback, so it
        // selects a tab silently.
        updateItemActivatedState(mPosition, position)
        mPosition = position
    }

    fun clickedOnTab(position: Int) {
        if (binding == null) return
        // Example: starting from -1, clickedOnTab(2) activates play and stores 2. A second
        // clickedOnTab(2) leaves the tab states unchanged but still calls onTabSelected(2).
        updateItemActivatedState(mPosition, position)
        mPosition = position

        if (mCallback != null) mCallback!!.onTabSelected(mPosition)

    }

    private fun updateItemActivatedState(oldPosition: Int, newPosition: Int) {
        // Returning on equal positions avoids deactivating the tab that stays selected.
        if (oldPosition == newPosition) return
        if (oldPosition != -1) getTab(oldPosition).activate(false)
        getTab(newPosition).activate(true)


        // Selecting spin hides the bubble and clears showFreeSpinBubble, so later badge updates
        // for spin leave the bubble hidden.
        if (newPosition == SPIN) {
            binding?.freeSpinsBubble?.visibility = View.GONE
            showFreeSpinBubble = false
        }
    }

    private fun toPx(dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp.toFloat() * scale + 0.5).toInt()
    }

    private fun onLockedTabClicked(position: Int) {
    }

    fun enabledTab(position: Int, enabled: Boolean, unlockLevel: Int? = null) {
        // unlockLevel is passed through unchanged, and it is null when the caller omits it.
        getTab(position).enabled(enabled, unlockLevel)
    }


    fun showNotificationDot(position: Int, number: Int) {
        when (position) {
            SPIN -> {
                // Until raffles onboarding is done, the LinearLayout weight of the bubble
                // container is set to 3.
                if (!PrefsUtils.isRafflesOnboarding()) {
                    val params = (binding?.freeSpinsBubbleContainer?.layoutParams as LayoutParams)
                    params.weight = 3f
                    binding?.freeSpinsBubbleContainer?.layoutParams = params
                }

                // The badge is only shown together with the free spin bubble
                binding?.freeSpinsBubble?.visibility =
                    if (number > 0 && showFreeSpinBubble && PrefsUtils.isWheelOfFortuneOnboarding(3)) {
                        getTab(position).showBadge(number >  0, number, true)
                        View.VISIBLE
                    } else {
                        getTab(position).showBadge(false, 0, true)
                        View.GONE
                    }
            }
            else -> {
                // Other tabs get no count. number only decides the first argument, so 5 and 1
                // produce the same call, and 0 passes false.
                getTab(position).showBadge(number > 0, 0, true)
            }
        }
    }

    fun pulseTab (position: Int, pulse: Boolean) {
        getTab(position).pulse(pulse)
    }

    fun hideNotificationDot(position: Int) {
        // This is the same call showNotificationDot makes for a zero count on a tab other than
        // spin.
        getTab(position).showBadge(false, 0, true)
    }

    fun setCallback(callback: Callback?) {
        mCallback = callback
    }
}
