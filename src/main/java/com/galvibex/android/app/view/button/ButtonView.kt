/*
 * A custom button built on LinearLayout that inflates its layout through view binding, reads type,
 * size, state, icon and text from XML attributes, and restyles the card, text colours, icon tints
 * and background view whenever the type or state changes. changeState always re-applies changeType
 * first, so the state's colours and elevation override the type's defaults, and both end by
 * handing type, size and state to the background view. The icon and currency setters toggle the
 * left, right, currency and asset-pack icons, and the currency setters show the separator only for
 * BUY_FOR_ADS_AND_TICKETS with a visible right icon. setTextForAdsAndTicketsButton resets the
 * button, configures it per buy method, and may post a runnable that re-runs it after 2 seconds;
 * attaching reposts that runnable and detaching cancels it.
 */
package com.galvibex.android.app.view.button

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.common.Enums
import com.galvibex.android.app.databinding.ViewButtonViewBinding
import com.galvibex.android.app.exceptions.showIf
import com.galvibex.android.app.model.AssetPack
import com.galvibex.android.app.model.Token
import com.galvibex.android.app.model.VirtualToken
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility

class ButtonView : LinearLayout {
    /**
     * Picks the text colour in changeType and is passed on to the background view, which also
     * receives size and state.
     */
    enum class Type {
        GOLD,
        BLUE,
        TRANSPARENT,
        BUY_FOR_ADS_AND_TICKETS,
        GREEN,
        PURPLE,
        WHITE,
        RED,
        BLACK,
        PAYPAL,
        STREAK
    }
    enum class State {
        DEFAULT,
        DISABLED,
        LOADING
    }
    enum class Size {
        DEFAULT,
        MEDIUM,
        SMALL
    }

    /**
     * Binding for the inflated layout; every child view the button restyles is reached through it.
     */
    var root: ViewButtonViewBinding

    var type: Type = Type.GOLD
    var size: Size = Size.DEFAULT
    var state: State = State.DEFAULT

    /**
     * Integer values compared against the button_state XML attribute; 2 maps to DISABLED, 3 to
     * LOADING, and anything else keeps DEFAULT.
     */
    val STATE_DEFAULT = 1
    val STATE_DISABLED = 2
    val STATE_LOADING = 3

    /**
     * Integer values for the button_size XML attribute; only SIZE_SMALL (2) changes the size, so
     * any other value keeps Size.DEFAULT.
     */
    val SIZE_DEFAULT = 1
    val SIZE_SMALL = 2

    /**
     * Shimmer overlay, hidden for TRANSPARENT, DISABLED and LOADING and shown again only when
     * changeState applies DEFAULT to a non-transparent type.
     */
    lateinit var placeholder: ShimmerFrameLayout

    /**
     * Posts to the looper of the thread that constructs the view, which is where the delayed text
     * restore runs.
     */
    private val restoreHandler = Handler()
    /**
     * Restore callback scheduled by setTextForAdsAndTicketsButton when an ad is unavailable; null
     * when none is pending.
     */
    private var restoreTextRunnable: Runnable? = null

