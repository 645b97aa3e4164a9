/*
 * Wraps each ApiService call with NetUtils: the request runs on IO with exceptions turned into
 * code -1, and any non-zero code is toasted. Each public method then reduces the ApiResult to what
 * callers use: the data or null, a success flag, or a callback on success. The two login methods
 * also store the login info in UserManager before returning true.
 */
package unnamed

import com.jallenia.base.base.CenterInfoBean
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.VipComboModel
import com.tools.countdown.bean.VipPayWechatBean

/**
 * The app's calls to its server. Each failure toasts the server's message and returns null/false.
 */
open class CameraApi {

    /**
     * Every endpoint passes through here, so a failure is toasted once per call, before the caller
     * looks at the result.
     */
    private suspend fun <T> call(block: suspend (ApiService) -> ApiResult<T>): ApiResult<T> =
        NetUtils.request { block(NetUtils.getApi()) }.also { NetUtils.handleResult(it) }

    suspend fun getUserInfo(onResult: (CenterInfoBean) -> Unit) {
        // onResult runs only for code 0 with non-null data.
        NetUtils.onSuccess(call { it.getCenterInfo(emptyMap()) }, onResult)
    }

    suspend fun claimReward(onDone: () -> Unit) {
        if (call { it.claimReward(emptyMap()) }.isSuccess()) onDone()
    }

    suspend fun reportCameraRecord(deviceType: Int, name: String) {
        // The result is dropped; a failure is still toasted.
        call { it.reportCameraRecord(mapOf("deviceType" to deviceType, "name" to name)) }
    }

    suspend fun reportCameraDuration() {
        // DEFAULT_REPORT_TIME is 60000 ms, so the duration sent is 60, in seconds.
        call { it.reportCameraDuration(mapOf("duration" to Constants.DEFAULT_REPORT_TIME / 1000)) }
    }

    /**
     * Null on failure, and also when code is 0 but data is absent.
     */
    suspend fun getCameraList(): List<CameraBean>? = call { it.getCameraList(emptyMap()) }.data

    suspend fun addCamera(cameraDeviceId: String, cameraUserId: String): CameraBean? =
        call { it.addCamera(mapOf("cameraDeviceId" to cameraDeviceId, "cameraUserId" to cameraUserId)) }.data

    suspend fun renameCamera(id: Int, name: String): Boolean =
        call { it.renameCamera(mapOf("id" to id, "name" to name)) }.isSuccess()

    suspend fun deleteCamera(id: Int): Boolean = call { it.deleteCamera(mapOf("id" to id)) }.isSuccess()

    suspend fun getComboList(type: Int): List<VipComboModel>? = call { it.getComboList(mapOf("type" to type)) }.data

    suspend fun createWechatOrder(comboId: String): VipPayWechatBean? =
        call { it.createWechatOrder(mapOf("comboId" to comboId)) }.data

    suspend fun createAlipayOrder(comboId: String): String? =
        call { it.createAlipayOrder(mapOf("comboId" to comboId)) }.data

    suspend fun wechatLogin(code: String): Boolean {
        // The user is saved only when login info comes back; a success code with no data still
        // returns false.
        val info = call { it.wechatLogin(mapOf("code" to code)) }.data ?: return false
        UserManager.login(info)
        return true
    }

    suspend fun sendMobileCode(mobile: String): Boolean =
        call { it.sendMobileCode(mapOf("mobile" to mobile)) }.isSuccess()

    suspend fun mobileCodeLogin(mobile: String, code: String): Boolean {
        val info = call { it.mobileCodeLogin(mapOf("mobile" to mobile, "code" to code)) }.data ?: return false
        UserManager.login(info)
        return true
    }

    suspend fun submitFeedback(content: String): Boolean =
        call { it.submitFeedback(mapOf("content" to content)) }.isSuccess()

    suspend fun getIp(): String? = call { it.getIp(emptyMap()) }.data
}
