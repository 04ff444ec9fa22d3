/*
 * Builds laboratory list, details and draft requests, hands them to the shared AzWorkerRequest
 * tagged with this class's id, and relays network results back to the owning activity. setListener
 * registers this object with RetrofitManager under classUID, and onDestroy removes it with the
 * same id, so callbacks reach the activity only between those two calls. Each request carries a
 * Constants.REQUEST_QUEUE_TAG value, and that reqTag is passed on unchanged to the activity's
 * matching onResponse, onResponseError or onException.
 */
package com.pririnia.main.labrx

import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.Constants

open class CreateLabRxSearchViewModel(
  mCreateLabRxSearchActivity: CreateLabRxSearchActivity):
    BaseViewModel(), INetworkCallBack {
  private var TAG: String? = null

  private var mCreateLabRxSearchActivity: CreateLabRxSearchActivity

  private var mRetrofitUtil: RetrofitUtil

  private var mRetrofitManager: RetrofitManager

  /**
   * Identifier used both for registering the callback and for every apiCallCommon request, so the
   * two must stay the same value.
   */
  private val classUID: Int

  /**
   * Must run before any call method if the activity is to receive the results.
   */
  fun setListener() {
    mRetrofitManager.setNetworkCallback(this, classUID)

    }

  fun callGetLaboratoryList(param: MutableMap<String, Any>) {
    // The caller's map is sent as built, with no common parameters added, unlike the two details
    // calls.
    AzWorkerRequest.getSelf().apiCallCommon(classUID,Constants.REQUEST_QUEUE_TAG.GET_LABORATORY_LIST,
           Constants.URL.laboratorySearchList,mRetrofitUtil.
           getJsonDataFromMap(param))

    }

  fun callGetLaboratoryDetails(apptId: Long?) {
    try {
        val param = HashMap<String, Any>()
        param.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        // A null or non-positive id is left out: null becomes 0L and fails the check, while 42 is
        // added as the string "42".
        if((apptId ?: 0L) > 0L) {
            param.put("appointment_id", "$apptId")

            }

        AzWorkerRequest.getSelf().apiCallCommon(classUID,Constants.REQUEST_QUEUE_TAG.LAB_ORDER_GET_DETAILS,
               Constants.URL.laboratoryLabsettings,
               mRetrofitUtil.getJsonDataFromMap(param))

        } catch(e: Exception) {
        // Any failure while building or queuing the request is only logged, so the activity gets
        // no callback for it.
        getCommon().showExceptionLog(e)

        }

    }

  fun callGetLaboratoryDetailsDraft(
      apptId: Long?,
      draft_id: Long?) {
    try {
        val param = HashMap<String, Any>()
        param.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        if((apptId ?: 0L) > 0L) {
            param.put("appointment_id", "$apptId")

            }

        // Same rule as apptId, so either id can be sent alone, for example a draft id of 7 with no
        // appointment.
        if((draft_id ?: 0L) > 0L) {
            param.put("draft_id", "$draft_id")

            }

        AzWorkerRequest.getSelf().apiCallCommon(classUID,Constants.REQUEST_QUEUE_TAG.LAB_ORDER_GET_DETAILS_DRAFT,
               Constants.URL.laboratoryGetDraftOrder,
               mRetrofitUtil.getJsonDataFromMap(param))

        } catch(e: Exception) {
        getCommon().showExceptionLog(e)

        }

    }

  override
       fun onResponse(
      reqTag: String?,
      response: Any?) {
    // Network results are not handled here; the activity decides what to do by reqTag.
    mCreateLabRxSearchActivity.onResponse(reqTag,response)

    }

  override
       fun onResponseError(
      reqTag: String?,
      error: ResponseError,
      statusCode: Int) {
    mCreateLabRxSearchActivity.onResponseError(reqTag,error,statusCode)

    }

  override
       fun onException(
      reqTag: String?,
      e: Exception) {
    mCreateLabRxSearchActivity.onException(reqTag,e)

    }

  /**
   * Pairs with setListener; the same classUID is needed for the removal to match.
   */
  fun onDestroy() {
    mRetrofitManager.unregisterNetworkCallback(this,classUID)

    }

  /**
   * Runs after the constructor parameter is available, filling the non-null fields before any
   * method can use them.
   */
  init {
    this.mCreateLabRxSearchActivity = mCreateLabRxSearchActivity
    TAG = CreateLabRxSearchViewModel::class.java.
           simpleName
    mRetrofitUtil = RetrofitUtil.getSelf()
    mRetrofitManager = RetrofitManager.getSelf()
    classUID = Constants.CLASS_UNIQUE_ID.
           CreateLabRxSearchViewModel
    }

  }
