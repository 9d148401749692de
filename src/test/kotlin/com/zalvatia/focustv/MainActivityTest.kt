package com.zalvatia.focustv

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsIntroWhoseSkipButtonEndsIt() {
        // On launch the intro shows a Skip button; clicking it must remove the button from the
        // tree, not just hide it.
        rule.onNodeWithText("Skip").assertIsDisplayed().performClick()
        rule.onNodeWithText("Skip").assertDoesNotExist()
    }
}
