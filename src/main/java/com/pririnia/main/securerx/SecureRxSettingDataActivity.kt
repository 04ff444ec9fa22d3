/*
 * Collects a user's prescribing setup (specialization, degrees, NPI, state, license number, DEA
 * and, for providers, a signature image), prefills it from the locally stored setup record, and
 * submits it to the update endpoint. onCreate runs init, then process, then setListener, because
 * each step reads state the one before it sets. A submit must pass checkValidation before
 * setSetupRxData builds the request. Success of that request starts an Rx sync, and only the
 * sync's reply hides the progress bar, sets a result or opens the next screen, and finishes.
 * Degree choices are edited on copies inside a popup and reach degreeList only when Apply is
 * pressed.
 */
package com.pririnia.main.securerx

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.azwork.JSDDataSyncServiceUtils
import com.pririnia.databinding.DialogDegreeListBinding
import com.pririnia.databinding.SecureRxSettingDataBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.imagerx.CreateImageRxSearchActivity
import com.pririnia.main.labrx.CreateLabRxSearchActivity
import com.pririnia.main.securerx.adapter.DegreeSelectionAdapter
import com.pririnia.main.securerx.model.MasterSpecialization
import com.pririnia.main.securerx.model.SpecializationType
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.bumptech.glide.Glide

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * Registers itself as the network callback under classUID, so replies to the setup request and to
 * the follow-up sync both arrive in onResponse, onResponseError and onException here.
 */
class SecureRxSettingDataActivity : BaseActivity(), INetworkCallBack, View.OnClickListener {

    private lateinit var binding: SecureRxSettingDataBinding
    private var TAG = SecureRxSettingDataActivity::class.java.simpleName

    private var networkManager: RetrofitManager = RetrofitManager.getSelf()
    /**
     * Key registered with RetrofitManager in init and unregistered in onDestroy. The setup request
     * and the sync also carry it, which routes their replies to this activity.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.secureRxSettingDataActivity
    private var mRetrofitUtil: RetrofitUtil = RetrofitUtil.getSelf()
    private var mRxProcess = RxProcess.self

    /**
     * Spinner positions index straight into this list, both in the selection listener and when
     * area_id is built.
     */
    private var specializationList: List<MasterSpecialization>? = null
    /**
     * Master degree list whose isSelected flags hold the committed choice. setSetupRxData sends
     * the ids of the selected entries.
     */
    private var degreeList: ArrayList<SpecializationType>? = ArrayList()
    /**
     * Working copies of degreeList shown by the popup adapter. Edits land here and reach
     * degreeList only through Apply.
     */
    private var degreeListTemp: ArrayList<SpecializationType> = ArrayList()

    /**
     * First stored setup record for the current user, or null when there is none. Every prefill in
     * process reads it.
     */
    private var rxSetupData: UserModel? = null

    private var stateDataList: ArrayList<StateData> = ArrayList()
    /**
     * Comma-joined names of the selected degrees, shown in tvSelectedDegree and rebuilt from
     * scratch on Apply.
     */
    private var selectedDegreeNames: String = ""
    private var popupWindowDegreeList: PopupWindow? = null
    private var degreeSelectionAdapter: DegreeSelectionAdapter? = null
    /**
     * State id parsed from the stored license. It stays 0 when that license has no numeric state
     * id, and the state is then matched by code instead.
     */
    private var stateId: Int = 0
    /**
     * Signature path, either a local file from SignatureActivity or the value from the login data.
     * Whether it is empty decides the signature check, the atmt field and which request route is
     * used.
     */
    private var filePath: String? = null

    /**
     * Picks the title, message, success toast and next screen. It stays SM_RX when the intent has
     * no KEY_IS_LAB_RX extra.
     */
    private var openRx: Constants.OPEN_RX = Constants.OPEN_RX.SM_RX

