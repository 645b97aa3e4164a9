// Stand-in for the agreement (privacy) dialog library (not served): title, permission lines, links to the user
// agreement and privacy policy, a tick box, an ad container and agree / disagree buttons.
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.allen.library.shape.ShapeFrameLayout

/**
 * Builds and shows a plain Android Dialog from the settings gathered through the setters of
 * AgreementDialogConfig. AgreementDialogHelper.show reads those settings once while it builds the
 * views, turning dp into pixels by screen density and colour strings into colours with
 * Color.parseColor, which throws on a string it cannot parse. The callbacks and businessIdProvider
 * are instead looked up from the config at click time. In strict mode the tick box starts unticked
 * and Agree only shows a toast until it is ticked. Agree then dismisses before onAgree, and
 * Disagree dismisses before onDisagree, which by default finishes the activity. onAdContainerReady
 * receives the empty container after show.
 */
enum class GradientOrientation(val value: GradientDrawable.Orientation) {
    TOP_BOTTOM(GradientDrawable.Orientation.TOP_BOTTOM),
    LEFT_RIGHT(GradientDrawable.Orientation.LEFT_RIGHT)
}

class PermissionItem(val text: String)

class AgreementDialogConfig(internal val activity: Activity) {
    internal var cancelable = true
    internal var strictMode = false
    internal var businessIdProvider: () -> String = { "" }
    internal var welcomeText = ""
    internal var textColor = "#FF333333"
    internal var linkColor = "#FF3073FF"
    internal var permissionList: List<PermissionItem> = emptyList()
    internal var uncheckedIcon = 0
    internal var checkedIcon = 0
    internal var backgroundStartColor = "#FFFFFFFF"
    internal var backgroundEndColor = "#FFFFFFFF"
    internal var backgroundOrientation = GradientOrientation.TOP_BOTTOM
    internal var cornerRadius = 0f
    internal var buttonHeight = 43f
    internal var buttonOrientation = GradientOrientation.LEFT_RIGHT
    internal var buttonStartColor = "#FF3073FF"
    internal var buttonEndColor = "#FF3073FF"
    internal var leafViewColor: String? = null
    internal var leafViewTextColor: String? = null
    internal var leafViewHeight = 0f
    internal var onPolicyClick: () -> Unit = {}
    internal var onServiceClick: () -> Unit = {}
    internal var onAdContainerReady: (ShapeFrameLayout) -> Unit = {}
    internal var onDisagree: () -> Unit = { activity.finish() }
    internal var onAgree: () -> Unit = {}

    fun setCancelable(value: Boolean) { cancelable = value }
    /** 严格模式：先勾选才能同意 */
    fun setStrictMode(value: Boolean) { strictMode = value }
    fun setBusinessIdProvider(provider: () -> String) { businessIdProvider = provider }
    fun setWelcomeText(text: String) { welcomeText = text }
    fun setTextColor(color: String) { textColor = color }
    fun setLinkColor(color: String) { linkColor = color }
    fun setPermissionList(list: List<PermissionItem>) { permissionList = list }
    fun setUncheckedIcon(res: Int) { uncheckedIcon = res }
    fun setCheckedIcon(res: Int) { checkedIcon = res }
    fun setBackgroundStartColor(color: String) { backgroundStartColor = color }
    fun setBackgroundEndColor(color: String) { backgroundEndColor = color }
    fun setBackgroundOrientation(orientation: GradientOrientation) { backgroundOrientation = orientation }
    fun setCornerRadius(dp: Float) { cornerRadius = dp }
    fun setButtonHeight(dp: Float) { buttonHeight = dp }
    fun setButtonOrientation(orientation: GradientOrientation) { buttonOrientation = orientation }
    fun setButtonStartColor(color: String) { buttonStartColor = color }
    fun setButtonEndColor(color: String) { buttonEndColor = color }
    /** 顶部标题区的背景色 */
    fun setLeafViewColor(color: String) { leafViewColor = color }
    /** 顶部标题区的文字颜色 */
    fun setLeafViewTextColor(color: String) { leafViewTextColor = color }
    /** 顶部标题区的高度 dp */
    fun setLeafViewHeight(dp: Float) { leafViewHeight = dp }
    fun setOnPolicyClick(action: () -> Unit) { onPolicyClick = action }
    fun setOnServiceClick(action: () -> Unit) { onServiceClick = action }
    fun setOnAdContainerReady(action: (ShapeFrameLayout) -> Unit) { onAdContainerReady = action }
    fun setOnDisagree(action: () -> Unit) { onDisagree = action }
    fun setOnAgree(action: () -> Unit) { onAgree = action }
}

