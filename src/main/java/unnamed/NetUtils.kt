/*
 * Defines the server contract and the request plumbing CameraApi builds on. Every endpoint is a
 * form-encoded POST returning ApiResult, where code 0 means success. A lazily built Retrofit
 * service sends each request through an interceptor that adds App's common and per-path parameters
 * to the URL query. request runs a call on IO and turns any exception into code -1, onSuccess runs
 * a block only for success with data, and handleResult toasts failures.
 */
package unnamed

import com.didichuxing.doraemonkit.util.ToastUtils
import com.jallenia.base.base.CenterInfoBean
import com.tools.countdown.App
import com.tools.countdown.bean.CameraBean
import com.tools.countdown.bean.CameraRecordEntity
import com.tools.countdown.bean.LoginInfoModel
import com.tools.countdown.bean.VipComboModel
import com.tools.countdown.bean.VipPayWechatBean
import com.tools.countdown.config.ConfigLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** 服务端统一返回：code 0 为成功 */
data class ApiResult<T>(val code: Int, val msg: String?, val data: T?) {
    /**
     * Only code 0 counts; data may still be null.
     */
    fun isSuccess() = code == 0
}

/**
 * JvmSuppressWildcards keeps the Java type as Map<String, Object>, since Retrofit rejects wildcard
 * parameter types.
 */
typealias Params = Map<String, @JvmSuppressWildcards Any>

interface ApiService {
    @FormUrlEncoded @POST("login/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap params: Params): ApiResult<Any>

    @FormUrlEncoded @POST("login/mobileCodeLogin")
    suspend fun mobileCodeLogin(@FieldMap params: Params): ApiResult<LoginInfoModel>

    @FormUrlEncoded @POST("login/wechatLogin")
    suspend fun wechatLogin(@FieldMap params: Params): ApiResult<LoginInfoModel>

    @FormUrlEncoded @POST("user/centerInfo")
    suspend fun getCenterInfo(@FieldMap params: Params): ApiResult<CenterInfoBean>

    @FormUrlEncoded @POST("camera/list")
    suspend fun getCameraList(@FieldMap params: Params): ApiResult<List<CameraBean>>

    @FormUrlEncoded @POST("camera/add")
    suspend fun addCamera(@FieldMap params: Params): ApiResult<CameraBean>

    @FormUrlEncoded @POST("camera/rename")
    suspend fun renameCamera(@FieldMap params: Params): ApiResult<Any>

    @FormUrlEncoded @POST("camera/delete")
    suspend fun deleteCamera(@FieldMap params: Params): ApiResult<Any>

    @FormUrlEncoded @POST("record/start")
    suspend fun reportCameraRecord(@FieldMap params: Params): ApiResult<Any>

    @FormUrlEncoded @POST("record/duration")
    suspend fun reportCameraDuration(@FieldMap params: Params): ApiResult<Any>

    @FormUrlEncoded @POST("record/list")
    suspend fun getCameraRecords(@FieldMap params: Params): ApiResult<CameraRecordEntity>

    @FormUrlEncoded @POST("reward/claim")
    suspend fun claimReward(@FieldMap params: Params): ApiResult<Any>

    @FormUrlEncoded @POST("vip/comboList")
    suspend fun getComboList(@FieldMap params: Params): ApiResult<List<VipComboModel>>

    @FormUrlEncoded @POST("pay/wechatOrder")
    suspend fun createWechatOrder(@FieldMap params: Params): ApiResult<VipPayWechatBean>

    @FormUrlEncoded @POST("pay/alipayOrder")
    suspend fun createAlipayOrder(@FieldMap params: Params): ApiResult<String>

    @FormUrlEncoded @POST("feedback/submit")
    suspend fun submitFeedback(@FieldMap params: Params): ApiResult<Any>

    @FormUrlEncoded @POST("common/getIp")
    suspend fun getIp(@FieldMap params: Params): ApiResult<String>
}

object NetUtils {

    /**
     * Built on first use, so ConfigLoader's base URL is read once for the life of the process.
     */
    private val service: ApiService by lazy {
        // 每个请求都带上 App 的公共参数（token、版本、渠道等）
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // These parameters go into the query string, not the form body, and setQueryParameter
            // replaces any value already there for the same key.
            val params = App.instance.addUrlParams(App.instance.addCommonParams(HashMap()), request.url.encodedPath)
            val url = request.url.newBuilder()
            params.forEach { (key, value) -> url.setQueryParameter(key, value.toString()) }
            chain.proceed(request.newBuilder().url(url.build()).build())
        }.build()
        Retrofit.Builder().baseUrl(ConfigLoader.getBaseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiService::class.java)
    }

    fun getApi(): ApiService = service

    /** 在 IO 线程请求，异常转成失败结果 */
    suspend fun <T> request(block: suspend () -> ApiResult<T>): ApiResult<T> =
        withContext(Dispatchers.IO) {
            try {
                block()
            } catch (e: Exception) {
                // Network, parsing and HTTP errors all become code -1 with a generic message,
                // which handleResult then toasts.
                ApiResult<T>(-1, "网络异常，请稍后重试", null)
            }
        }

    fun <T> onSuccess(result: ApiResult<T>, block: (T) -> Unit): ApiResult<T> {
        val data = result.data
        // Code 0 with null data runs nothing, yet the returned result still counts as success.
        if (result.isSuccess() && data != null) block(data)
        return result
    }

    fun <T> handleResult(result: ApiResult<T>) {
        // Falls back to a generic text when the server sends no message.
        if (!result.isSuccess()) ToastUtils.showShort(result.msg ?: "请求失败")
    }
}
