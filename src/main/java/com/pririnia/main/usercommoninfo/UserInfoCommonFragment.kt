/*
 * Shows the profile of one user or one staff type as a header (picture, name, type icon and call
 * and message icons) above a list of header and value rows. init reads the fragment arguments into
 * mUserDataMain, mAddressBookData or mStaffTypeUserData and builds a skeleton mUserData holding
 * only an id. process then reloads mUserData from the Realm database by that id, rebuilds the
 * shared userProfileDetails list and redraws the header. Taps on a child patient or on the profile
 * picture repeat that rebuild for another user and ask the server for a fresh profile. Row events
 * come back through onViewClick, and a video call waits for the camera and microphone permission
 * callback.
 */
package com.pririnia.main.usercommoninfo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.UserProfileCommonFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookItemUtils
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.SharedRecordsActivity
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.AppointmentsActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.click.OnClickListener
import com.pririnia.main.labrx.results.LabRxResultsListActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.UserProfileDetails
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoPatientDiseaseActivity
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.bumptech.glide.request.RequestOptions
import io.realm.RealmObject
import java.io.Serializable

/**
 * Acts as the click listener for the header icons, the item listener for the child patient strip,
 * and the target of onViewClick for events raised by the row adapter and by the video icon.
 */
class UserInfoCommonFragment : BaseFragment(), View.OnClickListener, OnItemClickListener<ThreadChildPatientListAdapter.ChildPatientHolder>, OnClickListener {
    /**
     * Log tag, used only by the permission callback.
     */
    private val TAG = "UserInfoCommonFragment"
    private lateinit var binding: UserProfileCommonFragmentBinding
    /**
     * Built in process; until then, setProfileData loads no profile picture from a URL.
     */
    private var optionsProfile: RequestOptions? = null
    /**
     * Logged-in user read in init; its business_id is sent as text with every callUserProfile
     * request.
     */
    private var loginUserData: UserModel? = null

    /**
     * Holds the child patients shown in the horizontal strip. updateChildList replaces its whole
     * content, but a null list keeps the old content.
     */
    private val childPatientList = ArrayList<UserModel>()
    /**
     * Receives the same userProfileDetails list object, so rows added to that list appear once
     * notifyDataSetChanged runs.
     */
    private var adapter: UserInfoCommonProfileAdapter? = null

    private var abItemUtils: AddressBookItemUtils? = null
    /**
     * Set only when the model type argument equals KEY_USER_MODEL and the parcel is a UserModel;
     * it then overrides the participant's user as mUserDataMain and drives the address-book call
     * and message paths.
     */
    private var mAddressBookData: UserModel? = null
    /**
     * When set, every display step takes the staff-type branch, getUserId returns its
     * staff_type_id, and the appointment section is hidden.
     */
    private var mStaffTypeUserData: StaffTypeUserData? = null
    private var addressBookProcess: AddressBookProcess = AddressBookProcess.getSelf()
    /**
     * Row list shared with the adapter. Each rebuild clears it, then appends rows in display
     * order, so the order of the display calls is the order on screen.
     */
    private var userProfileDetails: ArrayList<UserProfileDetails>? = null
    /**
     * Reset to 0 at the start of every rebuild; the See All link opens the appointment list only
     * while it is above 0.
     */
    private var appointmentCount = 0
    /**
     * User currently on screen. init sets a skeleton with only id, type and designation;
     * setProfileInBackgroundUI then replaces it with the database record for the chosen id.
     */
    private var mUserData: UserModel? = null

    /**
     * User passed in through the arguments. The address-book user wins over the thread
     * participant's user_info when both are present.
     */
    private var mUserDataMain: UserModel? = null
    /**
     * Stays null unless the arguments carry KEY_THREAD_TYPE; APPOINTMENT together with isVideo ==
     * 1 turns calling on in isCallingEnabled.
     */
    private var threadType: ThreadUtility.THREAD_TYPE? = null
    /**
     * -1 before init; afterwards the KEY_IS_VIDEO int from the arguments (Bundle.getInt gives 0
     * when the key is missing), or 0 without arguments.
     */
    private var isVideo = -1
    /**
     * Computed in setProfileData and sent as KEY_IS_VIDEO in the bundle of the video icon click.
     */
    private var isCallingEnable = false
    /**
     * Set only when the KEY_USER_DATA parcel is a ThreadParticipantModel; its presence sends video
     * clicks through onViewClick instead of the address-book call path.
     */
    private var mThreadParticipantData: ThreadParticipantModel? = null
    /**
     * True only when the stored pay-phone-call setting matches the PAYMENT_DONE state; gates the
     * phone icon in init.
     */
    private var isPayPhoneCall = false

    /**
     * -1 means the count was not passed. With participant data, a count of 3 or less (and also -1)
     * takes the showHideAzView(false) branch for the more-message icon.
     */
    private var participantCount = -1

    companion object {
        fun newInstance(): UserInfoCommonFragment {
            return UserInfoCommonFragment()
        }
    }