object AgreementDialogHelper {

    fun show(config: AgreementDialogConfig): Dialog {
        val activity = config.activity
        val density = activity.resources.displayMetrics.density
        fun px(dp: Float) = (dp * density).toInt()
        fun text(value: String, color: String, size: Float) = TextView(activity).apply {
            text = value
            setTextColor(Color.parseColor(color))
            textSize = size
        }

        val dialog = Dialog(activity)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(px(20f), px(16f), px(20f), px(16f))
            background = GradientDrawable(
                config.backgroundOrientation.value,
                intArrayOf(Color.parseColor(config.backgroundStartColor), Color.parseColor(config.backgroundEndColor))
            ).apply { cornerRadius = px(config.cornerRadius).toFloat() }
        }
        val title = text(config.welcomeText, config.leafViewTextColor ?: config.textColor, 18f).apply {
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.CENTER
        }
        if (config.leafViewHeight > 0f) {
            title.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px(config.leafViewHeight))
            config.leafViewColor?.let { title.setBackgroundColor(Color.parseColor(it)) }
        }
        root.addView(title)
        root.addView(text("为了给您提供更好的服务，我们需要获取以下权限：", config.textColor, 14f))
        config.permissionList.forEach { root.addView(text(it.text, config.textColor, 14f)) }

        // 勾选框 + 协议链接
        var checked = !config.strictMode
        val check = ImageView(activity).apply {
            setImageResource(if (checked) config.checkedIcon else config.uncheckedIcon)
            setOnClickListener {
                checked = !checked
                setImageResource(if (checked) config.checkedIcon else config.uncheckedIcon)
            }
        }
        val links = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(check)
            addView(text("我已阅读并同意", config.textColor, 13f))
            addView(text("《用户协议》", config.linkColor, 13f).apply { setOnClickListener { config.onServiceClick() } })
            addView(text("和", config.textColor, 13f))
            addView(text("《隐私政策》", config.linkColor, 13f).apply { setOnClickListener { config.onPolicyClick() } })
        }
        root.addView(links)

        val adContainer = ShapeFrameLayout(activity)
        root.addView(adContainer)

        val agree = text("同意", "#FFFFFFFF", 16f).apply {
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px(config.buttonHeight))
            background = GradientDrawable(
                config.buttonOrientation.value,
                intArrayOf(Color.parseColor(config.buttonStartColor), Color.parseColor(config.buttonEndColor))
            ).apply { cornerRadius = px(config.buttonHeight / 2).toFloat() }
            setOnClickListener {
                if (!checked) {
                    Toast.makeText(activity, "请先阅读并勾选同意协议", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                Log.d("AgreementDialog", "agree, businessId=" + config.businessIdProvider())
                dialog.dismiss()
                config.onAgree()
            }
        }
        root.addView(agree)
        root.addView(text("不同意", "#FF999999", 14f).apply {
            gravity = Gravity.CENTER
            setPadding(0, px(10f), 0, 0)
            setOnClickListener {
                dialog.dismiss()
                config.onDisagree()
            }
        })

        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(config.cancelable)
        dialog.show()
        config.onAdContainerReady(adContainer)
        return dialog
    }
}
