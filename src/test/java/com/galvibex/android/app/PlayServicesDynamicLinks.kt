package com.galvibex.android.app

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Host part, not the app's: Google Play services' answer to Firebase Dynamic Links' lookup, which Robolectric's device
 * (no Play services) never gives. A launch whose intent carries no link data asks Play services for a pending link;
 * with none pending (no link clicked before the install) it answers with no link, as on a phone. A launch that carries
 * the link data keeps the library's own answer. Used by the start (StartApp) and the splash's tests.
 */
@Implements(className = FIREBASE_DYNAMIC_LINKS, isInAndroidSdk = false)
class PlayServicesDynamicLinks {

    @RealObject
    private lateinit var dynamicLinks: Any

    @Implementation
    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> =
        if (intent.hasExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"))
            reflector(Library::class.java, dynamicLinks).getDynamicLink(intent)
        else Tasks.forResult(null)

    @ForType(className = FIREBASE_DYNAMIC_LINKS)
    interface Library {
        @Direct
        fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData>
    }
}

/** The library's FirebaseDynamicLinks implementation (shrunk name, firebase-dynamic-links 18.0.0). */
private const val FIREBASE_DYNAMIC_LINKS = "com.google.firebase.dynamiclinks.internal.zze"
