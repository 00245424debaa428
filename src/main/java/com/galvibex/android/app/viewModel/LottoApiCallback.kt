/*
 * Handles the reply to a batched lotto request for LottoViewModel, taking each item in turn and
 * choosing a branch by its response id. A lotto list reply replaces the view model's lottos with
 * the active ones. For the lotto whose id equals lottoId, it restarts the countdown timer, writes
 * the "draws in" label at once and posts that lotto as activeLotto. An enter reply ends loading
 * and then asks for sign-up, shows the network error toast, or records the pick and posts
 * timerFinished. A failed call also posts timerFinished and shows the toast.
 */
package com.galvibex.android.app.viewModel

import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.EnterLottoRpcRequest
import com.galvibex.android.app.client.rpc.request.GetAllLottosRpcRequest
import com.galvibex.android.app.client.rpc.response.BaseJsonRpcResponse
import com.galvibex.android.app.client.rpc.response.GetAllLottosRpcResponse
import com.galvibex.android.app.helper.ApiHelper
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import java.util.Locale

class LottoApiCallback(private val viewModel: LottoViewModel)
    : ApiManager.SimpleCallback<ArrayList<Any>>() {

    /**
     * A failure posts timerFinished true, the same signal that an ended countdown or a successful
     * entry sends.
     */
    override fun onError(t: Throwable) {
        viewModel.timerFinished.postValue(true)
        MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
    }

    override fun onNext(response: ArrayList<Any>) {
        // Inside with(viewModel), the bare lottoId and timer below refer to the view model's
        // fields.
        with(viewModel) {
            for (item in response) {
                when {
                    ApiHelper.getResponseId(item) == GetAllLottosRpcRequest.REQUEST_ID -> {
                        val lottoResponse = ApiHelper.getResponse(item, GetAllLottosRpcResponse::class.java)
                        // The old list is emptied before the reply is read, so a reply with no
                        // result leaves lottos empty; a reply with a result replaces the list
                        // object with its active list.
                        viewModel.lottos.clear()
                        lottoResponse.result?.let {
                            viewModel.lottos = it.active
                            viewModel.lottos.forEach {
                                // Only the lotto whose id matches lottoId drives the countdown and
                                // becomes activeLotto; the other lottos are only stored.
                                if (it.id == lottoId) {
                                    // Adjust timer
                                    val total = DateUtils.getSecondsUntilEnd(it.endTimestamp) * 1000
                                    // Cancelling the earlier timer first keeps a single countdown
                                    // writing timerText and posting timerFinished; otherwise the
                                    // old and new timers would both keep ticking.
                                    timer?.cancel()
                                    timer = LottoTimer(total, viewModel)
                                    timer?.start()

                                    val secondsInMilli: Long = 1000
                                    val minutesInMilli = secondsInMilli * 60
                                    val hoursInMilli = minutesInMilli * 60
                                    val daysInMilli = hoursInMilli * 24

                                    // This is the same breakdown as in LottoTimer.onTick, but it
                                    // divides first and takes the remainder after. For total
                                    // 90,061,000 ms this gives days 1, hours 25 % 24 = 1, minutes
                                    // 1501 % 60 = 1 and seconds 90061 % 60 = 1.
                                    val elapsedDays = total / daysInMilli
                                    val elapsedHours = total / hoursInMilli % 24
                                    val elapsedMinutes = total / minutesInMilli % 60
                                    val elapsedSeconds = total / secondsInMilli % 60

                                    // The largest non-zero unit picks the pattern, so the example
                                    // above shows "1d 1h 1m" and seconds appear only under an
                                    // hour. Locale.ENGLISH keeps the digits in Western form
                                    // whatever the device locale.
                                    val format = when {
                                        elapsedDays > 0 -> String.format(Locale.ENGLISH, "%dd %dh %dm", elapsedDays.toInt(), elapsedHours.toInt(), elapsedMinutes.toInt())
                                        elapsedHours > 0 -> String.format(Locale.ENGLISH, "%dh %dm", elapsedHours.toInt(), elapsedMinutes.toInt())
                                        else -> String.format(Locale.ENGLISH, "%dm %ds", elapsedMinutes.toInt(), elapsedSeconds.toInt())
                                    }

                                    // The label is set here as well as by the timer's ticks, which
                                    // then rewrite it every second.
                                    viewModel.timerText.set(AppController.appContext.getString(R.string.text_draws_in, format))
                                    viewModel.activeLotto.postValue(it)
                                }
                            }
                            // Loading ends once a list reply with a result has been handled,
                            // whether or not any lotto matched lottoId.
                            viewModel.loadingState.postValue(false)
                        }
                    }
                    ApiHelper.getResponseId(item) == EnterLottoRpcRequest.REQUEST_ID -> {
                        val lottoResponse = ApiHelper.getResponse(item, BaseJsonRpcResponse::class.java)
                        // loadingState is cleared for every enter reply, before the outcome is
                        // checked, whether it is an error or a success.
                        viewModel.loadingState.postValue(false)

                        if (lottoResponse.hasError()) {
                            // 1073: the user has to sign up first
                            if (lottoResponse.errorCode == 1073) {
                                // With no bottom sheet attached, the ?. call skips the prompt and
                                // no other message is shown.
                                viewModel.bottomSheet?.showSignUpDialog()
                            } else {
                                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
                            }
                        } else {
                            // A successful entry stores the "lotto_picked" preference and then
                            // posts timerFinished, the same signal as an ended countdown.
                            PrefsUtils.putBooleanPref("lotto_picked", true)
                            viewModel.timerFinished.postValue(true)
                        }
                    }
                }
            }
        }
    }
}
