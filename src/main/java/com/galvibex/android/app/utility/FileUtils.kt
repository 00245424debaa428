/*
 * Manages the on-disk game cache under the app's files directory. Path helpers build the folder
 * locations, and the other methods delete one game's folder, empty the whole games folder, extract
 * a zip archive in place and delete single files. Every method that changes files holds the same
 * lock, so these operations run one at a time across threads. Deletion failures are only logged,
 * while unzip passes its IOException on to the caller.
 */
package com.galvibex.android.app.utility

import android.util.Log
import com.galvibex.android.app.AppController
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import timber.log.Timber

object FileUtils {
    /**
     * Tag used by the Log calls in deleteGame.
     */
    val tag = Utility.simpleNameOf(FileUtils::class.java)

    /**
     * Lock shared by every file-changing method, so an extraction cannot overlap a delete of the
     * same directory.
     */
    val synchronizationObject = Any()

    /**
     * Deletes game with given id from cache directory.
     */
    @JvmStatic
    fun deleteGame(gameId: Int) {
        synchronized(synchronizationObject) {
            val path = getGamePath(gameId)

            val gameDirectory = File(path)

            // A missing path or a plain file is a silent no-op.
            if (gameDirectory.exists() && gameDirectory.isDirectory) {
                try {
                    // The contents are emptied first because File.delete removes only empty
                    // directories.
                    org.apache.commons.io.FileUtils.cleanDirectory(gameDirectory)
                    gameDirectory.delete()

                    Log.d(tag, String.format(Locale.ENGLISH, "Game %d is deleted", gameId))
                } catch (e: NoSuchMethodError) {
                    Log.e(tag, String.format(Locale.ENGLISH, "Unable to delete game %d", gameId))
                    e.printStackTrace()
                } catch (e: Exception) {
                    Log.e(tag, String.format(Locale.ENGLISH, "Unable to delete game %d", gameId))
                    e.printStackTrace()
                }

            }
        }
    }

    @JvmStatic
    fun cleanGamesDirectory() {
        synchronized(synchronizationObject) {
            val path = getGamesDirectory()

            val gameDirectory = File(path)

            // There is no existence check here, unlike deleteGame, so an error from cleanDirectory
            // on a missing folder ends in the log.
            try {
                org.apache.commons.io.FileUtils.cleanDirectory(gameDirectory)
                gameDirectory.delete()
            } catch (e: NoSuchMethodError) {
                Timber.e("Unable to clean games directory")
            } catch (e: Exception) {
                Timber.e("Unable to clean games directory")
            }
        }
    }

    /**
     * Gets name of the file from an url.
     */
    @JvmStatic
    fun getFileNameFromUrl(url: String): String? {
        // For "a/b/game.zip" this returns "game.zip". A trailing slash gives an empty string, and
        // no slash at all gives null.
        val index = url.lastIndexOf("/")
        if (index != -1) {
            return url.substring(index + 1)
        }
        return null
    }

    /**
     * Returns path to a game directory with given id.
     */
    @JvmStatic
    fun getGamePath(gameId: Int): String {
        // For gameId 42 this gives "<filesDir>/gamee-cache/games/42". Locale.ENGLISH keeps the
        // digits ASCII whatever the device locale.
        return String.format(Locale.ENGLISH, "%s/%s/%s/%d", AppController.appContext.filesDir.absolutePath, "gamee-cache", "games", gameId)
    }

    /**
     * Returns path to a games cache directory.
     */
    fun getGamesDirectory(): String {
        return String.format(Locale.ENGLISH, "%s/%s/%s", AppController.appContext.filesDir.absolutePath, "gamee-cache", "games")
    }

    /**
     * Returns path to a localization cache directory.
     */
    fun getLocalizationDirectory(): String {
        return String.format(Locale.ENGLISH, "%s/%s/%s", AppController.appContext.filesDir.absolutePath, "gamee-cache", "localization")
    }

    /**
     * Extracts given zip file to a given directory.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun unzip(unzipLocationRoot: String?, zipname: String) {
        synchronized(synchronizationObject) {

            // The trailing slash lets entry names be appended directly, and the zip itself is read
            // from inside the same directory it is extracted into.
            val unzipLocation = String.format("%s/", unzipLocationRoot)
            val location = unzipLocation + zipname
            val zis = ZipInputStream(BufferedInputStream(FileInputStream(location)))
            try {
            // The canonical form resolves ".." and symlinks, so the containment check compares
            // real paths.
            val baseDirectory = File(unzipLocation).canonicalFile

            val bufferSize = 1024
            val buffer = ByteArray(bufferSize)
            var length: Int
            var entry: ZipEntry? = zis.nextEntry
            while (entry != null) {

                val fileName = entry.name
                Timber.d("Entry: %s", fileName)

                // Skips macOS metadata entries.
                if (fileName.endsWith("DS_Store") || fileName.endsWith("MACOSX")) {
                    entry = zis.nextEntry
                    continue
                }

                val file = File(unzipLocation + fileName)
                val canonicalFile = file.canonicalFile
                // Rejects entries that resolve outside the base. For example, with base
                // /c/games/4, the entry "../5/a" becomes /c/games/5/a, which lacks the prefix
                // "/c/games/4/" and throws. Adding the separator stops a sibling such as
                // /c/games/45 from passing.
                if (canonicalFile != baseDirectory &&
                    !canonicalFile.path.startsWith(baseDirectory.path + File.separator)) {
                    zis.close()
                    throw IOException("Zip entry is outside of the target directory: $fileName")
                }

                if(entry.isDirectory) {
                    // mkdirs returns false if the folder already exists, and that is only logged.
                    val s: Boolean = file.mkdirs()
                    Timber.d("mkdirs: %s", s)
                } else {
                    // Parent folders come only from earlier directory entries, because
                    // FileOutputStream does not create them.
                    val fileOutputStream = FileOutputStream(canonicalFile)
                    try {

                    while (true) {
                        // read returns only the current entry's bytes and gives -1 at that entry's
                        // end.
                        length = zis.read(buffer)

                        if (length == -1) {
                            break
                        }

                        fileOutputStream.write(buffer, 0, length)
                    }

                    fileOutputStream.flush()
                    } finally {
                        fileOutputStream.close()
                    }

                }
                entry = zis.nextEntry
            }

            } finally {
                // Closes the archive on both normal and exception paths.
                zis.close()
            }
        }

    }

    @JvmStatic
    fun deleteFile(filename: String?) {
        synchronized(synchronizationObject) {
            val f = File(filename)
            // The result is ignored, so a missing file is skipped without notice.
            f.delete()
        }
    }

}
