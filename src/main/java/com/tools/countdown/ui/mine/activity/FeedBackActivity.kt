/*
 * Feedback form: blank input is refused with a toast, otherwise the trimmed text goes to
 * MineViewModel.submitFeedback and the screen closes only after the server accepts it.
 */
package com.tools.countdown.ui.mine.activity

import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.ad.util.clickDelay
import com.jallenia.base.base.BaseActivity
import com.monitorfy.online.R
import com.tools.countdown.databinding.ActivityFeedbackBinding
import com.tools.countdown.ui.mine.viewmodel.MineViewModel

/**
 * 意见反馈：填写内容后提交到服务端
 */
class FeedBackActivity : BaseActivity<MineViewModel, ActivityFeedbackBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        mDataBinding.tvSubmit.clickDelay {
            val content = mDataBinding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容")
                return@clickDelay
            }
            // On failure the typed text stays so the user can send again.
            mViewModel.submitFeedback(content) {
                ToastUtils.showShort("提交成功，感谢您的反馈")
                finish()
            }
        }
    }

    override fun initDataObserver() {}
}
