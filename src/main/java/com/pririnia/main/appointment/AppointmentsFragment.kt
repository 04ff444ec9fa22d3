package com.pririnia.main.appointment

import android.content.Intent
import android.view.Menu
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.databinding.AppointmentListActivityBinding
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.HeaderDropdownAdapter
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener
import com.pririnia.view.recyclerview.decoration.ItemOffsetDecoration
import java.util.ArrayList

/**
 * The fragment is itself the listener for every callback listed here, so each of these interfaces
 * must have its methods implemented in this class.
 */
class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener, OnHeaderClickListener,
    AppointmentFilter.OnFilterListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener,
    OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener,
    ComposeChipsView.IFloatContainer,
    OnStatusClickListener,
    OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {
    /**
     * Nullable because KClass.simpleName returns String?, which is null for anonymous classes.
     */
    private var TAG: String? = AppointmentsFragment::class.simpleName
    /**
     * Every lateinit property throws UninitializedPropertyAccessException if it is read before it
     * is assigned. Code that can run early in the lifecycle must assign these first.
     */
    private lateinit var binding: AppointmentListActivityBinding
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var appointmentsAdapter: AppointmentsAdapter
    private var apptCount: Int = 0

    private lateinit var dateSelectorUtils: DateSelectorUtils
    private lateinit var mainActivity: MainActivity
    private var selectedType = 0
    private lateinit var menu: Menu
    private lateinit var apptDataUtility: ApptDataUtility
    private lateinit var lastSelected: ApptDataUtility.APPT_MENU

    private var mApptIdCall: Long = 0

    private lateinit var appointmentsClassClick:AppointmentModel
    private lateinit var signatureAppointmentModel:AppointmentModel
    private lateinit var apptAllTypesFilterCategory: Constants.APPT_ALL_TYPES_FILTER_CATEGORY
    private lateinit var allApptFilterType: ALL_APPT_FILTER_TYPE
    private lateinit var appointmentViewModel: AppointmentViewModel
    private var cameraPermission = false
    private var microPhonePermission = false
    private var isLoadMoreCalled = false
    private var makeVideoCall = 0
    private lateinit var mAppointmentOnDemandFragment: AppointmentOnDemandFragment
    private lateinit var fragmentManager1: FragmentManager
    private lateinit var fragmentManagerOnDemand: FragmentManager

    enum class ALL_APPT_FILTER_TYPE{
        SCHEDULED,
        ANYTIME,
        UNCLAIM
    }


    private var relatedUserId: Long = 0
    private var relatedUserChilds: String = ""
    private var subTitleZero: String = ""
    private var strSelGroupIds: String = ""
    private var strTempGroupIds: String = ""
    private var strSelProviderIds: String = ""
    /**
     * Elements are typed as Any, so readers of this list and the other ArrayList<Any> fields must
     * cast each element themselves.
     */
    private var listSelectedLocation: ArrayList<Any> = ArrayList();
    private lateinit var popupWindowRVAdapter: HeaderDropdownAdapter
    private lateinit var popupWindowTitle: PopupWindow
    private lateinit var popupWindowApptCategoryFilterAdapter: HeaderDropdownAdapter
    private lateinit var popupWindowForAllTypeAppt: PopupWindow
    private lateinit var lastSelectMainMenu: ApptDataUtility.APPT_MENU
    private var listSelectedProvider: ArrayList<Any> = ArrayList()
    private var strAllGroupIds: String = ""
    private var allPhysicalLocationRelatedList: ArrayList<Any> = ArrayList()
    private var appointmentList: ArrayList<AppointmentModel> = ArrayList()
    private var threadId: Long = 0
    private var strAllProviderIds: String = ""
    private var allProvidersLocationRelatedList: ArrayList<Any> = ArrayList()
    /**
     * The Activity Result API requires both launchers to be created with registerForActivityResult
     * before the fragment reaches STARTED. Registering later throws.
     */
    private lateinit var startActivityForResultAddSignature: ActivityResultLauncher<Intent>
    private lateinit var requestMultiplePermissions: ActivityResultLauncher<Array<String>>


    private var isReloadDataSelection = false
    private lateinit var dateSelectedListener: DateSelectedListener
    /**
     * Unlike appointmentList, which starts as an empty list, this one has no value until assigned,
     * so reading it first throws instead of yielding an empty list.
     */
    private lateinit var tempListDisplay: ArrayList<AppointmentModel>
    private lateinit var mAppointmentFooterViewHolder: AppointmentFooterViewHolder
    private lateinit var itemOffsetDecoration: ItemOffsetDecoration
    private var retryApptCall = false
    private lateinit var seperatorView: View

}
