package com.galvibex.android.app.helper

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galvibex.android.app.ui.bottom_sheet.FeedbackBottomSheetFragment
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper {

    companion object {

        /**
         * onReviewFlowComplete runs after the review flow finishes, fails or throws. A null
         * activity returns without calling it.
         */
        fun showReview(activity: Activity?, onReviewFlowComplete: (() -> Unit)? = null) {

            if (activity == null) {
                return
            }

            // The review manager is built from the application context when available, otherwise
            // from the activity itself.
            var contextProduction = activity.applicationContext
            if (contextProduction == null) {
                contextProduction = activity as Context
            }

            val manager = ReviewManagerFactory.create(contextProduction)

            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful) {
                        // We got the ReviewInfo object
                        val reviewInfo = task.result
                        val flow = manager.launchReviewFlow(activity, reviewInfo)
                        // The feedback sheet is shown only after a launched flow completes. An
                        // activity that is not a FragmentActivity is passed as null.
                        flow.addOnCompleteListener { _ ->
                            // The flow has finished. The API does not indicate whether the user
                            // reviewed or not, or even whether the review dialog was shown. Thus, no
                            // matter the result, we continue our app flow.
                            FeedbackBottomSheetFragment.show(activity as? FragmentActivity)
                            onReviewFlowComplete?.invoke()
                        }
                    } else {
                        onReviewFlowComplete?.invoke()
                    }
                } catch (e: Exception) {
                    // Covers failures while reading the result or launching the flow. The callback
                    // still runs so the caller continues.
                    e.printStackTrace()
                    onReviewFlowComplete?.invoke()
                }
            }
        }
    }

}