    /**
     * Type is read before the icon setters run, because setIcon checks the type to decide between
     * the left and right icon slots.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        root = ViewButtonViewBinding.inflate(inflater, this, true)
        placeholder = root.root.findViewById(R.id.placeholder)

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonView)

        if (typeArray.hasValue(R.styleable.ButtonView_button_type)) {
            // Values not listed below, including TYPE_GOLD itself, leave the type at its GOLD
            // default.
            val type = typeArray.getInt(R.styleable.ButtonView_button_type, TYPE_GOLD)
            if (type == TYPE_BLUE) {
                this.type = Type.BLUE
            } else if (type == TYPE_TRANSPARENT) {
                this.type = Type.TRANSPARENT
            } else if (type == TYPE_BUY_FOR_ADS_AND_TICKETS) {
                this.type = Type.BUY_FOR_ADS_AND_TICKETS
            } else if (type == GREEN) {
                this.type = Type.GREEN
            } else if (type == TYPE_PURPLE) {
                this.type = Type.PURPLE
            } else if (type == TYPE_PAYPAL) {
                this.type = Type.PAYPAL
            }else if (type == WHITE) {
                this.type = Type.WHITE
            }
        }

        if (typeArray.hasValue(R.styleable.ButtonView_button_size)) {
            val size = typeArray.getInt(R.styleable.ButtonView_button_size, SIZE_DEFAULT)
            if (size == SIZE_SMALL) {
                this.size = Size.SMALL
            }

        }

        // getResourceId returns 0 for a missing attribute, and each setter treats 0 as a request
        // to hide that view.
        setIcon(typeArray.getResourceId(R.styleable.ButtonView_icon, 0))
        setIconRight(typeArray.getResourceId(R.styleable.ButtonView_iconRight, 0))
        setButtonText(typeArray.getResourceId(R.styleable.ButtonView_buttonText, 0))

        // Runs even when no attributes were given, so the default GOLD colours and DEFAULT size
        // styling are applied at construction.
        changeType(type)
        changeSize(size)

        // changeState runs only when the attribute is present; otherwise the state stays DEFAULT
        // and the placeholder keeps whatever visibility changeType left it with.
        if (typeArray.hasValue(R.styleable.ButtonView_button_state)) {
            val state = typeArray.getInt(R.styleable.ButtonView_button_state, STATE_DEFAULT)
            if (state == STATE_DISABLED) {
                this.state = State.DISABLED
            } else if (state == STATE_LOADING) {
                this.state = State.LOADING
            }

            changeState(this.state)
        }

        // Recycled only after every attribute has been read; the typed array must not be used
        // after this.
        typeArray.recycle()
    }

    /**
     * DEFAULT only sets a 16dp corner radius, SMALL switches the three text views to TextButton2
     * with a 12dp radius and 40dp height, and any other value, such as MEDIUM, sets a 56dp height.
     */
    private fun changeSize(size: Size?) {
        if (size == Size.DEFAULT) {
            root.buttonCard.radius = Utility.dpToPx(16f)
        } else if (size == Size.SMALL) {
            root.buttonText.setTextAppearance(context, R.style.TextButton2)
            root.separatorText.setTextAppearance(context, R.style.TextButton2)
            root.currencyText.setTextAppearance(context, R.style.TextButton2)

            root.buttonCard.radius = Utility.dpToPx(12f)

            // Reassigning the layout params after editing the height is what makes the card
            // request a new layout.
            val lp = root.buttonCard.layoutParams as  LayoutParams
            lp.height = Utility.dpToPxInt(40)
            root.buttonCard.layoutParams = lp
        } else {
            val lp = root.buttonCard.layoutParams as  LayoutParams
            lp.height = Utility.dpToPxInt(56)
            root.buttonCard.layoutParams = lp
        }
    }

