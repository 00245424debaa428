/*
 * Downloads a game's zip package, unpacks it into the game's directory and records which release
 * of that game is installed. Progress, success and failure are reported as DownloadEvent posts on
 * the default EventBus. startService packs the URL, id and release number into the intent.
 * onHandleIntent then subscribes to the download on the io scheduler and blocks its worker thread
 * on downloadLatch. The latch is released only by handleDownloadError or saveDownloadedRelease,
 * and until one of them runs the IntentService does not take its next intent.
 */
package com.galvibex.android.app.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.galvibex.android.app.AppController
import com.galvibex.android.app.model.NewGame
import com.galvibex.android.app.utility.DataValidityUtils
import com.galvibex.android.app.utility.DateUtils
import com.galvibex.android.app.utility.FileUtils
import com.galvibex.android.app.utility.PrefsUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.apache.commons.io.IOUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.CountDownLatch
import javax.inject.Inject

class DownloadGameIntentService @Inject constructor(): NetworkIntentService("DownloadGameIntentService") {

    /**
     * Holds onHandleIntent until the asynchronous download ends; it is counted down once by
     * handleDownloadError or saveDownloadedRelease, which reach it through the service instance
     * passed to them.
     */
    private var downloadLatch: CountDownLatch

    /**
     * Subscription of the current download, kept so the failure paths can cancel the request.
     */
    private var disposable: Disposable? = null

    init {
        downloadLatch = CountDownLatch(1)
    }

