// Stand-in for the TRTC SDK's TRTCCloudDef (native video service, not runnable here): the params and constants the app uses.
package com.tencent.trtc

class TRTCCloudDef {
    class TRTCParams {
        @JvmField var sdkAppId: Int = 0
        @JvmField var userId: String = ""
        @JvmField var userSig: String = ""
        @JvmField var roomId: Int = 0
    }

    class TRTCVideoEncParam {
        @JvmField var videoResolution: Int = 0
        @JvmField var videoResolutionMode: Int = 0
        @JvmField var enableAdjustRes: Boolean = false
    }

    companion object {
        const val TRTC_APP_SCENE_VIDEOCALL = 0
        const val TRTC_AUDIO_QUALITY_SPEECH = 1
        const val TRTC_VIDEO_STREAM_TYPE_BIG = 0
    }
}
