/*
 * Feeds the membership banner: onCreateHolder inflates one slide view wrapped in an
 * ImageTitleHolder, and onBindView fills it from the BannerBean at that position plus the current
 * membership state.
 */
package com.tools.countdown.ui.vip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.monitorfy.online.R
import com.tools.countdown.bean.BannerBean
import unnamed.UserManager

/**
 * Each slide shows its own image and title. Every slide shows the same membership state, read from
 * UserManager each time it is bound.
 */
class BannerAdapter(mDatas:List<BannerBean>):com.youth.banner.adapter.BannerAdapter<BannerBean,ImageTitleHolder>(mDatas) {

    override fun onCreateHolder(
        parent: ViewGroup, viewType: Int
    ): ImageTitleHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it; the list adds it itself.
        val view = inflater.inflate(R.layout.banner_image_title, parent, false)
        return ImageTitleHolder(view)
    }

    override fun onBindView(
        holder: ImageTitleHolder,
        data: BannerBean,
        position: Int,
        size: Int
    )
    {
        holder.coverImage.setImageResource(data.resId)
        holder.typeText.text = data.title

        // The permanent check runs only when isVip() is true; a non-member always gets the
        // not-open text, whatever isPermanentVip() returns.
        val vipState = if (UserManager.isVip()) {
            if (UserManager.isPermanentVip()) {
                "永久会员"
            } else {
                "已开通"
            }
        } else {
            "当前未开通"
        }
        holder.stateText.text = vipState
    }

}
