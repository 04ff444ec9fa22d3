package com.pririnia.main.appointment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.pririnia.R
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration

open class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener,
    OnHeaderClickListener, AppointmentFilter.OnFilterListener,
    SearchView.OnCloseListener, SearchView.OnQueryTextListener,
    OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer,
    OnStatusClickListener, OnMessageReceiveListener,
    OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    private var TAG: String? = AppointmentsFragment::class.simpleName

    private lateinit var binding: AppointmentListActivityBinding
    private var apptAllTypesFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY? = null

    private var itemOffsetDecoration: ItemOffsetDecoration? = null
    private var appointmentList: ArrayList<AppointmentModel>? = arrayListOf()
    private var appointmentsAdapter: AppointmentsAdapter? = null
    private var popupWindowTitle: PopupWindow? = null
    private var popupWindowForAllTypeAppt: PopupWindow? = null
    private var fragmentManagerOnDemand: FragmentManager? = null
    private var mAppointmentOnDemandFragment: AppointmentOnDemandFragment? = null

    private var isLoadMoreCalled: Boolean = false
    private var mAppointmentFooterViewHolder: AppointmentFooterViewHolder? = null

    private fun landscapeModeUiChanges() {
        // Open popups are dismissed before the layout is changed.
        if (popupWindowForAllTypeAppt?.isShowing == true) popupWindowForAllTypeAppt?.dismiss()
        if (popupWindowTitle?.isShowing == true) popupWindowTitle?.dismiss()

        val deviceDpi = getCommon().getDeviceDpi(activity)

        if (deviceDpi > 240 || getCommon().isTablet(activity!!)) {
            // Two columns only when there is more than one appointment, so a single card spans the
            // full width.
            layoutManager =
                GridLayoutManager(activity, if ((appointmentList?.size ?: 0) > 1) 2 else 1)
            // This decoration is added only in landscape and removed again in portrait.
            binding.rvAppointments.addItemDecoration(itemOffsetDecoration!!)
            binding.rvAppointments.layoutManager = layoutManager
        } else {
            layoutManager =
                GridLayoutManager(activity, 1)
            binding.rvAppointments.layoutManager = layoutManager
        }

        // Keeps up to six off-screen item views ready to reattach without rebinding.
        binding.rvAppointments.setItemViewCacheSize(6)

        // Calculate Toolbar height
        val value = TypedValue()
        if (activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, value, true) == true) {
            val toolBarHeight =
                TypedValue.complexToDimensionPixelSize(value.data, resources.displayMetrics)
            // Bottom margin equals the toolbar height, and the calendar gets half. If the toolbar
            // resolves to 168px, the calendar margin is 84px.
            getCommon().addMargin(binding.layoutAppointmentFilter.cvApptFilterProviderScroll, 0, 0, 0, toolBarHeight)
            getCommon().addMargin(binding.layoutCalenderView.calendarView, 0, 0, 0, toolBarHeight / 2)

        }

        binding.layoutEmptyView.imgEmptyVerticalMsg.hideAzView()
        binding.layoutEmptyView.vDummyBottom.hideAzView()

        getCommon().setMargin(activity, binding.layoutEmptyView.llEmptyView, 0f, 0f, 0f, 0f)
        getCommon().setMargin(activity, binding.layoutEmptyView.llEmptyHorizMsg, 0f, resources.getDimension(R.dimen.dim_10), 0f, 0f)
    }

    private fun portraitModeUiChanges() {
        if (popupWindowForAllTypeAppt?.isShowing == true) popupWindowForAllTypeAppt?.dismiss()
        if (popupWindowTitle?.isShowing == true) popupWindowTitle?.dismiss()

        layoutManager =
            GridLayoutManager(activity, 1)
        binding.rvAppointments.removeItemDecoration(itemOffsetDecoration!!)
        binding.rvAppointments.layoutManager = layoutManager


        // Calculate Toolbar height
        val value = TypedValue()
        if (activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, value, true) == true) {
            getCommon().setMargin(activity, binding.layoutAppointmentFilter.cvApptFilterProviderScroll, 0f, 0f, 0f, 0f)
            getCommon().addMargin(binding.layoutCalenderView.calendarView, 0, 0, 0, 0)
        }

        // INVISIBLE keeps the image's layout space.
        binding.layoutEmptyView.imgEmptyVerticalMsg.setVisibility(View.INVISIBLE)
        binding.layoutEmptyView.vDummyBottom.showAzView()

        getCommon().setMargin(activity, binding.layoutEmptyView.llEmptyHorizMsg, 0f, resources.getDimension(R.dimen.dim_24), 0f, 0f)
    }

    override fun onLoadMoreClick(view: View, holder: AppointmentFooterViewHolder) {
        AzLog.logD(TAG, "-onLoadMoreClick-")
        // Re-entry guard: taps while a load is running are ignored, so only one load-more request
        // is in flight at a time.
        if (isLoadMoreCalled) {
            AzLog.logD(TAG, "-onLoadMoreClick--isLoadMoreCalled--running--")
            return
        }
        // The holder is kept so startStopLoadMoreOnlineAppointment can switch this footer's
        // spinner and button later.
        mAppointmentFooterViewHolder = holder
        // When offline the flag stays false, so a later tap can try again.
        if (getCommon().isOnline(true)) {
            if (!isLoadMoreCalled) {
                isLoadMoreCalled = true
                startStopLoadMoreOnlineAppointment(true)
                apptLoadMoreApiCall()
            }
        }
    }

    /**
     * This also sets the guard flag, so calling it with false is what allows the next load-more.
     */
    fun startStopLoadMoreOnlineAppointment(start: Boolean) {
        isLoadMoreCalled = start
        mAppointmentFooterViewHolder?.binding?.apply {
            // The spinner and the button are never shown together.
            avIndicatorView?.showHideAzView(isLoadMoreCalled)
            btnLoadMore?.showHideAzView(!isLoadMoreCalled)

            if (isLoadMoreCalled) {
                avIndicatorView?.show()
            } else {
                avIndicatorView?.hide()
            }
        }
    }

    fun removeStartStopLoadMoreOnlineAppointment(isVisible: Boolean) {
        appointmentsAdapter?.apply {
            setIsLoadMoreVisible(isVisible)
            // The whole list is rebound so the adapter's footer picks up the new load-more
            // visibility.
            notifyDataSetChanged()
        }
        mAppointmentFooterViewHolder?.binding?.apply {
            rlLoadMore?.showHideAzView(isVisible)
            avIndicatorView?.hide()
            // Once the footer row is gone, its button and spinner are hidden too.
            if (rlLoadMore?.visibility == View.GONE) {
                btnLoadMore?.hideAzView()
                avIndicatorView?.hideAzView()
            }
        }
    }

    fun openOnDemandFragment() {
        if (mAppointmentOnDemandFragment == null)
            mAppointmentOnDemandFragment = AppointmentOnDemandFragment()

        if (fragmentManagerOnDemand == null)
            fragmentManagerOnDemand = childFragmentManager

        val mFragmentTransaction = fragmentManagerOnDemand?.beginTransaction()

        mAppointmentOnDemandFragment?.apply {
            val bundle = Bundle()
            // With no category selected, ordinal 0 is passed.
            bundle.putInt("appt_category_id", apptAllTypesFilterCategory?.ordinal ?: 0)
            // The same fragment instance is reused, so its arguments are replaced before each
            // transaction.
            mAppointmentOnDemandFragment?.arguments = bundle

            mFragmentTransaction?.replace(
                R.id.flOnDemandAppt, mAppointmentOnDemandFragment!!,
                "AppointmentOnDemandFragment"
            )
            // This does not throw after the state has been saved, but the transaction can be lost
            // if the activity is restored.
            mFragmentTransaction?.commitAllowingStateLoss()
        }


        val count = mAppointmentOnDemandFragment?.updateOnDemandCount() ?: 0
        binding.btnUnclaimedAppt.text = "$count"
        // The badge is hidden when the count is zero.
        binding.btnUnclaimedAppt.showHideAzView(count > 0)

        // The listener keeps the badge in sync after the first count.
        mAppointmentOnDemandFragment?.setOnCounterToClaimList(object :
            AppointmentOnDemandFragment.OnCounterToClaimList {
            override fun onChangeCounter(count: Int) {
                binding.btnUnclaimedAppt.text = "$count"
                binding.btnUnclaimedAppt.showHideAzView(count > 0)
            }

        })
    }
}
