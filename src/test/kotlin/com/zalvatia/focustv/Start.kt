package com.zalvatia.focustv

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import panel.PanelStandIn
import sports.EspnStandIn
import sports.SlingGameFinderStandIn
import sports.StandInServer
import sports.StreamSiteStandIn

/**
 * The README's start command, not a test: launches MainActivity under Robolectric, prints the texts
 * its screen shows and saves the screen as target/start.png. The stand-in panel and the sports
 * stand-ins run on this machine and the app's URLs point at them before the activity launches.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class Start {
    private val panel = PanelStandIn().also { System.setProperty("focustv.panel.url", it.url) }
    private val sportsStandIns = listOf(
        "focustv.espn.url" to EspnStandIn(), "focustv.sling.url" to SlingGameFinderStandIn(),
        "focustv.xyzstreams.url" to StreamSiteStandIn()
    ).map { (setting, standIn: StandInServer) -> standIn.also { System.setProperty(setting, it.url) } }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        rule.waitForIdle()
        // The intro, as the first frame shows it.
        show("target/start.png")
        // Past the intro, the main screen loads the stand-in's channels.
        rule.onNodeWithText("Skip").performClick()
        // At most fifteen seconds; on timeout the loop simply ends and the screen is saved as it
        // is.
        val end = System.currentTimeMillis() + 15_000
        while (rule.onAllNodesWithText("News One").fetchSemanticsNodes().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        show("target/start-main.png")
        panel.close()
        sportsStandIns.forEach { it.close() }
    }

    /** Prints the texts the screen shows and saves it as [file]. */
    private fun show(file: String) {
        rule.waitForIdle()
        // The unmerged tree lists each text node on its own instead of merged into its parent's.
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("FocusTV shows: " + texts.joinToString(" | "))
        val view = rule.activity.window.decorView
        // NATIVE graphics mode makes this draw the real pixels of the window.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value has no effect.
        File(file).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
    }
}