    /**
     * True only while the degree popup exists and is on screen. It lets a second tap on the degree
     * row close the popup.
     */
    private val isShownPopupSelectDegree: Boolean
        get() = popupWindowDegreeList != null && popupWindowDegreeList!!.isShowing

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SecureRxSettingDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // init must run before process because process reads rxSetupData, and setListener runs
        // last so listeners are attached after the fields are filled.
        init()
        process()
        setListener()
    }

    private fun init() {
        common = Common.getSelf()
        networkManager.setNetworkCallback(this, classUID)

        // A null USER_ID falls back to 0. The pharmacist flag selects which set of stored setup
        // data is read.
        val userId = if (Constants.USER_ID != null) (Constants.USER_ID)!!.toLong() else 0L
        val rxSettingDataList = mRxProcess.getUserRxSettingData(null, userId, Constants.USER_TYPE === Constants.USER.PHARMACIST)
        // Only the first record is used. A null or empty result leaves rxSetupData null and the
        // form blank.
        if (rxSettingDataList != null && rxSettingDataList.size > 0) {
            rxSetupData = rxSettingDataList[0]
        }

        // The extra holds an OPEN_RX value itself, so it is cast rather than parsed.
        if (intent != null && intent.hasExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX))
            openRx = intent.getSerializableExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX) as Constants.OPEN_RX

        val loginData = ApplicationClass.getSelf().getLoginData()

        // Only providers sign. They get the signature row prefilled from the login data, while
        // other users lose both the signature and DEA rows, so their dea field is later sent
        // empty.
        if (Constants.USER_TYPE === Constants.USER.PROVIDER) {
            showAzView(binding.llSignatureView)
            AzLog.logI(TAG, "=signature-link==" + loginData?.rxInfo?.signature)
            setSignatureInView(loginData?.rxInfo?.signature ?: "")
        } else {
            hideAzView(binding.llSignatureView)
            hideAzView(binding.llDea)
        }
        // The title follows openRx. For example, IMAGE_RX gives header_setup_image_rx, and any
        // value other than LAB_RX or IMAGE_RX gets the secure-message header.
        common.setActionBar(
            this, binding.includetoolbar.toolbar, when {
                openRx === Constants.OPEN_RX.LAB_RX -> {
                    getString(R.string.header_setup_lab_rx)
                }
                openRx === Constants.OPEN_RX.IMAGE_RX -> {
                    getString(R.string.header_setup_image_rx)
                }
                else -> {
                    getString(R.string.header_setup_secure_message_rx)
                }
            }, R.drawable.icon_back, R.color.header_blue, R.color.white)

        // Tints the back icon white so it shows against the blue header set just above.
        binding.includetoolbar.toolbar.navigationIcon?.setColorFilter(common.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)

        if (openRx === Constants.OPEN_RX.LAB_RX) {
            binding.defaultMessage.setText(getString(R.string.lbl_account_holder_setting_lab_rx))
        } else if (openRx === Constants.OPEN_RX.IMAGE_RX) {
            binding.defaultMessage.setText(getString(R.string.lbl_account_holder_setting_image_rx))
        } else {
            binding.defaultMessage.setText(getString(R.string.lbl_account_holder_setting_rx))
        }

        // An update-only request overrides both the title and the message chosen above, so this
        // check must stay after them.
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE) && intent.getIntExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, 0) == Constants.REQUEST_CODE.REQUEST_ONLY_UPDATE_SETTING) {
            common.setActionBar(
                this, binding.includetoolbar.toolbar, getString(R.string.header_account_holder_detail), R.drawable.icon_back, R.color.header_blue, R.color.white)
            binding.defaultMessage.setText(getString(R.string.lbl_account_holder_setting_quick_referral))
        }
        // The degree label only displays the choice. Taps are handled by its container
        // rlSelectedDegree, which opens the popup.
        binding.tvSelectedDegree.isClickable = false
    }

    private fun process() {
        var stateIndex: Int
        // Pharmacists get their own specialization list. The spinner is filled only when that list
        // is non-empty.
        specializationList = mRxProcess.getAllMainUserSpecialization(null,
            Constants.USER_TYPE === Constants.USER.PHARMACIST)
        if ((specializationList?.size ?: 0) > 0) {
            val spinnerDataAdapter = ArrayAdapter(this, R.layout.spinner_pharmacy_item, specializationList!!)
            binding.spSpecilization.setAdapter(spinnerDataAdapter)

            // The stored specialization is located by indexOf on a MasterSpecialization holding
            // only the stored id, so the match depends on how MasterSpecialization compares
            // instances.
            if ((rxSetupData?.specializations?.id ?: 0L) > 0L) {
                val dummySpecialization = MasterSpecialization()
                dummySpecialization.id = rxSetupData?.specializations?.id
                val index = specializationList!!.indexOf(dummySpecialization)
                binding.spSpecilization.setSelection(index)
            }
        }

        // Degrees load even without a stored setup, so the popup always offers the full list.
        // Stored degrees only mark entries as selected.
        degreeList = mRxProcess.getAllSpecializationTypeDegreeList(null)

        if ((degreeList?.size ?: 0) > 0) {
            if ((rxSetupData?.specializations?.id ?: 0L) > 0L) {
                val dummySpecialization = MasterSpecialization()
                dummySpecialization.id = rxSetupData?.specializations?.id
                if (rxSetupData?.specializations?.specialization_type != null) {
                    // Each stored degree found in degreeList is marked selected, and its trimmed
                    // name is appended followed by a comma and a space.
                    rxSetupData?.specializations?.specialization_type!!.forEach { indexType ->
                        val index = degreeList?.indexOf(indexType) ?: -1
                        if (index > -1) {
                            selectedDegreeNames = "${selectedDegreeNames}${indexType.name?.trim()}, "
                            degreeList!![index].isSelected = true
                        }
                    }
                    // Strips leading and trailing commas and spaces, then collapses each comma
                    // together with its following spaces into one comma. For example, 'MD, DO, '
                    // becomes 'MD, DO' and then 'MD,DO'.
                    selectedDegreeNames = selectedDegreeNames.replace("^(,|\\s)*|(,|\\s)*\$".toRegex(), "")
                    selectedDegreeNames = selectedDegreeNames.replace("(\\,\\s*)+".toRegex(), ",")
                    if (selectedDegreeNames.endsWith(", ")) {
                        selectedDegreeNames = selectedDegreeNames.substring(0, selectedDegreeNames.length - 2)
                    }
                    binding.tvSelectedDegree.text = selectedDegreeNames
                }
            }
        }

        // State Data
        stateDataList.clear()
        // The state list is rebuilt from local master data. checkValidation treats position 0 in
        // this list as no choice.
        stateDataList.addAll(VaxigoProcess.getSelf().getAllState(StateData::class.java))
        val stateAdapter = ArrayAdapter(this@SecureRxSettingDataActivity, R.layout.item_spinner_view, stateDataList)
        binding.spState.setAdapter(stateAdapter)
        // Hides the keyboard and clears NPI focus so the screen does not open with the keyboard
        // raised.
        common.hideKeyboard(this, binding.edtNpi)
        binding.edtNpi.clearFocus()

        if (rxSetupData != null) {
            binding.edtNpi.setText(rxSetupData?.rxInfo?.npi ?: "")
            var licenseNo: String = ""
            // Takes the first license with a non-empty number. Its state_id is used only when it
            // parses as a number.
            val license = rxSetupData?.rxInfo?.licenses?.firstOrNull { license -> !common.isStringEmpty(license.license_no) }
            if (license != null) {
                licenseNo = license.license_no ?: ""
                val stateIdStr = license.state_id
                if (common.isNumber(stateIdStr ?: "")) {
                    stateId = stateIdStr!!.toInt()
                }
            }

            binding.edtLicenseNumber.setText(licenseNo)
            binding.edtDea.setText(rxSetupData?.rxInfo?.dea ?: "")
            // Preselects a state only when the stored record names one. It matches by parsed id
            // when stateId is positive, otherwise by the stored state code, and falls back to
            // position 0 when nothing matches.
            if (!common.isStringEmpty(rxSetupData?.state)) {
                val dummyStateData = StateData()
                if (stateId > 0) {
                    dummyStateData.stateId = stateId
                } else {
                    dummyStateData.stateCode = rxSetupData?.state ?: ""
                }
                stateIndex = stateDataList.indexOf(dummyStateData)
                if (stateIndex < 0) {
                    stateIndex = 0
                }
                binding.spState.setSelection(stateIndex)
            }
        }
    }

    private fun setListener() {
        binding.btnSubmit.setOnClickListener(this)
        binding.includeSignatureView.tvSignLabel.setOnClickListener(this)
        binding.includeSignatureView.imgSignature.setOnClickListener(this)
        binding.rlSelectedDegree.setOnClickListener(this)
        // Hides the NPI row for the specialization whose id is 9 and shows it for every other one.
        // Validation and the request both check llNpi.isShown, so a hidden NPI is neither required
        // nor sent.
        binding.spSpecilization.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                if ((specializationList?.size ?: 0) > 0) {
                    val masterSpecialization = specializationList!![i]
                    binding.llNpi.visibility =
                        if (masterSpecialization.id == 9L) View.GONE else View.VISIBLE
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }
        common.hideKeyboardTouchView(binding.scPharmacyDetail, this)
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast, so the user sees
     * one message per attempt. It returns true only when every check passes.
     */
    fun checkValidation(): Boolean {
        if (specializationList.isNullOrEmpty()) {
            AppMethods.toastTablet(this, getString(R.string.msg_select_specialization))
            return false
        } else if (degreeList == null || binding.tvSelectedDegree.text?.toString().equals(getString(R.string.select), true)) {
            AppMethods.toastTablet(this, getString(R.string.msg_select_degree))
            return false
        } else if (binding.llNpi.isShown && common.isStringEmpty(binding.edtNpi.text?.toString())) {
            AppMethods.toastTablet(this, getString(R.string.msg_enter_npi))
            binding.edtNpi.requestFocus()
            return false
        } else if (binding.spState.selectedItemPosition == 0) {
            AppMethods.toastTablet(this, getString(R.string.msg_select_state))
            return false
        } else if (common.isStringEmpty(binding.edtLicenseNumber.text?.toString())) {
            AppMethods.toastTablet(this, getString(R.string.msg_enter_license))
            binding.edtLicenseNumber.requestFocus()
            return false
        } else if (Constants.USER_TYPE === Constants.USER.PROVIDER) {
            if (binding.llSignatureView.isShown && common.isStringEmpty(filePath)) {
                AppMethods.toastTablet(this, getString(R.string.msg_signature))
                binding.llSignatureView.requestFocus()
                return false
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's back arrow behaves like the system back action.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search_view, menu)
        // Reuses the search menu, hiding its first item and removing the add action.
        menu?.getItem(0)?.isVisible = false
        menu?.removeItem(R.id.action_add)
        return super.onCreateOptionsMenu(menu)
    }

    private fun setSetupRxData() {
        if (common.isOnline(true)) {

            var selectedDegree = ""
            // Joins the ids of the selected degrees. For example, ids 3 and 7 give '3,7,', which
            // the two replacements reduce to '3,7'. With no selection, type is sent empty.
            degreeList!!.forEach { indexType ->
                if (indexType.isSelected) {
                    selectedDegree = "$selectedDegree${indexType.id},"
                }
            }

            selectedDegree = selectedDegree.replace("^(,|\\s)*|(,|\\s)*\$".toRegex(), "")
            selectedDegree = selectedDegree.replace("(\\,\\s*)+".toRegex(), ",")

            showAzView(binding.pbSecureRx)

            val hashMap: MutableMap<String, String> = HashMap()
            hashMap.putAll(mRetrofitUtil.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // area_id is the id at the spinner's current position, or empty when no
            // specializations were loaded.
            hashMap["area_id"] = if ((specializationList?.size ?: 0) > 0) {
                "${specializationList!![binding.spSpecilization.selectedItemPosition].id}"
            } else {
                ""
            }
            hashMap["type"] = selectedDegree
            // npi and dea are sent empty whenever their rows are hidden, even if the fields hold
            // text.
            hashMap["npi"] = if (binding.llNpi.isShown) {
                binding.edtNpi.text?.toString() ?: ""
            } else {
                ""
            }
            hashMap["dea"] = if (binding.llDea.isShown) {
                binding.edtDea.text?.toString() ?: ""
            } else {
                ""
            }
            // Reads the list at the spinner position. Validation has already rejected position 0.
            hashMap["state_id"] = "${stateDataList[binding.spState.selectedItemPosition].stateId}"
            hashMap["license_name"] = ""
            hashMap["license_no"] = binding.edtLicenseNumber.text?.toString() ?: ""

            // A local signature file is sent base64-encoded behind the prefix from
            // getMimeTypeFormat. When the path is set but no file exists there, no atmt key is
            // added.
            if (!common.isStringEmpty(filePath)) {
                val fileSignature = File(filePath!!)
                if (fileSignature.exists()) {
                    val encodedSignature = AppMethods.getBase64EnocdeString(fileSignature)
                    hashMap["atmt"] = "${common.getMimeTypeFormat(filePath!!)}$encodedSignature"
                }
            } else {
                hashMap["atmt"] = ""
            }

            // With a signature path, the request goes straight through Retrofit; without one, it
            // is handed to AzWorkerRequest. Both routes pass classUID and the SETUP_RX_DATA tag.
            if (!common.isStringEmpty(filePath)) {
                val iRetrofitApiService = mRetrofitUtil.iRetrofitApiService
                if (iRetrofitApiService != null) {
                    val call = iRetrofitApiService.apiCallCommon(Constants.URL.updateRxSetupData
                        , mRetrofitUtil.getRequestBody(null, mRetrofitUtil.getJsonDataFromMap(hashMap)))
                    call?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.SETUP_RX_DATA))
                }
            } else {
                AzWorkerRequest.getSelf().apiCallCommon(
                    classUID,
                    Constants.REQUEST_QUEUE_TAG.SETUP_RX_DATA,
                    Constants.URL.updateRxSetupData, mRetrofitUtil.getJsonDataFromMap(hashMap))
            }

        } else {
            // The submit click shows the progress bar; hide it so the user can retry
            hideAzView(binding.pbSecureRx)
            AppMethods.toastTablet(this, getString(R.string.internet_not_available))
        }
        // This event is logged on every call, including the offline case.
        common.setCrashlyticsCustomEvent("account_holder_rx", Constants.USER_TYPE?.name)
    }

    /**
     * Handles two replies in sequence: the setup reply starts a sync, and the sync reply completes
     * the screen. Any exception here, such as a response that is not a JSONObject, is only logged.
     */
    override fun onResponse(reqTag: String?, response: Any?) {
        try {
            AzLog.logI(TAG, "==onResponse==reqTag=+$reqTag")
            if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.SETUP_RX_DATA, true)) {

                val message = (response as JSONObject).optString("message")

                // The sync is keyed with classUID, so its RXSYNC reply comes back to this method.
                // Until then the progress bar stays visible.
                JSDDataSyncServiceUtils.getSelf(this).callRxSync(null, classUID)
                // The server message is shown only in the approval flow. This branch never
                // finishes the screen itself.
                if (!common.isStringEmpty(message)) {
                    if (intent.hasExtra(Constants.INTENT_KEY.IS_APPROVE_PROVIDER)) {
                        AppMethods.toastTablet(this, message)
                        return
                    }
                }
            } else if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.RXSYNC, true)) {
                RxProcess.self.parseRxSync(reqTag, response)
                hideAzView(binding.pbSecureRx)
                // When the caller passed one of five known request codes, the same code is sent
                // back with RESULT_OK and nothing else opens. For example,
                // REQUEST_RX_SETTING_RESEND returns an Intent holding REQUEST_RX_SETTING_RESEND.
                if (intent.hasExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE) && intent.getIntExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, 0) == Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE) {
                    val data = Intent()
                    data.putExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, Constants.REQUEST_CODE.REQUEST_SECURE_RX_SETTING_STATUS_UPDATE)
                    setResult(RESULT_OK, data)
                } else if (intent.hasExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE) && intent.getIntExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, 0) == Constants.REQUEST_CODE.REQUEST_RX_SETTING_TRANSFER) {
                    val data = Intent()
                    data.putExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, Constants.REQUEST_CODE.REQUEST_RX_SETTING_TRANSFER)
                    setResult(RESULT_OK, data)
                } else if (intent.hasExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE) && intent.getIntExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, 0) == Constants.REQUEST_CODE.REQUEST_RX_SETTING_RESEND) {
                    val data = Intent()
                    data.putExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, Constants.REQUEST_CODE.REQUEST_RX_SETTING_RESEND)
                    setResult(RESULT_OK, data)
                } else if (intent.hasExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE) && intent.getIntExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, 0) == Constants.REQUEST_CODE.REQUEST_ONLY_UPDATE_SETTING) {
                    val data = Intent()
                    data.putExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, Constants.REQUEST_CODE.REQUEST_ONLY_UPDATE_SETTING)
                    setResult(RESULT_OK, data)
                } else if (intent.hasExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE) && intent.getIntExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, 0) == Constants.REQUEST_CODE.REQUEST_APPT_SIGNATURE) {
                    val data = Intent()
                    data.putExtra(Constants.INTENT_KEY.KEY_REQUEST_CODE, Constants.REQUEST_CODE.REQUEST_APPT_SIGNATURE)
                    setResult(RESULT_OK, data)
                } else if (!intent.hasExtra(Constants.INTENT_KEY.IS_APPROVE_PROVIDER)) {
                    AppMethods.toastTablet(this, when {
                        openRx === Constants.OPEN_RX.LAB_RX -> {
                            getString(R.string.lab_rx_setup_successfully)
                        }
                        openRx === Constants.OPEN_RX.IMAGE_RX -> {
                            getString(R.string.image_rx_setup_successfully)
                        }
                        else -> {
                            getString(R.string.rx_setup_successfully)

                        }
                    })
                    var rxIntent = Intent(this, SecureMessagingSearchPage::class.java)
                    if (openRx === Constants.OPEN_RX.LAB_RX) {
                        rxIntent = Intent(this, CreateLabRxSearchActivity::class.java)
                    } else if (openRx === Constants.OPEN_RX.IMAGE_RX) {
                        rxIntent = Intent(this, CreateImageRxSearchActivity::class.java)
                    }
                    rxIntent.putExtra(Constants.INTENT_KEY.KEY_IS_LAB_RX, openRx)
                    // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the
                    // opened screen, so that screen's result goes to this screen's caller, since
                    // this one finishes right after.
                    rxIntent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                    startActivity(rxIntent)

                } else {
                    // In the approval flow, the approval screen opens only when the thread has
                    // prescriptions and the setup just saved holds a signature.
                    val threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
                    val threadStatus = intent.getIntExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, 0)

                    // Prescriptions are looked up for the thread id from the intent, which
                    // defaults to 0.
                    val prescriptionDatas = mRxProcess.getAllPrescriptionFromThreadId(null, threadId)
                    if ((prescriptionDatas?.size
                            ?: 0) > 0 && !common.isStringEmpty(filePath)
                    ) {
                        val intentRxDetail = Intent(this, RxStatusApproveActivity::class.java)
                        intentRxDetail.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                        intentRxDetail.putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, threadStatus)
                        intentRxDetail.putExtra(Constants.INTENT_KEY.KEY_PRESCRIPTION_LIST, prescriptionDatas)
                        startActivityForResult(intentRxDetail, Constants.REQUEST_CODE.REQUEST_STATUS_UPDATE)

                    }
                }
                // Every RXSYNC reply ends the screen, whichever branch ran above.
                finish()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Hides the progress bar for every tag, so a failed setup request or a failed sync lets the
     * user submit again.
     */
    override fun onResponseError(reqTag: String?, error: ResponseError, statusCode: Int) {
        hideAzView(binding.pbSecureRx)
        try {
            AzLog.logI(TAG, "==onResponseError==reqTag=+$reqTag")
            if (reqTag == Constants.REQUEST_QUEUE_TAG.SETUP_RX_DATA) {
                // With no error body, nothing is shown beyond hiding the progress bar.
                if (error.errorResponse.errorBody() != null) {
                    val errorResponse = JSONObject((error.errorResponse.errorBody()?.string() ?: ""))
                    var responseMsg = ""
                    // With an errors array, the first object is used, and the first of npi, dea,
                    // license_name and message that appears in its text supplies the message. For
                    // example, an object holding dea: Invalid shows Invalid and focuses the DEA
                    // field. Without the array, the top-level message is used.
                    if (errorResponse.has("errors")) {
                        val jArrayErrors = errorResponse.optJSONArray("errors")
                        if (jArrayErrors != null && jArrayErrors.length() > 0) {
                            val errorsObj = (jArrayErrors.getJSONObject(0))
                            if (errorsObj.toString().contains("npi")) {
                                responseMsg = errorsObj.optString("npi")
                                binding.edtNpi.requestFocus()

                            } else if (errorsObj.toString().contains("dea")) {
                                responseMsg = errorsObj.optString("dea")
                                binding.edtDea.requestFocus()

                            } else if (errorsObj.toString().contains("license_name")) {
                                responseMsg = errorsObj.optString("license_name")
                            } else if (errorsObj.toString().contains("message")) {
                                responseMsg = errorsObj.optString("message")
                            }
                        }
                    } else {
                        responseMsg = errorResponse.optString("message")
                    }

                    // An empty or missing message falls back to the generic retry text.
                    if (common.isStringEmpty(responseMsg)) {
                        responseMsg = getString(R.string.msg_something_wrong_try_again)
                    }
                    AppMethods.toastTablet(this, responseMsg)
                    return
                }
            }
        } catch (e: Exception) {
            // An error body that does not parse as JSON ends here with the generic message.
            AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
            common.showExceptionLog(e)
        }
    }

    /**
     * Any transport exception, for either tag, clears the busy state and shows the generic retry
     * message.
     */
    override fun onException(reqTag: String?, e: Exception) {
        hideAzView(binding.pbSecureRx)
        AppMethods.toastTablet(this, getString(R.string.msg_something_wrong_try_again))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in init, using the same classUID.
        networkManager.unregisterNetworkCallback(this, classUID)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // The visible progress bar doubles as a busy flag. Taps are ignored while it shows, it
            // is raised before validation, and it is lowered again when validation fails.
            R.id.btnSubmit -> if (!binding.pbSecureRx.isShown) {
                showAzView(binding.pbSecureRx)
                if (checkValidation()) {
                    // Moves focus to a text field before hiding the keyboard from it.
                    binding.edtLicenseNumber.requestFocus()
                    common.hideKeyboard(this, binding.edtLicenseNumber)
                    setSetupRxData()
                } else {
                    hideAzView(binding.pbSecureRx)
                }
            }
            R.id.imgSignature, R.id.tvSignLabel -> {
                val intent = Intent(this, SignatureActivity::class.java)
                // An existing signature path is handed to SignatureActivity, and the new path
                // comes back through onActivityResult.
                if (filePath != null) intent.putExtra(Constants.INTENT_KEY.KEY_IMG_STR, filePath)
                startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_SIGNATURE)
            }
            // The popup is positioned from the toolbar rather than the tapped row.
            R.id.rlSelectedDegree -> openPopupDegreeSelection(binding.includetoolbar.toolbar)
        }
    }

    /**
     * Stores the path even when it is null or empty, so a result without a path clears filePath. A
     * non-empty path shows the image and hides the sign label. A path that exists as a local file
     * is loaded from its Uri and confirmed with a toast; any other path is loaded through
     * common.getGlideURL.
     */
    private fun setSignatureInView(path: String?) {
        filePath = path
        if (!common.isStringEmpty(filePath)) {
            try {
                val fileSign = File(filePath!!)
                if (fileSign.exists()) {
                    AppMethods.toastTablet(this, getString(R.string.signature_added_success))
                }
                showAzView(binding.includeSignatureView.imgSignature)
                Glide
                    .with(this)
                    .load(
                        when {
                            fileSign.exists() -> {
                                Uri.fromFile(fileSign)
                            }

                            else -> {
                                common.getGlideURL(filePath)
                            }
                        }
                    )
                    .into(binding.includeSignatureView.imgSignature)
                hideAzView(binding.includeSignatureView.tvSignLabel)
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * Only a successful signature result that carries data changes the signature, so cancelling
     * keeps the current one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE.REQUEST_SIGNATURE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                setSignatureInView(data.extras?.getString(Constants.INTENT_KEY.KEY_IMG_STR))
            }
        }
    }

    /**
     * The popup is built once and then reused. Each later open refills degreeListTemp with fresh
     * copies of degreeList, so edits left by Cancel or an outside touch are dropped. Calling this
     * while the popup shows dismisses it instead.
     */
    private fun openPopupDegreeSelection(view: View) {
        try {
            val binding = DialogDegreeListBinding.inflate(LayoutInflater.from(this))
            // Creating the PopupWindow
            if (popupWindowDegreeList == null) {
                // Full-screen popup whose outside touches are enabled, so tapping outside can
                // dismiss it without applying.
                val popupWindow = PopupWindow(/* width = */ ViewGroup.LayoutParams.MATCH_PARENT
                    ,/* height = */ ViewGroup.LayoutParams.MATCH_PARENT)
                popupWindow.contentView = binding.root
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = true
                popupWindowDegreeList = popupWindow
                initPastPrescriptionPopupWindow(binding)
            } else if (degreeSelectionAdapter != null) {
                degreeListTemp.clear()
                common.applyRecyclerViewAnimation(binding.rvStatusList)
                // Copies each degree by value so that selection changes in the adapter cannot
                // reach degreeList before Apply.
                degreeList?.forEach { degreeType ->
                    val degreeCopy = SpecializationType()
                    degreeCopy.name = degreeType.name
                    degreeCopy.id = degreeType.id
                    degreeCopy.isSelected = degreeType.isSelected
                    degreeListTemp.add(degreeCopy)
                }
                degreeSelectionAdapter?.notifyDataSetChanged()
            }
            if (isShownPopupSelectDegree) {
                dismissPopupSelectDegree()
            } else {
                // Shows the popup at the given view's on-screen coordinates, which the caller
                // takes from the toolbar.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                popupWindowDegreeList?.showAtLocation(
                    this@SecureRxSettingDataActivity.binding.includetoolbar.toolbar,
                    Gravity.NO_GRAVITY, location[0], location[1])
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Runs only on the first open, with the binding attached to the popup. It wires Cancel and
     * Apply and binds the adapter to degreeListTemp.
     */
    private fun initPastPrescriptionPopupWindow(binding: DialogDegreeListBinding) {
        try {
            // A new list replaces the field before the adapter is created. Later refreshes clear
            // and refill this same instance, so the adapter keeps seeing them.
            degreeListTemp = ArrayList()
            showAzView(binding.tvCancel)
            showAzView(binding.tvApply)

            binding.tvCancel.setOnClickListener {
                dismissPopupSelectDegree()
            }

            // Apply dismisses the popup, swaps degreeList's contents for the edited copies and
            // rebuilds the label. For example, MD and DO selected give 'MD, DO' with a space,
            // unlike the 'MD,DO' that process builds.
            binding.tvApply.setOnClickListener {
                dismissPopupSelectDegree()
                degreeList?.clear()
                degreeList?.addAll(degreeListTemp)
                selectedDegreeNames = ""
                degreeList?.forEach { degreeType ->
                    if (degreeType.isSelected) {
                        selectedDegreeNames = "$selectedDegreeNames${degreeType.name}, "
                    }
                }

                if (selectedDegreeNames.endsWith(", ")) {
                    selectedDegreeNames = selectedDegreeNames.substring(0, selectedDegreeNames.length - 2)
                }

                this@SecureRxSettingDataActivity.binding.tvSelectedDegree.text = selectedDegreeNames
            }

            common.applyRecyclerViewAnimation(binding.rvStatusList)
            binding.rvStatusList.layoutManager = LinearLayoutManager(this@SecureRxSettingDataActivity, LinearLayoutManager.VERTICAL, false)
            degreeListTemp.clear()
            degreeList!!.forEach { degreeType ->
                val degreeCopy = SpecializationType()
                degreeCopy.name = degreeType.name
                degreeCopy.id = degreeType.id
                degreeCopy.isSelected = degreeType.isSelected
                degreeListTemp.add(degreeCopy)
            }
            degreeSelectionAdapter = DegreeSelectionAdapter(this@SecureRxSettingDataActivity, degreeListTemp)
            binding.rvStatusList.adapter = degreeSelectionAdapter
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Dismisses only a popup that exists and is showing, so calling this before the first open or
     * after it closed does nothing.
     */
    private fun dismissPopupSelectDegree() {
        if (popupWindowDegreeList != null && popupWindowDegreeList!!.isShowing) {
            popupWindowDegreeList?.dismiss()
        }
    }
}
