/*
 * Shows a patient's vaccine doses in a RecyclerView with sticky category headers, and picks one of
 * three row layouts for each dose: a recorded dose, an unrecorded dose, or an add-custom-dose row.
 * getItemViewType returns an ITEM_VIEW_TYPE ordinal, and onCreateViewHolder and onBindViewHolder
 * switch on that same ordinal. Row taps either go to setNavigation, which builds an intent for
 * VaxigoAddDoseActivity and launches it through vaccineUpdateResult, or pass a TAG ordinal to
 * onItemClicked for a subclass to handle. While isUserDataEmpty is set, setNavigation can show a
 * dialog instead, whose OK button opens the patient profile through patientEditResult.
 */
package com.pririnia.main.vaxigo.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemHeaderVaxigoDiseaseBinding
import com.pririnia.databinding.ItemVaxigoDoseListBinding
import com.pririnia.databinding.ItemVaxigoDoseListDataBinding
import com.pririnia.extensions.isStringTrueOr1
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.vaxigo.VaxigoAddDoseActivity
import com.pririnia.main.vaxigo.VaxigoPatientDetailsActivity
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.main.vaxigo.model.VaxigoDoseData
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersAdapter

/**
 * Open so that a subclass can override onItemClicked; arrayListDoses is also handed to the
 * superclass, which supplies getItem and apptId.
 */
