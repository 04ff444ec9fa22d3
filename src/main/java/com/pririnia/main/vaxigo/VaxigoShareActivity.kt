/*
 * Shows a share screen made of a one-tab ViewPager that lists share targets and a content frame
 * that later holds a fragment for the chosen target. onCreate runs three steps in order: init sets
 * up the toolbar and reads the patient and credential type from the intent, process configures the
 * action bar and loads the state list, and setListener builds the pager and its tab. When
 * onItemClicked receives a position, the main layout is hidden, the frame is shown, and
 * replaceFragment puts in a fragment picked by the Constants.SHARE_WITH entry at that position,
 * passing patient data, credential type and sometimes the state list. onBackPressed unwinds in
 * reverse order: first the current fragment, then the frame, then the activity.
 */
package com.pririnia.main.vaxigo

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoShareBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.interfaces.click.OnShareClickListener
import com.pririnia.main.vaxigo.adapter.VaxigoPagerAdapter
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.main.vaxigo.model.PatientDiseaseDetailData
import com.pririnia.utils.Constants

/**
 * A picked share target arrives through OnShareClickListener as an index into
 * Constants.SHARE_WITH.values().
 */
class VaxigoShareActivity : BaseActivity(), OnShareClickListener {

    val TAG: Class<VaxigoShareActivity> = VaxigoShareActivity::class.java

    private lateinit var binding: ActivityVaxigoShareBinding
    /**
     * Stays null until the first replaceFragment call, and from then on holds the most recently
     * placed fragment.
     */
    private var currentFragment: BaseFragment? = null

    /**
     * Loaded from resources in init; setupViewPager reads index 1, so the array needs at least two
     * entries.
     */
    private var tabArray: Array<String>? = null
    private var patientData: PatientDiseaseDetailData.Patient? = null
    /**
     * Comes from the intent and is 0 when the extra is absent; it is forwarded unchanged to the
     * tab fragment and to every target fragment.
     */
    private var shareCovidCredentialType: Int = 0

    /**
     * This same list instance goes into the bundles for the healthcare and school targets.
     */
    private val stateDataList: ArrayList<StateData> = ArrayList()

