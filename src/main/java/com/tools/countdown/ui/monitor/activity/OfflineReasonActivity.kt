/*
 * Shows an offline reason whose title and body come from the intent extras set by start. A missing
 * or empty title falls back to a fixed toolbar title and leaves titleLabel as laid out. A missing
 * or empty content leaves contentLabel unchanged. All setup, including the back button and the ad
 * load tagged with this class name, happens in initView.
 */
package com.tools.countdown.ui.monitor.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.monitorfy.online.R
import com.tools.countdown.databinding.ActivityOfflineReasonBinding

/**
 * 描述 离线原因
 */
class OfflineReasonActivity : BaseActivity<BaseViewModel<*>, ActivityOfflineReasonBinding>() {

    
    companion object {
        fun start(context: Context, title: String, content: String) {
            val intent = Intent(context, OfflineReasonActivity::class.java).apply {
                putExtra("title", title)
                putExtra("content", content)
            }
            context.startActivity(intent)
        }
    }
    
    private var title: String? = null
    private var content: String? = null


    override fun initView() {
        // Either extra may be null when the activity is started other than through start, so both
        // fields are nullable.
        title = intent.getStringExtra("title")
        content = intent.getStringExtra("content")
        
        // 设置数据
        if (!title.isNullOrEmpty()) {
            mDataBinding.toolbar.tvTitle.text = title
            mDataBinding.titleLabel.text = title
        } else {
            mDataBinding.toolbar.tvTitle.text = "离线原因"
        }
        
        // Empty content is skipped so the layout's own text stays in place.
        if (!content.isNullOrEmpty()) {
            mDataBinding.contentLabel.text = content
        }
        
        // 返回按钮
        mDataBinding.toolbar.ivBack.setOnClickListener { 
           onBackClick(it)
        }

        // 显示广告
        loadAd(
            mDataBinding.adContainer,
            "OfflineReasonActivity"
        )
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_offline_reason

    override fun getStatusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initDataObserver() {
    }

}
