package com.pririnia.main.vaxigo

import android.annotation.SuppressLint
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.BodyLocationModel
import com.pririnia.main.vaxigo.master.CompletionStatusModel
import com.pririnia.main.vaxigo.master.FundingSourceModel
import com.pririnia.main.vaxigo.master.RouteAdministratorModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData
import com.pririnia.main.vaxigo.model.InventoryVaccineModel
import com.pririnia.main.vaxigo.model.SaveVaccineDetailData
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Constants

@SuppressLint("SetTextI18n")
class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {
	private lateinit var binding: ActivityVaxigoAddDoseBinding
	private var routeAdministratorList: MutableList<RouteAdministratorModel>? = null
	private var completionStatusList: MutableList<CompletionStatusModel>? = null
	private var bodyLocationDataList: MutableList<BodyLocationModel>? = null
	private var listCvx: List<GetDiseaseDosesData.Cvx>? = null
	private var saveVaccineDetailData: SaveVaccineDetailData? = null
	private val listAdminBy = ArrayList<UserModel>()
	private var listNDC = ArrayList<String>()
	private var listVolume = ArrayList<String>()
	private var listFundingSourceModel: List<FundingSourceModel> = ArrayList()
	private var displayInventoryList = ArrayList<InventoryVaccineModel>()
	private var expirationDate: String? = null
	private var updateViewDelay = false

	private fun setBodyLocationAdapter() {
		// Insert default value for select location
		val model = BodyLocationModel().apply {
			// The placeholder uses id -1 and "Other" uses id 0, so neither can be mistaken for a
			// DB row by id.
			id = -1
			name = getString(R.string.select_location)
		}
		bodyLocationDataList?.add(model)
		// now fetch list from local DB
		var list: MutableList<BodyLocationModel>? = null
		val l = VaxigoProcess.self.getListFromClassUniqueField(RealmManager.self.realmInstance, BodyLocationModel::class.java, "id")
		if (l != null) list = l.toMutableList()
		if ((list?.size ?: 0) > 0) bodyLocationDataList?.addAll(list ?: ArrayList())
		// Insert default value for other
		val modelOther = BodyLocationModel().apply {
			id = 0
			name = getString(R.string.label_other)
		}
		bodyLocationDataList?.add(modelOther)
		// Now add list in spinner
		val adapter = ArrayAdapter(this@VaxigoAddDoseActivity, R.layout.item_spinner_view, bodyLocationDataList!!)
		binding.spBodyLocation.adapter = adapter
	}

