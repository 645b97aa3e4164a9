/*
 * Hosts two record pages, MonitorRecordFragment and CameraRecordFragment, in a ViewPager2 that
 * only the two tab buttons can switch, restyling the selected tab on each click. The status bar is
 * set up in initView, while the pager, its adapter and the tab handlers are built in lazyLoadData.
 * The fragment also reacts to EventBus events on the main thread: login and qualifying tab-change
 * events lead to reloadData, and a finished payment schedules a delayed user refresh.
 */
package com.tools.countdown.ui.record

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenia.ad.util.clickDelay
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.monitorfy.online.R
import com.tools.countdown.databinding.FragmentRecordBinding
import com.tools.countdown.event.LoginEvent
import com.tools.countdown.event.PayFinishEvent
import com.tools.countdown.event.TabChangedEvent
import com.tools.countdown.ui.mine.viewmodel.MineViewModel
import com.tools.countdown.ui.record.fragment.CameraRecordFragment
import com.tools.countdown.ui.record.fragment.MonitorRecordFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UserManager

class RecordFragment : BaseLazyFragment<MineViewModel, FragmentRecordBinding>() {

    /**
     * Holds the page instances in pager order, and the adapter hands out these same objects, so
     * index 0 is the monitor page and index 1 the camera page.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun initView() {
        // Light status-bar text, laid over the layout's statusBar view.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarView(binding.statusBar)
            .init()

        initListener()
    }

    private fun initListener() {
    }

    override fun regEvent() = true
    override fun initDataObserver() {}

    override fun lazyLoadData() {
        binding.run {
            fragmentList.add(MonitorRecordFragment())
            fragmentList.add(CameraRecordFragment())

            // Swiping is off so the shown page and the tab styling cannot drift apart; pages
            // change only through the tab clicks.
            viewPager.isUserInputEnabled = false
            // With the limit equal to the page count (2), the hidden page stays alive while the
            // other is shown.
            viewPager.offscreenPageLimit = fragmentList.size
            viewPager.adapter = object : FragmentStateAdapter(this@RecordFragment) {
                override fun createFragment(position: Int): Fragment {
                    return fragmentList[position]
                }

                override fun getItemCount(): Int = fragmentList.size
            }

            stvTabOne.clickDelay {
                // The selected tab gets an opaque gradient and white text; the other gets a
                // gradient whose alpha byte is 00, so it is see-through, and black text.
                binding.stvTabOne.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#FF64A9FF"))?.setShapeGradientEndColor(Color.parseColor("#FF9DD4FF"))?.into(binding.stvTabOne)
                binding.stvTabTwo.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#0064A9FF"))?.setShapeGradientEndColor(Color.parseColor("#0064A9FF"))?.into(binding.stvTabTwo)

                binding.stvTabOne.setTextColor(Color.parseColor("#FFFFFF"))
                binding.stvTabTwo.setTextColor(Color.parseColor("#000000"))

                // Passing false jumps straight to the page without the scroll animation.
                binding.viewPager.setCurrentItem(0, false)
            }

            stvTabTwo.clickDelay {
                // Mirror of the first tab's handler, with the two buttons swapped and page 1
                // selected.
                binding.stvTabTwo.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#FF64A9FF"))?.setShapeGradientEndColor(Color.parseColor("#FF9DD4FF"))?.into(binding.stvTabTwo)
                binding.stvTabOne.shapeBuilder?.setShapeGradientStartColor(Color.parseColor("#0064A9FF"))?.setShapeGradientEndColor(Color.parseColor("#0064A9FF"))?.into(binding.stvTabOne)

                binding.stvTabTwo.setTextColor(Color.parseColor("#FFFFFF"))
                binding.stvTabOne.setTextColor(Color.parseColor("#000000"))

                binding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    fun reloadData() {
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_record
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        reloadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayFinishEvent(event: PayFinishEvent) {
        //支付回来以后等五秒刷新一次接口
        lifecycleScope.launch {
            // The coroutine runs in lifecycleScope, so it is cancelled if the fragment is
            // destroyed before the 5000 ms have passed.
            delay(5000L)
            UserManager.refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChangedEvent(event: TabChangedEvent) {
        // Acts only for tab position 3 and a logged-in user; reloadData runs only once getUserInfo
        // invokes its callback.
        if (event.position == 3) {
            if (UserManager.isLogin()) {
                viewModel.getUserInfo {
                    reloadData()
                }
            }
        }
    }

}
