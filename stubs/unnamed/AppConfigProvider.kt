// Stand-in for the base library's AppConfigProvider (not served): what the base library asks of the app.
package unnamed

import java.util.ArrayList
import java.util.HashMap

/**
 * Lists the flags, links and privacy calls an app supplies; StartupManager casts the Application
 * to it.
 */
interface AppConfigProvider {
    fun isShowAd(): Boolean
    fun addCommonParams(params: HashMap<String, Any>): HashMap<String, Any>
    fun isChannel004(): Boolean
    fun getAppClient(): String
    fun getAppIcpRecordNumber(): String
    fun isVip(): Boolean
    fun getSdkInfoLink(): String
    fun acceptPrivacy()
    fun getProjectId(): String
    fun getWxAppId(): String
    fun getServiceLink(): String
    fun getFilingLink(): String
    fun addUrlParams(params: HashMap<String, Any>, url: String): HashMap<String, Any>
    fun getPersonalInfoLink(): String
    fun isVipMember(): Boolean
    fun isPrivacyAccepted(): Boolean
    fun getAliMobileOneClickLoginKey(): String
    fun getPolicyLink(): String
    fun isOpenPay(): Boolean
    fun getMemberLink(): String
    fun getUrlParamKeys(): HashMap<String, ArrayList<String>?>
}