	private fun setRouteAdministrator(bodyRouteSelectedId: Int) {
		// Insert default value for select route
		val model = RouteAdministratorModel().apply {
			id = -1
			name = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
				getString(R.string.not_submitted)
			} else {
				getString(R.string.select)
			}
		}
		routeAdministratorList?.add(model)
		// now fetch list from local DB
		var list: MutableList<RouteAdministratorModel>? = null
		val l = VaxigoProcess.self.getListFromClassUniqueField(RealmManager.self.realmInstance, RouteAdministratorModel::class.java, "id")
		if (l != null) list = l.toMutableList()
		if ((list?.size ?: 0) > 0) routeAdministratorList?.addAll(list ?: ArrayList())
		val adapter = ArrayAdapter(this@VaxigoAddDoseActivity, R.layout.item_spinner_view, routeAdministratorList!!)
		binding.spRouteAdministered.adapter = adapter
		// Set pre selected route if exist
		val modelSelect = RouteAdministratorModel().apply {
			id = bodyRouteSelectedId
		}
		// indexOf returns -1 when the preselected id is not in the list. That case, and index 0,
		// both fall back to the placeholder row.
		val index = routeAdministratorList?.indexOf(modelSelect) ?: 0
		binding.spRouteAdministered.setSelection(if (index > 0) index else 0)
	}

	private fun setCompletionStatus(completionStatusSelectedId: Int) {
		// Insert default value for select completion status
		val model = CompletionStatusModel().apply {
			// Unlike the route placeholder, this placeholder uses id 0.
			id = 0
			name = if (Constants.USER_TYPE == Constants.USER.PATIENT) {
				getString(R.string.not_submitted)
			} else {
				getString(R.string.select)
			}
		}
		completionStatusList?.add(model)
		// now fetch list from local DB
		var list: MutableList<CompletionStatusModel>? = null
		val l = VaxigoProcess.self.getListFromClassUniqueField(RealmManager.self.realmInstance, CompletionStatusModel::class.java, "id")
		if (l != null) list = l.toMutableList()
		if ((list?.size ?: 0) > 0) completionStatusList?.addAll(list ?: ArrayList())
		val adapter = ArrayAdapter(this@VaxigoAddDoseActivity, R.layout.item_spinner_view, completionStatusList!!)
		binding.spCompletionStatus.adapter = adapter
		// Set pre selected completion status if exist
		val modelSelect = CompletionStatusModel().apply {
			id = completionStatusSelectedId
		}
		// A missing id gives -1 here, so the spinner falls back to the "Select"/"Not submitted"
		// row at index 0.
		val index = completionStatusList?.indexOf(modelSelect) ?: 0
		binding.spCompletionStatus.setSelection(if (index > 0) index else 0)
	}

	@SuppressLint("SetTextI18n")
	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		when {
			parent?.id == R.id.spCompletionStatus -> {
				if ((completionStatusList?.size ?: 0) > 0) {
					if ((completionStatusList?.size ?: 0) >= position) {
						val model = completionStatusList?.get(position)
						// refused status selected, by name or by id
						if (model?.name.equals(getString(R.string.status_refused), true) || model?.id == 2) {
							// show refusal reason view
							showAzView(binding.edtRefused)
						} else {
							hideAzView(binding.edtRefused)
							// The hidden reason is cleared so a reason typed earlier is not kept
							// after the status changes.
							binding.edtRefused.setText("")
						}
					} else {
						hideAzView(binding.edtRefused)
						binding.edtRefused.setText("")
					}
				} else {
					hideAzView(binding.edtRefused)
					binding.edtRefused.setText("")
				}
			}
			parent?.id == R.id.spBodyLocation -> {
				hideAzView(binding.edtOther) // position 0 is for select value 1...N for built-in values and N+1 for others
				// Check for others if selected then show other view
				if (bodyLocationDataList?.isNotEmpty() != null && position == (bodyLocationDataList?.size ?: 0) - 1) {
					showAzView(binding.edtOther)
				}

			}
			parent?.id == R.id.spChooseInventory -> {
				if (position > 0) { // position 0 is select inventory so check above zero always for valid vaccine
					// displayInventoryList must stay aligned with the spinner entries, with index
					// 0 as the "select inventory" row.
					val model = displayInventoryList[position]
					val expDate = model.exp_date
					// The date, lot and NDC are filled in, and the date field locked, only when
					// the item has an expiry date. Otherwise the fields keep their current values.
					if (!common.isStringEmpty(expDate)) {
						binding.edtExpirationDate.setText(common.changeDateFormat(expDate ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.getDisplayDynamicDateFormat()))
						expirationDate = common.changeDateFormat(expDate ?: "", Constants.DATE_FORMAT.DAY_DATE_YMD, common.getDisplayDynamicDateFormat())
						saveVaccineDetailData?.expirationDate = expirationDate
						binding.edtExpirationDate.isEnabled = false
						binding.edtLot.setText(common.getStringValue(displayInventoryList[position].lot_no))
						binding.edtNDC.setText(common.getStringValue(displayInventoryList[position].ndc))
					}

				} else {
					// Choosing the placeholder again unlocks the expiry date for manual entry.
					binding.edtExpirationDate.isEnabled = true
				}
			}
			parent?.id == R.id.spnCvxCode -> {
				// listCvx is indexed directly, so it must match the spinner order, including any
				// placeholder row.
				saveVaccineDetailData?.vaccineCVX = listCvx?.get(position)?.codeValue
			}

			parent?.id == R.id.spNDC -> {
				binding.edtNDC.setText(listNDC[position])
				saveVaccineDetailData?.ndc = listNDC[position]
			}

			parent?.id == R.id.spVolume -> {
				when {
					// Position 0 is the placeholder and clears the volume instead of indexing
					// listVolume.
					position <= 0 -> {
						binding.edtVolume.setText("")
						saveVaccineDetailData?.volume = ""
					}
					listVolume.size > 0 -> {
						val selectedItem = listVolume[position]
						binding.edtVolume.setText(selectedItem)
						saveVaccineDetailData?.volume = selectedItem
					}
				}

			}

			parent?.id == R.id.spFundingSource -> {
				when {
					position <= 0 -> {
						// "0" marks no funding source. Only a real source triggers an inventory
						// fetch.
						saveVaccineDetailData?.funding_source = "0"
					}
					else -> {
						saveVaccineDetailData?.funding_source = listFundingSourceModel[position].id.toString()
						callInventoryAPI()
					}
				}

				// Inventory fields are reset only while updateViewDelay is set. While it is false,
				// any funding change keeps the current inventory fields.
				if (updateViewDelay) {
					resetInventoryData()
				}
			}

			parent?.id == R.id.spnAdministeredBy -> {
				when {
					position <= 0 -> {
						//case of Select or None
						saveVaccineDetailData?.whoAdministered = "0"
					}
					else -> { //This could be any user or patient else this array list item it will not  selected
						// Rows with a null or non-positive user_id are skipped, leaving the
						// previous administered-by values unchanged.
						if ((listAdminBy[position].user_id ?: 0L) > 0L) {
							saveVaccineDetailData?.whoAdministeredId = listAdminBy[position].user_id
							saveVaccineDetailData?.whoAdministered = listAdminBy[position].name
							binding.edtAdministeredBy.setText(saveVaccineDetailData?.whoAdministered.toString())
						}
					}
				}
			}

			parent?.id == R.id.spnOrderingProvider -> {
				when {
					position <= 0 -> {
						//case of Select or None
						saveVaccineDetailData?.whoOrderingProvider = "0"
					}
					else -> { //This could be any user or patient else this array list item it will not  selected
						// Ordering provider shares listAdminBy with administered-by, so both
						// spinners must be built from the same list order.
						if ((listAdminBy[position].user_id ?: 0L) > 0L) {
							saveVaccineDetailData?.whoOrderingProviderId = listAdminBy[position].user_id
							saveVaccineDetailData?.whoOrderingProvider = listAdminBy[position].name
							binding.edtOrderingProvider.setText(saveVaccineDetailData?.whoOrderingProvider.toString())
						}
					}
				}
			}
		}
	}

}
