/*
 * Shows one patient's vaccine record images as swipeable pages and lets the user add, delete,
 * share and page through them. Records arrive in the launching intent and live in
 * medicalRecordsList, which the inner pager adapter reads directly, so every add or delete changes
 * that list and then reattaches the adapter. Deletions go through VaccineRecordViewModel, whose
 * azApiResult LiveData drives the progress bar and passes successful responses to onResponse. New
 * records come back from AddVaccinePhotoActivity through two result launchers. Any change sets
 * isRecordUpdated, which decides whether leaving returns RESULT_OK with the patient data.
 */
package com.pririnia.main.vaxigo

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pririnia.R
import com.pririnia.databinding.UserVaccineRecordBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import org.json.JSONObject

class UserVaccineRecordActivity : BaseActivity(), View.OnClickListener {

    private val TAG = UserVaccineRecordActivity::class.java.simpleName
    private lateinit var binding: UserVaccineRecordBinding

    private val mVaccineRecordViewModel by viewModels<VaccineRecordViewModel>()

    private var patientData: PatientDiseaseDetailData.Patient? = null
    /**
     * Shared with ScreenSlidePagerAdapter, which reads it on every call, so it is the single
     * source of the pages; it stays null when the intent carries no list until a new record
     * creates it.
     */
    private var medicalRecordsList: MutableList<PatientDiseaseDetailData.MedicalRecords>? = null

