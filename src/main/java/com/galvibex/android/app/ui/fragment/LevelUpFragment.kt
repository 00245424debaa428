package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.GetLevelsAndTiersRpcRequest
import com.galvibex.android.app.databinding.FragmentLevelUpBinding
import com.galvibex.android.app.ui.fragment.dialog.BaseDialogFragment
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.view.RewardBoxView
import com.galvibex.android.app.viewModel.LevelUpLoadDataCallback
import com.galvibex.android.app.viewModel.LevelUpViewModel

/**
 * The level-up celebration: once the levels are loaded (LevelUpCallback) the badge, the unlocks of
 * the reached level and its multiplier are shown; when the reward box is through, the screen fades
 * out (LevelUpAnimationRunnable 0).
 */
class LevelUpFragment : BaseDialogFragment(), RewardBoxView.Callback {

    lateinit var binding: FragmentLevelUpBinding
    lateinit var viewModel: LevelUpViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLevelUpBinding.inflate(LayoutInflater.from(context))
        viewModel = ViewModelProvider(this).get(LevelUpViewModel::class.java)
        viewModel.level = PrefsUtils.getIntPref("pref_user_level", 1)

        viewModel.loadedLiveData.observe(viewLifecycleOwner, Observer { LevelUpCallback(this, 0).invoke(it) })
        LottieCompositionFactory.fromRawRes(context, R.raw.poper).addListener(LottieLoadListener(this, 0))
        ApiManager.makeApiCall(
            viewModel.apiService.getLevelsAndTiers(GetLevelsAndTiersRpcRequest()),
            LevelUpLoadDataCallback(viewModel)
        )
        return binding.root
    }

    override fun onDismissRequested() {
        dismissAllowingStateLoss()
    }

    override fun rewardAnimationEnd() {
        Handler().postDelayed(LevelUpAnimationRunnable(this, 0), 1000)
    }

    // The level-up box carries no tickets or cash, so neither flies to the balance.
    override fun startTicketsAnimation(fromPosition: IntArray) {
    }

    override fun startCashAnimation(fromPosition: IntArray) {
    }
}
