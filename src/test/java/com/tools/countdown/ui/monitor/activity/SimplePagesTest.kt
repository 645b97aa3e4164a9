/*
 * Builds TutorialActivity and OfflineReasonActivity directly and checks their titles and text, and
 * that the toolbar back button finishes each page.
 */
package com.tools.countdown.ui.monitor.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SimplePagesTest {

    @Test
    fun tutorialShowsTitleAndBackCloses() {
        val page = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        assertEquals("添加设备教程", page.binding.toolbar.tvTitle.text.toString())
        // The tutorial's ad container starts with no children.
        assertEquals(0, page.binding.adContainer.childCount)
        page.binding.toolbar.ivBack.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun offlineReasonShowsGivenOrDefaultTitle() {
        val host = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        // TutorialActivity only hosts the call; start's intent is taken from its queue and used to
        // build the page.
        OfflineReasonActivity.start(host, "设备离线", "网络断开")
        val intent = shadowOf(host).nextStartedActivity
        val page = Robolectric.buildActivity(OfflineReasonActivity::class.java, intent).setup().get()
        assertEquals("设备离线", page.binding.toolbar.tvTitle.text.toString())
        assertEquals("设备离线", page.binding.titleLabel.text.toString())
        assertEquals("网络断开", page.binding.contentLabel.text.toString())
        page.binding.toolbar.ivBack.performClick()
        assertTrue(page.isFinishing)
        // With no extras the page falls back to the 离线原因 title.
        val plain = Robolectric.buildActivity(OfflineReasonActivity::class.java).setup().get()
        assertEquals("离线原因", plain.binding.toolbar.tvTitle.text.toString())
    }
}
