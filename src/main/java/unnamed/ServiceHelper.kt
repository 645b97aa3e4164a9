package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.tools.countdown.ui.mine.activity.FeedBackActivity

/**
 * 联系客服：提示后转到意见反馈页
 */
object ServiceHelper {
    fun open(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("联系客服")
            .setMessage("如有问题请通过意见反馈联系我们，我们会尽快处理")
            .setPositiveButton("意见反馈") { _, _ ->
                activity.startActivity(Intent(activity, FeedBackActivity::class.java))
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
