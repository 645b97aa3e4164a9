// Stand-in for the TRTC SDK's TXCloudVideoView (native video service, not runnable here): a plain FrameLayout.
package com.tencent.rtmp.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TXCloudVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
