/*
 * Receives callbacks from the WeChat SDK. onCreate, and onNewIntent when the activity is reused,
 * give the current intent to an IWXAPI created with the app id from App.instance, and the SDK then
 * calls onReq or onResp on this activity. onResp turns the result into a WeChatAuthEvent on the
 * default EventBus. Both SDK handlers end in finish(), so the screen stays open for one callback
 * at most.
 */
package com.monitorfy.online.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.monitorfy.online.R
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.countdown.App
import com.tools.countdown.databinding.ActivityWxBinding
import com.tools.countdown.event.WeChatAuthEvent
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调：登录结果发 type 1（带 code），支付结果发 type 3
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityWxBinding>(this, R.layout.activity_wx)
        api = WXAPIFactory.createWXAPI(this, App.instance.getWxAppId())
        // handleIntent returns false when the intent is not a WeChat callback, and the activity
        // then closes at once instead of staying on screen.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent() in step with the callback being handled
        // now.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        when {
            // A null code becomes an empty string so the event always carries a String. errCode is
            // passed on unchanged for the receiver to check.
            resp is SendAuth.Resp -> EventBus.getDefault().post(WeChatAuthEvent(1, resp.code ?: "", resp.errCode))
            resp.type == ConstantsAPI.COMMAND_PAY_BY_WX -> EventBus.getDefault().post(WeChatAuthEvent(3, "", resp.errCode))
        }
        finish()
    }
}
