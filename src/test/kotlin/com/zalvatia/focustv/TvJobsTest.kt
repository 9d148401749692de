package com.zalvatia.focustv

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Intent
import android.media.tv.ITvInputSessionCallback
import android.media.tv.TvInputInfo
import android.media.tv.TvContract
import android.media.tv.TvInputManager
import android.media.tv.TvInputService
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.PanelApi
import app.dalbetia.TvProgramSync
import app.dalbetia.launchChannelSetup
import app.dalbetia.tvChannelRows
import app.dalbetia.tvInputId
import com.zalvatia.focustv.data.model.Channel
import com.zalvatia.focustv.data.model.PanelLoginRequest
import com.zalvatia.focustv.tv.FocusTvDalbeTiaJobService
import com.zalvatia.focustv.tv.FocusTvInputService
import com.zalvatia.focustv.tv.FocusTvSetupActivity
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import panel.PanelStandIn
import panel.RealtimeStandIn
import tv.TvProviderStandIn

/** The Android TV jobs as the TV framework starts them, on the panel and TV provider stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TvJobsTest {
    /**
     * Each test starts its own servers on free ports; tearDown closes them and clears both
     * properties so no later test picks up a closed port.
     */
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }
    private val realtime = RealtimeStandIn(panel).also { System.setProperty("focustv.realtime.url", it.url) }
    private val app = ApplicationProvider.getApplicationContext<FocusTvApplication>()
    private val tvProvider = Robolectric.setupContentProvider(TvProviderStandIn::class.java, TvContract.AUTHORITY)

    @After
    fun tearDown() {
        listOf(panel, realtime).forEach { it.close() }
        listOf("panel", "realtime").forEach { System.clearProperty("focustv.$it.url") }
    }

    private fun signIn() = runBlocking {
        val token = (app.appContainer.panelService.value as PanelApi).login(PanelLoginRequest("viewer@example.com", "secret1")).token!!
        app.appContainer.getTokenManager().saveToken(token)
        // As the app's login does: the panel session (the player's play request) has it too.
        app.appContainer.getSessionRepository().tokenStore.saveToken(token)
    }

    /** Runs the main looper until [done] holds (work also runs on IO threads). */
    private fun waitFor(done: () -> Boolean) {
        // At most 500 rounds, each advancing the looper clock by 50 ms and sleeping 50 ms, so
        // about 25 seconds of both before timing out. That covers the sync job's five-second
        // retry.
        repeat(500) {
            // Advancing the paused main looper's clock runs delayed posts; the sleep gives the IO
            // threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private val jobs get() = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs

    /** One column of the TV provider's rows on [uri]. */
    private fun column(uri: android.net.Uri, name: String) =
        app.contentResolver.query(uri, arrayOf(name), null, null, null)!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    /** A session from the input service, with the TV app's callback recording what it is told. */
    private fun session(told: MutableList<String>): TvInputService.Session {
        val session = Robolectric.buildService(FocusTvInputService::class.java).create().get().onCreateSession(app.tvInputId())
        // Every callback call is recorded as name(args), as in "onVideoAvailable()", and returns
        // null.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITvInputSessionCallback::class.java)) { _, method, args ->
            told += method.name + args.orEmpty().joinToString(",", "(", ")"); null
        }
        // Called by reflection, since initialize is not reachable from this package; without it
        // the session has no callback to report to.
        ReflectionHelpers.callInstanceMethod<Any>(session, "initialize", ClassParameter(ITvInputSessionCallback::class.java, callback))
        return session
    }

    @Test
    fun setupWritesChannelRowsAndProgrammesThenAsksForASync() {
        signIn()
        val intent = Intent().putExtra(TvInputInfo.EXTRA_INPUT_ID, app.tvInputId())
        val activity = Robolectric.buildActivity(FocusTvSetupActivity::class.java, intent).setup().get()
        // The setup activity finishes itself once its work on other threads is done.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Each row: this input, a number, the name, and the code by which the session finds the stream.
        val channels = TvContract.buildChannelsUriForInput(app.tvInputId())
        assertEquals(listOf("1", "2", "3"), column(channels, TvContract.Channels.COLUMN_DISPLAY_NUMBER))
        assertEquals(listOf("News One", "Sport One", "Movie One"), column(channels, TvContract.Channels.COLUMN_DISPLAY_NAME))
        assertEquals(listOf("news1", "sport1", "movie1"), app.tvChannelRows().keys.toList())
        // 8 = 3 + 3 + 2 programme titles of the three channels.
        assertEquals(8, column(TvContract.Programs.CONTENT_URI, TvContract.Programs.COLUMN_TITLE).size)
        // Exactly one pending job, the sync.
        assertEquals(listOf(FocusTvDalbeTiaJobService::class.java.name), jobs.map { it.service.className })
    }

    @Test
    fun bootSchedulesThePeriodicSync() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one job, and it must be periodic.
        assertEquals(listOf(true), jobs.map { it.isPeriodic })
        assertEquals(FocusTvDalbeTiaJobService::class.java.name, jobs[0].service.className)
    }

    @Test
    fun syncJobRetriesAFailedLoadThenWritesTheProgrammes() {
        app.launchChannelSetup(listOf(Channel("News One", "news1", "", "", "")), emptyList())
        val service = Robolectric.buildService(FocusTvDalbeTiaJobService::class.java).create().get()
        // Set before the job starts so the first load surely gets 503.
        panel.down = true
        // true means the job keeps running after onStartJob returns.
        assertTrue(service.onStartJob(null))
        // The panel is down for the first load; the job tries again five seconds later.
        waitFor { panel.hits["/api/android/channels"] == 1 }
        // The panel is only brought back after the failed request has been counted, so the first
        // load cannot succeed.
        panel.down = false
        // The login comes after this because it would also get 503 while the panel is down.
        signIn()
        waitFor { shadowOf(service).isJobFinished }
        assertEquals(2, panel.hits["/api/android/channels"])
        val titles = column(TvContract.Programs.CONTENT_URI, TvContract.Programs.COLUMN_TITLE)
        // Only News One's titles, since it is the only row set up.
        assertEquals(listOf("Morning News", "Weather Now", "World Report"), titles)
    }

    @Test
    fun aSecondSyncReplacesTheProgrammes() = runBlocking {
        signIn()
        val channels = app.appContainer.getMediaRepository().getChannels()
        app.launchChannelSetup(channels, emptyList())
        // Two syncs still give 8 rows, not 16, so the second sync must replace rather than add.
        repeat(2) { TvProgramSync(app).syncPrograms(channels) }
        assertEquals(8, column(TvContract.Programs.CONTENT_URI, TvContract.Programs.COLUMN_TITLE).size)
    }

    @Test
    fun tuneToAChannelRowPlaysItsStream() {
        signIn()
        runBlocking { app.launchChannelSetup(app.appContainer.getMediaRepository().getChannels(), emptyList()) }
        val told = mutableListOf<String>()
        val session = session(told)
        val sport1 = TvContract.buildChannelUri(app.tvChannelRows().getValue("sport1"))
        // Sport One is paid: without a tier the panel's play request refuses it and no stream is fetched.
        session.onTune(sport1)
        waitFor { "onVideoUnavailable(${TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN})" in told }
        assertEquals(1, panel.hits["/api/android/play"])
        assertTrue(panel.hits.keys.none { it.startsWith("/streams/") })
        // Tier 1 allows two connections, so the next play request passes.
        panel.markPaid("viewer@example.com", 1)
        session.onTune(sport1)
        waitFor { "onVideoAvailable()" in told }
        assertTrue(panel.hits.keys.any { it.startsWith("/streams/sport1/") })
        // As in the player, the realtime session holds the connection until the session ends.
        waitFor { realtime.frames.any { "subscribe" in it } }
        assertEquals(1, panel.users[0].streams)
        session.onRelease()
        // Releasing the session must free the connection it holds.
        waitFor { panel.users[0].streams == 0 }
    }

    @Test
    fun tuneToAnUnknownChannelReportsItUnavailable() {
        val told = mutableListOf<String>()
        session(told).onTune(TvContract.buildChannelUri(42))
        // Waits for two callbacks; the second is the one this test checks.
        waitFor { told.size == 2 }
        assertEquals("onVideoUnavailable(${TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN})", told[1])
    }
}
