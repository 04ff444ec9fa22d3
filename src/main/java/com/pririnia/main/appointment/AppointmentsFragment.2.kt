package com.pririnia.main.appointment

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import com.pririnia.R
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.ApptDataUtility.APPT_TYPE
import com.pririnia.main.appointment.adapter.AppointmentFooterViewHolder
import com.pririnia.main.appointment.adapter.AppointmentsAdapter
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.appt.DateSelectedListener
import com.pririnia.main.interfaces.appt.OnStatusClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.main.xmpp.utils.OnMessageReceiveListener
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.CALLING_TYPE
import com.pririnia.utils.Constants.CALL_TYPE
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

class AppointmentsFragment : BaseFragment(), View.OnClickListener, DateSelectedListener, OnHeaderClickListener,
    AppointmentFilter.OnFilterListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener,
    OnItemClickListener<AppointmentsAdapter.AppointmentHolder>, OnHintDisplayListener,
    ComposeChipsView.IAddressBookDataListener, ComposeChipsView.IFloatContainer, OnStatusClickListener,
    OnMessageReceiveListener, OnLoadMoreClickListener<AppointmentFooterViewHolder> {

    //region Variables
    private var TAG = AppointmentsFragment::class.simpleName
    private var appointmentViewModel: AppointmentViewModel? = null
    var subTitleZero: String = ""
    private var signatureAppointmentModel: AppointmentModel? = null
    private var cameraPermission: Boolean = false
    private var microPhonePermission: Boolean = false
    /**
     * Read by the permission callback without a check, so it must be assigned before the
     * permission launcher runs, or the callback throws UninitializedPropertyAccessException.
     */
    private lateinit var appointmentsClassClick: AppointmentModel


    //region Activity Result Launcher
    private val startActivityForResultAddSignature =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result: ActivityResult ->

                when (result.resultCode) {

                    // Only RESULT_OK saves the chart approval. A cancelled or other result leaves
                    // the appointment unchanged.
                    Activity.RESULT_OK -> {

                        // The approval is sent only when online. Offline, the signature result is
                        // dropped and not queued.
                        if (common.isOnline(true)) {

                            // signatureAppointmentModel must be set before this launcher starts.
                            // Otherwise a null id is passed.
                            appointmentViewModel?.callSaveChartApproveAction(
                                signatureAppointmentModel?.getId()
                            )
                        }
                    }
                }
            }
        )

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as registerForActivityResult requires.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->

            var permissionManuallyAvailable = false

            // Only CAMERA and RECORD_AUDIO results are handled. Any other requested permission is
            // ignored.
            permissions.entries.forEach {

                when (it.key) {

                    Manifest.permission.CAMERA -> {

                        AzLog.logD(TAG, "Permission #CAMERA")

                        if (it.value) {

                            AzLog.logD(TAG, "permission granted")
                            cameraPermission = true
                            permissionManuallyAvailable = false

                        } else {

                            cameraPermission = false
                            // After "don't ask again", shouldShowRequestPermissionRationale
                            // returns false, and the system dialog will not appear on later
                            // requests, so the user must be sent to the app settings.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.key)) {

                                AzLog.logD(
                                    TAG,
                                    "permission denied never ask--Open setting screen"
                                )
                                permissionManuallyAvailable = true
                            }
                            AzLog.logD(TAG, "permission denied")
                        }
                    }

                    Manifest.permission.RECORD_AUDIO -> {

                        AzLog.logD(TAG, "Permission #RECORD_AUDIO")

                        if (it.value) {

                            AzLog.logD(TAG, "permission granted")
                            microPhonePermission = true

                        } else {

                            microPhonePermission = false
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it.key)) {

                                AzLog.logD(
                                    TAG,
                                    "permission denied never ask--Open setting screen"
                                )
                                permissionManuallyAvailable = true
                            }
                            AzLog.logD(TAG, "permission denied")
                        }
                    }


                }
            }

            // A permanent denial of either permission shows the settings dialog instead of
            // starting a call.
            if (permissionManuallyAvailable) {

                // The title and message name the camera whenever the camera is denied, and the
                // microphone when only the microphone is denied.
                AppDialogs(requireContext()).showManualPermissionDialog(
                    getString(
                        if (cameraPermission) {

                            if (microPhonePermission) {

                                R.string.permission_app_camera

                            } else {

                                R.string.permission_app_microphone
                            }
                        } else {

                            R.string.permission_app_camera
                        }
                    ),
                    getString(
                        if (cameraPermission) {

                            if (microPhonePermission) {

                                R.string.permission_app_camera_on

                            } else {

                                R.string.permission_app_microphone_on
                            }
                        } else {

                            R.string.permission_app_camera_on
                        }
                    ),
                )

            } else {

                // Both permissions must be granted. A denial that can still be asked again ends
                // here without a dialog or a call.
                if (microPhonePermission && cameraPermission) {

                    AzLog.logD(TAG, "Start video call now")
                    // is_video must be exactly 1. A null value fails the check as well.
                    if ((appointmentsClassClick.is_video()?.toInt() == 1)) {

                        // On-demand and P2P appointments that have a claimer (claim_by > 0) call
                        // the claimer, or the primary patient when the current user is the
                        // claimer.
                        if ((appointmentsClassClick.is_appt_type()?.toInt() == APPT_TYPE.ON_DEMAND.getId()
                                    || appointmentsClassClick.is_appt_type()?.toInt() == APPT_TYPE.P2P.getId())
                            && (appointmentsClassClick.getClaim_by() ?: 0L) > 0
                        ) {

                            // If USER_ID is null, the left side is null and never equals a
                            // non-null claim id, so the claimer is called.
                            if (Constants?.USER_ID?.toLong() != appointmentsClassClick.getClaim_by()) {

                                val claimId = appointmentsClassClick.getClaim_by()
                                val claimUserName =
                                    AddressBookProcess.self.getUserModelFromIdAsync(
                                        RealmManager.self.realmInstance,
                                        appointmentsClassClick.getClaim_by()
                                            ?: 0L
                                    )?.getName()

                                // Call the user who claimed the appointment
                                AppMethods.startNWaitFormAppointmentCall(
                                    requireActivity(),
                                    claimId ?: 0L,
                                    appointmentsClassClick.getId().toString(),
                                    claimUserName ?: "",
                                    CALL_TYPE.VIDEO.ordinal,
                                    false,
                                    CALLING_TYPE.WAITING,
                                    appointmentsClassClick.getId() ?: 0L,
                                    CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                                    claimId.toString()
                                )


                            } else {

                                // Current user claimed the appointment, call with primary patient
                                val patientId = appointmentsClassClick.getPrim_pt_id()
                                val patientName =
                                    appointmentsClassClick.getPrimaryPatient()?.getName()

                                AppMethods.startNWaitFormAppointmentCall(
                                    requireActivity(),
                                    patientId ?: 0L,
                                    appointmentsClassClick.getId().toString(),
                                    patientName ?: "",
                                    CALL_TYPE.VIDEO.ordinal,
                                    false,
                                    CALLING_TYPE.WAITING,
                                    appointmentsClassClick.getId() ?: 0L,
                                    CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                                    patientId.toString()
                                )
                            }

                        } else {

                            // The appointment is loaded again through AppointmentProcess to get
                            // its users list. This list decides between the participant dialog and
                            // a direct call.
                            val mAppointmentModel =
                                AppointmentProcess.self.getSingleAppointmentData(
                                    appointmentsClassClick.getId()
                                )
                            val users = mAppointmentModel?.getUsers()

                            // A null list, an empty list or a single user all fall through to the
                            // direct call below.
                            if ((users?.size ?: 0) > 1) {

                                // Show participant dialog
                                ApptDataUtility.mSelf.self.showCallParticipantDialog(
                                    requireActivity(),
                                    users!!,
                                    appointmentsClassClick.getId() ?: 0L
                                )

                            } else {

                                val userId: Long
                                val userName: String

                                // The current user is the primary patient, or has the primary
                                // patient as a child user. In both cases the call goes to the
                                // primary provider.
                                if (appointmentsClassClick.getPrim_pt_id() == Constants?.USER_ID?.toLong()
                                    || AddressBookProcess.self.isChildUser(
                                        RealmManager.self.realmInstance,
                                        appointmentsClassClick.getPrim_pt_id() ?: 0L,
                                        Constants?.USER_ID?.toLong() ?: 0L
                                    )
                                ) {

                                    // Current user is the patient or has the patient as child user, call with primary doc
                                    userId = appointmentsClassClick.getPrim_prvd_id() ?: 0L
                                    userName = appointmentsClassClick.getPrimaryProvider()
                                        ?.getName() ?: ""

                                } else {

                                    // Call with primary patient
                                    userId = appointmentsClassClick.getPrim_pt_id() ?: 0L
                                    userName = appointmentsClassClick.getPrimaryPatient()
                                        ?.getName() ?: ""
                                }

                                AppMethods.startNWaitFormAppointmentCall(
                                    getActivity()!!,
                                    userId,
                                    appointmentsClassClick.getId().toString(),
                                    userName,
                                    CALL_TYPE.VIDEO.ordinal,
                                    false,
                                    CALLING_TYPE.WAITING,
                                    appointmentsClassClick.getId() ?: 0L,
                                    CallingLogClass.SOURCE_TYPE.APPOINTMENT,
                                    ""
                                )
                            }
                        }

                    } else {

                        // Appointments whose is_video is not 1 cannot be called, so a toast is
                        // shown instead of a call.
                        AppMethods.toastTablet(
                            getActivity(),
                            resources.getString(R.string.msg_can_not_call_appointment)
                        )
                    }
                }
            }
        }


    //endregion

    internal var strSelGroupIds: String = ""
    private var tempListDisplay: ArrayList<AppointmentModel> = ArrayList()
    private var retryApptCall: Boolean = true
    //endregion
}