    /**
     * Registers with EventBus so onCallbackEventReceived can be delivered; onDestroy holds the
     * matching unregister.
     */
    override fun onCreate() {
        (application as AppController).appComponent.inject(this)
        EventBus.getDefault().register(this@DownloadGameIntentService)
        super.onCreate()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this@DownloadGameIntentService)
        super.onDestroy()
    }

    @Subscribe
    fun onCallbackEventReceived(event: CallbackEvent) {
        Timber.d("onCallbackEventReceived")
        event.cancelRequest
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time. It returns quietly when the
     * intent or any of its three extras is missing; -1 marks an absent id or release.
     */
    override fun onHandleIntent(intent: Intent?) {
        Timber.d("onHandleIntent")
        if (intent == null) {
            return
        }
        val gameUrl: String? =
            intent.getStringExtra(DownloadGameIntentService.Companion.IDENTIFIER_GAME_URL)
        val gameId: Int =
            intent.getIntExtra(DownloadGameIntentService.Companion.IDENTIFIER_GAME_ID, -1)
        val gameRelease: Int =
            intent.getIntExtra(DownloadGameIntentService.Companion.IDENTIFIER_GAME_RELEASE, -1)
        if (TextUtils.isEmpty(gameUrl) || gameId == -1 || gameRelease == -1) {
            return
        }
        // A fresh latch is needed for each intent, because a latch already counted down by the
        // previous download stays at zero and await would return at once.
        downloadLatch = CountDownLatch(1)
        // gameUrl was checked as non-empty above, so the !! cannot throw here. The response is
        // handled on an io thread while this thread waits at await below.
        this.mNewApiService.downloadFile(gameUrl!!)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Streams the body to the game directory under the file name taken from the URL,
                // then unzips it, deletes the zip and records the release. Only the success path
                // returns early; the catch block falls through to the handleDownloadError call at
                // the end.
                override fun onNext(responseBody: ResponseBody) {
                    Timber.d("onNext")
                    val gameFilesDirectoryPath: String = FileUtils.getGamePath(gameId)
                    val zipFileName: String? = FileUtils.getFileNameFromUrl(gameUrl)
                    var inputStream: InputStream? = null
                    var output: OutputStream? = null
                    try {
                        // Without a file name from the URL there is nowhere to save, so the
                        // request is cancelled and reported as a failure.
                        if (TextUtils.isEmpty(zipFileName)) {
                            if (disposable != null) {
                                Timber.d("Request will be disposed")
                                disposable?.dispose()
                            }
                            handleDownloadError(
                                this@DownloadGameIntentService,
                                gameId
                            )
                            return
                        } else {
                            val fileSize: Long = responseBody.contentLength()
                            val directory = File(gameFilesDirectoryPath)
                            // The result of mkdirs is not checked; if the directory is missing,
                            // FileOutputStream below throws and the catch block handles it.
                            directory.mkdirs()
                            val buffer = ByteArray(4096)
                            var total: Long = 0
                            var count: Int
                            inputStream = BufferedInputStream(responseBody.byteStream())
                            output = FileOutputStream(File(directory, zipFileName))
                            // Copies in 4096-byte chunks; read returns -1 at end of stream, and
                            // count holds the bytes read this time, which can be fewer than the
                            // buffer size.
                            while (inputStream!!.read(buffer).also({ count = it }) != -1) {
                                total += count.toLong()
                                output!!.write(buffer, 0, count)
                                // contentLength is -1 when the length is unknown, so progress then
                                // stays 0. Multiplying before dividing keeps integer division from
                                // rounding down to 0: with fileSize 8000, after the first chunk
                                // total is 4096 and 409600 / 8000 gives 51.
                                val progress = if (fileSize > 0) (100 * total / fileSize).toInt() else 0
                                val bundle = Bundle()
                                bundle.putInt(DownloadGameIntentService.Companion.DOWNLOAD_PROGRESS, progress)
                                bundle.putInt(DownloadGameIntentService.Companion.DOWNLOAD_GAME_ID, gameId)
                                // One progress event per chunk, carrying the game id so receivers
                                // can tell which download it belongs to.
                                EventBus.getDefault().post(
                                    DownloadEvent(
                                        DownloadGameIntentService.Companion.DOWNLOAD_SERVICE_DOWNLOAD_IN_PROGRESS,
                                        bundle
                                    )
                                )
                            }
                            // Both streams are closed before unzipping, so the whole zip is on
                            // disk first.
                            output!!.flush()
                            output!!.close()
                            inputStream.close()
                            FileUtils.unzip(gameFilesDirectoryPath, zipFileName!!)
                            val zipFilePath: String =
                                String.format(Locale.ENGLISH, "%s/%s", gameFilesDirectoryPath, zipFileName)
                            FileUtils.deleteFile(zipFilePath)
                            // Posts the finished event and releases the latch, which lets
                            // onHandleIntent return.
                            saveDownloadedRelease(this@DownloadGameIntentService, gameId, gameRelease)
                            return
                        }
                    } catch (e: Exception) {
                        // Closes whatever was opened before the failure; either stream may still
                        // be null.
                        IOUtils.closeQuietly(output)
                        IOUtils.closeQuietly(inputStream)
                        Timber.e("Unable to download game")
                        e.printStackTrace()
                        if (disposable != null) {
                            Timber.d("Request will be disposed")
                            disposable?.dispose()
                        }
                        val zipFilePath: String =
                            String.format(Locale.ENGLISH, "%s/%s", gameFilesDirectoryPath, zipFileName)
                        // Removes a partly written zip before the failure is reported below.
                        FileUtils.deleteFile(zipFilePath)
                    }
                    // Reached only after the catch block; deletes the game's files, posts the
                    // error event and releases the latch.
                    handleDownloadError(
                        this@DownloadGameIntentService,
                        gameId
                    )
                }

                // A network or stream error ends the download the same way as a failure inside
                // onNext.
                override fun onError(e: Throwable) {
                    Timber.d("onError")
                    if (disposable != null) {
                        Timber.d("Request will be disposed")
                        disposable?.dispose()
                    }
                    handleDownloadError(
                        this@DownloadGameIntentService,
                        gameId
                    )
                }

                override fun onComplete() {
                    Timber.d("onComplete")
                }
            })
        // Keeps onHandleIntent running until the download ends; an interrupt stops the wait early
        // and the method returns.
        try {
            downloadLatch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Bundle keys for the data of progress events.
         */
        val DOWNLOAD_GAME_ID = "key_game_id"
        val DOWNLOAD_PROGRESS = "key_progress"
        /**
         * Values of DownloadEvent.resultCode for in-progress, finished and error events.
         */
        val DOWNLOAD_SERVICE_DOWNLOAD_IN_PROGRESS = 9242
        val DOWNLOAD_SERVICE_DOWNLOAD_FINISHED = 9244
        val DOWNLOAD_SERVICE_DOWNLOAD_ERROR = 9243

        /**
         * Intent extra keys, written by startService and read by onHandleIntent.
         */
        private val IDENTIFIER_GAME_ID = "extra_game_id"
        private val IDENTIFIER_GAME_RELEASE = "extra_game_release"
        private val IDENTIFIER_GAME_URL = "extra_game_url"

        /**
         * Installed releases are stored under KEY_GAMES_RELEASES as "id,release" pairs joined by
         * SEPARATOR.
         */
        private const val KEY_GAMES_RELEASES = "games_releases"
        private const val SEPARATOR = ";"

        /**
         * Clears the background-finished flag, which saveDownloadedRelease sets again on success.
         * game.release must be non-null, or the !! throws before the service starts.
         */
        fun startService(context: Context, game: NewGame) {
            PrefsUtils.putBooleanPref("pref_download_finished_in_background", false)
            val intent = Intent(context, DownloadGameIntentService::class.java)
            intent.putExtra(IDENTIFIER_GAME_URL, game.release!!.installPackage)
            intent.putExtra(IDENTIFIER_GAME_ID, game.id)
            intent.putExtra(IDENTIFIER_GAME_RELEASE, game.release!!.number)
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                // Starting the service may be refused while the app is in the background
            }
        }

        /**
         * Deletes the game's files, so a failed download leaves no partial game behind.
         */
        fun handleDownloadError(downloadGameIntentService: DownloadGameIntentService, gameId: Int) {
            Timber.e("Unable to download game")
            FileUtils.deleteGame(gameId)
            EventBus.getDefault().post(
                DownloadEvent(
                    DownloadGameIntentService.Companion.DOWNLOAD_SERVICE_DOWNLOAD_ERROR
                )
            )
            downloadGameIntentService.downloadLatch.countDown()
        }

        /**
         * Adds the id and release pair unless that exact pair is already stored. It then sets the
         * finished flag, posts the finished event and releases the latch. Example: with "3,7"
         * stored, saving game 5 release 2 stores "3,7;5,2", while saving 3,7 again writes nothing.
         */
        fun saveDownloadedRelease(
            downloadGameIntentService: DownloadGameIntentService,
            gameId: Int,
            gameRelease: Int
        ) {
            Timber.d("Game is downloaded")
            DateUtils.getCurrentTimestamp()
            val existingGamesReleasesString: String? = DataValidityUtils.getDataValidityPrefs()
                .getString(KEY_GAMES_RELEASES, null)
            var isAlreadyStored = false
            if (!TextUtils.isEmpty(existingGamesReleasesString)) {
                val existingGamesReleases: Array<String> =
                    existingGamesReleasesString!!.split(SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                for (i in existingGamesReleases.indices) {
                    val existingGameRelease: Array<String> =
                        existingGamesReleases[i].split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    // Every stored entry must hold two integers separated by a comma for these
                    // conversions to succeed.
                    val existingGameId: Int = existingGameRelease[0].toInt()
                    val existingReleaseNumber: Int = existingGameRelease[1].toInt()
                    // Only an exact id and release match counts, so a newer release of the same
                    // game gets an entry of its own.
                    if (gameId == existingGameId && gameRelease == existingReleaseNumber) {
                        Timber.d("This game release is already stored")
                        isAlreadyStored = true
                        break
                    }
                }
            }
            if (!isAlreadyStored) {
                val gamesReleasesString = StringBuilder()
                gamesReleasesString.append(DataValidityUtils.getDataValidityPrefs()
                    .getString(KEY_GAMES_RELEASES, ""))
                // The separator goes only between entries, so the first entry has none.
                if (gamesReleasesString.length > 0) {
                    gamesReleasesString.append(SEPARATOR)
                }
                gamesReleasesString.append(
                    String.format(
                        Locale.ENGLISH,
                        "%d,%d",
                        gameId,
                        gameRelease
                    )
                )
                Timber.d(gamesReleasesString.toString())
                DataValidityUtils.getDataValidityPrefs()
                    .edit()
                    .putString(KEY_GAMES_RELEASES, gamesReleasesString.toString())
                    .apply()
            }
            // Set on both new and repeated releases, because it reports that the download
            // finished, not that the list changed.
            PrefsUtils.putBooleanPref("pref_download_finished_in_background", true)
            EventBus.getDefault().post(
                DownloadEvent(
                    DownloadGameIntentService.Companion.DOWNLOAD_SERVICE_DOWNLOAD_FINISHED
                )
            )
            downloadGameIntentService.downloadLatch.countDown()
        }
    }

    /**
     * Posted on EventBus for every status change; data is set only for progress events.
     */
    class DownloadEvent {
        val resultCode: Int
        val data: Bundle?

        @JvmOverloads
        constructor(resultCode: Int, data: Bundle? = null) {
            this.resultCode = resultCode
            this.data = data
        }
    }

    /**
     * Event type delivered to onCallbackEventReceived.
     */
    class CallbackEvent(var cancelRequest: Boolean)
}
