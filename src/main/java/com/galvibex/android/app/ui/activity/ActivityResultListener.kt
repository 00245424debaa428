/*
 * Adapts one target object to two callbacks: onSuccess treats the target as a one-argument
 * function and forwards the data to it, while onActivityResult requires the target to be a
 * HomeActivity and checks for RESULT_OK.
 */
package com.galvibex.android.app.ui.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.galvibex.android.app.utility.Utility
import com.google.android.gms.tasks.OnSuccessListener

class ActivityResultListener<T>(val target: T) : ActivityResultCallback<ActivityResult>,
    OnSuccessListener<Any?> {

    override fun onSuccess(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit).invoke(data)
    }

    override fun onActivityResult(result: ActivityResult) {
        // The cast throws ClassCastException when the target is anything other than a
        // HomeActivity, even for results that are not RESULT_OK.
        target as HomeActivity
        if (result.resultCode == Activity.RESULT_OK) {
            // Only Utility is touched here, no further work is done
            Utility
        }
    }

}
