package com.pririnia.main.appointment

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.sync.SyncUtility
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import java.text.SimpleDateFormat

open class AppointmentsFragment : BaseFragment(),
    View.OnClickListener,
    DateSelectedListener,
    OnHeaderClickListener,
    AppointmentFilter.OnFilterListener,
    SearchView.OnCloseListener,
    SearchView.OnQueryTextListener,
    OnItemClickListener<AppointmentsAdapter.AppointmentHolder>,
    OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener,
    ComposeChipsView.IFloatContainer,
    OnStatusClickListener,
    OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {


    private var TAG:String = AppointmentsFragment::class.java.simpleName
    private var apptDataUtility: ApptDataUtility?=null
    private var mainActivity: MainActivity? = null

    private var isLoadMoreCalled:Boolean=false
    private var mAppointmentFooterViewHolder: AppointmentFooterViewHolder? = null
    private var appointmentsAdapter:AppointmentsAdapter?=null
    private lateinit var binding: AppointmentListActivityBinding


    override fun setListener() {
        apptDataUtility?.appointmentFilter?.addOnFilterListener(this)

        binding.layoutRetry.btnRetry.setOnClickListener(this)

        binding.btnAllTypes.setOnClickListener(this)
        binding.btnScheduled.setOnClickListener(this)
        binding.llLocationFilter.setOnClickListener(this)
        binding.btnAnyTime.setOnClickListener(this)
        binding.btnUnclaimed.setOnClickListener(this)

        //advanced provider
        binding.layoutAppointmentFilter.ivApptFilterPrSearchClose.setOnClickListener(this)
         binding.layoutAppointmentFilter.tvLocation.setOnClickListener(this)
        binding.layoutAppointmentFilter.tvProvider.setOnClickListener(this)
        binding.layoutAppointmentFilter.tvClear.setOnClickListener(this)
        binding.layoutAppointmentFilter.btnApply.setOnClickListener(this)
        binding.layoutAppointmentFilter.rlSetAsDefault.setOnClickListener(this)

        binding.layoutAppointmentFilter.cvLocation.setAddressBookDataListener(this)
        binding.layoutAppointmentFilter.cvLocation.setContainerListener(this)
        // Selections are cleared each time listeners are set, so filter chips start empty.
        binding.layoutAppointmentFilter.cvLocation.removeAllSelection()
        binding.layoutAppointmentFilter.cvProvider.setContainerListener(this)
        binding.layoutAppointmentFilter.cvProvider.removeAllSelection()

        // Only MainActivity and AppointmentsActivity receive this message listener.
        if (activity is MainActivity) {
            (activity as MainActivity).setOnMessageReceiveListener(this)
        }else if(activity is AppointmentsActivity){
            (activity as AppointmentsActivity).setOnMessageReceiveListener(this)
        }

        // Pull-to-refresh resets the retry counter to 0 first. While filtered data is shown and
        // the device is online, it only stops the spinner and skips the sync, so the filtered list
        // is not replaced by a full sync.
        binding.swipeRefresh.setOnRefreshListener {
            AppointmentProcess.self.setITrySyncReload(0)
            if(apptDataUtility?.isShowFilterData==true && common.isOnline(true)){
                binding.swipeRefresh.isRefreshing=false
            }else {
                callAppointmentList(Constants.API_REQUEST_FLAG.SYNC_UPDATE)
            }
        }
        binding.rvAppointments.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at 0 (idle), so the first drag counts as leaving idle.
            var lastScrollState:Int=0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if(activity!=null) {
                    // The search keyboard is hidden on every scroll state change, including the
                    // change to idle.
                    common.hideKeyboard(activity!!,binding.svAppointment)
                }
                // Everything below, including the bottom bar and FAB handling and the
                // lastScrollState update, runs only when hosted by MainActivity. In other hosts
                // lastScrollState stays 0.
                if(activity is MainActivity) {

                // Auto load-more is checked only when scrolling stops (state 0) and the adapter
                // holds more than one item.
                if(newState==0 && (appointmentsAdapter?.let {it.itemCount}?:0) >1){

                    AzLog.logI(TAG,"addOnScrollListener--swipeRefreshLayout.isRefreshing--" + binding.swipeRefresh.isRefreshing)
                    val layoutManager = getLayoutManager()
                    val lastViewPosition = layoutManager.findLastVisibleItemPosition()
                    // The last item is fully reached when its position plus one equals itemCount.
                    // For example, with 21 items, position 20 must be visible.
                    if (appointmentsAdapter!=null && appointmentsAdapter!!.itemCount == lastViewPosition + 1){
                        if(!binding.swipeRefresh.isRefreshing) {
                            // it's visible
                            if (binding.rvAppointments.findViewHolderForAdapterPosition(lastViewPosition) is AppointmentFooterViewHolder) {
                                // The footer holder is cached. If the last visible row is not a
                                // footer, the previously cached holder is reused.
                                mAppointmentFooterViewHolder = binding.rvAppointments
                                    .findViewHolderForAdapterPosition(lastViewPosition) as AppointmentFooterViewHolder

                            }

                            //check button search is on or not
                            if (binding.btnSearchOnline.visibility != View.VISIBLE && mAppointmentFooterViewHolder?.binding?.btnLoadMore?.visibility == View.VISIBLE && !common.isAllSyncAppointment) {
                                // Load-more is triggered by clicking the footer button, so it
                                // follows the same path as a manual tap. This only happens while
                                // online search is hidden and not all appointments are synced.
                                mAppointmentFooterViewHolder?.binding?.btnLoadMore?.performClick()

                            }

                        }
                    }


                }


                    // Here get the state when user stops scrolling
                    if (newState == 0 && lastScrollState!=0){ //(^ SCROLL_STATE_IDLE)
                        if (activity is MainActivity) {
                            (activity as MainActivity).navigationUtils.showBottomBar()
                        }
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            common.showHideViewAnimation(mainActivity?.fabIcon, View.GONE)

                        }
                    } else if (lastScrollState == 0){ //(^ SCROLL_STATE_IDLE)
                        if (activity is MainActivity) {
                            (activity as MainActivity).navigationUtils.hideBottomTabBar()
                        }
                        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                            common.showHideViewAnimation(mainActivity?.fabIcon, View.VISIBLE)

                        }
                    }
                    lastScrollState=newState
                }
            }
        })

        syncPatientTab()
    }





    /**
     * Does nothing when offline. The stored load-more sync date wins; otherwise the oldest local
     * appointment's updated_at is used.
     */
    private fun apptLoadMoreApiCall(){
        if (common.isOnline(true)) {
            val apiName:String="load_more_appointment-"+Constants.URL.appointment
            var syncDate:String=""
            val model = SyncUtility.self.getCopySyncAPIModel(apiName = apiName)

            if (model != null && !common.isStringEmpty(model.syncAPI_LastUpdate)) {
                AzLog.logD(TAG,"--DB-LOAD_MORE-APPOINTMENT--$apiName")
                syncDate = "" + model.syncAPI_LastUpdate

                AzLog.logD(TAG, "LOAD_MORE--DB--appointments--loadmore- \n -syncDate-$syncDate")
            } else {
                AzLog.logD(TAG,"xxxx-v114--PREF-LOAD_MORE-APPOINTMENT--$apiName")
                syncDate = ""
            }
            // An empty date means no stored cursor exists, so the code falls back to local data.
            if(!common.isStringEmpty(syncDate)) {

                AppointmentProcess.self.firstSyncAppointmentPagination(syncDate,Constants.REQUEST_APPT_SYNC_LOAD_MORE_COUNT)
            }else{

                AzLog.logD(TAG,"-onLoadMore-syncId-DB")
                val aModel=AppointmentProcess.self.getOldestAppointmentModel(null)
                val updateAt=aModel?.updated_at
                if(updateAt!=null) {
                    // SimpleDateFormat here uses the device's default locale and time zone.
                    val sdf = SimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                    val dateResult = updateAt
                    val syncID = sdf.format(dateResult)
                    AppointmentProcess.self.firstSyncAppointmentPagination(syncID,Constants.REQUEST_APPT_SYNC_LOAD_MORE_COUNT)
                }
                else{

                    // The flag is cleared so a later scroll can trigger load-more again.
                    isLoadMoreCalled=false
                    // tell the end of on load more
                    startStopLoadMoreOnlineAppointment(false)
                }
            }
        }
    }




}
