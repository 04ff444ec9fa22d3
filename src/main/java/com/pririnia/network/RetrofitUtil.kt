package com.pririnia.network

import com.pririnia.ApplicationClass
import com.pririnia.BuildConfig
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.LocaleManager
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit services on the server that the server-type preference selects
 * (ApplicationClass.getBaseURL: R.string.live_url_api or R.string.staging_url_api), and the
 * common parameters that every request carries.
 *
 * The requests name their full URL with @Url (Constants.URL), so the base URL only anchors
 * Retrofit; the services are built again when the server type changes.
 */
class RetrofitUtil private constructor() {

    private val TAG = RetrofitUtil::class.java.simpleName

    /**
     * ALL: the request parameters of a signed-in user. WITH_OUT_USER_ID: the same without the
     * user's id and auth key, for requests made before log-in. WEB_PAGE_HEADER: the HTTP headers
     * that pages of the server loaded in a WebView need.
     */
    enum class API_COMMON_PARAM {
        ALL,
        WITH_OUT_USER_ID,
        WEB_PAGE_HEADER
    }

    companion object {
        private const val TIMEOUT_SECONDS = 60L
        private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()

        private var mSelf: RetrofitUtil? = null

        fun getSelf(): RetrofitUtil {
            if (mSelf == null) {
                mSelf = RetrofitUtil()
            }
            return mSelf!!
        }

        @get:JvmName("selfProperty") val self: RetrofitUtil get() = getSelf()
    }

    private var mBaseUrl: String? = null
    private var mApiService: IRetrofitApiService? = null
    private var mApiServiceAsync: IRetrofitApiService? = null

    /**
     * Service for calls made from the UI. Null when no valid server URL is configured.
     */
    @get:JvmName("iRetrofitApiServiceProperty")
    val iRetrofitApiService: IRetrofitApiService?
        get() {
            buildIfServerChanged()
            return mApiService
        }

    /**
     * Service for calls made from background work (sync, workers); it has its own connection
     * pool and dispatcher so that long syncs do not hold up calls from the UI.
     */
    @get:JvmName("iRetrofitApiServiceAsyncProperty")
    val iRetrofitApiServiceAsync: IRetrofitApiService?
        get() {
            buildIfServerChanged()
            return mApiServiceAsync
        }

    fun getIRetrofitApiService(): IRetrofitApiService? = iRetrofitApiService

    fun getIRetrofitApiServiceAsync(): IRetrofitApiService? = iRetrofitApiServiceAsync

    @Synchronized
    private fun buildIfServerChanged() {
        val baseUrl = try {
            ApplicationClass.self.getBaseURL()
        } catch (e: Exception) {
            AzLog.logE(TAG, "No server URL: " + e.message)
            null
        }
        if (baseUrl.isNullOrBlank()) {
            mBaseUrl = null
            mApiService = null
            mApiServiceAsync = null
            return
        }
        if (baseUrl == mBaseUrl && mApiService != null && mApiServiceAsync != null) return
        val retrofitBaseUrl = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        try {
            mApiService = buildRetrofit(retrofitBaseUrl).create(IRetrofitApiService::class.java)
            mApiServiceAsync = buildRetrofit(retrofitBaseUrl).create(IRetrofitApiService::class.java)
            mBaseUrl = baseUrl
        } catch (e: IllegalArgumentException) {
            // Not an http(s) URL.
            AzLog.logE(TAG, "Invalid server URL: $baseUrl")
            mBaseUrl = null
            mApiService = null
            mApiServiceAsync = null
        }
    }

    private fun buildRetrofit(baseUrl: String): Retrofit {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        if (BuildConfig.DEBUG) {
            clientBuilder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * The parameters (or, for WEB_PAGE_HEADER, the headers) of the given kind. Callers put them
     * into their request map after their own keys.
     */
    fun getApiCommonParam(type: API_COMMON_PARAM): HashMap<String, String> {
        val params = HashMap<String, String>()
        val userId = Constants.USER_ID ?: ""
        when (type) {
            API_COMMON_PARAM.WEB_PAGE_HEADER -> {
                params["authkey"] = AppMethods.createAuthKey(Constants.USER_ID)
                params[Constants.JSON_KEY.USERID] = userId
                params[Constants.JSON_KEY.SESSION_USER_ID] = userId
            }
            API_COMMON_PARAM.WITH_OUT_USER_ID, API_COMMON_PARAM.ALL -> {
                params[Constants.JSON_KEY.DEVICETYPE] = Constants.JSON_KEY.DEVICE_TYPE_ID
                params["app_version"] = BuildConfig.VERSION_CODE.toString()
                params[Constants.JSON_KEY.LANGUAGE] = try {
                    LocaleManager.getLanguage(ApplicationClass.getAppContext())
                } catch (e: Exception) {
                    "en"
                }
                if (type == API_COMMON_PARAM.ALL) {
                    params[Constants.JSON_KEY.USERID] = userId
                    params[Constants.JSON_KEY.SESSION_USER_ID] = userId
                    params["authkey"] = AppMethods.createAuthKey(Constants.USER_ID)
                }
            }
        }
        return params
    }

    /**
     * The map as a JSON object; nested maps and lists become JSON objects and arrays, and null
     * keys are left out.
     */
    fun getJsonDataFromMap(map: Map<*, *>?): JSONObject {
        val json = JSONObject()
        map?.forEach { (key, value) ->
            if (key != null) json.put(key.toString(), JSONObject.wrap(value) ?: JSONObject.NULL)
        }
        return json
    }

    /**
     * The map as JSON text.
     */
    fun getJsonDataFromMapString(map: Map<*, *>?): String = getJsonDataFromMap(map).toString()

    /**
     * A request body holding [data] (a JSONObject, JSON text or any value, sent as its text) with
     * the given media type, JSON when null.
     */
    fun getRequestBody(mediaType: String?, data: Any?): RequestBody {
        val type = if (mediaType.isNullOrBlank()) MEDIA_TYPE_JSON else mediaType.toMediaType()
        return (data?.toString() ?: "{}").toRequestBody(type)
    }

    fun <T> getModelFromJsonString(json: String?, clazz: Class<T>): T {
        return Gson().fromJson(json, clazz)
    }

    /**
     * Logs the status and body of a response under [tag].
     */
    fun logApiResponse(tag: String?, response: Response<*>) {
        AzLog.logD(tag ?: TAG, "code=" + response.code() + " url=" + response.raw().request.url +
                " body=" + Gson().toJson(response.body()))
    }
}
