/*
 * Drives the VIP purchase screen: a three-column package grid, a WeChat or Alipay choice, an
 * agreement gate and one pay button. Package, payment-method and order state live in
 * VipActivityViewModel; the fragment writes user choices into it and renders its LiveData. Tapping
 * pay places an order directly when logged in, or starts WeChat login first, and the login result
 * arriving over EventBus then places the order. Payment outcomes return both through ViewModel
 * LiveData (Alipay) and EventBus events (WeChat, ZFB); every success path finishes the host, which
 * must be a NewVipActivity.
 */
package com.tools.countdown.ui.vip.fragment

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jallenia.ad.util.clickDelay
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.view.activity.WebViewActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.monitorfy.online.R
import com.tools.countdown.App
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tools.countdown.bean.VipComboModel
import com.tools.countdown.config.ConfigLoader
import com.tools.countdown.databinding.FragmentDurationBinding
import com.tools.countdown.event.PayFinishEvent
import com.tools.countdown.event.WeChatAuthEvent
import com.tools.countdown.event.ZFBResultEvent
import com.tools.countdown.ui.login.adapter.VipAdapter
import com.tools.countdown.ui.login.viewmodel.VipActivityViewModel
import com.tools.countdown.ui.vip.NewVipActivity
import com.tools.countdown.weight.GridDividerItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LogUtil
import unnamed.UserManager
import unnamed.WeChatApi
import unnamed.dp2px
import unnamed.setDrawableLeft
import unnamed.span

/**
 * 会员套餐购买页：选择套餐、支付方式，并处理微信 / 支付宝的支付回调
 */
class DurationFragment : BaseLazyFragment<VipActivityViewModel, FragmentDurationBinding>() {

    // 套餐适配器
    private var packageAdapter: VipAdapter? = null

    // 微信登录回调时优先使用的套餐
    private var selectedCombo: VipComboModel? = null

    // 协议勾选：UI 状态
    private var agreementChecked = false

    // 微信登录成功后随 selectedCombo 一起下单用
    private var renewFlag = true

    override fun getLayoutId(): Int = R.layout.fragment_duration

    // ===================== VM 监听：UI 只渲染 =====================
    override fun initDataObserver() {
        // 套餐列表：刷新适配器 + 更新按钮文案（按当前选中重算）
        viewModel.comboListData.observe(this) { list ->
            packageAdapter?.setList(list)
            // An empty list skips the label update so list[index] is never read from an empty
            // list; the index reuses the adapter's current selection and falls back to 0 only when
            // the adapter is null.
            if (list.isNotEmpty()) {
                val index = packageAdapter?.selectPosition ?: 0
                updatePayButtonText(list[index])
            }
        }

        // 微信下单成功：用 VM 回传的 payBean 调起微信 SDK
        viewModel.wechatPayData.observe(this) { payBean ->
            val req = PayReq()
            // Each prepay field from the server is copied one-to-one into the SDK request, because
            // the WeChat signature covers these values and any change makes the request fail.
            req.appId = payBean.appid
            req.nonceStr = payBean.noncestr
            req.packageValue = payBean.`package`
            req.partnerId = payBean.partnerid
            req.prepayId = payBean.prepayid
            req.sign = payBean.sign
            req.timeStamp = payBean.timestamp
            WeChatApi().sendPayRequest(req)
        }

        // VIP 信息刷新触发：重算按钮文案（比如：开通/续费）
        viewModel.refreshComboData.observe(this) { needRefresh ->
            if (!needRefresh) return@observe
            // Rebuilds the label from the ViewModel's selection rather than the adapter's; nothing
            // happens if no combo is selected yet.
            viewModel.getSelectedCombo()?.let { updatePayButtonText(it) }
        }

        // 支付宝支付结果：成功=提示+关页；失败=弹出提示框
        viewModel.alipayResultData.observe(this) { ok ->
            if (ok) {
                LogUtil.d("zfj", "支付宝支付成功")
                ToastUtils.showLong("请稍后，将会在5-10s内更新会员信息")
                (requireContext() as NewVipActivity).finish()
            } else {
                LogUtil.d("zfj", "支付宝支付失败或者取消支付")
                showLoginPrompt()
            }
        }
    }