open class VaxigoDoseHeadersAdapter(
  private val context: Context,
  var arrayListDoses: ArrayList<VaxigoDoseData>?,
  private var arrayListVaccine: ArrayList<GetDiseaseDosesData.Vaccine>?,
  private var arrayListLocationGroup: ArrayList<GetDiseaseDosesData.LocationGroup>?,
  private val patientId: Long,
  private val diseaseId: String?,
  private val diseaseName: String?,
  private val patientEditResult: ActivityResultLauncher<Intent>,
  private val vaccineUpdateResult: ActivityResultLauncher<Intent>
) : VaxigoDoseAdapter<RecyclerView.ViewHolder>(arrayListDoses),
  StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

  /**
   * Rebuilt each time setNavigation needs the complete-profile dialog.
   */
  private var builder: AlertDialog.Builder? = null
  /**
   * Shared helper used here for date reformatting and the card click effect.
   */
  private var common: Common? = Common.self
  /**
   * Put into the profile-edit intent when the dialog's positive button is pressed, so the caller
   * must set it before that dialog can appear.
   */
  var patientData: PatientDiseaseDetailData.Patient? = null
  /**
   * When true, setNavigation shows the complete-profile dialog instead of opening the dose screen,
   * unless the user is a patient and the dose is already validated.
   */
  var isUserDataEmpty = false
  /**
   * Serves both dialog buttons and is assigned in init, before any row can be tapped.
   */
  internal var dialogClickListener: DialogInterface.OnClickListener

  init {

    dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
      when (which) {
        // Dismisses first, then opens the patient details screen with the current patientData and
        // IS_NEW_PATIENT set to false.
        DialogInterface.BUTTON_POSITIVE -> {
          dialog.dismiss()
          val i = Intent(context, VaxigoPatientDetailsActivity::class.java)
          val args = Bundle()
          args.putParcelable(Constants.INTENT_KEY.PATIENT_PROFILE, patientData)
          i.putExtra(Constants.INTENT_KEY.IS_NEW_PATIENT, false)
          i.putExtras(args)
          patientEditResult.launch(i)
        }

        DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
      }
    }
  }

  /**
   * Counts arrayListDoses directly and returns 0 when the list is null.
   */
  fun getItemCount1(): Int {
    return arrayListDoses?.size ?: 0
  }

  /**
   * viewType is an ITEM_VIEW_TYPE ordinal from getItemViewType, so values()[viewType] maps it back
   * to the enum. The binding inflated first is used only by the ITEM_ADD_NEW branch.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding =
      ItemVaxigoDoseListBinding.inflate(LayoutInflater.from(context), parent, false)
    return when (ITEM_VIEW_TYPE.values()[viewType]) {
      ITEM_VIEW_TYPE.ITEM_ADDED -> {
        val dataBinding =
          ItemVaxigoDoseListDataBinding.inflate(LayoutInflater.from(context), parent, false)
        ViewHolderDoseUpdated(dataBinding)
      }

      ITEM_VIEW_TYPE.ITEM_NOT_ADDED -> {
        val dataBinding =
          ItemVaxigoDoseListBinding.inflate(LayoutInflater.from(context), parent, false)
        ViewHolderDose(dataBinding)
      }

      ITEM_VIEW_TYPE.ITEM_ADD_NEW -> {
        ViewHolderAddNew(binding)
      }
    }
  }

  /**
   * Replaces the lists that setNavigation, sendIntentData and the txtInfo lookup read later. It
   * does not notify the adapter, so rows already bound are not redrawn.
   */
  fun setVaccine(
    arrayListVaccine: ArrayList<GetDiseaseDosesData.Vaccine>,
    arrayListLocationGroup: ArrayList<GetDiseaseDosesData.LocationGroup>?
  ) {
    this.arrayListVaccine = arrayListVaccine
    this.arrayListLocationGroup = arrayListLocationGroup
  }


  /**
   * Picks the branch from the holder's own itemViewType, which matches the holder class created
   * for that ordinal, so each cast below holds.
   */
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    when (ITEM_VIEW_TYPE.values()[viewHolder.itemViewType]) {
      ITEM_VIEW_TYPE.ITEM_ADDED -> {
        val holder = viewHolder as ViewHolderDoseUpdated
        holder.binding.run {
          txtDoseNumberData.text = getItem(position).doseTitle
          txtRecommendedAgeData.text = context.getString(
            R.string.hint_vaxigo_recommended_age
          ) + ": " + getItem(position).getDiseaseDosesData?.recommendedAge
          txtVaccineName.text = getItem(position).getDiseaseDosesData?.detail?.name
          // Converts the administered date from DAY_DATE_YMD to the app's display format; a null
          // date is passed on as an empty string.
          txtDate.text = context.getString(R.string.date_of_administered) + ": " + common?.changeDateFormat(
            getItem(position).getDiseaseDosesData?.detail?.dateAdministered ?: "",
            Constants.DATE_FORMAT.DAY_DATE_YMD,
            Common.self.displayDynamicDateFormat
          )
          txtFacility.text = context.getString(R.string.lbl_facility_location) + ": " + getItem(
            position
          ).getDiseaseDosesData?.detail?.facility
          // The non-null assertion holds because ITEM_ADDED is chosen only when detail.id is
          // non-null, which means detail exists.
          getItem(position).getDiseaseDosesData?.detail!!.let { detail ->
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
              ivViewEdit.setImageResource(if (detail.isValid == "1") R.drawable.ic_expand else R.drawable.vaxigo_icon_edit)
              btnClear.showHideAzView(detail.isValid != "1")
              txtValidation.showHideAzView(false)
              llValidated.showHideAzView(true)
              tvValidated.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                  context,
                  if (detail.isValid == "1") R.drawable.ic_round_done_green_18 else if (detail.isValid == "2") R.drawable.ic_unable_to_confirm else R.drawable.ic_round_close_red_18
                ),
                null
              )
              // The confirmation row appears only for this disease id: confirm_status "2" gives
              // green, "3" gives unable-to-confirm, and anything else gives a red cross.
              if (diseaseId == Constants.DISEASE_ID.TWENTY_FOUR) {
                tvConfirmed.showHideAzView(true)
                tvConfirmed.setCompoundDrawablesWithIntrinsicBounds(
                  null,
                  null,
                  ContextCompat.getDrawable(
                    context,
                    if (detail.confirm_status == "2") R.drawable.ic_round_done_green_18 else if (detail.confirm_status == "3") R.drawable.ic_unable_to_confirm else R.drawable.ic_round_close_red_18
                  ),
                  null
                )
              } else {
                tvConfirmed.showHideAzView(false)
              }

            } else {
              // For other users, Undo is shown when isStringTrueOr1 accepts isValid, and Validate
              // Now is shown otherwise, so exactly one of the two is visible.
              ivViewEdit.setImageResource(R.drawable.vaxigo_icon_edit)
              rlUndo.showHideAzView(detail.isValid.isStringTrueOr1())
              rlValidateNow.showHideAzView(detail.isValid.isStringTrueOr1().not())
            }

            // Re-enables Info and Report at full opacity on every bind, because recycled holders
            // keep whatever state they had before.
            setAlphaOfReportInfo(this, true, 1f)
          }
        }
      }

      ITEM_VIEW_TYPE.ITEM_NOT_ADDED -> {
        val doseHolder = viewHolder as ViewHolderDose
        doseHolder.binding.run {
          txtDoseNumber.text = getItem(position).doseTitle
          txtRecommendedAge.text = context.getString(R.string.hint_vaxigo_recommended_age) +
            ": " + getItem(position).getDiseaseDosesData?.recommendedAge
        }
      }

      ITEM_VIEW_TYPE.ITEM_ADD_NEW -> {
        val viewHolderAddNew = viewHolder as ViewHolderAddNew
        viewHolderAddNew.binding.run {
          txtDoseNumber.text = getItem(position).doseTitle
        }
      }
    }
  }

  /**
   * Changes the enabled state and alpha of Info and Report together; this adapter calls it only
   * with true and 1f.
   */
  private fun setAlphaOfReportInfo(
    dataBinding: ItemVaxigoDoseListDataBinding,
    setEnable: Boolean,
    alpha: Float
  ) {
    dataBinding.run {
      txtInfo.isEnabled = setEnable
      txtInfo.alpha = alpha

      txtReport.isEnabled = setEnable
      txtReport.alpha = alpha
    }
  }

  /**
   * Decides between the complete-profile dialog and the dose screen, then fills the intent
   * according to doseType.
   */
  private fun setNavigation(holderPosition: Int, doseType: VaxigoDoseData.DOSE_TYPE) {
    val userValid =
      Constants.USER_TYPE == Constants.USER.PATIENT && getItem(holderPosition).getDiseaseDosesData?.detail?.isValid == "1"

    // Example: with isUserDataEmpty true, a non-patient tapping any dose gets the dialog, while a
    // patient tapping a dose whose isValid is "1" goes straight to the dose screen.
    if (isUserDataEmpty && !userValid) {

      builder = AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
      builder?.setMessage(context.getString(R.string.vaxigo_complete_profile_msg))
        ?.setPositiveButton(
          context.getString(R.string.ok),
          dialogClickListener
        )?.setNegativeButton(context.getString(R.string.cancel), dialogClickListener)
        ?.setCancelable(true)
      builder?.show()

    } else {

      // These extras are common to every dose type; TAG_DOSE carries the DOSE_TYPE ordinal so the
      // screen knows which of the four modes it is in.
      val intent = Intent(context, VaxigoAddDoseActivity::class.java)
      intent.putExtra(Constants.INTENT_KEY.APPT_ID, apptId)
      intent.putExtra("patient_id", patientId)
      intent.putExtra("disease_id", diseaseId)
      intent.putExtra(Constants.INTENT_KEY.TAG_DOSE, doseType.ordinal)
      intent.putExtra(Constants.INTENT_KEY.DISEASE_NAME, diseaseName)
      // The location group list is attached only when it is non-null and holds at least one entry.
      arrayListLocationGroup?.size?.let { size ->
        if (size > 0) {
          intent.putParcelableArrayListExtra(
            Constants.INTENT_KEY.KEY_LOCATION_GROUP_LIST,
            arrayListLocationGroup
          )
        }
      }

      // Default add and edit, and custom edit, go through sendIntentData, which filters out
      // excluded vaccines. Custom add passes the full vaccine list.
      when (doseType) {
        VaxigoDoseData.DOSE_TYPE.ADD_DEFAULT_DOSE, VaxigoDoseData.DOSE_TYPE.EDIT_DEFAULT_DOSE -> {
          sendIntentData(holderPosition, intent)
        }

        VaxigoDoseData.DOSE_TYPE.ADD_CUSTOM_DOSE -> {
          intent.putExtra(Constants.INTENT_KEY.KEY_DOSE_NUMBER, getItem(holderPosition).doseNumer)
          val args = Bundle()
          intent.putParcelableArrayListExtra(
            Constants.INTENT_KEY.KEY_VACCINE_LIST,
            arrayListVaccine
          )
          args.putParcelable(Constants.INTENT_KEY.KEY_DOSE, getItem(holderPosition).getDiseaseDosesData)
          intent.putExtras(args)
        }

        VaxigoDoseData.DOSE_TYPE.EDIT_CUSTOM_DOSE -> {
          // Custom edits also carry the row's categoryId as age_category_id.
          intent.putExtra(
            "age_category_id",
            getItem(holderPosition).categoryId
          )
          sendIntentData(holderPosition, intent)
        }

      }

      intent.putExtra(Constants.INTENT_KEY.APPT_ID, apptId)

      vaccineUpdateResult.launch(intent)
    }

  }

  /**
   * Adds the dose number and dose data, then a vaccine list with this dose's excluded vaccines
   * removed. arrayListVaccine must be non-null when this runs.
   */
  private fun sendIntentData(position: Int, intent: Intent) {
    intent.putExtra(Constants.INTENT_KEY.KEY_DOSE_NUMBER, getItem(position).doseNumer)
    val args = Bundle()
    args.putParcelable(Constants.INTENT_KEY.KEY_DOSE, getItem(position).getDiseaseDosesData)
    intent.putExtras(args)

    // Example: excludeVaccineIds "3,7" splits into ["3","7"], so vaccines with those ids are
    // dropped. split does not trim, so "3, 7" yields " 7", which does not match "7".
    val mArrayList: List<String>? =
      getItem(position).getDiseaseDosesData?.excludeVaccineIds?.split(",")

    // Pass only the vaccines not excluded for this dose
    val mNewArray = arrayListOf<GetDiseaseDosesData.Vaccine>()
    for (j in arrayListVaccine!!.indices) {
      // A null exclusion list keeps every vaccine.
      if (mArrayList == null || !mArrayList.contains(arrayListVaccine!![j].vaccinesId)) {
        mNewArray.add(arrayListVaccine!![j])
      }
    }
    intent.putParcelableArrayListExtra(Constants.INTENT_KEY.KEY_VACCINE_LIST, mNewArray)
  }


  /**
   * Consecutive rows with the same categoryId share one sticky header; a null categoryId maps to
   * header id 0.
   */
  override fun getHeaderId(position: Int): Long {
    return getItem(position).categoryId?.toLong() ?: 0
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val binding: ItemHeaderVaxigoDiseaseBinding =
      ItemHeaderVaxigoDiseaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return HeaderViewHolder(binding)
  }


  /**
   * The header label is hidden for the listed disease ids; for any other disease it shows the
   * ageCategoryName of the row at position.
   */
  override fun onBindHeaderViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
    val holder = viewholder as HeaderViewHolder
    holder.binding.run {
      if (diseaseId == Constants.DISEASE_ID.NINETEEN || diseaseId == Constants.DISEASE_ID.TWENTY || diseaseId == Constants.DISEASE_ID.TWENTY_ONE || diseaseId == Constants.DISEASE_ID.TWENTY_TWO || diseaseId == Constants.DISEASE_ID.TWENTY_THREE) {
        tvData.showHideAzView(false)
      } else {
        tvData.showHideAzView(true)
        tvData.text = getItem(position).getDiseaseDosesData?.ageCategoryName
      }


    }
  }

  /**
   * isAddNew is checked first, so an add-new row never becomes ITEM_ADDED or ITEM_NOT_ADDED
   * because of its detail.
   */
  override fun getItemViewType(position: Int): Int {
    return if (getItem(position).isAddNew) {
      ITEM_VIEW_TYPE.ITEM_ADD_NEW.ordinal
    } else {
      val value = getItem(position).getDiseaseDosesData?.detail?.id
      if (value != null) {
        ITEM_VIEW_TYPE.ITEM_ADDED.ordinal
      } else {
        ITEM_VIEW_TYPE.ITEM_NOT_ADDED.ordinal
      }
    }
  }

  // Does nothing by default; subclasses handle the tapped action.
  open fun onItemClicked(position: Int, tag: Int) {}

  /**
   * The ordinals are the view type ints; getItemViewType and values()[viewType] both depend on
   * this one declaration order.
   */
  private enum class ITEM_VIEW_TYPE {
    ITEM_ADDED, ITEM_NOT_ADDED, ITEM_ADD_NEW
  }

  /**
   * onItemClicked receives these ordinals as its tag, so changing the order changes the values
   * that subclasses receive.
   */
  enum class TAG {
    TAG_REPORT, TAG_INFO, TAG_VALIDATE_UNDO, TAG_CLEAR_VACCINATION, CUSTOM_VACCINE_INFO
  }

  inner class HeaderViewHolder(val binding: ItemHeaderVaxigoDiseaseBinding) :
    RecyclerView.ViewHolder(
      binding.root
    )

  inner class ViewHolderDoseUpdated(var binding: ItemVaxigoDoseListDataBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Sets initial visibility when the holder is created; for patient users, onBindViewHolder then
     * overrides txtValidation and btnClear on every bind.
     */
    init {
      if (Constants.USER_TYPE == Constants.USER.PATIENT) {
        binding.run {
          txtValidation.showHideAzView(true)
        }
      } else {
        binding.run {
          btnClear.showHideAzView(true)
        }
      }

      binding.txtInfo.setOnClickListener(this)
      binding.txtReport.setOnClickListener(this)
      binding.btnUndoData.setOnClickListener(this)
      binding.ivValidate.setOnClickListener(this)
      binding.btnClear.setOnClickListener(this)
      binding.ivViewEdit.setOnClickListener(this)
      common?.setCardViewClickEffect(context, binding.cardABItemContainerDises, 3)
      binding.cardABItemContainerDises.setOnClickListener(this)
    }


    /**
     * Uses layoutPosition at click time, so the action targets whichever dose currently fills this
     * row.
     */
    override fun onClick(v: View) {
      when (v.id) {
        R.id.btnClear -> {
          onItemClicked(layoutPosition, TAG.TAG_CLEAR_VACCINATION.ordinal)
        }

        // Undo and Validate both send TAG_VALIDATE_UNDO, which leaves it to the subclass to tell
        // the two apart.
        R.id.btnUndoData -> {
          onItemClicked(layoutPosition, TAG.TAG_VALIDATE_UNDO.ordinal)
        }

        // Doses with isCustomDose equal to 1 open custom edit; all other doses open default edit.
        R.id.ivViewEdit, R.id.cardABItemContainerDises -> {
          setNavigation(layoutPosition, if (getItem(layoutPosition).getDiseaseDosesData?.isCustomDose == 1) VaxigoDoseData.DOSE_TYPE.EDIT_CUSTOM_DOSE else VaxigoDoseData.DOSE_TYPE.EDIT_DEFAULT_DOSE)
        }

        // Builds a probe Vaccine that holds only this dose's vaccinesId, and contains and indexOf
        // compare by Vaccine's equals. If a match is found, the tag comes with the index in
        // arrayListVaccine rather than the row position; otherwise CUSTOM_VACCINE_INFO comes with
        // the row position.
        R.id.txtInfo -> {
          val vaccineId = getItem(layoutPosition).getDiseaseDosesData?.detail?.vaccinesId
          val vaccine = GetDiseaseDosesData.Vaccine().apply { this.vaccinesId = vaccineId }
          if (arrayListVaccine?.contains(vaccine) == true) {
            onItemClicked(
              arrayListVaccine?.indexOf(vaccine) ?: 0, TAG.TAG_INFO.ordinal
            )
          } else
            onItemClicked(layoutPosition, TAG.CUSTOM_VACCINE_INFO.ordinal)
        }

        R.id.txtReport -> {
          onItemClicked(layoutPosition, TAG.TAG_REPORT.ordinal)
        }

        R.id.ivValidate -> {
          onItemClicked(layoutPosition, TAG.TAG_VALIDATE_UNDO.ordinal)
        }

        else -> {}
      }
    }
  }

  /**
   * An unrecorded dose row: tapping it opens the dose screen in ADD_DEFAULT_DOSE mode.
   */
  inner class ViewHolderDose(val binding: ItemVaxigoDoseListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
      common?.setCardViewClickEffect(context, binding.cardABItemContainerDises, 3)
      binding.cardABItemContainerDises.setOnClickListener {
        setNavigation(layoutPosition, VaxigoDoseData.DOSE_TYPE.ADD_DEFAULT_DOSE)
      }
    }
  }

  /**
   * Reuses the dose list layout with a centered custom-dose label in place of the recommended age;
   * tapping it opens ADD_CUSTOM_DOSE.
   */
  inner class ViewHolderAddNew(val binding: ItemVaxigoDoseListBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    init {
      binding.run {
        txtRecommendedAge.text =
          context.resources.getString(R.string.custom_dose)
        txtRecommendedAge.gravity = Gravity.CENTER
        common?.setCardViewClickEffect(context, cardABItemContainerDises, 3)
        cardABItemContainerDises.setOnClickListener(this@ViewHolderAddNew)
      }
    }

    override fun onClick(v: View) {
      setNavigation(layoutPosition, VaxigoDoseData.DOSE_TYPE.ADD_CUSTOM_DOSE)
    }
  }
}
