/*
 * Shows covid credentials by hosting one CovidCredentialsFragment in the frame layout. onCreate
 * runs its steps in a fixed order. It first reads the deeplink flag to choose the entry animation,
 * then inflates the binding, reads the patient and sharing extras, sets up the toolbar and the
 * retry listener, and last calls process, which builds the fragment. The fragment's arguments come
 * either from a nested "bundle_data" bundle or from the top-level extras, and the sharing flag is
 * written into whichever bundle it receives. Retry clicks and activity results are passed on to
 * that same fragment.
 */
package com.pririnia.main.covid

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.pririnia.R
import com.pririnia.databinding.ActivityCovidPatientListBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class CovidCredentialsDetailActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCovidPatientListBinding
    private var mCovidCredentialsDetailViewModel: CovidCredentialsDetailViewModel? = null
    private var patientData: PatientDiseaseDetailData.Patient? = null
    private val TAG = CovidCredentialsDetailActivity::class.simpleName
    var selectedFragment: CovidCredentialsFragment? = null
    /**
     * Stays "0" unless the intent carries a sharing flag, and it is copied into the fragment's
     * arguments in process.
     */
    private var is_sharing = "0"
    private var covidCredentialDetailDeeplink: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null && intent.extras != null && intent.extras!!.containsKey(
                Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK
            )
        ) {
            covidCredentialDetailDeeplink =
                intent?.extras?.getString(Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK)
        }
        // Only the exact string "1" counts as a deeplink; a missing extra or any other value keeps
        // the slide animations.
        val isDeeplink = covidCredentialDetailDeeplink != null && covidCredentialDetailDeeplink == "1"
        // Passing 0 for both resources means no transition animation, so a deeplink opens without
        // the slide.
        overridePendingTransition(
            if (isDeeplink) 0 else R.anim.slid_in_right,
            if (isDeeplink) 0 else R.anim.slid_out_left
        )
        // The binding must exist before init and process touch the toolbar and frame views.
        binding = ActivityCovidPatientListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        init()
        setListener()
        process()
    }

    private fun getIntentData() {
        if (intent != null && intent.extras != null && intent.extras!!.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
            patientData = intent?.extras?.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
        }
        if (intent != null && intent.extras != null && intent.extras!!.containsKey(Constants.INTENT_KEY.KEY_COVID_IS_SHARING)) {
            // If the stored value is null, this falls back to "0", the same as the field's
            // default.
            is_sharing = intent?.extras?.getString(Constants.INTENT_KEY.KEY_COVID_IS_SHARING) ?: "0"
        }
    }

    private fun init() {
        try {
            // Created with the activity; onDestroy calls its onDestroy when the screen goes away.
            mCovidCredentialsDetailViewModel = CovidCredentialsDetailViewModel(this)
            binding.includetoolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
            setSupportActionBar(binding.includetoolbar.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayShowHomeEnabled(false)
            supportActionBar?.setBackgroundDrawable(ColorDrawable(common.getColor(this, R.color.white)))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.includetoolbar.toolbar.navigationIcon?.setColorFilter(
                common.getColor(this, R.color.navigation_icon_color), PorterDuff.Mode.SRC_ATOP
            )
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    private fun setListener() {
        binding.layoutRetry.btnRetry.setOnClickListener(this)
    }

    private fun process() {
        try {
            AzLog.logD(TAG, "process")
            val fragmentManager = supportFragmentManager
            val ft = fragmentManager.beginTransaction()
            val mBundle = intent.extras
            // Writes the sharing flag into the top-level extras, so the fragment built from them
            // in the else branch gets it.
            if (mBundle != null) mBundle.putString(
                Constants.INTENT_KEY.KEY_COVID_IS_SHARING,
                is_sharing
            )
            // When the extras carry "bundle_data", the fragment gets that nested bundle as its
            // arguments instead. The static list from HealthRecordsFragment is added only when
            // both are non-null, and patientData is replaced if the nested bundle has its own
            // patient.
            if (mBundle != null && mBundle.containsKey("bundle_data")) {
                val nestedBundle = mBundle.getBundle("bundle_data")
                if (HealthRecordsFragment.listCovidCustomExpListModel != null && nestedBundle != null) {
                    nestedBundle.putParcelableArrayList(
                        Constants.INTENT_KEY.KEY_LIST_COVID_CUSTOM_EXPLIST_MODEL,
                        HealthRecordsFragment.listCovidCustomExpListModel
                    )
                }
                nestedBundle?.putString(Constants.INTENT_KEY.KEY_COVID_IS_SHARING, is_sharing)
                selectedFragment = if (nestedBundle != null) {
                    CovidCredentialsFragment.newInstance(nestedBundle)
                } else {
                    null
                }
                if (nestedBundle != null && nestedBundle.containsKey(Constants.INTENT_KEY.PATIENT_DATA)) {
                    patientData = nestedBundle.getParcelable(Constants.INTENT_KEY.PATIENT_DATA)
                }
            } else {
                selectedFragment = if (mBundle != null) {
                    CovidCredentialsFragment.newInstance(mBundle)
                } else {
                    null
                }
            }
            // With no extras, selectedFragment is null, so the !! throws. The catch below logs it,
            // and neither the fragment nor the toolbar title is set.
            ft.replace(
                R.id.frameLayout,
                selectedFragment!!,
                CovidCredentialsFragment::class.simpleName
            )
            // Commits even after the activity state has been saved, accepting that this
            // transaction may be lost on restore.
            ft.commitAllowingStateLoss()
            binding.includetoolbar.toolbarTitle.text = (getString(R.string.menu_covid_credentials))
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnRetry -> {
                // Hides the retry overlay before asking the fragment to reload.
                showRetryView(false)
                selectedFragment?.callGetCovidDetails()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back, hiding the keyboard first.
            android.R.id.home -> {
                common.hideKeyboard(this)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lets other code hand a result to the hosted fragment; results with null data are dropped.
     */
    fun passActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            selectedFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with data reach the fragment; super runs either way.
        if (data != null) {
            selectedFragment?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun showRetryView(isShow: Boolean) {
        // Shows or hides the retry overlay through showHideAzView; onClick calls this with false
        // before reloading.
        showHideAzView(binding.layoutRetry.rlRetry, isShow)
    }

    override fun onDestroy() {
        // Releases the network callback registered under the view model's classUID (also the
        // fragment's view model's, registered under the same id), so no later reply reaches this
        // screen once it is left.
        mCovidCredentialsDetailViewModel?.onDestroy()
        super.onDestroy()
    }
}
