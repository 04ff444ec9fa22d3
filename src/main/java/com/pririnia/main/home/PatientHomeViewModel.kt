/*
 * Builds a short list of upcoming appointments for a patient home screen from a Realm query
 * observed through Monarchy, and publishes it through LiveData. getUpcomingScheduleAppointments
 * detaches any earlier observer, then builds a query that drops canceled or completed statuses,
 * ids already retrieved and other patients' rows. A new observer re-filters each change set in up
 * to four passes until three appointments are gathered. The capped list, or null when nothing
 * matches, is posted to liveDataAppointmentModel, which getUpcomingScheduleAppointmentLiveData
 * exposes. observer and changesModel are shared between calls: each call detaches the previous
 * pair, and onCleared detaches the current one.
 */
package com.pririnia.main.home

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.base.BaseViewModel
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import io.realm.Sort
import java.util.Date

/**
 * mContext is used only to look up the English status names that the query matches against.
 */
class PatientHomeViewModel(private val mContext: Activity) : BaseViewModel() {
    /**
     * Change set of the most recent query; it stays null until the first call and is kept so its
     * observer can be removed later.
     */
    private var changesModel: LiveData<Monarchy.ManagedChangeSet<AppointmentModel>>? = null
    private val monarchy = Monarchy.Builder().build()
    /**
     * Declared var because onCleared swaps in a new instance; callers that fetched the LiveData
     * earlier keep the old one.
     */
    private var liveDataAppointmentModel = MutableLiveData<ArrayList<AppointmentModel>>()
    var data: String? = null
    private val TAG = PatientHomeViewModel::class.simpleName
    /**
     * The single observer attached to changesModel; every call replaces it with a new closure over
     * that call's arguments.
     */
    private var observer: Observer<Monarchy.ManagedChangeSet<AppointmentModel>>? =
        null


