/*
 * Hosts a CovidPatientListFragment below a styled toolbar. onCreate reads an optional deeplink
 * extra to decide whether to skip the slide-in animation, inflates the view binding, and then runs
 * init (toolbar setup), setListener (retry button) and process (fragment commit) in that order.
 * All three read the binding, so they must run after it is assigned. The toolbar's back arrow
 * hides the keyboard and goes back. Activity results that carry data are passed on to the hosted
 * fragment.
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
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants

class CovidPatientListActivity : BaseActivity(), View.OnClickListener {
    private val TAG: String? = CovidPatientListActivity::class.simpleName

    private lateinit var binding: ActivityCovidPatientListBinding
    private var selectedFragment: CovidPatientListFragment? = null
    /**
     * Holds the deeplink extra from the launching intent; the value "1" marks a launch from a
     * notification.
     */
    private var covid_credential_detail_deeplink: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null && intent.extras != null && intent.extras!!.containsKey(Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK)) {
            covid_credential_detail_deeplink = intent?.extras?.getString(Constants.INTENT_KEY.KEY_COVID_CREDENTIAL_DETAIL_DEEPLINK)
        }
        var fromNotification = false
        // Only the exact string "1" counts; any other value, or a missing extra, keeps the slide
        // animation.
        if (covid_credential_detail_deeplink != null && covid_credential_detail_deeplink == "1") {
            fromNotification = true
        }
        // Passing 0 for both resources turns off the enter and exit animations when the screen
        // opens from a notification.
        overridePendingTransition(
            if (fromNotification) 0 else R.anim.slid_in_right,
            if (fromNotification) 0 else R.anim.slid_out_left
        )
        // The binding must be inflated before init, setListener and process, because each of them
        // works through with(binding).
        binding = ActivityCovidPatientListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    private fun init() = with(binding) {
        includetoolbar.ivVaxigoLogo.showAzView()
        includetoolbar.ivVaxigoLogo.setImageResource(R.drawable.ic_pririnia_header)
        includetoolbar.llToolbarTitle.hideAzView()
        includetoolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        // setSupportActionBar must come before the supportActionBar calls below; without it, those
        // safe calls would see null and do nothing.
        setSupportActionBar(includetoolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                common.getColor(
                    this@CovidPatientListActivity,
                    R.color.white
                )
            )
        )
        //add back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true) //show back button
        // Tints the back icon set on the toolbar above; SRC_ATOP keeps the icon's shape and
        // replaces its colour.
        binding.includetoolbar.toolbar.navigationIcon?.setColorFilter(
            common.getColor(
                this@CovidPatientListActivity,
                R.color.navigation_icon_color
            ), PorterDuff.Mode.SRC_ATOP
        )
    }

    private fun setListener() = with(binding) {
        layoutRetry.btnRetry.setOnClickListener(this@CovidPatientListActivity)
    }

    private fun process() {
        // Keeps a reference so that onActivityResult can forward results to this fragment.
        selectedFragment = CovidPatientListFragment()
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, but
        // the transaction may then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frameLayout,
                selectedFragment!!,
                CovidPatientListFragment::class.java.simpleName
            ).commitAllowingStateLoss()
    }

    override fun onClick(v: View) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow, enabled by setDisplayHomeAsUpEnabled, arrives as
            // android.R.id.home.
            android.R.id.home -> {
                common.hideKeyboard(this@CovidPatientListActivity)
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * A result with null data, or one arriving before process has created the fragment, is not
     * forwarded; the super call runs in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && selectedFragment != null)
            selectedFragment!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
