package unnamed

import com.monitorfy.online.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.countdown.App

/**
 * 微信登录和支付请求，结果由 WXEntryActivity 回调
 */
class WeChatApi {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(App.instance, App.instance.getWxAppId()).apply {
        registerApp(App.instance.getWxAppId())
    }

    fun sendLoginRequest(state: String) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        api.sendReq(req)
    }

    fun sendPayRequest(req: PayReq) {
        req.options = PayReq.Options().apply { callbackClassName = WXEntryActivity::class.java.name }
        api.sendReq(req)
    }
}
