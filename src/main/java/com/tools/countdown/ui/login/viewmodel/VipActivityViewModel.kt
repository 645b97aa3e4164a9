/*
 * Holds membership-purchase state for one screen: the loaded plan list, the selected plan and the
 * payment method, which starts as Alipay. Orders go through CameraApi; a WeChat order is published
 * in wechatPayData for the screen to pass to WeChat, while an Alipay order is paid here and
 * reports through ZFBResultEvent on success or alipayResultData otherwise. wechatLogin logs in,
 * signals refreshComboData, then orders with the method passed in rather than the stored flag.
 * Failed requests leave every LiveData untouched.
 */
package com.tools.countdown.ui.login.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.bean.VipComboModel
import com.tools.countdown.bean.VipPayWechatBean
import com.tools.countdown.event.ZFBResultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.CameraApi

/**
 * 会员中心：套餐列表、选中套餐、支付方式，微信 / 支付宝下单，微信登录后下单
 */
class VipActivityViewModel : BaseViewModel<CameraApi>() {

    val comboListData = MutableLiveData<List<VipComboModel>>()
    /**
     * Set with the server's order data; the screen observes it to start WeChat payment.
     */
    val wechatPayData = MutableLiveData<VipPayWechatBean>()
    /**
     * Only ever set to true, after a WeChat login succeeds.
     */
    val refreshComboData = MutableLiveData<Boolean>()
    /**
     * Only ever set to false, when Alipay returns any status other than success.
     */
    val alipayResultData = MutableLiveData<Boolean>()

    /**
     * Null until a plan list arrives, and stays null if that list is empty.
     */
    private var selectedCombo: VipComboModel? = null

    // 默认支付宝
    private var wechatPay = false

    /**
     * type 1 按时间购买，2 按时长购买；默认选中第一个套餐
     */
    fun loadComboList(type: Int) {
        viewModelScope.launch {
            // A failed request keeps the previous list and selection.
            val list = getRepository().getComboList(type) ?: return@launch
            // Set before the list is published, so an observer of comboListData already sees the
            // first plan as selected.
            selectedCombo = list.firstOrNull()
            comboListData.value = list
        }
    }

    fun getSelectedCombo(): VipComboModel? = selectedCombo

    fun selectCombo(combo: VipComboModel) {
        selectedCombo = combo
    }

    fun isWechatPay(): Boolean = wechatPay

    fun setWechatPay(wechat: Boolean) {
        wechatPay = wechat
    }

    /**
     * 微信下单，订单交给页面调起微信支付（autoBind 为调用方标志，下单不区分）
     */
    fun wechatPay(combo: VipComboModel?, autoBind: Boolean) {
        // With no plan or no plan id, no order is placed and nothing is reported.
        val comboId = combo?.id ?: return
        viewModelScope.launch {
            getRepository().createWechatOrder(comboId)?.let { wechatPayData.value = it }
        }
    }

    /**
     * 支付宝下单并支付：成功发 ZFBResultEvent，未支付交给页面提示
     */
    fun alipay(activity: Activity, combo: VipComboModel?, autoBind: Boolean) {
        val comboId = combo?.id ?: return
        viewModelScope.launch {
            val order = getRepository().createAlipayOrder(comboId) ?: return@launch
            // payV2 blocks until the Alipay flow ends, so it runs on the IO dispatcher; true asks
            // the SDK to show its loading UI.
            val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(order, true) }
            // 9000 is Alipay's success status; cancel and every other status fall to
            // alipayResultData.
            if (result["resultStatus"] == "9000") {
                EventBus.getDefault().post(ZFBResultEvent())
            } else {
                alipayResultData.value = false
            }
        }
    }

    /**
     * 微信登录成功后刷新按钮文案，再按所选支付方式下单
     */
    fun wechatLogin(code: String, activity: Activity, combo: VipComboModel?, isWechat: Boolean, autoBind: Boolean) {
        viewModelScope.launch {
            if (!getRepository().wechatLogin(code)) return@launch
            refreshComboData.value = true
            // wechatPay and alipay each launch their own coroutine, so this one ends as soon as
            // the order is started.
            if (isWechat) wechatPay(combo, autoBind) else alipay(activity, combo, autoBind)
        }
    }
}
