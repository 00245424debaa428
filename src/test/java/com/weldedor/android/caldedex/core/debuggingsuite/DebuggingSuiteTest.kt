package com.weldedor.android.caldedex.core.debuggingsuite

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drabenex.caldedex.core.R
import com.drabenex.caldedex.core.api.entities.ConsentInformation
import com.drabenex.caldedex.core.api.entities.InitResult
import com.drabenex.caldedex.core.api.entities.InitSettings
import com.drabenex.caldedex.core.di.DiContainer
import com.drabenex.caldedex.core.utils.CaldeDexToggles
import com.weldedor.android.caldedex.core.api.CaldeDexAds
import com.weldedor.android.caldedex.core.api.FillingNetwork
import com.weldedor.android.caldedex.core.debuggingsuite.debug.DeveloperSettingsHelper
import com.weldedor.android.caldedex.core.debuggingsuite.debug.DeveloperSettingsScreen
import com.weldedor.android.caldedex.core.debuggingsuite.loomit.main.view.LoomitDebuggingSuiteActivity
import com.weldedor.android.caldedex.core.debuggingsuite.main.view.DebuggingSuiteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import com.galvibex.android.app.StandInBackend.awaitMain
import standin.server.AdServer
import standin.server.StandInServer

/**
 * The debugging suite's screens, each opened from the suite's menu after the SDK started against
 * the stand-in ad server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DebuggingSuiteTest {

    /**
     * Rebuilt in each setUp; startNext reads launches from its application.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // This is the sensor the shake test gets back from getDefaultSensor.
        shadowOf(activity.application.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
            .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        var result: InitResult? = null
        CaldeDexAds.startWith(activity, APP_KEY, InitSettings(test = true)) { result = it }
        // Both must hold: the init callback has answered and filling is in DiContainer.networks,
        // which the load and report tests rely on.
        awaitMain { result != null && DiContainer.networks["filling"] != null }
        assertTrue(result is InitResult.Success)
        // Clears any group forced by an earlier test, so each test starts from the server's
        // assignment.
        DiContainer.abTestService.resetGroup(7)
    }

    @Test
    fun menuOpensFromTheSdkWithTheSessionAndStoresTheOpening() {
        val menu = openMenu()
        val session = DiContainer.coreService.sessionId!!
        // The status text carries the current session id.
        assertTrue(menu.findViewById<TextView>(R.id.initializationStatus).text.contains(session))
        assertNotNull(DiContainer.debuggingSuiteRepository.lastOpened)
    }

    /** Runs first: the detector registers at the SDK's first start, in this test's application. */
    @Test
    fun a_shakingTheDeviceOpensTheSuite() {
        val sensorManager = activity.application.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val g = SensorManager.GRAVITY_EARTH
        // A device at rest, gravity alone on z, must not open the suite; peek looks without taking
        // the intent off the queue.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, g)).build())
        assertNull(shadowOf(activity.application).peekNextStartedActivity())

        // Adding 4 g on x gives a magnitude of sqrt(16 + 1) g, about 4.1 g, which opens the menu.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(4 * g, 0f, g)).build())
        assertTrue(startNext() is DebuggingSuiteActivity)
    }

    @Test
    fun eventViewerListsTheSdksEventsAndShowsTheirDetail() {
        CaldeDexAds.interstitial.load("inter-suite")
        // Loading first puts load_request and loaded events in the log the viewer lists.
        awaitMain { CaldeDexAds.interstitial.isReady("inter-suite") }
        val viewer = openFromMenu(R.id.buttonEventViewer)
        val list = viewer.findViewById<ListView>(R.id.eventsList)
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // Rows read as type, event name, placement and, for loads, network; rows.toString() prints
        // all of them on failure.
        assertTrue(rows.toString(), "INTERSTITIAL loaded · inter-suite · filling" in rows)
        assertTrue("INTERSTITIAL load_request · inter-suite" in rows)

        // Clicking the loaded event's row starts its detail activity.
        list.performItemClick(list, rows.indexOf("INTERSTITIAL loaded · inter-suite · filling"), 0)
        val detail = startNext().findViewById<TextView>(R.id.eventDetail).text.toString()
        // The eCPM is the 1.5 registered for filling in the companion.
        assertTrue(detail, "Network: filling" in detail && "Placement: inter-suite" in detail && "eCPM: 1.5" in detail)
    }

    @Test
    fun integrationReportShowsEachNetworksStatus() {
        val report = openFromMenu(R.id.buttonIntegrationReport)
        // Networks appear in registration order; the two whose classes are not in the test build
        // report a missing adapter.
        assertEquals(
            listOf("filling: Initialized (adapter 4.2.0)", "absent: Adapter missing", "velvato: Adapter missing"),
            texts(report.findViewById(R.id.networksContainer)),
        )
        // A network inside another mediation's adapter is reported once its toggle is on.
        CaldeDexToggles.isMetaViaAdMobDebugEnabled = true
        // The toggle is global, so finally turns it off again for later tests.
        try {
            val lines = texts(openFromMenu(R.id.buttonIntegrationReport).findViewById(R.id.networksContainer))
            // The network the toggle adds comes last in the list.
            assertEquals("MetaViaAdMob: Adapter missing", lines.last())
        } finally {
            CaldeDexToggles.isMetaViaAdMobDebugEnabled = false
        }
    }

    @Test
    fun appInfoShowsTheSession() {
        val lines = texts(openFromMenu(R.id.buttonAppInfo).findViewById(R.id.appInfoContainer))
        assertTrue(lines.toString(), "App key: $APP_KEY" in lines && "Initialization: INITIALIZED" in lines)
    }

    @Test
    fun abTestForcedGroupIsKeptAndSentWithTheNextInit() {
        val screen = openFromMenu(R.id.buttonABTests)
        // The row holds the test's name, the assigned group marked, then the other group.
        assertEquals(listOf("floors", "control (assigned)", "high"), abTestRows(screen))

        // Clicking a group opens a confirm dialog; its positive button forces that group, and the
        // wait lasts until the row is relabelled.
        abTestRow(screen, "high").performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { "high (forced)" in abTestRows(screen) }

        // A new screen still shows the forced group, and the next init gets it from the server.
        assertEquals(listOf("floors", "control (assigned)", "high (forced)"), abTestRows(openFromMenu(R.id.buttonABTests)))
        // A fresh init request is built and run here; both of initialize's callbacks are ignored,
        // and the wait polls coreService instead.
        DiContainer.createInitializationRequest(activity, test = true, verbose = false)
            .initialize(InitSettings(test = true), {}, {})
        awaitMain { DiContainer.coreService.abTests.single().group == "high" }
    }

    @Test
    fun privacySettingsSaveAndResetTheSdksConsent() {
        val screen = openFromMenu(R.id.buttonPrivacySettings)
        // Only hasUserConsent is checked, so the saved information has the other two flags false.
        screen.findViewById<CheckBox>(R.id.hasUserConsent).isChecked = true
        screen.findViewById<View>(R.id.buttonSave).performClick()
        assertEquals(ConsentInformation(hasUserConsent = true, isChildDirected = false, doNotSell = false), CaldeDexAds.getConsentInformation())

        screen.findViewById<View>(R.id.buttonReset).performClick()
        // Reset restores the defaults of ConsentInformation() and unticks the box.
        assertEquals(ConsentInformation(), CaldeDexAds.getConsentInformation())
        assertFalse(screen.findViewById<CheckBox>(R.id.hasUserConsent).isChecked)
    }

    @Test
    fun testingToolsLeaveOutToolsWhoseAdapterIsNotInTheApp() {
        // The session names the VelvaTo adapter, which this build does not bundle.
        val screen = openFromMenu(R.id.buttonTestingTools)
        // No row is built, and the empty-state view is shown instead.
        assertEquals(0, screen.findViewById<ViewGroup>(R.id.testingToolsContainer).childCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.noTestingTools).visibility)
    }

    @Test
    fun loomitMenuListsForcedABTestsAndOpensItsIntegrationReport() {
        // Forces the group through the service directly, without the dialog.
        DiContainer.abTestService.forceGroup(7, "high")
        LoomitDebuggingSuiteActivity.launch(activity)
        val menu = startNext()
        assertEquals(listOf("floors: high"), texts(menu.findViewById(R.id.forcedABTests)))

        menu.findViewById<View>(R.id.buttonIntegrationReport).performClick()
        val report = texts(startNext().findViewById(R.id.networksContainer))
        // Only the first three lines are checked: the init status, then filling and absent in
        // registration order.
        assertEquals(listOf("Initialization: INITIALIZED", "filling · 4.2.0 · Initialized", "absent · Adapter missing"), report.take(3))
    }

    @Test
    fun inAppTestLoadsOnlyTheTestedNetworksAdsUntilStopped() {
        val screen = openFromMenu(R.id.buttonInAppTesting)
        val networks = screen.findViewById<ViewGroup>(R.id.networksContainer)
        assertEquals(listOf("filling", "absent", "velvato"), texts(networks))
        // Child 1 is "absent"; confirming starts a test of that network alone.
        networks.getChildAt(1).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs posted work so the current-test label is updated.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Testing: absent", screen.findViewById<TextView>(R.id.currentTest).text.toString())

        CaldeDexAds.interstitial.load("inter-inapp")
        // With absent under test, whose adapter is missing, the load can only fail; the wait
        // watches the suite's event log for that failure on this placement.
        awaitMain { DiContainer.debuggingSuiteRepository.events.any { it.name == "load_failed" && it.placementId == "inter-inapp" } }
        assertFalse(CaldeDexAds.interstitial.isReady("inter-inapp"))

        screen.findViewById<View>(R.id.buttonStopTest).performClick()
        CaldeDexAds.interstitial.load("inter-inapp")
        // Once the test is stopped, filling serves the placement again.
        awaitMain { CaldeDexAds.interstitial.isReady("inter-inapp") }
    }

    @Test
    fun developerSettingsOverlayAnswersReadyChecksAndKeepsAFakeCountry() {
        DeveloperSettingsScreen.showIn(activity, isLoomit = false)
        // The overlay is added to the activity's content view, not started as an activity, so it
        // is that view's last child.
        val screen = activity.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) }
        (itemTitled(screen, "Is ready any Interstitial?").parent as View).performClick()
        assertEquals("Interstitial is ready: false", ShadowToast.getTextOfLatestToast())
        // text2 under the title holds the item's description.
        assertTrue(descriptionOf(screen, "Generate new Xifa").startsWith("Xifa: "))

        (itemTitled(screen, "Set fake country code").parent as View).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // single() fails unless the dialog holds exactly one EditText.
        allViews(dialog.window!!.decorView).filterIsInstance<EditText>().single().setText("ar")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The country is checked only after the main looper has run what the click posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ar", DeveloperSettingsHelper.customCountryCode)
    }

    /**
     * first throws when no item has that title.
     */
    private fun itemTitled(root: View, title: String): TextView =
        allViews(root).filterIsInstance<TextView>().first { it.id == android.R.id.text1 && it.text == title }

    private fun descriptionOf(root: View, title: String): String =
        (itemTitled(root, title).parent as View).findViewById<TextView>(android.R.id.text2).text.toString()

    /**
     * Depth-first, each parent before its children.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    private fun openMenu(): Activity {
        CaldeDexAds.openDebuggingSuite(activity)
        val menu = startNext()
        assertTrue(menu is DebuggingSuiteActivity)
        return menu
    }

    private fun openFromMenu(buttonId: Int): Activity {
        // openMenu asserts the menu is a DebuggingSuiteActivity before the button is clicked.
        openMenu().findViewById<View>(buttonId).performClick()
        return startNext()
    }

    /** Builds the activity the last startActivity asked for. */
    private fun startNext(): Activity {
        // Takes the next queued launch; a call with nothing started throws on component.
        val intent = shadowOf(activity.application).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(container: ViewGroup): List<String> =
        (0 until container.childCount).map { (container.getChildAt(it) as TextView).text.toString() }

    private fun abTestRows(screen: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView builds no row views until measured and laid out, so the helper does both
        // at 1080×1920 before reading children.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        // Each row's TextViews flatten into one list, so one test gives three strings.
        return (0 until recycler.childCount).flatMap { texts(recycler.getChildAt(it) as ViewGroup) }
    }

    private fun abTestRow(screen: Activity, text: String): View {
        // Reads only row 0, the one A/B test, and expects abTestRows to have laid it out first.
        val row = screen.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) as ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) }.first { (it as TextView).text == text }
    }

    companion object {
        const val APP_KEY = "suite-app"

        /**
         * Runs once when the class loads, before setUp first starts the SDK; networks are
         * registered as name=class@price.
         */
        init {
            System.setProperty("caldedex.baseUrl", StandInServer.start())
            AdServer.registerApp(
                APP_KEY,
                "filling=" + FillingNetwork::class.java.name + "@1.5",
                "absent=com.example.ads.AbsentNetwork@1",
                "velvato=com.drabenex.caldedex.mediation.velvato.CaldeDexVelvaToPostbidMediationNetwork@1",
            )
            // The server assigns group control to test 7.
            AdServer.setABTests("""[{"id":7,"name":"floors","groups":["control","high"],"group":"control"}]""")
        }
    }
}
