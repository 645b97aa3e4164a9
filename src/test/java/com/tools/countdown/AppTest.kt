package com.tools.countdown

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSdkManager
import unnamed.KeyValueStore

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @Test
    fun onCreateLoadsSettingsStoreAndTimer() {
        val app = RuntimeEnvironment.getApplication() as App
        assertEquals(app, App.instance)
        // 本地配置
        assertEquals("http://127.0.0.1:18080/h5/service.html", app.getServiceLink())
        assertEquals("http://127.0.0.1:18080/h5/policy.html", app.getPolicyLink())
        assertEquals("https://beian.miit.gov.cn/", app.getFilingLink())
        assertTrue(app.isOpenPay())
        assertFalse(app.isVip())
        // 配置里关闭了广告；打开后非会员显示广告
        assertFalse(app.isShowAd())
        AppSdkManager.getInstance().adClosed = false
        try {
            assertTrue(app.isShowAd())
        } finally {
            AppSdkManager.getInstance().adClosed = true
        }
        val params = app.addCommonParams(hashMapOf())
        assertEquals(mapOf("token" to "", "version" to "1.0.0", "channel" to "001", "appClient" to "android", "projectId" to "1"), params)
        // 键值存储已初始化
        KeyValueStore.put("k", 3L)
        assertEquals(3L, KeyValueStore.get("k", 0L))
        // 零点计时器已排队
        assertTrue(shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() > 0)
    }
}
