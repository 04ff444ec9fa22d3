/*
 * Lists patient profiles in a RecyclerView from its own copy of the rows, so clearing or replacing
 * rows does not touch the list a caller passed in. Each row shows the full name and a
 * circle-cropped profile picture, and the name is restyled for the patient whose user_id matches
 * selectedPatientId. Taps on a row's card or its edit, select and delete icons go through the
 * ViewHolder to the open onItemClicked hook with tag 0, 1 or 2, so a subclass must override it to
 * react. filterKeyword rebuilds the rows from a supplied list and refreshes the view.
 * setSearchProfileList and setSelectedPatientId change state without notifying, so callers must
 * trigger the redraw.
 */
package com.pririnia.main.home.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemVaxigoPatientProfileBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.home.model.HealthPassDetailsModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.SelectImageUtility
import com.bumptech.glide.request.RequestOptions
import java.util.Locale

@Suppress("DEPRECATION")
open class ChildPatientListAdapter(context: Context, mainPatientList: ArrayList<HealthPassDetailsModel>?) : RecyclerView.Adapter<ChildPatientListAdapter.ViewHolder>() {
    /**
     * Tag passed to onItemClicked for a card tap or the select icon. Callers and subclasses can
     * read it, but it stays 0 here, beside 1 for edit and 2 for delete.
     */
    var TAG_SELECT_PATIENT = 0
        private set
    private val TAG_SELECT_PATIENT_EDIT = 1
    private val TAG_SELECT_PATIENT_DELETE = 2
    var context: Context = context
    val TAG: Class<ChildPatientListAdapter> = ChildPatientListAdapter::class.java
    private val mainPatientList: ArrayList<HealthPassDetailsModel> = ArrayList()
    private var common: Common = Common.self
    /**
     * Compared with each row's user_id on bind. The default 0 restyles no row unless a patient's
     * user_id is 0.
     */
    private var selectedPatientId: Long = 0
    private var optionsProfile: RequestOptions? = AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.ic_round_person_46_gray)

    init {
        if (mainPatientList != null) {
            this.mainPatientList.addAll(mainPatientList)
        }
    }

    override fun getItemCount(): Int {
        return mainPatientList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemVaxigoPatientProfileBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mainPatientList[position]
        // Each part is trimmed on its own, but the joining space is always inserted, so an empty
        // last name leaves a trailing space in the label.
        holder.binding.txtPatientName.text = "${common.getStringValue(model.first_name).trim()} ${common.getStringValue(model.last_name).trim()}"
        // The selected patient is shown bold and larger
        if (mainPatientList[position].user_id != null && mainPatientList[position].user_id == selectedPatientId) {
            holder.binding.txtPatientName.setTypeface(null, Typeface.BOLD)
            // getDimension returns the size already converted to pixels, so the unit must be
            // COMPLEX_UNIT_PX; a scaled unit such as SP would convert it a second time.
            holder.binding.txtPatientName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.txt_normal))

        } else {
            holder.binding.txtPatientName.setTypeface(null, Typeface.NORMAL)
            holder.binding.txtPatientName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.txt_small))
        }
        // A recycled holder may still carry icon states set by an earlier click, so every bind
        // resets them to the visibilities captured when the row was inflated.
        holder.binding.ivEdit.visibility = holder.defaultEditVisibility
        holder.binding.ivSelect.visibility = holder.defaultSelectVisibility
        holder.binding.btnDelete.visibility = holder.defaultDeleteVisibility
        // Uses the circle-crop options built once for the adapter, and also passes the same gray
        // person drawable directly.
        SelectImageUtility.self.loadProfilePicFromUrl(context, model.profile_pic, holder.binding.ivProfilePic, null, optionsProfile!!, R.drawable.ic_round_person_46_gray, 0)

    }

    /**
     * Replaces the rows with a copy of the given list, or empties them on null, without notifying
     * the RecyclerView. filterKeyword calls notifyDataSetChanged after it.
     */
    fun setSearchProfileList(searchProfileList: ArrayList<HealthPassDetailsModel>?) {
        mainPatientList.clear()
        if (searchProfileList != null) {
            mainPatientList.addAll(searchProfileList)
        }
    }

    /**
     * Only stores the id. Rows restyle on their next bind, so the caller must notify the adapter
     * for the change to show.
     */
    fun setSelectedPatientId(selectedPatientId: Long) {
        this.selectedPatientId = selectedPatientId
    }

    /**
     * Sends all four clickable views to one listener. The model is looked up by layoutPosition at
     * click time rather than captured on bind.
     */
    inner class ViewHolder internal constructor(val binding: ItemVaxigoPatientProfileBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        // Visibility of the row controls as inflated, restored on every bind
        val defaultEditVisibility: Int = binding.ivEdit.visibility
        val defaultSelectVisibility: Int = binding.ivSelect.visibility
        val defaultDeleteVisibility: Int = binding.btnDelete.visibility
        override fun onClick(view: View) {
            val model = mainPatientList[layoutPosition]
            // Each icon switches the row into a mode before calling back. Edit leaves only edit
            // visible, select swaps edit and select for delete, and delete brings back edit and
            // select. These states last until the next bind.
            when (view.id) {
                R.id.cardABItemContainer -> {
                    onItemClicked(model, TAG_SELECT_PATIENT)
                }
                R.id.ivEdit -> {
                    binding.ivEdit.showAzView()
                    binding.ivSelect.hideAzView()
                    binding.btnDelete.hideAzView()
                    onItemClicked(model, TAG_SELECT_PATIENT_EDIT)
                }
                R.id.ivSelect -> {
                    binding.ivEdit.hideAzView()
                    binding.ivSelect.hideAzView()
                    binding.btnDelete.showAzView()
                    onItemClicked(model, TAG_SELECT_PATIENT)
                }
                R.id.btnDelete -> {
                    binding.ivEdit.showAzView()
                    binding.ivSelect.showAzView()
                    binding.btnDelete.hideAzView()
                    onItemClicked(model, TAG_SELECT_PATIENT_DELETE)
                }
            }
        }

        /**
         * Runs after the three default visibilities above are captured, so those values come from
         * the inflated layout and not from anything set here.
         */
        init {
            binding.ivProfilePic.showAzView()
            binding.cardABItemContainer.setOnClickListener(this)
            binding.btnDelete.setOnClickListener(this)
            binding.ivEdit.setOnClickListener(this)
            binding.ivSelect.setOnClickListener(this)
            common.setCardViewClickEffect(context, binding.cardABItemContainer, 3)
            binding.cardABItemContainer.setOnClickListener(this)
        }
    }

    /**
     * Does nothing here; a subclass overrides it to act on a patient with TAG_SELECT_PATIENT (0),
     * edit (1) or delete (2).
     */
    protected open fun onItemClicked(patient: HealthPassDetailsModel, tag: Int) {}
    fun filterKeyword(keyword: String, patientList: ArrayList<HealthPassDetailsModel>) {
        // An empty keyword leaves the current rows and view unchanged; it does not restore the
        // full list.
        if (keyword.isEmpty()) {
            return
        }
        val healthPassList = ArrayList<HealthPassDetailsModel>()
        healthPassList.addAll(patientList)
        // Example: the keyword "Ann" becomes "ann". It matches a patient with first name "Joanna"
        // and no last name, whose name builds to "Joanna " and becomes "joanna" after trimming and
        // lowercasing.
        val keyword2 = keyword.lowercase(Locale.getDefault())
        AzLog.logD("VaxigoPatientProfileAdapter", "filterKeyword-keyword2$keyword2")
        val filteredModelList = ArrayList<HealthPassDetailsModel>()
        if (keyword2.isNotEmpty()) {
            filteredModelList.clear()
            for (model in healthPassList) {
                val fullName = "${model.first_name ?: ""} ${model.last_name ?: ""}".trim().lowercase()
                if (fullName.contains(keyword2)) {
                    // indexOf compares with equals, so a patient equal to one already kept
                    // replaces it in place instead of being added again.
                    val index = filteredModelList.indexOf(model)
                    if (index > -1) {
                        filteredModelList[index] = model
                    } else {
                        filteredModelList.add(model)
                    }
                }
            }

        }
        // Installs the matches and redraws. When nothing matches, the list is empty.
        setSearchProfileList(filteredModelList)
        notifyDataSetChanged()

    }
}
