/*
 * Holds the views of one banner slide, found once when the holder is made so that each bind in
 * BannerAdapter doesn't search the view tree again.
 */
package com.tools.countdown.ui.vip.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.monitorfy.online.R

class ImageTitleHolder(view: View):RecyclerView.ViewHolder(view) {
    val coverImage = itemView.findViewById<ImageView>(R.id.iv_vip_cover)
    val typeText = itemView.findViewById<TextView>(R.id.tv_vip_type)
    val stateText = itemView.findViewById<TextView>(R.id.tv_vip_state)
    private val openText = itemView.findViewById<TextView>(R.id.tv_vip_open)
}
