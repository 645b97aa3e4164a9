/*
 * Shows the membership centre: a banner of two purchase options on top and a pager below it with
 * the matching purchase page for each. The launch extra read in initView sets the order of both
 * lists. initBanner must add slides in the same order as pageFragments, so that banner position i
 * and pager page i are the same option. The pager ignores swipes and moves only when the banner's
 * selected slide changes.
 */
package com.tools.countdown.ui.vip

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jallenia.base.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.monitorfy.online.R
import com.tools.countdown.bean.BannerBean
import com.tools.countdown.databinding.ActivityNewVipBinding
import com.tools.countdown.ui.login.viewmodel.VipActivityViewModel
import com.tools.countdown.ui.vip.adapter.BannerAdapter
import com.tools.countdown.ui.vip.fragment.DurationFragment
import com.tools.countdown.ui.vip.fragment.VipFragment
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

class NewVipActivity : BaseActivity<VipActivityViewModel, ActivityNewVipBinding>() {

    /**
     * Read from the "KEY_VIP_CURRENT" extra; 0 puts the time-based option first, and any other
     * value puts the duration-based option first.
     */
    private var vipType: Int = 0

    private val bannerList = ArrayList<BannerBean>()
    /**
     * Built over bannerList itself, so the items initBanner adds are the ones the adapter shows.
     */
    private val bannerAdapter = BannerAdapter(bannerList)
    private var pageFragments = ArrayList<Fragment>()

    companion object {
        // Opening the screen through here means the extra initView reads is always set; if the
        // extra is missing, vipType falls back to 0.
        fun start(context: Context, vipType: Int) {
            val intent = Intent(context, NewVipActivity::class.java)
            intent.putExtra("KEY_VIP_CURRENT", vipType)
            context.startActivity(intent)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        vipType = intent.getIntExtra("KEY_VIP_CURRENT", 0)
        mDataBinding.titleBar.tvTitle.text = "会员中心"
        mDataBinding.titleBar.ivBack.setOnClickListener { onBackClick(it) }
        // Runs before pageFragments is filled, but the branches below make the same vipType test
        // as initBanner, which keeps the two orders matched.
        initBanner()
        // vipType 为 0 时按时间购买在前，否则按时长购买在前
        if (vipType == 0) {
            pageFragments.add(VipFragment())
            pageFragments.add(DurationFragment())
        } else {
            pageFragments.add(DurationFragment())
            pageFragments.add(VipFragment())
        }
        // Swiping is off so the pager can't fall out of step with the banner.
        mDataBinding.vipPager.isUserInputEnabled = false
        // With the limit equal to the page count (2), both fragments stay created and keep their
        // state when switching.
        mDataBinding.vipPager.offscreenPageLimit = pageFragments.size
        mDataBinding.vipPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return pageFragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // Returns the instances built above rather than new ones, so each position always
                // maps to the same fragment.
                return pageFragments[position]
            }
        }
    }

    override fun initDataObserver() {
    }

    override fun getLayoutId(): Int = R.layout.activity_new_vip


    private fun initBanner() {

        if (vipType == 0) {
            bannerList.add(
                BannerBean(
                    1,
                    "按时间购买VIP",
                    R.drawable.ic_banner_type_0
                )
            )
            bannerList.add(
                BannerBean(
                    2,
                    "按时长购买VIP",
                    R.drawable.ic_banner_type_1
                )
            )
        } else {
            bannerList.add(
                BannerBean(
                    2,
                    "按时长购买VIP",
                    R.drawable.ic_banner_type_1
                )
            )
            bannerList.add(
                BannerBean(
                    1,
                    "按时间购买VIP",
                    R.drawable.ic_banner_type_0
                )
            )
        }
        mDataBinding.banner.apply {
            bannerAdapter.setDatas(bannerList)
            setAdapter(bannerAdapter)
            addBannerLifecycleObserver(this@NewVipActivity)
            setIndicator(RectangleIndicator(this@NewVipActivity))
            addOnPageChangeListener(object : OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Passing false switches the page without a scroll animation; for example,
                    // selecting slide 1 shows pageFragments[1].
                    mDataBinding.vipPager.setCurrentItem(position,false)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }
    }

    override fun getStatusBarView(): View = mDataBinding.titleBar.vStatusBar

    override fun isStatusBarDarkFont(): Boolean {
        return false
    }

}