    // ===================== View 初始化 =====================
    override fun initView() {
        // RecyclerView
        mDataBinding.recycleView.apply {
            // The span count of 3 must match the decoration's column count, so the 9dp gaps fall
            // between the correct cells.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(GridDividerItemDecoration(3, dp2px(9), false))
        }
        packageAdapter = VipAdapter()
        mDataBinding.recycleView.adapter = packageAdapter

        // 协议文案：带颜色和点击的富文本
        mDataBinding.tvAgreement.text = span {
            span("购买即同意") {
                textColor(Color.parseColor("#FF333333"))
            }
            span("《会员协议》") {
                textColor(Color.parseColor("#FFD09B56"))
                onClick {
                    startActivity(
                        Intent(requireContext(), WebViewActivity::class.java).apply {
                            putExtra("url", App.instance.getMemberLink())
                        }
                    )
                }
            }
        }.toSpannedString()
        // Without LinkMovementMethod the clickable span's onClick never fires; the transparent
        // highlight hides the press background behind the link.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT

        // 协议开关逻辑：配置要求勾选协议时才显示勾选框
        if (ConfigLoader.isStrictMode()) {
            // Starts with the unchecked icon to match agreementChecked = false; each tap then
            // toggles the flag and the icon together in onAgreementClick.
            mDataBinding.tvAgreement.setDrawableLeft(R.drawable.selector_denied)
            mDataBinding.tvAgreement.setOnClickListener { onAgreementClick(it) }
        }

        // 支付方式：默认支付宝
        mDataBinding.ivAlipay.setImageResource(R.drawable.ic_pay_type_select)
        mDataBinding.llWechat.setOnClickListener { selectWechatPay(it) }
        mDataBinding.llAlipay.setOnClickListener { selectAlipayPay(it) }

        // 支付按钮：先做“必须同意协议”，再按照登录状态走不同分支
        mDataBinding.tvPay.clickDelay {
            // Outside strict mode no checkbox is shown, so this gate is skipped and
            // agreementChecked plays no part.
            if (ConfigLoader.isStrictMode() && !agreementChecked) {
                ToastUtils.showShort("请先勾选同意相关协议")
                return@clickDelay
            }

            // Logged-in users order at once with the ViewModel's current combo; otherwise ordering
            // waits for the WeChat login callback in onPaySuccessEvent.
            if (UserManager.isLogin()) {
                if (viewModel.isWechatPay()) {
                    // 登录 + 微信支付：直接下单
                    viewModel.wechatPay(viewModel.getSelectedCombo(), false)
                } else {
                    requireActivity().apply { viewModel.alipay(this, viewModel.getSelectedCombo(), false) }
                }
            } else {
                // 未登录：去微信登录
                requestLogin()
            }
        }

        // 套餐选中：记录选中套餐 + 更新按钮文案
        packageAdapter?.setOnItemClickListener { adapter, _, position ->
            packageAdapter?.selectPosition = position
            // A full refresh lets the previously selected cell redraw as unselected; the adapter
            // position and the ViewModel selection are updated together here so both stay in step.
            packageAdapter?.notifyDataSetChanged()
            val combo = adapter.getItem(position) as VipComboModel
            viewModel.selectCombo(combo)
            updatePayButtonText(combo)
        }

        // 加载套餐列表
        viewModel.loadComboList(2)
    }

    /**
     * Left empty; the combo list is requested at the end of initView.
     */
    override fun lazyLoadData() {
    }

    // ===================== 微信回调事件 =====================

