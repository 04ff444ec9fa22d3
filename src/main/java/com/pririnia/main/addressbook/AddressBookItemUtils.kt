/*
 * Sends a picked address-book contact to messaging or calling screens, through one shared instance
 * held by the companion object. For a UserModel, sendMessage either returns the contact as a
 * result to AddressBookFragmentActivity, or queries stored message threads via Monarchy live data.
 * It watches that query once, then opens an existing one-to-one thread or a new-conversation
 * screen. The call methods check for an active call and for the contact's own handle before
 * handing off to AppMethods. For patients with a positive parent_id, the call methods substitute
 * the parent's record. getMoreInfoAdapter only forwards its arguments to a new MoreInfoAdapter.
 */
package com.pririnia.main.addressbook

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.pririnia.R
import com.pririnia.main.addressbook.adapter.MoreInfoAdapter
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import java.io.Serializable

/**
 * The constructor is private, so callers get the instance through getSelf() or self instead of
 * creating their own.
 */
class AddressBookItemUtils private constructor() {
    /**
     * Assigned only in sendMessage(Context, UserModel), and only when an existing one-to-one
     * thread is opened; it keeps holding that user afterwards.
     */
    var msgSendUserData: Any? = null

    /* ------------------ Send Message Start ------------- */

    fun sendMessage(context: Context, userData: UserModel) {
        // Here the address book acts as a picker: the chosen user goes back in the result intent
        // and the activity finishes, with no thread lookup.
        if (context is AddressBookFragmentActivity) {
            val intent = Intent(context, CreateConversationActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA, userData as Parcelable)
            intent.putExtra(
                    Constants.INTENT_KEY.KEY_MODEL_TYPE,
                    Constants.MODEL_TYPE.KEY_USER_MODEL
            )
            context.setResult(Activity.RESULT_OK, intent)
            context.finish()
        } else {

            var observer: Observer<Monarchy.ManagedChangeSet<ThreadModel>>? = null
            // A patient with a positive parent_id is matched by the parent's id, anyone else by
            // user_id. For example, patient user_id 7 with parent_id 42 matches threads whose
            // participants include 42, while parent_id null or 0 gives 7. Only MESSAGE-type
            // threads whose thread_Message is not null are returned.
            val liveData = Monarchy.Builder().build().findAllManagedWithChanges { realm ->
                realm.where(ThreadModel::class.java)
                        .equalTo(
                                "participants.user_id",
                                if (userData.userType == Constants.USER.PATIENT)
                                    if ((userData.parent_id
                                                    ?: 0L) > 0L
                                    )
                                        userData.parent_id
                                    else userData.user_id
                                else userData.user_id
                        )
                        .equalTo("thread_type_id", ThreadUtility.THREAD_TYPE.MESSAGE.threadTypeId)
                        .isNotNull("thread_Message")
            }
            // observer is a nullable var declared before this lambda so that the lambda can refer
            // to itself and unregister.
            observer = Observer<Monarchy.ManagedChangeSet<ThreadModel>> { changes ->
                run {
                    // Unregistering on the first delivery means later Realm changes cannot open
                    // more screens for this one tap.
                    liveData?.removeObserver(observer!!)
                    if (changes.realmResults.size > 0) {
                        var threadData: ThreadModel? = null
                        // The first qualifying thread in result order wins; later matches are
                        // ignored.
                        for (model in changes.realmResults) {
                            // Only one-to-one threads (fewer than three participants) are reused
                            if ((model?.participants?.size ?: 0) < 3 && (model?.thread_id ?: 0L) > 0L) {
                                threadData = model
                                break
                            }
                        }
                        // An existing thread opens under REQUEST_CODE_SEND_MESSAGE, while a new
                        // conversation uses REQUEST_CODE_CREATE_MESSAGE, so the caller's
                        // onActivityResult can tell them apart.
                        if (threadData != null) {
                            msgSendUserData = userData
                            val intent = Intent(context, ThreadConversionActivity::class.java)
                            intent.putExtra(
                                    Constants.INTENT_KEY.KEY_THREAD_ID,
                                    threadData.thread_id as Serializable
                            )
                            (context as Activity).startActivityForResult(
                                    intent,
                                    Constants.REQUEST_CODE.REQUEST_CODE_SEND_MESSAGE
                            )
                        } else {
                            val intent = Intent(context, CreateConversationActivity::class.java)
                            intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA, userData as Parcelable)
                            intent.putExtra(
                                    Constants.INTENT_KEY.KEY_MODEL_TYPE,
                                    Constants.MODEL_TYPE.KEY_USER_MODEL
                            )
                            (context as Activity).startActivityForResult(
                                    intent,
                                    Constants.REQUEST_CODE.REQUEST_CODE_CREATE_MESSAGE
                            )
                        }
                    } else {
                        // No matching threads at all is handled the same as finding only group
                        // threads.
                        val intent = Intent(context, CreateConversationActivity::class.java)
                        intent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_DATA, userData as Parcelable)
                        intent.putExtra(
                                Constants.INTENT_KEY.KEY_MODEL_TYPE,
                                Constants.MODEL_TYPE.KEY_USER_MODEL
                        )
                        (context as Activity).startActivityForResult(
                                intent,
                                Constants.REQUEST_CODE.REQUEST_CODE_CREATE_MESSAGE
                        )
                    }
                }
            }
            // observeForever is not tied to a lifecycle, so only the self-removal above stops this
            // observer; if no value is ever delivered, it stays registered.
            liveData?.observeForever(observer)
        }
    }

    /**
     * Returns the handle or email and the user type as the activity result, then finishes; context
     * must be an Activity.
     */
    fun sendMessage(context: Context, pririniaNameOrEmail: String, userTypeId: Int) {
        val intent = Intent(context, CreateConversationActivity::class.java)
        intent.putExtra(Constants.INTENT_KEY.RECEIVER_EMAIL, pririniaNameOrEmail)
        intent.putExtra(Constants.INTENT_KEY.USER_TYPE_ID, userTypeId)
        (context as Activity).setResult(Activity.RESULT_OK, intent)
        context.finish()
    }

    /**
     * Unlike the UserModel path, this starts the new-conversation screen directly, with
     * KEY_MODEL_TYPE telling it which parcel type KEY_SELECTED_DATA holds.
     */
    fun sendMessage(context: Context, staffTypeUserData: StaffTypeUserData) {
        val intent = Intent(context, CreateConversationActivity::class.java)
        intent.putExtra(
                Constants.INTENT_KEY.KEY_SELECTED_DATA,
                staffTypeUserData as Parcelable
        )
        intent.putExtra(Constants.INTENT_KEY.KEY_MODEL_TYPE, Constants.MODEL_TYPE.KEY_STAFF_TYPE)
        context.startActivity(intent)
    }

    /**
     * Same as the staff-type overload, but the model type is KEY_CUSTOME_GROUP.
     */
    fun sendMessage(context: Context, customGroupContactsClass: CustomGroupContactsClass) {
        val intent = Intent(context, CreateConversationActivity::class.java)
        intent.putExtra(
                Constants.INTENT_KEY.KEY_SELECTED_DATA,
                customGroupContactsClass as Parcelable
        )
        intent.putExtra(Constants.INTENT_KEY.KEY_MODEL_TYPE, Constants.MODEL_TYPE.KEY_CUSTOME_GROUP)
        context.startActivity(intent)
    }

    /* ------------------ Send Message End ------------- */
    /* ------------------ Start Call Start ------------- */

    fun startCall(
            context: Context, isVideoCallEnabled: Boolean?, addressBookData: UserModel, callType: Constants.CALL_TYPE
    ) {
        // If a call is already active, this returns without any message.
        if (Common.self.isCallActive(context, false)) {
            return
        }
        // A null isVideoCallEnabled counts as disabled, so a patient can call only when the flag
        // is explicitly true.
        if ((Constants.USER_TYPE == Constants.USER.PATIENT) && (isVideoCallEnabled == null || !isVideoCallEnabled)) {
            AppMethods.toastTablet(context, if (Constants.USER_TYPE == Constants.USER.PATIENT) context.resources.getString(R.string.msg_patient_can_not_call) else context.resources.getString(R.string.msg_can_not_call))
        } else {
            // A null handle is checked as an empty string; a true result refuses the call with a
            // toast.
            if (CallingUtils.getSelf(context).checkYourSelfAvailability(addressBookData.pririnia_handle ?: "")) {
                AppMethods.toastTablet(context, ":) So funny !")
            } else {
                // A patient with a positive parent_id is called through the parent's record. If
                // that lookup returns null, the patient's own record is used instead.
                var userModel: UserModel? = addressBookData
                if (addressBookData.userType == Constants.USER.PATIENT) {
                    if ((addressBookData.parent_id ?: 0L) > 0L) {
                        userModel = AddressBookProcess.getSelf().getUserModelFromIdAsync(RealmManager.self.realmInstance, addressBookData.parent_id
                                ?: 0L) ?: addressBookData
                    }
                }
                // If userModel is null, it falls back to 0 for the id and to empty strings for the
                // name and handle.
                AppMethods.startNWaitForVideoCall(context, userModel?.user_id
                        ?: 0L, userModel?.name
                        ?: "", userModel?.pririnia_handle ?: "", Constants.CALLING_TYPE.OMNI)
            }
        }
    }

    /**
     * Always requests a video call, with userHandlesOrEmails passed through unchanged.
     */
    fun startGroupCall(context: Context, userHandlesOrEmails: String) {
        AppMethods.startGroupCalling(context, userHandlesOrEmails, Constants.CALL_TYPE.VIDEO.ordinal, false, Constants.CALLING_TYPE.OMNI)
    }

    /**
     * This overload skips the active-call check, the patient restriction and the parent
     * substitution; only the self check applies.
     */
    fun startCall(
            context: Context,
            receiverUserId: Long,
            receiverPririniaName: String,
            receiverName: String) {
        val self = CallingUtils.getSelf(context)
        if (self.checkYourSelfAvailability(receiverPririniaName)) {
            AppMethods.toastTablet(context, ":) So funny !")
        } else {
            AppMethods.startNWaitForVideoCall(context, receiverUserId, receiverName, receiverPririniaName, Constants.CALLING_TYPE.OMNI)
        }
    }

    /**
     * Checks run in order (active call, empty mobile, patient user, own handle), and the first
     * that matches stops the call.
     */
    fun startPhoneCall(context: Context, addressBookData: UserModel) {
        if (Common.self.isCallActive(context, false)) {
            return
        }
        if (Common.self.isStringEmpty(addressBookData.mobile)) {
            AppMethods.toastTablet(context, context.resources.getString(R.string.msg_no_cell_found))
        } else if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            AppMethods.toastTablet(context, if (Constants.USER_TYPE == Constants.USER.PATIENT) context.resources.getString(R.string.msg_patient_can_not_call) else context.resources.getString(R.string.msg_can_not_call))
        } else if (CallingUtils.getSelf(context).checkYourSelfAvailability(addressBookData.pririnia_handle ?: "")) {
            AppMethods.toastTablet(context, ":) So funny !")
        } else {
            // Same parent substitution as startCall: the contact's own record is kept when the
            // parent lookup returns null.
            var userModel = addressBookData
            if (addressBookData.userType == Constants.USER.PATIENT) {
                if ((addressBookData.parent_id ?: 0L) > 0L) {
                    val userModel1 = AddressBookProcess.getSelf().getUserModelFromIdAsync(RealmManager.self.realmInstance, addressBookData.parent_id
                            ?: 0L)
                    if (userModel1 != null) userModel = userModel1
                }
            }
            AppMethods.startPhoneCall(context, userModel)
        }
    }

    /* ------------------ Start Call End ------------- */

    companion object {
        /**
         * Created once when the companion is initialised and shared by every caller; it is a var,
         * so assigning it replaces the instance for everyone.
         */
        var mSelf: AddressBookItemUtils = AddressBookItemUtils()

        /**
         * getSelf() and the Java-visible selfInstance getter both return mSelf.
         */
        fun getSelf(): AddressBookItemUtils = self
        @get:JvmName("selfInstance") val self: AddressBookItemUtils
            get() {
                if (mSelf == null) {
                    mSelf = AddressBookItemUtils()
                }
                return mSelf
            }
    }

    /* ------------------ Tab Adapter Start ------------- */


    fun getMoreInfoAdapter(fm: FragmentManager, addressBookDataList: ArrayList<Any>?, selectedMode: Constants.CHOICE_MODE, usertype: Constants.USER?, bottomSheetUSerViewPager: BottomSheetUserViewPager?): MoreInfoAdapter {
        // Every argument, including nulls, is passed to MoreInfoAdapter unchanged.
        return MoreInfoAdapter(
                fm,
                addressBookDataList,
                selectedMode,
                usertype,
                bottomSheetUSerViewPager
        )
    }

    /* ------------------ Tab Adapter End ------------- */

}
