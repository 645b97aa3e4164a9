// Stand-in for the app's HTTP server: JDK HttpServer on this machine, in-memory state, Gson JSON.
// SMS codes are readable only through smsCode(); an order is paid only through markPaid().
package com.tools.countdown.server

import com.google.gson.Gson
import com.jallenia.base.base.CenterInfoBean
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.CameraRecordBean
import com.tools.countdown.bean.CameraRecordEntity
import com.tools.countdown.bean.LoginInfoModel
import com.tools.countdown.bean.RecordBean
import com.tools.countdown.bean.VipComboModel
import com.tools.countdown.bean.VipPayWechatBean
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.random.Random

object AppServer {
    const val FREE_DURATION = 3600 // 新用户赠送的监控时长（秒）
    const val FREE_ADDS = 1 // 新用户免费添加摄像头次数
    const val REWARD_DURATION = 1800 // 看完激励视频奖励的时长（秒）
    private const val SDK_APP_ID = "1400000001"
    private const val WX_APP_ID = "wx0000000000000000"
    private const val DAY = 86_400_000L

    class User(val id: Int, val mobile: String, val openId: String, val token: String) {
        var nickname = if (mobile.isNotEmpty()) "用户" + mobile.takeLast(4) else "微信用户$id"
        var vipExpire = 0L
        var foreverVip = false
        var duration = FREE_DURATION
        var freeCount = FREE_ADDS
        fun isVip() = foreverVip || vipExpire > System.currentTimeMillis()
    }

    class Order(val no: String, val user: User, val type: Int, val combo: VipComboModel, var paid: Boolean = false)

    private class Fail(val code: Int, msg: String) : Exception(msg)

    private val gson = Gson()
    private var server: HttpServer? = null
    private var nextId = 1
    private val users = mutableListOf<User>()
    private val smsCodes = mutableMapOf<String, String>()
    private val cameras = mutableListOf<CameraBean>()
    private val records = mutableListOf<RecordBean>()
    private val orders = mutableListOf<Order>()
    private val lastParams = mutableMapOf<String, Map<String, String>>()
    private val combos = mapOf(
        1 to listOf(combo("1", "月度会员", "19.9", "1", "0"), combo("2", "年度会员", "98", "12", "0"), combo("3", "永久会员", "198", "0", "1")),
        2 to listOf(combo("11", "10小时", "9.9", "10", "0"), combo("12", "50小时", "39.9", "50", "0"), combo("13", "100小时", "69.9", "100", "0"))
    )

    private fun combo(id: String, title: String, price: String, months: String, forever: String) = VipComboModel(
        "1", null, null, "$title，开通后立即生效", null, id, forever, "1", if (id == "2" || id == "12") "1" else "0",
        months, price, null, id, title, null, null, null, null, null
    )

