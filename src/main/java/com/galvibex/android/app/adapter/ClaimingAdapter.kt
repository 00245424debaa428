package com.galvibex.android.app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.helper.RomanNumberHelper
import com.galvibex.android.app.model.Activity
import com.galvibex.android.app.model.ClaimingData
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.ClaimingView
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class ClaimingAdapter(context: Context) : RecyclerAdapter<ClaimingData>(context) {

    /**
     * Must be assigned before the first create or bind. The constructor parameter is not stored
     * here, and an unset lateinit throws.
     */
    lateinit var context: Context
    @JvmField
    var callback: ClaimingView.Callback? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as BaseViewHolder
        var item = items[position]

        val root = vh.root

        val button = root.findViewById<ButtonView>(R.id.buttonView)
        val text1 = root.findViewById<TextView>(R.id.text1)
        val title = root.findViewById<TextView>(R.id.title)
        val image = root.findViewById<ImageView>(R.id.image)
        val bigImage = root.findViewById<ImageView>(R.id.bigImage)
        val imageLayout = root.findViewById<FrameLayout>(R.id.imageLayout)

        button.setOnTouchListener(PressEffectListener(button, PressEffectListener.Type.BUTTON))
        // The listener captures this binding's item, so a recycled row reports the item it was
        // last bound to.
        button.setOnClickListener { callback?.claim(item) }

        // Rows are recycled and each branch sets only some views, so visibility, the small image
        // and the button are reset first.
        text1.visibility = View.VISIBLE
        bigImage.visibility = View.GONE
        imageLayout.visibility = View.VISIBLE
        image.setImageResource(0)
        button.setIcon(0)
        button.setText("")

        when (item.type) {
            ClaimingData.Type.RAFFLE -> {
                bigImage.visibility = View.VISIBLE

                // RAFFLE items must carry a non-null raffle and raffleNum; the !! operators throw
                // otherwise.
                if (item.raffle!!.isMoneyPrize) {
                    bigImage.setImageResource(R.drawable.img_paypal_circle)
                    text1.text = context.getString(R.string.text_cash_prize)
                } else {
                    ImageUtils.loadImageSimple(context, bigImage, item.raffle!!.imageUrl)
                    text1.text = item.raffle!!.name
                }

                // Appends the Roman form of raffleNum and a period, for example 4 gives " IV.".
                title.text = context.getString(R.string.text_lucky_game) + " " + RomanNumberHelper.toRoman(item.raffleNum!!) + "."
                button.setText(context.getString(R.string.text_claim))
            }
            ClaimingData.Type.TOURNAMENTS -> {
                image.setImageResource(R.drawable.img_tournament_swords)
                text1.text = context.getString(R.string.text_winnings)
                title.text = context.getString(R.string.text_tournament)
                button.setText(context.getString(R.string.text_claim))
            }
            ClaimingData.Type.LOTTO -> {
                image.setImageResource(R.drawable.img_lotto_balls_2)
                title.text = context.getString(R.string.text_lotto_game2)
                text1.text = context.getString(R.string.text_win_the_jackpot_2)
                button.setText(context.getString(R.string.text_claim))
            }
            ClaimingData.Type.ACTIVITY -> {
                // All three draw types share the image and title set here. The fallback title is
                // used when drawName is null or empty. The inner when then sets the text and the
                // button.
                if (item.activity?.activityKind() == Activity.Companion.Type.DRAW_NO_WINNER
                    || item.activity?.activityKind() == Activity.Companion.Type.DRAW_WINNER
                    || item.activity?.activityKind() == Activity.Companion.Type.DRAW_SECONDARY_WINNER
                ) {
                    image.setImageResource(R.drawable.img_weekly_draw_play)
                    title.text = if (TextUtils.isEmpty(item.activity?.metadata?.drawName))
                        context.getString(R.string.text_weekly_draw)
                    else
                        item.activity?.metadata?.drawName
                }

                // For NONE or a null type nothing more is set, so the button keeps the empty text
                // from the reset above.
                when (item.activity?.activityKind()) {
                    Activity.Companion.Type.MINING -> {
                        image.setImageResource(R.drawable.img_mining_play_new)
                        title.text = context.getString(R.string.text_mining_event)
                        text1.text = context.getString(R.string.text_mined_amount_ready)

                        // The button shows the first virtual token only when the token list exists
                        // and is non-empty; otherwise it shows the plain claim label.
                        if (item.activity?.rewards != null && item.activity?.rewards!!.virtualTokens != null && !item.activity?.rewards!!.virtualTokens?.isEmpty()!!) {
                            button.setCurrency(item.activity?.rewards?.virtualTokens?.get(0)!!)
                        } else {
                            button.setText(context.getString(R.string.text_claim))
                        }
                    }
                    Activity.Companion.Type.DRAW_WINNER -> {
                        text1.text = context.getString(R.string.text_you_won_main_prize)
                        button.setText(context.getString(R.string.text_claim))
                    }
                    Activity.Companion.Type.DRAW_SECONDARY_WINNER -> {
                        text1.text = context.getString(R.string.text_you_won)
                        button.setText(context.getString(R.string.text_claim))
                    }
                    Activity.Companion.Type.DRAW_NO_WINNER -> {
                        text1.text = context.getString(R.string.text_see_results)
                        button.setText(context.getString(R.string.text_show))
                    }
                    Activity.Companion.Type.LEADERBOARD_FINISHED -> {
                        text1.text =
                            context.getString(R.string.text_you_won_the_x_prize, Utility.toOrdinal(item.activity?.metadata?.rank ?: 0))
                        button.setVirtualTokenOrPack(item.activity?.rewards?.getReward())
                        bigImage.visibility = View.VISIBLE
                        // The large image shows the logged-in user's photo, not anything from the
                        // activity.
                        ImageUtils.loadImageWithGlide(context, bigImage, Profile.getLoggedInUser()?.photo)
                        title.text = item.activity?.metadata?.leaderboardName ?: context.getString(R.string.title_leaderboard)
                    }
                    Activity.Companion.Type.REFERRAL -> {
                        // A missing invitee nickname is shown as "@-".
                        val emailNick = if (item.activity?.metadata?.inviteeUser?.nickName != null)
                            item.activity?.metadata?.inviteeUser?.nickName
                        else
                            "-"
                        text1.text = "@$emailNick"

                        title.text = context.getString(R.string.text_referral_qualified)
                        button.setVirtualTokenOrPack(item.activity?.rewards?.getReward())
                        bigImage.visibility = View.VISIBLE
                        // A null photo is passed to the loader unchanged.
                        val photo = if (item.activity?.metadata?.inviteeUser?.photo != null)
                            item.activity?.metadata?.inviteeUser?.photo
                        else
                            null
                        ImageUtils.loadImageWithGlide(context, bigImage, photo)
                    }
                    Activity.Companion.Type.NONE, null -> {}
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.section_claiming, parent, false)
        return BaseViewHolder(view)
    }
}
