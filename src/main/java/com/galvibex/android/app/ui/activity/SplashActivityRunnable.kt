/*
 * Runs one SplashActivity step chosen by the action code. Code 0 finishes the activity, 1
 * registers, 2 starts the advertising lookup, and any other code stores the Profile held in a Ref.
 */
package com.galvibex.android.app.ui.activity

import com.galvibex.android.app.model.Profile
import kotlin.jvm.internal.Ref

class SplashActivityRunnable(private val target: Any, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                // Any exception thrown while finishing is ignored.
                try {
                    (target as SplashActivity).finish()
                } catch (ignored: Exception) {
                }
            }

            1 -> (target as SplashActivity).registration()
            2 -> (target as SplashActivity).runAdvertisingLookup()
            else -> {
                // The target must be a Ref.ObjectRef here. A null element sets the logged-in user
                // to null.
                Profile.setLoggedInUser((target as Ref.ObjectRef<*>).element as Profile?)
            }
        }
    }
}
