/*
 * Lists level missions, drawing each one with a ProgressionView. The base class receives no
 * context here, so contextRef must hold a live Context before rows are created, because inflation
 * reads it.
 */
package com.galvibex.android.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.viewholder.BaseViewHolder
import com.galvibex.android.app.model.LevelMission
import com.galvibex.android.app.view.tropical_crush.ProgressionView

class MissionsAdapter protected constructor() : RecyclerAdapter<LevelMission>(null) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(contextRef?.get())
        val v: View = inflater.inflate(R.layout.adapter_row_mission, parent, false)
        return BaseViewHolder(v)
    }

    override fun onBindViewHolder(source: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = source as BaseViewHolder
        val progressionView: ProgressionView = viewHolder.root.findViewById(R.id.progressionView)
        // The flag passed with each mission is true only when that mission's id is 0.
        progressionView.setData(items[position], items[position].id == 0)
    }
}
