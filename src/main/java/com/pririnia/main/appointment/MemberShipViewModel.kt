/*
 * Fetches a membership list over Retrofit and pushes it into a MemberShipFragment, and filters a
 * list that is already loaded by search text. setListener registers this object as the network
 * callback under classUID, and onDestroy unregisters it. memberShipList enqueues a request tagged
 * MEMBERSHIP_LIST, and the result comes back through onResponse, onResponseError or onException,
 * which branch on that tag. passFragment must be called before results arrive, because every UI
 * update goes through the nullable fragment reference and is skipped when it is null.
 */
package com.pririnia.main.appointment

import android.app.Activity
import com.pririnia.R
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.appointment.model.GsonMembershipObjectData
import com.pririnia.main.appointment.model.MembershipModel
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.IOException

class MemberShipViewModel(private var mContext: Activity?) : BaseViewModel(), INetworkCallBack {

    private var TAG = MemberShipViewModel::class.java.simpleName
    var membershipFragment: MemberShipFragment? = null
    private val classUID = Constants.CLASS_UNIQUE_ID.memberShipViewModel

    /**
     * Registers under the same classUID that memberShipList gives to RetrofitCallback.
     */
    fun setListener(mContext: Activity?) {
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }

    fun passFragment(membershipFragment: MemberShipFragment) {
        this.membershipFragment = membershipFragment
    }

    /**
     * The map is serialised to JSON as the request body, with null as the first argument to
     * getRequestBody.
     */
    fun memberShipList(map: Map<String, Any?>) {
        RetrofitUtil.self.getIRetrofitApiService()?.memberShipList(
            Constants.URL.memberShipList,
            RetrofitUtil.self.getRequestBody(
                null,
                RetrofitUtil.self.getJsonDataFromMap(map)
            )
        )
            ?.enqueue(
                RetrofitCallback(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.MEMBERSHIP_LIST
                )
            )

    }

    /**
     * The progress dialog and progress bar are dismissed before the tag is checked, so a response
     * with any tag stops them.
     */
    override fun onResponse(tag: String?, response: Any?) {
        common.progressDialogDismiss()
        membershipFragment?.hideProgressbarAndDismissView()

        when (tag) {
            Constants.REQUEST_QUEUE_TAG.MEMBERSHIP_LIST -> {
                //Apply parser
                val element: JsonElement =
                    JsonParser().parse(response.toString())
                val listType =
                    object : TypeToken<GsonMembershipObjectData>() {}.type
                val mGsonObjectData: GsonMembershipObjectData =
                    Gson().fromJson(element, listType)
                val membershipModelArrayList: ArrayList<MembershipModel>? =
                    mGsonObjectData.data

                membershipFragment?.setEmptyViewVisibility(membershipModelArrayList?.size?: 0)
                membershipFragment?.setRetryViewVisibility(false)
                // The false flag marks a fetched list, while getSearchMembershipList passes true.
                membershipFragment?.updateData(membershipModelArrayList, false)
            }
        }
    }

    /**
     * For MEMBERSHIP_LIST, 404 means no data: a toast appears only during pull-to-refresh, then
     * the empty view is shown. 500 and 503 show the retry view and a timeout toast. Other codes
     * only hide the progress bar.
     */
    @Throws(IOException::class)
    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        membershipFragment?.hideProgressbarAndDismissView()

        if (tag == Constants.REQUEST_QUEUE_TAG.MEMBERSHIP_LIST) {
            when (statusCode) {
                Constants.HTTP_STATUS_CODE.NOT_FOUND -> {

                    if (membershipFragment?.swipeRefresh?.isRefreshing == true) {
                        val msg = mContext?.resources?.getString(R.string.msg_no_updates_available)
                        AppMethods.toastTablet(mContext, msg)
                    }
                    membershipFragment?.setEmptyViewVisibility(0)
                }

                Constants.HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR,
                Constants.HTTP_STATUS_CODE.SERVICE_UNAVAILABLE -> {
                    membershipFragment?.setRetryViewVisibility(true)
                    val connectionTimeoutMsg = mContext?.getString(R.string.msg_connection_timeout)
                    AppMethods.toastTablet(mContext, connectionTimeoutMsg)
                }
            }
        } else {
            // For other tags the error body is read as JSON and its "message" field is shown;
            // string() consumes the body, so it can be read only once.
            val mResposeInJson = error.errorResponse.errorBody()?.string().resErrorToJson()
            AppMethods.toastTablet(mContext, mResposeInJson.optString("message"))
        }
    }

    /**
     * The progress bar is hidden only for the list tag, but the dialog is dismissed and the error
     * logged for every tag.
     */
    override fun onException(tag: String?, e: Exception) {
        if (Constants.REQUEST_QUEUE_TAG.MEMBERSHIP_LIST == tag) {
            membershipFragment?.hideProgressbarAndDismissView()
        }
        common.progressDialogDismiss()
        AzLog.logE(TAG, "$tag<< tag - onException>>${e.message}")
    }

    /**
     * Matching is case-sensitive. Patients match on business_name; other users match on
     * patient_name or provider_name. With newText "" every entry with a non-null matching name
     * passes, and a null input list yields an empty result.
     */
    fun getSearchMembershipList(
        newText: String,
        membershipModelList: List<MembershipModel>?
    ): List<MembershipModel> {
        val list: MutableList<MembershipModel> = ArrayList()
        membershipModelList?.let {
            val size: Int = membershipModelList.size
            for (i in 0 until size) {
                val membership = membershipModelList[i]
                if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                    if (membership.business_name?.contains(newText) == true || membership.business_name == newText) {
                        list.add(membership)
                    }
                } else {
                    if (membership.patient_name?.contains(newText) == true || membership.patient_name == newText ||
                        membership.provider_name == newText || membership.provider_name?.contains(newText) == true
                    ) {
                        membership?.let {
                            list.add(membership)
                        }
                    }
                }
            }
        }

        // The filtered list is pushed to the fragment as a search result and also returned.
        membershipFragment?.updateData(list, true)
        return list
    }

    /**
     * Must pair with setListener, or this object stays registered for callbacks.
     */
    fun onDestroy() {
        RetrofitManager.self.unregisterNetworkCallback(this, classUID);
    }

}
