/*
 * About screen that shows the app name resource and the AppInfo version prefixed with V; it
 * observes nothing and makes no requests.
 */
package com.tools.countdown.ui.mine.activity

import com.jallenia.base.base.BaseActivity
import com.jallenia.base.manager.AppInfo
import com.monitorfy.online.R
import com.tools.countdown.databinding.ActivityAboutUsBinding
import com.tools.countdown.ui.mine.viewmodel.MineViewModel

/**
 * 关于我们：应用名和版本号
 */
class AboutUsActivity : BaseActivity<MineViewModel, ActivityAboutUsBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initView() {
        mDataBinding.tvAppName.text = getString(R.string.app_name)
        mDataBinding.tvVersion.text = "版本号：V${AppInfo.version}"
    }

    override fun initDataObserver() {}
}
