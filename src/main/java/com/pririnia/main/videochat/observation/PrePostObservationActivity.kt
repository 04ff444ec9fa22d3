/*
 * Hosts a PrePostObservationFragment for a video call screen and uploads a captured file to the
 * server. onCreate inflates the layout. init then registers this activity with RetrofitManager
 * under classUID, and process sets up the toolbar and attaches the fragment with
 * PrePostObservationData built locally. callVaccineFileUpload encodes a file as a prefixed Base64
 * string and queues a request tagged VACCINE_FILE_UPLOAD, the only tag that onResponse,
 * onResponseError and onException act on. The registration made in init is removed in onDestroy.
 */
package com.pririnia.main.videochat.observation

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.azwork.AzWorkerRequest
import com.pririnia.databinding.ActivityCovidPatientListBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.covid.CovidPatientListFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.io.File

class PrePostObservationActivity : BaseActivity() , INetworkCallBack {
    private lateinit var binding: ActivityCovidPatientListBinding
    var TAG = PrePostObservationActivity::class.java.simpleName
    /**
     * The same identifier is used to register and unregister the network callback and to queue the
     * upload request.
     */
    private val classUID = Constants.CLASS_UNIQUE_ID.prePostObservationActivity
    private var networkManager: RetrofitManager? = null
    private var selectedFragment: PrePostObservationFragment? = null
    private var selectImageUtility: SelectImageUtility?=null
    /**
     * Read once from the launching intent; decides whether back navigation opens MainActivity or
     * simply leaves this screen.
     */
    private var isGoToHome:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCovidPatientListBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // Runs after setContentView, since process reads views through binding and attaches the
        // fragment into R.id.frameLayout of the inflated layout.
        init()
        setListener()
        process()
    }

    private fun init() {
        networkManager = RetrofitManager.self
        // Paired with unregisterNetworkCallback in onDestroy, which uses the same classUID.
        networkManager?.setNetworkCallback(this, classUID)
        selectImageUtility = SelectImageUtility.self
        // Defaults to false when the extra is absent, so back behaves normally.
        isGoToHome= intent.getBooleanExtra(Constants.INTENT_KEY.KEY_GO_TO_HOME,false)
    }

    private fun setListener() {

    }

    private fun process() {
        // The toolbar shows the header logo in place of a title block.
        binding.includetoolbar.ivVaxigoLogo.showAzView()
        binding.includetoolbar.ivVaxigoLogo.setImageResource(R.drawable.ic_pririnia_header)
        binding.includetoolbar.llToolbarTitle.hideAzView()
        binding.includetoolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        setSupportActionBar(binding.includetoolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(common.getColor(this@PrePostObservationActivity,R.color.white)))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Tints the navigation icon set above with navigation_icon_color; SRC_ATOP keeps the
        // icon's shape and replaces its colour.
        val upArrow: Drawable? = binding.includetoolbar.toolbar.navigationIcon
        upArrow?.setColorFilter(
            common.getColor(
                this@PrePostObservationActivity,
                R.color.navigation_icon_color
            ), PorterDuff.Mode.SRC_ATOP
        )

        // The fragment gets its data only through these arguments: the locally built observation
        // data and an open-from label of "Video call".
        val bundle = Bundle()
        bundle.putParcelable(Constants.INTENT_KEY.KEY_SELECTED_DATA, getTempPrePostObservationData())
        bundle.putString(Constants.INTENT_KEY.KEY_OPEN_FROM,"Video call")

        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        selectedFragment = PrePostObservationFragment().apply {
            arguments = bundle
        }
        ft.replace(R.id.frameLayout, selectedFragment!!, CovidPatientListFragment::class.java.simpleName)
        // commitAllowingStateLoss lets the commit proceed even after the activity state has been
        // saved, at the cost of the transaction not being kept in that saved state.
        ft.commitAllowingStateLoss()
    }

    /**
     * Builds the observation data here rather than loading it: both popups set to 1, transfer call
     * flag 1, timer value 0.5, AI result processing, two header texts and two image URLs.
     */
    private fun getTempPrePostObservationData(): PrePostObservationData = PrePostObservationData().apply {
        id="1"
        need_transfer_call=1
        duration_of_timer=0.5f
        pre_observation_popup=1
        post_observation_popup=1
        result_processing_mechanism = "AI"
        pre_observation_header_txt = "Pre Observation"
        post_observation_header_txt = "Post Observation"
        pre_obs_img_full_path = "https://images.example/images/about-2-768x469-crop-u160142.jpg"
        post_obs_img_full_path = "https://images.example/images/covid19%20web%20diagram.png"
        // Each result option gets its list position as id, so negative is "0", positive "1" and
        // indeterminate "2", with text resolved from string resources.
        mResultModelList = listOf(R.string.lbl_negative, R.string.lbl_positive,R.string.lbl_indeterminate).mapIndexed { index, value ->
            PostResultModel().apply {
                id = index.toString()
                result = getString(value)
            }
        } as ArrayList<PostResultModel>
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards results to the fragment only when an Intent came back; the superclass is called
        // in every case.
        selectedFragment?.let { if (data != null) it.onActivityResult(requestCode, resultCode, data) }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow reports android.R.id.home and takes the same path as the back
        // button; super is still called afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // When launched with KEY_GO_TO_HOME, back opens MainActivity on the VAXIGO menu instead of
        // popping. CLEAR_TOP finishes any activities above an existing MainActivity in the task.
        // super.onBackPressed is not called in this branch.
        if (isGoToHome){
            val intent = Intent(this@PrePostObservationActivity, MainActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.VAXIGO.menuValue())
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }else{
            super.onBackPressed()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        networkManager?.unregisterNetworkCallback(this, classUID)
    }

    override fun onResponse(tag: String?, response: Any?) {
        try {
            // Tags are compared ignoring case; responses for any other tag are ignored.
            if (tag.equals(Constants.REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD, true)) {
                val jsonObject = JSONObject(response.toString())
                val status: Int = jsonObject.optInt("status")
                val msg = jsonObject.optString("message")
                // The server message is shown whatever the status value is; a missing key gives an
                // empty string from optString.
                AppMethods.toastTablet(this, msg)
                if (status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                }
            }
        } catch (e: Exception) {
            // A response that is not valid JSON lands here and is only logged.
            common.showExceptionLog(e)
        }
    }

    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        try {
            if (tag.equals(Constants.REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD, true)) {
                val errorResponse: Response<*> = error.errorResponse
                val responseBody: ResponseBody? = errorResponse.errorBody()
                // A null error body gives a null string here, which JSONObject cannot parse, so
                // that case ends in the catch below with no toast.
                val responseJsonString = responseBody?.string()
                val jsonObject = JSONObject(responseJsonString)
                // A present, non-empty message is shown; a missing key or empty message falls back
                // to the generic retry text.
                if (jsonObject.has("message")) {
                    if (!common.isStringEmpty(jsonObject.optString("message")))
                        AppMethods.toastTablet(this@PrePostObservationActivity, jsonObject.optString("message"))
                    else
                        AppMethods.toastTablet(this@PrePostObservationActivity, getString(R.string.msg_something_wrong_try_again))
                } else
                    AppMethods.toastTablet(this@PrePostObservationActivity, getString(R.string.msg_something_wrong_try_again))
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    override fun onException(tag: String?, e: Exception) {
        // Failures raised for the upload show the generic retry message; other tags are ignored.
        if (tag.equals(Constants.REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD, true))
            AppMethods.toastTablet(this@PrePostObservationActivity, getString(R.string.msg_something_wrong_try_again))
    }


    /**
     * Sends the file at path as a JSON body built from the common API params, patient_id, and a
     * file field holding the MIME prefix followed by Base64 content. Nothing is sent when offline
     * or when the file does not exist, and no message is shown for a missing file. Results come
     * back through the callbacks above under the VACCINE_FILE_UPLOAD tag.
     */
    fun callVaccineFileUpload(path:String) {
        if (common.isOnline(true)) {
            val hashMap = HashMap<String, String>()
            hashMap.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            // A null USER_ID is sent as an empty string.
            hashMap["patient_id"] = Constants.USER_ID?:""
            val file =File(path)
            if (file.exists()){
                // Computed once from the path and prepended to the Base64 content in every branch.
                val mimeTypeFromUrl = common.getMimeTypeFormat(path)
                // On API 28 and above, the file is first passed to the media scanner. The request
                // is built and queued only inside the scan callback, so it goes out after this
                // method has returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    MediaScannerConnection.scanFile(
                        ApplicationClass.self, arrayOf<String>(file.absolutePath), null
                    ) { _, uri ->
                        AzLog.logD(TAG, "uriImage = $uri")
                        // With no content URI from the scan, the file is read directly; otherwise
                        // its URI is used to read it.
                        if (uri == null){
                            val image_data = mimeTypeFromUrl +AppMethods.getBase64EnocdeString(file)
                            hashMap["file"] = image_data
                        }else{
                            val image_data = mimeTypeFromUrl + AppMethods.getBase64StringFromURI(file,uri)
                            hashMap["file"] = image_data
                        }
                        AzWorkerRequest.self.apiCallCommon(classUID,Constants.REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD,Constants.URL.vaccineFileUpload, RetrofitUtil.self.getJsonDataFromMap(hashMap))
                    }
                }else{
                    // Below API 28, encoding and queuing happen directly in this method with no
                    // scan step.
                    val image_data = mimeTypeFromUrl + AppMethods.getBase64EnocdeString(file)
                    hashMap["file"] = image_data
                    AzWorkerRequest.self.apiCallCommon(classUID,Constants.REQUEST_QUEUE_TAG.VACCINE_FILE_UPLOAD,Constants.URL.vaccineFileUpload, RetrofitUtil.self.getJsonDataFromMap(hashMap))
                }
            }

        }
    }

}