    private var screenSlidePagerAdapter: ScreenSlidePagerAdapter? = null
    /**
     * Holds the id chosen in the delete dialog until the remove response arrives, because
     * onResponse receives only the tag and JSON, not the id.
     */
    private var recordId = 0

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultVaxigoAddDependent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_CANCELED) {
                val data = result.data
                val patient: PatientDiseaseDetailData.Patient? =
                    data?.getParcelableExtra(Constants.INTENT_KEY.PATIENT_DATA)
                // A returned patient whose user_id string equals Constants.USER_ID gets the new
                // record shown here; any other patient's result is passed up to the caller and
                // this screen closes.
                if (patient?.user_id.toString() == Constants.USER_ID) {
                    showNewlyUploadedRecord(result)
                } else {
                    setResult(RESULT_OK, result.data)
                    finish()
                }
            }
        }

    private val resultAddVaccinePhoto: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_CANCELED) {
                showNewlyUploadedRecord(result)
            }
        }

    /**
     * Set by both a successful delete and a successful add; read only in onBackPressed.
     */
    private var isRecordUpdated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserVaccineRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // init must run before process, because process builds the title and the pages from the
        // patient and records that init reads from the intent.
        init()
        setListener()
        process()
    }

    fun init() {
        initObservers()
        // Align the toolbar title to the start, vertically centred
        binding.includetoolbar.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        (binding.includetoolbar.llToolbarTitle.layoutParams as Toolbar.LayoutParams).gravity =
            Gravity.START or Gravity.CENTER_VERTICAL
        setSupportActionBar(binding.includetoolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        patientData = intent.getParcelableExtra(Constants.INTENT_KEY.PATIENT_PROFILE)
        medicalRecordsList = intent.getParcelableArrayListExtra(Constants.INTENT_KEY.KEY_MEDICAL_RECORD)
    }

    private fun initObservers() {
        // Loading shows the progress bar and both outcomes hide it; onClick ignores taps while it
        // is shown. Exceptions thrown while handling a result are only logged.
        mVaccineRecordViewModel.azApiResult.observe(this) { result ->
            try {
                when (result){
                    is AzApiResult.Success -> {
                        hideAzView(binding.progressBar)
                        onResponse(result.reqTag, result.data)
                    }
                    is AzApiResult.Error -> {
                        hideAzView(binding.progressBar)
                        when (result.error) {
                            is ResponseError -> {
                                ApiError.onResponseError(this, result.reqTag, result.error, result.statusCode)
                            }
                            is Exception -> {
                                AppMethods.toastTablet(this, resources.getString(R.string.msg_something_wrong_try_again))
                            }
                        }
                    }
                    is AzApiResult.Loading -> {
                        showAzView(binding.progressBar)
                    }
                }
            }catch (e: Exception){
                common.showErrorLog(e)
            }
        }
    }

    private fun setListener() {
        binding.ivDelete.setOnClickListener(this)
        binding.ivAddNewRecord.setOnClickListener(this)
        binding.btnAddDependant.setOnClickListener(this)
        binding.ivNext.setOnClickListener(this)
        binding.ivPrevious.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
    }

    private fun process() {
        common.setTextViewMaxLength(binding.includetoolbar.toolbarTitle, Int.MAX_VALUE)
        // The title is broken onto two lines once the name part passes 20 characters: names of 8
        // and 9 letters give 8+1+9+2 = 20 and stay on one line, one more letter gives 21 and
        // wraps.
        val targetSubstring: String = patientData?.first_name + " " + patientData?.last_name + "'s"
        var toolbarTitle: String = targetSubstring + " " + getString(R.string.lbl_vaccine_record)
        if (targetSubstring.length > 20) {
            binding.includetoolbar.toolbarTitle.maxLines = 2
            toolbarTitle = targetSubstring + "\n " + getString(
                    R.string.lbl_vaccine_record
                )
        }

        common.setVaxigoActionBar(
            this,
            binding.includetoolbar.toolbar,
            toolbarTitle,
            0,
            R.color.white
        )

        val color = "#4e5463"

        // Only targetSubstring is coloured by the span; the rest of the title takes the et_border
        // colour set below.
        val spannableTitle =
            common.setTextColorSpannable(toolbarTitle, targetSubstring, color, true)

        binding.includetoolbar.toolbarTitle.text = spannableTitle
        screenSlidePagerAdapter = ScreenSlidePagerAdapter()

        // Instantiate a ViewPager2 and attach a PagerAdapter.
        binding.viewPager.adapter = screenSlidePagerAdapter

        binding.includetoolbar.toolbarTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.et_border
            )
        )

        // The Add Dependant button becomes visible only when the patient shown is the signed-in
        // user.
        binding.btnAddDependant.visibility =
            if (patientData?.user_id == Constants.USER_ID?.toLong()) View.VISIBLE else View.INVISIBLE

        if (Constants.USER_TYPE !== Constants.USER.PATIENT) {
            hideAzView(binding.ivShare)
            hideAzView(binding.ivDelete)
            hideAzView(binding.btnAddDependant)
        }

        // With no records the pager is hidden and the empty message shown instead.
        showHideAzView(binding.viewPager, medicalRecordsList?.size ?: 0 > 0)
        showHideAzView(binding.txtEmpty, !(medicalRecordsList?.size ?: 0 > 0))
        // Called by hand so the bottom button row gets the orientation-based layout on first
        // display, not only after a rotation.
        onConfigurationChanged(resources.configuration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            else -> { }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // RESULT_OK with the patient data tells the caller to refresh; with no change the caller
        // gets RESULT_CANCELED.
        if (isRecordUpdated) {
            val returnIntent = Intent()
            returnIntent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable?)
            setResult(RESULT_OK, returnIntent)
        } else {
            setResult(RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        // Ignoring taps while a request is in flight keeps a second delete or add from starting
        // before the first finishes.
        if (binding.progressBar.isShown)
            return

        when (v?.id) {
            R.id.btnAddDependant -> {
                val intent = Intent(this, AddVaccinePhotoActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.PATIENT_PROFILE, patientData)
                resultVaxigoAddDependent.launch(intent)
                overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            }

            R.id.ivAddNewRecord -> {
                val hasRecords = medicalRecordsList?.isNotEmpty() ?: true
                val intent = Intent(this, AddVaccinePhotoActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.PATIENT_PROFILE, patientData)
                // Passes whether the list already has records, not the records themselves.
                intent.putExtra(Constants.INTENT_KEY.KEY_MEDICAL_RECORD, hasRecords)
                resultAddVaccinePhoto.launch(intent)
                overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            }

            R.id.ivNext -> {
                // Moves only while a next page exists: with 3 records and the pager on index 2, 2
                // + 1 < 3 fails and nothing happens.
                if (binding.viewPager.currentItem + 1 < (screenSlidePagerAdapter?.itemCount ?: 0))
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
            }

            R.id.ivPrevious -> {
                if (binding.viewPager.currentItem > 0)
                    binding.viewPager.currentItem = binding.viewPager.currentItem - 1
            }

            R.id.ivShare -> {
                val i = Intent(this, VaxigoShareActivity::class.java)
                i.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable?)
                startActivity(i)
                overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            }

            R.id.ivDelete -> {
                // Connectivity is checked here and again on confirm, since the connection can drop
                // while the dialog is open.
                if (common.isOnline(true)) {
                    val deleteConfirmation = getString(R.string.record_delete_confirmation)
                    // The current pager index picks the record, so the visible page is the one
                    // deleted.
                    showDeleteRecordDialog(deleteConfirmation, binding.viewPager.currentItem)
                }
            }

            else -> {
                // Nothing to do
            }
        }
    }

    fun onResponse(reqTag: String?, response: Any?) {
        if (reqTag == Constants.REQUEST_QUEUE_TAG.VAXIGO_REMOVE_RECORD) {
            try {
                val responseJso: JSONObject? = response as JSONObject?
                if (responseJso != null) {
                    if (responseJso.optInt("status") == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                        isRecordUpdated = true
                        // Removal is by equality with a fresh record carrying only the stored
                        // recordId, so which entry goes depends on how MedicalRecords defines
                        // equality.
                        val medicalRecords = PatientDiseaseDetailData.MedicalRecords()
                        medicalRecords.recordId = recordId
                        medicalRecordsList?.remove(medicalRecords)
                        if (medicalRecordsList?.size ?: 0 > 0) {
                            if (screenSlidePagerAdapter != null) {
                                // Reattaching the adapter makes ViewPager2 rebuild its pages from
                                // the changed list.
                                binding.viewPager.adapter = screenSlidePagerAdapter
                            }
                        } else {
                            // Deleting the last record closes the screen and returns the patient
                            // with RESULT_OK, so no empty pager is left.
                            val returnIntent = Intent()
                            returnIntent.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData)
                            setResult(RESULT_OK, returnIntent)
                            finish()
                        }
                        // successful update api call.
                        val message = responseJso.optString("message")
                        AppMethods.toastTablet(this, message)
                    }
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    private fun showNewlyUploadedRecord(result: ActivityResult) {
        isRecordUpdated = true
        val newRecord = result.data?.getStringExtra(Constants.INTENT_KEY.KEY_PICTURE)
        // A result without a record id stores 0.
        val recordId = result.data?.getIntExtra(Constants.INTENT_KEY.KEY_RECORD_ID, 0)
        val medicalRecords =
            PatientDiseaseDetailData.MedicalRecords()
        medicalRecords.file = newRecord
        medicalRecords.recordId = recordId ?: 0
        // The list is created on first add when the intent had none; the adapter sees it because
        // it reads the field, not a copy.
        if (medicalRecordsList == null) medicalRecordsList = mutableListOf()
        medicalRecordsList?.add(medicalRecords)

        binding.viewPager.adapter = screenSlidePagerAdapter
        // Jumps to the new record, which is last: after adding a third record itemCount is 3 and
        // the pager moves to index 2.
        binding.viewPager.currentItem = (screenSlidePagerAdapter?.itemCount ?: 0) - 1
        showHideAzView(binding.viewPager, medicalRecordsList?.size ?: 0 > 0)
        showHideAzView(binding.txtEmpty, !(medicalRecordsList?.size ?: 0 > 0))
    }

    private fun showDeleteRecordDialog(message: String, position: Int) {
        val appDialogs = AppDialogs(this)
        appDialogs.setOnDialogPositiveButtonClickListener(resources.getString(R.string.yes),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    if (common.isOnline(true)) {
                        // The id is read from the list when the user confirms, using the position
                        // captured when the dialog opened, and kept in recordId for onResponse.
                        recordId = medicalRecordsList?.get(position)?.recordId ?: 0
                        mVaccineRecordViewModel.callRemoveRecordDetail(recordId)
                    } else {
                        dialog.dismiss()
                    }
                }
            })
        appDialogs.setOnDialogNegativeButtonClickListener(resources.getString(R.string.no),
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
        appDialogs.showAlertDialog("", message, false)
    }

    /**
     * Each call reads the activity's current medicalRecordsList, so the page count and content
     * follow every change made by the activity.
     */
    private inner class ScreenSlidePagerAdapter : FragmentStateAdapter(this@UserVaccineRecordActivity) {

        override fun getItemCount(): Int {
            return medicalRecordsList?.size ?: 0
        }

        override fun getItemId(position: Int): Long {
            // Each page is keyed by its record, so cached fragments follow the record, not the position.
            return System.identityHashCode(medicalRecordsList?.get(position)).toLong()
        }

        /**
         * Must agree with getItemId; ViewPager2 uses it to drop cached fragments whose record is
         * no longer in the list.
         */
        override fun containsItem(itemId: Long): Boolean {
            return medicalRecordsList?.any { System.identityHashCode(it).toLong() == itemId } ?: false
        }

        override fun createFragment(position: Int): Fragment {
            // A record without a file still gets a page, built with an empty file name.
            val fileName = medicalRecordsList?.get(position)?.file ?: ""
            return VaccineRecordFragment.newInstance(fileName)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape lays the bottom buttons out in a row, portrait stacks them; other
        // orientations, or changes common.isChangeOrientation rejects, leave the layout as it is.
        if (common.isChangeOrientation(newConfig)) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.llBottomButtons.orientation = LinearLayout.HORIZONTAL
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.llBottomButtons.orientation = LinearLayout.VERTICAL
            }
        }
    }
}
