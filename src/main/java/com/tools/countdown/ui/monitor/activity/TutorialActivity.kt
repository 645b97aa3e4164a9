/*
 * Shows the device-setup tutorial page with a fixed toolbar title and a back button that closes
 * it. It also loads an ad tagged with the class name.
 */
package com.tools.countdown.ui.monitor.activity

import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.monitorfy.online.R
import com.tools.countdown.databinding.ActivityTutorialBinding

/**
 * 教程页面
 */
class TutorialActivity : BaseActivity<BaseViewModel<*>, ActivityTutorialBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_tutorial

    override fun getStatusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initDataObserver() {
    }

    /**
     * The page content comes from the layout; only the title, back action and ad are set in code.
     */
    override fun initView() {
        // 设置页面标题
        mDataBinding.toolbar.tvTitle.text = "添加设备教程"
        mDataBinding.toolbar.ivBack.setOnClickListener { 
           onBackClick(it)
        }
        
        // 显示广告
        loadAd(
            mDataBinding.adContainer,
            "TutorialActivity"
        )
    }

    private fun onBackClick(v: View) {
        finish()
    }


}