    @Synchronized
    fun start(port: Int) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        println("[AppServer] listening on http://127.0.0.1:$port/")
    }

    // ---- test-only calls ----
    @Synchronized fun smsCode(mobile: String): String? = smsCodes[mobile]
    @Synchronized fun lastParams(path: String): Map<String, String>? = lastParams[path]
    @Synchronized fun user(mobileOrToken: String): User? = users.find { it.mobile == mobileOrToken || it.token == mobileOrToken }
    @Synchronized fun lastOrderNo(): String? = orders.lastOrNull()?.no

    /** 测试用：把订单标记为已支付，开通对应套餐 */
    @Synchronized
    fun markPaid(orderNo: String) {
        val order = orders.first { it.no == orderNo && !it.paid }
        order.paid = true
        val u = order.user
        val months = order.combo.months_number!!.toInt()
        when {
            order.type == 2 -> u.duration += months * 3600
            order.combo.is_forever == "1" -> u.foreverVip = true
            else -> u.vipExpire = maxOf(u.vipExpire, System.currentTimeMillis()) + months * 30 * DAY
        }
    }

    @Synchronized
    fun reset() {
        listOf(users, cameras, records, orders).forEach { it.clear() }
        smsCodes.clear(); lastParams.clear(); nextId = 1
    }

    // ---- HTTP ----
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val params = parse(ex.requestURI.rawQuery) + parse(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val body = synchronized(this) {
            lastParams[path] = params
            try {
                gson.toJson(mapOf("code" to 0, "msg" to "success", "data" to answer(path, params, ex)))
            } catch (e: Fail) {
                gson.toJson(mapOf("code" to e.code, "msg" to e.message))
            }
        }.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun parse(s: String?): Map<String, String> = s.orEmpty().split('&').filter { '=' in it }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun answer(path: String, p: Map<String, String>, ex: HttpExchange): Any? {
        fun arg(key: String) = p[key].orEmpty().ifEmpty { throw Fail(400, "缺少参数 $key") }
        when (path) {
            "login/sendMobileCode" -> {
                val mobile = arg("mobile")
                if (!mobile.matches(Regex("1\\d{10}"))) throw Fail(400, "手机号格式不正确")
                val code = "%06d".format(Random.nextInt(1_000_000))
                smsCodes[mobile] = code
                // No SMS is sent: the code is only kept in smsCodes and printed to the console,
                // where smsCode() and the log can read it.
                println("[AppServer] SMS code for $mobile: $code")
                return null
            }
            "login/mobileCodeLogin" -> {
                val mobile = arg("mobile")
                if (smsCodes[mobile] == null || smsCodes[mobile] != p["code"]) throw Fail(400, "验证码错误")
                smsCodes.remove(mobile)
                return loginInfo(users.find { it.mobile == mobile } ?: newUser(mobile, ""), 1)
            }
            "login/wechatLogin" -> {
                val openId = "wx_" + arg("code")
                return loginInfo(users.find { it.openId == openId } ?: newUser("", openId), 2)
            }
            "vip/comboList" -> return combos[p["type"]?.toIntOrNull()] ?: throw Fail(400, "套餐类型错误")
            "common/getIp" -> return ex.remoteAddress.address.hostAddress
            "feedback/submit" -> {
                arg("content")
                return null
            }
        }
        val u = users.find { it.token == p["token"] && it.token.isNotEmpty() } ?: throw Fail(401, "请先登录")
        val now = Date()
        // In user/centerInfo, user_sig is a plain SHA-256 hex of the app id, user id and token,
        // unlike a TRTC UserSig, which is signed with the application's secret key and checked by
        // TRTC's servers.
        when (path) {
            "user/centerInfo" -> return CenterInfoBean(
                u.id.toString(), u.nickname, "", u.mobile, if (u.isVip()) 1 else 0, if (u.foreverVip) 1 else 0,
                if (u.foreverVip) "永久" else if (u.vipExpire > 0) day(Date(u.vipExpire)) else "",
                // 会员期间按到期时间计算剩余时长
                if (u.foreverVip) Int.MAX_VALUE else if (u.isVip()) ((u.vipExpire - now.time) / 1000).toInt() else u.duration,
                u.freeCount, roomId(u.id), SDK_APP_ID, sha("$SDK_APP_ID:${u.id}:${u.token}")
            )
            "camera/list" -> return cameras.filter { it.user_id == u.id }
            "camera/add" -> {
                val deviceId = arg("cameraDeviceId")
                val cameraUser = arg("cameraUserId").toIntOrNull() ?: throw Fail(400, "摄像头信息错误")
                if (cameras.any { it.user_id == u.id && it.camera_device_id == deviceId }) throw Fail(400, "该摄像头已添加")
                if (!u.isVip() && u.freeCount <= 0) throw Fail(403, "免费添加次数已用完")
                if (!u.isVip()) u.freeCount--
                val n = cameras.count { it.user_id == u.id } + 1
                return CameraBean(nextId++, 1, u.id, p["deviceId"].orEmpty(), deviceId, "摄像头$n", time(now), time(now), roomId(cameraUser), cameraUser)
                    .also { cameras.add(it) }
            }
            "camera/rename", "camera/delete" -> {
                val i = cameras.indexOfFirst { it.user_id == u.id && it.id.toString() == p["id"] }
                if (i < 0) throw Fail(404, "摄像头不存在")
                if (path == "camera/delete") cameras.removeAt(i)
                else cameras[i] = cameras[i].copy(name = arg("name"), update_time = time(now))
                return null
            }
            "record/start" -> {
                val type = arg("deviceType").toInt()
                return RecordBean(nextId++, u.id, arg("name"), day(now), type, time(now), time(now)).also { records.add(it) }
            }
            "record/duration" -> {
                if (!u.isVip()) u.duration -= minOf(u.duration, arg("duration").toInt())
                return null
            }
            "record/list" -> {
                val type = arg("deviceType").toInt()
                val list = records.filter { it.user_id == u.id && it.device_type == type }.sortedByDescending { it.id }
                return CameraRecordEntity(list.groupBy { it.date }.map { CameraRecordBean(it.key, it.value.toMutableList()) }.toMutableList())
            }
            "reward/claim" -> {
                u.duration += REWARD_DURATION
                u.freeCount++
                return null
            }
            "pay/wechatOrder", "pay/alipayOrder" -> {
                val id = arg("comboId")
                val (type, combo) = combos.flatMap { e -> e.value.map { e.key to it } }.find { it.second.id == id }
                    ?: throw Fail(400, "套餐不存在")
                if (type == 1 && u.foreverVip) throw Fail(400, "您已经是永久会员")
                val order = Order("${now.time}${nextId++}", u, type, combo).also { orders.add(it) }
                // The Alipay order string is an unsigned query of order number, amount and title,
                // while Alipay's SDK expects a signed order carrying app_id, biz_content and sign,
                // so only the PayTask stub can take this one.
                if (path == "pay/alipayOrder") return "out_trade_no=${order.no}&total_amount=${combo.price}&subject=${combo.title}"
                val ts = (now.time / 1000).toString()
                val nonce = UUID.randomUUID().toString().replace("-", "")
                val prepay = "wx" + order.no
                // The sign is a SHA-256 of the app id, nonce, prepay id and timestamp run
                // together, not WeChat Pay's signature over sorted key=value pairs with the
                // merchant key.
                return VipPayWechatBean(WX_APP_ID, nonce, "Sign=WXPay", "1000000001", prepay, sha("$WX_APP_ID$nonce$prepay$ts"), ts)
            }
        }
        throw Fail(404, "接口不存在: $path")
    }

    private fun newUser(mobile: String, openId: String) =
        User(nextId++, mobile, openId, UUID.randomUUID().toString()).also { users.add(it) }

    private fun loginInfo(u: User, type: Int) = LoginInfoModel(u.id.toString(), u.nickname, u.token, u.mobile, type)
    private fun roomId(userId: Int) = 100_000 + userId
    private fun day(d: Date) = SimpleDateFormat("yyyy-MM-dd").format(d)
    private fun time(d: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d)
    private fun sha(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
