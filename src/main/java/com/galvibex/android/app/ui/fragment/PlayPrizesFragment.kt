package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.galvibex.android.app.adapter.pager.ViewPagerFragmentAdapter
import com.galvibex.android.app.databinding.FragmentPlayPrizesBinding

/**
 * The Play tab in its alternative design: the balance bar over a vertical pager whose first page
 * is the current game's mini missions (PlayPrizesDetailFragment) and whose second page is the
 * games list (PlayPrizesSecondFragment).
 */
class PlayPrizesFragment : Fragment() {

    var binding: FragmentPlayPrizesBinding? = null
    var detailFragment: PlayPrizesDetailFragment? = null
    var secondFragment: PlayPrizesSecondFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPlayPrizesBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.fragment = this

        val detailFragment = PlayPrizesDetailFragment.newInstance(this)
        val secondFragment = PlayPrizesSecondFragment.newInstance(this)
        this.detailFragment = detailFragment
        this.secondFragment = secondFragment

        val adapter = ViewPagerFragmentAdapter(childFragmentManager, lifecycle)
        adapter.fragments = arrayListOf(detailFragment, secondFragment)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager.adapter = adapter
        return binding.root
    }
}
