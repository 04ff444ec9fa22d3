/*
 * Hosts a VaxigoFragment under a custom toolbar and passes it the user id of the patient in the
 * launching intent. onCreate inflates the layout, then init builds the fragment's arguments and
 * commits it, and process sets up the toolbar title, the right-hand icon and click handling.
 * Header taps go to whichever OnHeaderClickListener was set through setOnHeaderClickListener.
 * Activity results that carry data, and integer ids given to onUpdateFragment, are passed on to
 * the hosted fragment.
 */
package com.pririnia.main.vaxigo

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityFragmentContainerBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.utils.Constants
import com.pririnia.view.CustomTextView

open class PatientVaxigoFragmentActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityFragmentContainerBinding
    private var selectedFragment: BaseFragment? = null
    private var onHeaderClickListener: OnHeaderClickListener? = null
    private var loginData: UserModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slide in from the right on entry; onBackPressed plays the opposite pair.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // process runs after init, so its toolbar title and action bar setup are applied later
        // than the Vaxigo title set in init.
        init()
        process()
    }

    override fun onResume() {

        // The toolbar is applied again on every resume, before super.onResume runs.
        setToolbarBase(binding.includetoolbar.toolbar)
        super.onResume()
    }

    fun init() {
        // Extract user ID from the intent
        val bundle = Bundle()
        // Falls back to -1 when the extra is absent or the patient has no user_id, e.g. a patient
        // with user_id 42 gives 42. The cast throws if the extra holds any other type.
        val userId = if (intent.extras?.containsKey(Constants.INTENT_KEY.PATIENT_DATA) == true) {
            val patient = intent.extras?.get(Constants.INTENT_KEY.PATIENT_DATA) as PatientDiseaseDetailData.Patient
            patient.user_id ?: -1L
        } else {
            -1L
        }

        // The fragment reads the id under PATIENT_ID, not under the intent's PATIENT_DATA key.
        bundle.putLong(Constants.INTENT_KEY.PATIENT_ID, userId)

        selectedFragment = VaxigoFragment()
        selectedFragment?.arguments = bundle

        common.setAppActionBar(
            this,
            binding.includetoolbar.toolbar,
            resources?.getString(R.string.vaxigo)
        )

        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the risk of the transaction not being restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, selectedFragment!!).commitAllowingStateLoss()
    }

    private fun process() {
        showAzView(binding.includetoolbar.toolbar)
        if (binding.includetoolbar?.toolbar != null) {
            setToolbarBase(binding.includetoolbar.toolbar)
        }

        // The right-hand icon is made visible only for patient users.
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            binding.includetoolbar?.ivAddressBook?.let {
                showAzView(it)
            }
        }
        // This clears the compound drawables on toolbar_title, so it must run before the patient
        // dropdown drawable is added below.
        setSubtitleVisibility(View.GONE, View.GONE)

        // Inside run, "this" is the toolbar binding, so the activity has to be named explicitly as
        // the listener and context.
        binding.includetoolbar?.run {
            showAzView(llToolbarTitle)
            llToolbarTitle.setOnClickListener(this@PatientVaxigoFragmentActivity)
            ivAddressBook.setOnClickListener(this@PatientVaxigoFragmentActivity)
            ivAddressBook.setImageResource(R.drawable.ic_learn)
            ivAddressBook.setColorFilter(getColor(R.color.black))
            common.setActionBar(
                this@PatientVaxigoFragmentActivity,
                binding.includetoolbar.toolbar,
                getLoginData()?.first_name + " " + getLoginData()?.last_name,
                R.drawable.ic_dropdown,
                R.color.white,
                R.color.msg_txt
            )

            "${getLoginData()?.first_name + " " + getLoginData()?.last_name}".run {
                common.setAppActionBar(this@PatientVaxigoFragmentActivity, binding.includetoolbar.toolbar,false ,this)
            }

            // Patient users get a light dropdown arrow after the title, separated by dim_8 of
            // padding.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                binding.includetoolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ActivityCompat.getDrawable(
                        this@PatientVaxigoFragmentActivity,
                        R.drawable.ic_dropdown_light
                    ), null
                )
                binding.includetoolbar.toolbarTitle.setCompoundDrawablePadding(resources.getDimension(R.dimen.dim_8).toInt())
            }

        }

        binding.includetoolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
    }

    /**
     * Title taps go to onHeaderTitleClick and icon taps go to onHeaderLeftClick. Nothing happens
     * until a listener has been set.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.llToolbarTitle -> onHeaderClickListener?.onHeaderTitleClick()
            R.id.ivAddressBook -> onHeaderClickListener?.onHeaderLeftClick()
        }
    }

    /**
     * Reads the application's login data on first use and caches it. It keeps asking the
     * application for as long as the result is null.
     */
    private fun getLoginData(): UserModel? {
        if (loginData == null) {
            loginData = ApplicationClass.getSelf().loginData
        }
        return loginData
    }

    /**
     * Resets the title alpha and removes every compound drawable from the title before applying
     * the two visibilities.
     */
    fun setSubtitleVisibility(visibility: Int, dropdownIndicatorVisibility: Int) {
        binding.includetoolbar.llToolbarTitle.alpha = 1f
        val subTitle = binding.includetoolbar.toolbar.findViewById<CustomTextView>(R.id.toolbar_title)
        subTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        binding.includetoolbar.llToolbarSubTitle.visibility = visibility
        binding.includetoolbar.toolbarDownIndicator.visibility = dropdownIndicatorVisibility
    }

    fun getToolbar(): Toolbar {
        return binding.includetoolbar.toolbar
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Makes the first item of the inflated main menu visible.
        menu.getItem(0).isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up button takes the same exit path as the back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only results that carry data reach the fragment; super is called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            if (selectedFragment != null) {
                selectedFragment!!.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setOnHeaderClickListener(onHeaderClickListener: OnHeaderClickListener) {
        this.onHeaderClickListener = onHeaderClickListener
    }

    /**
     * Only Int payloads reach VaxigoFragment.onUpdate; other types and other fragments are
     * ignored.
     */
    fun onUpdateFragment(mObject: Any) {
        if (selectedFragment is VaxigoFragment) {
            val id = (mObject as? Int)
            if (id != null) {
                (selectedFragment as VaxigoFragment).onUpdate(id)
            }
        }
    }
}
