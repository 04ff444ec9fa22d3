/*
 * Shows the people being invited, collects each one's details through a dialog, and on Send builds
 * a request and posts it to one of two endpoints, chosen by the screen that opened it. onCreate
 * must run init, then setListener, then process, because process reads the launching screen that
 * init loads from the intent. The request body is the map passed in by the caller: this activity
 * adds the new users' JSON, and sometimes a prescription array and a base64 attachment, before
 * handing it to AzWorkerRequest. Results return through the INetworkCallBack methods, which are
 * registered in init and unregistered in onDestroy. A created conversation is handed to
 * ParseCreateConvAsyncTask with this activity as the OnCreateThread callback, while an Rx message
 * finishes the activity directly; a visible progress bar marks a request in flight.
 */
package com.pririnia.main.thread.inviteuser

import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ActivityInviteUserBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.thread.OnUserDataSubmitListener
import com.pririnia.main.thread.createconversation.CreateConversationData
import com.pririnia.main.thread.createconversation.GsonThreadObjectData
import com.pririnia.main.thread.createconversation.InviteUserDetail
import com.pririnia.main.thread.createconversation.ParseCreateConvAsyncTask
import com.pririnia.main.thread.createconversation.ParseCreateConvInviteUser
import com.pririnia.main.thread.threadmodel.ThreadFirstSyncResponse
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

