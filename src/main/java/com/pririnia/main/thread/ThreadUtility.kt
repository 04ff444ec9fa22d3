/*
 * Provides a process-wide helper for thread list rows and thread metadata. It is a lazily created
 * singleton, and its companion object holds the shared selected menu, active thread filter and
 * refresh flag. Enums map stored numeric ids to thread types, attachment kinds and message kinds,
 * and to entries of resource arrays by ordinal. For local threads, a row's avatar cluster is
 * filled in order: setProfileData filters participants and picks a PROFILE_COUNT case, setParams
 * sizes the image views, then setData builds or reuses the icon list cached on the ThreadModel and
 * loads each image with the shared Glide options. Search rows follow setProfileDataOnlineThread
 * and setDataOnlineThread, which read icons already on the search data. Thread status rows are
 * copied out of Realm into a per-instance cache.
 */
package com.pririnia.main.thread

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.thread.adapter.bindingadapter.ThreadListHolder
import com.pririnia.main.thread.search.ThreadSearchData
import com.pririnia.main.thread.threadmodel.ThreadFilter
import com.pririnia.main.thread.threadmodel.ThreadHolder
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.main.thread.threadmodel.ThreadTypeData
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.bumptech.glide.request.RequestOptions

/**
 * Instance methods read and write state kept on the companion object, so every instance sees the
 * same menu, filter and refresh flag, including one built outside self; only listThreadStatusData
 * belongs to an instance.
 */
class ThreadUtility {

    /**
     * Reads the companion field directly, the same value the selectedMenu property returns.
     */
    fun getSelectedMenu(): THREAD_MENU {
        return Companion.selectedMenu
    }

    // Property forms of the companion's shared state, for callers that hold the instance.
    var selectedMenu: THREAD_MENU
        @JvmName("selectedMenuValue") get() = Companion.selectedMenu
        @JvmName("setSelectedMenuValue") set(value) { Companion.selectedMenu = value }
    var threadFilter: ThreadFilter?
        @JvmName("threadFilterValue") get() = Companion.threadFilter
        @JvmName("setThreadFilterValue") set(value) { Companion.threadFilter = value }
    var isRefreshMainList: Boolean
        @JvmName("refreshMainListValue") get() = Companion.isRefreshMainList
        @JvmName("setRefreshMainListValue") set(value) { Companion.isRefreshMainList = value }

    /**
     * Writes through the instance property, which stores into the companion, so every caller sees
     * the new choice.
     */
    fun setSelectedMenu(mSelectedMenu: THREAD_MENU) {
        selectedMenu = mSelectedMenu
    }

    /**
     * The ordinal indexes the menu title arrays, so the declaration order must line up with the
     * entries of those string arrays.
     */
    enum class THREAD_MENU {
        ALL, READ, UNREAD, THREAD_PATIENT, THREAD_IN_OFFICE;

        fun getTitle(context: Context): String {
            // Users whose type is not PATIENT read menu_thread_patient, and patients read
            // menu_thread; both arrays are indexed by ordinal, so UNREAD reads entry 2.
            return if (Constants.USER_TYPE != Constants.USER.PATIENT) context.resources.getStringArray(R.array.menu_thread_patient)[ordinal] else context.resources.getStringArray(
                R.array.menu_thread
            )[ordinal]
        }

        companion object {
            /**
             * Picks the array with the same user-type test as getTitle, so titles[i] matches
             * values()[i].getTitle(context) for every constant that has an entry.
             */
            fun getTitles(context: Context): Array<String?> {
                return if (Constants.USER_TYPE != Constants.USER.PATIENT) context.resources.getStringArray(
                    R.array.menu_thread_patient
                ) else context.resources.getStringArray(R.array.menu_thread)
            }
        }
    }

    /**
     * Per-instance cache of status rows. fillDataThreadTypeStatus replaces it with a new list on
     * each call, and getSingleThreadStatusData fills it only when it is empty.
     */
    var listThreadStatusData = ArrayList<ThreadStatusData>()

