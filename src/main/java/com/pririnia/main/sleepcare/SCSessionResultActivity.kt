/*
 * Reads one int from the intent and fills the title, description and buy button of the layout.
 * Only the no-test branch wires the buy button, which opens SCBuyPririniaHSTActivity with the
 * patient id and gender from WesperUtils and then finishes this screen. Any other value hides the
 * button and shows the message text passed in.
 */
package com.pririnia.main.sleepcare

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityScSessionResultBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants.INTENT_KEY

/**
 * Tells the patient where a sleep session stands. KEY_SELECTED_DATA 2 (sent when the patient has no
 * Wesper account yet) offers to buy the home sleep test; any other value shows the session result
 * text given in KEY_MESSAGE.
 */
class SCSessionResultActivity : BaseActivity() {

    private lateinit var binding: ActivityScSessionResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityScSessionResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationClass.self.currentActivity = this

        common.setSleepCareActionBar(this, binding.lltoolbar.toolbar,
            getString(R.string.title_pririnia_sleep_care), R.color.clr_azsp_bg_toolbar)
        common.setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)

        // A null intent or a missing extra gives 0, which falls into the message branch.
        val resultType = intent?.getIntExtra(INTENT_KEY.KEY_SELECTED_DATA, 0) ?: 0
        if (resultType == RESULT_NO_HST) {
            binding.tvTestName.text = getString(R.string.ph_tag_adult_age_21)
            binding.tvTestDesc.text = getString(R.string.ph_tag_get_better_sleep)
            binding.btnBuy.showAzView()
            binding.btnBuy.safeClick {
                val i = Intent(this, SCBuyPririniaHSTActivity::class.java)
                // The patient comes from WesperUtils, not from extras given to this screen.
                i.putExtra(INTENT_KEY.KEY_PATIENT_ID, WesperUtils.patientId)
                i.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, WesperUtils.gender)
                startActivity(i)
                // Finishing means back from the purchase screen does not return here.
                finish()
            }
        } else {
            binding.tvTestName.text = getString(R.string.title_pririnia_sleep_care)
            // A missing message leaves the description empty.
            binding.tvTestDesc.text = intent?.getStringExtra(INTENT_KEY.KEY_MESSAGE) ?: ""
            binding.btnBuy.hideAzView()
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

    companion object {
        /** KEY_SELECTED_DATA value: no home sleep test bought yet. */
        const val RESULT_NO_HST = 2
    }
}