class InviteUserActivity : BaseActivity(), OnUserDataSubmitListener, View.OnClickListener,
    INetworkCallBack, ParseCreateConvAsyncTask.OnCreateThread {
    lateinit var binding: ActivityInviteUserBinding

    private val TAG = InviteUserActivity::class.simpleName
    /**
     * Key under which this activity registers with RetrofitManager; the same value is passed when
     * unregistering in onDestroy and when queuing requests, so responses come back here.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.inviteUserActivity

    private val mRetrofitManager: RetrofitManager = RetrofitManager.getSelf()
    private val mRetrofitUtil = RetrofitUtil.getSelf()
    /**
     * Stays empty, like requestTag, unless process matches one of the two known launching screens.
     */
    private var endPointUrl = ""
    private var inviteFromScreen: ParseCreateConvInviteUser.INVITE_FROM_SCREEN? = null

    var userDataList: java.util.ArrayList<InviteUserDetail>? = null
    private var inviteUserAdapter: InviteUserAdapter? = null
    /**
     * Request body supplied by the previous screen; it is filled in place with the invited users
     * and attachment rather than rebuilt.
     */
    private var map: MutableMap<String, Any?>? = null
    private var attachmentPath: String? = null
    private var onCreateThread: ParseCreateConvAsyncTask.OnCreateThread? = null
    private var receivers: String? = null
    private var requestTag = ""
    private var groupReceiver: String? = null
    private var groupTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    /*initialization*/
    private fun init() {
        try {
            // Kept in a field so it can be passed to ParseCreateConvAsyncTask, which reports the
            // parsed result back through onThreadCreated.
            onCreateThread = this
            mRetrofitManager.setNetworkCallback(this, classUID)
            getCommon().setAppActionBar(this, binding.includeHeader.toolbar, true, getString(R.string.invite_new_user))
            showAzView(binding.includeHeader.llSaveButton)
            binding.includeHeader.btnSave.text = getString(R.string.lbl_send)
            map = HashMap()
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            binding.rvUsers.layoutManager = linearLayoutManager
            userDataList = ArrayList()
            // Replaces the empty list just created; if the intent has no such extra the list
            // becomes null and no adapter is built below.
            userDataList =
                intent?.getParcelableArrayListExtra(Constants.INTENT_KEY.KEY_USER_DATA)
            // Unchecked cast of the serialized extra; it replaces the empty HashMap, so a missing
            // extra leaves map null and every map?.put later does nothing.
            map = intent?.getSerializableExtra(Constants.INTENT_KEY.KEY_REQUEST_DATA) as MutableMap<String, Any?>?
            attachmentPath = intent?.getStringExtra(Constants.INTENT_KEY.KEY_ATTACHMENTS)
            // The extra holds an enum ordinal, and a missing extra defaults to 0, the first
            // constant; an out-of-range ordinal throws and is logged by the catch below, which
            // skips the rest of init.
            inviteFromScreen = ParseCreateConvInviteUser.INVITE_FROM_SCREEN.values()[intent.getIntExtra(Constants.INTENT_KEY.KEY_INVITE_FROM_SCREEN, 0)]
            receivers = intent.getStringExtra(Constants.INTENT_KEY.KEY_RECEIVERS)
            groupReceiver = intent.getStringExtra(Constants.INTENT_KEY.KEY_GROUP_RECEIVERS)
            groupTitle = intent.getStringExtra(Constants.INTENT_KEY.KEY_GROUP_TITLE) ?: ""

            if (userDataList != null) {
                inviteUserAdapter = object : InviteUserAdapter(this, userDataList!!) {

                    override fun onItemClick(pos: Int) {
                        super.onItemClick(pos)

                        // While a request is in flight, row taps are ignored so details can't
                        // change under a send.
                        if (!binding.progressBar.isShown) {
                            val ft = supportFragmentManager.beginTransaction()
                            val prev =
                                supportFragmentManager.findFragmentByTag(Constants.INTENT_KEY.INVITE_USER_PARTICIPANT_DIALOG)
                            // Any dialog still showing under the same tag is removed in the same
                            // transaction, so two detail dialogs never stack.
                            if (prev != null) {
                                ft.remove(prev)
                            }
                            ft.addToBackStack(null)
                            val userDetailDialog = AddUserDetailsDialog()
                            // Reads the row from the activity's list, not the adapter's copy, so
                            // the dialog edits the same object that onUserDataSubmit later looks
                            // up.
                            val userDetail = this@InviteUserActivity.userDataList?.get(pos)
                            val bundle = Bundle()
                            bundle.putParcelable(Constants.INTENT_KEY.KEY_USER_DATA, userDetail)
                            userDetailDialog.arguments = bundle
                            userDetailDialog.show(ft, Constants.INTENT_KEY.INVITE_USER_PARTICIPANT_DIALOG)
                            // Set after show; it keeps the dialog open on back press or an outside
                            // touch until it is closed from inside.
                            userDetailDialog.isCancelable = false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }

    /*onselect user from dialog*/
    override fun onUserDataSubmit(inviteUserModel: InviteUserDetail?): Boolean {
        // indexOf relies on InviteUserDetail equality; a match is replaced in place, and with no
        // match (-1) the list is left alone but the adapter still gets the data. The method always
        // returns false.
        val index = userDataList?.indexOf(inviteUserModel) ?: -1
        if (index > -1) {
            inviteUserModel?.let { userDataList?.set(index, it) }
        }
        inviteUserModel?.let { inviteUserAdapter?.addData(it) }
        return false
    }
    /*Set Listener*/
    private fun setListener() {
        binding.includeHeader.btnSave.setOnClickListener(this)
    }

    /*process*/
    private fun process() {
        binding.rvUsers.adapter = inviteUserAdapter
        // Any other launching screen leaves endPointUrl and requestTag empty, and
        // callCreateConversionJSON then never sends.
        when(inviteFromScreen) {
            ParseCreateConvInviteUser.INVITE_FROM_SCREEN.CREATE_CONV -> {
                endPointUrl = Constants.URL.messageCreate
                requestTag = Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE
            }
            ParseCreateConvInviteUser.INVITE_FROM_SCREEN.RX_MESSAGING -> {
                endPointUrl = Constants.URL.sendRxMessage
                requestTag = Constants.REQUEST_QUEUE_TAG.RX_MESSAGE
            }
            else -> {

            }
        }
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {

        /*
         * The action bar home/up action will come here.
         */if (item.itemId == android.R.id.home) {
        // The keyboard is hidden before leaving so it doesn't stay open over the previous screen.
        getCommon().hideKeyboard(this)
        onBackPressed()
        return true
    }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnSave) {
            if (getCommon().isOnline(true)) {
                // The progress bar doubles as a send lock: it is shown before the request is built
                // and hidden again at once if details are incomplete, otherwise only by a response
                // or error callback.
                if (!binding.progressBar.isShown) {
                    showAzView(binding.progressBar)
                    if (!callCreateConversionJSON()) {
                        hideAzView(binding.progressBar)
                        AppMethods.toastTablet(this, "Please enter remaining user details.")
                    }
                }
            }
        }
    }

    /**
     * Counts the users whose details are saved and builds one JSON entry per saved user; it sends
     * only when the list is non-empty and every user is saved, and returns true when the count
     * equals the list size. Example: 3 users with 2 saved gives completeDetail 2, so nothing is
     * sent, false is returned and onClick shows the prompt. An empty list returns true without
     * sending.
     */
    private fun callCreateConversionJSON(): Boolean {
        var completeDetail = 0
        try {
            var userDetailsJson: JSONObject? = null
            val jsonArray = JSONArray()
            var userDetail: InviteUserDetail?
            for (index in 0 until userDataList!!.size) {
                userDetail = null
                if (userDataList != null && userDataList?.get(index) != null) {
                    userDetail = userDataList?.get(index)
                }
                if (userDetail != null && userDetail.isUserDetailSaved) {
                    // The count rises even if getUserData returns null, so a user can count as
                    // complete without adding an entry to jsonArray.
                    completeDetail++
                    userDetailsJson = getUserData(userDetail)

                    if (userDetailsJson != null) {
                        jsonArray.put(userDetailsJson)
                    }
                }
            }
            // checking for selected user size to avoid calling api with no new user details
            if (userDataList!!.isNotEmpty() && completeDetail == userDataList?.size) {
                map?.put("new_users_details", jsonArray)
                map?.put("with_new_users", 1)
                // The stored prescription value is rewrapped as a JSONArray so it serializes as an
                // array; a value that constructor rejects throws, and the catch below shows the
                // generic error.
                if (map?.containsKey("presciption") == true) {
                    val presCriptionList = map?.get("presciption")
                    val prescription = JSONArray(presCriptionList)
                    map?.put("presciption", prescription)
                }

                //if not picked image from gallery or camera api will not included in request
                if (!getCommon().isStringEmpty(attachmentPath)) {
                    val file = File(attachmentPath!!)
                    if (file.exists()) {
                        val mimetypeFormat = getCommon().getMimeTypeFormat(attachmentPath!!)
                        // From API 28 the file is scanned first and the request is sent from the
                        // scan callback, after this method has already returned true; a null uri
                        // from the scan falls back to encoding the file directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            MediaScannerConnection.scanFile(ApplicationClass.getSelf(), arrayOf(file.absolutePath), null
                            ) { _, uri ->
                                if(uri == null) {
                                    // The attachment value is the MIME prefix from
                                    // getMimeTypeFormat followed by the base64 file contents.
                                    map?.put("attachment", mimetypeFormat + AppMethods.getBase64EnocdeString(file))
                                }else {
                                    val imageData = mimetypeFormat + AppMethods.getBase64StringFromURI(file, uri)
                                    map?.put("attachment", imageData)
                                }

                                if (inviteFromScreen == ParseCreateConvInviteUser.INVITE_FROM_SCREEN.CREATE_CONV ||
                                    inviteFromScreen == ParseCreateConvInviteUser.INVITE_FROM_SCREEN.RX_MESSAGING) {
                                    AzWorkerRequest.getSelf().apiCallCommon(classUID, requestTag,
                                        endPointUrl, mRetrofitUtil.getJsonDataFromMap(map!!)
                                    )
                                }
                            }

                        }else {
                            // Before API 28 the file is encoded right away and the request is sent
                            // synchronously.
                            map?.put("attachment", mimetypeFormat + AppMethods.getBase64EnocdeString(file))

                            if (inviteFromScreen == ParseCreateConvInviteUser.INVITE_FROM_SCREEN.CREATE_CONV ||
                                inviteFromScreen == ParseCreateConvInviteUser.INVITE_FROM_SCREEN.RX_MESSAGING) {
                                AzWorkerRequest.getSelf().apiCallCommon(classUID, requestTag,
                                    endPointUrl, mRetrofitUtil.getJsonDataFromMap(map!!)
                                )
                            }
                        }
                    } else {
                        // A path that no longer points to an existing file sends the request
                        // without an attachment rather than failing.
                        if (inviteFromScreen == ParseCreateConvInviteUser.INVITE_FROM_SCREEN.CREATE_CONV ||
                            inviteFromScreen == ParseCreateConvInviteUser.INVITE_FROM_SCREEN.RX_MESSAGING) {
                            AzWorkerRequest.getSelf().apiCallCommon(classUID, requestTag,
                                endPointUrl, mRetrofitUtil.getJsonDataFromMap(map!!)
                            )
                        }
                    }
                } else {
                    if (inviteFromScreen == ParseCreateConvInviteUser.INVITE_FROM_SCREEN.CREATE_CONV ||
                        inviteFromScreen == ParseCreateConvInviteUser.INVITE_FROM_SCREEN.RX_MESSAGING) {
                        AzWorkerRequest.getSelf().apiCallCommon(classUID, requestTag,
                            endPointUrl, mRetrofitUtil.getJsonDataFromMap(map!!)
                        )
                    }
                }
            }

        } catch (e: Exception) {
            // The progress bar is hidden here, but the return value still compares the count, so
            // onClick may also show the incomplete-details prompt.
            e.printStackTrace()
            hideAzView(binding.progressBar)
            AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
        }

        return completeDetail == (userDataList?.size ?: 0)
    }

    /**
     * Builds one invited user's JSON; null input gives null. A JSONException is only printed, so a
     * partly filled object can be returned. Example: a patient reached by mobile yields
     * first_name, last_name, field "mobile", b_area_id, dob, gender, mobile set to the receiver,
     * and email.
     */
    private fun getUserData(inviteUserModel: InviteUserDetail?): JSONObject? {
        var userDetailsJson: JSONObject? = null
        if (inviteUserModel != null) {
            userDetailsJson = JSONObject()
            try {
                userDetailsJson.put("first_name", inviteUserModel.firstName)
                userDetailsJson.put("last_name", inviteUserModel.lastName)
                userDetailsJson.put("field", if (inviteUserModel.conversationType == InviteUserDetail.CONVERSATION_TYPE.MOBILE) "mobile" else "email")
                // b_area_id comes from the selected user type's id and is put as null when no type
                // is set.
                userDetailsJson.put("b_area_id", inviteUserModel.userType?.userTypeId)

                if (!getCommon().isStringEmpty(inviteUserModel.phoneNumber))
                    userDetailsJson.put("phone", inviteUserModel.phoneNumber)

                // Patients carry date of birth and gender; every other type carries a business
                // name, plus city and state only when they are set (stateId must be above 0).
                if (inviteUserModel.userType === AddUserDetailsDialog.USER_TYPE_LIST.PATIENT) {
                    userDetailsJson.put("dob", inviteUserModel.dob)
                    userDetailsJson.put("gender", inviteUserModel.gender)
                } else {
                    userDetailsJson.put("bussiness_name", inviteUserModel.businessName)
                    if (!getCommon().isStringEmpty(inviteUserModel.city))
                        userDetailsJson.put("city", inviteUserModel.city)
                    if (inviteUserModel.stateId > 0)
                        userDetailsJson.put("state", inviteUserModel.stateId)
                }

                // The receiver fills whichever contact field matches the conversation type; mobile
                // invites also send the separately entered email.
                if (inviteUserModel.conversationType == InviteUserDetail.CONVERSATION_TYPE.MOBILE) {
                    userDetailsJson.put("mobile", inviteUserModel.receiver)
                    userDetailsJson.put("email", inviteUserModel.email)

                } else {
                    userDetailsJson.put("email", inviteUserModel.receiver)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        return userDetailsJson
    }

    /*server response*/
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            hideAzView(binding.progressBar)
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE, true)) {
                val isUrgent = groupTitle.isNotEmpty()
                // Despite the name this is a count of receivers. Example: "12,15," splits to
                // ["12","15",""] and the trailing empty entry is dropped, giving 2; a group
                // receiver string of "7" adds 1, so count is 3.
                val isGroup = if (receivers!!.isEmpty()) 0
                                else receivers?.split(",")?.dropLastWhile { it.isEmpty() }?.size ?: 0
                val count = isGroup +
                            if (groupReceiver!!.isNotEmpty())
                            groupReceiver?.split(",")?.dropLastWhile { it.isEmpty() }?.size ?: 0 else 0

                getCommon().CrashlyticsCreateNewThread(count, Constants.USER_TYPE?.getTitle(this) ?: "", isUrgent, "false")

                // Parsing is delegated; the result arrives through onThreadCreated, since
                // onCreateThread is this activity.
                if (response != null) ParseCreateConvAsyncTask(this, reqTag, response, onCreateThread, attachmentPath).parseCreateConversation()
            } else if (reqTag!=null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.RX_MESSAGE, true)) {
                val jData = response as JSONObject?
                val status = jData?.optInt("status")
                // Only status 1 closes the screen with RESULT_OK; any other status leaves the
                // activity open without a message.
                if (status != null && status == 1) {
                    val message = jData!!.optString("message")
                    setResult(RESULT_OK)
                    finish()
                    AppMethods.toastTablet(this, message)
                }
            }
        } catch (e: JSONException) {
            getCommon().showExceptionLog(e)
        }

    }

    @Throws(IOException::class)
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {

            hideAzView(binding.progressBar)

            // The error body is read once as a string; a missing body becomes an empty string
            // before resErrorToJson converts it.
            val errorJson = (error.errorResponse.errorBody()?.string() ?: "").resErrorToJson()

            when (statusCode) {
                // A 404 for either send request is parsed into ThreadFirstSyncResponse, and its
                // errors list is shown, but only when the body has a message key.
                Constants.HTTP_STATUS_CODE.NOT_FOUND -> {
                    if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE, true) ||
                            reqTag.equals(Constants.REQUEST_QUEUE_TAG.RX_MESSAGE, true)) {
                        try {
                            if (errorJson.has("message")) {
                                val threadFirstSyncResponse = getCommon().converToPojo(
                                    errorJson.toString(),
                                    ThreadFirstSyncResponse::class.java
                                )
                                ParseCreateConvAsyncTask.showErrorMessage(
                                    this,
                                    threadFirstSyncResponse.errorsList
                                )
                            }
                        } catch (e: Exception) {
                            getCommon().showExceptionLog(e)
                        }
                    }
                }
                // A 400 for a send request toasts the server's message if there is one; a 400 for
                // the group list request gets the generic text instead.
                Constants.HTTP_STATUS_CODE.BAD_REQUEST -> {
                    if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.MESSAGE_CREATE, true)
                        || reqTag.equals(Constants.REQUEST_QUEUE_TAG.RX_MESSAGE, true)
                    ) {
                        if (errorJson.has("message")) {
                            AppMethods.toastTablet(this, errorJson.getString("message"))
                        }
                    } else if (reqTag.equals(
                            Constants.REQUEST_QUEUE_TAG.MESSAGE_GROUP_LIST,
                            true
                        )
                    ) {
                        AppMethods.toastTablet(
                            this,
                            resources.getString(R.string.msg_something_wrong_try_again)
                        )
                    }
                }
                else -> AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
            }
        } catch (e: JSONException) {
            getCommon().showExceptionLog(e)
        }
    }

    /**
     * Any transport exception clears the send lock so the user can retry.
     */
    override fun onException(reqTag: String?, e: Exception) {
        hideAzView(binding.progressBar)
        AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
    }

    /**
     * Does nothing unless a thread was created. A null group_id counts as 0, so the group list
     * refresh runs only for a positive id with non-null data. With zero threads the progress bar
     * is hidden but the activity stays open; with exactly one thread it is opened before this
     * screen finishes.
     */
    override fun onThreadCreated(gsonThreadObjectData: GsonThreadObjectData?, createConversationData: CreateConversationData?, isThreadCreated: Boolean) {
        if (isThreadCreated) {
            if (gsonThreadObjectData?.data != null && createConversationData?.group_id ?: 0L > 0L) {
                callGroupList()
            }
            val threadListSize = createConversationData?.threadConversationDataList?.size ?: 0
            hideAzView(binding.progressBar)

            if (threadListSize > 0) {
                val intent = Intent()
                val threadListSize1 = createConversationData?.threadConversationDataList?.size ?: 0
                if (threadListSize1 == 1) {
                    AppMethods.self.lunchThreadConversation(this, createConversationData?.threadConversationDataList?.get(0))
                }

                // The result Intent carries no extras; the caller only learns that the send
                // succeeded.
                setResult(RESULT_OK, intent)
                finish()
                AppMethods.toastTablet(this, getString(R.string.msg_send_success))
            }
        }
    }

    /*Call group list*/
    private fun callGroupList() {
        // Starts a group list sync through JSDDataSyncServiceUtils, passing the same constant as
        // both arguments.
        JSDDataSyncServiceUtils.getSelf(this).callMessageGroupListAndOtherCommonUse(Constants.INTENT_KEY.CALL_MESSAGE_GROUP_LIST, Constants.INTENT_KEY.CALL_MESSAGE_GROUP_LIST)
    }
}
