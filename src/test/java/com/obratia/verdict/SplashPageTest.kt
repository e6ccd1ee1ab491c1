/*
 * Checks that a signed-out launch lands on SplashPage and shows both the Email and Twitter
 * choices, matched case-insensitively in the joined visible texts so a change of capitals on the
 * buttons does not break it.
 */
package com.obratia.verdict

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.obratia.verdict.splashPage.SplashPage

@RunWith(RobolectricTestRunner::class)
class SplashPageTest {
    @Test
    fun signedOutStartShowsTheSignInChoices() {
        val activity = AppStart.startFromLauncher()
        assertEquals(SplashPage::class.java, activity.javaClass)
        val texts = AppStart.visibleTexts(activity).joinToString("\n")
        assertTrue(texts, texts.contains("Email", ignoreCase = true))
        assertTrue(texts, texts.contains("Twitter", ignoreCase = true))
    }
}
