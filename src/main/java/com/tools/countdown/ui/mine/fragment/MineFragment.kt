/*
 * A tab screen for the signed-in user: it shows the avatar, nickname, membership expiry, remaining
 * monitoring time and a feed ad, and opens the settings, legal, help and purchase pages. The
 * layout is set up once in initView, and the user views are first filled in lazyLoadData. After
 * that, EventBus handlers on the main thread redraw the user views on login and tab changes,
 * refresh the user after payment, and hide or restore the ad. The ad is restored through a flag
 * that onResume reads.
 */
package com.tools.countdown.ui.mine.fragment

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.view.activity.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import com.monitorfy.online.R
import com.tools.countdown.App
import com.tools.countdown.databinding.FragmentUserBinding
import com.tools.countdown.event.AddAdStartFeed
import com.tools.countdown.event.LoginEvent
import com.tools.countdown.event.PayFinishEvent
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.event.TabChangedEvent
import com.tools.countdown.ui.login.activity.SmsLoginActivity
import com.tools.countdown.ui.mine.activity.AboutUsActivity
import com.tools.countdown.ui.mine.activity.FeedBackActivity
import com.tools.countdown.ui.mine.viewmodel.MineViewModel
import com.tools.countdown.ui.monitor.activity.TutorialActivity
import com.tools.countdown.ui.vip.NewVipActivity

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdState
import unnamed.ClipboardUtil
import unnamed.LoginTipDialog
import unnamed.ServiceHelper
import unnamed.TimeFormatter
import unnamed.UserManager
import unnamed.ViewClickHelper
import unnamed.gone
import unnamed.visible

class MineFragment : BaseLazyFragment<MineViewModel, FragmentUserBinding>() {

    /**
     * Inflated by the base class together with the data binding that mDataBinding exposes.
     */
    override fun getLayoutId() = R.layout.fragment_user

    override fun initDataObserver() {}

