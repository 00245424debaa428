/*
 * Shows each GameHighScore as a list row with the game's image, name and score, and reports taps
 * through DispatchClickListener together with the row's GameHighScore. onCreateViewHolder inflates
 * the row, and onBindViewHolder fills it from items[position]. The type field can be switched by
 * two setters, and each one calls notifyDataSetChanged so that every visible row is bound again.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.model.GameHighScore
import com.galvibex.android.app.model.ScreenName
import com.galvibex.android.app.ui.activity.HomeActivity
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.galvibex.android.app.viewModel.GameListViewModel

@StabilityInferred(parameters = 0)
class GameListAdapter(
    val context: Context,
    val screenName: ScreenName,
    val homeActivity: HomeActivity?
) : RecyclerAdapter<GameHighScore>(context) {

    /**
     * Starts as MY_HIGHSCORE. Only the two setters below change it.
     */
    var type: GameListViewModel.Type = GameListViewModel.Type.MY_HIGHSCORE

    /**
     * The other user's profile toggles its list between their high scores and the totals; the rows
     * are bound again under the new type.
     */
    fun setHighScores() {
        type = GameListViewModel.Type.USER_HIGHSCORE
        notifyDataSetChanged()
    }

    /**
     * Switches back to MY_HIGHSCORE and binds every row again.
     */
    fun setTotalHighScores() {
        type = GameListViewModel.Type.MY_HIGHSCORE
        notifyDataSetChanged()
    }

    /**
     * Implementers get the id of the game to open.
     */
    interface Callback {
        fun openGame(id: Int)
    }

    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = source as BaseViewHolder
        val view = baseViewHolder.itemView
        // The row shows the score text only when the score is above zero, so a score of 0 hides it
        // (GONE) rather than showing "0".
        val gameHighScore = items[position]
        ImageUtils.loadImageOrResource(view.findViewById(R.id.image), gameHighScore.game.image, R.drawable.ic_game_placeholder)
        (view.findViewById<View>(R.id.name) as TextView).text = gameHighScore.game.name
        (view.findViewById<View>(R.id.highScore) as TextView).text =
            Utility.formatWithCommas(gameHighScore.score)
        (view.findViewById<View>(R.id.highScore) as TextView).visibility =
            if (gameHighScore.score > 0) View.VISIBLE else View.GONE
        // Both listeners are set again on every bind because recycled views would otherwise report
        // the GameHighScore of an earlier row.
        view.setOnTouchListener(PressEffectListener(view, PressEffectListener.Type.BUTTON))
        view.setOnClickListener(
            DispatchClickListener(
                1,
                this,
                gameHighScore
            )
        )
    }

    /**
     * attachToRoot is false, so the RecyclerView attaches the view itself while the row still gets
     * layout params from the parent.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.adapter_row_game, viewGroup, false)
        )
}
