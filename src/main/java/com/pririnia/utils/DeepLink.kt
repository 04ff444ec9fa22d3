/*
 * Turns an incoming link into typed fields and then hands the object to the main screen. parse
 * normalizes the raw string by stripping an in-app schema, or by URL-decoding a web link and
 * turning its '/'-separated parameters into '&'-separated ones. It then gets a query map from
 * Common, and setData copies the keys each INVITE_EVENT_TYPE needs into fields. redirectActivity
 * stores the instance in Constants.deepLink, marks ApplicationClass as opened from a deep link and
 * relaunches MainActivity. Only a subset of the fields can travel inside an Intent through
 * Parcelable.
 */
package com.pririnia.utils

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.pririnia.ApplicationClass
import com.pririnia.main.home.MainActivity
import com.pririnia.utils.Constants.INVITE_EVENT_TYPE
import java.net.URLDecoder

class DeepLink : Parcelable {

    companion object {
        /**
         * parse strips exactly this many characters from the front of an in-app link, so the
         * prefix text and its length must stay in step.
         */
        val PRIRINIA_CALL_SCHEMA = "azovacall:"
        val PRIRINIA_MSG_SCHEMA = "azovamsg:"

        // Checks whether a link starts with the in-app call or message schema
        fun isPririniaCall(url: String): Boolean {
            return !Common.self.isStringEmpty(url) && url.startsWith(PRIRINIA_CALL_SCHEMA)
        }

        /**
         * Same test as isPririniaCall but for the message prefix; an empty string is rejected
         * before the prefix check.
         */
        fun isPririniaMsg(url: String): Boolean {
            return !Common.self.isStringEmpty(url) && url.startsWith(PRIRINIA_MSG_SCHEMA)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeepLink> {
            override fun createFromParcel(source: Parcel): DeepLink = DeepLink(source)
            override fun newArray(size: Int): Array<DeepLink?> = arrayOfNulls(size)
        }
    }

    /**
     * Tag passed to AzLog for the debug lines written in parse.
     */
    private var TAG = DeepLink::class.simpleName
    var inviteEventType: INVITE_EVENT_TYPE? = null
    var eventType = 0
    var userId: Long = 0
    var parentUserId: Long = 0
    var sleepSessionId: String? = null
    var threadId: Long = 0
    var appointmentId: Long = 0
    var apptUncondition = 0
    var group_ondemand = 0
    var step = 0
    var appointmentAction = 0
    var callingType = 0
    var callerId: Long = 0
    var roomId: String? = null
    var callLogId: Long = 0
    var callLogTime: Long = 0
    var desUserId: Long = 0
    var membershipId = 0
    var dataid: String? = null
    var is_sharing: String? = null
    var userName: String? = null
    var pririniaHandle: String? = null
    var deeplinkId: String? = null
    /**
     * Starts at -1, so it stays -1 when the link carries no "ft" key.
     */
    var deeplinkFromType = -1
    private var common: Common? = null
    var paramStr: String? = null
    var vo: String? = null
    var medicalRecordId: String? = null
    /**
     * Replaced wholesale on each parse with the map from Common.getQueryParameters; setData reads
     * only from here.
     */
    var params: Map<String, String>? = null
    var deepLinkDecodedUrl: String? = null

    /**
     * params starts as an empty map, so setData finds no "et" key and changes nothing until parse
     * fills it.
     */
    constructor() {
        common = Common.self
        params = LinkedHashMap()
        deepLinkDecodedUrl = null
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side without the other shifts every later value. Fields not written, such as userName or
     * inviteEventType, keep their declared defaults after unparcelling.
     */
    protected constructor(`in`: Parcel) {
        eventType = `in`.readInt()
        userId = `in`.readLong()
        appointmentId = `in`.readLong()
        threadId = `in`.readLong()
        group_ondemand = `in`.readInt()
        appointmentAction = `in`.readInt()
        apptUncondition = `in`.readInt()

        callingType = `in`.readInt()
        callerId = `in`.readLong()
        roomId = `in`.readString()
        sleepSessionId = `in`.readString()

        callLogId = `in`.readLong()
        callLogTime = `in`.readLong()
    }

    /**
     * Only the event type, appointment, thread and call fields are written; everything else is
     * lost when the object crosses an Intent.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(eventType)
        dest.writeLong(userId)
        dest.writeLong(appointmentId)
        dest.writeLong(threadId)
        dest.writeInt(group_ondemand)
        dest.writeInt(appointmentAction)
        dest.writeInt(apptUncondition)

        dest.writeInt(callingType)
        dest.writeLong(callerId)
        dest.writeString(roomId)
        dest.writeString(sleepSessionId)

        dest.writeLong(callLogId)
        dest.writeLong(callLogTime)
    }

    override fun describeContents(): Int = 0

    /**
     * Converts a raw link into field values. The steps run in a fixed order: normalize the text,
     * cut off any "|||" suffix, build params, then call setData. Any exception along the way,
     * including a bad number in setData, is caught and only logged. In that case
     * deepLinkDecodedUrl is not updated, and fields assigned before the failure keep their new
     * values.
     */
    fun parse(url: String, isInApp: Boolean) {
        try {
            var deepLink = url
            // In-app links only lose their schema prefix and are not URL-decoded; a string with
            // neither prefix is used unchanged.
            if (isInApp) {
                if (isPririniaCall(deepLink))
                    deepLink = deepLink.substring(PRIRINIA_CALL_SCHEMA.length)
                else if (isPririniaMsg(deepLink))
                    deepLink = deepLink.substring(PRIRINIA_MSG_SCHEMA.length)
            } else {
                val decodedLink = URLDecoder.decode(url, "UTF-8")
                // The regex escapes '?' because split takes it as a pattern. Pieces after the
                // second '?' are dropped, so "a?b?c" becomes "a?b".
                val sourceArray = decodedLink.split("""\?""".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (sourceArray.size > 1)
                // index 0 is the base link, index 1 the parameters separated by '/'
                    deepLink = "${sourceArray[0]}?${sourceArray[1].replace("/", "&")}" else
                    deepLink = sourceArray[0]
            }
            if (common?.isOnlyForDeveloper() == true) AzLog.logD(TAG, "Deeplink : $deepLink")
            var dataUrl = deepLink
            // Everything from the first "|||" onward is kept out of the parameter map, but
            // deepLinkDecodedUrl still receives the full string.
            if (dataUrl.contains("|||") && dataUrl.split("|||").isNotEmpty())
                dataUrl = dataUrl.split("|||")[0]
            AzLog.logD(TAG, "Deeplink dataUrl : $dataUrl")
            params = common?.getQueryParameters(dataUrl)
            setData()
            deepLinkDecodedUrl = deepLink
        } catch (e: Exception) {
            common?.showExceptionLog(e)
        }
    }

    /**
     * Sets fields only for keys that are present, so a reused instance keeps values from an
     * earlier link for any missing key. Numeric keys go through parseInt, toLong or toInt, which
     * throw on non-numeric text; parse catches the throw.
     */
    private fun setData() {
        if (params?.containsKey("et") == true) {
            // Without an "et" key nothing is set; the event type picks which other keys are read.
            eventType = Integer.parseInt(params?.get("et"))
            inviteEventType = Constants.INVITE_EVENT_TYPE.getEventType(eventType)
            when (inviteEventType) {
                INVITE_EVENT_TYPE.LOGIN -> common?.debugShowToast("Login Again")
                INVITE_EVENT_TYPE.SIGNUP -> common?.debugShowToast("Create Account")
                INVITE_EVENT_TYPE.THREAD -> {
                    common?.debugShowToast("Thread")
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("ti") == true) threadId = params?.get("ti")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                }
                INVITE_EVENT_TYPE.ADDRESS_BOOK -> {
                    common?.debugShowToast("Address Book")
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                }
                INVITE_EVENT_TYPE.APPOINTMENT -> {
                    common?.debugShowToast("Appointment")
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("ai") == true) appointmentId = params?.get("ai")?.toLong() ?: 0L
                    if (params?.containsKey("unconditional") == true) {
                        val unconditional = params?.get("unconditional") ?: ""
                        // Unlike the other numeric keys, a non-numeric "unconditional" is skipped
                        // instead of throwing, because isNumber is checked first.
                        if (common?.isNumber(unconditional) == true) apptUncondition = common!!.getNumber(unconditional).toInt()
                    }
                    if (params?.containsKey("aact") == true) appointmentAction = Integer.parseInt(params?.get("aact"))
                    if (params?.containsKey("group_ondemand") == true) group_ondemand = Integer.parseInt(params?.get("group_ondemand"))
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                    if (params?.containsKey("pid") == true) parentUserId = params?.get("pid")?.toLong() ?: 0L
                }
                INVITE_EVENT_TYPE.AUDIO_CALL -> {
                    common?.debugShowToast("Audio call")
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("ct") == true) callingType = Integer.parseInt(params?.get("ct"))
                    if (params?.containsKey("ci") == true) callerId = params?.get("ci")?.toLong() ?: 0L
                    if (params?.containsKey("ri") == true) roomId = params?.get("ri")
                    if (params?.containsKey("cli") == true) callLogId = params?.get("cli")?.toLong() ?: 0L
                    if (params?.containsKey("clt") == true) callLogTime = params?.get("clt")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                }
                INVITE_EVENT_TYPE.VIDEO_CALL -> {
                    common?.debugShowToast("Video call")
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("ct") == true) callingType = Integer.parseInt(params?.get("ct"))
                    if (params?.containsKey("ci") == true) callerId = params?.get("ci")?.toLong() ?: 0L
                    if (params?.containsKey("ri") == true) roomId = params?.get("ri")
                    if (params?.containsKey("cli") == true) callLogId = params?.get("cli")?.toLong() ?: 0L
                    if (params?.containsKey("clt") == true) callLogTime = params?.get("clt")?.toLong() ?: 0L
                    if (params?.containsKey("ai") == true) appointmentId = params?.get("ai")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                    if (params?.containsKey("paramStr") == true) paramStr = params?.get("paramStr")
                    if (params?.containsKey("vo") == true) vo = params?.get("vo")
                    if (params?.containsKey("pid") == true) parentUserId = params?.get("pid")?.toLong() ?: 0L
                }
                // Unlike the incoming call branches, this one shows no debug toast and fills
                // desUserId from "dui" rather than callerId or roomId.
                INVITE_EVENT_TYPE.OUTGOING_VIDEO_CALL -> {
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("ct") == true) callingType = Integer.parseInt(params?.get("ct"))
                    if (params?.containsKey("dui") == true) desUserId = params?.get("dui")?.toLong() ?: 0L
                    if (params?.containsKey("ai") == true) appointmentId = params?.get("ai")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                    if (params?.containsKey("pid") == true) parentUserId = params?.get("pid")?.toLong() ?: 0L
                }
                INVITE_EVENT_TYPE.MESSAGE -> {
                    // For messages, "dui" fills userId, not desUserId as in OUTGOING_VIDEO_CALL.
                    if (params?.containsKey("dui") == true) userId = params?.get("dui")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                }
                INVITE_EVENT_TYPE.PROGRAM_MEMBERSHIP -> {
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    // "mid" is read as an Int membership id here, but as a String medical record
                    // id in LAB_RESULT.
                    if (params?.containsKey("mid") == true) membershipId = params?.get("mid")?.toInt() ?: 0
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                }
                INVITE_EVENT_TYPE.VAXIGO_TAB -> {
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                }
                INVITE_EVENT_TYPE.SLEEP_TEST, INVITE_EVENT_TYPE.SLEEP_TEST_VIEW_REPORT -> {
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                    if (params?.containsKey("sid") == true) sleepSessionId = params?.get("sid")
                    if (params?.containsKey("pid") == true) parentUserId = params?.get("pid")?.toLong() ?: 0L
                }
                INVITE_EVENT_TYPE.COVID_CREDENTIAL_DETAIL, INVITE_EVENT_TYPE.COVID_ASSESSMENT_APPT_SURVEY -> {
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                    if (params?.containsKey("id") == true) deeplinkId = params?.get("id")
                    // A present "ft" overwrites the -1 default.
                    if (params?.containsKey("ft") == true) deeplinkFromType = params?.get("ft")?.toInt() ?: 0
                    if (params?.containsKey("dataid") == true) dataid = params?.get("dataid")
                    if (params?.containsKey("is_sharing") == true) is_sharing = params?.get("is_sharing")
                    if (params?.containsKey("pid") == true) parentUserId = params?.get("pid")?.toLong() ?: 0L
                }
                INVITE_EVENT_TYPE.LAB_RESULT -> {
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                    if (params?.containsKey("mid") == true) medicalRecordId = params?.get("mid")
                    if (params?.containsKey("pid") == true) parentUserId = params?.get("pid")?.toLong() ?: 0L
                }
                INVITE_EVENT_TYPE.APPT_CALL_OBSERVATION -> {
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                    if (params?.containsKey("ai") == true) appointmentId = params?.get("ai")?.toLong() ?: 0L
                    // Read after "ai", so when both keys are present "appt_id" decides
                    // appointmentId.
                    if (params?.containsKey("appt_id") == true) appointmentId = params?.get("appt_id")?.toLong() ?: 0L
                    if (params?.containsKey("pid") == true) parentUserId = params?.get("pid")?.toLong() ?: 0L
                    if (params?.containsKey("step") == true) step = params?.get("step")?.toInt() ?: 0
                }
                INVITE_EVENT_TYPE.COMPOSE_MESSAGE -> {
                    if (params?.containsKey("ui") == true) userId = params?.get("ui")?.toLong() ?: 0L
                    if (params?.containsKey("un") == true) userName = params?.get("un")
                    if (params?.containsKey("ah") == true) pririniaHandle = params?.get("ah")
                    if (params?.containsKey("pid") == true) parentUserId = params?.get("pid")?.toLong() ?: 0L
                }
                else -> {
                }
            }
        }
    }

    /**
     * Proceeds when the check on Constants.USER_ID returns false, and also when common is null,
     * since null != true. Otherwise it does nothing and the calling activity stays open. The
     * instance is handed over through the static Constants.deepLink, not as an Intent extra, so it
     * keeps all parsed fields, not just the parcelled subset.
     */
    fun redirectActivity(activity: Activity) {
        if (common?.isStringEmptyOrNull(Constants.USER_ID) != true) {
            ApplicationClass.self.setIsFromDeepLink(true)
            Constants.deepLink = this
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TOP with NEW_TASK brings MainActivity to the top and removes activities above
            // it. The calling activity is then finished so it does not stay in the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }

}
