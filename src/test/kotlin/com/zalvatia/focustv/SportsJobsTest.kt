package com.zalvatia.focustv

import android.os.Looper
import app.sports.SportsSite
import app.sports.SportsSitesUiState
import app.sports.SportsSitesViewModel
import app.sports3.SiteChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sports jobs through the app's own objects, on the stand-ins in stubs/. */
@RunWith(RobolectricTestRunner::class)
class SportsJobsTest {
    private fun <T> await(what: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun sportsSitesListTheRegisteredSlingSiteWithItsChannels() {
        val vm = SportsSitesViewModel()
        val state = await { (vm.uiState.value as SportsSitesUiState).takeIf { !it.isLoading && it.channels.isNotEmpty() } }
        assertEquals(listOf("sling"), state.sites.map { (it as SportsSite).id })
        assertEquals("sling", state.selectedSiteId)
        assertEquals(15, state.channels.size)
        assertEquals("FOX Sports 1", (state.channels[0] as SiteChannel).channelName)
        assertNull(vm.getPlayableUrl("FS1HD"))
    }
}
