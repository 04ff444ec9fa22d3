package com.pririnia.main.appointment

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.appointment.model.LocationStatus
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.interfaces.IRefreshListener
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date

/**
 * Feeds the appointment screen. It sends appointment requests, routes their results to the
 * fragment, and keeps live Realm queries for the list and two unread badges. Each live query is
 * attached with observeForever, so it keeps delivering until the next list query or
 * removeObserverAppointment.
 */
class AppointmentViewModel(mContext: Activity) : BaseViewModel(), INetworkCallBack, IRefreshListener {
    private var mContext: Activity? = mContext
    private var TAG = AppointmentViewModel::class.simpleName

    private val classUID = Constants.CLASS_UNIQUE_ID.appointmentViewModel
    var appointmentFragment: AppointmentsFragment? = null
    /**
     * The main list pair. Each query method detaches the previous observer, then replaces both fields.
     */
    var changesModel: LiveData<Monarchy.ManagedChangeSet<AppointmentModel>>? = null
    var monarchy = Monarchy.Builder().build()
    var observer: Observer<Monarchy.ManagedChangeSet<AppointmentModel>>? = null


    /**
     * Separate pairs let the badge counts run alongside the list query without replacing its
     * observer.
     */
    var changesModelSchudelUnread: LiveData<Monarchy.ManagedChangeSet<AppointmentModel>>? = null
    var observerSchduleUnreadCount: Observer<Monarchy.ManagedChangeSet<AppointmentModel>>? = null

    var changesModelAnyTimeUnread: LiveData<Monarchy.ManagedChangeSet<AppointmentModel>>? = null
    var observerAnyTimeUnreadCount: Observer<Monarchy.ManagedChangeSet<AppointmentModel>>? = null

    /*
    * this method is used to set fragment reference
    * */
    fun passFragment(fragment: AppointmentsFragment) {
        appointmentFragment = fragment
    }

    fun setListener(mContext: Activity) {
        // Registers for responses carrying classUID and for refresh completion from
        // AppointmentProcess.
        RetrofitManager.getSelf().setNetworkCallback(this, classUID)
        AppointmentProcess.self.setIRefreshListener(this)
    }

