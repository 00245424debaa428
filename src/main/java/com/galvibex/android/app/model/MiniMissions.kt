package com.galvibex.android.app.model

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.galvibex.android.app.R
import com.google.gson.annotations.SerializedName

/**
 * The mini missions of a game in the order they are played; the first one not yet achieved is the next goal.
 */
class MiniMissions {
    @SerializedName("miniMissions")
    var miniMissions: ArrayList<MiniMission> = arrayListOf()

    /**
     * The first mission not achieved yet, or null when every mission is achieved.
     */
    val nextMiniMission: MiniMission?
        get() = miniMissions.firstOrNull { !it.achieved }

    companion object {
        /**
         * Fills layout with one mark per mission, in order: a check for an achieved one, the empty mark for the rest.
         */
        @JvmStatic
        fun createProgress(context: Context, layout: ViewGroup, miniMissions: List<MiniMission>) {
            layout.removeAllViews()
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            miniMissions.forEach {
                row.addView(ImageView(context).apply {
                    setImageResource(if (it.achieved) R.drawable.ic_ok_bold else R.drawable.ic_no_minimission)
                })
            }
            layout.addView(row)
        }
    }
}