    /**
     * Elevation starts at 0 for TRANSPARENT and 5dp otherwise, then DISABLED and LOADING force it
     * to 0; the progress bar is hidden first and shown again only for LOADING.
     */
    fun changeState(state: State) {
        this.state = state

        var elevation = Utility.dpToPxInt(if (type == Type.TRANSPARENT) 0 else 5)
        root.progressBar.visibility = View.GONE

        // Re-applying the type resets text colours, tints and elevation, so leaving DISABLED or
        // LOADING for DEFAULT brings back the type's colours instead of the grey ones.
        changeType(this.type)

        when(state) {
            State.DISABLED -> {
                isClickable = false
                isEnabled = false

                // Disabled colour is applied to both icons and all three text views, while the
                // currency icon is greyed out rather than tinted.
                var color = ContextCompat.getColor(context, R.color.cta_text_4)

                root.buttonLayout.isEnabled = false
                Utility.setGrayscale(root.currencyIcon, true)

                root.leftIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                root.rightIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)

                root.buttonText.setTextColor(color)
                root.separatorText.setTextColor(color)
                root.currencyText.setTextColor(color)

                // hide shimmer
                placeholder.visibility = View.GONE
                elevation = 0
            }
            // DEFAULT sets no colours of its own; it relies on the changeType call above and only
            // re-enables clicks and clears the grayscale.
            State.DEFAULT -> {
                isClickable = true
                isEnabled = true

                root.buttonLayout.isEnabled = true

                Utility.setGrayscale(root.currencyIcon, false)
                Utility.setGrayscale(root.currencyIcon, false)

                if (this.type == Type.TRANSPARENT) {
                    placeholder.visibility = View.GONE
                } else {
                    placeholder.visibility = View.VISIBLE
                }
            }
            // Loading tints only the left icon, button text and currency text, so the right icon
            // and separator keep the colours changeType gave them.
            State.LOADING -> {
                isClickable = false
                isEnabled = false

                var color = ContextCompat.getColor(context, R.color.nickel)

                root.buttonLayout.isEnabled = false
                Utility.setGrayscale(root.currencyIcon, true)

                root.progressBar.visibility = View.VISIBLE
                root.leftIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)

                // text
                root.buttonText.setTextColor(color)
                root.currencyText.setTextColor(color)

                // mutate keeps the tint on this progress bar's drawable from being shared with
                // other users of the same drawable state.
                root.progressBar.indeterminateDrawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                placeholder.visibility = View.GONE
                elevation = 0
            }
        }

        // Overrides the elevation that changeType set a moment earlier, so the state decides the
        // final value.
        root.buttonCard.cardElevation = elevation.toFloat()

        root.buttonBackground.setData(type, size, state)
    }

    /**
     * Every type except WHITE and STREAK shares the two colours cta_text_2 and cta_text_5, and
     * TRANSPARENT also drops the elevation to 0 and hides the shimmer.
     */
    fun changeType(type: Type) {
        this.type = type

        var textColor: Int = ContextCompat.getColor(context, R.color.cta_text_2)

        var elevation = Utility.dpToPxInt(5)

        when(type) {
            Type.GOLD -> {
                textColor = ContextCompat.getColor(context, R.color.cta_text_2)
            }
            Type.BUY_FOR_ADS_AND_TICKETS -> {
                textColor = ContextCompat.getColor(context, R.color.cta_text_2)
            }
            Type.BLUE -> {
                textColor = ContextCompat.getColor(context, R.color.cta_text_5)
            }
            Type.GREEN -> {
                textColor = ContextCompat.getColor(context, R.color.cta_text_5)
            }
            Type.PURPLE -> {
                textColor = ContextCompat.getColor(context, R.color.cta_text_5)
            }
            Type.PAYPAL -> {
                textColor = ContextCompat.getColor(context, R.color.cta_text_5)
            }
            Type.TRANSPARENT -> {
                textColor = ContextCompat.getColor(context, R.color.cta_text_2)
                elevation = 0

                // hide shimmer
                placeholder.visibility = View.GONE
            }
            Type.WHITE -> {
                textColor = ContextCompat.getColor(context, R.color.cta_text_1)
            }
            Type.RED -> TODO()
            Type.BLACK -> TODO()
            Type.STREAK -> {
                textColor = ContextCompat.getColor(context, R.color.white)
            }
        }

        // The icons are tinted with the same colour as the text, so icon and label always match
        // for a given type.
        root.buttonCard.cardElevation = elevation.toFloat()

        root.leftIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        root.rightIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)

        root.buttonText.setTextColor(textColor)
        root.separatorText.setTextColor(textColor)
        root.currencyText.setTextColor(textColor)

        // Uses the current size and state fields, so the background reflects whatever changeSize
        // and changeState last stored.
        root.buttonBackground.setData(type, size, state)
    }

    /**
     * Returns the currency icon's window coordinates as [x, y], with y moved up by half the
     * utility vertical offset; an offset of 40 px lowers y by 20.
     */
    fun getIconPosition(): IntArray {
        val location = IntArray(2)
        root.currencyIcon.getLocationInWindow(location)
        location[1] -= (Utility.getVerticalOffset()*0.5).toInt()
        return location
    }

    /**
     * A non-empty URL shows the right icon and hides the left one so the two are not visible
     * together; an empty URL hides only the right icon.
     */
    fun setIconRight(url: String) {
        if (!TextUtils.isEmpty(url)) {
            root.rightIcon.showIf { true }
            root.leftIcon.showIf { false }
            ImageUtils.loadImageWithPicasso(context, root.rightIcon, url)
        } else {
            root.rightIcon.showIf { false }
        }
    }

    /**
     * Showing a currency icon from a URL hides both side icons, while an empty URL hides only the
     * currency icon.
     */
    fun setIconCurrency(iconUrl: String) {
        if (!TextUtils.isEmpty(iconUrl)) {
            root.rightIcon.showIf { false }
            root.leftIcon.showIf { false }
            root.currencyIcon.showIf { true }
            ImageUtils.loadImageWithPicasso(context, root.currencyIcon, iconUrl)
        } else {
            root.currencyIcon.showIf { false }
        }
    }

    /**
     * The width is reset to WRAP_CONTENT so the new text is measured, then the layout listener
     * pins it to that measured pixel width.
     */
    fun setText(text: String) {
        root.buttonText.text = text
        root.buttonText.showIf { true }

        val params = root.buttonText.layoutParams as LayoutParams
        params.width = LayoutParams.WRAP_CONTENT
        root.buttonText.layoutParams = params

        // calc text width once the text has been measured
        root.buttonText.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Passes that still measure a width of 0 are skipped, and the listener stays
                // registered until a nonzero width arrives.
                if (root.buttonText.width == 0) return
                root.buttonText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layoutParams = root.buttonText.layoutParams as LayoutParams
                layoutParams.width = root.buttonText.width
                root.buttonText.layoutParams = layoutParams
            }
        })
    }

    /**
     * Resource id 0 only hides the text and leaves the previous string in place; otherwise the
     * text is set and its width pinned as in setText.
     */
    fun setButtonText(resourceId: Int) {
        if (resourceId == 0) {
            root.buttonText.showIf { false }
        } else {
            root.buttonText.showIf { true }
            root.buttonText.text = context.getString(resourceId)

            val params = root.buttonText.layoutParams as LayoutParams
            params.width = LayoutParams.WRAP_CONTENT
            root.buttonText.layoutParams = params

            // calc text width once the text has been measured
            root.buttonText.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (root.buttonText.width == 0) return
                    root.buttonText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val layoutParams = root.buttonText.layoutParams as LayoutParams
                    layoutParams.width = root.buttonText.width
                    root.buttonText.layoutParams = layoutParams
                }
            })
        }
    }

    /**
     * Touches only the left icon; the right icon keeps its visibility.
     */
    fun setIconLeft(iconRes: Int) {
        if (iconRes != 0) {
            root.leftIcon.showIf { true }
            root.leftIcon.setImageResource(iconRes)
        } else {
            root.leftIcon.showIf { false }
        }
    }

    /**
     * Showing a right icon from a resource hides the left one, while resource 0 hides only the
     * right icon.
     */
    fun setIconRight(iconRes: Int) {
        if (iconRes != 0) {
            root.rightIcon.showIf { true }
            root.leftIcon.showIf { false }
            root.rightIcon.setImageResource(iconRes)
        } else {
            root.rightIcon.showIf { false }
        }
    }

    /**
     * Both slots receive the same image, and the visible one is the right icon for
     * BUY_FOR_ADS_AND_TICKETS and the left icon otherwise, so the type must be set before calling
     * this.
     */
    fun setIcon(iconRes: Int) {
        if (iconRes != 0) {
            if (type == Type.BUY_FOR_ADS_AND_TICKETS) {
                root.rightIcon.showIf { true }
                root.leftIcon.showIf { false }
            } else {
                root.rightIcon.showIf { false }
                root.leftIcon.showIf { true }
            }
            root.leftIcon.setImageResource(iconRes)
            root.rightIcon.setImageResource(iconRes)
        } else {
            root.leftIcon.showIf { false }
            root.rightIcon.showIf { false }
        }
    }

    fun setIconCurrency(iconRes: Int) {
        if (iconRes != 0) {
            root.rightIcon.showIf { false }
            root.leftIcon.showIf { false }
            root.currencyIcon.showIf { true }
            root.currencyIcon.setImageResource(iconRes)
        } else {
            root.currencyIcon.showIf { false }
        }
    }

    /**
     * Dispatches on the runtime class, and null or any other object hides the separator, currency
     * icon, currency text and asset-pack icon.
     */
    fun setVirtualTokenOrPack(reward: Any?) {
        when (reward) {
            is VirtualToken -> setCurrency(reward)
            is AssetPack -> setAssetPack(reward)
            else -> {
                root.separatorText.showIf { false }
                root.currencyIcon.showIf { false }
                root.currencyText.showIf { false }
                root.assetPackIcon.showIf { false }
            }
        }
    }

    /**
     * An amount of 0 micro-tokens hides the currency parts, and otherwise the icon and getValue
     * text are shown; the asset-pack icon is hidden in both cases.
     */
    fun setCurrency(virtualToken: VirtualToken) {
        root.assetPackIcon.showIf { false }
        if (virtualToken.amountMicroToken != 0L) {
            root.currencyIcon.showIf { true }
            root.currencyText.showIf { true }

            ImageUtils.loadImageFromAny(context, root.currencyIcon, virtualToken.icon)
            root.currencyText.text = virtualToken.getValue()

            if (type == Type.BUY_FOR_ADS_AND_TICKETS && root.rightIcon.isVisible) {
                root.separatorText.showIf { true }
            } else {
                root.separatorText.showIf { false }
            }
        } else {
            root.separatorText.showIf { false }
            root.currencyIcon.showIf { false }
            root.currencyText.showIf { false }
        }
    }

    /**
     * Shows only the token's icon with no amount text.
     */
    fun setCurrency(token: Token) {
        root.currencyIcon.showIf { true }
        root.currencyText.showIf { false }

        ImageUtils.loadImageFromAny(context, root.currencyIcon, token.icon)

        if (type == Type.BUY_FOR_ADS_AND_TICKETS && root.rightIcon.isVisible) {
            root.separatorText.showIf { true }
        } else {
            root.separatorText.showIf { false }
        }
    }

    /**
     * Sets only visibility and the comma-formatted count, such as 1234 shown as "1,234", and never
     * the icon image, so callers like setGems set the image first; a count of 0 hides all currency
     * parts.
     */
    fun setCurrency(count: Int) {
        if (count != 0) {
            root.currencyIcon.showIf { true }
            root.currencyText.showIf { true }
            root.currencyText.text = Utility.formatCountWithCommas(count)

            if (type == Type.BUY_FOR_ADS_AND_TICKETS && root.rightIcon.isVisible) {
                root.separatorText.showIf { true }
            } else {
                root.separatorText.showIf { false }
            }
        } else {
            root.separatorText.showIf { false }
            root.currencyIcon.showIf { false }
            root.currencyText.showIf { false }
        }
    }

    /**
     * An asset pack always shows the count "1" beside its closed image, and the currency icon is
     * hidden in its place.
     */
    fun setAssetPack(pack: AssetPack) {
        root.currencyIcon.showIf { false }

        root.assetPackIcon.showIf { true }
        root.currencyText.showIf { true }
        ImageUtils.loadImageWithPicasso(context, root.assetPackIcon, pack.closedImage)
        root.currencyText.text = "1"

        if (type == Type.BUY_FOR_ADS_AND_TICKETS && root.rightIcon.isVisible) {
            root.separatorText.showIf { true }
        } else {
            root.separatorText.showIf { false }
        }
    }

    /**
     * An empty string hides the currency text, and any other string shows it.
     */
    fun setCurrencyText(text: String) {
        if (!TextUtils.isEmpty(text)) {
            root.currencyText.showIf { true }
            root.currencyText.text = text
        } else {
            root.currencyText.showIf { false }
        }
    }

    fun setGems(gemsCount: Int) {
        root.currencyIcon.setImageResource(R.drawable.ic_gem)
        setCurrency(gemsCount)
    }

    fun setTickets(ticketsCount: Int) {
        root.currencyIcon.setImageResource(R.drawable.ic_ticket_double)
        setCurrency(ticketsCount)
    }

    /**
     * Changes the icon and text but no visibility, so the currency views show only if an earlier
     * call made them visible.
     */
    fun setUsd(usdCents: Int) {
        root.currencyIcon.setImageResource(R.drawable.ic_cash)
        root.currencyText.text = Utility.formatDollars(usdCents)
    }

    /**
     * The count is shown negated, so 3 lost lives appears as "-3".
     */
    fun setLoosedLives(loosedLives: Int) {
        root.currencyIcon.setImageResource(R.drawable.ic_broke_heard)
        root.currencyIcon.showIf { true }
        root.currencyText.showIf { true }
        root.currencyText.text = (loosedLives * -1).toString()
    }

    fun startShimmer() {
        placeholder.startShimmer()
    }

    /**
     * A pending restore is cancelled and posted again, so it fires 2 seconds after reattaching,
     * not after the original post.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        restoreTextRunnable?.let {
            restoreHandler.removeCallbacks(it)
            restoreHandler.postDelayed(it, 2000)
        }
    }

    /**
     * The runnable is removed from the handler but the field keeps it, which lets
     * onAttachedToWindow post it again.
     */
    override fun onDetachedFromWindow() {
        restoreTextRunnable?.let { restoreHandler.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    /**
     * Integer values for the button_type XML attribute, matched in the constructor; for example 2
     * maps to BLUE.
     */
    companion object {
        val TYPE_GOLD = 1
        val TYPE_BLUE = 2
        val TYPE_TRANSPARENT = 3
        val TYPE_BUY_FOR_ADS_AND_TICKETS = 4
        val GREEN = 5
        val TYPE_PURPLE = 6
        val TYPE_PAYPAL = 7
        val WHITE = 8
        val STREAK = 9
    }

    /**
     * changeType runs before setIcon so the ad icon lands in the right slot, which lets
     * setCurrency show the separator when the token amount is nonzero.
     */
    fun setTextForAdsAndTicketsButton(currency: VirtualToken) {
        changeType(Type.BUY_FOR_ADS_AND_TICKETS)
        setIcon(R.drawable.ic_rewarded_ad)
        setCurrency(currency)
    }

    /**
     * Any pending restore is cancelled first so only one is ever scheduled; the type and DEFAULT
     * state are then applied so earlier disabling is undone before the checks below.
     */
    fun setTextForAdsAndTicketsButton(text: String, type: Enums.BuyMethod, ticketsCount: Int, myTicketsCount: Int) {
        restoreTextRunnable?.let { restoreHandler.removeCallbacks(it) }
        restoreTextRunnable = null

        changeType(Type.BUY_FOR_ADS_AND_TICKETS)
        changeState(State.DEFAULT)

        setText(text)

        // A missing rewarded-video helper counts as no ad available.
        val adAvailable = AppController.rewardedVideoHelper?.isAdAvailable == true
        // Tickets are enough when the price does not exceed the balance; needing 5 with 3 owned
        // gives false and disables the button.
        val enoughTickets = ticketsCount <= myTicketsCount

        // hide icon
        setIcon(0)

        // hide tickets
        setTickets(0)

        // Before this point setIcon(0) and setTickets(0) have hidden both icons and all currency
        // parts, so ADS_DISABLE and FREE end with only the text, enabled.
        when(type) {
            Enums.BuyMethod.ADS -> {
                setIcon(R.drawable.ic_rewarded_ad)

                // With no ad, the button is disabled and shows the unavailable text, and the
                // restore re-runs this method with the original arguments, scheduling itself again
                // every 2 seconds while no ad is available.
                if (!adAvailable) {
                    changeState(State.DISABLED)

                    // set new text
                    val helpText = context.getString(R.string.text_ad_unavailable)
                    setText(helpText)

                    // restore buttons text and state in 2 secs
                    val restore = Runnable {
                        setTextForAdsAndTicketsButton(text, type, ticketsCount, myTicketsCount)
                    }
                    restoreTextRunnable = restore
                    restoreHandler.postDelayed(restore, 2000)
                }
            }
            Enums.BuyMethod.TICKETS -> {
                setTickets(ticketsCount)

                if (!enoughTickets) {
                    changeState(State.DISABLED)
                }
            }
            // The separator is forced visible here, the ad check runs before the ticket check, and
            // the restore is scheduled only in the ad case.
            Enums.BuyMethod.TICKETS_AND_ADS -> {
                setIcon(R.drawable.ic_rewarded_ad)
                setTickets(ticketsCount)
                root.separatorText.showIf { true }

                if (!adAvailable) {
                    changeState(State.DISABLED)

                    // set new text
                    val helpText = context.getString(R.string.text_ad_unavailable)
                    setText(helpText)

                    // restore buttons text and state in 2 secs
                    val restore = Runnable {
                        setTextForAdsAndTicketsButton(text, type, ticketsCount, myTicketsCount)
                    }
                    restoreTextRunnable = restore
                    restoreHandler.postDelayed(restore, 2000)

                } else if (!enoughTickets) {
                    changeState(State.DISABLED)
                }
            }
            Enums.BuyMethod.ADS_DISABLE -> {
            }
            // The separator between tickets and the ad part is hidden when ads are disabled, and
            // too few tickets disables the button without any restore.
            Enums.BuyMethod.TICKETS_AND_ADS_DISABLE -> {
                setTickets(ticketsCount)

                if (Utility.areAdsDisabled()) {
                    root.separatorText.showIf { false }
                } else {
                    root.separatorText.showIf { true }
                }

                if (!enoughTickets) {
                    changeState(State.DISABLED)
                }
            }
            Enums.BuyMethod.FREE -> {
            }
        }
    }
}