    /**
     * The pay switch is read only here, so the VIP and add-time rows keep this visibility for the
     * life of the view.
     */
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).statusBarView(mDataBinding.statusBar)
            .init()
        mDataBinding.tvFillingNumber.text = "备案号：${App.instance.getAppIcpRecordNumber()}"
        if (App.instance.isOpenPay()) {
            mDataBinding.llVip.visible()
            mDataBinding.llAddTime.visible()
        } else {
            mDataBinding.llVip.gone()
            mDataBinding.llAddTime.gone()
        }
        initListener()
    }

    /**
     * The cast throws ClassCastException if the host activity is not a BaseActivity.
     */
    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*, *>).showFeedAd(mDataBinding.adContainer, "MonitorFragment")
        updateUserViews()
    }

    override fun regEvent() = true

    /**
     * Login changes only redraw the views from UserManager's cached state; nothing is fetched
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        updateUserViews()
    }

    /**
     * The refresh runs 5000 ms later in lifecycleScope, so it is cancelled if the fragment's
     * lifecycle is destroyed before the delay ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinishEvent(event: PayFinishEvent) {
        lifecycleScope.launch {
            delay(5000)
            UserManager.refresh()
        }
    }

    /**
     * The container is hidden at once, and the removed state is recorded in AdState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        AdState.setFeedAdRemoved(true)
        mDataBinding.adContainer.visibility = View.GONE
    }

    /**
     * This overload shares its name with the handler above. EventBus tells them apart by parameter
     * type, so this one runs only for AddAdStartFeed. It does not show the ad at once; it sets the
     * flag so the next onResume restores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        shouldRefreshOnResume = true
        AdState.setFeedAdRemoved(false)
    }

    /**
     * 标记是否需要在onResume时恢复广告显示
     */
    private var shouldRefreshOnResume = false

    override fun onResume() {
        super.onResume()
        // Checking the flag first means an ordinary resume leaves a hidden container hidden. Only
        // an AddAdStartFeed received since the last resume makes it visible and reloads the ad.
        if (shouldRefreshOnResume) {
            shouldRefreshOnResume = false // 重置标志
            mDataBinding.adContainer.visibility = View.VISIBLE // 只有在标志为true时才显示广告容器
            // 恢复广告显示
            (requireActivity() as BaseActivity<*, *>).showFeedAd(mDataBinding.adContainer, "UserFragment")
        }
    }

    /**
     * 统一的用户界面更新方法
     * 更新用户头像、昵称、剩余时长和VIP信息
     */
    private fun updateUserViews() {
        mDataBinding.run {
            // The avatar loads whether or not the user is logged in, with the default drawable
            // shown until Glide finishes.
            Glide.with(this@MineFragment).load(UserManager.avatarUrl())
                .placeholder(R.drawable.ic_avatar_default).into(ivHead)
            
            if (UserManager.isLogin()) {
                groupLogin.visible()
                tvNickname.text = UserManager.nickname()
                
                // 显示会员信息
                if (App.instance.isOpenPay()) {
                    // For example, with pay on and a logged-in user who is not a VIP, this shows
                    // the 非会员 text. A VIP who is not permanent gets vipExpireTime() appended to
                    // the prefix.
                    tvVipExpireTime.visible()
                    if (UserManager.isVip()) {
                        if (UserManager.isPermanentVip()) {
                            tvVipExpireTime.text = "会员到期时间：永久会员"
                        } else {
                            tvVipExpireTime.text = "会员到期时间：" + UserManager.vipExpireTime()
                        }
                    } else {
                        tvVipExpireTime.text = "会员到期时间：非会员"
                    }
                } else {
                    tvVipExpireTime.gone()
                }

                // 更新剩余监控时长
                tvRemainingTime.text = "剩余监控时长：" + TimeFormatter.format(UserManager.remainingMonitorTime())
                
            } else {
                // When logged out, the nickname field becomes the login prompt, and the
                // remaining-time field holds the greeting instead of a duration.
                tvVipExpireTime.gone()
                groupLogin.gone()
                tvRemainingTime.text = "你好欢迎~"
                tvNickname.text = "立即登录"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChangedEvent(event: TabChangedEvent) {
        // 切换到第4个标签且已登录时，重新获取用户信息后刷新界面
        if (event.position == 3 && UserManager.isLogin()) {
            // The views are redrawn only in the callback, after getUserInfo completes, so they
            // show the fetched data rather than the stale cache.
            mViewModel.getUserInfo {
                updateUserViews()
            }
        }
    }

    private fun initListener() {
        mDataBinding.run {
            // Clicks on the avatar, the nickname and the account-manager entry all go through the
            // same ViewClickHelper binding, which receives this fragment's context.
            ViewClickHelper.bindAccountClick(ivHead, context = requireContext())
            ViewClickHelper.bindAccountClick(tvNickname, context = requireContext())
            ViewClickHelper.bindAccountClick(tvAccountManager, context = requireContext())
            tvFillingNumber.setOnClickListener {
                onFilingNumberClick()
            }
            tvFeedback.setOnClickListener {
                onFeedbackClick()
            }
            tvAgreementUser.setOnClickListener {
                onUserAgreementClick()
            }
            tvAgreementPrivacy.setOnClickListener {
                onPrivacyPolicyClick()
            }
            tvAboutUs.setOnClickListener {
                onAboutClick()
            }
            tvService.setOnClickListener {
                onServiceClick()
            }
            llVip.setOnClickListener {
                onVipClick()
            }
            // Unlike llVip, the add-time row's click is bound by ViewClickHelper instead of a
            // local handler.
            ViewClickHelper.bindAddTimeClick(llAddTime, context = requireContext())
            llTutorial.setOnClickListener {
                onTutorialClick()
            }
            tvSharingSdk.setOnClickListener {
                onSharingSdkClick()
            }
            tvPersonalInfo.setOnClickListener {
                onPersonalInfoClick()
            }
        }
    }

    private fun onPersonalInfoClick() {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        // Each web page handler passes its link from App under the "url" extra key.
        intent.putExtra("url", App.instance.getPersonalInfoLink())
        startActivity(intent)
    }

    /**
     * 点击教程
     */
    private fun onTutorialClick() {
        startActivity(Intent(requireContext(), TutorialActivity::class.java))
    }

    private fun onUserAgreementClick() {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", App.instance.getServiceLink())
        startActivity(intent)
    }

    private fun onFilingNumberClick() {
        val appInfo = App.instance
        // The record number is copied to the clipboard before the filing page opens.
        ClipboardUtil.copy(appInfo.getAppIcpRecordNumber())
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", appInfo.getFilingLink())
        startActivity(intent)
    }

    private fun onSharingSdkClick() {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", App.instance.getSdkInfoLink())
        startActivity(intent)
    }

    /**
     * 点击反馈记录
     */
    private fun onFeedbackClick() {
        startActivity(Intent(requireContext(), FeedBackActivity::class.java))
    }

    /**
     * 点击关于我们
     */
    private fun onAboutClick() {
        startActivity(Intent(requireContext(), AboutUsActivity::class.java))
    }


    /**
     * 点击VIP
     */
    private fun onVipClick() {
        // Logged-out users get the login tip dialog instead. Its callback opens SMS login, so the
        // VIP page is reached only after a later tap.
        if (UserManager.isLogin()) {
            startActivity(Intent(requireContext(), NewVipActivity::class.java))
        } else {
            LoginTipDialog.show(requireContext()) {
                startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            }
        }
    }

    private fun onServiceClick() {
        // Takes the activity, not just a context, unlike the other handlers.
        ServiceHelper.open(requireActivity())
    }

    private fun onPrivacyPolicyClick() {
        val intent = Intent(requireContext(), WebViewActivity::class.java)
        intent.putExtra("url", App.instance.getPolicyLink())
        startActivity(intent)
    }

}
