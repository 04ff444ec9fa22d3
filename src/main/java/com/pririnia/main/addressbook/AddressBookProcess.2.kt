package com.pririnia.main.addressbook

import android.content.Context
import com.pririnia.ApplicationClass
import com.pririnia.main.interfaces.IRefreshListener
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.realm.DataHandlerListener
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import io.realm.Realm
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class AddressBookProcess : INetworkCallBack {

    private val common = Common.self
    private val eventBusHandler = EventBusHandler.self

    private var mContext: Context? = null

    private var apiHandlerListener: INetworkCallBack? = null

    var isUserAPiCallCount: Int = 0
    var isStaffTypeApiCall: Int = 0
    var isPatient: Boolean = false
    var isOther: Boolean = false
    var isGroup: Boolean = false
    var isBusinessSynced: Boolean = false
    var isFirstSynced: Boolean = false

    private var TAG: String? = AddressBookProcess::class.simpleName
    private var iRefreshListener: IRefreshListener? = null

    fun getMDataHandlerListener(): DataHandlerListener? {
        return mDataHandlerListener
    }

    fun setMDataHandlerListener(mDataHandlerListener: DataHandlerListener) {
        this.mDataHandlerListener = mDataHandlerListener
    }

    override fun onResponse(tag: String?, response: Any?) {
        try {
            // The outside listener is told first, before any local parsing or flag change.
            apiHandlerListener?.onResponse(tag, response)
            AzLog.logD(TAG, "onResponse - Response  TAG- " + tag + " =" + "onResponse" + "= ")
            // onComplete runs on the UI thread, so the refresh listener is called there, and it
            // may fire before parsing has finished.
            doAsync {
                onComplete {
                    iRefreshListener?.refreshDone()
                }
            }
            response?.let { nonNullResponse ->

                doAsync {
                    onComplete {
                        // Parsing runs later inside a background Realm transaction, and the chosen
                        // parser writes through that transaction's realm. Tags are matched in this
                        // order, and a null tag falls through to the address-book parser as an
                        // empty string.
                        getRealmInstance().executeTransactionAsync { realm ->

                            if (null != tag && (tag.equals(Constants.REQUEST_QUEUE_TAG.USER_PROFILE, true) || tag.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB, true))) {
                                ParseUserProfileResponse(realm, tag, nonNullResponse, false)

                            } else if (null != tag && (tag.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS, true))) {
                                ParseUserProfileResponse(realm, tag, nonNullResponse, true)

                            } else if (null != tag && (tag.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB, true))) {
                                ParseStaffTypes(realm, tag, nonNullResponse)

                            } else {
                                ParseABSyncResponse(realm, tag
                                        ?: "", nonNullResponse)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown on the calling thread land here. Failures inside the parsing
            // blocks above happen on other threads and never reach this catch.
            common.showExceptionLog(e)
            // A failed user-profile call marks patients as done and lowers the pending count. The
            // else-if stops a tag that matches both constants from decrementing twice.
            if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB) == true) {
                isPatient = true
                isUserAPiCallCount--
            } else if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE) == true) {
                isPatient = true
                isUserAPiCallCount--
            }
        }
    }

    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        try {
            apiHandlerListener?.onResponseError(tag, error, statusCode)

            AzLog.logD(TAG, "onResponseError - Response  TAG- " + tag + " =" + "statusCode" + "= " + statusCode
                    + " =" + "ResponseError" + "= " + error.errorResponse)

            doAsync {
                onComplete {
                    iRefreshListener?.refreshDone()
                }
            }

            // OTHERS profile failures set isOther. Staff-type failures lower isStaffTypeApiCall.
            // Any other USER_PROFILE or USER_PROFILE_AB failure counts as a finished patient call.
            if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_OTHERS) == true) {
                isOther = true
            } else if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB) != true && tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE) != true) {
                if (tag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES) == true || tag?.contains(Constants.REQUEST_QUEUE_TAG.STAFF_TYPES_AB) == true) {
                    isStaffTypeApiCall--
                }
            } else {
                isPatient = true
                isUserAPiCallCount--
            }
            // The last "|"-separated segment of the tag names the synced tab
            var temp = tag?.split(Regex("\\|"))?.dropLastWhile { it.isEmpty() }?.toTypedArray()
            // Trailing empty pieces are dropped first, so "a|b|c|" gives "c". A tag with no "|"
            // yields the whole tag.
            val requestOpt = if (temp != null) temp[temp.size - 1] else null
            // Each tab family sets one flag. A segment that matches no tab changes no flag.
            when (requestOpt) {
                AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt,
                AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt,
                AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt,
                AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt -> {

                    if (requestOpt == AddressBookUtility.TAB_PROVIDER.PATIENT.requestOpt || requestOpt == AddressBookUtility.TAB_PATIENT.PROVIDER.requestOpt) {
                        isPatient = true
                    }
                    else if (requestOpt == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt|| requestOpt == AddressBookUtility.TAB_PATIENT.OTHERS.requestOpt) {
                        isOther = true
                    }
                }
                AddressBookUtility.TAB_PROVIDER.GROUPS.requestOpt,
                AddressBookUtility.TAB_PATIENT.GROUPS.requestOpt -> {

                        isGroup = true
                }
                AddressBookUtility.TAB_PROVIDER.ORGANIZATIONS.requestOpt,
                AddressBookUtility.TAB_PATIENT.ORGANIZATIONS.requestOpt,
                AddressBookUtility.TAB_PROVIDER.OFFICE.requestOpt-> {

                    isBusinessSynced = true
                }
            }

            // After an error, completion is rechecked only once the first sync has happened.
            if (isFirstSynced) {

                doAsync {
                    onComplete {
                        getRealmInstance().executeTransactionAsync { realm ->

                            syncedCheckAndNotify(realm)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onException(tag: String?, e: Exception) {
        try {

            // USER_PROFILE_AB is tested first, and the else-if makes each failed profile call
            // lower the count once.
            if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE_AB) == true) {
                isPatient = true
                isUserAPiCallCount--
            } else if (tag?.contains(Constants.REQUEST_QUEUE_TAG.USER_PROFILE) == true) {
                isPatient = true
                isUserAPiCallCount--
            }

            apiHandlerListener?.onException(tag, e)
            AzLog.logD(TAG, "onException - Response  TAG- " + tag +
                    " =" + "Exception" + "= " + e)

            doAsync {
                onComplete {
                    iRefreshListener?.refreshDone()
                }
            }

        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun ParseABSyncResponse(realm: Realm?, tag: String, response: Any) {

        var TAB: String? = null
        // With no caller-supplied realm, a fresh instance is used, outside any transaction.
        var realm = realm
        if (realm == null)
            realm = getRealmInstance()


        if (tag.contains(Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST)) {
            var temp = tag.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Falls back to the application context when none was set.
            var context =mContext?: ApplicationClass.self
            val mContext = context
            TAB = temp[temp.size - 1]

            parseAddressBook(realm, mContext, response, TAB)
        }

        if (tag.contains(Constants.REQUEST_QUEUE_TAG.ADDRESS_BOOK_LIST)) {
            var temp = tag.split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()
            TAB = temp[temp.size - 1]

            // Other users' details are filled only from the provider OTHERS tab, and only before
            // the first sync.
            if (TAB != null && TAB == AddressBookUtility.TAB_PROVIDER.OTHERS.requestOpt) {
                if (!isFirstSynced)
                    fillAllUsersDetails(realm)
            }
        }

        // Posted for every tag, including tags that are not address-book lists.
        eventBusHandler.post("")

        syncedCheckAndNotify(realm)

        AzLog.logD(TAG, "ParseABSyncResponse == tag ==  " + tag + " --mObj--")

    }
}
