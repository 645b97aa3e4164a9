/*
 * Hosts the four-tab main screen and runs a startup sequence of dialogs and pages. initView first
 * builds a TaskChain queue from stored flags and user state, then links a ViewPager2 with swiping
 * turned off to a TabLayout with custom icon views. TaskChain calls task() for queued types, and
 * branches that finish their step call TaskChain.nextTask with the same type. Page changes and
 * returns from background both go through showAdForPage, which uses stateAdFlags and the stored
 * agreement flag to show at most one interstitial per page until onResume clears the flags.
 */
package com.tools.countdown.ui.main.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.allen.library.shape.ShapeFrameLayout
import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.taskchain.TaskChain
import com.jallenia.ad.taskchain.TaskType
import com.jallenia.ad.taskchain.listener.TaskChainListener
import com.jallenia.ad.util.ProjectJsonConfig
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.activity.WebViewActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.monitorfy.online.R
import com.tools.countdown.bean.MainTabBean
import com.tools.countdown.databinding.ActivityMainBinding
import com.tools.countdown.event.RefreshAdInfoEvent
import com.tools.countdown.event.StopLifeCycleEvent
import com.tools.countdown.event.TabChangedEvent
import com.tools.countdown.service.BatteryReceiver
import com.tools.countdown.ui.main.viewmodel.MainViewModel
import com.tools.countdown.ui.mine.fragment.MineFragment
import com.tools.countdown.ui.monitor.activity.TutorialActivity
import com.tools.countdown.ui.monitor.fragment.CameraFragment
import com.tools.countdown.ui.monitor.fragment.MonitorFragment
import com.tools.countdown.ui.record.RecordFragment
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AgreementDialogConfig
import unnamed.AgreementDialogHelper
import unnamed.AppSdkManager
import unnamed.DateUtil
import unnamed.GradientOrientation
import unnamed.GuideHelper
import unnamed.KeyValueStore
import unnamed.LoginTipDialog
import unnamed.PermissionItem
import unnamed.UserManager

