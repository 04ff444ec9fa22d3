/*
 * Turns a server invite-user response into InviteUserDetail rows and opens InviteUserActivity with
 * them. A caller first sets the public fields (receivers, group receiver and title, request map,
 * attachment path, source screen), then calls parseCreateConvInviteUser. That method copies all of
 * these into intent extras next to the parsed list, starts the invite screen and finishes the
 * hosting activity, so it should be the caller's last step.
 */
package com.pririnia.main.thread.createconversation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.pririnia.R
import com.pririnia.main.thread.inviteuser.InviteUserActivity
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import java.io.Serializable

class ParseCreateConvInviteUser(var activity: Activity) {

    var receiver: String? = null
    var groupReceiver: String? = null
    var groupTitle: String? = null
    var TAG: String? = ParseCreateConvInviteUser::class.simpleName
    var map: MutableMap<String, Any>? = null
    var userDataList = ArrayList<InviteUserDetail>()
    var attachmentPath: String? = null
    var inviteFromScreen: INVITE_FROM_SCREEN? = null

    enum class INVITE_FROM_SCREEN {
        CREATE_CONV,
        RX_MESSAGING
    }

    @SuppressLint("LongLogTag")
    fun parseCreateConvInviteUser(gsonInviteUserObjectData: GsonInviteUserObjectData) {
        // The list is rebuilt on every call, so rows from an earlier response never carry over.
        userDataList = ArrayList()
        val newUserList: ArrayList<InviteUserDataResponse.NewUser>? =
            gsonInviteUserObjectData.data?.newUsers
        // With no new users the activity still opens, just with an empty list.
        if (!newUserList.isNullOrEmpty()) {
            newUserList.let {
                for (i in it.indices) {
                    val userData = it[i]
                    val inviteUserDetail = InviteUserDetail()
                    val type = userData.field

                    // The field is compared as-is against the lowercased email label, so a
                    // differently cased field, a null field or any other value becomes MOBILE.
                    inviteUserDetail.conversationType =
                        if (type == activity.getString(R.string.lbl_email)
                                .lowercase()
                        ) {
                            InviteUserDetail.CONVERSATION_TYPE.EMAIL
                        } else {
                            InviteUserDetail.CONVERSATION_TYPE.MOBILE
                        }
                    // Ids are the response index, so three users get ids 0, 1 and 2 in server
                    // order.
                    inviteUserDetail.id = i
                    inviteUserDetail.receiver = userData.value

                    userDataList.add(inviteUserDetail)
                }
            }
        }

        val intent = Intent(activity.applicationContext, InviteUserActivity::class.java)
        intent.putParcelableArrayListExtra(
            Constants.INTENT_KEY.KEY_USER_DATA,
            userDataList
        )
        // This mutates the caller's own map, so its attachment entry is gone after the call.
        map?.remove("attachment")
        AzLog.logD(TAG, "Receivers = $receiver")
        intent.putExtra(
            Constants.INTENT_KEY.KEY_REQUEST_DATA,
            map as Serializable?
        )
        // A null path is sent as an empty string, so the receiver never reads null here.
        intent.putExtra(
            Constants.INTENT_KEY.KEY_ATTACHMENTS,
            if (attachmentPath == null) "" else attachmentPath
        )
        intent.putExtra(
            Constants.INTENT_KEY.KEY_RECEIVERS,
            receiver
        )

        intent.putExtra(
            Constants.INTENT_KEY.KEY_GROUP_RECEIVERS,
            groupReceiver
        )
        intent.putExtra(
            Constants.INTENT_KEY.KEY_GROUP_TITLE,
            groupTitle
        )
        // Throws if inviteFromScreen was never set; only the ordinal is passed, so reordering the
        // enum changes what the receiver decodes.
        intent.putExtra(
            Constants.INTENT_KEY.KEY_INVITE_FROM_SCREEN,
            inviteFromScreen!!.ordinal
        )
        // The result expected by whoever started this activity goes to InviteUserActivity, which
        // is why finishing here is allowed.
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        activity.startActivity(intent)
        activity.finish()
    }
}
