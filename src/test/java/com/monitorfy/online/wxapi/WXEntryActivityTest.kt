package com.monitorfy.online.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tools.countdown.event.WeChatAuthEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private val events = mutableListOf<WeChatAuthEvent>()

    @Subscribe
    fun onEvent(event: WeChatAuthEvent) {
        events.add(event)
    }

    @Before
    fun setUp() = EventBus.getDefault().register(this)

    @After
    fun tearDown() = EventBus.getDefault().unregister(this)

    /** The intent WeChat sends back to the app's callback activity. */
    private fun respond(command: Int, resp: BaseResp): WXEntryActivity {
        val extras = Bundle().also { resp.toBundle(it) }
        val intent = Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", 1)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 1, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", command)
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    @Test
    fun loginAndPayResponsesBecomeEvents() {
        val login = respond(ConstantsAPI.COMMAND_SENDAUTH, SendAuth.Resp().apply { code = "auth-code"; errCode = 0 })
        val pay = respond(ConstantsAPI.COMMAND_PAY_BY_WX, PayResp().apply { errCode = -2 })

        assertEquals(listOf(Triple(1, "auth-code", 0), Triple(3, "", -2)), events.map { Triple(it.type, it.code, it.errCode) })
        assertTrue(login.isFinishing && pay.isFinishing)
    }
}
