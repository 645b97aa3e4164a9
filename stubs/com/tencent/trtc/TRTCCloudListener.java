// Stand-in for the TRTC SDK's TRTCCloudListener (native video service, not runnable here): the callbacks the app uses.
package com.tencent.trtc;

import android.os.Bundle;

public class TRTCCloudListener {
    public void onEnterRoom(long result) {}

    public void onExitRoom(int reason) {}

    public void onError(int errCode, String errMsg, Bundle extraInfo) {}

    public void onUserVideoAvailable(String userId, boolean available) {}

    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {}
}
