/*
 * Lets the user pick collaboration filter criteria (provider, state, start and end dates, free
 * text) and returns them to the caller as a CRFilterDataModel result. onCreate inflates the
 * layout, init reads the optional title and any previous filter from the launching intent,
 * setListener wires the controls, and process sets the toolbar and pre-fills the fields from that
 * previous filter. The selected provider and state IDs and the chosen dates are kept in each
 * field's view tag, while the text fields show only display names. Apply reads the tags and text
 * back, builds a new model, and finishes with RESULT_OK.
 */
package com.pririnia.main.appointment.collaboration

import android.app.Activity
import android.app.DatePickerDialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import com.pririnia.R
import com.pririnia.databinding.ActivityCollaborationFilterBinding
import com.pririnia.extensions.azGetSerializableExtra
import com.pririnia.extensions.safeClick
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.AppointmentProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.patientform.BottomSheetState
import com.pririnia.main.patientform.BottomSheetUser
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Constants
import com.pririnia.utils.DatePickerCommon

class CollaborationFilterActivity : BaseActivity() {
    lateinit var binding: ActivityCollaborationFilterBinding

    /**
     * Filled from the date fields only when Apply is pressed.
     */
    private var endDate: String? = null
    private var startDate: String? = null
    /**
     * Holds the most recently opened picker so a configuration change can close it.
     */
    private var dataPickerDialog: DatePickerDialog? = null
    private var title: String? = null
    /**
     * Holds the filter passed in by the caller. When Apply is pressed it is replaced by the new
     * filter that is sent back.
     */
    private var mCRFilterDataModel: CRFilterDataModel? = null
    private val TAG = "CollaborationFilterActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        binding = ActivityCollaborationFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()

        setListener()

