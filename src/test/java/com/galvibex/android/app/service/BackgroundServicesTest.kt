/*
 * Runs the app's background services the way the app starts them and checks what each leaves
 * behind. A service's static start helper queues an intent, runStarted finds that intent in
 * Robolectric's queue of started services, builds the service with it and waits on the main looper
 * until the service stops itself. The tests then check the files on disk, the profile as the
 * server returns it, or the localisation map the loader fills.
 */
package com.galvibex.android.app.service

import android.app.Service
import android.content.Intent
import com.galvibex.android.app.AppController
import com.galvibex.android.app.NetworkHostActivity
import com.galvibex.android.app.StandInBackend
import com.galvibex.android.app.client.rpc.request.UpdateProfileRpcRequest
import com.galvibex.android.app.utility.FileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundServicesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = StandInBackend.start()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the service for the intent it was started with, until it stops itself. */
    private fun <T : Service> runStarted(serviceClass: Class<T>) {
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component!!.className == serviceClass.name }
        // startCommand passes flags 0 and start id 1, as for a first start.
        val service = Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1).get()
        // Waiting for stopSelf means the service's work, including answers delivered on the main
        // looper, has ended.
        StandInBackend.awaitMain { shadowOf(service).isStoppedBySelf }
    }

    // Job 109: cache invalidation clears the downloaded games
    @Test
    fun cacheInvalidationClearsTheGames() {
        // A game folder with one file inside the games directory; the service must delete it.
        val game = File(FileUtils.getGamesDirectory(), "7/index.html")
        game.parentFile!!.mkdirs()
        game.writeText("<html/>")

        CacheInvalidateIntentService.startService(app, true)
        runStarted(CacheInvalidateIntentService::class.java)

        assertFalse(game.exists())
    }

    // Job 110: the push switch is sent to the server
    @Test
    fun pushSwitchIsSentToTheServer() {
        val api = Robolectric.buildActivity(NetworkHostActivity::class.java).setup().get().apiService
        // Registers a guest so the service's request and the profile read below have a session.
        StandInBackend.registerGuest(api)

        UpdatePushNotificationStateIntentService.startService(app, false)
        runStarted(UpdatePushNotificationStateIntentService::class.java)

        // Sent with every field null; the answer's newUser carries the profile as the server
        // stores it.
        val profile = api.updateProfile(UpdateProfileRpcRequest(null, null, null, null, null)).blockingFirst().newUser!!
        assertFalse(profile.settings!!.pushNotifications)
    }

    // Job 111: the downloaded localisation zip is unpacked and the loader the app's start set off
    // reads its quests.xml per language
    @Test
    fun questLocalizationsAreDownloadedAndLoaded() {
        // Builds the zip in memory: directory entries end in a slash, and the language folder name
        // (en) becomes the key checked at the end.
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("quests/"))
            it.putNextEntry(ZipEntry("quests/en/"))
            it.putNextEntry(ZipEntry("quests/en/quests.xml"))
            it.write("""<resources><string name="quest_play_3">Play three games</string></resources>""".toByteArray())
            it.closeEntry()
        }
        // A latch of one; a count of 0 right after onNext shows the observer counted it down
        // within that call.
        val verification = DataVerificationIntentService().apply { latch = java.util.concurrent.CountDownLatch(1) }
        // onNext is called directly with the zip bytes, so no download takes place; the URL is
        // only passed to the constructor.
        LocalizationDownloadObserver(verification, "https://cdn.example/localization/quests.zip")
            .onNext(zip.toByteArray().toResponseBody())
        assertEquals(0L, verification.latch!!.count)

        runStarted(QuestsLocalizationsLoaderIntentService::class.java)

        // The loaded map goes from language to string name to text.
        assertEquals("Play three games", AppController.sQuestsLocalizations!!["en"]!!["quest_play_3"])
    }
}
