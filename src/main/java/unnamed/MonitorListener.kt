package unnamed

import com.tools.countdown.bean.CameraBean

/**
 * Row actions from the monitor list adapter, implemented by MonitorFragment; three carry the
 * tapped camera and add carries none.
 */
interface MonitorListener {
    fun onItemClick(bean: CameraBean)
    fun onEditClick(bean: CameraBean)
    fun onDeleteClick(bean: CameraBean)
    fun onAddClick()
}
