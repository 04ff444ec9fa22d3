package com.pririnia.main.more

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.FragmentMoreBinding
import com.pririnia.extensions.observeOnce
import com.pririnia.extensions.resErrorToJson
import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.appointment.CallPayloadActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.learningcenter.LCDetailVideoPdfActivity
import com.pririnia.main.learningcenter.LCSharedViewModel
import com.pririnia.main.learningcenter.LearningCenterFragmentActivity
import com.pririnia.main.learningcenter.LearningCenterProcess
import com.pririnia.main.learningcenter.LearningCenterViewModel
import com.pririnia.main.pdfcenter.PdfCenterActivity
import com.pririnia.main.profile.ProfileActivity
import com.pririnia.main.settings.SettingFragmentActivity
import com.pririnia.main.switchuser.SwitchUserActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.PatientVaxigoFragmentActivity
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.LearningCenterDialog
import com.pririnia.view.recyclerview.OnItemClickListener
import io.realm.Realm
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MoreFragment : BaseFragment(), OnItemClickListener<RecyclerView.ViewHolder>, View.OnClickListener,
    View.OnTouchListener, INetworkCallBack {

    /**
     * Tag for the AzLog calls in this class.
     */
    private val TAG = MoreFragment::class.java.simpleName
    private val mRetrofitManager: RetrofitManager = RetrofitManager.getSelf()
    /**
     * Key for registering with and unregistering from RetrofitManager's network callback; it must
     * be the same value in setListener and onDetach.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.moreFragment
    private lateinit var binding: FragmentMoreBinding
    private var moreAdapter: MoreAdapter? = null
    /**
     * Minimum hold time on the Vaxigo logo, in milliseconds, before CallPayloadActivity opens.
     */
    private val longClickDur: Int = 6000
    private var currentDuration: Long = 0
    private var mLearningCenterViewModel: LearningCenterViewModel? = null
    private var mLCSharedViewModel: LCSharedViewModel? = null
    private var mLearningCenterDialog: LearningCenterDialog? = null
    private var mContext: Context? = null
    private var builder: AlertDialog.Builder? = null
    private var layoutManager: LinearLayoutManager? = null
    private val listMoreMenuModel: ArrayList<MoreMenuModel> = ArrayList<MoreMenuModel>()
    private var isDisplayMore: Boolean = false
    /**
     * Handles both buttons of the logout confirmation built in onClick.
     */
    internal var dialogClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Non-cancellable progress dialog. onResponse, onResponseError and onException
                    // each dismiss it, so every outcome of the logout call closes it.
                    common.progressDialogShow(
                        mContext!!,
                        mContext?.getString(R.string.msg_wait),
                        false
                    )
                    // Stops the video call service first when the current screen is the TokBox
                    // call screen.
                    if (ApplicationClass.getSelf().getCurrentClass() is TokBoxVideoCallActivity) {
                        val mServiceIntent = Intent(activity, VideoCallIntentService::class.java)
                        activity?.stopService(mServiceIntent)
                    }
                    // The LOGOUT tag is how onResponse and onResponseError tell this reply apart
                    // from other requests.
                    VideoCallProcess.getSelf().callLogout(
                        context, classUID,
                        Constants.REQUEST_QUEUE_TAG.LOGOUT
                    )
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        }
    private var unreadCountLC = 0
    private var ivVaxigoLogo: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets ApplicationClass.getCurrentClass() see the host activity, which
        // showLearningCenterDialog checks.
        ApplicationClass.getSelf().setCurrentActivity(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMoreBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Redraws rows whose data may have changed while the fragment was hidden, such as the
        // active call count.
        moreAdapter?.notifyItemChanged(0)
        moreAdapter?.notifyDataSetChanged()
    }

    override fun init(view: View) {
        val tlBar = (activity as MainActivity).toolbar
        ivVaxigoLogo = tlBar.findViewById(R.id.ivVaxigoLogo)
        mContext = activity
        layoutManager = LinearLayoutManager(context)
        fillListMoreMenuModel()
        // Falls back to the application context when the fragment has no activity yet.
        moreAdapter = MoreAdapter(
            if (mContext != null) mContext!!
            else ApplicationClass.appContext, listMoreMenuModel
        )
    }

    override fun setListener() {
        mRetrofitManager.setNetworkCallback(this, classUID)
        moreAdapter?.setOnItemClickListener(this)
        binding.rlLogout.setOnClickListener(this)
        // The hidden long-press on the logo is wired only for patients or when
        // isOnlyForDeveloper() is true.
        if (Constants.USER_TYPE == Constants.USER.PATIENT ||
            common.isOnlyForDeveloper()
        ) {
            ivVaxigoLogo?.setOnTouchListener(this)
        }
    }

    override fun process() {
        try {
            binding.rvMoreOpt.layoutManager = layoutManager
            binding.rvMoreOpt.adapter = moreAdapter
            // Must be set before getActiveCallCountAsyncTask, which does nothing while it is
            // false.
            isDisplayMore = true
            mLearningCenterViewModel = LearningCenterViewModel()
            getActiveCallCountAsyncTask()
            //Get Learning center data
            callLearningCenterList()
            //init and observe ViewModel
            mLCSharedViewModel =
                ViewModelProvider(requireActivity()).get(LCSharedViewModel::class.java)
            mLCSharedViewModel?.getNotifyCountAny()?.observe(viewLifecycleOwner, { count ->
                if (count is Int && count >= 0) {
                    AzLog.logD(TAG, "notifyCountAny - observe #count-->" + count.toString())
                    unreadCountLC = count
                    notifyLearningCenterView()
                }
            })
            AzLog.logD(TAG, "update unread count map -- manageUnreadCountProcess")
            // pass ViewModel to LearningCenterProcess class and call manageUnreadCountProcess
            LearningCenterProcess.getSelf().initLCSharedViewModel(mLCSharedViewModel)
            LearningCenterProcess.getSelf().manageUnreadCountProcess()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Rebuilds the Learning Center row (id "9") with the current unread count. For example, a
     * count of 3 gives the learning_center string followed by " (3)". The row is replaced where it
     * is and only that position is redrawn. If no row has id "9", the change is only logged.
     */
    private fun notifyLearningCenterView() {
        AzLog.logD(TAG, "notifyLearningCenterView")
        val title = resources.getString(R.string.learning_center)
        val titleWithCount: String = if (unreadCountLC > 0)
            resources.getString(R.string.learning_center) + " (" + unreadCountLC + ")" else title
        val learningCenterModel = MoreMenuModel()
        learningCenterModel.setId("9")
        learningCenterModel.setRow_type(1)
        learningCenterModel.setIcon(R.drawable.ic_book_menu_24px)
        learningCenterModel.setTitle(titleWithCount)
        var index = -1
        for ((i, model) in listMoreMenuModel.withIndex()) {
            if (model.getId().equals(learningCenterModel.getId())) {
                index = i
                break
            }
        }
        if (index > -1) {
            listMoreMenuModel[index] = learningCenterModel
            moreAdapter?.notifyItemChanged(index)
        } else {
            AzLog.logD(TAG, "Item not found in the list! -- index $index")
        }
    }


    private fun callLearningCenterList() {
        //sync_date
        val realmInstance: Realm = RealmManager.getSelf().realmInstance
        var getDate: String? = SyncUtility.getSelf().getSyncDate(
            realmInstance,
            Constants.URL.learningCenterGetData
        )
        // A null or empty stored sync date is sent as an empty string.
        getDate = if (common.isStringEmpty(getDate)) "" else getDate
        val request: MutableMap<String, Any> = HashMap()
        request.putAll(
            RetrofitUtil.getSelf().getApiCommonParam(
                RetrofitUtil.API_COMMON_PARAM.ALL
            )
        )
        request["sync_date"] = getDate ?: ""
        // The observer is registered before the request is sent, so the result cannot be missed.
        // observeOnce removes it after one delivery.
        mLearningCenterViewModel?.azApiResult?.observeOnce(this, { result ->
            AzLog.logD(TAG, "===mLearningCenterViewModel==" + "AzApiResult--observe--MoreFragment" + "==")
            when (result) {
                is AzApiResult.Success -> {
                    AzLog.logD(TAG, "===LCVM--" + "AzApiResult.Success" + "==")
                    delayShowLearningCenterDialog(result.reqTag)
                }
                is AzApiResult.Error -> {
                    AzLog.logD(TAG, "===LCVM--" + "AzApiResult.Error" + "==")
                    when (result.error) {
                        is ResponseError -> {
                            delayShowLearningCenterDialog(result.reqTag)
                        }
                        is Exception -> {
                            delayShowLearningCenterDialog(result.reqTag)
                        }
                    }
                }
                else -> {
                    AzLog.logD(TAG, "===LCVM--AzApiResult--$result==")
                }
            }
        })
        // When offline no request is sent, and the observer gets nothing.
        if (common.isOnline(false)) {
            mLearningCenterViewModel?.learningCenterList(request, false)
        }
    }

    fun delayShowLearningCenterDialog(reqTag: String?){
        try{
            AzLog.logD(TAG, "===delayShowLearningCenterDialog===reqTag==" + reqTag)
            // Only non-patients get the dialog, and only for the GET_LEARNING_CENTER_DATA reply.
            if (Constants.USER_TYPE != Constants.USER.PATIENT &&
                reqTag == Constants.REQUEST_QUEUE_TAG.GET_LEARNING_CENTER_DATA
            ) {
                //make delay to get LC latest data
                lifecycleScope.launch {
                    delay(1000)
                    AzLog.logD(TAG, "===LearningCenterDialog===show==api==res")
                    showLearningCenterDialog()
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun showLearningCenterDialog() {
        try {
            val ct: Activity? = ApplicationClass.getSelf().getCurrentClass()
            // Each of these screens suppresses the dialog.
            if (common.ignoreDisplayOverlayCheckOpenScreen(ct)) {
                //don't show Dialog on this screen
            } else if (ct is LearningCenterFragmentActivity) {
                //don't show Dialog on LearningCenterFragmentActivity
            } else if (ct is LCDetailVideoPdfActivity) {
                //don't show Dialog on LCDetailVideoPdfActivity
            } else {
                // Created once and reused. It uses the current activity, or the application when
                // none is set.
                if (mLearningCenterDialog == null) {
                    mLearningCenterDialog = LearningCenterDialog.getInstance(ct ?: ApplicationClass.getSelf())
                }
                // The dialog is shown only when getIsShowSameClass() returns true.
                if (mLearningCenterDialog != null &&
                    mLearningCenterDialog!!.getIsShowSameClass()
                ) {
                    mLearningCenterDialog?.show() ?: return
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * A Boolean true from the network callback triggers a recount, but only once the adapter
     * exists.
     */
    override fun onUpdate(mObject: Any) {
        if (mObject is Boolean) {
            if (mObject && moreAdapter != null) {
                getActiveCallCountAsyncTask()
            }
        }
    }

    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder) {
        // The Vaxigo row is added only for patients, so positions differ by user type. That is why
        // rows are dispatched by id rather than by position.
        val position: Int = holder.layoutPosition
        val item: MoreMenuModel = listMoreMenuModel[position]
        when (item.getId()) {
            "1" -> {
                val intent = Intent(context, ProfileActivity::class.java)
                startActivity(intent)
            }
            "2" -> {
                val intent = Intent(context, SettingFragmentActivity::class.java)
                startActivity(intent)
            }
            "3" -> {
                val intent = Intent(context, SwitchUserActivity::class.java)
                startActivity(intent)
            }
            "4" -> {
                val intent = Intent(context, PdfCenterActivity::class.java)
                startActivity(intent)
            }
            "6" -> {
                val aNewConversationData: UserModel =
                    AddressBookUtility().getAddressBookSupportData()
                val intent = Intent(context, CreateConversationActivity::class.java).apply {
                    putExtra(
                        Constants.INTENT_KEY.KEY_SELECTED_DATA,
                        aNewConversationData as Parcelable
                    )
                    putExtra(
                        Constants.INTENT_KEY.KEY_MODEL_TYPE,
                        Constants.MODEL_TYPE.KEY_USER_MODEL
                    )
                }
                startActivity(intent)
            }
            "7" -> {
                val intent = Intent(context, PatientVaxigoFragmentActivity::class.java)
                startActivity(intent)
            }
            //Learning Center - 9
            "9" -> {
                val i = Intent(
                    context,
                    LearningCenterFragmentActivity::class.java
                )
                startActivity(i)
            }
        }
    }

    /**
     * Returning false leaves long clicks unconsumed.
     */
    override fun onLongClick(view: View, holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Coming back from the call log screen, this activity is made current again and every row
        // is redrawn.
        if (requestCode == Constants.REQUEST_CODE.CALL_LOG_SCREEN) {
            ApplicationClass.getSelf().setCurrentActivity(activity)
            moreAdapter?.notifyDataSetChanged()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlLogout -> {
                // The confirmation appears only when isOnline(true) reports a connection.
                if (common.isOnline(true)) {
                    builder = AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                    builder!!.setMessage(getString(R.string.logout_confirmation))
                    builder!!.setPositiveButton(getString(R.string.yes), dialogClickListener)
                    builder!!.setNegativeButton(getString(R.string.no), dialogClickListener)
                    builder!!.show()
                }
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // ACTION_DOWN must return true, or ACTION_UP is not delivered to this listener.
        if (event.action == MotionEvent.ACTION_DOWN) {
            currentDuration = System.currentTimeMillis()
            return true
        } else if (event.action == MotionEvent.ACTION_UP) {
            // A press held longer than longClickDur, for example 6500 ms, opens
            // CallPayloadActivity.
            if (System.currentTimeMillis() - currentDuration > longClickDur) {
                val intent: Intent = Intent(activity, CallPayloadActivity::class.java)
                startActivity(intent)
            }
            return false
        }
        return true
    }

    override fun onDetach() {
        super.onDetach()
        // Stops further active-call recounts once detached, and drops the callback registered in
        // setListener.
        isDisplayMore = false
        mRetrofitManager.unregisterNetworkCallback(this, classUID)
    }

    private fun getActiveCallCountAsyncTask() {
        try {
            var activeCallCount = 0
            if (isDisplayMore) {
                // Counts RECEIVER_ACTIVE_CALL records for the current user.
                val callingLogClassList: List<CallingLogClass?>? = VideoCallProcess.getSelf()
                    .getCallLogAllRecord(
                        null,
                        Constants.USER_ID?.toLong(),
                        CallingLogClass.CALLLOG.RECEIVER_ACTIVE_CALL
                    )
                activeCallCount = callingLogClassList?.size ?: 0
                moreAdapter?.setActiveCallCount(activeCallCount)
                moreAdapter?.notifyDataSetChanged()
            }
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onResponse(reqTag: String?, response: Any?) {
        // Only the logout reply is handled, with the tag compared ignoring case.
        if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.LOGOUT, ignoreCase = true)) {
            common.progressDialogDismiss()
            // The caller status is reset before the logout response is parsed.
            VideoCallProcess.getSelf().setUserStatusOnCallerReject(null)
            if (mContext != null)
                JSDDataSyncServiceUtils.getSelf(mContext!!).parseJsonLogoutResponse(
                    mContext,
                    reqTag, response, false,
                    0L
                )
        }
    }

    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        try {
            AzLog.logI(
                TAG,
                "=onResponseError--reqTag=$reqTag"
            )
            if (reqTag != null && reqTag.equals(Constants.REQUEST_QUEUE_TAG.LOGOUT, ignoreCase = true)) {
                val response: String =
                    error.errorResponse.errorBody()?.string() ?: ""
                val erResObj = response.resErrorToJson()
                // A toast appears only when the error JSON has a "message" key.
                if (erResObj.has("message")) {
                    AppMethods.toastTablet(mContext, erResObj.getString("message"))
                }
            }
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        } finally {
            // Runs even when reading or parsing the error body throws.
            common.progressDialogDismiss()
        }
    }

    override fun onException(reqTag: String?, e: Exception) {
        AzLog.logI(TAG, "=onException--reqTag=" + reqTag)
        common.progressDialogDismiss()
    }

    /**
     * Builds the menu in display order. Profile is the only row with row_type 0. Vaxigo (id "7")
     * is inserted before PDF Center only for patients, which shifts every later row down by one.
     */
    private fun fillListMoreMenuModel() {
        var model: MoreMenuModel = MoreMenuModel()
        model.setId("1")
        model.setRow_type(0)
        model.setIcon(R.drawable.ic_profile)
        model.setTitle(resources.getString(R.string.menu_profile))
        listMoreMenuModel.add(model)

        model = MoreMenuModel()
        model.setId("2")
        model.setRow_type(1)
        model.setIcon(R.drawable.ic_settings)
        model.setTitle(resources.getString(R.string.menu_setting))
        listMoreMenuModel.add(model)

        model = MoreMenuModel()
        model.setId("3")
        model.setRow_type(1)
        model.setIcon(R.drawable.ic_profile)
        model.setTitle(resources.getString(R.string.menu_switch_user))
        listMoreMenuModel.add(model)

        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            model = MoreMenuModel()
            model.setId("7")
            model.setRow_type(1)
            model.setIcon(R.drawable.ic_vaxigo)
            model.setTitle(resources.getString(R.string.vaxigo))
            listMoreMenuModel.add(model)
        }
        model = MoreMenuModel()
        model.setId("4")
        model.setRow_type(1)
        model.setIcon(R.drawable.ic_picture_as_pdf_black_36dp)
        model.setTitle(resources.getString(R.string.menu_pdf_center))
        listMoreMenuModel.add(model)

        model = MoreMenuModel()
        model.setId("6")
        model.setRow_type(1)
        model.setIcon(R.drawable.ic_ab_support)
        model.setTitle(resources.getString(R.string.menu_pririnia_support))
        listMoreMenuModel.add(model)

        //learning center
        val of_Learning_Center = resources.getString(R.string.learning_center)
        // The count comes from the field at fill time. Later updates are applied by
        // notifyLearningCenterView.
        val setTitle: String = if (unreadCountLC > 0)
            resources.getString(R.string.learning_center) + " (" + unreadCountLC + ")" else of_Learning_Center
        model = MoreMenuModel()
        model.setId("9")
        model.setRow_type(1)
        model.setIcon(R.drawable.ic_book_menu_24px)
        model.setTitle(setTitle)
        listMoreMenuModel.add(model)

        moreAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Learning Center ViewModel, which is created directly rather than through
        // ViewModelProvider.
        mLearningCenterViewModel?.onDestroy()
    }
}
