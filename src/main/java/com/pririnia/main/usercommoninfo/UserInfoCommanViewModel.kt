/*
 * Loads a user's child records from the local Realm store for a fragment and fetches the user's
 * profile from the server. The fragment is passed in first, and child rows reach it once through a
 * self-removing observer. The profile request is sent with a class id and a request tag, and the
 * result returns through the INetworkCallBack methods. The server's sync date is stored per user
 * id, and callUserProfile reads it back for the next request.
 */
package com.pririnia.main.usercommoninfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.pririnia.extensions.StrEnc_ASECBC
import com.pririnia.extensions.StrTokenExpUID
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.GsonUserProfile
import com.pririnia.main.user.UserModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import io.realm.RealmList

class UserInfoCommanViewModel : BaseViewModel(), INetworkCallBack {
    private var userInfoCommonFragment: UserInfoCommonFragment? = null
    private var TAG = UserInfoCommanViewModel::class.simpleName
    /**
     * Key used both to register this instance as network callback and in RetrofitCallback, so
     * responses for GET_USER_PROFILE route back here.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.userInfoCommanViewModel
    private var changes: LiveData<Monarchy.ManagedChangeSet<UserModel>>? = null
    private var mObserverRemove: Observer<Monarchy.ManagedChangeSet<UserModel>>? = null

    init {
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }

    fun passFragment(fragment: UserInfoCommonFragment) {
        this.userInfoCommonFragment = fragment
    }

    /**
     * Repeats the constructor's registration, making this instance the callback for classUID
     * again.
     */
    fun setListener() {
        RetrofitManager.self.setNetworkCallback(this, classUID)
    }

    /**
     * Loads the child users of the given user id and passes them to the fragment
     * once; the returned list itself stays empty.
     */
    fun getUserChildFromDB(userId: Long): RealmList<UserModel> {
        val resultList = RealmList<UserModel>()
        val rManager = Monarchy.Builder().build()
        // The observer detaches itself on its first emission, so the fragment receives one
        // snapshot, not later changes. It reads mObserverRemove, so the field must be set before
        // observeForever below.
        mObserverRemove = Observer<Monarchy.ManagedChangeSet<UserModel>> { result ->
            changes?.removeObserver(mObserverRemove!!)
            userInfoCommonFragment?.updateChildList(ModelProvider.get().mRealmModule.realmResultToList(result.realmResults))
        }
        // Selects UserModel rows whose parent_id equals userId.
        changes = rManager.findAllManagedWithChangesSync {
            it.where(UserModel::class.java)
                .equalTo("parent_id", userId)
        }
        // observeForever is not bound to a lifecycle, which is why onDestroy removes the observer
        // if no emission has arrived yet.
        changes?.observeForever(mObserverRemove!!)
        return resultList
    }

    //get SyncUp data from server
    fun callUserProfile(
        userId: Long?,
        businessId: Long?,
        insInfo: Int,
        shareRecords: Int
    ) {
        val map = HashMap<String, Any>()
        map.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

        // Parsed as (businessId ?: 0L) > 0L; for example, a null or 0 id skips business_id,
        // sharerecords and insinfo entirely.
        if (businessId ?: 0L > 0L) {
            map["business_id"] = businessId ?: 0L
            // Flags are sent only when positive; 0 leaves the key out.
            if (shareRecords > 0)
                map["sharerecords"] = shareRecords
            if (insInfo > 0)
                map["insinfo"] = insInfo
        }

        if (userId ?: 0L > 0L) {
            // The user id is wrapped with Constants.USER_ID, or "0" when that is null, then
            // encrypted below; the log records only that the token was made.
            val encUserIdExpireToken = StrTokenExpUID(userId.toString(), Constants.USER_ID ?: "0")
            AzLog.logD(TAG, "encUserIdExpireToken created")
            map["user_id"] = StrEnc_ASECBC(encUserIdExpireToken)

        }

        // Sent on every request, looked up by the same user id string that parseUserProfile stores
        // it under.
        map["sync_date"] = SyncUtility.self.getSyncDate(userId.toString())

        // If the service is null, call is null and nothing is enqueued.
        val call = RetrofitUtil.self.getIRetrofitApiService()
            ?.callUserProfile(
                Constants.URL.userProfile,
                RetrofitUtil.self.getRequestBody(
                    null,
                    RetrofitUtil.self.getJsonDataFromMap(map)
                )
            )
        call?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.GET_USER_PROFILE))
    }

    override fun onResponse(tag: String?, response: Any?) {
        when {
            // Tag match ignores case; responses with other tags are dropped.
            tag.equals(Constants.REQUEST_QUEUE_TAG.GET_USER_PROFILE, true) -> {
                val element = JsonParser().parse(response.toString())
                val type = object : TypeToken<GsonUserProfile>() {}.type
                val resMain: GsonUserProfile = Gson().fromJson(element, type)
                parseUserProfile(resMain)
            }
        }
    }

    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        // Handle error as per your need if required
    }

    override fun onException(tag: String?, e: Exception) {
        // Handle error as per your need if required
    }


    /**
     * Anything other than a GsonUserProfile is ignored; the server syncDate is saved under
     * data.user_id with SYNC_UPDATE, and a failure is only logged.
     */
    fun parseUserProfile(resObj: Any?) {
        if (resObj is GsonUserProfile) {
            try {
                SyncUtility.self.setSyncDate(
                    resObj.data?.user_id.toString(),
                    Constants.API_REQUEST_FLAG.SYNC_UPDATE, resObj.syncDate
                )
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    fun onDestroy() {
        // Removes the one-shot observer when the Realm data never emitted.
        if (mObserverRemove != null && changes != null)
            changes?.removeObserver(mObserverRemove!!)
    }
}
