/*
 * Loads an optional 128×128 large icon for a notification, then shows it through
 * NotificationCommand.showNotification. It runs on the main thread after postNotification queues
 * it. Without a photo it shows the notification at once; otherwise a Picasso callback shows it,
 * with or without the bitmap.
 */
package com.galvibex.android.app.firebase.model

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.galvibex.android.app.AppController
import com.galvibex.android.app.firebase.service.MyFirebaseMessageService
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import jp.wasabeef.picasso.transformations.CropCircleTransformation

class NotificationPhotoTask(private val photoType: NotificationCommand.UsedPhoto, private val photoUrl: String?,
                            private val command: NotificationCommand, private val context: MyFirebaseMessageService,
                            private val intent: Intent, private val title: String?, private val subtitle: String,
                            private val dismissIntent: PendingIntent?) : Runnable {

    override fun run() {
        // NO_PHOTO wins even when a URL is given, and a null or empty URL skips loading for AVATAR
        // and GAME as well.
        if (photoType == NotificationCommand.UsedPhoto.NO_PHOTO || TextUtils.isEmpty(photoUrl)) {
            NotificationCommand.showNotification(context, intent, title, subtitle, null, dismissIntent)
        } else {
            val picasso = AppController.getPicasso(context.applicationContext)
                    .load(photoUrl)
                    .resize(128, 128)
            // Only avatars are cropped to a circle, while GAME images are only resized; transform
            // adds to the same request that into later runs.
            if (photoType == NotificationCommand.UsedPhoto.AVATAR) {
                picasso.transform(CropCircleTransformation())
            }
            val target = object : Target {

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                    //no-op
                }

                override fun onBitmapLoaded(bm: Bitmap, from: Picasso.LoadedFrom) {
                    pendingTargets.remove(this)
                    NotificationCommand.showNotification(context, intent, title, subtitle, bm, dismissIntent)
                }

                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                    // A failed load still posts the notification, only without a large icon.
                    pendingTargets.remove(this)
                    NotificationCommand.showNotification(context, intent, title, subtitle, null, dismissIntent)
                }
            }
            // Added before into because a memory-cache hit can call onBitmapLoaded inside into; if
            // it were added afterwards, that remove would miss and the target would stay in the
            // set.
            pendingTargets.add(target)
            picasso.into(target)
        }
    }

    private companion object {
        // Picasso holds targets weakly, so pending ones are kept here until a callback fires.
        private val pendingTargets = HashSet<Target>()
    }
}
