// Stand-in for the base library's BaseActivity (com.jallenia.base, not served): data binding, view model from the
// type argument, EventBus, status bar; its ad calls show no ad and complete at once.
package com.jallenia.base.base

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mDataBinding: DB
    val binding: DB get() = mDataBinding
    lateinit var mViewModel: VM
    val viewModel: VM get() = mViewModel

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initDataObserver()
    open fun init() {}
    open fun initToolbar() {}
    open fun regEvent(): Boolean = false
    open fun getStatusBarView(): View? = null
    open fun isStatusBarDarkFont(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mDataBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this)[typeArgument(javaClass, BaseActivity::class.java, 0) as Class<VM>]
        if (regEvent()) EventBus.getDefault().register(this)
        val bar = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont())
        getStatusBarView()?.let { bar.statusBarView(it) }
        bar.init()
        initToolbar()
        initView()
        initDataObserver()
        init()
    }

    override fun onDestroy() {
        if (regEvent()) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // 无广告：容器保持为空
    fun loadAd(container: ViewGroup, name: String) = container.removeAllViews()

    fun loadFeedAd(container: ViewGroup, name: String) = container.removeAllViews()

    fun showFeedAd(container: ViewGroup, name: String) = container.removeAllViews()

    fun showInterstitialAd(onFinish: () -> Unit = {}) = onFinish()

    fun showRewardAd(onReward: () -> Unit) = onReward()

    fun showTipDialog(onConfirm: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage("支付未完成")
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .show()
    }

    /** 使用指导弹窗：点“知道了”走 dismissCallback，返回键取消走 cancelCallback */
    fun showGuideDialog(dismissCallback: () -> Unit, cancelCallback: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle("使用指导")
            .setMessage("一部手机在“摄像头”页开启摄像头，另一部手机在“监控”页添加并查看")
            .setPositiveButton("知道了") { _, _ -> dismissCallback() }
            .setOnCancelListener { cancelCallback() }
            .show()
    }
}
