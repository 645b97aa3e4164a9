package com.tools.countdown.event

/** 登录或退出登录 */
class LoginEvent

/** 添加摄像头成功 */
class AddCameraEvent

/** 摄像头列表有改动（改名、删除） */
class RefreshMonitorEvent

/** 本机电量变化，battery 为 0-100 */
class BatteryEvent(val battery: Int)

/** 成为会员：去掉信息流广告 */
class RemoveAdStartFeed

/** 不再是会员：恢复信息流广告 */
class AddAdStartFeed

/** 支付宝支付成功 */
class ZFBResultEvent

/** 微信支付完成 */
class PayFinishEvent

class RefreshAdInfoEvent

/** MainActivity 进入 onStop */
class StopLifeCycleEvent

/** 底部 Tab 切换，position 为新的位置 */
class TabChangedEvent(val position: Int)
