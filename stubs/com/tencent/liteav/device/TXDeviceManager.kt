// Stand-in for the TRTC SDK's TXDeviceManager (native video service, not runnable here): keeps the camera state.
package com.tencent.liteav.device

class TXDeviceManager {
    var isFrontCamera = true
        internal set
    var isAutoFocusEnabled = true
        private set
    var isTorchOn = false
        private set

    fun switchCamera(frontCamera: Boolean): Int {
        isFrontCamera = frontCamera
        return 0
    }

    fun enableCameraTorch(enable: Boolean): Boolean {
        isTorchOn = enable
        return true
    }

    fun enableCameraAutoFocus(enable: Boolean): Int {
        isAutoFocusEnabled = enable
        return 0
    }
}
