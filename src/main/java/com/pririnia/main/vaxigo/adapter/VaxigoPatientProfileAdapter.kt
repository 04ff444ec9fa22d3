/*
 * Displays patient profiles in a RecyclerView, with keyword search, a highlighted selected
 * patient, a shared-user marker and per-row edit, select and delete actions. The constructor
 * copies the given list into the adapter's own ArrayList, loads shared user ids from preferences
 * and builds the Glide options. Binding then reads that list, the selected id and the shared ids.
 * filterKeyword rebuilds the list from a source list and notifies the view itself, while
 * setSearchProfileList and setSelectedPatientId only change state, so the caller must notify
 * afterwards. Row taps go to onItemClicked, which is empty here and does nothing unless a subclass
 * overrides it.
 */
package com.pririnia.main.vaxigo.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemVaxigoPatientProfileBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

open class VaxigoPatientProfileAdapter(
    context: Context,
    vaxigoProfileList: List<PatientDiseaseDetailData.Patient?>?,
    private var openFrom: Int = 0
) :
    RecyclerView.Adapter<VaxigoPatientProfileAdapter.ViewHolder>() {
    val TAG: String? = VaxigoPatientProfileAdapter::class.simpleName
    var context: Context
    /**
     * The adapter's own copy of the rows: incoming lists are copied into it, never kept. The type
     * allows null entries, but binding and clicks dereference them with !!, so every entry must be
     * non-null.
     */
    private val vaxigoProfileList: ArrayList<PatientDiseaseDetailData.Patient?> = ArrayList()
    /**
     * Tags handed to onItemClicked: 0 for the card or select icon, 1 for edit, 2 for delete.
     */
    private val TAG_SELECT_PATIENT_EDIT = 1
    private val TAG_SELECT_PATIENT = 0
    private val TAG_SELECT_PATIENT_DELETE = 2
    private var common: Common? = null
    /**
     * User id of the row shown bold at the larger size; 0 until setSelectedPatientId is called.
     */
    private var selectedPatientId: Long = 0
    private var optionsProfile: RequestOptions
    override fun getItemCount(): Int {
        return vaxigoProfileList.size
    }

    private var sharedUserList: ArrayList<Long?>? = null
    /**
     * Preference strings that are not numbers become null entries instead of throwing, and the
     * list stays null when preferences return null; it is read only at construction, so calling
     * this later also needs a notify.
     */
    fun setSharedUserList(context: Context) {
        sharedUserList = AppPreference.getSharedUsers(context)?.mapTo(ArrayList()) { it.toLongOrNull() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding: ItemVaxigoPatientProfileBinding = ItemVaxigoPatientProfileBinding.inflate(
            LayoutInflater.from(context), parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = vaxigoProfileList[position]!!
        holder.binding.txtPatientName.text = common?.setCapitalizeFirstChar(item.first_name) + " " + common?.setCapitalizeFirstChar(item.last_name)
        // The badge is hidden first because holders are recycled. It shows only when opened with
        // openFrom 1 by a patient user and unread is above 0, e.g. unread 3 shows "3", while
        // unread null or 0 keeps it hidden.
        showHideAzView(holder.binding.tvUnreadCount, false)
        if (openFrom == 1 && (Constants.USER_TYPE == Constants.USER.PATIENT)) {
            if ((item.unread ?: 0) > 0) {
                holder.binding.tvUnreadCount.text = item.unread.toString()
                showHideAzView(holder.binding.tvUnreadCount, true)
            }
        }

        val drawable = common?.setDrawableColor(context, ContextCompat.getDrawable(context, R.drawable.rounded_corner_vaxigo_light_red), R.color.blue_btn)

        // INVISIBLE rather than gone keeps the marker's space, so names stay aligned whether or
        // not the user is shared.
        if (sharedUserList != null && sharedUserList!!.contains(item.user_id)) {
            showAzView(holder.binding.ivIndicator)
            holder.binding.ivIndicator.background = drawable
        } else {
            holder.binding.ivIndicator.visibility = View.INVISIBLE
        }
        val user_id: Long? = vaxigoProfileList[position]?.user_id
        // Both branches set both typeface and size so a recycled row never keeps the previous
        // row's style; a null user_id is never treated as selected.
        if (user_id == null || user_id != selectedPatientId) {
            holder.binding.txtPatientName.setTypeface(null, Typeface.NORMAL)
            holder.binding.txtPatientName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.txt_small))
        } else {
            holder.binding.txtPatientName.setTypeface(null, Typeface.BOLD)
            holder.binding.txtPatientName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.txt_normal))
        }
        SelectImageUtility.self.loadProfilePicFromUrl(context, item.profile_pic, holder.binding.ivProfilePic, null, optionsProfile, R.drawable.ic_round_person_46_gray)
    }

    /**
     * Replaces the contents without notifying; a null list leaves the adapter empty.
     */
    fun setSearchProfileList(searchProfileList: List<PatientDiseaseDetailData.Patient?>?) {
        vaxigoProfileList.clear()
        if (searchProfileList != null) vaxigoProfileList.addAll(searchProfileList)
    }

    fun setSelectedPatientId(selectedPatientId: Long) {
        this.selectedPatientId = selectedPatientId
    }

    /**
     * Default is a no-op.
     */
    protected open fun onItemClicked(patient: PatientDiseaseDetailData.Patient, tag: Int) {}
    inner class ViewHolder(val binding: ItemVaxigoPatientProfileBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        override fun onClick(view: View) {
            // The tapped row is looked up by layout position in the adapter's current list.
            val position = layoutPosition
            val caregiverDataModel = vaxigoProfileList[position]
            when (view.id) {
                R.id.cardABItemContainer -> onItemClicked(caregiverDataModel!!, TAG_SELECT_PATIENT)
                R.id.btnDelete -> {
                    val binding = binding
                    // Delete restores edit and select and hides itself. Select hides both icons
                    // and shows delete. So select followed by delete is a two-step sequence on the
                    // same row.
                    showAzView(binding.ivEdit)
                    showAzView(binding.ivSelect)
                    hideAzView(binding.btnDelete)
                    onItemClicked(caregiverDataModel!!, TAG_SELECT_PATIENT_DELETE)
                }
                R.id.ivEdit -> {
                    val binding = binding
                    showAzView(binding.ivEdit)
                    hideAzView(binding.ivSelect)
                    hideAzView(binding.btnDelete)
                    onItemClicked(caregiverDataModel!!, TAG_SELECT_PATIENT_EDIT)
                }
                R.id.ivSelect -> {
                    val binding = binding
                    hideAzView(binding.ivEdit)
                    hideAzView(binding.ivSelect)
                    showAzView(binding.btnDelete)
                    onItemClicked(caregiverDataModel!!, TAG_SELECT_PATIENT)
                }
            }
        }

        init {
            // Patient users get the edit icon and others the profile icon; openFrom 1 then hides
            // edit again.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                showAzView(binding.ivEdit)
            } else {
                showAzView(binding.ivProfile)
            }
            showAzView(binding.ivProfilePic)
            if (openFrom == 1) {
                hideAzView(binding.ivEdit)
            }

            binding.cardABItemContainer.setOnClickListener(this)
            binding.btnDelete.setOnClickListener(this)
            binding.ivEdit.setOnClickListener(this)
            binding.ivSelect.setOnClickListener(this)
            if (common != null) common!!.setCardViewClickEffect(context,binding.cardABItemContainer, 3)

            binding.cardABItemContainer.setOnClickListener(this)
        }
    }

    fun filterKeyword(keyword: String, vaxigoProfileList: List<PatientDiseaseDetailData.Patient?>?) {
        // Lowercased with the default locale. Names and emails are lowercased the same way, so
        // matching ignores case.
        val keyword2 = keyword.lowercase(Locale.getDefault())
        if (common != null) common!!.logD(TAG, "filterKeyword-keyword2$keyword2")
        val searchProfileList = ArrayList<PatientDiseaseDetailData.Patient?>()
        // A keyword of only spaces passes the length check below, but trimming and dropping empty
        // tokens leave no words, so the result is empty. An empty keyword also yields an empty
        // list rather than the full one.
        val split = keyword2.trim().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (keyword2.length > 0) {
            searchProfileList.clear()
            for (item in vaxigoProfileList.orEmpty()) {
                // With two or more words, the first must occur in first_name and the second in
                // last_name, and any further words are ignored. For example, "jo sm" matches John
                // Smith but not Smith John.
                if (split.size >= 2 && (common == null || !common!!.isStringEmpty(split[0])) && (common == null || !common!!.isStringEmpty(split[1]))) {
                    if (item?.first_name != null && item.first_name!!.lowercase(Locale.getDefault())?.contains(split[0])!! && item?.last_name != null && item.last_name!!.lowercase(
                            Locale.getDefault()
                        )?.contains(split[1])!!
                    ) {
                        // indexOf uses equals, so an item already added is overwritten in place
                        // rather than added twice.
                        val position = searchProfileList.indexOf(item!!)
                        if (position > -1) {
                            searchProfileList[position] = item
                        } else {
                            searchProfileList.add(item)
                        }
                    }
                } else if (split.isNotEmpty() && (common == null || !common!!.isStringEmpty(split[0]))) {
                    // With one word, a row matches if the word occurs in the first name, the last
                    // name or the email, checked in that order.
                    var isInResult = false
                    if (item?.first_name != null && item.first_name!!.lowercase(Locale.getDefault())?.contains(
                            split[0]
                        )!!
                    ) {
                        isInResult = true // first name
                    } else if (item?.last_name != null && item.last_name!!.lowercase(Locale.getDefault())?.contains(
                            split[0]
                        )!!
                    ) {
                        isInResult = true // last name
                    } else if (item?.email != null && item.email!!.lowercase(Locale.getDefault())?.contains(split[0])!!) {
                        isInResult = true // email
                    }
                    if (isInResult) {
                        val position = searchProfileList.indexOf(item)
                        if (position > -1) {
                            searchProfileList[position] = item
                        } else {
                            searchProfileList.add(item)
                        }
                    }
                }
            }
        }
        setSearchProfileList(searchProfileList)
        // Always refreshes the whole list, since individual changes are not tracked.
        notifyDataSetChanged()
    }

    init {
        this.context = context
        // A null list leaves the adapter empty until setSearchProfileList or filterKeyword fills
        // it.
        if (vaxigoProfileList != null) this.vaxigoProfileList.addAll(vaxigoProfileList)
        this.common = Common.self
        setSharedUserList(context)
        // Circle-crop options with the default user picture. They are built once and reused for
        // every row's profile picture.
        optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.icon_default_userpic)
    }
}