    companion object {
        fun getSelf(): ThreadUtility = self

        // Builds the instance on first access. Creation also resets selectedMenu to ALL and
        // re-reads common and the application context, so after removeAndClearRef the next access
        // starts from a new instance with the menu back at ALL.
        @get:JvmName("selfInstance") val self: ThreadUtility
            get() {
                if (mSelf == null) {
                    mSelf = ThreadUtility()
                    common = Common.self
                    selectedMenu = THREAD_MENU.ALL
                    context = ApplicationClass.getSelf().getApplicationContext()
                }
                return mSelf!!
            }
        // The one shared menu field, written by the instance accessors, by the self getter on
        // creation and by cleaAllData.
        var selectedMenu = THREAD_MENU.ALL
        internal var mSelf: ThreadUtility? = null
        var isRefreshMainList = false
        // Shared active filter. Null means there is no filter; then threadTypeList and
        // selectedFilter return null and isFilterTypeSelected is false.
        var threadFilter: ThreadFilter? = null
        var MOBILE_LENGTH_OFFSET = 30
        val TABLET_LENGTH_OFFSET = 60
        val MOBILE_ATCHMT_LENGTH_OFFSET = 25
        val TABLET_ATCHMT_LENGTH_OFFSET = 50
        val MOBILE_LENGTH_OFFSET_LANDSCAPE = 59
        val TABLET_LENGTH_OFFSET_LANDSCAPE = 80
        val MOBILE_ATCHMT_LENGTH_OFFSET_LANDSCAPE = 25
        val TABLET_ATCHMT_LENGTH_OFFSET_LANDSCAPE = 50
        // Address book lookups used by setData to build icons for provider-group and staff-type
        // participants.
        var mAddressBookProcess: AddressBookProcess = AddressBookProcess.self
        var common: Common = Common.self
        // The application context outlives any activity. setParams reads its dimension resources
        // from this context rather than from the caller's.
        var context = ApplicationClass.getSelf().getApplicationContext()
        // Built once and used for every image load in this class, together with the default user
        // picture resource.
        val options: RequestOptions = AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.icon_default_userpic)
        // Indexed by THREAD_TYPE ordinal through drawableId, so it holds one entry per constant in
        // declaration order: 18 entries for 18 types. The last entry reuses the appointment icon
        // for COLLABORATION_REVIEW, and the array must grow with the enum.
        val drawablesId = intArrayOf(
            R.drawable.ic_threadtype_message,
            R.drawable.ic_threadtype_quickreferral,
            R.drawable.ic_threadtype_group,
            R.drawable.ic_threadtype_call,
            R.drawable.ic_threadtype_appointment,
            R.drawable.ic_threadtype_quick_consult,
            R.drawable.ic_threadtype_collaborate,
            R.drawable.ic_threadtype_pharmacy,
            R.drawable.iv_rx_bg_round,
            R.drawable.ic_threadtype_geofense,
            R.drawable.ic_threadtype_broadcast,
            R.drawable.ic_laboratory,
            R.drawable.ic_imaging,
            R.drawable.ic_threadtype_customers_upport,
            R.drawable.ic_orders,
            R.drawable.ic_ticket,
            R.drawable.ic_membership,
            R.drawable.ic_threadtype_appointment
        )
        val QUICK_REFERRAL_STATUS_COMPLETED = 2
        val RX_PROVIDER_STATUS_APPROVED_BY_PROVIDER = 4
        val RX_PENDING_PROVIDER_APPROVAL = 3
        val RX_PROVIDER_STATUS_NOT_APPROVED_BY_PROVIDER = 13
        val RX_DELIVERED = 12
        val RX_TRANSFER = 15
        val RX_PROVIDER_STATUS_RESEND = 14
        val LABRX_LAB_RESULTS_TO_PROVIDER = 47
    }

    /**
     * Reads attachment_icon_array at the attachment's ordinal, using index 0 for a null type, and
     * recycles the typed array after the read. getResourceId yields 0 when that entry holds no
     * resource. ic_attach_image is returned only when the context, its resources or the typed
     * array is null.
     */
    fun getAttachmentImage(context: Context?, mATTACHMENT_TYPE: ATTACHMENT_TYPE?): Int {
        if (context != null) {
            val resources: Resources? = context.getResources()
            if (resources != null) {
                val typedArray: TypedArray? = resources.obtainTypedArray(R.array.attachment_icon_array)
                if (typedArray != null) {
                    return typedArray.getResourceId(mATTACHMENT_TYPE?.ordinal ?: 0, 0).also { typedArray.recycle() }
                }
            }
        }
        return R.drawable.ic_attach_image
    }

    /**
     * threadTypeId is the stored id that getThreadType matches, while the ordinal picks titles and
     * drawables. The two can differ: CUSTOMER_SUPPORT has id 15 but ordinal 13, and ORDERS has id
     * 14 and ordinal 14. isTypeFilter is true for four constants: QUICK_REFERRAL, MESSAGE_RX,
     * LAB_RX and IMAGE_RX.
     */
    enum class THREAD_TYPE(val threadTypeId: Int, val isTypeFilter: Boolean) {
        MESSAGE(1, false),
        QUICK_REFERRAL(2, true),
        GROUP(3, false),
        CALL(4, false),
        APPOINTMENT(5, false),
        QUICK_CONSULT(6, false),
        COLLABORATIVE(7, false),
        TELEPHARMACY(8, false),
        MESSAGE_RX(9, true),
        GEO_FENCE(10, false),
        BROADCAST(11, false),
        LAB_RX(12, true),
        IMAGE_RX(13, true),
        CUSTOMER_SUPPORT(15, false),
        ORDERS(14, false),
        TICKET(16, false),
        MEMBERSHIP(17, false),
        COLLABORATION_REVIEW(18, false);

        fun getTitle(context: Context?): String {
            // Falls back to the application for resources when context is null.
            // app_thread_type_arr needs an entry for every ordinal.
            return (if ((context != null)) context else ApplicationClass.getSelf()).resources.getStringArray(R.array.app_thread_type_arr).get(ordinal)
        }

        /**
         * Looks up drawablesId by ordinal, so BROADCAST, ordinal 10, gets ic_threadtype_broadcast.
         */
        val drawableId: Int
            get() = drawablesId.get(ordinal)

        companion object {
            // Linear scan on threadTypeId, so 15 gives CUSTOMER_SUPPORT. An id with no match, such
            // as 0 or 19, falls back to MESSAGE rather than failing.
            fun getThreadType(threadTypeId: Int): THREAD_TYPE {
                for (mThreadType in values()) {
                    if (mThreadType.threadTypeId == threadTypeId) {
                        return mThreadType
                    }
                }
                return MESSAGE
            }

            // True for six types: APPOINTMENT, COLLABORATIVE, QUICK_CONSULT, TELEPHARMACY,
            // GEO_FENCE and COLLABORATION_REVIEW.
            fun isApptTypeThread(threadType: THREAD_TYPE): Boolean {
                return threadType == APPOINTMENT || threadType == COLLABORATIVE || threadType == QUICK_CONSULT || threadType == TELEPHARMACY || threadType == GEO_FENCE || threadType == COLLABORATION_REVIEW
            }

            fun isMessageGroupThread(threadType: THREAD_TYPE): Boolean {
                return threadType == MESSAGE || threadType == GROUP
            }
        }
    }

    /**
     * The constructor argument is copied into value. Each number given equals the constant's
     * ordinal, so getEnum and the ordinal-indexed icon arrays agree: VIDEO is value 5 and icon
     * index 5.
     */
    enum class ATTACHMENT_TYPE(type: Int) {
        NA(0),
        IMAGE(1),
        DOCS(2),
        PPT(3),
        PDF(4),
        VIDEO(5),
        GIF(6),
        AUDIO(7),
        ZIP(8),
        EXCEL(9),
        HTML(10),
        CSV(11),
        NOTEPAD(12);

        var value: Int
            /**
             * The internal setter lets code in this module change value after construction, and
             * getEnum then matches the new number.
             */
            internal set

        init {
            value = type
        }

        /**
         * Reads attachment_icon_pending_array at this constant's ordinal, recycles the typed
         * array, and uses the same fallback as getAttachmentImage.
         */
        fun getDownloadPendingImageId(context: Context?): Int {
            if ((context != null)) {
                val resources: Resources? = context.getResources()
                if (resources != null) {
                    val typedArray: TypedArray? = resources.obtainTypedArray(R.array.attachment_icon_pending_array)
                    if (typedArray != null) {
                        return typedArray.getResourceId(ordinal, 0).also { typedArray.recycle() }
                    }
                }
            }
            return R.drawable.ic_attach_image
        }

        /**
         * Same lookup as getAttachmentImage on attachment_icon_array, keyed by this constant's
         * ordinal.
         */
        fun getDownloadCompleteImageId(context: Context?): Int {
            if ((context != null)) {
                val resources: Resources? = context.getResources()
                if (resources != null) {
                    val typedArray: TypedArray? = resources.obtainTypedArray(R.array.attachment_icon_array)
                    if (typedArray != null) {
                        return typedArray.getResourceId(ordinal, 0).also { typedArray.recycle() }
                    }
                }
            }

            return R.drawable.ic_attach_image
        }

        companion object {
            /**
             * Numbers with no match, such as 13 or -1, map to NA.
             */
            fun getEnum(value: Int): ATTACHMENT_TYPE {
                for (mATTACHMENT_TYPE in values()) {
                    if (mATTACHMENT_TYPE.value == value) {
                        return mATTACHMENT_TYPE
                    }
                }
                return NA
            }
        }
    }

    /**
     * Values run 1 to 4 in declaration order.
     */
    enum class MESSAGE_TYPE(messageType: Int) {
        NORMAL(1),
        ACK(2),
        TASK(3),
        INFORMATIVE(4);

        var value: Int
            internal set

        init {
            value = messageType
        }

        companion object {
            /**
             * Linear scan on value, so 3 gives TASK; an unknown number such as 0 gives NORMAL.
             */
            fun getEnum(value: Int): MESSAGE_TYPE {
                for (mMESSAGE_TYPE in values()) {
                    if (mMESSAGE_TYPE.value == value) {
                        return mMESSAGE_TYPE
                    }
                }
                return NORMAL
            }
        }
    }

    enum class MESSAGE_STATUS {
        SEND_OFFLINE, SEND, READ_OFFLINE, READ, ACK_OFFLINE, ACK, TASK_OFFLINE, TASK
    }

    /**
     * Order matters: iconsShown uses ordinal + 1 for ONE through FOUR to get 1 to 4 icons, so
     * inserting a constant would change those counts.
     */
    enum class PROFILE_COUNT {
        ONE, TWO, THREE, FOUR, MORE
    }

    /**
     * The full list of thread types offered by the shared filter, or null when there is no filter.
     */
    private val threadTypeList: List<ThreadTypeData?>?
        get() {
            if (threadFilter == null) {
                return null
            }

            return if (threadFilter != null) threadFilter?.threadTypeDataList else null
        }

    /**
     * The selected entries of the shared filter, or null when there is no filter.
     */
    private val selectedFilter: MutableList<Int?>?
        get() {
            if (threadFilter == null) {
                return null
            }

            return if (threadFilter != null) threadFilter?.selectedList else null
        }

    /**
     * True only when some types are selected but fewer or more than the list offers. For example,
     * 3 selected out of 18 gives true, while none or all 18 selected gives false. A non-empty
     * selection with a null type list also gives true, since the sizes compare unequal.
     */
    val isFilterTypeSelected: Boolean
        get() {
            if ((selectedFilter != null) && (!selectedFilter!!.isEmpty())) {
                if ((selectedFilter?.size) != threadTypeList?.size) {
                    return true
                }
            }
            return false
        }


    /**
     * Does nothing without a filter; otherwise delegates to ThreadFilter.clearSelection.
     */
    fun clearThreadTypeSelection() {
        if ((threadFilter != null)) {
            threadFilter?.clearSelection()
        }
    }

    /**
     * Replaces the shared filter for all instances; isFilterTypeSelected and
     * updateFilterTypeUnreadCount read it afterwards.
     */
    fun setThreadFilter(mThreadFilter: ThreadFilter) {
        threadFilter = mThreadFilter
    }

    fun getThreadFilter(): ThreadFilter? {
        return threadFilter
    }

    /**
     * Resets the shared menu and sync flag, then drops the singleton so the next self access
     * builds a new one. threadFilter and isRefreshMainList stay on the companion with their
     * values.
     */
    fun removeAndClearRef() {
        cleaAllData()
        mSelf = null
    }

    fun isRefreshMainList(): Boolean {
        return Companion.isRefreshMainList
    }

    fun setRefreshMainList(refreshMainList: Boolean) {
        Companion.isRefreshMainList = refreshMainList
    }

   /**
    * A title longer than the orientation's limit is cut to limit minus 3 characters plus "...", so
    * the shown text is exactly the limit long. With a limit of 20, a 25-character title becomes 17
    * characters and "...". Shorter titles, and titles that common reports empty, are set
    * unchanged.
    */
   fun setThreadTitle(context: Context, tvTitle: TextView, threadTitle: String?) {
    if (common.getScreenOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
        tvTitle.text = if (! common.isStringEmpty(threadTitle) && (threadTitle?.length ?: 0) > context.resources.getInteger(
                R.integer.title_length_land
            )
        ) threadTitle?.substring(0, context.resources.getInteger(R.integer.title_length_land) - 3) + "..." else threadTitle
        // The LengthFilter is installed after the text is assigned, so it limits text given to
        // this TextView later, not the title just set.
        tvTitle.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                context.resources.getInteger(R.integer.title_length_land)
            )
        )
        tvTitle.setTextColor(ActivityCompat.getColor(context, R.color.participant_title))
    } else {
        // Portrait applies the same cut with title_length and installs no filter.
        tvTitle.text = if (! common.isStringEmpty(threadTitle) && (threadTitle?.length ?: 0) > context.resources.getInteger(
                R.integer.title_length
            )
        ) threadTitle?.substring(0, context.resources.getInteger(R.integer.title_length) - 3) + "..." else threadTitle
        tvTitle.setTextColor(ActivityCompat.getColor(context, R.color.participant_title))
    }
}


    /**
     * Visibility follows whether thread_icon is non-empty. The load starts in both cases with the
     * shared options and the default picture.
     */
    private fun setThreadIcon(context: Context, ivThreadIcon: ImageView, thread_icon: String, thread_id: Long) {
        ivThreadIcon.showHideAzView(!common.isStringEmpty(thread_icon))
        SelectImageUtility.self.loadProfilePicFromUrl(
            context,
            thread_icon,
            ivThreadIcon,
            null,
            options,
            R.drawable.icon_default_userpic
        )
    }

    /**
     * First step of the avatar path for local threads: filter the participants, choose a
     * PROFILE_COUNT case, size the views in setParams, then fill them in setData.
     */
    fun setProfileData(context: Context, holder: ThreadHolder, participantDataListTmp: ArrayList<String>, mThreadModel: ThreadModel) {
        // Keeps the participants that are not active members other than the current user
        val participantDataList: ArrayList<ThreadParticipantModel?> =
            if ((mThreadModel.participants?.size ?: 0) > 0) {

                (mThreadModel.participants?.filterNot { it.status == 0 && it.user_id != Constants.USER_ID?.toLong() } ?: emptyList()).toCollection(ArrayList())

            } else ArrayList()

        // One less than the kept entries, so 4 kept entries give 3 and the THREE case.
        val participantCount: Int = participantDataList.size - 1

        val profileCount: PROFILE_COUNT?

        val checkGroup =participantCount >1&&common.isStringEmpty(mThreadModel.thread_icon)
        // A multi-avatar cluster is used only when more than one other participant remains and the
        // thread has no icon of its own. Six kept entries without an icon give 5 and MORE. A
        // thread with an icon, or with a count of 1 or less, gets ONE.
        if (checkGroup) {
            profileCount = if (participantCount == 2)
                PROFILE_COUNT.TWO
            else if (participantCount == 3)
                PROFILE_COUNT.THREE
            else if (participantCount == 4)
                PROFILE_COUNT.FOUR
            else if (participantCount > 4)
                PROFILE_COUNT.MORE
            else
                null
        }
        else {
            profileCount = PROFILE_COUNT.ONE
        }

        // setParams must run before setData: it only sizes the image views, and setData then sets
        // their visibility and loads the images.
        if (profileCount != null) {
            setParams(holder, profileCount)
            setData(context, holder, profileCount, mThreadModel)
        } else {
            holder.itemThreadListBinding.rlProfileParent.visibility = View.INVISIBLE
        }
    }

    /**
     * Same case selection as the ThreadHolder overload, for the holder whose views sit on
     * holder.binding.
     */
    fun setProfileData(context: Context, holder: ThreadListHolder, participantDataListTmp: ArrayList<String>, mThreadModel: ThreadModel) {
        // Drops participants whose status is 0 unless they are the current user, whose entry is
        // kept even with status 0. A null or empty participant list gives a count of -1, which
        // leads to ONE.
        val participantDataList: ArrayList<ThreadParticipantModel?> =
            if ((mThreadModel.participants?.size ?: 0) > 0) {
                (mThreadModel.participants?.filterNot { it.status == 0 && it.user_id != Constants.USER_ID?.toLong() } ?: emptyList()).toCollection(ArrayList())

            } else ArrayList()

        val participantCount: Int = participantDataList.size - 1

        val profileCount: PROFILE_COUNT?

        val checkGroup =participantCount >1&&common.isStringEmpty(mThreadModel.thread_icon)
        if (checkGroup) {
            profileCount = if (participantCount == 2)
                PROFILE_COUNT.TWO
            else if (participantCount == 3)
                PROFILE_COUNT.THREE
            else if (participantCount == 4)
                PROFILE_COUNT.FOUR
            else if (participantCount > 4)
                PROFILE_COUNT.MORE
            else
                null
        }
        else {
            profileCount = PROFILE_COUNT.ONE
        }

        if (profileCount != null) {
            setParams(holder, profileCount)
            setData(context, holder, profileCount, mThreadModel)
        } else {
            holder.binding.rlProfileParent.visibility = View.INVISIBLE
        }
    }

    /**
     * For search rows the case follows the size of the passed list: 1 to 4 map to ONE through
     * FOUR, 5 or more to MORE, and an empty list hides the cluster. That size is handed on as the
     * count MORE uses, so 6 entries show three icons and +3.
     */
    fun setProfileDataOnlineThread(context: Context, holder: ThreadHolder, participantDataList: ArrayList<String>, mThreadSearchData: ThreadSearchData, participantCount: Int) {
        val participantSize = participantDataList.size
        val profileCount = if (participantSize == 1) PROFILE_COUNT.ONE else if (participantSize == 2) PROFILE_COUNT.TWO else if (participantSize == 3) PROFILE_COUNT.THREE else if (participantSize == 4 && participantSize <= 5) PROFILE_COUNT.FOUR else if (participantSize >= 4) PROFILE_COUNT.MORE else null
        if (profileCount != null) {
            setParams(holder, profileCount)
            setDataOnlineThread(context, holder, profileCount, mThreadSearchData, participantSize)
        } else {
            holder.itemThreadListBinding.rlProfileParent.visibility = View.INVISIBLE
        }
    }

    /**
     * Sizes come from dimension resources. ONE gets one image at dim_40, and TWO gets images 1 and
     * 4 at dim_26. Every other case gets all four at dim_24 with centred gravity. Views a case
     * does not size keep whatever size an earlier bind gave them.
     */
    private fun setParams(holder: ThreadHolder, profileCount: PROFILE_COUNT) {
        val itemCommonLogoLayoutBinding = holder.itemThreadListBinding
        when (profileCount) {
            PROFILE_COUNT.ONE -> {
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile1,R.dimen.dim_40,context)
                itemCommonLogoLayoutBinding.rlProfileParent.gravity = Gravity.CENTER_VERTICAL
            }
            PROFILE_COUNT.TWO -> {
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile1,R.dimen.dim_26,context)
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile4,R.dimen.dim_26,context)
                itemCommonLogoLayoutBinding.rlProfileParent.gravity = Gravity.CENTER_VERTICAL
            }
            else -> {
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile1,R.dimen.dim_24,context)
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile2,R.dimen.dim_24,context)
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile3,R.dimen.dim_24,context)
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile4,R.dimen.dim_24,context)
                itemCommonLogoLayoutBinding.rlProfileParent.gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Same sizing rules as the ThreadHolder overload, applied to holder.binding.
     */
    private fun setParams(holder: ThreadListHolder, profileCount: PROFILE_COUNT) {
        val itemCommonLogoLayoutBinding = holder.binding
        when (profileCount) {
            PROFILE_COUNT.ONE -> {
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile1,R.dimen.dim_40,context)
                itemCommonLogoLayoutBinding.rlProfileParent.gravity = Gravity.CENTER_VERTICAL
            }
            PROFILE_COUNT.TWO -> {
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile1,R.dimen.dim_26,context)
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile4,R.dimen.dim_26,context)
                itemCommonLogoLayoutBinding.rlProfileParent.gravity = Gravity.CENTER_VERTICAL
            }
            else -> {
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile1,R.dimen.dim_24,context)
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile2,R.dimen.dim_24,context)
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile3,R.dimen.dim_24,context)
                setProfileSize(itemCommonLogoLayoutBinding.imgProfile4,R.dimen.dim_24,context)
                itemCommonLogoLayoutBinding.rlProfileParent.gravity = Gravity.CENTER
            }
        }
    }
    /**
     * getDimension returns pixels for the current display as a float, and toInt truncates it. The
     * view's existing layout params are edited and reassigned so the new size takes effect, which
     * requires the view to already have layout params.
     */
    fun setProfileSize(imageView: ImageView, dimensionResId: Int, context: Context){
        val imagedim = context.resources.getDimension(dimensionResId).toInt()
        val params: ViewGroup.LayoutParams = imageView.layoutParams
        params.height = imagedim
        params.width = imagedim
        imageView.layoutParams = params
    }

    /** The number of icons that a profile case reads: MORE shows three beside its counter. */
    private fun iconsShown(profileCount: PROFILE_COUNT) = if (profileCount == PROFILE_COUNT.MORE) 3 else profileCount.ordinal + 1

    /**
     * The icon list is cached on the model and rebuilt while the model's list holds fewer entries
     * than the chosen case reads. Otherwise, later participant changes are not reflected until the
     * list is cleared elsewhere.
     * Each case below reads as many entries from profiles as it shows, so profiles must hold at
     * least that many.
     */
    internal fun setData(context: Context, holder: ThreadHolder, profileCount: PROFILE_COUNT, mThreadModel: ThreadModel) {
        // Rebuilds the same filtered participant list as setProfileData; its size also feeds the
        // MORE counter below.
        val itemThreadListBinding = holder.itemThreadListBinding

        val participantDataList: ArrayList<ThreadParticipantModel> =
            if ((mThreadModel.participants?.size ?: 0) > 0) {

                (mThreadModel.participants?.filterNot { it.status == 0 && it.user_id != Constants.USER_ID?.toLong() } ?: emptyList()).toCollection(ArrayList())
            } else ArrayList()
        // Filled fresh when the cache is short. Otherwise it becomes the cached list itself, so
        // the padding below then appends to the model's own list.
        var profiles = ArrayList<String>()
        val neededIcons = iconsShown(profileCount)
        // A cached list of 2 icons serves ONE and TWO but is rebuilt for THREE, FOUR or MORE.
        if((mThreadModel.listParticipantIcon.size) < neededIcons){
            // Emptied here so the size test further down sees an empty cache and stores the newly
            // built list.
            mThreadModel.listParticipantIcon = ArrayList()
            // Collects icons for at most the first six participants
            for (i in participantDataList.indices) {
                val mThreadParticipantModel :ThreadParticipantModel= participantDataList[i]
                // The thread type is tested for each participant. In broadcast threads every kept
                // participant, the current user included, contributes a profile picture or an
                // empty string.
                val mThreadType= mThreadModel.thread_type_id
                if (mThreadType != THREAD_TYPE.BROADCAST.threadTypeId) {
                    // Another user adds their profile picture or an empty string. The current
                    // user's own entry falls through to the group and staff tests and adds nothing
                    // when neither id is set, so profiles can be shorter than the participant
                    // list.
                    if ((mThreadParticipantModel.user_id ?: 0) > 0 && mThreadParticipantModel.user_id != Constants.USER_ID?.toLong()) {
                        profiles.add(mThreadParticipantModel.participant_UserInfo?.profile_pic ?: "")
                    } else if ((mThreadParticipantModel.provider_group_id ?: 0) > 0) {
                        // Provider-group participants use the group's profile image from the
                        // address book. When that image is empty or the group is not found, they
                        // use the icon_business_location_group string.
                        val mProviderGroupModel = mAddressBookProcess.getProviderGroupModelFromId(
                            null,
                            mThreadParticipantModel.provider_group_id
                        )
                        val icon_business_group_location = if (!common.isStringEmpty(mProviderGroupModel?.profile_image)) (mProviderGroupModel?.profile_image?:"") ?: "" else ApplicationClass.getSelf().getString(R.string.icon_business_location_group)
                        profiles.add(icon_business_group_location)
                    } else if ((mThreadParticipantModel.staff_type_id ?: 0) > 0) {
                        // Staff-type participants use the staff type's profile image, or the
                        // icon_staff_type_group string when none is found.
                        val mStaffTypeUserData = mAddressBookProcess.getStaffTypeUserDataFromIdAsync(
                            null,
                            mThreadParticipantModel.staff_type_id
                        )
                        val mThreadPic = if (!common.isStringEmpty(mStaffTypeUserData?.profile_image)) (mStaffTypeUserData?.profile_image?:"") ?: "" else ApplicationClass.getSelf().getString(R.string.icon_staff_type_group)
                        profiles.add(mThreadPic)
                    }
                } else {
                    profiles.add(mThreadParticipantModel.participant_UserInfo?.profile_pic ?: "")
                }
                // The check follows the add, so indices 0 to 5 are processed and at most six
                // entries are collected.
                if (i >= 5) break
            }
        }else{
            profiles = mThreadModel.listParticipantIcon
        }
        // Guarantees every index the chosen case reads exists when participants produced too few entries.
        while (profiles.size < neededIcons){
            // A FOUR case whose participants yield only 3 entries gets one empty string at index
            // 3, which is passed to loadProfilePicFromUrl like any other value.
            profiles.add("")
        }
        // Only an empty cache is replaced, so a cached list that already met the need stays as it
        // is.
        if (mThreadModel.listParticipantIcon.size <1){
            mThreadModel.listParticipantIcon= profiles
        }
        // Every image and the counter are hidden first because holders are reused across rows;
        // each case then shows only the views it fills.
        itemThreadListBinding.rlProfileParent.showAzView()
        itemThreadListBinding.txtGroupUserCount.hideAzView()
        itemThreadListBinding.imgProfile1.hideAzView()
        itemThreadListBinding.imgProfile2.hideAzView()
        itemThreadListBinding.imgProfile3.hideAzView()
        itemThreadListBinding.imgProfile4.hideAzView()
        when (profileCount) {
            PROFILE_COUNT.ONE -> {
                itemThreadListBinding.imgProfile1.showAzView()
                // In the single-avatar case the thread's own icon takes precedence over the first
                // participant's picture.
                if(!common.isStringEmpty(mThreadModel.thread_icon)){
                    self.setThreadIcon(context, itemThreadListBinding.imgProfile1, mThreadModel.thread_icon!!,mThreadModel.thread_id)
                }else{
                    SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), itemThreadListBinding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                }
            }
            PROFILE_COUNT.TWO -> {
                // INVISIBLE keeps the layout space of the two middle views while images 1 and 4
                // are shown.
                itemThreadListBinding.imgProfile2.visibility = View.INVISIBLE
                itemThreadListBinding.imgProfile3.visibility = View.INVISIBLE
                itemThreadListBinding.imgProfile1.showAzView()
                itemThreadListBinding.imgProfile4.showAzView()
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), itemThreadListBinding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(1), itemThreadListBinding.imgProfile4, null, options, R.drawable.icon_default_userpic)
            }
            // Uses views 1, 3 and 4 and leaves view 2 hidden.
            PROFILE_COUNT.THREE -> {
                itemThreadListBinding.imgProfile1.showAzView()
                itemThreadListBinding.imgProfile3.showAzView()
                itemThreadListBinding.imgProfile4.showAzView()

                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), itemThreadListBinding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(1), itemThreadListBinding.imgProfile3, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(2), itemThreadListBinding.imgProfile4, null, options, R.drawable.icon_default_userpic)

            }
            PROFILE_COUNT.FOUR -> {
                itemThreadListBinding.imgProfile1.showAzView()
                itemThreadListBinding.imgProfile2.showAzView()
                itemThreadListBinding.imgProfile3.showAzView()
                itemThreadListBinding.imgProfile4.showAzView()

                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), itemThreadListBinding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(1), itemThreadListBinding.imgProfile2, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(2), itemThreadListBinding.imgProfile3, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(3), itemThreadListBinding.imgProfile4, null, options, R.drawable.icon_default_userpic)
            }
            // Shows three pictures and puts the counter in place of the fourth view.
            PROFILE_COUNT.MORE -> {
                itemThreadListBinding.imgProfile1.showAzView()
                itemThreadListBinding.imgProfile2.showAzView()
                itemThreadListBinding.imgProfile3.showAzView()
                itemThreadListBinding.txtGroupUserCount.showAzView()

                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), itemThreadListBinding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(1), itemThreadListBinding.imgProfile2, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(2), itemThreadListBinding.imgProfile3, null, options, R.drawable.icon_default_userpic)

                // Counts kept participants beyond four, so 7 gives +3 and 150 gives 99+. With 4 or
                // fewer kept participants it shows +1.
                val remainingcount = if (participantDataList.size > 4) participantDataList.size - 4 else 1
                val count = if (remainingcount > 99) "99+" else "+${remainingcount}"
                itemThreadListBinding.txtGroupUserCount.setText(  count)
            }
        }
    }

    /**
     * Same caching, padding and layout as the ThreadHolder overload, writing to holder.binding.
     */
    internal fun setData(context: Context, holder: ThreadListHolder, profileCount: PROFILE_COUNT, mThreadModel: ThreadModel) {
        val binding = holder.binding

        val participantDataList: ArrayList<ThreadParticipantModel> =
            if ((mThreadModel.participants?.size ?: 0) > 0) {
                (mThreadModel.participants?.filterNot { it.status == 0 && it.user_id != Constants.USER_ID?.toLong() } ?: emptyList()).toCollection(ArrayList())
            } else ArrayList()
        var profiles = ArrayList<String>()
        val neededIcons = iconsShown(profileCount)
        // Example: a non-broadcast thread keeps entries for the current user, two other users and
        // one provider group, and the case is THREE. The list is rebuilt as the two users'
        // pictures and the group image, in participant order, because the current user's entry
        // adds nothing.
        if((mThreadModel.listParticipantIcon.size) < neededIcons){
            mThreadModel.listParticipantIcon = ArrayList()
            for (i in participantDataList.indices) {
                val mThreadParticipantModel :ThreadParticipantModel= participantDataList[i]
                val mThreadType= mThreadModel.thread_type_id
                if (mThreadType != THREAD_TYPE.BROADCAST.threadTypeId) {
                    if ((mThreadParticipantModel.user_id ?: 0) > 0 && mThreadParticipantModel.user_id != Constants.USER_ID?.toLong()) {
                        profiles.add(mThreadParticipantModel.participant_UserInfo?.profile_pic ?: "")
                    } else if ((mThreadParticipantModel.provider_group_id ?: 0) > 0) {
                        val mProviderGroupModel = mAddressBookProcess.getProviderGroupModelFromId(
                            null,
                            mThreadParticipantModel.provider_group_id
                        )
                        val icon_business_group_location = if (!common.isStringEmpty(mProviderGroupModel?.profile_image)) (mProviderGroupModel?.profile_image?:"") ?: "" else ApplicationClass.getSelf().getString(R.string.icon_business_location_group)
                        profiles.add(icon_business_group_location)
                    } else if ((mThreadParticipantModel.staff_type_id ?: 0) > 0) {
                        val mStaffTypeUserData = mAddressBookProcess.getStaffTypeUserDataFromIdAsync(
                            null,
                            mThreadParticipantModel.staff_type_id
                        )
                        val mThreadPic = if (!common.isStringEmpty(mStaffTypeUserData?.profile_image)) (mStaffTypeUserData?.profile_image?:"") ?: "" else ApplicationClass.getSelf().getString(R.string.icon_staff_type_group)
                        profiles.add(mThreadPic)
                    }
                } else {
                    profiles.add(mThreadParticipantModel.participant_UserInfo?.profile_pic ?: "")
                }

                // The check follows the add, so at most six entries are collected.
                if (i >= 5) break
            }
        }
        else{

            // Shares the model's list, so the padding below appends to the cache as well.
            profiles = mThreadModel.listParticipantIcon
        }

        while (profiles.size < neededIcons){
            profiles.add("")
        }
        // Stores the built list only when the cache was emptied above.
        if (mThreadModel.listParticipantIcon.size <1){
            mThreadModel.listParticipantIcon= profiles
        }
        // Resets all views first because the holder may still show a previous row.
        binding.rlProfileParent.showAzView()
        binding.txtGroupUserCount.hideAzView()
        binding.imgProfile1.hideAzView()
        binding.imgProfile2.hideAzView()
        binding.imgProfile3.hideAzView()
        binding.imgProfile4.hideAzView()
        when (profileCount) {
            PROFILE_COUNT.ONE -> {
                binding.imgProfile1.showAzView()
                if(!common.isStringEmpty(mThreadModel.thread_icon)){
                    self.setThreadIcon(context, binding.imgProfile1, mThreadModel.thread_icon!!,mThreadModel.thread_id)
                }else{
                    SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), binding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                }
            }
            PROFILE_COUNT.TWO -> {
                binding.imgProfile2.visibility = View.INVISIBLE
                binding.imgProfile3.visibility = View.INVISIBLE
                binding.imgProfile1.showAzView()
                binding.imgProfile4.showAzView()
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), binding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(1), binding.imgProfile4, null, options, R.drawable.icon_default_userpic)
            }
            PROFILE_COUNT.THREE -> {
                binding.imgProfile1.showAzView()
                binding.imgProfile3.showAzView()
                binding.imgProfile4.showAzView()

                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), binding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(1), binding.imgProfile3, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(2), binding.imgProfile4, null, options, R.drawable.icon_default_userpic)

            }
            PROFILE_COUNT.FOUR -> {
                binding.imgProfile1.showAzView()
                binding.imgProfile2.showAzView()
                binding.imgProfile3.showAzView()
                binding.imgProfile4.showAzView()

                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), binding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(1), binding.imgProfile2, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(2), binding.imgProfile3, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(3), binding.imgProfile4, null, options, R.drawable.icon_default_userpic)
            }
            PROFILE_COUNT.MORE -> {
                binding.imgProfile1.showAzView()
                binding.imgProfile2.showAzView()
                binding.imgProfile3.showAzView()
                binding.txtGroupUserCount.showAzView()

                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(0), binding.imgProfile1, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(1), binding.imgProfile2, null, options, R.drawable.icon_default_userpic)
                SelectImageUtility.self.loadProfilePicFromUrl(context, profiles.get(2), binding.imgProfile3, null, options, R.drawable.icon_default_userpic)

                // For example, 9 kept participants show +5.
                val remainingcount = if (participantDataList.size > 4) participantDataList.size - 4 else 1
                val count = if (remainingcount > 99) "99+" else "+${remainingcount}"
                binding.txtGroupUserCount.text = count
            }
        }
    }

    /**
     * Reads icons straight from the search data, with no cache and no padding.
     * mThreadSearchData.listParticipantIcon must therefore hold at least as many entries as the
     * chosen case reads: 1, 2, 3 or 4, and 3 for MORE.
     */
    private fun setDataOnlineThread(context: Context, holder: ThreadHolder, profileCount: PROFILE_COUNT, mThreadSearchData: ThreadSearchData, participantCount: Int) {
        val itemThreadListBinding = holder.itemThreadListBinding
        itemThreadListBinding.rlProfileParent.showAzView()
        itemThreadListBinding.txtGroupUserCount.hideAzView()
        itemThreadListBinding.imgProfile1.hideAzView()
        itemThreadListBinding.imgProfile2.hideAzView()
        itemThreadListBinding.imgProfile3.hideAzView()
        itemThreadListBinding.imgProfile4.hideAzView()
        when (profileCount) {
            PROFILE_COUNT.ONE -> {
                itemThreadListBinding.imgProfile1.showAzView()
                loadImageData(context,itemThreadListBinding.imgProfile1,mThreadSearchData.listParticipantIcon.get(0))
            }
            PROFILE_COUNT.TWO -> {
                itemThreadListBinding.imgProfile2.visibility = View.INVISIBLE
                itemThreadListBinding.imgProfile3.visibility = View.INVISIBLE
                itemThreadListBinding.imgProfile1.showAzView()
                itemThreadListBinding.imgProfile4.showAzView()
                loadImageData(context,itemThreadListBinding.imgProfile1,mThreadSearchData.listParticipantIcon.get(0))
                loadImageData(context,itemThreadListBinding.imgProfile4,mThreadSearchData.listParticipantIcon.get(1))
            }
            PROFILE_COUNT.THREE -> {
                itemThreadListBinding.imgProfile1.showAzView()
                itemThreadListBinding.imgProfile3.showAzView()
                itemThreadListBinding.imgProfile4.showAzView()

                loadImageData(context,itemThreadListBinding.imgProfile1,mThreadSearchData.listParticipantIcon.get(0))
                loadImageData(context,itemThreadListBinding.imgProfile3,mThreadSearchData.listParticipantIcon.get(1))
                loadImageData(context,itemThreadListBinding.imgProfile4,mThreadSearchData.listParticipantIcon.get(2))

            }
            PROFILE_COUNT.FOUR -> {
                itemThreadListBinding.imgProfile1.showAzView()
                itemThreadListBinding.imgProfile2.showAzView()
                itemThreadListBinding.imgProfile3.showAzView()
                itemThreadListBinding.imgProfile4.showAzView()

                loadImageData(context,itemThreadListBinding.imgProfile1,mThreadSearchData.listParticipantIcon.get(0))
                loadImageData(context,itemThreadListBinding.imgProfile2,mThreadSearchData.listParticipantIcon.get(1))
                loadImageData(context,itemThreadListBinding.imgProfile3,mThreadSearchData.listParticipantIcon.get(2))
                loadImageData(context,itemThreadListBinding.imgProfile4,mThreadSearchData.listParticipantIcon.get(3))

            }
            PROFILE_COUNT.MORE -> {
                itemThreadListBinding.imgProfile1.showAzView()
                itemThreadListBinding.imgProfile2.showAzView()
                itemThreadListBinding.imgProfile3.showAzView()
                itemThreadListBinding.txtGroupUserCount.showAzView()

                loadImageData(context,itemThreadListBinding.imgProfile1,mThreadSearchData.listParticipantIcon.get(0))
                loadImageData(context,itemThreadListBinding.imgProfile2,mThreadSearchData.listParticipantIcon.get(1))
                loadImageData(context,itemThreadListBinding.imgProfile3,mThreadSearchData.listParticipantIcon.get(2))

              // participantCount is the list size passed from setProfileDataOnlineThread. A size
              // of 6 gives +3, 3 or fewer gives +1, and over 102 gives 99+.
              val  remainingcount =  participantCount - 3
                val count = if (remainingcount > 99) "99+" else if (remainingcount > 0) "+${remainingcount}" else "+1"
                itemThreadListBinding.txtGroupUserCount.text = count
            }
        }
    }

    /**
     * Same load as the model path, using the shared rounded options and the default user picture.
     */
    fun loadImageData(context: Context, imageView: ImageView, profilePic: String?){
        SelectImageUtility.self.loadProfilePicFromUrl(context, profilePic, imageView, null ,  options, R.drawable.icon_default_userpic)
    }

    /**
     * Resets the shared menu to ALL and passes false to common.setAllSyncThread.
     */
    fun cleaAllData() {
        selectedMenu = THREAD_MENU.ALL
        common.setAllSyncThread(false)
    }

    /**
     * The refresh is posted to the filter view, so it runs on that view's UI thread after the
     * current work. isFilterViewShown is checked when the task runs, since it may change between
     * posting and running. Nothing is posted when there is no filter or getFilterView returns
     * null.
     */
    fun updateFilterTypeUnreadCount() {
        if (threadFilter != null) {
            threadFilter?.getFilterView()?.post(Runnable {
                if (threadFilter?.isFilterViewShown == true) {
                    if ((threadFilter != null)) {
                        threadFilter?.notifyFilterView()
                    }
                }
            })
        }
    }

    /**
     * Reloads every status from the database on each call, then keeps the rows whose
     * thread_type_id equals the argument. The list is empty when nothing matches or the query
     * returns null.
     */
    fun getThreadStatusList(threadTypeId: Int): ArrayList<ThreadStatusData> {
        val mThreadStatusDataList: ArrayList<ThreadStatusData> = ArrayList()

        val list: List<ThreadStatusData> = fillDataThreadTypeStatus()
        if(list.isNotEmpty()) {
            mThreadStatusDataList.addAll(list.filter { x: ThreadStatusData -> threadTypeId == x.thread_type_id })
        }
        return mThreadStatusDataList
    }

    /**
     * Assigns a new list rather than clearing the old one, so lists handed out earlier stay
     * intact. copyFromRealm makes unmanaged copies, which can be read after the Realm is closed
     * and on other threads.
     */
    private fun fillDataThreadTypeStatus(): ArrayList<ThreadStatusData> {
        listThreadStatusData = ArrayList()
        val list = DBThreadUtility.self.getThreadAllStatusList(null)
        if ((list != null)) {
            val unmanagedList: List<ThreadStatusData>? =
                RealmManager.self.realmInstance.copyFromRealm(list)
            if ((unmanagedList != null)) {
                listThreadStatusData.addAll(unmanagedList)
            }
        }
        return listThreadStatusData
    }

    /**
     * Loads the cache only when it is empty, so later database changes are seen only after
     * getThreadStatusList reloads it. The lookup relies on ThreadStatusData equality: the cached
     * copy is returned when one matches, otherwise the argument itself, null included.
     */
    fun getSingleThreadStatusData(mThreadStatusData: ThreadStatusData?): ThreadStatusData? {
        if (listThreadStatusData.size < 1) {
            fillDataThreadTypeStatus()
        }
        val index = listThreadStatusData.indexOf(mThreadStatusData)
        return if (index > -1) listThreadStatusData.get(index) else mThreadStatusData
    }
}
