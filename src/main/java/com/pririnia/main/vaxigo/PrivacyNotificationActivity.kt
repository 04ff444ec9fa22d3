/*
 * Shows the privacy notification screen under a Vaxigo-styled toolbar, with slide animations on
 * entry and exit. init places the title at the start of the toolbar and colours it.
 */
package com.pririnia.main.vaxigo

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.pririnia.R
import com.pririnia.databinding.PrivacyNotificationBinding
import com.pririnia.main.base.BaseActivity

class PrivacyNotificationActivity: BaseActivity() {
    private lateinit var binding: PrivacyNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrivacyNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Slide in on entry; onPause plays the opposite pair.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
    }

    fun init(){
        // Start alignment is set both on the title container's own gravity and on its Toolbar
        // layout params, so the container itself sits at the start of the toolbar.
        binding.includeHeader.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER
        (binding.includeHeader.llToolbarTitle.layoutParams as Toolbar.LayoutParams).gravity = Gravity.START or Gravity.CENTER
        common.setVaxigoActionBar(
            this,
            binding.includeHeader.toolbar,
            getString(R.string.label_privacy_notification),
            0,
            R.color.vaxigo_immunization_bg
        )

        // Set after setVaxigoActionBar so this dark violet colour is the one that stays.
        binding.includeHeader.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.dark_violet))

    }

    /**
     * The up button calls onBackPressed and then still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only when the screen is leaving.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }
}