    /**
     * This method can be used to call the appointment API of the server
     */
    fun callAppointmentList(map: Map<String, Any?>) {
        // The tag decides routing in onResponse and onResponseError. A request with thread_id uses
        // APPOINTMENT; any other uses APPOINTMENT_LOAD_TOP.
        var m_tag = Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP
        if (map.containsKey("thread_id")) m_tag = Constants.REQUEST_QUEUE_TAG.APPOINTMENT
        val iRetrofitApiService = RetrofitUtil.getSelf().iRetrofitApiService
        val serverRequest = iRetrofitApiService?.appointment(
            Constants.URL.appointment,
            RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(map))
        )
        serverRequest?.enqueue(RetrofitCallback(classUID, m_tag))
    }

    /**
     * this method calls the save chart approve action API
     *
     * @param apptId
     */
    fun callSaveChartApproveAction(apptId: Long?) {
        appointmentFragment?.showProgressBar()
        val reqParam = HashMap<String, Any>()
        // Common params go in first, so appointment_id overrides any key of the same name. A null
        // id is sent as 0.
        reqParam.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        reqParam["appointment_id"] = apptId ?: 0L
        val m_tag = Constants.REQUEST_QUEUE_TAG.SAVE_CHART_APPROVE_ACTION
        val iRetrofitApiService = RetrofitUtil.getSelf().iRetrofitApiService
        val serverRequest = iRetrofitApiService?.appointment(
            Constants.URL.saveChartApproveAction,
            RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(reqParam))
        )
        serverRequest?.enqueue(RetrofitCallback(classUID, m_tag))
    }

    /**
     * This method is used to stop refreshing of loader
     */
    override fun refreshDone() {
        // Posted to the UI thread because it updates the fragment's views. Does nothing once
        // mContext is null.
        if (mContext != null) {
            mContext!!.runOnUiThread(Runnable {
                if (null != appointmentFragment) {
                    appointmentFragment!!.startStopLoadMoreOnlineAppointment(false)
                }
            })
        }
    }

    /**
     * Tags not listed here are ignored. APPOINTMENT_FIRST_SYNC only stops the load-more indicator.
     */
    override fun onResponse(tag: String?, response: Any?) {
        if (tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC) {
            if (mContext != null) {
                mContext!!.runOnUiThread(Runnable {
                    if (null != appointmentFragment) {
                        appointmentFragment!!.startStopLoadMoreOnlineAppointment(false)
                    }
                })
            }
            return
        } else if (tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT || tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP) {
            if (null != appointmentFragment) appointmentFragment?.hideProgressBar()
            if (null != appointmentFragment) appointmentFragment?.dismissSwipe()
            // The payload is passed on to AppointmentProcess after the loaders are hidden.
            AppointmentProcess.self.onResponse(tag, response)
        } else if (tag == Constants.REQUEST_QUEUE_TAG.SAVE_CHART_APPROVE_ACTION) {
            if (null != appointmentFragment) appointmentFragment?.hideProgressBar()
            if (null != appointmentFragment) appointmentFragment?.saveChartApproveActionSuccess()
        }
    }

    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        try {
            if (tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC) {
                if (mContext != null) {
                    mContext!!.runOnUiThread(Runnable {
                        if (null != appointmentFragment) {
                            appointmentFragment!!.startStopLoadMoreOnlineAppointment(false)
                        }
                    })
                }
                return
            } else if (tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT || tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP || tag == Constants.REQUEST_QUEUE_TAG.SAVE_CHART_APPROVE_ACTION) {
                if (null != appointmentFragment) appointmentFragment?.hideProgressBar()
                if (null != appointmentFragment) appointmentFragment?.dismissSwipe()
                // 500 and 503 show the retry view and a timeout toast, and are not forwarded.
                if (statusCode == Constants.HTTP_STATUS_CODE.INTERNAL_SERVER_ERROR || statusCode == Constants.HTTP_STATUS_CODE.SERVICE_UNAVAILABLE) {
                    appointmentFragment?.setRetryViewVisibility(true)
                    AppMethods.toastTablet(mContext, mContext!!.getString(R.string.msg_connection_timeout))
                    return
                } else if (tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP || tag == Constants.REQUEST_QUEUE_TAG.SAVE_CHART_APPROVE_ACTION) {
                    AppointmentProcess.self.onResponseError(tag, error, statusCode)
                    return
                }
            }
        } catch (e: Exception) {
            // Any exception raised while handling the error is logged, not propagated.
            common.showExceptionLog(e)
        }
    }

    /**
     * Exceptions are not forwarded. The loaders are cleared so the screen does not stay busy.
     */
    override fun onException(tag: String?, e: Exception) {
        if (tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_FIRST_SYNC) {
            if (mContext != null) {
                mContext!!.runOnUiThread(Runnable {
                    if (null != appointmentFragment) {
                        appointmentFragment!!.startStopLoadMoreOnlineAppointment(false)
                    }
                })
            }
            return
        } else if (tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT || tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_LOAD_TOP || tag == Constants.REQUEST_QUEUE_TAG.SAVE_CHART_APPROVE_ACTION) {
            if (null != appointmentFragment) appointmentFragment?.dismissSwipe()
            if (null != appointmentFragment) appointmentFragment?.hideProgressBar()
        }
    }

    fun searchAppointment(serchText: String) {
        detachListObserver()
        // Matches the text case-insensitively in reason, type_title or names. Staff search both
        // patient and provider names, while others search the linked users' names. Newest update
        // first.
        changesModel = monarchy.findAllManagedWithChanges { realm ->
            val query = realm.where(AppointmentModel::class.java)
            query.beginGroup()
            query.contains("reason", serchText, Case.INSENSITIVE)
            query.endGroup()
            query.or()
            query.beginGroup()
            query.contains("type_title", serchText, Case.INSENSITIVE)
            query.endGroup()
            query.or()
            if (Constants.USER_TYPE == Constants.USER.STAFF) {
                query.beginGroup()
                common!!.buildSearchQuery(
                    "primaryPatient.first_name",
                    "primaryPatient.last_name",
                    serchText,
                    query
                )
                query.endGroup()
                query.or()
                query.beginGroup()
                common!!.buildSearchQuery(
                    "primaryProvider.first_name",
                    "primaryProvider.last_name",
                    serchText,
                    query
                )
                query.endGroup()
            } else {
                query.beginGroup()
                common!!.buildSearchQuery("users.first_name", "users.last_name", serchText, query)
                query.endGroup()
            }
            query.sort("updated_at", Sort.DESCENDING)
        }
        // A null result set is shown as a count of 0.
        observer = Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { changes ->
            if (null != appointmentFragment) appointmentFragment?.updateSubtitleCount(
                changes.realmResults?.size ?: 0
            )
            appointmentFragment?.updateData(changes.realmResults, false)
        }
        changesModel?.observeForever(observer!!)
    }

    fun getAppointmentByTypeAndStatus(
        patientList: ArrayList<Long>,
        providerList: ArrayList<Long>,
        statusList: ArrayList<String>,
        typeList: ArrayList<AppointmentStatusModel>,
        startDate: Date?, endDate: Date?
    ) {
        detachListObserver()
        observer = Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { changes ->
            if (null != appointmentFragment) appointmentFragment?.updateSubtitleCount(changes.realmResults.size ?: 0)
            appointmentFragment?.updateData(changes.realmResults, false)
        }
        changesModel = monarchy.findAllManagedWithChanges { realm ->
            val query = realm.where(AppointmentModel::class.java)
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                // Each appointment is tested on one date: start_time if set, else
                // transferred_date, else appointment_date, else created_at. Bounds are exclusive,
                // e.g. with start_time null, transferred_date 10:00 and startDate 09:00, the row
                // matches.
                if (startDate != null || endDate != null) {
                    query.beginGroup()
                    query.isNull("start_time")
                        .isNotNull("transferred_date") // start time key is null and transfer date is not null
                    if (startDate != null) query.greaterThan("transferred_date", startDate)
                    if (endDate != null) query.lessThan("transferred_date", endDate)
                    query.or()
                    query.isNotNull("start_time")
                    if (startDate != null) query.greaterThan("start_time", startDate)
                    if (endDate != null) query.lessThan("start_time", endDate)
                    query.or()
                    query.isNull("start_time")
                        .isNull("transferred_date") // start time and transfer date keys are null
                    if (startDate != null) query.greaterThan("appointment_date", startDate)
                    if (endDate != null) query.lessThan("appointment_date", endDate)
                    query.or()
                    query.isNull("start_time").isNull("transferred_date").isNull("appointment_date")
                    if (startDate != null) query.greaterThan("created_at", startDate)
                    if (endDate != null) query.lessThan("created_at", endDate)
                    query.endGroup()
                }
            } else {
                // Patients are filtered on created_at only.
                if (startDate != null) query.greaterThan("created_at", startDate)
                if (endDate != null) query.lessThan("created_at", endDate)
            }

            // ---------------- patient selection--------------------------
            if (patientList.size > 0) query.`in`("users.user_id", patientList.toTypedArray())
            // ---------------- provider selection--------------------------
            if (providerList.size > 0) query.`in`("users.user_id", providerList.toTypedArray())

            // ---------------- all healthcare statuses selection---------------
            var i = 0
            val length = statusList.size
            // The prefix matches are chained with or(). The counter i skips the or() after the
            // last status so the chain does not end on an open or().
            if (statusList.size > 0) {
                statusList.forEach {
                    query.beginsWith("status.appointmentBusinessStatusModel.status_name", it, Case.INSENSITIVE)
                    if (i != length - 1) {
                        query.or()
                    }
                    i++
                }
            }
            // ---------------- appointment type selection---------------
            if (typeList.size > 0) {
                // Slots start as "0" and are all overwritten. A type with no status_name
                // contributes the text "null".
                val status_names: Array<String> = Array(typeList.size, { "0" })
                var i = 0
                for (model in typeList) {
                    var statusName = model.appointmentBusinessStatusModel?.status_name.toString()
                    status_names[i] = statusName
                    i++
                }
                query.`in`("type_title", status_names)
            }
            query.sort("updated_at", Sort.DESCENDING)
        }
        if (null != observer) changesModel?.observeForever(observer!!)
    }


    fun appointmentBaseOnThreadId(threadId: Long) {
        detachListObserver()
        changesModel = monarchy.findAllManagedWithChanges { realm ->
            val query = realm.where(AppointmentModel::class.java)
            query.equalTo("thread_id", threadId)
            query.sort("updated_at", Sort.DESCENDING)
        }
        observer = Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { changes ->
            if (null != appointmentFragment) appointmentFragment?.updateSubtitleCount(changes.realmResults?.size ?: 0)
            appointmentFragment?.updateData(changes.realmResults, false)
        }
        changesModel?.observeForever(observer!!)
    }

    fun appointmentBaseOnRalatedUsers(relatedUserId: Long, relatedChildIds: String) {
        detachListObserver()
        // e.g. relatedUserId 12 with relatedChildIds "34,x" gives [12, 34, 0]. An empty child
        // string adds one 0.
        val mUserIds = "$relatedUserId,$relatedChildIds"
        val mUserIdLong = java.util.ArrayList<Long>()
        mUserIds.split(",").forEach {
            mUserIdLong.add((if (common!!.isNumber(it)) it.toLong() else 0L))
        }
        changesModel = monarchy.findAllManagedWithChanges { realm ->

            val query = realm.where(AppointmentModel::class.java)
            // Both conditions apply to the users link. Each is met if any linked user matches it,
            // so the current USER_ID and a listed id are both required.
            query.equalTo("users.user_id", Constants.USER_ID?.toLong())
            query.`in`("users.user_id", mUserIdLong.toTypedArray())
            query.sort("updated_at", Sort.DESCENDING)
        }
        observer = Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { changes ->
            if (null != appointmentFragment) appointmentFragment?.updateSubtitleCount(changes.realmResults?.size ?: 0)
            appointmentFragment?.updateData(changes.realmResults, false)
        }
        changesModel?.observeForever(observer!!)
    }

    /**
     * Lists appointments at a location and status pair flagged for_me = "1" in LocationStatus,
     * leaving out completed and canceled ones. The passed realm is read now for the pairs and read
     * again inside the observer for each status check.
     */
    fun getApptAssignToMe(realm: Realm?, apptFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY?) {
        detachListObserver()

        var locsQuery = realm?.where(LocationStatus::class.java)
        locsQuery?.equalTo("for_me", "1")
        // Locations and status ids are collected separately, so the live query can admit
        // combinations that no single LocationStatus row allows. The observer below re-checks each
        // exact pair.
        val lstBusinessStatus = ModelProvider.get().getAnyList(locsQuery) as RealmResults<LocationStatus>?
        val ls = lstBusinessStatus?.map { it.location_id }?.toTypedArray()
        val integers = lstBusinessStatus?.map { it.appointmentBusinessStatusModel?.status_id }?.toTypedArray()
        changesModel = monarchy.findAllManagedWithChanges { realm1 ->
            val query = realm1.where(AppointmentModel::class.java)
            if ((apptFilterCategory?.ordinal ?: 0) > 0) {
                if (apptFilterCategory?.ordinal == 1) query?.`in`(
                    "category_id",
                    Constants.APPT_ALL_TYPES_FILTER_CATEGORY.evisitSubCategotyIds.toTypedArray()
                )
                else
                    query?.equalTo("category_id", apptFilterCategory?.ordinal)
            }

            query?.equalTo("status.business_id", ApplicationClass.self.businessId)
            query?.`in`("location", ls)
            query?.`in`("status.appointmentBusinessStatusModel.status_id", integers)
            // Names are compared in the English form returned by getApptTypeEnglish.
            query?.notEqualTo(
                "status.appointmentBusinessStatusModel.status_name",
                ApptDataUtility.APPT_STATUS.COMPLETED.getApptTypeEnglish(mContext)
            )
            query?.notEqualTo(
                "status.appointmentBusinessStatusModel.status_name",
                ApptDataUtility.APPT_STATUS.CANCEL.getApptTypeEnglish(mContext)
            )
            query?.sort("updated_at", Sort.DESCENDING)
            query
        }
        observer =
            Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { changes ->

                var forMelist = ArrayList<AppointmentModel>()
                // Statuses whose deleted is not "0" are ignored. isContain starts true and turns
                // false when an active status is completed or canceled; the next loop can restore
                // it.
                if ((changes.realmResults?.size ?: 0) > 0) {
                    for (model in changes.realmResults) {
                        var isContain = true
                        for (statusModel in model.status!!) {
                            // Completed and canceled are recognised both by the constant and by
                            // the localized label, ignoring case.
                            if (statusModel.deleted == "0") if (statusModel.appointmentBusinessStatusModel?.status_name.equals(
                                    Constants.STATUS_NAME.STATUS_COMPLETED,
                                    true
                                ) ||
                                statusModel.appointmentBusinessStatusModel?.status_name.equals(
                                    mContext!!.getString(R.string.lbl_completed),
                                    true
                                ) ||
                                (statusModel.appointmentBusinessStatusModel?.status_name.equals(
                                    Constants.STATUS_NAME.STATUS_CANCEL,
                                    true
                                )
                                        ||
                                        statusModel.appointmentBusinessStatusModel?.status_name.equals(
                                            mContext!!.getString(R.string.cancel), true
                                        ))
                            ) {
                                isContain = false
                            }
                        }
                        // an active status that is neither completed nor canceled keeps the appointment
                        for (statusModel in model.status!!) {
                            if (statusModel.deleted == "0") if (!(statusModel.appointmentBusinessStatusModel?.status_name.equals(
                                    Constants.STATUS_NAME.STATUS_COMPLETED,
                                    true
                                ) ||
                                        statusModel.appointmentBusinessStatusModel?.status_name.equals(
                                            mContext!!.getString(R.string.lbl_completed),
                                            true
                                        ))
                            ) {
                                if (!(statusModel.appointmentBusinessStatusModel?.status_name.equals(
                                        Constants.STATUS_NAME.STATUS_CANCEL,
                                        true
                                    ) ||
                                            statusModel.appointmentBusinessStatusModel?.status_name.equals(
                                                mContext!!.getString(
                                                    R.string.cancel
                                                ), true
                                            ))
                                ) {
                                    isContain = true
                                }
                            }
                        }
                        // The appointment is kept only if at least one of its statuses, deleted or
                        // not, forms a location and status pair with a for_me row.
                        if (isContain) {
                            var isForComapre: Boolean = false
                            for (statusModel in model.status!!) {

                                val forMeQuery = realm?.where(LocationStatus::class.java)
                                forMeQuery?.equalTo("for_me", "1")
                                forMeQuery?.equalTo("location_id", model.location)
                                forMeQuery?.equalTo(
                                    "appointmentBusinessStatusModel.status_id",
                                    statusModel.appointmentBusinessStatusModel?.status_id
                                )
                                val records = ModelProvider.get().getAnyList(forMeQuery)
                                if ((records?.size ?: 0) > 0) {
                                    isForComapre = true
                                }
                            }
                            if (isForComapre) forMelist.add(model)
                        }
                    }
                }
                // The count is taken from the filtered list, not from the raw live results.
                if (null != appointmentFragment) appointmentFragment?.updateSubtitleCount(
                    forMelist?.size ?: 0
                )
                appointmentFragment?.updateData(forMelist, false)
            }
        if (null != observer) changesModel?.observeForever(observer!!)
    }

    fun getUnreadCountSchudel(
        allApptFilterType: AppointmentsFragment.ALL_APPT_FILTER_TYPE?,
        startTime: Date?, endTime: Date?, userIds: String?, locationIds: String?,
        type: ApptDataUtility.APPT_MENU?, apptFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY?,
        date: Date?, isForCount: Boolean, isUnreadCount: Boolean
    ) {
        // Reports the size of the live result to the scheduled badge. The list observer is left
        // untouched.
        observerSchduleUnreadCount = Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { changes ->
            if (null != appointmentFragment) appointmentFragment?.unreadScheduledCount(
                changes.realmResults.size ?: 0
            )
        }
        changesModelSchudelUnread = monarchy.findAllManagedWithChanges { realm ->
            val query = buildAppointmentQuery(
                realm, allApptFilterType, startTime, endTime, userIds, locationIds,
                type, apptFilterCategory, date, isForCount, isUnreadCount
            )
            query
        }
        if (null != observerSchduleUnreadCount) changesModelSchudelUnread?.observeForever(observerSchduleUnreadCount!!)
    }

    fun getUnreadCountAnyTme(
        allApptFilterType: AppointmentsFragment.ALL_APPT_FILTER_TYPE?,
        startTime: Date?, endTime: Date?, userIds: String?, locationIds: String?,
        type: ApptDataUtility.APPT_MENU?, apptFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY?,
        date: Date?, isForCount: Boolean, isUnreadCount: Boolean
    ) {
        observerAnyTimeUnreadCount = Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { changes ->
            if (null != appointmentFragment) appointmentFragment?.unreadAnyTimeCount(changes.realmResults.size ?: 0)
        }
        changesModelAnyTimeUnread = monarchy.findAllManagedWithChanges { realm ->
            val query = buildAppointmentQuery(
                realm, allApptFilterType, startTime, endTime, userIds, locationIds,
                type, apptFilterCategory, date, isForCount, isUnreadCount
            )
            query
        }
        if (null != observerAnyTimeUnreadCount) changesModelAnyTimeUnread?.observeForever(observerAnyTimeUnreadCount!!)
    }

    fun getappointmentListByFileter(
        allApptFilterType: AppointmentsFragment.ALL_APPT_FILTER_TYPE?,
        startTime: Date?, endTime: Date?, userIds: String?, locationIds: String?,
        type: ApptDataUtility.APPT_MENU?, apptFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY?,
        date: Date?, isForCount: Boolean, isUnreadCount: Boolean
    ) {
        AzLog.logD(TAG, "getappointmentListByFileter--type-" + type?.ordinal)
        detachListObserver()
        // With isUnreadCount, the size goes to the badge for the filter type and the list is not
        // updated. A filter type other than SCHEDULED or ANYTIME reports nothing.
        observer = Observer<Monarchy.ManagedChangeSet<AppointmentModel>> { changes ->
            if (isUnreadCount) {
                if (allApptFilterType == AppointmentsFragment.ALL_APPT_FILTER_TYPE.SCHEDULED) {
                    if (null != appointmentFragment) appointmentFragment?.unreadScheduledCount(
                        changes.realmResults.size ?: 0
                    )
                } else if (allApptFilterType == AppointmentsFragment.ALL_APPT_FILTER_TYPE.ANYTIME) {
                    if (null != appointmentFragment) appointmentFragment?.unreadAnyTimeCount(
                        changes.realmResults.size ?: 0
                    )
                }
            } else {
                if (null != appointmentFragment) appointmentFragment?.updateSubtitleCount(changes.realmResults.size ?: 0)
                // The second argument is true when a date bound was given.
                appointmentFragment?.updateData(changes.realmResults, date != null, type)
            }
        }
        changesModel = monarchy.findAllManagedWithChanges { realm ->
            val query = buildAppointmentQuery(
                realm, allApptFilterType, startTime, endTime, userIds, locationIds,
                type, apptFilterCategory, date, isForCount, isUnreadCount
            )
            query
        }
        if (null != observer) changesModel?.observeForever(observer!!)
    }

    /**
     * Builds the live query shared by the list and both unread badges, so all three select the
     * same rows for the same arguments.
     */
    fun buildAppointmentQuery(
        realm: Realm,
        allApptFilterType: AppointmentsFragment.ALL_APPT_FILTER_TYPE?,
        startTime: Date?,
        endTime: Date?,
        userIds: String?,
        locationIds: String?,
        type: ApptDataUtility.APPT_MENU?,
        apptFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY?,
        date: Date?,
        isForCount: Boolean,
        isUnreadCount: Boolean
    ): RealmQuery<AppointmentModel> {
        var mLocationIds = locationIds
        var mUserIds = userIds

        if (mUserIds == null) mUserIds = ""
        val query = realm.where(AppointmentModel::class.java)

        // Category ordinal 0 applies no filter. Ordinal 1 matches any e-visit sub-category id, and
        // any higher ordinal is matched directly as category_id.
        if ((apptFilterCategory?.ordinal ?: 0) > 0) {
            if (apptFilterCategory?.ordinal == 1) query.`in`(
                "category_id",
                Constants.APPT_ALL_TYPES_FILTER_CATEGORY.evisitSubCategotyIds.toTypedArray()
            )
            else
                query.equalTo("category_id", apptFilterCategory?.ordinal)
        }

        // Patients skip the business, menu, time, user and location filters below. Only the
        // category filter, the canceled filter and the sort apply to them.
        if (Constants.USER_TYPE != Constants.USER.PATIENT) { // patient not to filter by status

            query.equalTo("status.business_id", ApplicationClass.self.businessId)

            // ---------------- menu type or date range selection ---------------------------
            if (null == allApptFilterType) {
                query.beginGroup()
                if (ApptDataUtility.APPT_MENU.CANCELED == type)  // check canceled type
                {
                    // The canceled status id is resolved per business from the status table by
                    // name and then matched by id. If no row matches, statusId is null and the
                    // condition compares against null.
                    val statusQuery = realm.where(AppointmentStatusModel::class.java)
                    statusQuery.equalTo(
                        "appointmentBusinessStatusModel.status_name",
                        ApptDataUtility.APPT_STATUS.CANCEL.getApptTypeEnglish(mContext)
                    )
                    statusQuery.equalTo("business_id", ApplicationClass.self.businessId)
                    val appointmentStatusObj =
                        ModelProvider.get().getSingleModel(statusQuery) as AppointmentStatusModel?
                    val statusId = appointmentStatusObj?.appointmentBusinessStatusModel?.status_id
                    query.equalTo("status.appointmentBusinessStatusModel.status_id", statusId)
                } else if (ApptDataUtility.APPT_MENU.COMPLETED == type)  // check completed type
                {
                    val statusQuery = realm.where(AppointmentStatusModel::class.java)
                    statusQuery.equalTo(
                        "appointmentBusinessStatusModel.status_name",
                        ApptDataUtility.APPT_STATUS.COMPLETED.getApptTypeEnglish(mContext)
                    )
                    statusQuery.equalTo("business_id", ApplicationClass.self.businessId)
                    val appointmentStatusObj =
                        ModelProvider.get().getSingleModel(statusQuery) as AppointmentStatusModel?
                    val statusId = appointmentStatusObj?.appointmentBusinessStatusModel?.status_id
                    query.equalTo("status.appointmentBusinessStatusModel.status_id", statusId)
                } else if (ApptDataUtility.APPT_MENU.OPEN_ENCOUNTER == type)  // check open encounter type
                {
                    // Open encounters are the negation of (canceled OR completed). Both ids come
                    // from this business's status rows, looked up by their English names.
                    query.not().beginGroup()
                    val canceledStatusQuery = realm.where(AppointmentStatusModel::class.java)
                    canceledStatusQuery.equalTo(
                        "appointmentBusinessStatusModel.status_name",
                        ApptDataUtility.APPT_STATUS.CANCEL.getApptTypeEnglish(mContext)
                    )
                    canceledStatusQuery.equalTo("business_id", ApplicationClass.self.businessId)
                    val canceledStatusObj =
                        ModelProvider.get().getSingleModel(canceledStatusQuery) as AppointmentStatusModel?
                    val canceledStatusId = canceledStatusObj?.appointmentBusinessStatusModel?.status_id
                    query.equalTo("status.appointmentBusinessStatusModel.status_id", canceledStatusId)
                    query.or()
                    val completedStatusQuery = realm.where(AppointmentStatusModel::class.java)
                    completedStatusQuery.equalTo(
                        "appointmentBusinessStatusModel.status_name",
                        ApptDataUtility.APPT_STATUS.COMPLETED.getApptTypeEnglish(mContext)
                    )
                    completedStatusQuery.equalTo("business_id", ApplicationClass.self.businessId)
                    val completedStatusObj =
                        ModelProvider.get().getSingleModel(completedStatusQuery) as AppointmentStatusModel?
                    val completedStatusId = completedStatusObj?.appointmentBusinessStatusModel?.status_id
                    query.equalTo("status.appointmentBusinessStatusModel.status_id", completedStatusId)
                    query.endGroup()
                } else if (ApptDataUtility.APPT_MENU.ASSIGN_TO_ME == type) {
                    // ASSIGN_TO_ME matches an appointment if any of its linked statuses has for_me
                    // "1".
                    query.equalTo("status.for_me", "1")
                }
                query.endGroup()
            } else
                if (allApptFilterType == AppointmentsFragment.ALL_APPT_FILTER_TYPE.SCHEDULED) {
                    // Realm's between is inclusive at both ends.
                    query.between("start_time", startTime, endTime)

                } else if (allApptFilterType == AppointmentsFragment.ALL_APPT_FILTER_TYPE.ANYTIME) {
                    // Anytime appointments have no start_time. The window is tested on the first
                    // present date among transferred_date, appointment_date and created_at.
                    query.isNull("start_time")
                    query.beginGroup()
                    query.isNotNull("transferred_date")
                        .between("transferred_date", startTime, endTime)
                    query.or()
                    query.isNull("transferred_date")
                        .isNotNull("appointment_date")
                        .between("appointment_date", startTime, endTime)
                    query.or()
                    query.isNull("transferred_date")
                        .isNull("appointment_date")
                        .between("created_at", startTime, endTime)
                    query.endGroup()
                }
            // For provider, pharmacist, lab and image users, an appointment with
            // show_need_signature_button = 1 is added to open encounters and removed from
            // completed, so it lands in the first list only.
            if (common!!.isProviderOrPharmacistOrLabOrImageUser(Constants.USER_TYPE) && (ApptDataUtility.APPT_MENU.OPEN_ENCOUNTER == type || ApptDataUtility.APPT_MENU.COMPLETED == type)) {
                if (ApptDataUtility.APPT_MENU.OPEN_ENCOUNTER == type) {
                    query.or()
                    query.equalTo("show_need_signature_button", 1)
                } else if (ApptDataUtility.APPT_MENU.COMPLETED == type) {
                    query.and()
                    query.notEqualTo("show_need_signature_button", 1)
                }

            }

            if (isUnreadCount) {
                // Only unread rows (is_read = 0) are counted for the badges.
                query.equalTo("is_read", 0)
            }
            // A date bound keeps only rows updated strictly before it.
            if (null != date) {
                query.and()
                query.lessThan("updated_at", date)
            }
            // ---------------- primary provider selection--------------------------
            if (common!!.isStringEmpty(mUserIds) && Constants.USER_TYPE != Constants.USER.STAFF) mUserIds =
                "" + Constants.USER_ID?.toLong()
            if (!common!!.isStringEmpty(mUserIds)) {
                val tempUserList = common!!.convertCommaSeparatedStringToList(mUserIds)
                val selectedUserIds = ArrayList<Long>()
                for (i in tempUserList.indices) if (!common!!.isStringEmpty(tempUserList[i])) selectedUserIds.add(
                    tempUserList[i].toLong()
                )
            }

            mLocationIds = if (mLocationIds == null) "" else mLocationIds
            val tempLocationList = common!!.convertCommaSeparatedStringToList(mLocationIds)
            val selectedLocationIds = ArrayList<Long>()
            for (i in tempLocationList.indices) if (!common!!.isStringEmpty(tempLocationList[i])) selectedLocationIds.add(
                tempLocationList[i].toLong()
            )
            // The final group is (is_appt_type == 0 with the location and user filters) OR
            // (is_appt_type != 0 with the user filter only), so the location list never narrows
            // rows whose is_appt_type is non-zero.
            query.and()
            query.beginGroup()// begin group
            query.equalTo("is_appt_type", 0)
            // A location string of "0" or empty leaves locations unfiltered. Each non-empty piece
            // must be numeric, because toLong on any other text throws NumberFormatException.
            if (mLocationIds != null && mLocationIds != "0" && mLocationIds != "") query.`in`(
                "location",
                selectedLocationIds.toTypedArray()
            )
            // Non-numeric user pieces become 0 instead of throwing, e.g. "5,abc" gives [5, 0]. An
            // empty string yields null and skips the user filter on both sides of the group.
            val appointmentUserIds = if (common!!.isStringEmpty(mUserIds)) null else mUserIds!!.split(",").map {
                mId ->
                if (common!!.isNumber(mId)) mId.toLong() else 0L
            }.toTypedArray()
            if (appointmentUserIds != null && appointmentUserIds.isNotEmpty())
                query.`in`(
                    "users.user_id",
                    appointmentUserIds
                )
            query.or()
            query.notEqualTo("is_appt_type", 0)
            if (appointmentUserIds != null && appointmentUserIds.isNotEmpty()) {
                query.and()
                query.`in`(
                    "users.user_id",
                    appointmentUserIds
                )
            }
            query.endGroup()
        }
        // For patients, the canceled ids are gathered from every status row named canceled, with
        // no business filter.
        if (Constants.USER_TYPE == Constants.USER.PATIENT && ApptDataUtility.APPT_MENU.CANCELED == type) {
            val statusQuery1 = realm.where(AppointmentStatusModel::class.java)
            statusQuery1.equalTo(
                "appointmentBusinessStatusModel.status_name",
                ApptDataUtility.APPT_STATUS.CANCEL.getApptTypeEnglish(mContext)
            )
            val appointmentStatusObjForPalient =
                ModelProvider.get().getAnyList(statusQuery1) as RealmResults<AppointmentStatusModel?>?
            if (appointmentStatusObjForPalient != null && appointmentStatusObjForPalient.size > 0) {
                val statusIDs = ArrayList<Int?>()
                for (statusModel in appointmentStatusObjForPalient) {
                    // Rows with a negative status_id are skipped. If no ids remain, the status
                    // filter is not added.
                    if ((statusModel?.appointmentBusinessStatusModel?.status_id ?: 0) > -1) {
                        val statusId = statusModel?.appointmentBusinessStatusModel?.status_id ?: -1
                        statusIDs.add(statusId)
                    }
                }
                if (statusIDs.size > 0) {
                    query.beginGroup()
                    query.`in`("status.appointmentBusinessStatusModel.status_id", statusIDs.toTypedArray())
                    query.endGroup()
                }
            }
        }
        // Patients see the newest update first. ALL with SCHEDULED sorts by start_time ascending,
        // ALL with ANYTIME by updated_at ascending, and every other case shows the newest update
        // first.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            query.sort("updated_at", Sort.DESCENDING)
        } else {
            if (type == ApptDataUtility.APPT_MENU.ALL && allApptFilterType == AppointmentsFragment.ALL_APPT_FILTER_TYPE.SCHEDULED)
                query.sort("start_time", Sort.ASCENDING)
            else if (type == ApptDataUtility.APPT_MENU.ALL && allApptFilterType == AppointmentsFragment.ALL_APPT_FILTER_TYPE.ANYTIME)
                query.sort("updated_at", Sort.ASCENDING)
            else
                query.sort("updated_at", Sort.DESCENDING)
        }
        return query
    }

    /** Detaches the main list pair's observer, so that only the latest list query delivers. */
    private fun detachListObserver() {
        if (null != observer) changesModel?.removeObserver(observer!!)
    }

    /**
     * Detaches only the observers currently held in the three fields.
     */
    fun removeObserverAppointment() {
        detachListObserver()
        if (null != observerSchduleUnreadCount) changesModelSchudelUnread?.removeObserver(observerSchduleUnreadCount!!)
        if (null != observerAnyTimeUnreadCount) changesModelAnyTimeUnread?.removeObserver(observerAnyTimeUnreadCount!!)
    }

}
