/*
 * Streams a downloaded localization archive to disk and then releases
 * DataVerificationIntentService's latch. As an RxJava Observer it stores its subscription in the
 * service's disposable field. It writes the response body in 4 KB chunks into the localization
 * directory, using the file name taken from fileUrl, then unzips it there and deletes the archive.
 * Success, an IOException and onError each count the latch down once; both failure paths also
 * dispose the subscription.
 */
package com.galvibex.android.app.service

import com.galvibex.android.app.utility.FileUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import okhttp3.ResponseBody
import org.apache.commons.io.IOUtils
import timber.log.Timber

class LocalizationDownloadObserver(private val service: DataVerificationIntentService,
                                   private val fileUrl: String) : Observer<ResponseBody> {

    override fun onComplete() {
        Timber.d("onComplete")
    }

    override fun onSubscribe(d: Disposable) {
        Timber.d("onSubscribe")
        // Stored on the service so the failure paths below can cancel the request.
        service.disposable = d
    }

    override fun onNext(responseBody: ResponseBody) {
        Timber.d("onNext")

        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null

        try {
            val folderPath = FileUtils.getLocalizationDirectory()
            val filename = FileUtils.getFileNameFromUrl(fileUrl)
            val file = File(folderPath)
            file.mkdirs()
            bis = BufferedInputStream(responseBody.byteStream())
            fos = FileOutputStream(File(file, filename))
            val data = ByteArray(1024 * 4)
            // read returns -1 at end of stream, and each pass writes only the bytes filled; a
            // 10000-byte body takes writes of 4096, 4096 and 1808.
            var count = bis.read(data)
            while (count != -1) {
                fos!!.write(data, 0, count)
                count = bis.read(data)
            }

            // The streams are closed before unzipping so the archive on disk is complete.
            fos!!.flush()
            fos.close()
            bis!!.close()
            Timber.d("Quests localization path: %s/%s", folderPath, filename)

            FileUtils.unzip(folderPath, filename!!)
            FileUtils.deleteFile(String.format(Locale.ENGLISH, "%s/%s", folderPath, filename))
            Timber.d("Quests localization file is downloaded")
            // Returning here skips the failure logging and disposal below.
            service.latch!!.countDown()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            // closeQuietly accepts the null streams left when the failure happened before they
            // were opened.
            IOUtils.closeQuietly(fos)
            IOUtils.closeQuietly(bis)
        }

        Timber.e("Unable to download quests localization file")
        service.disposable?.dispose()
        service.latch!!.countDown()
    }

    override fun onError(e: Throwable) {
        Timber.d("onError")
        Timber.e("Unable to download quests localization file")

        service.disposable?.dispose()
        service.latch!!.countDown()
    }
}
