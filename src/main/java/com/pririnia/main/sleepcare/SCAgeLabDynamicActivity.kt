/*
 * One screen whose content changes in place: showStep redraws the header, description and buttons
 * for the current openType, and the listeners either change openType and redraw or leave the
 * screen. The patient id and gender come from the intent, falling back to the WesperUtils values,
 * and are passed on to WebDetailActivity. The continue button works only with the consent box
 * ticked and a network connection; it picks one of four URLs by step and server type, then
 * finishes this activity.
 */
package com.pririnia.main.sleepcare

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityScAgeLabDynamicBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants
import com.pririnia.utils.Constants.INTENT_KEY

/**
 * The age and consent step before a home sleep test is ordered. KEY_SELECTED_DATA holds the
 * ordinal of WesperUtils.OPEN_AGE_LAB_DYNAMIC (AGE_21 when absent):
 * AGE_21 asks whether the patient is 21 or older; yes moves on to AGE_21_AUTHORIZED, no shows the
 * age alert. AGE_21_AUTHORIZED and WESPER_LAB ask for consent, then open the registration page:
 * with a kit to order, or (WESPER_LAB, the patient has a lab's kit) the one without a kit.
 */
class SCAgeLabDynamicActivity : BaseActivity() {

    private val TAG = "SCAgeLabDynamicActivity"
    private lateinit var binding: ActivityScAgeLabDynamicBinding
    private var patientId: Long = 0
    private var gender: Int = 0
    /**
     * The value for a missing intent; onCreate replaces it with the step read from the extras.
     */
    private var openType = WesperUtils.OPEN_AGE_LAB_DYNAMIC.AGE_21

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityScAgeLabDynamicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationClass.self.currentActivity = this

        val b = intent?.extras
        // getLong returns WesperUtils.patientId when the key is absent, and the elvis covers a
        // null intent or null extras.
        patientId = b?.getLong(INTENT_KEY.KEY_PATIENT_ID, WesperUtils.patientId) ?: WesperUtils.patientId
        gender = b?.getInt(INTENT_KEY.KEY_PATIENT_GENDER, WesperUtils.gender) ?: WesperUtils.gender
        val ordinal = b?.getInt(INTENT_KEY.KEY_SELECTED_DATA, 0) ?: 0
        // getOrElse turns an ordinal outside the enum, such as -1 or one past the last constant,
        // into AGE_21 instead of throwing.
        openType = WesperUtils.OPEN_AGE_LAB_DYNAMIC.values().getOrElse(ordinal) { WesperUtils.OPEN_AGE_LAB_DYNAMIC.AGE_21 }

        common.setSleepCareActionBar(this, binding.lltoolbar.toolbar,
            getString(R.string.title_pririnia_sleep_care), R.color.clr_azsp_bg_toolbar)
        common.setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)
        setListener()
        showStep()
    }

    private fun showStep() {
        binding.progressBar.hideAzView()
        // Scrolls to the top so that a new step is read from its header.
        binding.nestedScrollView.scrollTo(0, 0)
        when (openType) {
            WesperUtils.OPEN_AGE_LAB_DYNAMIC.AGE_21 -> {
                binding.tvHeader.text = getString(R.string.ph_tag_adult_age_21)
                binding.tvDescription.text = getString(R.string.alert_wesper_sleep_test_age)
                binding.btnYes.showAzView()
                binding.btnNo.showAzView()
                binding.cbIAccept.hideAzView()
                binding.btnBackContinue.hideAzView()
            }
            WesperUtils.OPEN_AGE_LAB_DYNAMIC.AGE_21_AUTHORIZED,
            WesperUtils.OPEN_AGE_LAB_DYNAMIC.WESPER_LAB -> {
                binding.tvHeader.text = getString(
                    if (openType == WesperUtils.OPEN_AGE_LAB_DYNAMIC.WESPER_LAB) R.string.ph_tag_available_for_wesper_lab
                    else R.string.ph_tag_available_age_21)
                binding.tvDescription.text = getString(R.string.ph_tag_get_better_sleep_health)
                binding.btnYes.hideAzView()
                binding.btnNo.hideAzView()
                binding.cbIAccept.showAzView()
                // Consent is reset each time the step is drawn, so the continue button stays
                // disabled until the box is ticked again and the check listener enables it.
                binding.cbIAccept.isChecked = false
                binding.btnBackContinue.showAzView()
                binding.btnBackContinue.isEnabled = false
            }
        }
    }

    private fun setListener() {
        binding.btnYes.safeClick {
            // The yes answer redraws this same screen instead of starting another activity, so
            // back leaves the whole age step.
            openType = WesperUtils.OPEN_AGE_LAB_DYNAMIC.AGE_21_AUTHORIZED
            showStep()
        }
        binding.btnNo.safeClick {
            WesperUtils.showSleepCareAlert(this, getString(R.string.alert_wesper_sleep_test_age))
        }
        binding.cbIAccept.setOnCheckedChangeListener { _, isChecked ->
            binding.btnBackContinue.isEnabled = isChecked
        }
        binding.btnBackContinue.safeClick {
            // Ignores the click when consent is not ticked, even if the button was enabled.
            if (!binding.cbIAccept.isChecked) return@safeClick
            // When offline the click does nothing and the screen stays as it is.
            if (!common.isOnline(true)) return@safeClick
            val isDev = ApplicationClass.self.isDevServerType()
            // Traced: WESPER_LAB on a dev server gives webWesperAppointmentWithOutKit, otherwise
            // its Test variant; every other step gives webWesperAppointment on a dev server,
            // otherwise webWesperAppointmentTest.
            val url = if (openType == WesperUtils.OPEN_AGE_LAB_DYNAMIC.WESPER_LAB) {
                if (isDev) Constants.URL.webWesperAppointmentWithOutKit else Constants.URL.webWesperAppointmentWithOutKitTest
            } else {
                if (isDev) Constants.URL.webWesperAppointment else Constants.URL.webWesperAppointmentTest
            }
            val intent = Intent(this, WebDetailActivity::class.java)
            intent.putExtra(INTENT_KEY.KEY_WEB_URL, url)
            intent.putExtra(INTENT_KEY.KEY_WEB_TITLE, getString(R.string.title_pririnia_sleep_care))
            intent.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
            intent.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
            startActivity(intent)
            // Finishing here means back from the web page skips this consent step.
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
