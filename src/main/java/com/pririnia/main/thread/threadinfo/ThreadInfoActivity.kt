/*
 * Shows one messaging thread's details and lets the user act on them: the title, the icon,
 * participants, attachments, and a linked appointment, collaboration review, prescription or
 * membership, plus rename, mute, start/stop receiving, lock, delete and PDF export. onCreate reads
 * the thread id and type from the intent. process() then asks ThreadInfoViewModel to load the
 * thread from the local database and picks the appointment or membership branch. Change sets from
 * the database reach observerThreadModel and observerAttachmentModel, which redraw the screen
 * through updateThreadModel and the attachment list. User input arrives through onClick,
 * onItemClick, onActivityResult and the options menu, and most server work goes to the view model.
 * A visible progressBar blocks clicks, participant taps and normal back navigation.
 */
package com.pririnia.main.thread.threadinfo

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupWindow

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.ActivityThreadInfoBinding
import com.pririnia.databinding.DialogEditThreadNameBinding
import com.pririnia.databinding.DialogManageThreadHistoryBinding
import com.pririnia.databinding.DialogShowaspdfBinding
import com.pririnia.extensions.enableDisableView
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.isStringEmpty
import com.pririnia.extensions.maxLength
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.appointment.AppointmentsActivity
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.CollaborationReviewModel
import com.pririnia.main.appointment.model.MembershipModel
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.bottomsheet.BottomSheetFragmentUserInfo
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.AzAppointmentDataListener
import com.pririnia.main.other.FullScreenImageActivity
import com.pririnia.main.securerx.RxProcess
import com.pririnia.main.securerx.model.Prescription
import com.pririnia.main.thread.AllFilesGridActivity
import com.pririnia.main.thread.AttachmentAdapter
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.ThreadUtility.THREAD_TYPE
import com.pririnia.main.thread.adduser.AddUserRecipientsActivity
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel
import com.pririnia.main.user.UserModel
import com.pririnia.permission.AzResultLocal
import com.pririnia.permission.FileResult
import com.pririnia.permission.PhotoPickerBottomSheet
import com.pririnia.realm.utility.Monarchy
import com.pririnia.realm.utility.Monarchy.ManagedChangeSet
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.pririnia.view.slideuplayout.SlidingUpLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.theartofdev.edmodo.cropper.CropImage

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * One instance serves as the click listener, the participant-row listener, the slide-up layout
 * listener, the hint listener and the appointment-data listener, so every callback shares the
 * fields below.
 */
