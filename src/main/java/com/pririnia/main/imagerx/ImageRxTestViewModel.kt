/*
 * Loads the imaging-center test list for the image Rx search screen and routes the network result
 * to the fragment or to toasts. The view model registers itself with the shared RetrofitManager
 * under its class id when it is created and stays registered until onDestroy. The request is
 * tagged, and every callback matches on that tag. A success is parsed into
 * ImageRxCategoryTestListClass and handed to the fragment set through passPage. A progress bar is
 * shown and hidden only when the host activity is a CreateImageRxSearchActivity, and each callback
 * path hides it.
 */
package com.pririnia.main.imagerx

import android.app.Activity
import com.pririnia.R
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.ApiError
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

class ImageRxTestViewModel(private var mContext: Activity) : BaseViewModel(), INetworkCallBack {

    //this instance is used to access the references of a fragment page from this view model
    private var imageRxTestFragment: ImageRxTestFragment? = null

    //holds the class name for the log
    private var TAG: String? = ImageRxTestViewModel::class.simpleName

    //this instance of retrofit manager is used to access the retrofit call back
    private val mRetrofitManager: RetrofitManager = RetrofitManager.self

    //this is to identify the unique classes who are using this retrofit call back
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.imageRxTestViewModel

    /**
     * Registering here means responses keyed by classUID reach this instance from construction on,
     * even before passPage is called.
     */
    init {
        mRetrofitManager.setNetworkCallback(this, classUID)
    }

    fun passPage(fragment: ImageRxTestFragment) {
        imageRxTestFragment = fragment
    }

    fun callPatientPastPrescriptionApi(map: Map<String, Any>?) {
        // The map is turned into JSON and then into a request body; if iRetrofitApiService is
        // null, the safe calls skip building and enqueuing the request.
        val apiService = RetrofitUtil.self.iRetrofitApiService?.login(Constants.URL.imagingCenterTestList, RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map)))
        // This tag is what onResponse and onResponseError match on to choose their branch.
        apiService?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.IMAGE_RX_SEARCH_TEST_LIST))
        if (mContext is CreateImageRxSearchActivity) {
            (mContext as CreateImageRxSearchActivity).showProgressBar()
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            when (reqTag) {
                Constants.REQUEST_QUEUE_TAG.IMAGE_RX_SEARCH_TEST_LIST -> {
                    if (response != null) {
                        // The response's string form is converted to the category list model; a
                        // null result falls to the generic toast below.
                        val imageRxParsedTestCategoryList = getCommon().converToPojo(response.toString(), ImageRxCategoryTestListClass::class.java)
                        if (imageRxParsedTestCategoryList != null) {
                            // If passPage has not been called, the fragment is null and the parsed
                            // list is dropped without a message.
                            imageRxTestFragment?.parseLabRxSearchTestList(imageRxParsedTestCategoryList)
                        } else {
                            AppMethods.toastTablet(mContext, mContext.getString(R.string.msg_something_wrong_try_again))
                        }
                    } else {
                        AppMethods.toastTablet(mContext, mContext.getString(R.string.msg_something_wrong_try_again))
                    }
                }
                else -> {
                    // A tag other than the test-list tag gets only the generic toast.
                    AppMethods.toastTablet(mContext, mContext.getString(R.string.msg_something_wrong_try_again))
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        } finally {
            // Because this is in finally, the progress bar is hidden whether parsing succeeded,
            // toasted or threw.
            if (mContext is CreateImageRxSearchActivity) {
                (mContext as CreateImageRxSearchActivity).hideProgressBar()
            }
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            // The progress bar is hidden before the error body is read, so it is cleared even if
            // reading or parsing the body throws.
            if (mContext is CreateImageRxSearchActivity) {
                (mContext as CreateImageRxSearchActivity).hideProgressBar()
            }
            when (reqTag) {
                Constants.REQUEST_QUEUE_TAG.IMAGE_RX_SEARCH_TEST_LIST -> {
                    // Only 404 and 400 are handled; any other status code for this tag shows
                    // nothing.
                    if (statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND || statusCode == Constants.HTTP_STATUS_CODE.BAD_REQUEST) {
                        imageRxTestFragment?.viewVisibility()
                        val jsErrorObject = error.errorResponse.errorBody()?.string().resErrorToJson()
                        if (jsErrorObject.has("message")) {
                            when {
                                // When both keys are present, "errors" wins:
                                // {"message":"x","errors":{...}} goes to ApiError, not to a toast.
                                jsErrorObject.has("errors") -> {
                                    ApiError.onResponseError(mContext, reqTag, jsErrorObject, statusCode)
                                }
                                !getCommon().isStringEmpty(jsErrorObject.optString("message")) -> {
                                    AppMethods.toastTablet(mContext, jsErrorObject.optString("message"))
                                }
                                else -> {
                                    AppMethods.toastTablet(mContext, mContext.getString(R.string.msg_something_wrong_try_again))
                                }
                            }
                        } else if (jsErrorObject.has("errors")) {
                            ApiError.onResponseError(mContext, reqTag, jsErrorObject, statusCode)
                        } else {
                            AppMethods.toastTablet(mContext, mContext.getString(R.string.msg_something_wrong_try_again))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception while handling the error falls back to the generic toast and is also
            // logged.
            AppMethods.toastTablet(mContext, mContext.getString(R.string.msg_something_wrong_try_again))
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Only the progress bar is cleared; no message is shown for a transport exception.
     */
    override fun onException(reqTag: String?, e: Exception) {
        if (mContext is CreateImageRxSearchActivity) {
            (mContext as CreateImageRxSearchActivity).hideProgressBar()
        }
    }

    /**
     * Call this when the owning screen is destroyed so the manager stops routing callbacks to this
     * instance and its activity.
     */
    fun onDestroy() {
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }
}
