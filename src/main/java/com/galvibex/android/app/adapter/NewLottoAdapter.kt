/*
 * Shows one row per Lotto entry, each titled with its one-based chance number and filled with the
 * user's five picked numbers plus a lucky number. Every slot reads from lotto.userNumbers; when
 * that is null each slot gets 0 together with a false flag, so the view is told there is no pick
 * rather than a pick of 0.
 */
package com.galvibex.android.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.model.Lotto
import com.galvibex.android.app.view.LottoNumberView

class NewLottoAdapter(context: FragmentActivity) : RecyclerAdapter<Lotto>(context) {

    private val activity = context

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(activity)
        val v = inflater.inflate(R.layout.adapter_row_new_lotto, viewGroup, false)
        return BaseViewHolder(v)
    }

    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = source as BaseViewHolder
        val lotto = items[position]
        // Position 0 is titled as chance 1, position 2 as chance 3.
        viewHolder.root.findViewById<TextView>(R.id.title).text =
            activity.getString(R.string.text_chance) + " " + (position + 1)
        // Indexes 0 to 4 of numbers fill the five slots in order; a null numbers list also falls
        // back to 0, but a list shorter than five throws on get.
        viewHolder.root.findViewById<LottoNumberView>(R.id.number1).setChosenNumber(
            (if (lotto.userNumbers == null) 0 else lotto.userNumbers?.numbers?.get(
                0
            ) ?: 0)!!, lotto.userNumbers != null
        )
        viewHolder.root.findViewById<LottoNumberView>(R.id.number2).setChosenNumber(
            (if (lotto.userNumbers == null) 0 else lotto.userNumbers?.numbers?.get(
                1
            )) ?: 0, lotto.userNumbers != null
        )
        viewHolder.root.findViewById<LottoNumberView>(R.id.number3).setChosenNumber(
            (if (lotto.userNumbers == null) 0 else lotto.userNumbers?.numbers?.get(
                2
            )) ?: 0, lotto.userNumbers != null
        )
        viewHolder.root.findViewById<LottoNumberView>(R.id.number4).setChosenNumber(
            (if (lotto.userNumbers == null) 0 else lotto.userNumbers?.numbers?.get(
                3
            )) ?: 0, lotto.userNumbers != null
        )
        viewHolder.root.findViewById<LottoNumberView>(R.id.number5).setChosenNumber(
            (if (lotto.userNumbers == null) 0 else lotto.userNumbers?.numbers?.get(
                4
            )) ?: 0, lotto.userNumbers != null
        )
        // Unlike the five slots, bonusNumber has no fallback to 0, so it must be non-null whenever
        // userNumbers is present.
        viewHolder.root.findViewById<LottoNumberView>(R.id.luckyNumber)
            .setChosenLuckyNumber((if (lotto.userNumbers == null) 0 else lotto.userNumbers?.bonusNumber)!!,
                lotto.userNumbers != null)
    }
}
