package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tools.countdown.bean.CameraRecordBean

/**
 * 记录列表的一行：type 0 信息流广告，2 空记录，3 一天的记录（record 为当天的数据）
 */
class RecordItem(type: Int, itemData: CameraRecordBean?) : MultiItemEntity {
    override val itemType: Int = type
    val record: CameraRecordBean? = itemData
}