/**
 * Serves as its own TaskChainListener: startTaskChain passes this as the listener, so the chain
 * drives task() and taskComplete() here.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(),
    TaskChainListener {

    private var batteryReceiver: BatteryReceiver? = null
    /**
     * Index of the selected page; set on every page change and reused by onResume to show the ad
     * for the visible page.
     */
    private var pageIndex = 0
    /**
     * Elapsed-realtime of the last back press that showed the exit toast; zero before the first
     * press.
     */
    private var lastBackPressTime = 0L

    // 底部 Tab 选中位置
    private var bottomPosition = 0

    /**
     * Label and icons per tab, indexed by tab position, so the order must match fragmentList.
     */
    private val tabs = arrayListOf(
        MainTabBean("监控", R.drawable.ic_tab_1_select, R.drawable.ic_tab_1_default),
        MainTabBean("摄像头", R.drawable.ic_tab_2_select, R.drawable.ic_tab_2_default),
        MainTabBean("记录", R.drawable.ic_tab_3_select, R.drawable.ic_tab_3_default),
        MainTabBean("个人", R.drawable.ic_tab_4_select, R.drawable.ic_tab_4_default)
    )

    /**
     * Per-page ad flags indexed like tabs, where 1 means the page has had its interstitial. Page 0
     * starts at 1, so the first page's initial selection shows no ad. For example, opening page 2
     * sets index 2 to 1 and shows one ad, and later visits to page 2 show none.
     */
    private val stateAdFlags = arrayListOf(1, 0, 0, 0)

    private val fragmentList = ArrayList<Fragment>()
    override fun getLayoutId(): Int = R.layout.activity_main

    override fun regEvent(): Boolean = true

    override fun initView() {

        // The task chain is built and started before the pager is set up.
        startTaskChain()
        // 添加 Fragment
        fragmentList.add(MonitorFragment())
        fragmentList.add(CameraFragment())
        fragmentList.add(RecordFragment())
        fragmentList.add(MineFragment())

        // With swiping off, only tab taps change the page.
        binding.viewPager.isUserInputEnabled = false
        // A limit equal to the page count keeps all four fragments alive off screen.
        binding.viewPager.offscreenPageLimit = fragmentList.size
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size
            // Returns the prebuilt instances from fragmentList instead of creating a new fragment
            // on each call.
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabView = LayoutInflater.from(this).inflate(R.layout.tab_main, binding.tabLayout, false)
            val tabIcon: ImageView = tabView.findViewById(R.id.iv_tab_icon)
            val tabText: TextView = tabView.findViewById(R.id.tv_tab_name)
            val mainTab = tabs[position]
            // The selection listener is added only after attach, so it misses the first tab's
            // initial selection; position 0 gets its selected icon here instead.
            if (position == 0) {
                tabIcon.setImageResource(mainTab.selectedIcon)
            } else {
                tabIcon.setImageResource(mainTab.defaultIcon)
            }
            tabText.text = mainTab.tabName
            tab.customView = tabView
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Publishes the index to other screens through TabChangedEvent before trying the
                // page's ad.
                pageIndex = position
                EventBus.getDefault().post(TabChangedEvent(pageIndex))
                showAdForPage(position)
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabView = it.customView
                    tabView?.let { view ->
                        val tabIcon: ImageView = view.findViewById(R.id.iv_tab_icon)
                        val mainTab = tabs[it.position]
                        tabIcon.setImageResource(mainTab.selectedIcon)
                    }
                }
            }

            // Restores the default icon on the tab being left, so only the selected tab shows its
            // selected icon.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val tabView = it.customView
                    tabView?.let { view ->
                        val tabIcon: ImageView = view.findViewById(R.id.iv_tab_icon)
                        val mainTab = tabs[it.position]
                        tabIcon.setImageResource(mainTab.defaultIcon)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun initDataObserver() {

    }

    /**
     * 按两次退出应用
     */
    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        // For example, a press at 10000 ms stores the time. A second press at 11500 ms is within
        // 2000 ms and finishes the activity. A press at 12500 ms would instead show the toast
        // again and start a new window.
        if (currentTime - lastBackPressTime > 2000) {
            // 第一次按下
            ToastUtils.showShort("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            // 两秒内再次按下，退出应用
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved tab position only when the key is present, so a fresh start keeps 0.
        savedInstanceState?.apply {
            if (containsKey("bottom_position")) {
                bottomPosition = getInt("bottom_position")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 解除注册
        try {
            // The field is null if CUSTOM_2 never ran, and then nothing is unregistered; any
            // exception from unregisterReceiver is only printed.
            batteryReceiver?.let { unregisterReceiver(it) }
        } catch (e: Exception) {
           e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        UserManager.refresh()
        // After a return from background, every page's flag is cleared. The visible page then
        // shows an ad right away, and each other page shows one on its next visit.
        if (SQAdManager.isFromBack()) {
            stateAdFlags[0] = 0
            stateAdFlags[1] = 0
            stateAdFlags[2] = 0
            stateAdFlags[3] = 0
            showAdForPage(pageIndex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bottom_position", bottomPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignBackEvent(event: RefreshAdInfoEvent) {

    }

    override fun onStop() {
        super.onStop()
        // Notifies EventBus subscribers each time the activity stops.
        EventBus.getDefault().post(StopLifeCycleEvent())
    }

    /**
     * Types without a branch here do nothing.
     */
    override fun task(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                // 隐私协议弹窗
                AgreementDialogHelper.show(
                    AgreementDialogConfig(this@MainActivity).apply {
                        setCancelable(false)
                        setBusinessIdProvider(BusinessIdProvider)
                        // The welcome text takes app_name from com.qq.e.R rather than from this
                        // app's R.
                        setWelcomeText("欢迎来到${resources.getString(com.qq.e.R.string.app_name)}")
                        setTextColor("#FF333333")
                        setLinkColor("#FF3073FF")
                        setPermissionList(arrayListOf(
                            PermissionItem("1、设备信息权限"),
                            PermissionItem("2、应用安装列表权限")
                        ))
                        setUncheckedIcon(R.drawable.icon_privacy_no_check)
                        setCheckedIcon(R.drawable.icon_privacy_check)
                        setBackgroundStartColor("#FFC0D3FE")
                        setBackgroundEndColor("#FFFFFFFF")
                        setBackgroundOrientation(GradientOrientation.TOP_BOTTOM)
                        setCornerRadius(30F)
                        setButtonHeight(43F)
                        setButtonOrientation(GradientOrientation.LEFT_RIGHT)
                        setButtonStartColor("#FF64A9FF")
                        setButtonEndColor("#FF9DD4FF")
                        setOnPolicyClick {
                            // 隐私政策
                            val intent = Intent(this@MainActivity, WebViewActivity::class.java)
                            intent.putExtra(
                                "url",
                                ProjectJsonConfig.policyLink
                            )
                            startActivity(intent)
                        }
                        setOnServiceClick {
                            // 用户协议
                            val intent = Intent(this@MainActivity, WebViewActivity::class.java)
                            intent.putExtra(
                                "url",
                                ProjectJsonConfig.serviceLink
                            )
                            startActivity(intent)

                        }
                        // Once the dialog's ad container exists, a feed ad is loaded into it under
                        // the tag AgreementDialog.
                        setOnAdContainerReady { adView: ShapeFrameLayout ->
                            // 加载广告
                            loadFeedAd(adView, "AgreementDialog")
                        }
                        // Declining closes the main screen without calling nextTask.
                        setOnDisagree {
                            finish()
                        }
                        // The stored flag unlocks showAdForPage and keeps PRIVACY out of later
                        // task lists; only then does the chain move on.
                        setOnAgree {
                            // 同意协议
                            KeyValueStore.put("is_accept_agreement", true)
                            // 下一个任务
                            TaskChain.nextTask(this@MainActivity, type)
                        }
                    }
                )
            }
            TaskType.CUSTOM_1 -> {
                // Both continuations end in nextTask. The logged-in path waits for the guide
                // dialog to be dismissed, and that dismissal stores today's formatted date so
                // startTaskChain skips CUSTOM_1 and INTERSTITIAL_2 for the rest of the day.
                // Cancelling the guide runs NoOpAction, so it does not advance the chain.
                GuideHelper.checkGuide(this@MainActivity,
                    nextStep = {
                        if (UserManager.isLogin()) {
                            // 弹窗指导
                            showGuideDialog(
                                dismissCallback = {
                                    KeyValueStore.put("IS_TOUCH_GUIDE_DIALOG", DateUtil.formatDate(Date()))
                                    viewModel.onGuideClosed()
                                    TaskChain.nextTask(this@MainActivity, type)
                                },
                                cancelCallback = NoOpAction
                            )
                        } else {
                            // Users who are not logged in get a login prompt whose action opens
                            // SMS login, and the chain moves on at once without waiting for that
                            // prompt.
                            LoginTipDialog.show(this@MainActivity, SmsLoginLauncher(this@MainActivity))
                            // 下一个任务
                            TaskChain.nextTask(this@MainActivity, type)
                        }
                    },
                    isKp = {
                        TaskChain.nextTask(this@MainActivity, type)
                    }
                )
            }
            TaskType.CUSTOM_2 -> {

                // Kept in a field so onDestroy can unregister it; the receiver is registered for
                // ACTION_BATTERY_CHANGED.
                batteryReceiver = BatteryReceiver()

                // 注册广播接收器
                registerReceiver(
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                )

                // 下一个任务
                TaskChain.nextTask(this, type)
            }
            TaskType.CUSTOM_3 -> {
                // Marked before launching, so startTaskChain never queues CUSTOM_3 again.
                KeyValueStore.put("IS_OPEN_TUTORIAL_PAGE", true)
                // 教程页面
                val intent = Intent(this@MainActivity, TutorialActivity::class.java)
                startActivity(intent)
            }
            else -> {
            }
        }
    }

    override fun taskComplete() {

    }

    private fun startTaskChain() {
        // 构建任务列表
        val isAgreement = KeyValueStore.get("is_accept_agreement", false) as Boolean
        val listTask = arrayListOf<TaskType>()
        val guideDialogDate = KeyValueStore.get("IS_TOUCH_GUIDE_DIALOG", "")
        val isOpenTutorial = KeyValueStore.get("IS_OPEN_TUTORIAL_PAGE", false) as Boolean
        // The guide date and today are compared as formatted strings, and the empty default never
        // equals today's date, so a fresh install gets the guide.
        val nowDate = DateUtil.formatDate(Date())

        // 会员/极简版不显示插屏广告
        if (
            !UserManager.isVip() &&
            !SQAdManager.isOnlySplashAd() &&
            !AppSdkManager.isSimpleMode()
        ) {
            // The list order follows these add calls.
            listTask.add(TaskType.INTERSTITIAL_1)
        }

        // 今天还未显示过指导弹窗
        if (guideDialogDate != nowDate && !AppSdkManager.isSimpleMode()) {
            listTask.add(TaskType.CUSTOM_1)
            if (!UserManager.isVip() &&
                !SQAdManager.isOnlySplashAd() &&
                !AppSdkManager.isSimpleMode()
            ) { // 极简版/会员，是否屏蔽插屏广告
                listTask.add(TaskType.INTERSTITIAL_2)
            }
        }
        // 未同意隐私协议时显示协议弹窗
        if (!isAgreement) {
            listTask.add(TaskType.PRIVACY)
            // INTERSTITIAL_3 follows the privacy dialog only when the guide was already shown
            // today, which is exactly when CUSTOM_1 and INTERSTITIAL_2 were left out.
            if (guideDialogDate == nowDate) {
                listTask.add(TaskType.INTERSTITIAL_3)
            }
        }
        // The battery receiver task is queued on every start.
        listTask.add(TaskType.CUSTOM_2)

        // 显示教程页面，只显示一次
        if (!isOpenTutorial) {
            listTask.add(TaskType.CUSTOM_3)
        }

        TaskChain.setTask(this, listTask, this)
        // 开始执行任务
        TaskChain.startTask(this)
    }

    private fun showAdForPage(currentPage: Int) {
        // Also stores the index, because onResume calls this directly with pageIndex.
        pageIndex = currentPage

        // 已同意协议后才展示广告
        val isAgreement = KeyValueStore.get("is_accept_agreement", false) as Boolean
        // Until the agreement is accepted, no ad is shown and no flag is set, so pages visited
        // before agreeing still get their ad afterwards.
        if (isAgreement) {
            // 每个页面只展示一次广告
            if (stateAdFlags[currentPage] == 0) {
                stateAdFlags[currentPage] = 1
                showInterstitialAd()
            }
        }
    }
}