    /**
     * Passes fill the list in a fixed order: in-range unviewed items, then viewed items, then
     * scheduled items after endTime, then unscheduled items. userId 0 or null skips the patient
     * filter, and responseApptIdsList holds ids to leave out.
     */
    fun getUpcomingScheduleAppointments(
        startTime: Date?,
        endTime: Date? = null,
        userId: Long? = 0,
        responseApptIdsList: ArrayList<Long>? = null,
        currentUtc: Date? = null
    ) {

        AzLog.logD(TAG, "#startTime $startTime #endTime $endTime")

        // Cap on shown appointments; each later pass runs only while fewer than this are gathered,
        // and the final take enforces it.
        val totalAppts = 3

        // Detaching first stops an older query from posting into the same LiveData alongside the
        // new one.
        if (observer != null && changesModel != null)
            changesModel!!.removeObserver(observer!!)

        observer =
            Observer { changes ->

                val totalShowAppts = ArrayList<AppointmentModel>()
                // Range checks apply only when both bounds are given; otherwise only the
                // created_at branch can match in this pass.
                val applySchStartEndRangeFilter = startTime != null && endTime != null


                var displayFilteredApps =
                    changes.realmResults.asSequence().filter {
                        // Pass 1 keeps positive-id rows with can_viewed 0 whose date falls in
                        // range.
                        val showInternetAppt = (it.id ?: 0) > 0 && it.can_viewed == 0
                        // This would be applied for
                        // a) Display appointments inside the start/end range
                        // b) showing appointment when no start_date, appointment_date  then checking against created date
                        val applyStartEndRangeDateFilterSchAppts =
                            applySchStartEndRangeFilter &&
                                    it.start_time != null
                                    && it.start_time!!.after(startTime)
                                    && it.start_time!!.before(endTime)

                        // With no start_time, appointment_date is used instead; the bounds are
                        // strict, so a date exactly equal to startTime or endTime fails here,
                        // although the query's between keeps it.
                        val applyStartEndRangeFilterNonSchAppts =
                            applySchStartEndRangeFilter &&
                                    it.start_time == null
                                    && it.appointment_date != null
                                    && it.appointment_date!!.after(startTime)
                                    && it.appointment_date!!.before(endTime)

                        // With neither date set, created_at only has to be on or after startTime;
                        // there is no upper bound.
                        val applyStartEndRangeFilterMSchAppts =
                            it.start_time == null
                                    && it.appointment_date == null
                                    && (it.created_at != null && it.created_at!!.compareTo(startTime!!) >= 0)

                        showInternetAppt
                                && (applyStartEndRangeDateFilterSchAppts
                                || applyStartEndRangeFilterNonSchAppts
                                || applyStartEndRangeFilterMSchAppts)

                    }.sortedWith(
                        compareByDescending<AppointmentModel> { it.start_time }
                            .thenByDescending { it.appointment_date }
                            .thenByDescending { it.created_at }
                    )


                // Pass 1 results are ordered newest first: descending by start_time, then
                // appointment_date, then created_at.
                val sortedAsc = displayFilteredApps.toList()
                if (sortedAsc.size > 0) {
                    totalShowAppts.addAll(sortedAsc)
                }

                // Only run if we have fewer than totalAppts
                if (totalShowAppts.size < totalAppts) {

                    val internetApptCount = ArrayList<AppointmentModel>()

                    // Pass 2 takes every positive-id row with can_viewed non-zero. It adds them
                    // without a duplicate check, but they cannot overlap pass 1, which needs
                    // can_viewed 0.
                    changes.realmResults.forEach {
                        val showInternetAppt = (it.id ?: 0) > 0 && it.can_viewed != 0

                        if (showInternetAppt)
                            internetApptCount.add(it)
                    }

                    val sortedCurMonthDate =
                        internetApptCount.sortedWith(
                            compareByDescending<AppointmentModel> { it.start_time }
                                .thenByDescending { it.appointment_date }
                                .thenByDescending { it.created_at }
                        )

                    if (sortedCurMonthDate.size > 0) {
                        totalShowAppts.addAll(sortedCurMonthDate)
                    }
                }


                // Condition true: Only run if you have less upcoming appointments than totalAppts
                if (totalShowAppts.size < totalAppts) {

                    val internetApptCount = ArrayList<AppointmentModel>()

                    changes.realmResults.forEach {
                        // Pass 3 takes unviewed scheduled rows that start after endTime; it is
                        // skipped entirely when endTime is null.
                        val showInternetAppt = (it.id ?: 0) > 0 && it.can_viewed == 0 &&
                                endTime != null && it.start_time != null
                                && it.start_time!!.after(endTime)

                        if (showInternetAppt)
                            internetApptCount.add(it)
                    }

                    val sortedSchApptsAfterEndTime =
                        internetApptCount.sortedWith(
                            compareByDescending<AppointmentModel> { it.start_time }
                                .thenByDescending { it.appointment_date }
                                .thenByDescending { it.created_at }
                        )


                    if (sortedSchApptsAfterEndTime.size > 0) {

                        sortedSchApptsAfterEndTime.forEach {
                            // Records start_time as the row's sort key before the duplicate check.
                            it.sort_date = it.start_time
                            if (!totalShowAppts.contains(it))
                                totalShowAppts.add(it)
                        }
                    }
                }


                // Condition true: Only run if you have less upcoming appointments than totalAppts
                if (totalShowAppts.size < totalAppts) {

                    val internetApptCount = ArrayList<AppointmentModel>()

                    changes.realmResults.forEach {
                        // Pass 4 takes unviewed rows that have no start_time at all.
                        val showInternetAppt = (it.id ?: 0) > 0 && it.can_viewed == 0 && it.start_time == null

                        if (showInternetAppt)
                            internetApptCount.add(it)
                    }

                    val mWQApptsNoFilter_filter_ArrayList = internetApptCount


                    val displayWConetantAppts = ArrayList<AppointmentModel>()

                    // Every row here has a null start_time, so the start_time half of
                    // outsideApptRange never matches. Only an appointment_date after endTime drops
                    // a row, and nothing is dropped when endTime is null.
                    if (mWQApptsNoFilter_filter_ArrayList.size > 0) {
                        mWQApptsNoFilter_filter_ArrayList.forEach {
                            // Sort by the first available of start_time, appointment_date, created_at
                            if(it.start_time != null
                            ) {
                                // sort_date takes the first non-null date; if all three are null
                                // it keeps whatever value it already held.
                                it.sort_date = it.start_time!!
                            }
                            else if(it.appointment_date != null
                            ) {
                                it.sort_date = it.appointment_date!!
                            }
                            else if(it.created_at != null
                            ) {
                                it.sort_date = it.created_at!!
                            }

                            // not display appointments outside the schedule range
                            // "start_time" not null & before endTime
                            // "appointment_date" not null & after endTime
                            val outsideApptRange = endTime != null && (
                                (it.start_time != null && it.start_time!!.before(endTime)) ||
                                        (it.appointment_date != null && it.appointment_date!!.after(endTime)))

                            // show appts in which not started but not completed or canceled
                            if (!outsideApptRange)
                                displayWConetantAppts.add(it)
                            else
                                AzLog.logD(
                                    TAG,
                                    "Don't display appointment - schedule appt - before start_time  AND non sched. after endTime"
                                )
                        }
                    }

                    // Unlike the other passes, this one sorts ascending, so the earliest sort_date
                    // comes first.
                    val sortedSchAppts =
                        displayWConetantAppts.sortedWith(
                            compareBy<AppointmentModel> { it.sort_date }
                        )


                    if (sortedSchAppts.size > 0) {
                        //check duplication
                        var apptCount = 0;
                        // The labeled run lets return@loop end forEach early. It stops only once
                        // apptCount exceeds totalAppts, so up to four rows can be added; for
                        // example, five new candidates yield four additions. The take below trims
                        // the excess.
                        run loop@{
                            sortedSchAppts.forEach {
                                if (!totalShowAppts.contains(it)) {
                                    totalShowAppts.add(it)
                                    apptCount++
                                }
                                if(apptCount > totalAppts)
                                    return@loop
                            }
                        }
                    }

                }


                //Make sure you are only displaying just required i.e totalAppts appts else you will see duplication
                val limitSortedAppts = ArrayList<AppointmentModel>()
                if (totalShowAppts.size > 0) {
                    // Keeps the first three in pass order; with two rows from pass 1 and two from
                    // pass 2, both pass 1 rows and the first pass 2 row remain.
                    limitSortedAppts.addAll(totalShowAppts.take(totalAppts))
                }


                // postValue can be called from any thread. Posting null rather than an empty list
                // lets observers treat "nothing to show" as null.
                liveDataAppointmentModel.postValue(if (limitSortedAppts.size > 0) limitSortedAppts else null)

            }

        // The block gets a Realm instance as it and returns the query whose results arrive as
        // changes.realmResults in the observer.
        changesModel = monarchy.findAllManagedWithChanges {

            // Status rows whose status name equals the English name for canceled or completed.
            val mWQStatusName = it.where(AppointmentStatusModel::class.java)
            mWQStatusName.equalTo(
                "appointmentBusinessStatusModel.status_name",
                ApptDataUtility.APPT_STATUS.CANCEL.getApptTypeEnglish(mContext)
            )
            mWQStatusName.or().equalTo(
                "appointmentBusinessStatusModel.status_name",
                ApptDataUtility.APPT_STATUS.COMPLETED.getApptTypeEnglish(mContext)
            )

            // The status ids of the rows returned here feed the not-in filter on appointments
            // below.
            val mAnyList = ModelProvider.get().getAnyList(mWQStatusName)


            val mStatusList = ArrayList<Int>()

            if (mAnyList != null && mAnyList.size > 0) {
                mAnyList.forEach {
                    if (it.appointmentBusinessStatusModel?.status_id ?: 0 > -1) {
                        mStatusList.add(it.appointmentBusinessStatusModel?.status_id ?: -1)
                    }
                }
            }

            val mQuery = it.where(AppointmentModel::class.java)

            //Add not in condition: - Remove completed or canceled appointments
            if (mStatusList.size > 0) {
                // When no such statuses exist the list is empty and no status exclusion is added.
                mQuery.beginGroup()
                mQuery.not().`in`(
                    "status.appointmentBusinessStatusModel.status_id",
                    mStatusList.toTypedArray()
                )
                mQuery.endGroup()
            }

            //Remove already retrieved appts
            if (!responseApptIdsList.isNullOrEmpty() && responseApptIdsList.size > 0) {
                mQuery.beginGroup()
                mQuery.not().`in`(
                    "id",
                    responseApptIdsList.toTypedArray()
                )
                mQuery.endGroup()
            }


            //Add user Id condition if non 0
            userId?.let {
                // Only a positive userId narrows the query to one patient.
                if (it > 0)
                    mQuery.equalTo("prim_pt_id", userId)
            }

            // can_viewed >= 1 appointments in range by start_time, appointment_date, created_at or intake_date,
            // or any appointment with can_viewed <= 0
            mQuery.beginGroup().beginGroup().greaterThanOrEqualTo("can_viewed", 1).
                and().
                beginGroup().
                beginGroup().
                isNotNull("start_time").between("start_time", startTime, endTime).endGroup().
                or().beginGroup().isNull("start_time").between("appointment_date", startTime, endTime).endGroup().or().
                beginGroup().isNull("start_time").isNull("appointment_date").
                between("created_at", startTime, endTime).endGroup().or().
                beginGroup().isNull("start_time").isNull("appointment_date").
                between("intake_date", startTime, endTime).endGroup().endGroup().
                endGroup().
                or().beginGroup().lessThanOrEqualTo("can_viewed", 0).
                endGroup().
                endGroup()

            // Rows matching the group above are sorted newest created first and capped at 50; the
            // observer re-filters and re-sorts only these, so a matching row beyond the first 50
            // never reaches it. The group keeps viewed rows (can_viewed 1 or more) only when a
            // date falls within the inclusive range, and keeps every row with can_viewed 0 or
            // less.
            mQuery.sort("created_at", Sort.DESCENDING)
            mQuery.limit(50)
        }


        if (observer != null)
            // observeForever is not tied to a lifecycle, so the observer stays attached until
            // a later call or onCleared removes it.
            changesModel?.observeForever(observer!!)

    }

    /**
     * Returns the current instance; it changes only when onCleared replaces it.
     */
    fun getUpcomingScheduleAppointmentLiveData(): LiveData<ArrayList<AppointmentModel>> =
        liveDataAppointmentModel


    /**
     * Removing the observer ends the forever-observation started in
     * getUpcomingScheduleAppointments, so later database changes no longer reach this ViewModel.
     */
    public override fun onCleared() {
        super.onCleared()
        AzLog.logD(TAG, "onCleared")
        if (observer != null && changesModel != null)
            changesModel!!.removeObserver(observer!!)
        liveDataAppointmentModel = MutableLiveData()
    }
}
