/*
 * Phone-and-code login screen. One button asks the view model to send a code; the other submits
 * phone and code and closes the screen once the view model reports success. Both go through
 * phone(), which toasts and yields null for an empty field. A failed request calls nothing back,
 * so the screen stays open with its input.
 */
package com.tools.countdown.ui.login.activity

import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.BaseActivity
import com.monitorfy.online.R
import com.tools.countdown.databinding.ActivitySmsLoginBinding
import com.tools.countdown.ui.login.viewmodel.LoginViewModel

/**
 * 手机号验证码登录，成功后关闭
 */
class SmsLoginActivity : BaseActivity<LoginViewModel, ActivitySmsLoginBinding>() {

    override fun getLayoutId() = R.layout.activity_sms_login

    override fun initDataObserver() {}

    override fun initView() {
        mDataBinding.tvSendCode.setOnClickListener {
            // Stops when the phone field is blank; phone() has already shown the toast.
            val phone = phone() ?: return@setOnClickListener
            mViewModel.sendCode(phone) {
                ToastUtils.showShort("验证码已发送")
            }
        }
        mDataBinding.tvLogin.setOnClickListener {
            val phone = phone() ?: return@setOnClickListener
            val code = mDataBinding.etCode.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.showShort("请输入验证码")
                return@setOnClickListener
            }
            // finish runs only from the success callback, so a failed login keeps the screen and
            // what was typed.
            mViewModel.login(phone, code) {
                ToastUtils.showShort("登录成功")
                finish()
            }
        }
    }

    /**
     * Returns the trimmed phone text, or null after a toast when blank; nothing checks its format
     * beyond being non-empty.
     */
    private fun phone(): String? {
        val phone = mDataBinding.etPhone.text.toString().trim()
        if (phone.isEmpty()) ToastUtils.showShort("请输入手机号")
        return phone.ifEmpty { null }
    }
}
