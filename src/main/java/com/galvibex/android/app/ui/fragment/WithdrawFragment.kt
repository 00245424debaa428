/*
 * Tab fragment showing the cash balance, the recent withdrawals and the PayPal connection, all
 * driven by LiveData in WithdrawViewModel. onCreateView binds the layout, attaches the history
 * adapter, wires three buttons to WithdrawClickListener, and observes balance, loading state and
 * withdrawals through WithdrawUiCallback. The data is refreshed when the tab becomes visible and
 * again after the withdrawal form closes. connectPayPal loads the view model's link into an
 * in-page web view and catches the redirect that carries a code.
 */
package com.galvibex.android.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.LastTransactionsRecyclerAdapter
import com.galvibex.android.app.databinding.FragmentWithdrawBinding
import com.galvibex.android.app.firebase.RemoteConfig
import com.galvibex.android.app.ui.bottom_sheet.BaseBottomSheetDialogFragment
import com.galvibex.android.app.ui.bottom_sheet.WithdrawFormBottomSheetFragment
import com.galvibex.android.app.ui.fragment.dialog.HighAmountWithdrawalDialogFragment
import com.galvibex.android.app.viewModel.WithdrawViewModel

/**
 * The Withdraw tab: the cash balance, the last withdrawals and the PayPal account. The withdraw
 * button (its binding) opens the withdrawal form, or the PayPal connect page while no account is
 * connected.
 */
class WithdrawFragment : Fragment(), HighAmountWithdrawalDialogFragment.Callback {

    lateinit var binding: FragmentWithdrawBinding
    lateinit var viewModel: WithdrawViewModel
    lateinit var adapter: LastTransactionsRecyclerAdapter

    /** The smallest balance in cents that can be withdrawn (remote config, in dollars). */
    val minimumWithdrawal: Int
        get() = RemoteConfig.getIntValue(RemoteConfig.KEY_WALLET_MIN_WITHDRAWAL_LIMIT, 10) * 100

    companion object {
        fun newInstance() = WithdrawFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProviders.of(this).get(WithdrawViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_withdraw, container, false)
        // Exposes this fragment to the layout's binding expressions, such as the withdraw button's
        // handler.
        binding.setFragment(this)

        adapter = LastTransactionsRecyclerAdapter(requireContext())
        binding.historyList.layoutManager = LinearLayoutManager(context)
        binding.historyList.adapter = adapter

        binding.backImage.setOnClickListener(WithdrawClickListener(this, 1))
        binding.withdrawButton.setOnClickListener(WithdrawClickListener(this, 2))
        // Each index selects the action WithdrawClickListener runs for that view.
        binding.confirmButton.setOnClickListener(WithdrawClickListener(this, 0))

        // The observers are tied to the view's lifecycle, so they are dropped when the view is
        // destroyed and added again with the next one.
        viewModel.balance.observe(viewLifecycleOwner, WithdrawUiCallback(this, binding))
        viewModel.loadingState.observe(viewLifecycleOwner, WithdrawUiCallback(binding, this, 1))
        viewModel.withdrawals.observe(viewLifecycleOwner, WithdrawUiCallback(binding, this, 2))
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager can call this before onCreateView, when the view model does not exist yet; the
        // refresh is skipped then.
        if (isVisibleToUser && ::viewModel.isInitialized) {
            viewModel.refreshWithdrawData()
        }
    }

    /** Opens the withdrawal form; the data is refreshed when it closes. */
    override fun continueWithdraw() {
        // Refreshing on dismiss picks up a balance or history that the form changed.
        WithdrawFormBottomSheetFragment.show(activity, object : BaseBottomSheetDialogFragment.DismissCallback {
            override fun dismissed() {
                viewModel.refreshWithdrawData()
            }
        })
    }

    /**
     * Opens the PayPal connect page in the web view; the code its redirect carries connects the
     * account.
     */
    fun connectPayPal() {
        val webView = binding.termsWebView
        // The connect page needs JavaScript to run its login flow.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Any navigation without a code query parameter returns false, so the web view
                // loads it itself. A redirect ending in ?code=abc hides the view and passes abc
                // on.
                val code = request.url.getQueryParameter("code") ?: return false
                webView.visibility = View.GONE
                viewModel.connectPayPal(code)
                return true
            }
        }
        webView.visibility = View.VISIBLE
        // Throws if the view model has no link yet.
        webView.loadUrl(viewModel.paypalButtonLink!!)
    }
}