    // 微信 SDK 回调：type 1 为登录，type 3 为支付
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        when (event.type) {
            1 -> {
                // An empty auth code means login did not complete, and the whole screen is then
                // closed instead of being left waiting.
                if (event.code.isNotEmpty()) {
                    LogUtil.d("zfj", "微信登录成功")
                    // requestLogin clears selectedCombo before each login, so after a login
                    // started from this fragment the else branch runs and orders the ViewModel's
                    // current combo with its current payment method.
                    val combo = selectedCombo
                    if (combo != null) {
                        viewModel.wechatLogin(event.code, requireActivity(), combo, renewFlag, true)
                    } else {
                        // 从 VM 当前选中商品下单
                        viewModel.wechatLogin(event.code, requireActivity(), viewModel.getSelectedCombo(), viewModel.isWechatPay(), false)
                    }
                } else {
                    LogUtil.d("zfj", "微信登录失败")
                    finishOnWechatLoginFailure()
                }
            }
            3 -> {
                // errCode 0 is the WeChat SDK success code; any other value, user cancellation
                // included, leads to the tip dialog.
                if (event.errCode == 0) {
                    LogUtil.d("zfj", "微信支付成功")
                    // User data is refreshed and PayFinishEvent subscribers are notified before
                    // the host activity is closed.
                    UserManager.refresh()
                    ToastUtils.showLong("请稍后，将会在5-10s内更新会员信息")
                    EventBus.getDefault().post(PayFinishEvent())
                    (requireContext() as NewVipActivity).finish()
                } else {
                    LogUtil.d("zfj", "微信支付失败或者取消支付")
                    showLoginPrompt()
                }
            }
        }
    }

    /**
     * MAIN thread mode lets these handlers touch views and finish the activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZFBResultEvent) {
        // Any ZFBResultEvent is treated as success; the event's contents are not inspected.
        ToastUtils.showLong("请稍后，将会在5-10s内更新会员信息")
        UserManager.refresh()
        (requireContext() as NewVipActivity).finish()
    }

    override fun regEvent(): Boolean = true

    // ===================== 协议勾选 =====================
    private fun onAgreementClick(v: View) {
        // The flag and the drawable are switched together, so the icon always shows the state that
        // the pay button checks.
        agreementChecked = !agreementChecked
        mDataBinding.tvAgreement.setDrawableLeft(if (agreementChecked) R.drawable.selector_agree else R.drawable.selector_denied)
    }

    // ===================== pay 按钮文案 + 支付 UI 选择 =====================
    private fun selectWechatPay(v: View) {
        mDataBinding.ivWechat.setImageResource(R.drawable.ic_pay_type_select)
        mDataBinding.ivAlipay.setImageResource(R.drawable.ic_pay_type_default)
        // The ViewModel flag, not these icons, decides which branch the pay button and the login
        // callback take.
        viewModel.setWechatPay(true)
    }

    private fun selectAlipayPay(v: View) {
        mDataBinding.ivWechat.setImageResource(R.drawable.ic_pay_type_default)
        mDataBinding.ivAlipay.setImageResource(R.drawable.ic_pay_type_select)
        viewModel.setWechatPay(false)
    }

    /**
     * The label comes from login and VIP state only: logged out gives 微信登录并开通, a logged-in VIP
     * gets 立即续费, and a logged-in non-VIP gets 立即开通.
     */
    private fun updatePayButtonText(combo: VipComboModel) {
        mDataBinding.tvPay.text =
            if (UserManager.isLogin()) {
                val action = if (UserManager.isVip()) "续费" else "开通"
                "立即$action"
            } else {
                "微信登录并开通"
            }
    }

    // ===================== 登录引导 / 失败引导 =====================
    private fun showLoginPrompt() {
        // Posting to tvPay's message queue defers the dialog until the current callback has
        // returned; the host must be a BaseActivity for the cast to succeed.
        mDataBinding.tvPay.post {
            (requireContext() as BaseActivity<*, *>).showTipDialog {}
        }
    }

    private fun finishOnWechatLoginFailure() {
        // Posted so the finish runs after the EventBus handler has returned.
        mDataBinding.tvPay.post { (requireContext() as NewVipActivity).finish() }
    }

    private fun requestLogin() {
        // Cleared so that the login callback orders from the ViewModel's selection instead of an
        // earlier combo.
        selectedCombo = null
        // 微信登录：交给 WeChatApi
        WeChatApi().sendLoginRequest("login")
    }
}
