/*
 * Shows the signed-in nickname and mobile from UserManager and logs out on tap.
 */
package com.tools.countdown.ui.mine.activity

import com.jallenia.base.base.BaseActivity
import com.monitorfy.online.R
import com.tools.countdown.databinding.ActivityAccountSettingBinding
import com.tools.countdown.ui.login.viewmodel.LoginViewModel
import unnamed.UserManager

/**
 * 账号设置：显示当前账号，退出登录
 */
class AccountSettingActivity : BaseActivity<LoginViewModel, ActivityAccountSettingBinding>() {

    override fun getLayoutId() = R.layout.activity_account_setting

    override fun initDataObserver() {}

    override fun initView() {
        // Read once in initView, so changes made while the screen is open are not shown.
        mDataBinding.tvNickname.text = "昵称：" + UserManager.nickname()
        mDataBinding.tvMobile.text = "手机号：" + UserManager.mobile()
        mDataBinding.tvLogout.setOnClickListener {
            // Logout runs locally before finish; no server call is made from here.
            UserManager.logout()
            finish()
        }
    }
}
