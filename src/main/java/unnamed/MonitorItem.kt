package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tools.countdown.bean.CameraBean

/**
 * 监控列表的一行：0 广告，1 添加，2 空，3 摄像头
 */
class MonitorItem(override val itemType: Int, val camera: CameraBean? = null) : MultiItemEntity
