package com.galvibex.android.app.ui.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.savedstate.serialization.a_2
import com.galvibex.android.app.utility.Utility
import com.google.android.gms.tasks.OnSuccessListener

/**
 * One object serves both the activity-result API and a Play services success listener; the
 * target's expected type depends on which callback fires.
 */
class ActivityResultListener<T>(val target: T) : ActivityResultCallback<ActivityResult>,
    OnSuccessListener<Any?> {

    override fun onSuccess(data: Any?) {
        (target as a_2).invoke(data)
    }

    override fun onActivityResult(result: ActivityResult) {
        target as HomeActivity
        if (result.resultCode == Activity.RESULT_OK) {
            // Only Utility is touched here, no further work is done
            Utility
        }
    }

}
