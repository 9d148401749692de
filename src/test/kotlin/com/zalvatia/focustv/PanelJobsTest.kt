package com.zalvatia.focustv

import androidx.test.core.app.ApplicationProvider
import api.PanelApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import panel.PanelStandIn
import retrofit2.HttpException
import session.TokenStore

/** The panel jobs through the container as FocusTvApplication builds it, against the stand-in panel. */
@RunWith(RobolectricTestRunner::class)
class PanelJobsTest {
    /**
     * Set at construction, before any test body reaches the container's services.
     */
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }
    private val container = ApplicationProvider.getApplicationContext<FocusTvApplication>().appContainer
    private val repo = container.getSessionRepository()
    private val panelApi get() = container.panelService.value as PanelApi

    @After
    fun tearDown() {
        panel.close()
        System.clearProperty("focustv.panel.url")
    }

    private fun signIn(password: String = "secret1") =
        container.getTokenManager().run { setPanelUsername("viewer@example.com"); setPanelPassword(password) }

    /**
     * Runs the suspending block and returns its exception as T; the test fails if the block throws
     * nothing or an exception of another type.
     */
    private inline fun <reified T : Throwable> fails(noinline block: suspend () -> Unit): T =
        assertThrows(T::class.java) { runBlocking { block() } }

    @Test
    fun loginKeepsTheTokenAndRefusesAWrongPassword() = runBlocking {
        val store = container.sessionStore.value as TokenStore
        // With no stored credentials, asking for a token is an error.
        assertEquals("User is not logged in", fails<IllegalStateException> { repo.getToken() }.message)
        signIn("wrong")
        assertEquals(401, fails<HttpException> { repo.getToken() }.code())
        // A refused login stores no token.
        assertNull(store.getToken())
        signIn()
        val token = repo.getToken()
        assertEquals(token, store.getToken())
        // The second call reuses the stored token: two logins in all, the wrong one and this one.
        assertEquals(token, repo.getToken())
        assertEquals(2, panel.hits["/api/android/login"])
    }

    @Test
    fun packagesAndChannelsLoadAndStayCachedPerProviderAndToken() = runBlocking {
        signIn()
        val token = repo.getToken()
        // `packageOf` maps a package id to the name shown on its channels.
        val (packages, packageOf) = repo.fetchPackages(token)
        assertEquals(listOf("Basic", "Sports Plus", "Cinema"), packages.map { it.name })
        assertEquals(listOf(true, false, false), packages.map { it.accessible })
        val (channels, accessAll) = repo.fetchChannels("directv", token, packageOf)
        assertEquals(listOf("news1", "sport1", "movie1"), channels.map { it.code })
        assertEquals(listOf("News One", "Sports Plus", "101"), listOf(channels[0].title, channels[1].packageName, channels[0].panelChannelId))
        assertFalse(accessAll)

        // A new package map renames from the cached channel list, without a new request.
        assertEquals("Renamed", repo.fetchChannels("directv", token, mapOf("102" to "Renamed")).first[1].packageName)
        repo.fetchPackages(token)
        panel.markPaid("viewer@example.com", 2)
        // Access was cached before the user was marked paid, so it stays false until the cache is
        // cleared.
        assertFalse(repo.fetchChannels("directv", token).second)
        assertEquals(1, panel.hits["/api/android/channels"])
        assertEquals(1, panel.hits["/api/android/packages"])
        repo.clearCache()
        assertTrue(repo.fetchChannels("directv", token).second)
        // Each provider has its own cache entry.
        assertEquals(listOf("local1"), repo.fetchChannels("sling", token).first.map { it.code })
        assertEquals(401, fails<HttpException> { repo.fetchChannels("directv", "not-a-token") }.code())
    }

    @Test
    fun guideListsProgrammesPerChannel() = runBlocking {
        signIn()
        val token = repo.getToken()
        val all = repo.fetchGuide(2, "all", token).channels!!
        assertEquals(listOf("news1", "sport1", "movie1", "local1"), all.map { it.externalId })
        assertEquals(listOf("Morning News", "Weather Now"), all[0].programs!!.map { it.title })
        val one = repo.fetchGuide(6, "sport1", token)
        assertEquals(3, one.channels!!.single().programs!!.size)
        // The same hours and channel return the same cached object.
        assertSame(one, repo.fetchGuide(6, "sport1", token))
        // Without a token the panel refuses.
        assertEquals(401, fails<HttpException> { repo.fetchGuide(6, "all", null) }.code())
    }

    @Test
    fun devicesAreListedDisconnectedDeletedAndReset() = runBlocking {
        signIn()
        val bearer = "Bearer " + repo.getToken()
        assertEquals(listOf(1, 2, 3), panelApi.getLoggedInDevices(bearer).map { it.id })
        panelApi.disconnectDevice(bearer, 2)
        panelApi.deleteDevice(bearer, 3)
        assertEquals(listOf(1), panelApi.getLoggedInDevices(bearer).map { it.id })
        assertEquals(404, fails<HttpException> { panelApi.disconnectDevice(bearer, 9) }.code())
        panelApi.resetDevices(bearer)
        assertEquals(emptyList<Int>(), panelApi.getLoggedInDevices(bearer).map { it.id })
        assertEquals(401, fails<HttpException> { panelApi.getLoggedInDevices("Bearer not-a-token") }.code())
    }
}
