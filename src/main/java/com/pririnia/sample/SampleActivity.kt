/*
 * Inflates its layout through view binding, reads an optional title from the launching intent, and
 * shows it in the toolbar. Tapping save only hides the keyboard. onCreate must set binding before
 * setListener and process, because both use binding. The action bar's Home button acts as back.
 */
package com.pririnia.sample

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.pririnia.R
import com.pririnia.databinding.ActivitySampleBinding
import com.pririnia.extensions.safeClick
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants

class SampleActivity : BaseActivity() {

    private var title: String? = null
    /**
     * This comes from ViewModelProvider, so it survives configuration changes. Nothing else in
     * this class reads it.
     */
    private var mSampleViewModel: SampleViewModel? = null
    private lateinit var binding: ActivitySampleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies this screen's slide-in and slide-out animations as it opens.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivitySampleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    private fun init() {
        // Scoped to this activity, so the same instance returns after recreation.
        mSampleViewModel = ViewModelProvider(this).get(SampleViewModel::class.java)
        val bundle = intent?.extras
        // The title stays null when the extra is absent, and the toolbar then shows "Pririnia".
        if (bundle?.containsKey(Constants.INTENT_KEY.KEY_TITLE) == true) {
            title = bundle.getString(Constants.INTENT_KEY.KEY_TITLE)
        }
    }

    private fun setListener() {
        // The handler stores nothing; it only dismisses the soft keyboard.
        binding.btnSave.safeClick {
            common.hideKeyboard(this@SampleActivity)
        }
    }

    /**
     * Sets up the toolbar with the screen title
     **/
    private fun process() {
        // The title falls back to the fixed text shown. The other arguments pass straight through
        // to setVaxigoActionBar.
        common?.setVaxigoActionBar(this, binding.lltoolbar.toolbar, title ?: "Pririnia", 0, R.color.white)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up and Home both lead to the normal back handling, so they close the screen the
                // same way.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
