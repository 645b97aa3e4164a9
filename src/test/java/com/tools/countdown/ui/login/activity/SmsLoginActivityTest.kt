package com.tools.countdown.ui.login.activity

import android.content.Intent
import android.os.Build
import com.tools.countdown.App
import com.tools.countdown.TestSupport
import com.tools.countdown.server.AppServer
import com.tools.countdown.ui.main.activity.MainActivity
import com.tools.countdown.ui.mine.activity.AccountSettingActivity
import com.tools.countdown.ui.mine.fragment.MineFragment
import com.tools.countdown.ui.monitor.mainTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.TimeFormatter
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class SmsLoginActivityTest {
    private val phone = "13912345678"

    @Before
    fun setUp() = TestSupport.startServer()

    private fun clickAccount(main: MainActivity, mine: MineFragment): Intent {
        mine.binding.tvNickname.performClick()
        return shadowOf(main).nextStartedActivity
    }

    private fun openSmsLogin() = Robolectric.buildActivity(SmsLoginActivity::class.java).setup().get()

    private fun requestCode(sms: SmsLoginActivity) {
        sms.binding.etPhone.setText(phone)
        sms.binding.tvSendCode.performClick()
        TestSupport.waitUntil { TestSupport.toastShown("验证码已发送") }
    }

    @Test
    fun smsLoginShowsUserOnAccountTab() {
        val (main, mine) = mainTab<MineFragment>(3)
        assertEquals("立即登录", mine.binding.tvNickname.text.toString())
        val intent = clickAccount(main, mine)
        assertEquals(SmsLoginActivity::class.java.name, intent.component!!.className)

        val sms = Robolectric.buildActivity(SmsLoginActivity::class.java, intent).setup().get()
        requestCode(sms)
        sms.binding.etCode.setText(AppServer.smsCode(phone))
        sms.binding.tvLogin.performClick()
        TestSupport.waitUntil { sms.isFinishing }

        assertEquals("用户5678", mine.binding.tvNickname.text.toString())
        assertEquals("剩余监控时长：" + TimeFormatter.format(AppServer.FREE_DURATION), mine.binding.tvRemainingTime.text.toString())
    }

    @Test
    fun logoutFromAccountPage() {
        TestSupport.loginTestUser(phone)
        val (main, mine) = mainTab<MineFragment>(3)
        val intent = clickAccount(main, mine)
        assertEquals(AccountSettingActivity::class.java.name, intent.component!!.className)

        val account = Robolectric.buildActivity(AccountSettingActivity::class.java, intent).setup().get()
        account.binding.tvLogout.performClick()
        assertFalse(UserManager.isLogin())
        TestSupport.waitUntil { account.isFinishing }
        assertEquals("立即登录", mine.binding.tvNickname.text.toString())
    }

    @Test
    fun requestsCarryCommonParams() {
        TestSupport.loginTestUser(phone)
        val params = AppServer.lastParams("user/centerInfo")!!
        assertEquals(UserManager.getToken(), params["token"])
        assertEquals(App.instance.getProjectId(), params["projectId"])
        assertEquals(Build.MODEL, params["model"])
    }

    @Test
    fun emptyPhoneIsRefused() {
        val sms = openSmsLogin()
        sms.binding.tvSendCode.performClick()
        TestSupport.waitUntil { TestSupport.toastShown("请输入手机号") }
        assertNull(AppServer.lastParams("login/sendMobileCode"))
    }

    @Test
    fun wrongCodeShowsServerMessage() {
        val sms = openSmsLogin()
        requestCode(sms)
        sms.binding.etCode.setText("%06d".format((AppServer.smsCode(phone)!!.toInt() + 1) % 1_000_000))
        sms.binding.tvLogin.performClick()
        TestSupport.waitUntil { TestSupport.toastShown("验证码错误") }
        assertFalse(sms.isFinishing)
        assertFalse(UserManager.isLogin())
    }
}
