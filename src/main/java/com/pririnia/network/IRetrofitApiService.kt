/*
 * Declares the Retrofit endpoints the app posts to. Every method is a POST whose full target comes
 * from its @Url argument and whose payload is a prebuilt RequestBody, so the interface holds no
 * paths or field mapping. Each method returns an unstarted Call. All but pdfCenterDownload yield a
 * Gson JsonObject, which RetrofitCallback turns into an org.json JSONObject before RetrofitManager
 * hands it to the registered INetworkCallBack.
 */
package com.pririnia.network

import com.pririnia.main.pdfcenter.GsonPdfCenterData
import com.google.gson.JsonObject

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface IRetrofitApiService {
    @POST
    fun login(@Url loginUrl: String?, @Body loginParam: RequestBody?): Call<JsonObject>

    @POST
    fun signUp(@Url signUpUrl: String?, @Body signUpParam: RequestBody?): Call<JsonObject>

    @POST
    fun forgotPassword(
        @Url forgotPasswordUrl: String?,
        @Body performanceParams: RequestBody?
    ): Call<JsonObject>

    @POST
    fun apiCallCommon(
        @Url commonApiUrl: String?,
        @Body commonApiParam: RequestBody?
    ): Call<JsonObject>

    @POST
    fun apiCallCommonScreen(
        @Url commonApiUrl: String?,
        @Body commonApiParam: RequestBody?
    ): Call<JsonObject>

    /**
     * The sync endpoints share one shape and differ only in the URL the caller passes. The
     * parameter name threadList is reused for all of them, whatever the payload holds.
     */
    @POST
    fun firstSyncThreadList(
        @Url url: String?,
        @Body threadList: RequestBody?
    ): Call<JsonObject>

    @POST
    fun firstSyncMessagesList(
        @Url url: String?,
        @Body threadList: RequestBody?
    ): Call<JsonObject>

    @POST
    fun syncUpdateAndLastThreadList(
        @Url url: String?,
        @Body threadList: RequestBody?
    ): Call<JsonObject>

    @POST
    fun userProfileSyncAPI(
        @Url url: String?,
        @Body threadList: RequestBody?
    ): Call<JsonObject>

    @POST
    fun staffTypeSyncAPI(
        @Url url: String?,
        @Body threadList: RequestBody?
    ): Call<JsonObject>

    @POST
    fun addressBookSyncAPI(
        @Url url: String?,
        @Body threadList: RequestBody?
    ): Call<JsonObject>

    @POST
    fun appointment(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun apptCommon(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun apptStatus(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun apptClaim(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun addChildPatient(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun notificationForVideoCall(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun quickReferral(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    /**
     * This body is typed as GsonPdfCenterData, so RetrofitCallback skips the JSONObject conversion
     * and forwards the Gson-parsed object unchanged. The RequestBody here is non-nullable.
     */
    @POST
    fun pdfCenterDownload(
        @Url url: String?,
        @Body detail: RequestBody
    ): Call<GsonPdfCenterData>

    /**
     * Settings also takes a non-nullable body but still returns a raw JsonObject.
     */
    @POST
    fun settings(
        @Url url: String?,
        @Body detail: RequestBody
    ): Call<JsonObject>

    @POST
    fun kiskoSettings(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun updateProfile(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun vaccineMasterList(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun vaxigoPatientList(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun callUserProfile(
        @Url url: String?,
        @Body appointment: RequestBody?
    ): Call<JsonObject>

    @POST
    fun memberShipList(
        @Url url: String?,
        @Body memberShip: RequestBody?
    ): Call<JsonObject>
}
