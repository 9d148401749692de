package com.zalvatia.focustv

import android.media.tv.ITvInputSessionCallback
import android.media.tv.TvContract
import android.media.tv.TvInputManager
import android.media.tv.TvInputService
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.PanelApi
import app.dalbetia.launchChannelSetup
import app.dalbetia.tvChannelRows
import app.dalbetia.tvInputId
import com.zalvatia.focustv.data.model.PanelLoginRequest
import com.zalvatia.focustv.tv.FocusTvInputService
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import panel.PanelStandIn
import tv.TvProviderStandIn

/** The Android TV jobs as the TV framework starts them, on the panel and TV provider stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TvJobsTest {
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }
    private val app = ApplicationProvider.getApplicationContext<FocusTvApplication>()
    private val tvProvider = Robolectric.setupContentProvider(TvProviderStandIn::class.java, TvContract.AUTHORITY)

    @After
    fun tearDown() {
        panel.close()
        System.clearProperty("focustv.panel.url")
    }

    private fun signIn() = runBlocking {
        val token = (app.appContainer.panelService.value as PanelApi).login(PanelLoginRequest("viewer@example.com", "secret1")).token!!
        app.appContainer.getTokenManager().saveToken(token)
    }

    /** Runs the main looper until [done] holds (work also runs on IO threads). */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    /** A session from the input service, with the TV app's callback recording what it is told. */
    private fun session(told: MutableList<String>): TvInputService.Session {
        val session = Robolectric.buildService(FocusTvInputService::class.java).create().get().onCreateSession(app.tvInputId())
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ITvInputSessionCallback::class.java)) { _, method, args ->
            told += method.name + args.orEmpty().joinToString(",", "(", ")"); null
        }
        ReflectionHelpers.callInstanceMethod<Any>(session, "initialize", ClassParameter(ITvInputSessionCallback::class.java, callback))
        return session
    }

    @Test
    fun tuneToAChannelRowPlaysItsStream() {
        signIn()
        runBlocking { app.launchChannelSetup(app.appContainer.getMediaRepository().getChannels(), emptyList()) }
        val told = mutableListOf<String>()
        val session = session(told)
        session.onTune(TvContract.buildChannelUri(app.tvChannelRows().getValue("sport1")))
        waitFor { "onVideoAvailable()" in told }
        assertEquals(1, panel.hits["/streams/sport1.vtt"])
        session.onRelease()
    }

    @Test
    fun tuneToAnUnknownChannelReportsItUnavailable() {
        val told = mutableListOf<String>()
        session(told).onTune(TvContract.buildChannelUri(42))
        waitFor { told.size == 2 }
        assertEquals("onVideoUnavailable(${TvInputManager.VIDEO_UNAVAILABLE_REASON_UNKNOWN})", told[1])
    }
}