    /**
     * setListener must run after init, because the pager it builds reads tabArray and
     * shareCovidCredentialType; process fills stateDataList before any target can be picked.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVaxigoShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        process()
        setListener()
    }

    fun init() {
        // Gravity is set both on the view and on its Toolbar.LayoutParams; the cast throws
        // ClassCastException unless the title container's parent is a Toolbar.
        binding.includetoolbar.llToolbarTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        val toolbarTitleParams: Toolbar.LayoutParams =
            binding.includetoolbar.llToolbarTitle.layoutParams as Toolbar.LayoutParams
        toolbarTitleParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL

        binding.includetoolbar.toolbarTitle.setTextColor(
            ContextCompat.getColor(
                this@VaxigoShareActivity,
                R.color.white
            )
        )

        setSupportActionBar(binding.includetoolbar.toolbar)

        //Adding Back Button on Toolbar
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        tabArray = resources.getStringArray(R.array.vaxigo_share_tab_array)
        patientData =
            intent.getParcelableExtra(Constants.INTENT_KEY.PATIENT_DATA)
        shareCovidCredentialType =
            intent.getIntExtra(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, 0)


        // Swaps the parcelled patient for the matching instance in
        // VaxigoUtility.self.patientArrayList, found by indexOf (equals); for example, a match at
        // index 2 replaces patientData with element 2, while a null list or -1 keeps the parcelled
        // copy.
        if (null != patientData) {
            val pos: Int? = VaxigoUtility.self.patientArrayList?.indexOf(patientData!!)
            if (pos != null && pos != -1) {
                patientData =
                    VaxigoUtility.self.patientArrayList?.get(pos ?: 0)
            }
        }
    }

    fun setListener() {
        // Add Fragments to your ViewPagerAdapter
        setupViewPager(binding.pagerVaxigoShare)

        // Set up TabLayout with the ViewPager
        binding.pagerVaxigoShare.offscreenPageLimit = 0
        // Tabs are created from the adapter's page titles here, so setupTabIcons has to run
        // afterwards, or getTabAt(0) would find no tab.
        binding.tabsVaxigoShare.setupWithViewPager(binding.pagerVaxigoShare)
        setupTabIcons()
    }

    fun process() {
        // The last argument tells the action bar helper whether the screen was opened for direct
        // share.
        getCommon().setVaxigoAppActionBar(
            this@VaxigoShareActivity,
            binding.includetoolbar.toolbar,
            getString(R.string.lbl_share).uppercase(),
            null,
            intent.hasExtra(Constants.INTENT_KEY.KEY_VAXIGO_DIRECT_SHARE)
        )

        val shareHeaderStr: SpannableString =
            SpannableString(getString(R.string.share_header_txt))
        binding.txtShareHeader.setText(shareHeaderStr)

        //getting all state list
        val allStateList = VaxigoProcess.self.getAllState(StateData::class.java)
        // Clearing first keeps repeated process calls from duplicating the states.
        stateDataList.clear()
        stateDataList.addAll(allStateList)
    }

    /**
     * Builds a single page, the share-to list, which receives the credential type; its title is
     * the second entry of tabArray.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter =
            VaxigoPagerAdapter(supportFragmentManager)
        val bundle = Bundle()
        bundle.putInt(
            Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE,
            shareCovidCredentialType
        )
        val vaxigoShareToFragment: Fragment = VaxigoShareToFragment()
        vaxigoShareToFragment.arguments = bundle
        adapter.addFragment(
            vaxigoShareToFragment,
            tabArray!![1]
        )
        viewPager.adapter = adapter
    }

    private fun setupTabIcons() {
        val inflater = LayoutInflater.from(this@VaxigoShareActivity)
        val tab_background = inflater.inflate(R.layout.custom_tab_layout, null) as TextView
        tab_background.text = getString(R.string.vaxigo_share_with)
        tab_background.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.tab_icon_share_to,
            0,
            0,
            0
        )

        // The custom label and icon replace the default view of the first tab, and nothing happens
        // if that tab does not exist.
        binding.tabsVaxigoShare.getTabAt(0)?.setCustomView(tab_background)
    }

    /**
     * position must be a valid SHARE_WITH ordinal; a larger value throws
     * ArrayIndexOutOfBoundsException from values().
     */
    override fun onItemClicked(position: Int) {
        hideAzView(binding.llMainLayout)

        showAzView(binding.contentFrameShareProfile)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val bundle = Bundle()

        when (Constants.SHARE_WITH.values()[position]) {
            // These three targets share one fragment, and the TAG_SHARE_WITH ordinal tells it
            // which target it serves.
            Constants.SHARE_WITH.HEALTHCARE_PROFESSIONALS, Constants.SHARE_WITH.PHARMACISTS, Constants.SHARE_WITH.EMPLOYERS -> {
                bundle.putInt(
                    Constants.INTENT_KEY.TAG_SHARE_WITH,
                    Constants.SHARE_WITH.values()[position].ordinal
                )
                bundle.putParcelable(Constants.INTENT_KEY.PATIENT_DATA, patientData)
                bundle.putInt(
                    Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE,
                    shareCovidCredentialType
                )
                bundle.putParcelableArrayList(Constants.INTENT_KEY.STATE_LIST_DATA, stateDataList)
                replaceFragment(HealthCareFragment(), bundle)
            }
            Constants.SHARE_WITH.SCHOOLS_UNIVERSITIES -> {
                bundle.putInt(
                    Constants.INTENT_KEY.TAG_SHARE_WITH,
                    Constants.SHARE_WITH.values()[position].ordinal
                )
                bundle.putParcelable(Constants.INTENT_KEY.PATIENT_DATA, patientData)
                bundle.putInt(
                    Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE,
                    shareCovidCredentialType
                )
                bundle.putParcelableArrayList(Constants.INTENT_KEY.STATE_LIST_DATA, stateDataList)
                replaceFragment(
                    SearchSchoolUniFragment(),
                    bundle
                )
            }
            // Family and friends get only the patient id (0L when there is no patient) and the
            // credential type, with no state list.
            Constants.SHARE_WITH.FAMILY_FRIENDS -> {
                bundle.putLong(
                    Constants.INTENT_KEY.PATIENT_ID,
                    patientData?.user_id ?: 0L
                )
                bundle.putInt(
                    Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE,
                    shareCovidCredentialType
                )
                replaceFragment(FamilyFriendFragment(), bundle)
            }
        }
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Each call commits its own transaction that replaces content_frame_share_profile, tags the
     * fragment with its class simple name and adds it to the back stack; commitAllowingStateLoss
     * lets this run after state is saved, at the risk of losing the change on restore.
     */
    fun replaceFragment(fragment: BaseFragment, bundle: Bundle) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        fragment.arguments = bundle

        fragmentTransaction.replace(
            R.id.content_frame_share_profile,
            fragment, fragment.javaClass.simpleName
        )
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commitAllowingStateLoss()
        currentFragment = fragment
    }

    /**
     * A current fragment that returns false consumes the press. Because super is never called,
     * back presses never pop the fragment back stack, and only the visibility toggle returns to
     * the list.
     */
    override fun onBackPressed() {
        if (currentFragment != null) {
            if (!currentFragment!!.onBackPressed()) {
                return
            }
        }
        if (binding.contentFrameShareProfile.visibility == View.VISIBLE) {
            hideAzView(binding.contentFrameShareProfile)
            showAzView(binding.llMainLayout)
        } else {
            // For direct share, MainActivity opens with the Vaxigo menu selected, and CLEAR_TOP
            // removes anything stacked above an existing MainActivity.
            if (intent.hasExtra(Constants.INTENT_KEY.KEY_VAXIGO_DIRECT_SHARE)) {
                val i = Intent(
                    this@VaxigoShareActivity,
                    MainActivity::class.java
                )
                i.putExtra(Constants.INTENT_KEY.SELECTED_MENU, NavigationUtils.APP_MENU.VAXIGO.menuValue())
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
            }
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Plays the reverse of the entry slide, and does so on every pause.
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up button goes through the same back logic and then hides the keyboard.
        if (id == android.R.id.home) {
            onBackPressed()
            getCommon().hideKeyboard(this@VaxigoShareActivity)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
