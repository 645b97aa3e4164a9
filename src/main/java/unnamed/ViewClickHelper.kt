package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.mine.activity.AccountSettingActivity
import com.tools.countdown.ui.vip.NewVipActivity

/**
 * 个人页公用的点击：账号（已登录去账号页，否则去登录）和增加时长（已登录去会员中心的时长页）
 */
object ViewClickHelper {
    fun bindAccountClick(view: View, context: Context) {
        view.setOnClickListener {
            val target = if (UserManager.isLogin()) AccountSettingActivity::class.java else SmsLoginActivity::class.java
            context.startActivity(Intent(context, target))
        }
    }

    fun bindAddTimeClick(view: View, context: Context) {
        view.setOnClickListener {
            if (UserManager.isLogin()) {
                NewVipActivity.start(context, 1)
            } else {
                LoginTipDialog.show(context) {
                    context.startActivity(Intent(context, SmsLoginActivity::class.java))
                }
            }
        }
    }
}
