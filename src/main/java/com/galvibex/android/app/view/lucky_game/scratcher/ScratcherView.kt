/*
 * Shows a scratch card for a LuckyGame and reveals it over a three by three grid of rewards.
 * setData resets the mask, looks the game up by id in a per-view list and loads its image into the
 * background and scratchImage2. scratch fills the grid, steps the mask through six drawables a
 * tenth of a second apart, plays a move-up animation after 3.9 seconds and loads the game's next
 * image. setData must run before scratch, which dereferences luckyGame with a not-null assertion.
 */
package com.galvibex.android.app.view.lucky_game.scratcher

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewScreatcherBinding
import com.galvibex.android.app.model.luckyGame.LuckyGame
import com.galvibex.android.app.utility.ImageUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class ScratcherView : FrameLayout {

    private lateinit var binding: ViewScreatcherBinding
    var luckyGame: LuckyGame? = null
    var luckyGames = ArrayList<LuckyGame>()
    /**
     * Defaults until the first scratch, which replaces them with the grid's measured size.
     */
    var viewHeight = 735
    var viewWidth = 630
    /**
     * Picasso holds its targets weakly, so keeping the anonymous Target here stops it being
     * collected before the image arrives.
     */
    private var imageTarget: Target? = null

    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    private fun init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_screatcher, this, true)
        // An empty listener still makes the view clickable, so taps on it are consumed there.
        binding.scrachMe.setOnClickListener { }
    }

    private fun scratchLine(i: Int) {
        // Steps 0 to 4 map to subtract1 to subtract5 and any other value to subtract6, so the last
        // of scratch's six steps sets subtract6.
        when (i) {
            0 -> binding.scratcherView.setMask(R.drawable.subtract1)
            1 -> binding.scratcherView.setMask(R.drawable.subtract2)
            2 -> binding.scratcherView.setMask(R.drawable.subtract3)
            3 -> binding.scratcherView.setMask(R.drawable.subtract4)
            4 -> binding.scratcherView.setMask(R.drawable.subtract5)
            else -> binding.scratcherView.setMask(R.drawable.subtract6)
        }
    }

    private fun setScratcherImage() {
        if (TextUtils.isEmpty(luckyGame!!.actualImage))
            binding.imageViewBackground.setImageResource(R.drawable.img_scratch_card_fallback).also {
                binding.scratchImage2.setImageResource(R.drawable.img_scratch_card_fallback)
            }
        else AppController.getPicasso(context)
                .load(luckyGame!!.actualImage)
                .into(object : Target {
                    override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                        binding.imageViewBackground.setImageBitmap(bitmap)
                        binding.scratchImage2.setImageBitmap(bitmap)
                    }

                    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                        binding.imageViewBackground.setImageResource(R.drawable.img_scratch_card_fallback)
                        binding.scratchImage2.setImageResource(R.drawable.img_scratch_card_fallback)
                    }

                    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                        // Only the background gets the fallback while loading; scratchImage2 keeps
                        // its current image until the load succeeds or fails.
                        binding.imageViewBackground.setImageResource(R.drawable.img_scratch_card_fallback)
                    }
                }.also { imageTarget = it })
    }

    fun refresh() {
        binding.scratcherView.setMask(R.drawable.subtract0)
    }

    fun setData(luckyGameTmp: LuckyGame) {
        refresh()
        luckyGame = addLuckyGame(luckyGameTmp)
        setScratcherImage()
    }

    private fun setRewards(rewardId: Int) {
        // The list is shuffled so the winner lands in a random cell; at least nine rewards are
        // needed, and the winner is the cell whose id equals rewardId. Without a game the method
        // returns before touching any cell.
        val scratcherRewards = (luckyGame ?: return).getScratcherRewards(rewardId).shuffled()
        binding.scratcherSpot1.setReward(scratcherRewards[0], rewardId == scratcherRewards[0].id)
        binding.scratcherSpot2.setReward(scratcherRewards[1], rewardId == scratcherRewards[1].id)
        binding.scratcherSpot3.setReward(scratcherRewards[2], rewardId == scratcherRewards[2].id)
        binding.scratcherSpot4.setReward(scratcherRewards[3], rewardId == scratcherRewards[3].id)
        binding.scratcherSpot5.setReward(scratcherRewards[4], rewardId == scratcherRewards[4].id)
        binding.scratcherSpot6.setReward(scratcherRewards[5], rewardId == scratcherRewards[5].id)
        binding.scratcherSpot7.setReward(scratcherRewards[6], rewardId == scratcherRewards[6].id)
        binding.scratcherSpot8.setReward(scratcherRewards[7], rewardId == scratcherRewards[7].id)
        binding.scratcherSpot9.setReward(scratcherRewards[8], rewardId == scratcherRewards[8].id)
    }

    private fun addLuckyGame(luckyGame: LuckyGame): LuckyGame {
        // Linear search by id that returns the stored instance, so state kept in it, such as the
        // image index that scratch advances, carries over between setData calls; with duplicate
        // ids the first match wins.
        luckyGames.forEach {
            if (luckyGame.id == it.id) return it
        }
        luckyGames.add(luckyGame)
        return luckyGame
    }

    fun scratch(rewardId: Int) {
        // remove animation if running
        binding.layoutAnimation.clearAnimation()
        setRewards(rewardId)
        viewWidth = binding.scratchGrid.width
        viewHeight = binding.scratchGrid.height
        /**
         *  reveal the card line by line
         */
        (0..5).forEach { index ->
            Handler().postDelayed(
                    {
                        scratchLine(index)
                    },
                    (index * 100L)
            )
        }
        Handler().postDelayed({
            binding.layoutAnimation.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_move_up))
        }, 3900)
        // The next image is loaded into scratchImage2 right away, without waiting for the delayed
        // reveal steps.
        luckyGame!!.increaseImageIndex()
        if (TextUtils.isEmpty(luckyGame!!.actualImage))
            binding.scratchImage2.setImageResource(R.drawable.img_scratch_card_fallback)
        else ImageUtils.loadImageWithPicasso(context, binding.scratchImage2, luckyGame!!.actualImage)
    }
}
