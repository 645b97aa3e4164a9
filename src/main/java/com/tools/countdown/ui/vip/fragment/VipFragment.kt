/*
 * Shows VIP plans in a three-column grid and lets the user pick a plan and a payment channel. It
 * then starts a WeChat or Alipay purchase, or a WeChat login first when the user is signed out.
 * initView wires the list, agreement text, channel toggles and pay button, then asks the view
 * model for plans. initDataObserver turns the view model's LiveData into list contents,
 * description and button text, and turns signed pay parameters into a WeChat pay request. Login
 * and payment results come back as EventBus events, and the success paths end by finishing the
 * hosting NewVipActivity.
 */
package com.tools.countdown.ui.vip.fragment

import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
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
import com.tools.countdown.bean.VipPayWechatBean
import com.tools.countdown.config.ConfigLoader
import com.tools.countdown.databinding.FragmentVipBinding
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
import unnamed.Span
import unnamed.UserManager
import unnamed.WeChatApi
import unnamed.dp2px
import unnamed.setDrawableLeft
import unnamed.span

class VipFragment : BaseLazyFragment<VipActivityViewModel, FragmentVipBinding>() {

    private var vipAdapter: VipAdapter? = null
    /**
     * When non-null, the WeChat login callback buys this plan with autoBind and a true flag
     * instead of the view model's selection; startLogin clears it.
     */
    private var selectedCombo: VipComboModel? = null
    /**
     * Read only in strict mode, and it starts false, so in strict mode the user must tick the
     * agreement before paying.
     */
    private var agreementChecked = false
    private var autoBind = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_vip
    }

    override fun initDataObserver() {
        viewModel.comboListData.observe(this) { list ->
            vipAdapter?.setList(list)
            if (list.isNotEmpty()) {
                // Shows the row the adapter already highlights, falling back to row 0 when the
                // adapter is null.
                updateComboUi(list[vipAdapter?.selectPosition ?: 0])
            }
        }

        viewModel.wechatPayData.observe(this) { payBean ->
            launchWechatPay(payBean)
        }

        // Re-renders from the view model's current selection, so the button label follows login
        // and VIP state changes.
        viewModel.refreshComboData.observe(this) { refresh ->
            if (refresh) {
                viewModel.getSelectedCombo()?.let {
                    updateComboUi(it)
                }
            }
        }
        // False covers both a failed and a cancelled Alipay payment; both show the tip dialog.
        viewModel.alipayResultData.observe(this) { paySuccess ->
            if (paySuccess) {
                LogUtil.d("zfj", "支付宝支付成功")
                ToastUtils.showLong("请稍后，将会在5-10s内更新会员信息")
                (requireContext() as NewVipActivity).finish()
            } else {
                LogUtil.d("zfj", "支付宝支付失败或者取消支付")
                showLoginDialog()
            }
        }
    }

    override fun initView() {
        // The column count 3 must match the span count given to the divider decoration.
        mDataBinding.recyclerPrice.layoutManager = GridLayoutManager(requireContext(), 3)
        mDataBinding.recyclerPrice.addItemDecoration(
            GridDividerItemDecoration(
                3,
                dp2px(9),
                false
            )
        )
        vipAdapter = VipAdapter()
        mDataBinding.recyclerPrice.adapter = vipAdapter

        // The first span is plain grey text; the second is coloured and clickable and opens the
        // agreement page.
        mDataBinding.tvAgreement.text = span {
            span("购买即同意", GreyTextStyle)
            span("《会员协议》", AgreementSpanStyle(this@VipFragment))
        }.toSpannedString()

        // Clickable spans only receive taps with LinkMovementMethod; the transparent highlight
        // hides the press background.
        mDataBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        mDataBinding.tvAgreement.highlightColor = Color.TRANSPARENT

        // Only in strict mode does the agreement line double as a checkbox, swapping its left
        // drawable on each tap.
        if (ConfigLoader.isStrictMode()) {
            mDataBinding.tvAgreement.setDrawableLeft(R.drawable.selector_denied)
            mDataBinding.tvAgreement.setOnClickListener {
                agreementChecked = !agreementChecked
                mDataBinding.tvAgreement.setDrawableLeft(
                    if (agreementChecked) R.drawable.selector_agree else R.drawable.selector_denied
                )
            }
        }

        // The two row listeners below are the only shown code that changes the pay-channel flag;
        // each one swaps both icons.
        mDataBinding.ivAlipay.setImageResource(R.drawable.ic_pay_type_select)
        mDataBinding.llWechat.setOnClickListener {
            mDataBinding.ivWechat.setImageResource(R.drawable.ic_pay_type_select)
            mDataBinding.ivAlipay.setImageResource(R.drawable.ic_pay_type_default)
            viewModel.setWechatPay(true)
        }
        mDataBinding.llAlipay.setOnClickListener {
            mDataBinding.ivWechat.setImageResource(R.drawable.ic_pay_type_default)
            mDataBinding.ivAlipay.setImageResource(R.drawable.ic_pay_type_select)
            viewModel.setWechatPay(false)
        }

        // Checks run in order: strict-mode agreement, then login, then the permanent-VIP block,
        // then the channel. A signed-out user is sent to WeChat login instead of paying.
        mDataBinding.tvPay.clickDelay {
            if (ConfigLoader.isStrictMode() && !agreementChecked) {
                ToastUtils.showShort("请先勾选同意相关协议")
                return@clickDelay
            }
            if (UserManager.isLogin()) {
                // Non-permanent VIP members may still buy, which the button presents as a renewal.
                if (UserManager.isVip() && UserManager.isPermanentVip()) {
                    ToastUtils.showShort("您已经是永久会员")
                    return@clickDelay
                }
                if (viewModel.isWechatPay()) {
                    viewModel.wechatPay(
                        viewModel.getSelectedCombo(),
                        false
                    )
                } else {
                    viewModel.alipay(
                        requireActivity(),
                        viewModel.getSelectedCombo(),
                        false
                    )
                }
            } else {
                startLogin()
            }
        }

        // Updates the highlight in the adapter (full redraw) and the selection in the view model
        // before refreshing the description.
        vipAdapter?.setOnItemClickListener { adapter, _, position ->
            vipAdapter?.selectPosition = position
            vipAdapter?.notifyDataSetChanged()
            val combo = adapter.getItem(position) as VipComboModel
            viewModel.selectCombo(combo)
            updateComboUi(combo)
        }
        // 拉取套餐价格库
        viewModel.loadComboList(1)
    }

    /**
     * Nothing is deferred here; plans are already requested at the end of initView.
     */
    override fun lazyLoadData() {
    }

    /**
     * Used after a failed or cancelled payment. It requires the host to be a BaseActivity, or the
     * cast throws.
     */
    private fun showLoginDialog() {
        // 通过 post 延后到下一帧再弹出
        mDataBinding.tvPay.post {

            (requireContext() as BaseActivity<*, *>).showTipDialog {}

        }
    }

    // 通过 post 延后到下一帧再关闭承载 Activity
    private fun finishActivityDeferred() {
        mDataBinding.tvPay.post {
            (requireContext() as NewVipActivity).finish()

        }
    }


    /**
     * With selectedCombo null, the login callback falls back to the view model's selected plan and
     * pay channel.
     */
    private fun startLogin() {
        selectedCombo = null
        WeChatApi().sendLoginRequest("login")
    }

    private fun updateComboUi(combo: VipComboModel) {
        mDataBinding.tvDesc.setText(combo.desc)

        // Signed in as VIP gives "立即续费", signed in without VIP gives "立即开通", and signed out gives
        // "微信登录并开通".
        mDataBinding.tvPay.setText(
            if (UserManager.isLogin()) {
                "立即" + if (UserManager.isVip()) "续费" else "开通"
            } else {
                "微信登录并开通"
            }
        )
    }


    //启动微信支付
    private fun launchWechatPay(payBean: VipPayWechatBean) {
        // Copies the server-signed fields one-to-one into the pay request; the outcome returns as
        // a WeChatAuthEvent of type 3.
        val req = PayReq()
        req.appId = payBean.appid
        req.nonceStr = payBean.noncestr
        req.packageValue = payBean.`package`
        req.partnerId = payBean.partnerid
        req.prepayId = payBean.prepayid
        req.sign = payBean.sign
        req.timeStamp = payBean.timestamp
        WeChatApi().sendPayRequest(req)
    }

    /**
     * Span styles are written as named function objects rather than lambdas.
     */
    private object GreyTextStyle : (Span) -> Unit {
        override fun invoke(span: Span) {
            span.textColor(Color.parseColor("#FF333333"))
        }
    }

    /**
     * Holds the fragment so the click can start an activity from the fragment's context.
     */
    private class AgreementSpanStyle(
        private val fragment: VipFragment
    ) : (Span) -> Unit {
        override fun invoke(span: Span) {
            span.textColor(Color.parseColor("#FFD09B56"))
            span.onClick(OpenAgreementAction(fragment))
        }

        private class OpenAgreementAction(
            private val fragment: VipFragment
        ) : () -> Unit {
            override fun invoke() {
                val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
                intent.putExtra("url", App.instance.getMemberLink())
                fragment.startActivity(intent)
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(event: WeChatAuthEvent) {
        // Type 1 is a login result and type 3 a payment result; other types are ignored.
        when (event.getType()) {
            1 -> {
                // A non-empty auth code means login succeeded; an empty code closes the activity
                // on the next frame.
                if (event.getCode().isNotEmpty()) {
                    LogUtil.d("zfj", "微信登录成功")
                    ( selectedCombo?.let { viewModel.wechatLogin(event.getCode(), requireActivity(), it, autoBind, true) } ?: run {
                        viewModel.wechatLogin(event.getCode(), requireActivity(), viewModel.getSelectedCombo(), viewModel.isWechatPay(), false)
                    })
                } else {
                    LogUtil.d("zfj", "微信登录失败")
                    finishActivityDeferred()
                }
            }
            3 -> {
                // 微信支付完成
                if (event.getErrCode() == 0) {
                    LogUtil.d("zfj", "微信支付成功")
                    UserManager.refresh()
                    ToastUtils.showLong("请稍后，将会在5-10s内更新会员信息")
                    // Tells other subscribers that a purchase finished before this screen closes.
                    EventBus.getDefault().post(PayFinishEvent())
                    (requireContext() as NewVipActivity).finish()
                } else {
                    LogUtil.d("zfj", "微信支付失败或者取消支付")
                    showLoginDialog()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Each ZFBResultEvent is handled as a success without reading the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onZfbPaySuccessEvent(event: ZFBResultEvent) {
        ToastUtils.showLong("请稍后，将会在5-10s内更新会员信息")
        UserManager.refresh()
        (requireContext() as NewVipActivity).finish()
    }

    override fun regEvent(): Boolean {
        return true
    }
}
