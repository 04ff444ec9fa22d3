package com.pririnia.main.appointment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.appointment.ApptDataUtility.APPT_MENU
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.AzAppointmentDataListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.sync.DataSyncDetails
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.user.UserModel
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.utils.Constants.REQUEST_CODE
import com.pririnia.utils.Constants.REQUEST_QUEUE_TAG
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener,
    OnHeaderClickListener,
    AppointmentFilter.OnFilterListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener,
    OnItemClickListener<AppointmentsAdapter.AppointmentHolder>,
    OnHintDisplayListener, ComposeChipsView.IAddressBookDataListener,  ComposeChipsView.IFloatContainer, OnStatusClickListener,
    OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private lateinit var binding: AppointmentListActivityBinding
    private var dateSelectorUtils: DateSelectorUtils? = null
    private var apptAllTypesFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY? = null
    private var apptDataUtility: ApptDataUtility? = null
    private var TAG = AppointmentsFragment::class.simpleName
    private var mainActivity: MainActivity? = null
    private var appointmentList: ArrayList<AppointmentModel>? = ArrayList<AppointmentModel>()
    private var appointmentViewModel: AppointmentViewModel? = null
    private var makeVideoCall: Int = 0
    var mApptIdCall: Long = 0
    private var menu: Menu? = null
    private var threadId: Long = 0
    var retryApptCall: Boolean = false


    private fun getAppointmentBaseOnSelection(selectedDate: Date?) {

        AzLog.logD(TAG, "getAppointmentBaseOnSelection -date-" + selectedDate)
        if (activity is MainActivity) {
            val apptId = (activity as MainActivity).apptId
            AzLog.logD(
                TAG,
                "#getAppointmentBaseOnSelection # goToApptDetails -- apptId: $apptId"
            )
            // This runs on every selection, even when no appointment is pending, before any list
            // is loaded.
            goToApptDetails(apptId)
        }
        // Only non-patient users on the ALL menu use the all-types filter path. Patients on ALL
        // fall through to the generic filter below.
        if (apptDataUtility != null && activity is MainActivity && Constants.USER_TYPE != Constants.USER.PATIENT && apptDataUtility?.selectedMenu == APPT_MENU.ALL) {
            getApptAllFilterData(dateSelectorUtils?.calender, null)
        } else if (apptDataUtility?.selectedMenu == APPT_MENU.ASSIGN_TO_ME) {
            if(appointmentViewModel != null) {
                appointmentViewModel?.getApptAssignToMe(
                    RealmManager.getSelf().realmInstance,
                    apptAllTypesFilterCategory
                )
            }
        } else {
            appointmentList?.clear()
            // Empty provider ids fall back to "" and empty group ids to "0".
            val strProviderIds = if (!common.isStringEmpty(apptDataUtility?.strSelProviderIds)) apptDataUtility?.strSelProviderIds else ""
            val strGroupIds = if (!common.isStringEmpty(apptDataUtility?.strGroupIds)) apptDataUtility?.strGroupIds else "0"
            if(appointmentViewModel != null) {
                appointmentViewModel?.getappointmentListByFileter(
                    null,
                    null,
                    null,
                    strProviderIds,
                    strGroupIds,
                    apptDataUtility?.selectedMenu,
                    apptAllTypesFilterCategory,
                    selectedDate, isDownload = false, isBack = false
                )
            }
        }
    }


    /**
     * functions to call api
     */
    private fun callAppointmentList(requestType: String?) {
        // A null or empty request type sends nothing.
        if (!common.isStringEmpty(requestType)) {
            val jsonObject: HashMap<String, Any?> = HashMap()

            jsonObject.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))

            var strSyncDate = SyncUtility.getSelf().getSyncDate(Constants.URL.appointment)
            AzLog.logD(TAG, "DB #sync date - $strSyncDate")
            // With no stored sync date, the login time is used. If that is empty too, sync_date
            // goes out as returned by getSyncDate.
            if (common.isStringEmpty(strSyncDate)) {
                val dataSyncDetails: DataSyncDetails? = (ApplicationClass.self.dataSyncDetails)
                val userModel: UserModel? = (dataSyncDetails?.userModel)
                if (!common.isStringEmpty(userModel?.login_time)) strSyncDate = userModel?.login_time ?: ""

                AzLog.logD(TAG, "Login #sync date - $strSyncDate")
            }

            jsonObject["max_count"] = "" + Constants.REQUEST_APPT_SYNC_LOAD_TOP_COUNT
            if (threadId > 0) {
                jsonObject["thread_id"] = threadId.toString()
                // A thread-scoped request always sends an empty sync_date, which overrides both
                // the stored and the login-time value.
                strSyncDate = ""
            }
            jsonObject["sync_date"] = strSyncDate
            jsonObject["flag"] = requestType.toString()
            appointmentViewModel?.callAppointmentList(jsonObject)
        }
    }

    fun goToApptDetails(apptId: Long) {
        AzLog.logD(TAG, "# goToApptDetails -- id: $apptId")
        if (Constants.deepLink?.group_ondemand == 1) {
            val showOnDemandTab = AppointmentProcess.getSelf().show_on_demand_tab
            if (showOnDemandTab != null && showOnDemandTab.equals("1", ignoreCase = true)) {
                apptDataUtility?.selectedMenu = APPT_MENU.ALL
                apptDataUtility?.apptMainSelectedMenu = APPT_MENU.ALL


                // Switch to the unclaimed list once the views are ready
                Handler(Looper.getMainLooper()).postDelayed({
                    apptDataUtility?.selectedMenu = APPT_MENU.ALL
                    apptDataUtility?.apptMainSelectedMenu = APPT_MENU.ALL
                    setAllApptFilterViews()
                    if (mainActivity != null)
                        common.setApptActionBar(
                            (mainActivity as AppCompatActivity),
                            mainActivity?.toolbar,
                            NavigationUtils.APP_MENU.APPOINTMENT.getTitle(mainActivity!!), true
                        )
                    // The flag is reset inside the delayed block so that the performClick below,
                    // and any later call, does not take the on-demand redirect again.
                    Constants.deepLink?.group_ondemand = 0
                    binding.btnUnclaimed.performClick()

                }, 800)
                // On the on-demand path the appointment itself is never opened; only the list
                // switch happens.
                return
            }
        }
        // Kept on the fragment so the retry callback can reopen the same appointment.
        this.mApptIdCall = apptId
        var apptModel = AppointmentProcess.getSelf().getSingleAppointmentData(apptId)
        // With the apptUncondition flag, a missing local record is replaced by a bare model
        // holding only the id, so the details page can still open.
        if (Constants.deepLink?.apptUncondition == 1 && apptId > 0 && apptModel == null) {
            apptModel = AppointmentModel()
            apptModel.id = apptId
        }
        if (activity is MainActivity) {

            if ((apptModel?.id ?: 0L) > 0L) {
                // The pending id on MainActivity is cleared only when this exact appointment is
                // opened, so it is not reopened on the next list load.
                if (apptModel?.id == apptId) {
                    (activity as MainActivity).apptId = 0
                }
                try {
                    if (common.isOnline(true)) {
                        var params: String? = ""
                        val deepLinkDecodedUrl = Constants.deepLink?.deepLinkDecodedUrl
                        if (deepLinkDecodedUrl != null && deepLinkDecodedUrl.contains("et=4") && deepLinkDecodedUrl.contains(
                                "|||"
                            )
                        ) {
                            val textSplit = deepLinkDecodedUrl.split("|||")
                            // Splitting is safe here: the URL contains "|||", so the split always
                            // has at least two parts. Only the text between the first and second
                            // "|||" becomes the query string.
                            if (textSplit.isNotEmpty()) params = textSplit[1]

                        }
                        // Example: for id 42 the URL is apptDetailsUrl + "42/" + the
                        // user-id/auth-key segment + "/view", with "?" and the deep-link params
                        // appended when present.
                        var urlToLoad = Constants.URL.apptDetailsUrl + apptModel?.id + "/" + common.getUserIdAuthKeyAppendUrl(false) + "/view"

                        if (!common.isStringEmpty(params)) {

                            urlToLoad = urlToLoad.plus("?").plus(params)

                            // The decoded deep link is cleared after its params are used, so a
                            // later call does not append them again.
                            Constants.deepLink?.deepLinkDecodedUrl = null

                        }

                        val openWebView = Intent(activity as Context, WebDetailActivity::class.java)
                        openWebView.putExtra(INTENT_KEY.ARG_APPOINTMENT, apptModel)
                        openWebView.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, urlToLoad)
                        openWebView.putExtra(INTENT_KEY.KEY_REDIRECT_FROM_APPT, true)
                        openWebView.putExtra(INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_appointment_detail))
                        openWebView.putExtra(INTENT_KEY.KEY_APPOINTMENT_IS_MAKE_VIDEO_CALL, makeVideoCall)
                        activity?.startActivityForResult(openWebView, REQUEST_CODE.REQUEST_VIEW_APPT)
                        return
                    } else {
                        AzLog.logD(TAG, "# goToApptDetails-OFFLINE-")
                    }

                } catch (e: Exception) {
                    common.showExceptionLog(e)
                }
                // Once a model with an id exists, the method always ends here, even offline or
                // after an exception, so the retry sync below never runs for it.
                return
            }
        }
        if (common.isOnline(true) && retryApptCall && mApptIdCall > 0) {
            // The flag is reset before the sync request. When the push response calls
            // goToApptDetails again and the record is still missing, the retry does not run a
            // second time.
            retryApptCall = false

            AppointmentProcess.getSelf().apply {
                activity?.let {
                    setListener(it)
                }

                setAppointmentDataListener(object : AzAppointmentDataListener {
                    override fun onAppointmentGetDataApi(
                        dataTag: String,
                        requestTag: String?,
                        data: Any?
                    ) {

                        AzLog.logD(this@AppointmentsFragment.TAG, "# onAppointmentGetDataApi requestTag: $requestTag")

                        if (requestTag.equals(REQUEST_QUEUE_TAG.APPOINTMENT_PUSH, false)) {
                            AzLog.logD(
                                this@AppointmentsFragment.TAG,
                                "# goToApptDetails # AzAppointmentDataListener # onAppointmentGetDataApi ##  mApptIdCall:  $mApptIdCall ---> requestTag : $requestTag"
                            )

                            goToApptDetails(mApptIdCall)

                        }
                    }

                })
                activity?.let {
                    callAppointmentRequest(
                        it,
                        Constants.API_REQUEST_FLAG.SYNC_UPDATE,
                        null, mApptIdCall, 0
                    )
                }
            }
        } else {
            AzLog.logD(
                TAG,
                "# goToApptDetails-ELSE- retryApptCall $retryApptCall -> mApptIdCall $mApptIdCall"
            )

        }
    }

    fun saveChartApproveActionSuccess() {
        if (common.isOnline(true)) {
            callAppointmentList(Constants.API_REQUEST_FLAG.SYNC_UPDATE)
        }
    }

    fun setRetryViewVisibility(visible: Boolean) {
        // The retry bar is toggled only when there are appointments; with an empty list it keeps
        // its current visibility.
        if ((appointmentList?.size ?: 0) > 0) {
            binding.layoutRetry.rlRetry.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun hideProgressBar() {
        if (binding.pbAppointment.isShown) {
            binding.pbAppointment.hideAzView()
        }
    }


}
