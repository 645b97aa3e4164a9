package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.monitorfy.online.R
import com.tools.countdown.databinding.DialogCommonBinding
import com.tools.countdown.databinding.DialogScreenOffBinding
import com.tools.countdown.databinding.DialogVipBinding
import java.util.UUID

/**
 * Builds the app's dialogs. show inflates a data-binding layout into a Dialog with the
 * CommonDialog style, lets the caller wire the views through bind, then shows it; the confirm
 * dialogs built on it dismiss before running their callback, and cancel only dismisses.
 * showBarcodeDialog draws a 240 dp QR code of the pairing string "deviceId,userId", where the
 * device ID is a random UUID made on first use and kept in KeyValueStore, so it stays the same
 * across launches. Tapping the code closes it, and MonitorFragment splits the scanned string at
 * its comma.
 */
object DialogHelper {

    /**
     * 配对码 "设备ID,用户ID"，监控端扫码后按逗号拆开
     */
    private fun pairingCode(): String {
        var deviceId = KeyValueStore.get("device_id", "") as String
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            KeyValueStore.put("device_id", deviceId)
        }
        return "$deviceId,${UserManager.getUserId()}"
    }

    fun <B : ViewDataBinding> show(context: Context, layoutId: Int, bind: (Dialog, B) -> Unit) {
        val binding = DataBindingUtil.inflate<B>(LayoutInflater.from(context), layoutId, null, false)
        val dialog = Dialog(context, R.style.CommonDialog)
        dialog.setContentView(binding.root)
        bind(dialog, binding)
        dialog.show()
    }

    fun showCommonDialog(context: Context, title: String, content: String, confirmText: String, onConfirm: () -> Unit) {
        show<DialogCommonBinding>(context, R.layout.dialog_common) { dialog, binding ->
            binding.tvTitle.text = title
            binding.tvContent.text = content
            binding.tvConfirm.text = confirmText
            binding.tvCancel.setOnClickListener { dialog.dismiss() }
            binding.tvConfirm.setOnClickListener {
                dialog.dismiss()
                onConfirm()
            }
        }
    }

    /**
     * 本机配对二维码
     */
    fun showBarcodeDialog(activity: Activity) {
        val size = dp2px(240)
        val image = ImageView(activity)
        image.setImageBitmap(BarcodeEncoder().encodeBitmap(pairingCode(), BarcodeFormat.QR_CODE, size, size))
        Dialog(activity, R.style.CommonDialog).apply {
            setContentView(image)
            image.setOnClickListener { dismiss() }
            show()
        }
    }

    fun showOffScreenDialog(activity: Activity, onConfirm: () -> Unit) {
        show<DialogScreenOffBinding>(activity, R.layout.dialog_screen_off) { dialog, binding ->
            binding.tvCancel.setOnClickListener { dialog.dismiss() }
            binding.tvConfirm.setOnClickListener {
                dialog.dismiss()
                onConfirm()
            }
        }
    }

    /**
     * 时长不足：开通会员或看激励视频
     */
    fun showVipDialog(activity: Activity, onVip: () -> Unit, onWatchAd: () -> Unit) {
        show<DialogVipBinding>(activity, R.layout.dialog_vip) { dialog, binding ->
            binding.tvCancel.setOnClickListener { dialog.dismiss() }
            binding.tvVip.setOnClickListener {
                dialog.dismiss()
                onVip()
            }
            binding.tvAd.setOnClickListener {
                dialog.dismiss()
                onWatchAd()
            }
        }
    }
}
