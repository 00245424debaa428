/*
 * Shows quest testers as rows with a picture and a name, each pressable and clickable.
 * onCreateViewHolder inflates with the public context field, not the constructor argument handed
 * to the base, so that field needs to be set before the list draws. Each bind attaches a press
 * effect and a click listener that carries the tester item.
 */
package com.galvibex.android.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.model.QuestTester
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.view.touch_listener.PressEffectListener

@StabilityInferred(parameters = 0)
class QuestTesterAdapter(context: Context?) : RecyclerAdapter<QuestTester?>(context) {
    /**
     * Shadows the constructor parameter; it starts null and is not filled from it.
     */
    @JvmField
    var context: Context? = null

    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val holder = source as BaseViewHolder

        // Items are declared nullable, but a null entry throws here.
        val tester = items[position]!!

        val view = holder.root

        ImageUtils.loadImageOrResource(
            view.findViewById(R.id.image),
            tester.picture,
            R.drawable.ic_game_placeholder
        )
        view.findViewById<TextView>(R.id.name).text = tester.name
        // Both listeners are replaced on every bind, so a recycled row clicks through with its
        // current tester.
        view.setOnTouchListener(
            PressEffectListener(
                view,
                PressEffectListener.Type.BUTTON
            )
        )
        view.setOnClickListener(DispatchClickListener(2, this, tester))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(context)
                .inflate(
                    R.layout.adapter_row_quest_tester,
                    parent,
                    false
                )
        )
    }
}