    /**
     * Id of mUserDataMain, or 0 without one. The profile picture click returns to this user, and
     * setProfileData compares against it to decide whether the header text changes.
     */
    private var parentUserId: Long = 0
    private var childPatientListAdapter: ThreadChildPatientListAdapter? = null
    /**
     * Created in init and given this fragment before setListener runs on it; onDestroy passes the
     * destroy call on to it.
     */
    private var userInfoCommonViewModel: UserInfoCommanViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is a lateinit field, so every other method that touches it needs this inflate to
        // have run first.
        binding = UserProfileCommonFragmentBinding.inflate(inflater, container, false)
        val view = binding.getRoot()
        return view
    }

    override fun init(view: View) {
        // A fresh row list is made here, before the adapter below receives it, so the adapter and
        // the fragment share this one instance.
        userProfileDetails = ArrayList()

        abItemUtils = AddressBookItemUtils.getSelf()
        // Registers the host activity as the listener of the shared AddressBookProcess instance
        // used for the profile requests.
        addressBookProcess.setListener(activity)

        val isPayPhoneCallKey = AppPreference.getPaymentSettingPreference(ApplicationClass.getSelf(), AppPreference.PREF_KEY.PAY_PHONECALL)
        // Compares the stored payment setting, ignoring case, with the ordinal of PAYMENT_DONE
        // written as decimal text; any other value, including an empty one, leaves isPayPhoneCall
        // false.
        isPayPhoneCall = isPayPhoneCallKey.equals(Constants.APP_PAYMENT_SETTING_PACKAGE.PAYMENT_DONE.ordinal.toString() + "", ignoreCase = true)

        userInfoCommonViewModel = UserInfoCommanViewModel()
        // The view model needs this fragment before setListener, because it reports back through
        // fragment methods such as updateChildList.
        userInfoCommonViewModel?.passFragment(this)
        userInfoCommonViewModel?.setListener()

        binding.tvProfilePic.hideAzView()

        binding.llChildUserDetails.hideAzView() // Set View Visibility
        binding.rvUserDetails.setLayoutManager(LinearLayoutManager(context, RecyclerView.VERTICAL, false))
        binding.rvChildUserDetails.setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))

        binding.rvUserDetails.setNestedScrollingEnabled(false) // Smooth scroll view
        binding.rvChildUserDetails.setNestedScrollingEnabled(false) // Smooth scroll view

        binding.ivVideoCall.hideAzView()
        binding.ivPhoneCall.hideAzView()

        val bundle = arguments
        // getParcelable is read twice: once only to test the type, so a parcel of another type
        // under KEY_USER_DATA is ignored here.
        if (bundle != null && bundle.getParcelable<Parcelable?>(Constants.INTENT_KEY.KEY_USER_DATA) is ThreadParticipantModel) {
            mThreadParticipantData = bundle.getParcelable<ThreadParticipantModel?>(Constants.INTENT_KEY.KEY_USER_DATA)
            if (mThreadParticipantData?.participant_UserInfo != null) {
                mUserDataMain = mThreadParticipantData?.participant_UserInfo
            }
        }

        var modelType: String? = null
        if (bundle != null) {
            modelType = bundle.getString(Constants.INTENT_KEY.KEY_MODEL_TYPE)
        }

        // A missing model type makes the nullable equals below false, so the parcel is then read
        // as StaffTypeUserData.
        val data: RealmObject?

        if (modelType.equals(Constants.MODEL_TYPE.KEY_USER_MODEL)) {
            data = bundle?.getParcelable<UserModel?>(Constants.INTENT_KEY.KEY_ADDRESS_BOOK_DATA)
        } else {
            data = bundle?.getParcelable<StaffTypeUserData?>(Constants.INTENT_KEY.KEY_ADDRESS_BOOK_DATA)
        }

        // The runtime type of the parcel decides which field is filled; a null parcel leaves both
        // mAddressBookData and mStaffTypeUserData null.
        if (data is UserModel)
            mAddressBookData = data
        else if (data is StaffTypeUserData) {
            mStaffTypeUserData = data
        }

        //Assign user model data as main data ...
        if (mAddressBookData != null) {
            // Runs after the participant check, so an address-book user replaces a participant's
            // user_info taken a few lines earlier.
            mUserDataMain = mAddressBookData
        }

        if (bundle != null && bundle.getSerializable(Constants.INTENT_KEY.KEY_THREAD_TYPE) != null) {
            // The value under KEY_THREAD_TYPE is cast without a type check, so another
            // serializable under that key throws ClassCastException here.
            threadType = bundle.getSerializable(Constants.INTENT_KEY.KEY_THREAD_TYPE) as ThreadUtility.THREAD_TYPE
        }

        if (bundle != null) {
            isVideo = bundle.getInt(Constants.INTENT_KEY.KEY_IS_VIDEO)
        } else {
            isVideo = 0
        }

        // containsKey tells a missing count (-1) apart from a passed count of 0, which getInt
        // alone could not do.
        participantCount = if (bundle != null && bundle.containsKey(Constants.INTENT_KEY.KEY_PARTICIPANT_COUNT)) {
            bundle.getInt(Constants.INTENT_KEY.KEY_PARTICIPANT_COUNT)
        } else {
            -1
        }

        // Only the participant case can take the false branch; address-book and staff-type screens
        // always pass true.
        if (mThreadParticipantData != null && participantCount <= 3) {
            binding.ivABMoreMessage.showHideAzView(false)
        } else {
            binding.ivABMoreMessage.showHideAzView(true)
        }

        // Taken after mUserDataMain is final for init; 0 means no user, and later id checks treat
        // 0 as "no user".
        parentUserId = mUserDataMain?.user_id ?: 0L

        // Set Data
        adapter = UserInfoCommonProfileAdapter(context ?: ApplicationClass.getContext(), userProfileDetails, this)
        // Marks the passed-in user as the selected entry before any child is tapped.
        adapter?.setSelectedChildPatentId(parentUserId)
        binding.rvUserDetails.setAdapter(adapter)
        loginUserData = ApplicationClass.getSelf().getLoginData()
        // Only id, type and designation are copied; every other field is filled when
        // setProfileInBackgroundUI reloads mUserData from the database by this id.
        mUserData = UserModel()
        mUserData?.user_id = parentUserId
        if (mUserDataMain?.userType != null) {
            mUserData?.userType = mUserDataMain?.userType
        }
        if (mUserDataMain?.designation != null) {
            mUserData?.designation = mUserDataMain?.designation
        }

        // The phone icon is shown here only when pay phone calls are enabled, the app user is not
        // a patient and the viewed user is a patient; setProfileData can still hide it for TEMP
        // users or patient app users.
        if (isPayPhoneCall && Constants.USER_TYPE != Constants.USER.PATIENT) {
            if (mUserDataMain?.userType == Constants.USER.PATIENT) {
                binding.ivPhoneCall.showAzView()
            }

        }


        // The profile request needs a network connection and an id above 0. A non-patient whose
        // first name is already known gets no request; a patient, or a non-patient with an empty
        // first name, does.
        if (getCommon().isOnline(false) && (mUserData?.user_id ?: 0L) > 0) {
            if (mUserDataMain?.userType != Constants.USER.PATIENT && !getCommon().isStringEmpty(mUserDataMain?.first_name)) {
                // Non-patient with a name: no profile request
            } else {
                // The last three arguments are fixed; the user id is sent as decimal text.
                addressBookProcess.callUserProfile(activity, mUserData?.user_id?.toString() ?: "", Constants.REQUEST_QUEUE_TAG.USER_PROFILE, "", loginUserData?.business_id.toString(), "1", "1")
            }
        }


    }

    override fun setListener() {
        binding.ivVideoCall.setOnClickListener(this)
        binding.ivPhoneCall.setOnClickListener(this)
        binding.ivABMoreMessage.setOnClickListener(this)
        binding.tvApptSeeAll.setOnClickListener(this)
        // Reads the skeleton mUserData from init, so only a patient profile gets the picture click
        // that returns to the parent; setProfileData attaches the same listener again for
        // patients.
        if (mUserData != null && mUserData?.userType == Constants.USER.PATIENT) {
            binding.ivProfilePic.setOnClickListener(this)
        }

        // Records which app user type opened the screen as a custom Crashlytics event.
        getCommon().setCrashlyticsCustomEvent("user_info", Constants.USER_TYPE?.name)
    }


    override fun process() {
        // Must be set before setProfileData below, which loads a URL picture only when these
        // options exist.
        optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(R.drawable.icon_default_userpic, 100)
        // The background step runs first because it replaces mUserData with the database record
        // and fills the rows that setProfileData then hands to the adapter.
        setProfileInBackgroundUI(mUserData)
        setProfileData(mUserData)

        // Get Child List ...
        if (mUserData != null && mUserData?.userType === Constants.USER.PATIENT) {
            // Only patients get a child list; mUserData here is the record reloaded above, so its
            // type comes from the database.
            setChildPatientList()
        }
    }


    // Get User Child List ...
    private fun setChildPatientList() {
        if (userInfoCommonViewModel != null) {
            // Requests the children of the current user id, or of 0 when mUserData is null.
            userInfoCommonViewModel?.getUserChildFromDB(mUserData?.user_id ?: 0L)
        }
    }


    // Set Data of User with parent relation
    fun updateChildList(listChild: List<UserModel>?) {
        // Add list
        if (listChild != null) {
            // Replacing the content (not the list object) keeps childPatientList as the same list
            // given to each new adapter.
            childPatientList.clear()
            childPatientList.addAll(listChild)
        }
        // Set List Adapter ...
        if (childPatientList.size > 0) {
            // A new adapter is built on each call, and context!! throws if the fragment is no
            // longer attached.
            binding.llChildUserDetails.showAzView()
            childPatientListAdapter = ThreadChildPatientListAdapter(context!!, childPatientList)
            binding.rvChildUserDetails.setAdapter(childPatientListAdapter)
            setItemClickListener()
            binding.ivNextArrowHint.hideAzView()
            // The hint is cleared first and shown only beyond 4 children; for example 5 children
            // show it and 4 do not.
            if (childPatientList.size > 4) {
                binding.ivNextArrowHint.showAzView()
            }
        } else {
            binding.llChildUserDetails.hideAzView()
        }
    }

    // Set Item Click on List ...
    private fun setItemClickListener() {
        // Set Click Listener
        if (childPatientListAdapter != null) {
            childPatientListAdapter?.setOnItemClickListener(this)
        }
    }

    override fun onLongClick(view: View, holder: ThreadChildPatientListAdapter.ChildPatientHolder): Boolean {
        // Returns false so long presses on a child are not consumed.
        return false
    }

    override fun onItemClick(view: View, holder: ThreadChildPatientListAdapter.ChildPatientHolder) {
        // Only clicks on rlParticipantContent count; clicks on other child views of the row are
        // ignored.
        if (childPatientListAdapter != null && view.getId() == R.id.rlParticipantContent) {
            // Uses the layout position of the holder to pick the child from the adapter.
            val userModel: UserModel? = childPatientListAdapter?.getItem(holder.getLayoutPosition())
            if (userModel != null) {
                // Get User Details from DB
                // Set Child User Profile Details into Profile Info ...
                val user = AddressBookProcess.getSelf().getUserProfileFromDb(RealmManager.self.realmInstance, userModel.user_id ?: 0L)
                // The child's database record drives the rebuild; if it is null,
                // setProfileInBackgroundUI falls back to the current mUserData id. The header
                // keeps the parent's name because the child's id differs from parentUserId.
                setProfileInBackgroundUI(user)
                setProfileData(user)
                // Update Selection ...
                adapter?.setSelectedChildPatentId(userModel.user_id ?: 0L)


                // The network request runs after the local rebuild, so the screen first shows
                // cached data.
                if (getCommon().isOnline(false)) {
                    if ((userModel.user_id ?: 0L) > 0) {
                        addressBookProcess.callUserProfile(activity, (userModel.user_id ?: 0L).toString(), Constants.REQUEST_QUEUE_TAG.USER_PROFILE, "", loginUserData?.business_id.toString(), "1", "1")
                    }
                }

            }
        }
    }


    override fun onClick(view: View?) {
        when (view?.getId()) {
            R.id.ivVideoCall -> {
                // Carries the calling flag and, when known, the passed-in user for the VIDEO_CLICK
                // path in onViewClick.
                val bundle = Bundle()
                bundle.putBoolean(Constants.INTENT_KEY.KEY_IS_VIDEO, isCallingEnable)
                if (mUserDataMain != null) {
                    bundle.putParcelable(Constants.INTENT_KEY.KEY_USER_DATA, mUserDataMain as Parcelable?)
                }
                if (mThreadParticipantData != null) {
                    // Participant screens take the permission-checked path in onViewClick;
                    // address-book screens call startCall directly with the result of
                    // setVideoView.
                    onViewClick(UserProfileDetails.HEADER_CONTENT.VIDEO_CLICK, bundle)
                } else if (abItemUtils != null && mAddressBookData != null) {
                    val visible = AppMethods.setVideoView(binding.ivVideoCall, 2, (if (mAddressBookData != null) mAddressBookData?.userType else null))
                    if (abItemUtils != null) abItemUtils?.startCall(context ?: ApplicationClass.appContext, visible, mAddressBookData!!, Constants.CALL_TYPE.VIDEO)
                }
            }
            R.id.ivPhoneCall -> {
                if (context != null && mUserDataMain != null) {
                    // Calls the passed-in user, not the child currently selected.
                    startPhoneCall(context!!, mUserDataMain!!)
                }
            }
            R.id.ivABMoreMessage -> if (abItemUtils != null) {
                // Message targets follow the data present: the participant's user, then the
                // address-book user or, failing that, the staff type.
                if (mThreadParticipantData != null && mUserDataMain != null && abItemUtils != null) abItemUtils?.sendMessage(context ?: ApplicationClass.appContext, mUserDataMain!!)
                if (mAddressBookData != null) {
                    if (abItemUtils != null) abItemUtils?.sendMessage(context ?: ApplicationClass.appContext, mAddressBookData!!)
                } else if (mStaffTypeUserData != null) {
                    if (abItemUtils != null) abItemUtils?.sendMessage(context ?: ApplicationClass.appContext, mStaffTypeUserData!!)
                }
            }
            // The link does nothing while the last rebuild counted no appointments.
            R.id.tvApptSeeAll -> if (mUserData != null && appointmentCount > 0) {
                val intnet = Intent(activity, AppointmentsActivity::class.java)
                // The id and type of the user currently shown are sent, so a selected child's
                // appointments are listed for that child.
                intnet.putExtra(Constants.INTENT_KEY.KEY_RELATED_USER_ID, mUserData?.user_id as Serializable?)
                intnet.putExtra(Constants.INTENT_KEY.KEY_USER_TYPE, mUserData?.userType as Serializable?)
                intnet.putExtra(Constants.INTENT_KEY.KEY_APPT_COUNT, appointmentCount)
                if (activity != null) activity!!.startActivity(intnet)
            }

            R.id.ivProfilePic -> {
                // A new skeleton replaces the shown record, so the next rebuild reloads the parent
                // from the database by parentUserId.
                mUserData = UserModel()
                mUserData?.user_id = parentUserId
                if (mUserDataMain != null && mUserDataMain?.userType != null) {
                    mUserData?.userType = mUserDataMain?.userType
                }

                setProfileInBackgroundUI(mUserData)
                setProfileData(mUserData)
                // Update Selection ...
                adapter?.setSelectedChildPatentId(parentUserId)

                if (getCommon().isOnline(false)) {
                    // The request is sent without the id-above-0 check used in init.
                    addressBookProcess.callUserProfile(activity, parentUserId.toString() + "", Constants.REQUEST_QUEUE_TAG.USER_PROFILE, "", loginUserData?.business_id.toString(), "1", "1")
                }
                // deselect all selected row
                childPatientListAdapter?.deselectAllRow()
                // Clears the highlight on all child rows so only the parent stays selected.
                childPatientListAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Runs its checks in order and stops at the first that fails: an active call, no mobile
     * number, a patient app user, or the app user's own handle; each failing check except an
     * active call shows a toast.
     */
    fun startPhoneCall(context: Context, addressBookData: UserModel) {
        if (getCommon().isCallActive(context, false)) {
            return
        }
        if (getCommon().isStringEmpty(addressBookData.mobile)) {
            AppMethods.toastTablet(context, context.resources.getString(R.string.msg_no_cell_found))
            return
        }
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            AppMethods.toastTablet(context, if (Constants.USER_TYPE === Constants.USER.PATIENT) context.resources.getString(R.string.msg_patient_can_not_call) else context.resources.getString(R.string.msg_can_not_call))
            return
        }
        // checkYourSelfAvailability is given the callee's handle; a true result stops the call
        // with a toast.
        if (CallingUtils.getSelf(context).checkYourSelfAvailability(addressBookData.pririnia_handle ?: "")) {
            AppMethods.toastTablet(context, ":) So funny !")
            return
        }
        var tmpUserData = addressBookData
        // A patient with parent_id above 0 is called through the parent's database record when one
        // is found; for example parent_id 42 dials record 42, and a missing record falls back to
        // the patient. The mobile check above has already been made on the patient.
        if (addressBookData.userType === Constants.USER.PATIENT) {
            if ((addressBookData.parent_id ?: 0L) > 0) {
                val parentUserData = AddressBookProcess.getSelf().getUserModelFromIdAsync(RealmManager.self.realmInstance, addressBookData.parent_id ?: 0L)
                tmpUserData = parentUserData ?: addressBookData
            }
        }
        AppMethods.startPhoneCall(context, tmpUserData)
    }

    private fun setProfileInBackgroundUI(userData: UserModel?) {
        // Cleared first so a staff-type screen, which never counts appointments, cannot keep a
        // count from an earlier user.
        appointmentCount = 0
        if (mStaffTypeUserData != null) {
            // headers
            userProfileDetails?.clear()
            // Staff-type rows: info header, title and handle, each value shown as "-" when empty,
            // then business and groups.
            userProfileDetails?.add(userProfileDetails(true, context?.getString(R.string.header_info) ?: "", "", UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.lbl_name) + ":", getCommon().getStringValueWithDefaultValue(mStaffTypeUserData?.title, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.username) + ":", getCommon().getStringValueWithDefaultValue(mStaffTypeUserData?.pririnia_handle, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
            setBusiness() // header
            setGroupInfo()
        } else if (mUserData != null) {

            // Uses the id of userData when it is above 0, otherwise the id of the current
            // mUserData, so a null or id-less userData redraws the current user.
            val userId = if ((userData != null && (userData.user_id ?: 0) > 0)) userData.user_id ?: 0L else mUserData?.user_id ?: 0L
            try {
                userProfileDetails?.clear()
                userProfileDetails?.add(userProfileDetails(true, context?.getString(R.string.header_personal_info) ?: "", "", UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
                // Replaces mUserData with the database record; every later step, and
                // setProfileData after this method, reads this record.
                mUserData = AddressBookProcess.getSelf().getUserModelFromIdAsync(RealmManager.self.realmInstance, userId)
                // A missing gender is passed as 0 to getGenderTitle.
                userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.lbl_gender) + ":", getCommon().getGenderTitle(mUserData?.gender ?: 0), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
                // Contact rows come next; the rules for the viewer and viewed types are in
                // displayUserProfile.
                displayUserProfile(userData)
                // Provider-like users and staff get the same three sections; other types get none.
                if (getCommon().isProviderOrPharmacistOrLabOrImageUser(mUserData?.userType)) {
                    setDesignations()
                    setBusiness()
                    setGroupInfo()
                } else if (mUserData?.userType === Constants.USER.STAFF) {
                    setDesignations() // header
                    setBusiness() // header
                    setGroupInfo() // header
                }
                val first_name = mUserData?.first_name
                val last_name = mUserData?.last_name
                // Joins first and last name with a space, then trims, so first name "Jo" with no
                // last name gives "Jo", and two empty names give "".
                var name = "${first_name ?: ""} ${last_name ?: ""}"
                name = name.trim()
                mUserData?.name = name
            } catch (e: Exception) {
                // A failure is only logged; rows added before it stay in the list.
                getCommon().showExceptionLog(e)
            }
        }
    }

    private fun setDesignations() {
        userProfileDetails?.add(userProfileDetails(true, context?.getString(R.string.header_designation) ?: "", "", UserProfileDetails.HEADER_CONTENT.DESIGNATION_CONTENT, ""))
        // Staff always show the single staff label, even when a designation string exists.
        if (mUserData?.userType === Constants.USER.STAFF) {
            userProfileDetails?.add(userProfileDetails(false, "", context?.resources?.getString(R.string.lbl_staff) ?: "", UserProfileDetails.HEADER_CONTENT.DESIGNATION_CONTENT, ""))
        } else if (mUserData?.designation != null && mUserData?.designation?.length != 0) {
            // The designation is split on commas with no trimming, so "A,B" gives rows "A" and
            // "B", and "A, B" gives "A" and " B".
            val designation = mUserData?.designation?.split(",")
            if (designation != null) {
                for (i in designation.indices) {
                    userProfileDetails?.add(userProfileDetails(false, "", designation.get(i), UserProfileDetails.HEADER_CONTENT.DESIGNATION_CONTENT, ""))
                }
            }
        } else {
            // Empty designation: one placeholder row whose text sits in the title, not the
            // description.
            userProfileDetails?.add(userProfileDetails(false, context?.resources?.getString(R.string.no_specializations_available) ?: "", "", UserProfileDetails.HEADER_CONTENT.DESIGNATION_CONTENT, ""))
        }
    }

    private fun setProfileData(userData: UserModel?) {
        // The staff-type branch builds the header only from mStaffTypeUserData; it hides the type
        // icon and never shows the call icons.
        if (mStaffTypeUserData != null) {
            binding.tvProfilePic.showAzView()
            binding.ivProfilePic.setVisibility(View.INVISIBLE)
            binding.ivUserType.setImageResource(R.drawable.ic_stafftype)
            binding.ivUserType.hideAzView()
            binding.ivABMoreMessage.showAzView()
            if (!getCommon().isStringEmpty(mStaffTypeUserData?.title)) {
                // Set User Name ...
                binding.tvUserName.setText(mStaffTypeUserData?.title)
                // With a non-empty title, a profile image URL loads into the picture; without one,
                // the first letter of the title is shown in tvProfilePic.
                if (!getCommon().isStringEmpty(mStaffTypeUserData?.profile_image)) {
                    val options = optionsProfile
                    if (options != null) {
                        SelectImageUtility.mSelf?.loadProfilePicFromUrl(context ?: ApplicationClass.getContext(), mStaffTypeUserData?.profile_image, binding.ivProfilePic, null, options, R.drawable.icon_default_userpic)
                    }
                    binding.tvProfilePic.setVisibility(View.INVISIBLE)
                    binding.ivProfilePic.showAzView()
                } else {
                    // Set Key Icon character ...
                    binding.tvProfilePic.setText(if (mStaffTypeUserData?.title?.isNotEmpty() == true) mStaffTypeUserData?.title?.first().toString() else "")
                    binding.ivProfilePic.setVisibility(View.INVISIBLE)
                    binding.tvProfilePic.showAzView()
                }
            } else {
                // Set key icon character ....
                binding.tvProfilePic.setText("S")
                // Set User Name ...
                binding.tvUserName.setText("")
            }
            // The type text comes from the STAFF_TYPE title for the current context.
            binding.tvUserType.setText(Constants.USER.STAFF_TYPE.getTitle(context))
        } else if (mUserData != null) {
            // Attaches the picture click for patients here too, because setListener only saw the
            // skeleton type from init.
            if (mUserData?.userType === Constants.USER.PATIENT) {
                binding.ivProfilePic.setOnClickListener(this)
            }
            // Set Small Icon According Type ...
            setSmallUserTypeIcon()
            // adapter.setData receives the user here and the row list further down; both calls
            // happen on every user rebuild.
            adapter?.setData(mUserData)
            // userData, not mUserData, decides whether the appointment section shows.
            displayAppointment(userData)
            // For users the picture view is used and the letter view is hidden.
            binding.tvProfilePic.hideAzView()
            binding.ivProfilePic.showAzView()
            // A selected child patient keeps the parent's header
            if (userData == null || userData.user_id == parentUserId || mUserData?.userType !== Constants.USER.PATIENT) {
                // Name falls back in order: the built name, then email, then the unknown-user
                // text; for example an empty name with an email shows the email.
                binding.tvUserName.setText(if (mUserData?.name?.trim()?.isEmpty() == true) (if (mUserData?.email?.trim().isNullOrEmpty()) context?.resources?.getString(R.string.unknown_user) else mUserData?.email) else mUserData?.name) // Set User Name ...

                val options = optionsProfile
                if (mUserData?.profile_pic != null && options != null) {
                    SelectImageUtility.mSelf?.loadProfilePicFromUrl(context ?: ApplicationClass.getContext(), mUserData?.profile_pic, binding.ivProfilePic, null, options, R.drawable.icon_default_userpic)
                }

                // Set Default Icon ...
                binding.ivProfilePic.setBackgroundResource(mUserData?.userType?.getImageId(context) ?: 0)
                // The type text comes from the user type, and can be replaced by the participant's
                // designation just below.
                binding.tvUserType.setText(mUserData?.userType?.getTitle(context))
                if (mThreadParticipantData != null && mUserDataMain != null && mUserDataMain?.designation != null) {
                    // Set Profile Type ...
                    if (mUserData?.userType === Constants.USER.PATIENT) {
                        // Only patient participants show the designation of the passed-in user in
                        // place of the type title.
                        binding.tvUserType.setText(mUserDataMain?.designation)
                    }
                }
            }
            adapter?.setData(userProfileDetails)
            if (Constants.USER_TYPE === Constants.USER.PATIENT) {
                // Hide Both ...
                binding.ivVideoCall.hideAzView()
                // A patient app user sees neither call icon, and the video bundle then carries
                // false.
                binding.ivPhoneCall.hideAzView()
                isCallingEnable = false
            } else {
                // TEMP users lose the video icon; all other types have it shown here.
                if (mUserData?.userType === Constants.USER.TEMP) {
                    binding.ivVideoCall.hideAzView()
                } else {
                    binding.ivVideoCall.showAzView()
                }

                // The phone icon is only hidden here for TEMP users and never shown, so its
                // visibility otherwise stays as init left it.
                if (mUserData?.userType === Constants.USER.TEMP) {
                    binding.ivPhoneCall.hideAzView()
                }

                // Decided from the reloaded user type and the thread arguments.
                isCallingEnable = isCallingEnabled()
            }
        }
        // One refresh covers both branches after all rows and header data are in place.
        adapter?.notifyDataSetChanged()
    }


    private fun setBusiness() {

        // The current user's business name wins; the staff type's business is the fallback. Both
        // need a non-empty name, and with neither no business header is added.
        if (mUserData != null && mUserData?.business_name != null && !getCommon().isStringEmpty(mUserData?.business_name)) {
            userProfileDetails?.add(userProfileDetails(true, context?.getString(R.string.business) ?: "", "", UserProfileDetails.HEADER_CONTENT.BUSINESS_CONTENT, ""))
            // Below Header ...
            userProfileDetails?.add(userProfileDetails(false, "", mUserData?.business_name ?: "", UserProfileDetails.HEADER_CONTENT.BUSINESS_CONTENT, ""))
        } else if (mStaffTypeUserData != null && mStaffTypeUserData?.businessName != null && !getCommon().isStringEmpty(mStaffTypeUserData?.businessName)) {
            userProfileDetails?.add(userProfileDetails(true, context?.getString(R.string.business) ?: "", "", UserProfileDetails.HEADER_CONTENT.BUSINESS_CONTENT, ""))
            // Below Header ...
            userProfileDetails?.add(userProfileDetails(false, "", mStaffTypeUserData?.businessName ?: "", UserProfileDetails.HEADER_CONTENT.BUSINESS_CONTENT, ""))
        }
    }

    private fun setGroupInfo() {
        // The groups header is always added, before the lookup.
        userProfileDetails?.add(userProfileDetails(true, context?.getString(R.string.header_groups) ?: "", "", UserProfileDetails.HEADER_CONTENT.GROUP_CONTENT, ""))
        // Groups are looked up by getUserId. When staff-type data is present, its staff_type_id
        // wins over the user id of mUserData, and the groups holding that staff type are listed.
        val businessGroups = AddressBookProcess.getSelf().getBussinessgroups(RealmManager.self.realmInstance, getUserId(), mStaffTypeUserData != null)
        // No groups: one placeholder row under the header.
        if (businessGroups.isNotEmpty()) {
            // Below Header. ...
            for (providerGroupModel in businessGroups) {
                userProfileDetails?.add(userProfileDetails(false, "", providerGroupModel.name
                        ?: "", UserProfileDetails.HEADER_CONTENT.GROUP_CONTENT, ""))
            }
        } else {
            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.no_groups_available) ?: "", "", UserProfileDetails.HEADER_CONTENT.GROUP_CONTENT, ""))
        }
    }


    /**
     * Chooses rows from two types: the app user's type (Constants.USER_TYPE) and the viewed user's
     * type. App user types other than patient, provider-like and staff add no contact rows.
     */
    private fun displayUserProfile(userData: UserModel?) {
        when (Constants.USER_TYPE) {
            // A patient app user never sees email or date of birth; patients and TEMP show mobile,
            // provider-like users show phone, staff show only address and fax.
            Constants.USER.PATIENT -> when (mUserData?.userType) {
                Constants.USER.PATIENT, Constants.USER.TEMP -> {
                    displayAddress(userData)
                    if (!getCommon().isStringEmpty(mUserData?.mobile)) {
                        userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.label_profile_mobile) + ":", getCommon().getStringValueWithDefaultValue(mUserData?.mobile, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
                    }
                    displayFax(userData)
                }

                Constants.USER.PROVIDER, Constants.USER.PHARMACIST, Constants.USER.LABORATORY, Constants.USER.IMAGING_CENTRE -> {
                    displayAddress(userData)
                    if (!getCommon().isStringEmpty(mUserData?.phone)) {
                        userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.label_phone) + ":", getCommon().getStringValueWithDefaultValue(mUserData?.phone, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
                    }
                    displayFax(userData)
                }

                Constants.USER.STAFF -> {
                    displayAddress(userData)
                    displayFax(userData)
                }

                else -> {}
            }

            // Provider-like app users: date of birth for patients and TEMP, then email, address,
            // mobile, and finally rows that depend on the viewed type.
            Constants.USER.PROVIDER, Constants.USER.PHARMACIST, Constants.USER.LABORATORY, Constants.USER.IMAGING_CENTRE -> {
                when (mUserData?.userType) {
                    Constants.USER.PATIENT, Constants.USER.TEMP -> {
                        // A date of birth must be non-empty and not a blank date; it is converted
                        // from the DAY_DATE_YMD form to the display date format.
                        if (!getCommon().isStringEmpty(mUserData?.dob) && !getCommon().isDateBlank(mUserData?.dob ?: "")) {
                            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.lbl_date_of_birth) + ":", getCommon().getStringValueWithDefaultValue(getCommon().changeDateFormat(mUserData?.dob ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, getCommon().getDisplayDynamicDateFormat()), "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
                        }
                    }

                    else -> {}
                }
                if (!getCommon().isStringEmpty(mUserData?.email))
                    userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.lbl_email) + ":", getCommon().getStringValueWithDefaultValue(mUserData?.email, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
                when (mUserData?.userType) {
                    // Every listed viewed type gets an address; types outside the list do not.
                    Constants.USER.PATIENT, Constants.USER.TEMP, Constants.USER.PROVIDER, Constants.USER.PHARMACIST, Constants.USER.LABORATORY, Constants.USER.IMAGING_CENTRE, Constants.USER.STAFF -> displayAddress(userData)
                    else -> {}
                }
                if (!getCommon().isStringEmpty(mUserData?.mobile)) {
                    userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.label_profile_mobile) + ":", getCommon().getStringValueWithDefaultValue(mUserData?.mobile, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
                }

                when (mUserData?.userType) {
                    Constants.USER.PATIENT, Constants.USER.TEMP -> {
                        displayFax(userData)
                        // Patients and TEMP also get phone, insurance, shared-record and lab rows
                        // from displayAllInfo.
                        displayAllInfo(userData)
                    }

                    Constants.USER.PROVIDER, Constants.USER.PHARMACIST, Constants.USER.LABORATORY, Constants.USER.IMAGING_CENTRE -> {
                        displayPhoneAndBusiness()
                        displayFax(userData)

                    }
                    Constants.USER.STAFF -> displayFax(userData)
                    else -> {}
                }
            }

            // Staff app users: email, address for all listed types except staff, mobile, then rows
            // that depend on the viewed type.
            Constants.USER.STAFF -> {
                if (!getCommon().isStringEmpty(mUserData?.email))
                    userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.lbl_email) + ":", getCommon().getStringValueWithDefaultValue(mUserData?.email, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
                when (mUserData?.userType) {
                    Constants.USER.PATIENT, Constants.USER.TEMP, Constants.USER.PROVIDER, Constants.USER.PHARMACIST, Constants.USER.LABORATORY, Constants.USER.IMAGING_CENTRE -> displayAddress(userData)
                    else -> {}
                }
                if (!getCommon().isStringEmpty(mUserData?.mobile)) {
                    userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.label_profile_mobile) + ":", getCommon().getStringValueWithDefaultValue(mUserData?.mobile, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
                }

                when (mUserData?.userType) {
                    Constants.USER.PATIENT, Constants.USER.TEMP -> {
                        displayFax(userData)
                        displayAllInfo(userData)
                    }

                    Constants.USER.PROVIDER, Constants.USER.PHARMACIST, Constants.USER.LABORATORY, Constants.USER.IMAGING_CENTRE -> {
                        displayPhoneAndBusiness()
                        displayFax(userData)
                    }
                    // A staff user viewed by staff gets the phone row and no fax.
                    Constants.USER.STAFF -> displayPhoneAndBusiness()
                    else -> {}
                }
            }

            else -> {}
        }

    }


    private fun displayAllInfo(userData: UserModel?) {
        // The visibility changes are posted to the UI thread; the row appends below run right away
        // and do not wait for them.
        if (activity != null) activity!!.runOnUiThread(Runnable {
            binding.tvProfilePic.showAzView()
            // In this path TEMP users lose the video icon and everyone else gets it shown.
            binding.ivVideoCall.setVisibility(if (mUserData?.userType === Constants.USER.TEMP) View.GONE else View.VISIBLE)
            if (mUserData?.userType === Constants.USER.TEMP) {
                binding.ivPhoneCall.setVisibility(View.GONE)
            }
        })


        // The phone from userData is preferred, then the reloaded mUserData's.
        val phone = if (!getCommon().isStringEmpty(userData?.phone)) userData?.phone else mUserData?.phone
        // The phone of userData is used first; with neither phone set, no phone row is added.
        if (!getCommon().isStringEmpty(phone)) {
            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.label_phone) + ":", getCommon().getStringValueWithDefaultValue(phone, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
        }

        // The insurance header is always added, so its rows (or a not-found row) come right after
        // it.
        userProfileDetails?.add(userProfileDetails(true, context?.getString(R.string.header_insurance_detail) ?: "", "", UserProfileDetails.HEADER_CONTENT.INSURANCE_DETAIL_CONTENT, ""))
        displayInsuranceDetail(userData) // Show Insurance Details

        userProfileDetails?.add(userProfileDetails(true, context?.getString(R.string.header_shared_record) ?: "", "", UserProfileDetails.HEADER_CONTENT.SHARED_VACCINCE_RECORDS_CONTENT, ""))
        // The vaccine and lab rows carry no id; their clicks arrive in onViewClick as
        // SHARED_VACCINCE_RECORDS_CONTENT and LAB_RECORDS_CONTENT.
        userProfileDetails?.add(userProfileDetails(false, context?.resources?.getString(R.string.vaccine_records) ?: "", "", UserProfileDetails.HEADER_CONTENT.SHARED_VACCINCE_RECORDS_CONTENT, ""))
        displaySharedRecords(userData) // Show Shared Details

        userProfileDetails?.add(userProfileDetails(false, getString(R.string.lbl_lab_results).uppercase(), "", UserProfileDetails.HEADER_CONTENT.LAB_RECORDS_CONTENT, ""))

        // Refreshes right away because this path may run outside the final refresh in
        // setProfileData.
        adapter?.notifyDataSetChanged()
    }


    private fun displayAppointment(userData: UserModel?) {
        appointmentCount = 0
        // Counts appointments between the logged-in user and a target. The address-book user's id
        // is used whenever it is above 0, so on address-book screens the count stays with that
        // user even when a child is selected.
        appointmentCount = AppointmentProcess.getSelf().getAppointmentCount(RealmManager.self.realmInstance, (Constants.USER_ID?.toLong() ?: 0L), (if ((mAddressBookData?.user_id ?: 0L) > 0) mAddressBookData?.user_id ?: 0L else (userData?.user_id ?: 0L)))

        if (userData != null) {
            // The section shows only for patient and provider-like pairs: a provider-like app user
            // viewing a patient, or a patient app user viewing a provider-like user. With a null
            // userData the section is left as it was.
            if ((Constants.USER.PATIENT == userData.userType && getCommon().isProviderOrPharmacistOrLabOrImageUser(Constants.USER_TYPE)) ||
                    (getCommon().isProviderOrPharmacistOrLabOrImageUser(userData.userType) && (Constants.USER.PATIENT == Constants.USER_TYPE))) {
                setViewVisibility(R.id.rlAppointment, View.VISIBLE)
                // set appointment view Visible

                if (appointmentCount == 0) {
                    binding.tvApptDetl.setText(context?.resources?.getString(R.string.no_appointment).toString())
                    setViewVisibility(R.id.tvApptSeeAll, View.GONE) // hide see all button
                } else {
                    // For example 3 appointments show "3+ " followed by the schedule text, and See
                    // All becomes visible.
                    binding.tvApptDetl.setText(appointmentCount.toString() + "+ " + context?.resources?.getString(R.string.appointments_schedule))
                    setViewVisibility(R.id.tvApptSeeAll, View.VISIBLE) // Make See All Button Visible
                }
            } else {
                setViewVisibility(R.id.rlAppointment, View.GONE)
            }
        }
        // Staff-type screens always hide the section, whatever the checks above chose.
        if (mStaffTypeUserData != null) {
            setViewVisibility(R.id.rlAppointment, View.GONE)
        }
    }

    private fun setViewVisibility(id: Int, visibility: Int) {
        // Looks views up in the fragment's root view; it does nothing before the view exists or
        // when the id is not found.
        val view = this.view
        if (view != null) {
            val v = view.findViewById<View?>(id)
            if (v != null) v.visibility = visibility
        }
    }

    private fun isCallingEnabled(): Boolean {
        // Calling is on when setVideoView, given no view, returns true for the user type, or when
        // an appointment thread was opened with isVideo == 1.
        return if ((AppMethods.setVideoView(null, 2, mUserData?.userType) || ((threadType === ThreadUtility.THREAD_TYPE.APPOINTMENT) && (isVideo == 1)))) {
            true
        } else {
            false
        }
    }

    private fun getUserId(): Long {
        var key = 0L
        if (mStaffTypeUserData != null) {
            // The staff type's id takes precedence; with neither source set, the key is 0.
            key = mStaffTypeUserData?.staff_type_id ?: 0L
        } else if (mUserData != null) {
            key = mUserData?.user_id ?: 0L
        }
        return key
    }


    /**
     * Display Insurance Details
     *
     * @param userData UserModel
     */
    private fun displayInsuranceDetail(userData: UserModel?) {
        // parse User Insurance Details ...
        if (userData != null) {
            // Stores the insurance data of userData in the database under its own id before the
            // read below.
            AddressBookProcess.getSelf().parseUserInsuranceDetails(RealmManager.self.realmInstance, userData.user_id, userData.insuranceData)
        }
        // Reads by the id of mUserData, which setProfileInBackgroundUI loaded from the same id
        // chosen from userData.
        val insuranceList = AddressBookProcess.getSelf().getInsuranceFromDb(RealmManager.self.realmInstance, 0, mUserData?.user_id ?: 0L)

        if (insuranceList != null && insuranceList.isEmpty()) {
            // An empty result adds a single not-found row.
            userProfileDetails?.add(userProfileDetails(false, "", context?.resources?.getString(R.string.not_found) ?: "", UserProfileDetails.HEADER_CONTENT.INSURANCE_DETAIL_CONTENT, ""))
        } else {
            for ((i, insuranceData) in insuranceList?.withIndex()!!) {
                val insuranceIdData = if (!getCommon().isStringEmpty(insuranceData.insurance_id)) ("(" + insuranceData.insurance_id + ")") else ""
                // Rows are labelled by index from 0 ("0:", "1:"), and a non-empty insurance_id is
                // added in parentheses with no space, for example "plan(X1)". The insurance id
                // becomes the row id.
                userProfileDetails?.add(userProfileDetails(false, i.toString() + ":", insuranceData.company_name + " " + insuranceData.plan_name + insuranceIdData, UserProfileDetails.HEADER_CONTENT.INSURANCE_DETAIL_CONTENT, insuranceData.id.toString() + ""))
            }
        }
    }

    private fun displaySharedRecords(userData: UserModel?) {
        val medicalDataList = userData?.medicalData
        // Medical records are stored only when the list has entries; the other-records row is
        // added in every case.
        if ((medicalDataList?.size ?: 0) > 0)
            AddressBookProcess.getSelf().parseUserMedicalRecords(RealmManager.self.realmInstance, userData?.user_id ?: 0L, userData?.medicalData)
        getSharedRecords() // Add Shared Other records entry ...
    }

    override fun onViewClick(eventType: Any?, data: Any?) {
        // Got event from Adapter ...
        if (eventType is UserProfileDetails.HEADER_CONTENT) {
            // Data arrives as a different type for each event and is cast without checks, except
            // insurance, which is ignored unless it is InsuranceData.
            when (eventType) {
                UserProfileDetails.HEADER_CONTENT.INSURANCE_DETAIL_CONTENT -> if (data is InsuranceData) {
                    showInsuranceDetail(data)
                }

                UserProfileDetails.HEADER_CONTENT.SHARED_VACCINCE_RECORDS_CONTENT -> {
                    val model = data as UserModel
                    val intent = Intent(activity, VaxigoPatientDiseaseActivity::class.java)
                    // Opens the vaccine screen with the row user's id and "first last" as the
                    // name.
                    intent.putExtra(Constants.INTENT_KEY.PATIENT_ID, model.user_id as Serializable?)
                    intent.putExtra(Constants.INTENT_KEY.PATIENT_NAME, model.first_name + " " + model.last_name)
                    startActivity(intent)
                }

                UserProfileDetails.HEADER_CONTENT.LAB_RECORDS_CONTENT -> {
                    val model = data as UserModel
                    val intent = Intent(activity, LabRxResultsListActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.PATIENT_ID, model.user_id as Serializable?)
                    intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, model.first_name + " " + model.last_name)
                    startActivity(intent)
                }

                UserProfileDetails.HEADER_CONTENT.SHARED_OTHER_RECORDS_CONTENT -> {
                    // Open Shared Record
                    val model = data as UserModel
                    val intent = Intent(activity, SharedRecordsActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.USER_ID, model.user_id as Serializable?)
                    intent.putExtra(Constants.INTENT_KEY.KEY_USER_NAME, model.first_name + " " + model.last_name)
                    startActivity(intent)
                }

                UserProfileDetails.HEADER_CONTENT.VIDEO_CLICK -> {
                    // activity!! throws when the fragment is detached; an active call stops the
                    // flow silently.
                    if (getCommon().isCallActive(activity!!, false))
                        return
                    val mBundle = data as Bundle
                    val isVisualCall = mBundle.getBoolean(Constants.INTENT_KEY.KEY_IS_VIDEO)
                    // A patient app user may only continue when the bundle marks the call as
                    // allowed.
                    if (Constants.USER_TYPE === Constants.USER.PATIENT && !isVisualCall) {
                        AppMethods.toastTablet(activity, if (Constants.USER_TYPE === Constants.USER.PATIENT) activity!!.resources.getString(R.string.msg_patient_can_not_call) else activity!!.resources.getString(R.string.msg_can_not_call))
                        return
                    }
                    // Saved so the permission callback, which runs later, knows whom to call; the
                    // cast throws if the bundle has no UserModel.
                    mUserModelVideoCall = (mBundle.getParcelable<Parcelable?>(Constants.INTENT_KEY.KEY_USER_DATA) as UserModel)
                    // The result comes back in requestMultiplePermissions, which starts the call
                    // only when both permissions are granted.
                    requestMultiplePermissions.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
                }

                else -> {}
            }
        }
    }


    // Set Small Icon According To User Type ...
    private fun setSmallUserTypeIcon() {
        // A null type is treated as a patient, so it gets the profile icon.
        if (mUserData == null) {
            return
        }
        when (mUserData?.userType ?: Constants.USER.PATIENT) {
            Constants.USER.PATIENT, Constants.USER.TEMP -> binding.ivUserType.setImageResource(R.drawable.ic_profile)
            Constants.USER.PROVIDER, Constants.USER.PHARMACIST -> binding.ivUserType.setImageResource(R.drawable.ic_provider)
            Constants.USER.LABORATORY -> binding.ivUserType.setImageResource(R.drawable.ic_laboratory)
            Constants.USER.IMAGING_CENTRE -> binding.ivUserType.setImageResource(R.drawable.ic_imaging)
            Constants.USER.STAFF -> binding.ivUserType.setImageResource(R.drawable.ic_staff)
            else -> binding.ivUserType.setImageResource(R.drawable.ic_profile)
        }
    }


    private fun displayFax(userData: UserModel?) {
        // The fax of userData is used first, then the fax of the reloaded mUserData; with neither,
        // no row is added.
        if (userData != null && !getCommon().isStringEmpty(userData.fax)) {
            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.label_fax) + ":", getCommon().getStringValueWithDefaultValue(userData.fax, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
        } else if (!getCommon().isStringEmpty(mUserData?.fax)) {
            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.label_fax) + ":", getCommon().getStringValueWithDefaultValue(mUserData?.fax, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
        }
    }

    private fun displayAddress(userData: UserModel?) {
        // The address follows the same order as fax: userData first, then mUserData.
        if (userData != null && !getCommon().isStringEmpty(userData.fullAddress)) {
            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.lbl_address) + ":", getCommon().getStringValueWithDefaultValue(userData.fullAddress, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
        } else if (!getCommon().isStringEmpty(mUserData?.fullAddress)) {
            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.lbl_address) + ":", getCommon().getStringValueWithDefaultValue(mUserData?.fullAddress, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
        }
    }


    private fun getSharedRecords() {
        // Always one row, whatever records exist; onViewClick opens SharedRecordsActivity when it
        // is tapped.
        userProfileDetails?.add(userProfileDetails(false, getString(R.string.other_records), "", UserProfileDetails.HEADER_CONTENT.SHARED_OTHER_RECORDS_CONTENT, ""))
    }


    private fun displayPhoneAndBusiness() {
        // Adds only a phone row, and only when mUserData has a non-empty phone.
        if (mUserData != null && !getCommon().isStringEmpty(mUserData?.phone)) {
            userProfileDetails?.add(userProfileDetails(false, context?.getString(R.string.label_phone) + ":", getCommon().getStringValueWithDefaultValue(mUserData?.phone, "-"), UserProfileDetails.HEADER_CONTENT.PERSONAL_INFO_CONTENT, ""))
        }
    }

    /**
     * Registered in the property initializer, so registration happens while the fragment is being
     * built, before it starts, as the AndroidX result API requires.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
            var permission_never_ask = false
            // Each answer updates the stored flag for its permission. A denial for which the
            // system shows no rationale is treated as a permanent denial.
            permissions.forEach { (key: String, value: Boolean) ->
                if (key == Manifest.permission.CAMERA) {
                    AzLog.logD(TAG, "Permission #CAMERA")
                    if (value) {
                        AzLog.logD(TAG, "permission granted")
                        cameraPermission = true
                    } else {
                        cameraPermission = false
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), key)) {
                            AzLog.logD(TAG, "permission denied never ask--Open setting screen")
                            permission_never_ask = true
                        }
                        AzLog.logD(TAG, "permission denied")
                    }
                } else if (key == Manifest.permission.RECORD_AUDIO) {
                    AzLog.logD(TAG, "Permission #RECORD_AUDIO")
                    if (value) {
                        AzLog.logD(TAG, "permission granted")
                        microPhonePermission = true
                    } else {
                        microPhonePermission = false
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), key)) {
                            AzLog.logD(TAG, "permission denied never ask--Open setting screen")
                            permission_never_ask = true
                        }
                        AzLog.logD(TAG, "permission denied")
                    }
                }
            }
            // After a permanent denial the settings dialog names the microphone only when the
            // camera was granted and the microphone was not; every other case, including both
            // denied, names the camera.
            if (permission_never_ask) {
                // Open Setting Screen Dialog ...
                val dialog = AppDialogs(requireContext())
                dialog.showManualPermissionDialog(if (cameraPermission && !microPhonePermission) getString(R.string.permission_app_microphone) else getString(R.string.permission_app_camera), if (cameraPermission && !microPhonePermission) getString(R.string.permission_app_microphone_on) else getString(R.string.permission_app_camera_on))
                return@registerForActivityResult
            } else {
                // Permission Enabled
                if (cameraPermission && microPhonePermission && mUserModelVideoCall != null) {
                    // Starts the call only with both flags true and a saved user; the user's id,
                    // name and handle fall back to 0 and "" when null.
                    AzLog.logD(TAG, "Start video call now")
                    AppMethods.startNWaitForVideoCall(activity!!, mUserModelVideoCall?.user_id ?: 0L, mUserModelVideoCall?.name ?: "", mUserModelVideoCall?.pririnia_handle ?: "", Constants.CALLING_TYPE.OMNI)
                }
            }
        }
    /**
     * These flags persist across launches, so a permission granted earlier stays true until a
     * later answer changes it.
     */
    private var microPhonePermission = false
    private var cameraPermission = false
    private var mUserModelVideoCall: UserModel? = null

    /**
     * Builds one row; it shares its name with the userProfileDetails list field, and Kotlin tells
     * the two apart by the call parentheses.
     */
    private fun userProfileDetails(header: Boolean, title: String?, description: String?, type: UserProfileDetails.HEADER_CONTENT, id: String?): UserProfileDetails {
        val mUserProfileDetails = UserProfileDetails()
        mUserProfileDetails.setHeader(header)
        mUserProfileDetails.setTitle(title)
        mUserProfileDetails.setDescription(description)
        mUserProfileDetails.setType(type)
        mUserProfileDetails.setId(id)
        return mUserProfileDetails
    }


    private fun showInsuranceDetail(data: InsuranceData) {
        // The insurance panel is shown before the detail fragment is added to it.
        showHideUserInfoInsurance(true)
        val fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        val insuranceDetailFragment = InsuranceDetailFragment()
        val bundle = Bundle()
        bundle.putParcelable(Constants.INTENT_KEY.KEY_USER_DATA, data as Parcelable)
        insuranceDetailFragment.setArguments(bundle)
        fragmentTransaction?.setCustomAnimations(R.anim.slid_in_right, R.anim.slid_out_left, R.anim.slid_in_left, R.anim.slid_out_right)
        // Adds the detail fragment into the content frame of the included layout and keeps it on
        // the back stack under the class name, so hideInsuranceFragment can pop it.
        fragmentTransaction?.add(binding.includeFrameLayout.contentFrame.getId(), insuranceDetailFragment)
        fragmentTransaction?.addToBackStack(insuranceDetailFragment::class.simpleName)
        // commitAllowingStateLoss lets the commit run even after state is saved, at the cost of
        // that transaction not being restored.
        fragmentTransaction?.commitAllowingStateLoss()
    }

    /**
     * Updates sent to this fragment through onUpdate are ignored.
     */
    override fun onUpdate(mObject: Any) {}

    override fun onDestroy() {
        super.onDestroy()
        // The view model is told after the fragment's own destroy has run.
        userInfoCommonViewModel?.onDestroy()
    }

    /**
     * Tracks which panel is visible; only showHideUserInfoInsurance changes it.
     */
    var isOpenInsuranceInfo: Boolean = false;
    /**
     * The two panels are switched together, so exactly one of them is toggled on by each call.
     */
    fun showHideUserInfoInsurance(showInsuranceInfo: Boolean) {
        if (showInsuranceInfo) {
            binding.rlMainInsuranceInfo.showAzView()
            binding.rlMainUserInfo.hideAzView()

            isOpenInsuranceInfo = true

        } else {
            binding.rlMainInsuranceInfo.hideAzView()
            binding.rlMainUserInfo.showAzView()
            isOpenInsuranceInfo = false

        }
    }

    fun hideInsuranceFragment() {
        if (fragmentManager != null) {
            // Pops the top back-stack entry by its id, including it. Panel visibility is left
            // unchanged here; showHideUserInfoInsurance(false) switches it back.
            fragmentManager?.popBackStack(fragmentManager?.getBackStackEntryAt(fragmentManager?.backStackEntryCount!! - 1)?.id!!, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

    }
}
