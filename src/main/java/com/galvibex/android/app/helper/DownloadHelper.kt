/*
 * Downloads a user's avatar and stores it as a JPEG in an avatar folder inside the game's
 * directory, writing a bundled placeholder instead when the download throws.
 * downloadAvatarToLocalStorage creates the folder, calls loadAvatars on the current thread, waits
 * on a one-count latch that loadAvatars releases in both branches, and returns the file's path
 * relative to the game directory. getAvatarPath and writeBitmapOnStorage each build the file name
 * from AVATAR_DIR_NAME and AVATAR_FILE_FORMAT, so the two must stay in step.
 */
package com.galvibex.android.app.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.utility.FileUtils
import com.galvibex.android.app.utility.ImageUtils
import org.apache.commons.io.IOUtils
import timber.log.Timber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.CountDownLatch

class DownloadHelper {

    companion object {

        const val AVATAR_DIR_NAME = "_avatars"

        /**
         * Both call sites format this with Locale.ENGLISH so the digits stay ASCII; userId 42
         * gives 42.jpg.
         */
        const val AVATAR_FILE_FORMAT = "%d.jpg"

        private fun loadAvatars(userId: Int, avatarUrl: String, gameId: Int, latch: CountDownLatch) {
            try {
                val context = AppController.appContext
                val bmp = ImageUtils.downloadBitmap(context, avatarUrl)
                DownloadHelper.writeBitmapOnStorage(bmp, gameId, userId)
                latch.countDown()
            } catch (e: Exception) {
                Timber.e("Unable to load bitmap")
                val context = AppController.appContext
                // The placeholder is saved under the same name, so the path that
                // downloadAvatarToLocalStorage returns names a file in this case too, unless the
                // write itself fails.
                val bmp = BitmapFactory.decodeResource(context.resources, R.drawable.ic_avatar_placeholder)
                DownloadHelper.writeBitmapOnStorage(bmp, gameId, userId)
                latch.countDown()
            }
        }

        fun createDirectoryIfNeeded(gameId: Int) {
            val avatarDirFile = File(FileUtils.getGamePath(gameId), AVATAR_DIR_NAME)
            if (!avatarDirFile.exists()) {
                avatarDirFile.mkdirs()
            }
        }

        fun downloadAvatarToLocalStorage(userId: Int, avatar: String, gameId: Int): String {
            createDirectoryIfNeeded(gameId)
            val latch = CountDownLatch(1)
            loadAvatars(userId, avatar, gameId, latch)
            latch.await()
            return getAvatarPath(userId, gameId)
        }

        fun getAvatarPath(userId: Int, gameId: Int): String {
            // The result is relative to the game directory; userId 42 gives _avatars/42.jpg.
            return String.format("%s/%s", AVATAR_DIR_NAME, String.format(Locale.ENGLISH, AVATAR_FILE_FORMAT, userId))
        }

        fun writeBitmapOnStorage(avatar: Bitmap?, gameId: Int, userId: Int) {
            // A null bitmap writes nothing and logs nothing.
            if (avatar != null) {
                // This is the absolute target, <game path>/_avatars/<userId>.jpg, which is the
                // same file that getAvatarPath names relatively.
                val path = String.format(
                        "%s/%s",
                        String.format("%s/%s", FileUtils.getGamePath(gameId), AVATAR_DIR_NAME),
                        String.format(Locale.ENGLISH, AVATAR_FILE_FORMAT, userId)
                )

                var out: FileOutputStream? = null
                try {
                    out = FileOutputStream(path)
                    avatar.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    Timber.d("Bitmap avatar is compressed")
                } catch (e: FileNotFoundException) {
                    Timber.e("Unable to write bitmap avatar")
                } finally {
                    IOUtils.closeQuietly(out)
                }
            }
        }
    }

}
