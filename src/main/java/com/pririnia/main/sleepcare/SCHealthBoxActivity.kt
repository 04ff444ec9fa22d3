/*
 * Reads an optional title, a patient id and a gender from the launching intent, then shows a
 * yes/no question screen. Both buttons open SCSelectSessionActivity with the same patient id and
 * gender, plus a KEY_HAS_WESPER_DEVICE value of 1 for yes or 2 for no. onCreate runs init before
 * process, so the toolbar title and the gender-based image use the intent values. The toolbar's
 * home item acts as back.
 */
package com.pririnia.main.sleepcare

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.pririnia.R
import com.pririnia.databinding.ActivityScHealthboxBinding
import com.pririnia.extensions.safeClick
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants

class SCHealthBoxActivity : BaseActivity() {

    /**
     * Stays null unless the intent has KEY_TITLE; process then falls back to the sleep care title
     * string.
     */
    private var title: String? = null
    /**
     * Patient id and gender stay 0 when their keys are absent and are forwarded unchanged to the
     * next screen.
     */
    private var patientId: Long = 0
    private var gender: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        binding = ActivityScHealthboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run first because process reads title and gender; the click lambdas read the
        // fields only when tapped.
        init()
        setListener()
        process()
    }

    private lateinit var binding: ActivityScHealthboxBinding
    private fun init() {
        val b = intent?.extras
        // The `== true` check covers both a null extras bundle and a missing key: for example, a
        // null bundle gives null, which is not true, so the field keeps its default.
        if (b?.containsKey(Constants.INTENT_KEY.KEY_TITLE) == true) {
            title = b.getString(Constants.INTENT_KEY.KEY_TITLE)
        }
        if (b?.containsKey(Constants.INTENT_KEY.KEY_PATIENT_ID) == true) {
            patientId = b.getLong(Constants.INTENT_KEY.KEY_PATIENT_ID, 0)
        }
        if (b?.containsKey(Constants.INTENT_KEY.KEY_PATIENT_GENDER) == true) {
            gender = b.getInt(Constants.INTENT_KEY.KEY_PATIENT_GENDER, 0)
        }
    }

    private fun process() {
        getCommon().setSleepCareActionBar(this, binding.lltoolbar.toolbar, title
            ?: getString(R.string.title_pririnia_sleep_care), R.color.clr_azsp_bg_toolbar)
        getCommon().setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)

        // Only gender 1 swaps the image; 0 and any other value keep the image set in the layout.
        if (gender == 1) {
            binding.ivHealthbox.setImageResource(R.drawable.ic_sp_patch_f)
        }
    }

    private fun setListener() {
        binding.btnYes.safeClick {
            val intent = Intent(this@SCHealthBoxActivity, SCSelectSessionActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, patientId)
            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, gender)
            // The yes button sends 1 here, and the no handler below sends 2; otherwise the two
            // intents are identical.
            intent.putExtra(Constants.INTENT_KEY.KEY_HAS_WESPER_DEVICE, 1)
            startActivity(intent)
        }
        binding.btnNo.safeClick {
            val intent = Intent(this@SCHealthBoxActivity, SCSelectSessionActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, patientId)
            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, gender)
            intent.putExtra(Constants.INTENT_KEY.KEY_HAS_WESPER_DEVICE, 2)
            startActivity(intent)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is treated as back, and returning true marks the item as handled.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