        process()
    }

    private fun init() {
        if (intent?.extras?.containsKey(Constants.INTENT_KEY.KEY_TITLE) == true) {
            title = intent?.extras?.getString(Constants.INTENT_KEY.KEY_TITLE)
        }

        // Without this extra the model stays null, and process leaves every field in its layout
        // default.
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_CRFILTER_DATA_MODEL)) {
            mCRFilterDataModel = intent.azGetSerializableExtra(
                Constants.INTENT_KEY.KEY_CRFILTER_DATA_MODEL,
                CRFilterDataModel::class.java
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Closes a picker that is still open, so it does not stay on screen after a configuration
        // change such as rotation.
        if (dataPickerDialog != null && dataPickerDialog?.isShowing == true) dataPickerDialog?.dismiss()
    }

    private fun setListener() {
        binding.btnClear.safeClick {
            common.hideKeyboard(this)

            clearFilter()
        }

        binding.btnApply.safeClick {
            common.hideKeyboard(this)

            endDate = binding.edtEndDate.text.toString().trim()
            startDate = binding.edtStartDate.text.toString().trim()
            val searchTxt = binding.edtSearch.text.toString().trim()

            if (startDate == null || startDate == "") {
                startDate = ""
                binding.edtStartDate.setText(startDate)
            }
            if (endDate == null || endDate == "") {
                endDate = ""
                binding.edtEndDate.setText(endDate)
            }

            // Reuses the intent that launched this screen, so every extra the caller sent is also
            // returned alongside the new filter.
            val intent = this.intent
            intent.putExtra(Constants.INTENT_KEY.REQUEST_DATA, "Success")

            // The tag is read through its string form, so an Int or Long tag both parse. For
            // example, a tag of user_id 42 gives 42L, and a null tag gives 0L, which means no
            // provider was chosen.
            val providerId = binding.edtSearchProvider.tag?.toString()?.toLong() ?: 0L
            val stateId = binding.edtSearchState.tag?.toString()?.toLong() ?: 0L

            mCRFilterDataModel = CRFilterDataModel(
                providerId,
                stateId,
                startDate ?: "",
                endDate ?: "",
                searchTxt
            )
            intent.putExtra(Constants.INTENT_KEY.KEY_CRFILTER_DATA_MODEL, mCRFilterDataModel)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        binding.edtSearchProvider.safeClick {
            common.hideKeyboard(this)

            val providerList = ArrayList<Long>()
            // The candidates come from the shared AppointmentProcess filter model, not from this
            // screen's own model. If those IDs are null, the sheet gets an empty list.
            AppointmentProcess.self.mCRFilterDataModel?.nurse_praction_user_ids?.let { providerIds ->
                providerList.addAll(providerIds)
            }
            BottomSheetUser.openUserBottomSheet(this, providerList, object : BottomSheetUser.OnItemClick {
                override fun ItemClick(userModel: UserModel?) {
                    var completeName =
                        common.setCapitalizeFirstChar(userModel?.first_name) + " " + common.setCapitalizeFirstChar(userModel?.last_name)
                    completeName = completeName.trim()
                    binding.edtSearchProvider.setText(completeName)
                    // Stores the user ID so Apply can read it back, while the field shows only the
                    // capitalized, trimmed name.
                    binding.edtSearchProvider.tag = userModel?.user_id
                }
            })
        }

        binding.edtSearchState.safeClick {
            common.hideKeyboard(this)

            val stateIds = ArrayList<Long>()
            AppointmentProcess.self.mCRFilterDataModel?.state_list_ids?.let { filterStateIds ->
                stateIds.addAll(filterStateIds)
            }
            // When the shared model lists no state IDs, no sheet is opened, and tapping the field
            // does nothing.
            if (stateIds.size > 0) {
                BottomSheetState.openStateBottomSheet(this, stateIds, object : BottomSheetState.OnItemClickState {
                    override fun ItemClickState(mState: StateData?) {
                        binding.edtSearchState.setText(mState?.stateName)
                        binding.edtSearchState.tag = mState?.stateId
                    }
                })
            }
        }

        binding.edtStartDate.safeClick {
            // Passes the end field's tag to the picker for the start field, or 0L when that tag is
            // unset or not a Long.
            val minDate = binding.edtEndDate.tag as? Long ?: 0L
            dataPickerDialog = DatePickerCommon.showDatePicker(this, binding.edtStartDate, minDate, 0)
        }

        binding.edtEndDate.safeClick {
            // Mirrors the start-date handler: the start field's tag goes to the picker as its
            // fourth argument, and 0 goes as its third.
            val maxiDate = binding.edtStartDate.tag as? Long ?: 0L
            dataPickerDialog = DatePickerCommon.showDatePicker(this, binding.edtEndDate, 0, maxiDate)
        }
    }

    /**
     * Resets the screen without finishing. The caller only sees the cleared values if Apply is
     * pressed afterwards.
     */
    fun clearFilter() {
        // A tag of 0 becomes provider ID 0L in Apply. The date tags are set as Long 0L because the
        // date handlers read them with `as? Long`.
        binding.edtSearchProvider.tag = 0
        binding.edtSearchState.tag = 0
        binding.edtStartDate.tag = 0L
        binding.edtEndDate.tag = 0L
        binding.edtSearchProvider.setText(getString(R.string.select))
        binding.edtSearchState.setText(getString(R.string.select))
        binding.edtStartDate.setText("")
        binding.edtEndDate.setText("")
        binding.edtSearch.setText("")
    }

    private fun process() {
        common.setVaxigoActionBar(
            this,
            binding.llToolbar.toolbar,
            title ?: getString(R.string.label_filter),
            0,
            R.color.white
        )

        // Restores the ID tags first. The display names are then looked up only when an ID is
        // positive, because 0 means nothing was selected.
        mCRFilterDataModel?.let {
            binding.edtSearchProvider.tag = it.providerId
            binding.edtSearchState.tag = it.stateId
            binding.edtStartDate.setText(it.startDate)
            binding.edtEndDate.setText(it.endDate)
            binding.edtSearch.setText(it.searchText)

            if (it.stateId > 0) {
                // Turns the stored state ID into its display name through VaxigoProcess. A null
                // name is passed through common.getStringValue before it is shown.
                val stateName = VaxigoProcess.self.getStateFromId(null, it.stateId.toInt())?.stateName
                binding.edtSearchState.setText(common.getStringValue(stateName))
            }

            if (it.providerId > 0) {
                val userData =
                    AddressBookProcess.self.getUserProfileFromDb(RealmManager.self.realmInstance, it.providerId)
                val name =
                    common.setCapitalizeFirstChar(userData?.first_name) + " " + common.setCapitalizeFirstChar(userData?.last_name)
                binding.edtSearchProvider.setText(name.trim())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button acts like back, so the screen closes without setting a result.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
