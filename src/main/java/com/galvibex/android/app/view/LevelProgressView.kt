/*
 * Shows the user's stored level, the next level number and a progress bar toward that next level.
 * All values are read from preferences each time setData runs. It runs once at construction and
 * can be called again after the stored level or experience changes.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.galvibex.android.app.common.Level
import com.galvibex.android.app.databinding.ViewLevelProgressBinding
import com.galvibex.android.app.utility.PrefsUtils

class LevelProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var binding: ViewLevelProgressBinding

    init {
        LayoutInflater.from(context).let {
            binding = ViewLevelProgressBinding.inflate(it, this, true)
            setData()
        }
    }

    fun setData() {
        val levelNumber = PrefsUtils.getIntPref("pref_user_level")
        val exp = PrefsUtils.getIntPref("pref_user_exp")
        binding.levelNumberTextView.text = levelNumber.toString()
        // The next level is always one higher, so stored level 3 shows "3" and "4".
        binding.nextLevelNumberTextView.text = (levelNumber + 1).toString()
        // The progress comes only from experience. The stored level is not passed in.
        val progress = Level.getProgressForNexLevel(exp)
        binding.levelProgressBar.setProgress(progress)
    }

}
