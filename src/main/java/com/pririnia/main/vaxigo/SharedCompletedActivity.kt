/*
 * Shows a completion screen that displays the user name passed in the launch intent and offers
 * three next steps. onCreate inflates the layout and then runs init, setListener and process in
 * that order, so the views exist before listeners and styling touch them. onClick opens
 * AddVaccinePhotoActivity, opens the pharmacist list, or returns to MainActivity.
 */
package com.pririnia.main.vaxigo

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoVaccinShareCompletedBinding
import com.pririnia.extensions.clearActivityStack
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.utils.Constants

class SharedCompletedActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityVaxigoVaccinShareCompletedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaxigoVaccinShareCompletedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Setting activity transition animation
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        setListener()
        process()
    }

    private fun init() {

    }

    private fun setListener() {
        binding.btnAddNewRecord.setOnClickListener(this)
        binding.btnDigitiseRecord.setOnClickListener(this)
        binding.btnBookVaccineAppt.setOnClickListener(this)
    }

    private fun process() {
        val rltDrawable = ContextCompat.getDrawable(this, R.drawable.drawable_button_rounded_corner)
        // mutate gives this button's drawable its own state, so recolouring it leaves other views
        // that use the same resource unchanged. The cast requires the resource to be a
        // GradientDrawable.
        val gradientDrawable = rltDrawable?.mutate() as GradientDrawable
        gradientDrawable.setColor(ContextCompat.getColor(this, R.color.btn_book_vaccine_appt))
        binding.btnBookVaccineAppt.background = gradientDrawable
        // Without this extra, the name view keeps the text it has in the layout.
        if (intent.hasExtra(Constants.INTENT_KEY.KEY_USER_NAME)) {
            val userName = intent.getStringExtra(Constants.INTENT_KEY.KEY_USER_NAME)
            binding.tvSharedUserName.text = userName
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAddNewRecord -> {
                val launchIntent = Intent(this, AddVaccinePhotoActivity::class.java)
                // The flag is passed so the photo screen can tell that it was opened from here.
                launchIntent.putExtra(Constants.INTENT_KEY.KEY_GO_TO_HOME, true)
                startActivity(launchIntent)
                overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            }
            // This is the only branch that starts its screen without overriding the transition
            // animation.
            R.id.btnBookVaccineAppt -> {
                val launchIntent = Intent(this, VaxigoPharmacistListActivity::class.java)
                startActivity(launchIntent)
            }
            R.id.btnDigitiseRecord -> {
                val launchIntent = Intent(this, MainActivity::class.java)
                // The extra uses its own key string as its value.
                launchIntent.putExtra(Constants.INTENT_KEY.MAIN_THREAD_LIST, Constants.INTENT_KEY.MAIN_THREAD_LIST)
                launchIntent.clearActivityStack()
                startActivity(launchIntent)
            }
        }
    }
}
