/*
 * Shows a list of missions from a fragment-scoped view model in a data-bound layout with an action
 * bar, a loading view and a recycler list. On view creation it asks the view model to load, builds
 * the adapter, sets up the list, then observes the loading and mission streams for the lifetime of
 * the view.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.QuestTesterAdapter
import com.galvibex.android.app.databinding.FragmentQuestTesterBinding
import com.galvibex.android.app.helper.NoAnimationAnimator
import com.galvibex.android.app.model.QuestTester
import com.galvibex.android.app.viewModel.QuestTesterViewModel

class QuestTesterFragment : Fragment() {

    companion object {
        fun newInstance() = QuestTesterFragment()
    }

    lateinit var viewModel: QuestTesterViewModel
    lateinit var adapter: QuestTesterAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(QuestTesterViewModel::class.java)
        val binding: FragmentQuestTesterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_quest_tester, container, false)
        // With no context the bare layout is returned, so nothing is loaded, no adapter is built
        // and no streams are observed.
        if (context == null) return binding.root
        binding.run {
            viewModel.loadData()
            actionBar.setData(requireActivity(), null, list)
            actionBar.setTitle("Missions")
            actionBar.setIcon(R.drawable.ic_close)

            val adapterContext = requireContext()
            adapter = QuestTesterAdapter(adapterContext)
            adapter.context = adapterContext

            // The label picks the fragment's own adapter field, since inside run the receiver is
            // the binding.
            list.adapter = this@QuestTesterFragment.adapter
            list.setHasFixedSize(true)
            list.layoutManager = LinearLayoutManager(requireContext())
            list.itemAnimator = NoAnimationAnimator()

            // Tied to the view's lifecycle so updates stop once the view is destroyed; the loader
            // shows while loading (or a null state) and goes once the missions are in.
            viewModel.loadingState.observe(viewLifecycleOwner, Observer { loading ->
                loadingView.hide(loading == false)
            })

            // A null emission is skipped, so the list keeps its last items; otherwise the missions
            // are copied into a new list of nullable items before the adapter replaces its
            // contents.
            viewModel.missions.observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    adapter.replaceItems(ArrayList<QuestTester?>(it))
                }
            })
        }
        return binding.root
    }
}