class ThreadInfoActivity : BaseActivity(), OnItemClickListener<ThreadParticipantListAdapter.ParticipantsHolder>, OnSlideUpLayoutListener,
        View.OnClickListener, OnHintDisplayListener, AzAppointmentDataListener {

    /**
     * Also used to build the fragment tag of the photo picker bottom sheet.
     */
    private val TAG: String = ThreadInfoActivity::class.java.simpleName
    /**
     * Built at construction with this activity; onCreate passes the activity and listener to it
     * again before any call goes through it.
     */
    private val mThreadInfoViewModel: ThreadInfoViewModel = ThreadInfoViewModel(this)
    private val mAppointmentProcess = AppointmentProcess.self
    /**
     * A value of -1 means the intent carried no id; process() loads from the database only when
     * the id is above 0, and so do the appointment and prescription lookups.
     */
    var threadId: Long = -1
    var mThreadModel: ThreadModel? = null

    private var bottomSheetFragmentUserInfo: BottomSheetFragmentUserInfo? = null
    /**
     * Holds the filtered participants shown in rvParticipants, after setFirstParticipantCell
     * inserts a synthetic invite row at index 0 and moves the current user to the end.
     * inviteAllUser and showProfileDetails read it as well.
     */
    private var participantList: ArrayList<ThreadParticipantModel>? = null
    private var threadParticipantListAdapter: ThreadParticipantListAdapter? = null

    private lateinit var binding: ActivityThreadInfoBinding
    private var mThreadUtility: ThreadUtility? = null
    private var fragmentManager: FragmentManager? = null
    private var popupWindowEditThreadName: PopupWindow? = null

    //Thread
    private var threadType: ThreadUtility.THREAD_TYPE? = null
    /**
     * Comma-separated participant user ids that inviteAllUser rebuilds from scratch on each call
     * and hands to AddUserRecipientsActivity.
     */
    private var participantsUserData: String = ""
    /**
     * Becomes true once the invite row is in participantList. updateThreadModel resets it to false
     * when it refreshes an existing adapter, so setFirstParticipantCell inserts the row again.
     */
    private var isAddedFirstRow: Boolean = false
    /**
     * Decides the activity result on back: true returns RESULT_OK with threadId, false returns
     * RESULT_CANCELED.
     */
    private var isThreadNameUpdate: Boolean = false
    /**
     * True when the filtered list holds more than one participant before the invite row is added;
     * onCreateOptionsMenu uses it to show or hide the rename item.
     */
    private var isUserThreadParticipant: Boolean = false
    /**
     * Taken from the intent (-1 when absent) and forwarded unchanged to the user info bottom
     * sheet.
     */
    private var isVideo: Int = -1

    /**
     * Refers to the action_thread_rename menu item, not to any video action.
     */
    private var menuVideo: MenuItem? = null
    /**
     * Kept across configuration changes under the "membership" key, so a membership thread does
     * not fetch its details again after rotation.
     */
    private var membershipModel: MembershipModel? = null
    /**
     * The AttachmentAdapter holds this same list object, so observerAttachmentModel clears and
     * refills it in place instead of replacing it.
     */
    private var attchmentList: ArrayList<AttachmentModel> = ArrayList()
    private var attachmentAdapter: AttachmentAdapter? = null
    /**
     * The id of the other party in the appointment: the provider when the logged-in user is a
     * patient, the patient otherwise. tvSeeAllAppt sends it to AppointmentsActivity.
     */
    private var apptThreadUserId: Long = 0
    private var userType: Constants.USER? = null
    /**
     * Id of the linked appointment or collaboration review; 0 when none is known, and tvSeeAppt
     * then falls back to the appointment list.
     */
    private var apptId: Long = 0
    /**
     * Thread id of the appointment reached through a prescription; tvSeeAppt uses it instead of
     * threadId only when it is above 1.
     */
    private var rxThreadId: Long = 0
    private var isCollaborationReview: Boolean = false
    private var mAppointmentModel: AppointmentModel? = null
    private var selectImageUtility: SelectImageUtility? = null
    /**
     * When true, setUpdateAppointmentView and setUpdateAppointmentViewCollaboration hide both
     * appointment links.
     */
    private var isRedirectedFromAppt: Boolean = false
    /**
     * Counts how many appointment sync callbacks have re-run updateAppointmentUi; callbacks stop
     * re-running it once the count reaches 3.
     */
    private var maxTryAppt = 0

    //Extra
    private var threadName: String = ""
    /**
     * Calendar.MONTH is zero-based, so month and emonth run from 0 to 11, and compareEndDate adds
     * 1 before formatting.
     */
    private var year: Int? = 0
    private var month: Int? = 0
    private var day: Int? = 0
    private var eyear: Int? = 0
    private var emonth: Int? = 0
    private var eday: Int? = 0
    private var currentDate: Calendar? = null

    /**
     * Set to 0 when the start-date picker opens and to 1 when the end-date picker opens.
     */
    private var viewClickPosition: Int = 0

    /**
     * The binding must be inflated before init, setListener and process, because all three touch
     * its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityThreadInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mThreadInfoViewModel.setActivity(this)
        mThreadInfoViewModel.setListener(this)

        // The saved membership is restored before process(), so a membership thread can draw from
        // it instead of calling callGetMembershipDetails.
        savedInstanceState?.apply {
            val mParcelable = getParcelable<MembershipModel>("membership")
            membershipModel = mParcelable
        }
        init()
        setListener()
        process()
    }

    /**
     * The saved membership may be null; onCreate then restores null and process() fetches the
     * details again.
     */
    override fun onSaveInstanceState(saveInstanceState: Bundle) {
        super.onSaveInstanceState(saveInstanceState)
        saveInstanceState.putParcelable("membership", membershipModel)
    }

    /**
     * Reads the intent extras before process() runs. A missing thread type falls back to type id
     * 1, and a missing thread id to -1.
     */
    private fun init() {
        mThreadUtility = ThreadUtility.self

        intent.apply {
            threadId = getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, -1)
            val intValue = getIntExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE_ID, 1)
            threadType = THREAD_TYPE.getThreadType(intValue)
            isRedirectedFromAppt = getBooleanExtra(Constants.INTENT_KEY.KEY_REDIRECT_FROM_APPT, false)
            isVideo = getIntExtra(Constants.INTENT_KEY.KEY_VIDEO, -1)
        }
        // Shows the toolbar with an empty title; updateThreadModel writes the real title once the
        // thread loads from the database.
        common.setAppActionBar(this, binding.layoutToolbar.toolbar, true, "")
        binding.layoutToolbar.toolbar.setBackgroundColor(ActivityCompat.getColor(this, R.color.white))
        binding.layoutToolbar.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        (binding.layoutToolbar.llToolbarTitle.layoutParams as Toolbar.LayoutParams).gravity = Gravity.START or Gravity.CENTER_VERTICAL
        binding.rvAttachments.setExtraSpaceDecoration(resources.getDimension(R.dimen.dim_4).toInt())
        binding.layoutEmptyView.tvEmptyView.text = getString(R.string.label_no_attachment_available)
        fragmentManager = supportFragmentManager
    }

    /**
     * Each tappable view on the screen goes to onClick. The two date fields of the export dialog
     * are wired later, when that dialog is built.
     */
    private fun setListener() {
        binding.apply {
            slideUpProfileDetails.setOnClickListener(this@ThreadInfoActivity)
            tvSeeAppt.setOnClickListener(this@ThreadInfoActivity)
            tvSeeAllAppt.setOnClickListener(this@ThreadInfoActivity)
            tvExportasPdf.setOnClickListener(this@ThreadInfoActivity)
            tvMuteThread.setOnClickListener(this@ThreadInfoActivity)
            tvThreadStartStop.setOnClickListener(this@ThreadInfoActivity)
            rlSeeAllFiles.setOnClickListener(this@ThreadInfoActivity)
            tvDeleteThread.setOnClickListener(this@ThreadInfoActivity)
            ivGroupIcon.setOnClickListener(this@ThreadInfoActivity)
            ivEditGroupIcon.setOnClickListener(this@ThreadInfoActivity)
            tvSeeMembership.setOnClickListener(this@ThreadInfoActivity)
            ivLock.setOnClickListener(this@ThreadInfoActivity)
        }
    }

    /**
     * Layout managers and adapters are attached before any data arrives, so the database observers
     * only need to change the lists and notify.
     */
    private fun process() {
        selectImageUtility = SelectImageUtility.self

        binding.rvParticipants.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is turned off on both lists so they scroll with the outer layout rather
        // than on their own.
        binding.rvParticipants.isNestedScrollingEnabled = false

        binding.rvAttachments.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvAttachments.isNestedScrollingEnabled = false

        // The database load starts only for a real id; with -1 nothing is fetched and the
        // observers never redraw the screen.
        if (threadId > 0) {
            mThreadInfoViewModel.fetchThreadDataFromDB(threadId)
        }

        // The adapter is bound to attchmentList itself, so when the observer refills that list and
        // calls notifyDataSetChanged the new items show.
        attachmentAdapter = AttachmentAdapter(this, attchmentList)
        attachmentAdapter!!.setThreadId(threadId)
        binding.rvAttachments.adapter = attachmentAdapter

        AddressBookProcess.self.run {
            setListener(this@ThreadInfoActivity)
            fillAllUsersDetails(null)
        }

        // A null type does nothing. A membership thread uses the restored model or asks the view
        // model for it. Every other type goes to updateAppointmentUi, which itself tells
        // appointment threads from prescription threads.
        when (threadType) {
            null -> {}
            THREAD_TYPE.MEMBERSHIP -> {
                membershipModel?.apply {
                    showMembershipUi(this)
                } ?: run {
                    mThreadInfoViewModel.callGetMembershipDetails(threadId)
                }
            }
            else -> {
                mAppointmentProcess.setListener(this@ThreadInfoActivity)
                updateAppointmentUi()
            }
        }

        common.setCrashlyticsCustomEvent("thread_info", Constants.USER_TYPE?.name, "threadId : " + common.getCrashAnalyticUserId("" + threadId))
    }

    /**
     * Fills the appointment section from local data. process() calls it, and
     * onAppointmentGetDataApi calls it again after a sync, up to three times. A null threadType
     * makes the !! below throw, and the catch only logs it.
     */
    private fun updateAppointmentUi() {
        try {
            if (THREAD_TYPE.isApptTypeThread(threadType!!)) {
                if (threadId > 0) {
                    // For a collaboration review, apptId comes from the review and "see all" is
                    // hidden, since the review is not opened through the appointment list.
                    if (THREAD_TYPE.COLLABORATION_REVIEW == threadType) {
                        isCollaborationReview = true
                        binding.tvSeeAllAppt.hideAzView()
                        val collaborationReviewModel = mAppointmentProcess.getCollaborationReviewModelFromThreadId(null, threadId)
                        apptId = collaborationReviewModel?.id ?: 0
                        setUpdateAppointmentViewCollaboration(collaborationReviewModel)
                    } else {
                        // A null result sends setUpdateAppointmentView down its sync branch, which
                        // later re-runs this method through onAppointmentGetDataApi.
                        mAppointmentModel = mAppointmentProcess.getSingleAppointmentDataFromThreadId(null, threadId)
                        setUpdateAppointmentView(mAppointmentModel)
                    }
                }
            } else {
                // Only providers viewing a MESSAGE_RX or LAB_RX thread get this branch. The
                // appointment block is hidden first and reappears only if setUpdateAppointmentView
                // receives a linked appointment.
                if (Constants.USER_TYPE == Constants.USER.PROVIDER && (THREAD_TYPE.MESSAGE_RX == threadType || THREAD_TYPE.LAB_RX == threadType)) {
                    binding.llShowAppt.hideAzView()
                    if (threadId > 0) {
                        val mPrescription: Prescription? = RxProcess.self.getRxPrescriptionModelFromThreadId(null, threadId)
                        AzLog.logI(TAG, "=mPrescription.appointment_id=" + mPrescription?.appointment_id)
                        // A prescription with an appointment_id above 0 loads that appointment and
                        // remembers its thread id in rxThreadId. A missing prescription or a 0 id
                        // starts an Rx sync instead.
                        if ((mPrescription?.appointment_id ?: 0) > 0) {
                            mAppointmentModel = mAppointmentProcess.getSingleAppointmentData(mPrescription?.appointment_id ?: 0)
                            rxThreadId = mAppointmentModel?.thread_id ?: 0
                            setUpdateAppointmentView(mAppointmentModel)
                        } else {
                            JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, null)
                        }
                    }
                }
            }
        }catch (e:Exception){
            common.showExceptionLog(e)
        }
    }

    /**
     * Runs on every thread change set, so it must rebuild the title, labels, icon and participant
     * list from mThreadModel alone.
     */
    private fun updateThreadModel() {
        mThreadModel?.apply {
            threadName = thread_name ?: "-"
            mThreadUtility?.setThreadTitle(this@ThreadInfoActivity,binding.layoutToolbar.toolbarTitle,threadName)
            binding.layoutToolbar.toolbarTitle.setTextColor(ActivityCompat.getColor(this@ThreadInfoActivity, R.color.participant_title))
            // The threshold of 30 and the limit of 60 are separate: a 45-character name is above
            // 30, so the raw name is written with a limit of 60 and replaces what setThreadTitle
            // wrote.
            if (threadName.length > 30) {
                binding.layoutToolbar.toolbarTitle.maxLength(60)
                binding.layoutToolbar.toolbarTitle.text = threadName
            }

            // The type stored in the database replaces the one from the intent, so later
            // appointment and profile logic follows the stored type.
            if (thread_type_id != null) {
                this@ThreadInfoActivity.threadType = THREAD_TYPE.getThreadType(mThreadModel?.thread_type_id!!)
            }

            binding.tvUploadIcon.showHideAzView(common.isStringEmpty(mThreadModel?.thread_icon))
            binding.ivGroupIcon.showHideAzView(!common.isStringEmpty(mThreadModel?.thread_icon))
            // An empty mute_date means not muted. Otherwise the label is Unmute when
            // compareTwoDateTime returns true for the current UTC time against mute_date, and Mute
            // when it returns false.
            if (common.isStringEmpty(mThreadModel?.mute_date)) {
                binding.tvMuteThread.text = getString(R.string.label_mute)
            } else {
                AzLog.logD(TAG, "==muteDate=" + mThreadModel?.mute_date)
                binding.tvMuteThread.text = getString(if (common.compareTwoDateTime(common.currentDateInUTC, mThreadModel?.mute_date!!, 0)) R.string.label_unmute else R.string.label_mute)
            }

            setStartStopThreadLabel()
            if (!common.isStringEmpty(mThreadModel?.thread_icon)) {
                SelectImageUtility.self.loadProfilePicFromUrl(this@ThreadInfoActivity, mThreadModel?.thread_icon, binding.ivGroupIcon, null, RequestOptions().centerCrop(), -1)
            }
            // The lock icon is shown only when the thread's user_id equals the logged-in user id
            // (0 when no id is set); a missing is_locked counts as 0.
            setShowLock(mThreadModel?.user_id == if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else 0, mThreadModel?.is_locked ?: 0)
        } ?: kotlin.run {
            binding.rlGroupIcon.hideAzView()
        }

        // The list is rebuilt only when the model has participants; otherwise participantList
        // keeps its earlier value, or stays null.
        if ((mThreadModel?.participants?.size ?: 0) > 0) {
            participantList = ArrayList()
            mThreadModel?.participants?.forEach {
                val userId = (it.user_id ?: 0)
                // A null status_by counts as 1 here. So an entry with user_id above 0, status 0
                // and status_by 0 is dropped. Any other status-0 entry is kept only if it is the
                // current user. Entries with a non-zero or null status are kept.
                if (userId > 0 && it.status == 0 && it.status_by ?: 1L  == 0L) {
                    AzLog.logD(TAG, "Participant is remove")
                } else if (it.status != 0 || it.user_id == if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else null) {
                    participantList?.add(it)
                }
            }
        }

        // Measured before setFirstParticipantCell adds the invite row, so a thread with one other
        // active participant plus the current user gives true.
        isUserThreadParticipant = (participantList?.size ?: 0) > 1
        // The icon area depends on the raw participant count, not the filtered one: with three
        // stored participants it shows even if only two pass the filter.
        binding.rlGroupIcon.showHideAzView((mThreadModel?.participants?.size ?: 0) > 2)
        // The first call creates the adapter on participantList. Later calls hand the new list to
        // updateData and clear isAddedFirstRow so the invite row is inserted again.
        if (threadParticipantListAdapter == null) {
            if (participantList == null) participantList = ArrayList()
            threadParticipantListAdapter = ThreadParticipantListAdapter(this@ThreadInfoActivity, participantList!!)
            threadParticipantListAdapter!!.setOnHintDisplayListener(this)
            threadParticipantListAdapter!!.setThreadModel(mThreadModel)
            binding.rvParticipants.adapter = threadParticipantListAdapter
            threadParticipantListAdapter!!.setOnItemClickListener(this)
        } else {
            threadParticipantListAdapter!!.updateData(participantList, null)
            threadParticipantListAdapter!!.setThreadModel(mThreadModel)
            isAddedFirstRow = false
            threadParticipantListAdapter!!.notifyDataSetChanged()
        }
        setFirstParticipantCell()
    }

    /**
     * Adds the invite placeholder (user_id 0 and the label_add_invite text) at index 0 once per
     * list; onItemClick treats position 0 as this row.
     */
    private fun setFirstParticipantCell() {
        if (!isAddedFirstRow) {
            val userModel = UserModel()
            userModel.first_name = getString(R.string.label_add_invite)
            userModel.last_name = ""
            userModel.user_id = 0
            userModel.user_type_id = 0
            val threadParticipantModel = ThreadParticipantModel()
            threadParticipantModel.user_id = 0
            threadParticipantModel.provider_group_id = 0
            threadParticipantModel.staff_type_id = 0
            threadParticipantModel.participant_UserInfo = userModel

            participantList?.add(0, threadParticipantModel)
            isAddedFirstRow = true
        }
        // The edit-icon button is hidden first and shown only when exactly one of the two flags
        // below holds.
        binding.ivEditGroupIcon.hideAzView()
        val currentUser: Long = if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else 0
        val createuser: Long = mThreadModel?.user_id ?: -1
        // Whether the thread creator's participant entry has status 0
        val isThreadRemoveUser = mThreadModel?.participants?.find { it.user_id == createuser }?.status == 0

        // To check current user is thread creator or not.
        val isCreatedUser = createuser == currentUser
        // For example, a creator who is still active sees the edit icon, a non-creator sees it
        // once the creator's entry has status 0, and a creator whose own entry has status 0 does
        // not. If the creator is not among the participants, find returns null, so
        // isThreadRemoveUser is false.
        if (isCreatedUser && isThreadRemoveUser) {
            binding.ivEditGroupIcon.hideAzView()
        } else if (isCreatedUser || isThreadRemoveUser) {
            binding.ivEditGroupIcon.showAzView()
        }

        // The creator name comes from the participant entry whose user_id matches the thread's
        // user_id; if that entry or its fullName is missing, an empty name is passed and the
        // "created by" label is left as it was.
        if (participantList != null && mThreadModel != null) {
            if ((mThreadModel?.user_id ?: 0) > 0 && (mThreadModel?.participants?.size ?: 0) > 0) {
                var userName = ""
                val mThreadParticipantModel: ThreadParticipantModel? = mThreadModel?.participants?.find { it.user_id == mThreadModel?.user_id }
                if (mThreadParticipantModel != null && mThreadParticipantModel.participant_UserInfo?.fullName != null) {
                    userName = mThreadParticipantModel.participant_UserInfo?.fullName!!
                }
                setThreadCreatedUserInfo(mThreadModel?.created_at, userName)
            } else {
                setThreadCreatedUserInfo(mThreadModel?.created_at, "")
            }

            // Move the current user to the end of the list
            val mThreadParticipantModel = ThreadParticipantModel(if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else null)
            val index = participantList?.indexOf(mThreadParticipantModel)
            if (index != null && index > -1) {
                val selectedModel = participantList?.get(index)
                participantList?.removeAt(index)
                participantList?.add(selectedModel!!)
            }
        }
    }

    /**
     * Posted to the UI thread. The raw createdAt is kept in the view's tag so getMinDate can parse
     * it later, and an empty value leaves the labels untouched.
     */
    private fun setThreadCreatedUserInfo(createdAt: String?, userName: String?) {
        runOnUiThread {
            if (!common.isStringEmpty(createdAt)) {
                binding.tvThreadParticipantCreateOnValue.text = common.changeDateTimeFormateDefault(createdAt!!,
                        Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, Common.self.displayDynamicDateFormat, ApplicationClass.self.loginUserTimezone)
                binding.tvThreadParticipantCreateOnValue.tag = createdAt
            }
            if (!common.isStringEmpty(userName)) {
                binding.tvThreadParticipantCreateByValue.text = userName?.trim() ?: ""
            }
        }
    }

    /**
     * While the progress bar shows, back only dismisses the view model's mute popup and the screen
     * stays open. Otherwise it closes, in order, the rename popup, the user info sheet, or the
     * expanded panel, returning early each time. Only then does it set the result and finish.
     */
    override fun onBackPressed() {
        if (!binding.progressBar.isShown) {
            if (popupWindowEditThreadName != null && popupWindowEditThreadName!!.isShowing) {
                popupWindowEditThreadName?.apply {
                    this.dismiss()
                    return
                }
            } else if (bottomSheetFragmentUserInfo != null && bottomSheetFragmentUserInfo!!.isVisible) {
                bottomSheetFragmentUserInfo?.apply {
                    this.onBackPressCall()
                    return
                }
            } else {
                // With the panel expanded, a single back-stack entry hides the panel. More entries
                // pop just the top one, and the click listener is set again. Either way the
                // activity stays open.
                if (binding.slideUpProfileDetails.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
                    if (fragmentManager !=  null && fragmentManager!!.backStackEntryCount == 1) {
                        binding.slideUpProfileDetails.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                    } else {
                        fragmentManager?.let { fmg ->
                            fmg.getBackStackEntryAt(fmg.backStackEntryCount - 1)?.id?.let {
                                fmg.popBackStack(
                                        it,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                            }
                        }
                        binding.slideUpProfileDetails.setOnClickListener(this@ThreadInfoActivity)
                    }
                    return
                } else if (fragmentManager?.backStackEntryCount!! > 0) {
                    fragmentManager?.let { fmg ->
                        fmg.getBackStackEntryAt(fmg.backStackEntryCount - 1)?.id?.let {
                            fmg.popBackStack(
                                    it,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                        }
                    }
                }
            }
            // observerThreadModel calls this method when the thread disappears from the database,
            // so a deleted thread closes the screen through the same result logic.
            if (isThreadNameUpdate) {
                val mIntent = Intent()
                mIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                setResult(Activity.RESULT_OK, mIntent)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            super.onBackPressed()
            overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
        } else {
            if (mThreadInfoViewModel.popupMuteThread != null && mThreadInfoViewModel.popupMuteThread!!.isShowing) {
                mThreadInfoViewModel.popupMuteThread?.dismiss()
            }
        }
    }

    //= Open full screen image
    private fun viewImageInFullScreen(attachment: String) {
        // The URL is marked to be loaded by the full-screen viewer, and the title is left empty.
        val mIntentAttachment = Intent(this, FullScreenImageActivity::class.java)
        mIntentAttachment.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, attachment)
        mIntentAttachment.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, true)
        mIntentAttachment.putExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE, "")
        startActivity(mIntentAttachment)
    }

    //= Method to get minDate for datePicker
    private fun getMinDate(): Long {
        // Reads the raw creation time that setThreadCreatedUserInfo stored in the tag.
        // dateToTimestamp gives seconds, which are multiplied by 1000 into the milliseconds the
        // picker expects; with no tag the minimum is 0.
        val minDateValue = binding.tvThreadParticipantCreateOnValue.tag?.toString()
        return if (!common.isStringEmpty(minDateValue)) {
            common.dateToTimestamp(minDateValue,
                    Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, ApplicationClass.self.loginUserTimezone) * 1000
        } else 0L
    }

    /**
     * Both fields are replaced each time the export dialog is built. onClick matches their ids to
     * open the pickers, and compareEndDate reads their text.
     */
    var edtStartDate //Picker for start date
            : EditText? = null
    var edtEndDate //Picker for end date
            : EditText? = null

    //= Method to compare dates
    private fun compareEndDate() {
        // Runs only when both fields hold text. Both are parsed with the display format; if the
        // end date is before the start date, the end field is reset to today. Parse errors are
        // only logged.
        try {
            if (!(edtStartDate?.text?.toString()?.isStringEmpty() ?: true) && !(edtEndDate?.text?.toString()?.isStringEmpty() ?: true)) {
                val convertedDateFormat = common.displayDynamicDateFormat
                val mSimpleDateFormat = SimpleDateFormat(convertedDateFormat)
                val startDate = mSimpleDateFormat.parse(edtStartDate?.text.toString())
                val endDate = mSimpleDateFormat.parse(edtEndDate?.text.toString())
                if (startDate != null && endDate != null && endDate < startDate) {
                    currentDate = Calendar.getInstance()
                    eyear = currentDate?.get(Calendar.YEAR)
                    emonth = currentDate?.get(Calendar.MONTH)
                    eday = currentDate?.get(Calendar.DAY_OF_MONTH)
                    if (emonth != null && eyear != null && eday != null) {
                        // Today's parts are written as month/day/year and converted to the display
                        // format: a Calendar month index of 2 becomes "03" and day 5 becomes "05".
                        val dayMonth = String.format("%02d", emonth!! + 1)
                        val day = String.format("%02d", eday)
                        edtEndDate?.setText(common.changeDateFormat(dayMonth + "/" + day + "/" + eyear, Constants.DATE_FORMAT.DAY_DATE_MDY, common.displayDynamicDateFormat))
                    }
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    //Show popup window to edit the thread name
    private fun showThreadNameEditDialog() {
        // The popup is focusable (last constructor argument true) so the soft keyboard can type
        // into it. It is prefilled with the trimmed current name.
        val bindingPopup = DialogEditThreadNameBinding.inflate(LayoutInflater.from(this), null, false)
        popupWindowEditThreadName = PopupWindow(bindingPopup.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        bindingPopup.etThreadName.setText(if (common.isStringEmpty(threadName)) "" else threadName.trim())
        bindingPopup.etThreadName.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        bindingPopup.etThreadName.requestFocus()

        // Set to support the soft keyboard
        popupWindowEditThreadName?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // The keyboard's Done action is routed through the rename button, so both paths share the
        // same validation.
        bindingPopup.etThreadName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                bindingPopup.ivRename.performClick()
                return@setOnEditorActionListener true
            }
            false
        }

        // Offline taps do nothing. A blank name shows a toast and keeps the popup open. A valid
        // name is sent to the view model, and the toolbar title changes at once, before any server
        // answer.
        bindingPopup.ivRename.setOnClickListener {
            if (common.isOnline(true)) {
                val threadName = bindingPopup.etThreadName.text.toString().trim()
                if (threadName.isNotEmpty()) {
                    mThreadInfoViewModel.callThreadNameEdit(threadName)
                    common.hideKeyboard(this@ThreadInfoActivity, bindingPopup.etThreadName)
                    ThreadUtility.self.setThreadTitle(this@ThreadInfoActivity,binding.layoutToolbar.toolbarTitle,threadName)
                    popupWindowEditThreadName?.apply {
                        dismiss()
                    }
                } else {
                    AppMethods.toastTablet(this, getString(R.string.msg_enter_thread_name))
                }
            }
        }

        // Clearing the field on dismiss lets the menu show the edit icon again and lets
        // onBackPressed and onOptionsItemSelected treat the popup as closed.
        popupWindowEditThreadName?.setOnDismissListener {
            popupWindowEditThreadName = null
            invalidateOptionsMenu()
            common.hideKeyboard(this@ThreadInfoActivity, bindingPopup.etThreadName)
        }

        //Showing the popup window
        if (Build.VERSION.SDK_INT == 24) {
            val locationOfScreen = IntArray(2)
            binding.layoutToolbar.toolbar.getLocationInWindow(locationOfScreen)
            popupWindowEditThreadName?.showAtLocation(window.decorView, Gravity.NO_GRAVITY, 0, locationOfScreen[1] + binding.layoutToolbar.toolbar.height)

        } else {
            PopupWindowCompat.showAsDropDown(popupWindowEditThreadName!!, binding.layoutToolbar.toolbar, 0, 0, Gravity.NO_GRAVITY)
        }
        // Rebuilding the menu swaps the rename icon to the close icon while the popup is open.
        invalidateOptionsMenu()
        // The keyboard is requested after 300 ms, once the popup is on screen.
        Handler(Looper.getMainLooper()).postDelayed({
            common.showKeyboard(this@ThreadInfoActivity, bindingPopup.etThreadName)
        }, 300L)
    }

    //= Shows or hides the progress indicator; while it shows, taps on the screen are ignored
    fun hideShowProgress(isShow: Boolean) {
        binding.progressBar.showHideAzView(isShow)
    }

    //= Dismiss the thread name edit window
    fun dismissThreadNameEditWindow() {
        // Dismissing triggers the dismiss listener, which nulls popupWindowEditThreadName and
        // rebuilds the menu.
        if (popupWindowEditThreadName != null && popupWindowEditThreadName!!.isShowing) {
            popupWindowEditThreadName?.apply {
                dismiss()
            }
        }
    }

    //= Click listener of Activity
    override fun onClick(view: View) {
        // Every click is ignored while the progress bar is visible.
        if (!binding.progressBar.isShown) {
            when (view.id) {
                // A tap on the expanded panel hides it; a tap while it is not expanded does
                // nothing.
                R.id.slideUpProfileDetails -> {
                    if (binding.slideUpProfileDetails.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
                        binding.slideUpProfileDetails.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                        return
                    }
                }
                R.id.rlSeeAllFiles -> {
                    val mIntentGallery = Intent(this, AllFilesGridActivity::class.java)
                    mIntentGallery.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                    startActivityForResult(mIntentGallery, Constants.REQUEST_CODE.THREAD_ATTACHMENT_GALLERY)
                }
                // A collaboration review with an id opens the web detail page at apptDetailsUrl +
                // apptId + "/" + the user segment + "/view" with the bottom bar hidden. A known
                // appointment opens the same kind of URL built from its own id. With neither, the
                // appointment list opens for rxThreadId when it is above 1, else for threadId.
                R.id.tvSeeAppt -> {
                    if (isCollaborationReview && apptId > 0) {
                        val collaborationUrl = (Constants.URL.apptDetailsUrl + apptId) + "/" + common.getUserIdAuthKeyAppendUrl(false) + "/view"
                        val mIntent = Intent(this, WebDetailActivity::class.java)
                        if(mAppointmentModel != null){
                            mIntent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, mAppointmentModel)
                        }
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, collaborationUrl)
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_HIDE_BOTTOM_BAR, true)
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_appointment_detail))
                        startActivity(mIntent)
                    } else if ((mAppointmentModel?.id ?: 0) > 0) {
                        var apptUrl = Constants.URL.apptDetailsUrl + (mAppointmentModel?.id ?: 0) + "/" + common.getUserIdAuthKeyAppendUrl(false) + "/view"
                        val mIntent = Intent(this, WebDetailActivity::class.java)
                        mIntent.putExtra(Constants.INTENT_KEY.ARG_APPOINTMENT, mAppointmentModel)
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, apptUrl)
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_APPOINTMENT_ID, apptId)
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.lbl_appointment_detail))
                        startActivity(mIntent)
                    } else {
                        val mIntent = Intent(this, AppointmentsActivity::class.java)
                        val rxThreadId = if (rxThreadId > 1) rxThreadId else threadId
                        mIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, rxThreadId)
                        startActivity(mIntent)
                    }
                }
                // Opens the appointment list filtered to the other party, with that party's user
                // type as set by the setUpdate methods.
                R.id.tvSeeAllAppt -> {
                    val mIntent = Intent(this, AppointmentsActivity::class.java)
                    mIntent.putExtra(Constants.INTENT_KEY.KEY_RELATED_USER_ID, apptThreadUserId)
                    mIntent.putExtra(Constants.INTENT_KEY.KEY_USER_TYPE, userType)
                    startActivity(mIntent)
                }
                R.id.tvThreadStartStop -> if (common.isOnline(true)) mThreadInfoViewModel.callThreadStartStop()
                // The choice follows the label currently shown: text containing Unmute asks for
                // confirmation before unmuting, any other text opens the view model's mute popup.
                R.id.tvMuteThread -> if (common.isOnline(true)) {
                    if (binding.tvMuteThread.text.toString().contains(getString(R.string.label_unmute))) {
                        val alertDialog = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                        alertDialog.setTitle(getString(R.string.alert_unmute_title))
                        alertDialog.setMessage(getString(R.string.alert_unmute_message))
                                .setPositiveButton(getString(R.string.label_unmute), unmuteDialogClickListener)
                                .setNegativeButton(getString(R.string.cancel), unmuteDialogClickListener)
                        alertDialog.show()
                    } else {
                        mThreadInfoViewModel.showPopupMuteThread(view)
                    }
                }
                // All six date parts are reset to today. The start field is prefilled with the
                // displayed creation date and the end field with today. Both fields get this
                // activity as their click listener, so taps on them come back into the date-picker
                // branches below.
                R.id.tvExportasPdf -> if (common.isOnline(true)) {
                    currentDate = Calendar.getInstance()
                    year = currentDate?.get(Calendar.YEAR)
                    month = currentDate?.get(Calendar.MONTH)
                    day = currentDate?.get(Calendar.DAY_OF_MONTH)
                    eyear = currentDate?.get(Calendar.YEAR)
                    emonth = currentDate?.get(Calendar.MONTH)
                    eday = currentDate?.get(Calendar.DAY_OF_MONTH)
                    val alertDialog = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                    val mDialogBinding = DialogShowaspdfBinding.inflate(layoutInflater)
                    alertDialog.setView(mDialogBinding.root)
                    edtStartDate = mDialogBinding.edtStartDate
                    edtEndDate = mDialogBinding.edtEndDate
                    edtStartDate?.setOnClickListener(this)
                    edtEndDate?.setOnClickListener(this)
                    val mFormat = DatePickerCommon.getTodayDate()
                    edtStartDate?.setText(binding.tvThreadParticipantCreateOnValue.text?.toString() ?: mFormat)
                    edtEndDate?.setText(mFormat)

                    alertDialog.setTitle(getString(R.string.label_message_pdf))
                    alertDialog.setPositiveButton(getString(R.string.ok),exportPDFDialogClickListener).setNegativeButton(getString(R.string.cancel),exportPDFDialogClickListener)
                    alertDialog.show()
                }
                R.id.tvDeleteThread -> {
                    if (common.isOnline(true)) {
                        val alertDialog = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                        alertDialog.setTitle(getString(R.string.thread_delete))
                        alertDialog.setMessage(getString(R.string.thread_delete_confirmation))
                                .setPositiveButton(getString(R.string.yes), deleteThreadDialogClickListener)
                                .setNegativeButton(getString(R.string.no), deleteThreadDialogClickListener)
                        alertDialog.show()
                    }
                }
                // The full-screen view opens only when the thread has an icon URL and no icon
                // upload is running.
                R.id.ivGroupIcon -> if (!common.isStringEmpty(mThreadModel?.thread_icon) && !binding.progressUpload.isShown) {
                    viewImageInFullScreen(mThreadModel?.thread_icon!!)
                }
                // PICK_FILE makes the picker result go on to cropping; see openPhotoPicker.
                R.id.ivEditGroupIcon -> openPhotoPicker(Constants.OPEN_ATTACHMENT.PICK_FILE)
                // The membership view URL may be null when no membership has loaded; it is passed
                // as is.
                R.id.tvSeeMembership -> {
                    var membershipUrl = membershipModel?.view
                    val mIntent = Intent(this, WebDetailActivity::class.java)
                    mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, membershipUrl)
                    mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, getString(R.string.membership))
                    startActivity(mIntent)
                }
                R.id.ivLock -> {
                    clickOnLockUnlock()
                }
                // The picker's minimum date is the thread's creation time from getMinDate, so no
                // date before the thread existed can be chosen.
                R.id.edtStartDate -> {
                    viewClickPosition = 0
                    // compareEndDate runs once the picker closes, after it has set the date.
                    DatePickerCommon.showDatePickerMinDate(this@ThreadInfoActivity, edtStartDate, getMinDate()).setOnDismissListener { compareEndDate() }
                }
                R.id.edtEndDate -> {
                    viewClickPosition = 1
                    DatePickerCommon.showDatePickerMinDate(this@ThreadInfoActivity, edtEndDate, getMinDate()).setOnDismissListener { compareEndDate() }
                }
            }
        }
    }

    //= Listener for hint
    override fun onHintDisplay(view: View?) {
        // The hint layout is hidden whichever view is passed.
        binding.layoutHint.hintLayout.hideAzView()
    }

    //= Recyclerview item click listener
    override fun onItemClick(view: View, holder: ThreadParticipantListAdapter.ParticipantsHolder) {
        // The row's model is fetched by layout position, so position 0 is the invite row inserted
        // by setFirstParticipantCell.
        if (!binding.progressBar.isShown) {
            val mThreadParticipantModel = threadParticipantListAdapter?.getItem(holder.layoutPosition)
            if (view.id == R.id.ivDelete) {
                AzLog.logD(TAG, "ivDelete - Participant " + mThreadParticipantModel?.participate_id + " #user_id " + mThreadParticipantModel?.user_id)
                val builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                builder.setMessage(getString(R.string.msg_remove_participant_confirmation))
                builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
                    if (common.isOnline(true)) {
                        // Only participants with user_id above 0 can be removed, which excludes
                        // the invite row; an offline tap just closes the dialog.
                        if ((mThreadParticipantModel?.user_id ?: 0) > 0) {
                            mThreadInfoViewModel.callRemoveParticipantInThread(mThreadParticipantModel?.user_id.toString())
                        }
                    }
                    dialog.dismiss()
                }
                builder.setNegativeButton(resources.getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            } else {
                // On the invite row only a tap on its content area starts the invite flow; other
                // views in that row do nothing.
                if (holder.layoutPosition == 0) {
                    when (view.id) {
                        R.id.rlParticipantContent -> {
                            inviteAllUser()
                        }
                    }
                } else {
                    // A patient cannot open the profile of a participant with a staff type or a
                    // provider group id above 0.
                    if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                        if ((mThreadParticipantModel?.staff_type_id ?: 0) > 0) {
                            return
                        } else if ((mThreadParticipantModel?.provider_group_id ?: 0) > 0) {
                            return
                        }
                    }
                    // Temporary users and the logged-in user's own row never open the profile
                    // sheet.
                    if (mThreadParticipantModel?.participant_UserInfo?.userType != Constants.USER.TEMP && mThreadParticipantModel?.user_id != if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else null) {
                        showProfileDetails(mThreadParticipantModel, threadType, isVideo)
                    }
                }
            }
        }
    }

    /**
     * Returns false on every path, so a long press is never consumed.
     */
    override fun onLongClick(view: View, holder: ThreadParticipantListAdapter.ParticipantsHolder): Boolean {
        if (binding.progressBar.isShown) {
            return false
        }
        val mThreadParticipantModel = threadParticipantListAdapter?.getItem(holder.layoutPosition)
        val isCreatedUser = mThreadParticipantModel?.user_id == if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else null
        return false
    }

    //= Method to open photo Picker for Image
    fun openPhotoPicker(openAttachment: Constants.OPEN_ATTACHMENT) {
        //Photos
        val mPhotoPickerBottomSheet = PhotoPickerBottomSheet()
        // PDF files are disabled in the picker, since only an image can become the thread icon.
        val mBundle = Bundle()
        mBundle.putBoolean(Constants.INTENT_KEY.KEY_PICKER_DISABLE_PDF, true)
        mPhotoPickerBottomSheet.arguments = mBundle
        mPhotoPickerBottomSheet.show(supportFragmentManager, "$TAG" + "_ivPhoto")
        // Each call shows a new bottom sheet and adds a new observer tied to this activity's
        // lifecycle. A File result is only logged. A Uri result taken with the camera is stored in
        // selectImageUtility, and a PICK_FILE request starts CropImage, whose result comes back to
        // onActivityResult.
        mPhotoPickerBottomSheet.azResultLocal.observe(this, Observer {
            try {
                when(it){
                    is AzResultLocal.Success->{
                        when(val data = it.data){
                            is FileResult -> {
                                AzLog.logD(TAG, "Success ${data.code}")
                                when {
                                    data.file != null -> {
                                        AzLog.logD(TAG, "File ${data.file?.absoluteFile}")
                                    }
                                    data.uri != null -> {
                                        AzLog.logD(TAG, "Uri ${data.uri}")
                                        Intent().data = data.uri
                                        if (data.code == Constants.REQUEST_CODE.RESULT_LOAD_IMG_CAMERA) {
                                            selectImageUtility?.imageUri = data.uri
                                        }
                                        if (openAttachment == Constants.OPEN_ATTACHMENT.PICK_FILE) {
                                            CropImage.activity(data.uri).start(this)
                                        }
                                    }
                                }
                            }
                        }

                    }
                    is AzResultLocal.Error ->{
                        AzLog.logD(TAG, "Error ${it.errorMessage}")
                    }
                    else -> {}
                }
            }catch (we:Exception){
                common.showExceptionLog(we)
            }
        })
    }

    //= Method to get result from intent
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            try {
                when (requestCode) {
                    // Any error in either branch, such as a missing contacts extra failing the
                    // cast, is caught by the outer try and only logged. An empty selection shows
                    // no dialog.
                    Constants.REQUEST_CODE.ADD_THREAD_PARTICIPANT -> if (data != null) {
                        val userItemsList = data.getSerializableExtra(Constants.INTENT_KEY.SELECTED_CONTACTS) as ArrayList<*>
                        if (userItemsList.size > 0) {
                            showAddParticipantDialog(userItemsList)
                        }
                    }
                    // The group icon is shown at once. The cropped URI string goes into the view
                    // tag that updateThreadProfilePicture reads back, and the upload goes through
                    // the view model. On error the progress bar is hidden again.
                    Constants.REQUEST_CODE.IMAGE_CROP, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                        val result = CropImage.getActivityResult(data)
                        val resultUri = result.uri
                        AzLog.logI(TAG, "IMAGE_CROP-or-CROP_IMAGE_ACTIVITY_REQUEST_CODE-resultUri-$resultUri")
                        try {
                            binding.tvUploadIcon.hideAzView()
                            binding.ivGroupIcon.showAzView()
                            binding.ivGroupIcon.setTag(R.id.tag_thread_image, resultUri.toString())
                            mThreadInfoViewModel.callChangeThreadIcon(resultUri.toString())
                        } catch (e: Exception) {
                            common.showExceptionLog(e)
                            hideShowProgress(false)
                        }
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    //= Method to show the Add participant dialog by receiving the selected contacts as an argument
    private fun showAddParticipantDialog(selectedList: ArrayList<*>) {
        val dialog = Dialog(this)
        val mBinding = DialogManageThreadHistoryBinding.inflate(LayoutInflater.from(this))
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        val currentScreenWidth = Common.self.getScreenWidth(this)
        val currentScreenHeight = Common.self.getScreenHeight(this)
        val currentScreenOrientation = Common.self.getScreenOrientation(this)
        // In landscape the dialog takes two thirds of the screen width and the height minus 200
        // px; a 1800 px wide screen gives 1200. In portrait it fills the screen.
        if (currentScreenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = currentScreenWidth - currentScreenWidth / 3
            lp.height = currentScreenHeight - 200
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog.window!!.attributes = lp
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(mBinding.root)
        // mutate() gives this dialog its own drawable state, so recoloring the title background
        // does not change other views that use the same drawable.
        val background = ContextCompat.getDrawable(this, R.drawable.rounded_corner_top_left_right_blue)?.mutate() as GradientDrawable
        background.setColor(ContextCompat.getColor(this, R.color.color_gray_bg))
        // The dialog can only be closed through its own buttons, not by back or an outside tap.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (selectedList.size > 1) {
            mBinding.tvTitile.text = String.format(getString(R.string.label_people), selectedList.size)
        } else {
            mBinding.tvTitile.text = String.format(getString(R.string.label_person), selectedList.size)
        }
        mBinding.tvTitile.background = background
        // On submit the selection becomes a recipients string, and the history switch becomes "1"
        // or "0" for the view model. Offline taps keep the dialog open.
        mBinding.tvSubmit.setOnClickListener {
            if (common.isOnline(true)) {
                dialog.dismiss()
                val receipient = if (selectedList.size > 0) getRecipients(selectedList) else ""
                val showHistory: String = if (mBinding.switchHistory.isChecked) "1" else "0"
                mThreadInfoViewModel.callAddParticipantInThread(receipient, showHistory)
            }
        }
        mBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
            // Cancel also empties the list received from the contacts screen, so that selection is
            // dropped.
            selectedList.clear()
        }
        val mLinearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvParticipantList.layoutManager = mLinearLayoutManager
        mBinding.rvParticipantList.setDividerDecoration()
        try {
            mBinding.rvParticipantList.setDividerHeight(resources.getDimensionPixelOffset(R.dimen.dim_point_5))
            mBinding.rvParticipantList.setDividerColor(R.color.white)
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }
        val mParticipantListAdapter = ThreadParticipantHistoryAdapter(selectedList, this, mBinding, dialog)
        mBinding.rvParticipantList.adapter = mParticipantListAdapter
        dialog.show()
    }

    //= Method to build the recipients string from the passed arraylist
    private fun getRecipients(selectedList: ArrayList<*>): String {
        // UserModel entries use the handle and fall back to email; StaffTypeUserData entries use
        // the handle only. A comma follows every element, even one that added nothing. For a user
        // with handle "a" and one with only email "b@x" the builder holds "a,b@x,", and the
        // substring drops the last character to give "a,b@x". An empty list returns "".
        val recipientsString = StringBuilder("")
        val itr = selectedList.iterator()
        while (itr.hasNext()) {
            when (val selectedData = itr.next()) {
                is UserModel -> {
                    if (!common.isStringEmpty(selectedData.pririnia_handle)) {
                        recipientsString.append(selectedData.pririnia_handle)
                    } else if (!common.isStringEmpty(selectedData.email)) {
                        recipientsString.append(selectedData.email)
                    }
                }
                is StaffTypeUserData -> {
                    if (!common.isStringEmpty(selectedData.pririnia_handle)) recipientsString.append(selectedData.pririnia_handle)
                }
            }
            recipientsString.append(",")
        }

        if (recipientsString.isNotEmpty()) {
            val res = recipientsString.toString()
            return res.trim().substring(0, recipientsString.length - 1)
        }
        return ""
    }

    //= Method to show start / stop button label
    fun setStartStopThreadLabel() {
        // The current user's participant status decides the label: a status above 0 shows "stop
        // receiving", while a missing entry or a null or 0 status shows "start receiving".
        var mStatus = 0
        if (mThreadModel?.participants?.find { it.user_id == if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else null } != null) {
            mStatus = mThreadModel?.participants?.find { it.user_id == if (Constants.USER_ID != null) Constants.USER_ID!!.toLong() else null }?.status ?: 0
        }
        binding.tvThreadStartStop.text = getString(if (mStatus > 0) R.string.thread_stop_receiving else R.string.thread_start_receiving)
    }

    //= Show dialog to display "Existing thread"
    fun showExistingThread(message: String, threadId: Long) {
        // With a thread id above 0 the dialog offers View, which opens that thread's conversation,
        // and Cancel. Otherwise only OK is offered. The negative listener's body is empty.
        val dialog = AppDialogs(this)
        if (threadId > 0) {
            val positiveText = resources.getString(R.string.lbl_view)
            dialog.setOnDialogPositiveButtonClickListener(positiveText,object: AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    val intent = Intent(this@ThreadInfoActivity, ThreadConversionActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                    startActivity(intent)
                }
            })
        }
        val negativeText = resources.getString( if (threadId > 0) R.string.cancel else R.string.ok)
        dialog.setOnDialogNegativeButtonClickListener(negativeText, object : AppDialogs.OnDialogNegativeButtonClickListener {
            override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
            }
        })
        dialog.showAlertDialog("", message,false)
    }

    //=  Method to get contact process and pass an intent to Contacts activity to invite users
    private fun inviteAllUser() {
        AzLog.logI(TAG, "==inviteAllUser==participantsUserData=$participantsUserData")
        // Each call starts from an empty string, so ids from earlier calls never build up.
        // Participants with a null user_id contribute nothing.
        participantsUserData = ""
        if (participantList?.isNotEmpty() == true) {
            for (model in participantList!!) {
                if (!common.isStringEmpty("" + (model.user_id ?: ""))) {
                    participantsUserData += "" + (model.user_id ?: "") + ","
                }
            }
        }
        //Remove extra commas from both ends of the string and collapse repeated ones
        participantsUserData = participantsUserData.replace("^(,|\\s)*|(,|\\s)*$".toRegex(), "")
        participantsUserData = participantsUserData.replace("(\\,\\s*)+".toRegex(), ",")
        val intent = Intent(this@ThreadInfoActivity, AddUserRecipientsActivity::class.java)
        intent.putExtra(Constants.INTENT_KEY.ADD_PARTICIPANT, participantsUserData)
        intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
        intent.putExtra(Constants.INTENT_KEY.ADD_USERS, AddUserRecipientsActivity.ADD_USER.THREAD_PARTICIPANTS)
        // The chosen contacts come back as ADD_THREAD_PARTICIPANT, which onActivityResult turns
        // into the add-participant dialog.
        startActivityForResult(intent, Constants.REQUEST_CODE.ADD_THREAD_PARTICIPANT)
    }

    //= Method to open bottom sheet modal fragment and show the user information
    private fun showProfileDetails(mThreadParticipantModel: ThreadParticipantModel?, threadType: ThreadUtility.THREAD_TYPE?, isVideo: Int) {
        // The participant count includes the invite row and is 1 when the list is null. The sheet
        // is kept in a field so onBackPressed can pass back presses to it.
        val bundle = Bundle()
        bundle.putParcelable(Constants.INTENT_KEY.KEY_USER_DATA, mThreadParticipantModel)
        bundle.putSerializable(Constants.INTENT_KEY.KEY_THREAD_TYPE, threadType)
        bundle.putInt(Constants.INTENT_KEY.KEY_IS_VIDEO, isVideo)
        bundle.putInt(Constants.INTENT_KEY.KEY_PARTICIPANT_COUNT, participantList?.size ?: 1)
        bottomSheetFragmentUserInfo = BottomSheetFragmentUserInfo()
        bottomSheetFragmentUserInfo?.arguments = bundle
        bottomSheetFragmentUserInfo?.show(supportFragmentManager, "UserInfo")
    }

    /**
     * With a model it fills the appointment block and records apptId, the other party and that
     * party's type. Without one it hides the block and, when online, asks for an appointment sync
     * for this thread; the callback re-runs updateAppointmentUi through onAppointmentGetDataApi.
     */
    private fun setUpdateAppointmentView(mAppointmentModel: AppointmentModel?) {
        AzLog.logI(TAG, "=setUpdateAppointmentView=")
        if (mAppointmentModel != null) {
            apptId = mAppointmentModel.id ?: 0
            apptThreadUserId = if (Constants.USER_TYPE == Constants.USER.PATIENT) mAppointmentModel.prim_prvd_id ?: 0 else mAppointmentModel.prim_pt_id ?: 0
            userType = if (Constants.USER_TYPE == Constants.USER.PATIENT) Constants.USER.PROVIDER else Constants.USER.PATIENT
            binding.tvThreadApptProviderName.text = (if (Constants.USER_TYPE == Constants.USER.PATIENT) mAppointmentModel.primaryProvider?.name else mAppointmentModel.primaryPatient?.name)
            // start_time is formatted as DATE_YMD_TIME_HMS before building the spannable; a
            // missing start time passes null.
            val startDate = if (mAppointmentModel.start_time != null) Common.self.dateToString(mAppointmentModel.start_time!!, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS) else null
            binding.tvThreadApptTime.text = ApptDataUtility.self.generateDateSpannable(startDate, isToShowEndTime = true, isUserSpecificTimeZone = true, apptTimeZone = mAppointmentModel.time_zone)
            binding.llShowAppt.showAzView()

            if (THREAD_TYPE.COLLABORATION_REVIEW == threadType) {
                isCollaborationReview = true
                binding.tvSeeAllAppt.hideAzView()
            }
        } else {
            binding.llShowAppt.hideAzView()
            if (common.isOnline(false)) {
                mAppointmentProcess.setAppointmentDataListener(this)
                if (threadId > 0) mAppointmentProcess.callAppointmentRequest(this, Constants.API_REQUEST_FLAG.SYNC_UPDATE, null, 0, threadId)
            }
        }
        if (isRedirectedFromAppt) {
            binding.tvSeeAllAppt.hideAzView()
            binding.tvSeeAppt.hideAzView()
        }
    }

    /**
     * Same as setUpdateAppointmentView but for a review: the date shown is completed_date in the
     * login user's time zone with an empty appointment zone, and a missing date shows a dash. "See
     * all" is hidden whenever a review is present.
     */
    fun setUpdateAppointmentViewCollaboration(mCollaborationReviewModel: CollaborationReviewModel?) {
        AzLog.logI(TAG, "=setUpdateAppointmentViewCollaboration=")
        if (mCollaborationReviewModel != null) {
            apptThreadUserId = if (Constants.USER_TYPE == Constants.USER.PATIENT) mCollaborationReviewModel.provider_id
                    ?: 0 else mCollaborationReviewModel.patient_id ?: 0
            userType = if (Constants.USER_TYPE == Constants.USER.PATIENT) Constants.USER.PROVIDER else Constants.USER.PATIENT
            binding.tvThreadApptProviderName.text = (if (Constants.USER_TYPE == Constants.USER.PATIENT) mCollaborationReviewModel.providerUser?.name else mCollaborationReviewModel.patientUser?.name)
            val startDate = if (mCollaborationReviewModel.completed_date != null) Common.self.dateToString(mCollaborationReviewModel.completed_date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS) else null
            binding.tvThreadApptTime.text = ApptDataUtility.self.generateDateSpannable(startDate, isToShowEndTime = true, isUserSpecificTimeZone = true, apptTimeZone = "", userTimeZone = ApplicationClass.self.loginUserTimezone, noDateData = R.string.dash_place_holder)
            binding.llShowAppt.showAzView()
            isCollaborationReview = true
            binding.tvSeeAllAppt.hideAzView()
        } else {
            binding.llShowAppt.hideAzView()
            if (common.isOnline(false)) {
                // Without a review, an online device asks for more collaboration data.
                mAppointmentProcess.callCollaborationSyncMore(null)
            }
        }
        if (isRedirectedFromAppt) {
            binding.tvSeeAllAppt.hideAzView()
            binding.tvSeeAppt.hideAzView()
        }
    }

    /**
     * Reacts only to TAG_DATA_API callbacks whose request tag matches APPOINTMENT_PUSH or
     * APPOINTMENT_COLLABORATION_REVIEWS, ignoring case. The counter is never reset here, so three
     * matching callbacks re-run updateAppointmentUi and a fourth is ignored.
     */
    override fun onAppointmentGetDataApi(dataTag:String, requestTag: String?, data: Any?) {
        if(dataTag == Constants.TAG_DATA_API){
            when{
                (requestTag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_PUSH, true) || requestTag.equals(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_COLLABORATION_REVIEWS, true)) && maxTryAppt < 3->{
                    updateAppointmentUi()
                    maxTryAppt++
                }
            }
        }
    }

    /**
     * Stores the membership for onSaveInstanceState and tvSeeMembership. It converts created_at
     * from year-month-day to day-month-year (empty when missing) and shows the block.
     */
    fun showMembershipUi(membership: MembershipModel) {
        membershipModel = membership
        binding.tvThreadMembershipTime.text = common.changeDateFormat(
                membershipModel?.created_at ?: "",
                Constants.DATE_FORMAT.DAY_DATE_YMD,
                Constants.DATE_FORMAT.DATE_DMY)
        binding.tvMembershipTitle.text = membershipModel?.membership_title ?: ""
        binding.llShowMembership.showAzView()
    }

    fun updateThreadProfilePicture() {
        try {
            // The image path is the cropped URI string that onActivityResult stored in the icon's
            // tag.
            selectImageUtility?.reInitImage(
                    this,
                    file = null,
                    path = binding.ivGroupIcon.getTag(R.id.tag_thread_image).toString(),
                    options = RequestOptions().centerCrop(),
                    imageView = binding.ivGroupIcon)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun clickOnLockUnlock() {
        if (mThreadModel != null && common.isOnline(true)) {
            // isLocked is true when is_locked is 0, so an unlocked thread sends 1 and any other
            // value sends 0. Offline taps or a missing model do nothing.
            val isLocked = mThreadModel?.is_locked == 0
            mThreadInfoViewModel.callAddParticipantLock(if (isLocked) 1 else 0)
        }
    }

    /**
     * Only the thread creator sees the lock and can tap it; its selected state shows whether
     * is_locked is 1.
     */
    private fun setShowLock(isShow: Boolean, isLocked: Int) {
        binding.ivLock.showHideAzView(isShow)
        binding.ivLock.enableDisableView(isShow)
        binding.ivLock.isSelected = isLocked == 1
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (applicationContext != null) {
            AzLog.logD(TAG, "onLowMemory-->> Glide --> clearMemory")
            // Clears Glide's in-memory image cache when the system reports low memory.
            Glide.get(applicationContext).clearMemory()
        }
    }

    /**
     * OK starts the export through the view model and closes the dialog; Cancel only closes it.
     */
    internal var exportPDFDialogClickListener= DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                mThreadInfoViewModel.callExportAsPDF()
                dialog.dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        }
    }

    /**
     * Yes starts the deletion through the view model; the database observer later closes the
     * screen once the thread is gone.
     */
    private val deleteThreadDialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                mThreadInfoViewModel.callThreadDelete()
                dialog.dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        }
    }

    private val unmuteDialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                // The unmute confirmation sends "1" with an empty second argument.
                mThreadInfoViewModel.callThreadMuteUnmute("1", "")
                dialog.dismiss()
            }
            DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
        }
    }

    override fun onEndOfSlide(slideUpLayout: SlidingUpLayout, newState: SlidingUpLayout.SlidingState) {
    }

    override fun onStartOfSlide(slideUpLayout: SlidingUpLayout, newState: SlidingUpLayout.SlidingState) {
    }

    var monarchy = Monarchy.Builder().build()

    /**
     * LiveData of thread change sets; onDestroy removes observerThreadModel from it.
     */
    var changes: LiveData<ManagedChangeSet<ThreadModel>>? = null
    /**
     * The first result becomes mThreadModel, and the screen and menu are rebuilt so the rename
     * item follows isUserThreadParticipant. A null or empty result means the thread is gone, and
     * onBackPressed closes the screen unless the progress bar is showing.
     */
    var observerThreadModel = Observer<ManagedChangeSet<ThreadModel>> { it ->
        AzLog.logD(TAG, "ManagedChangeSet--ThreadModel--")
        val listThreadModel = it.realmResults
        if (listThreadModel != null && listThreadModel.isNotEmpty()) {
            AzLog.logD(TAG, "==Detect change method=")
            mThreadModel = listThreadModel[0]
            updateThreadModel()
            invalidateOptionsMenu()
        }else{
            AzLog.logD(TAG, "==thread not found=")
            onBackPressed()
        }
    }

    /**
     * LiveData of attachment change sets; onDestroy removes observerAttachmentModel from it.
     */
    var changesAttachmentModel: LiveData<ManagedChangeSet<AttachmentModel>>? = null
    var observerAttachmentModel = Observer<ManagedChangeSet<AttachmentModel>> { it ->
        AzLog.logD(TAG, "ManagedChangeSet--AttachmentModel--")
        val list = it.realmResults
        when {
            list != null && list.isNotEmpty() -> {
                AzLog.logD(TAG, "==Detect change method=${list.size}")
                // After the clear, indexOf finds only models added earlier in this same pass. A
                // later result equal to an earlier one replaces it, so [A, B, A2] with A2 equal to
                // A gives [A2, B]. Invalid models skip the lookup and are appended.
                attchmentList.clear()
                list.forEach { model ->
                    val index = if (model.isValid) attchmentList.indexOf(model) else -1
                    if (index > -1) {
                        attchmentList[index] = model
                    } else {
                        attchmentList.add(model)
                    }
                }
                attachmentAdapter?.notifyDataSetChanged()
                binding.layoutEmptyView.tvEmptyView.hideAzView()
            }
            else -> {
                AzLog.logD(TAG, "==attachment not found=")
                attchmentList.clear()
                attachmentAdapter?.notifyDataSetChanged()
                binding.layoutEmptyView.tvEmptyView.showAzView()
            }
        }
    }

    override fun onDestroy() {
        // Both observers are detached before super.onDestroy, so later change sets do not reach
        // this activity's views.
        changes?.removeObserver(observerThreadModel)
        changesAttachmentModel?.removeObserver(observerAttachmentModel)
        super.onDestroy()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.main_thread_info, menu)
        menuVideo = menu?.findItem(R.id.action_thread_rename)
        // The rename item is visible only for participants. Its icon is the close icon while the
        // rename popup exists and the edit icon otherwise.
        menuVideo?.isVisible = isUserThreadParticipant

        menuVideo?.setIcon(if (popupWindowEditThreadName == null) R.drawable.icon_edit else R.drawable.icon_close)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The rename item toggles the popup: with no popup and no progress it opens one.
            // Otherwise it falls through to dismissThreadNameEditWindow, which does nothing when
            // no popup is showing.
            R.id.action_thread_rename -> {
                if (popupWindowEditThreadName == null) {
                    if (!binding.progressBar.isShown) {
                        showThreadNameEditDialog()
                        return true
                    }
                }
                dismissThreadNameEditWindow()
                return true
            }
            // The toolbar's home arrow takes the same path as the back key, including its result
            // code.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
