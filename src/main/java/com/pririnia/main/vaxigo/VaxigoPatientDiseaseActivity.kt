/*
 * Hosts a VaxigoFragment in the content frame and hands it the patient and appointment ids read
 * from the launching intent. onCreate inflates the layout, then init reads the extras and styles
 * the toolbar, and then process sets the action bar and commits the fragment. process relies on
 * init having filled the ids first. The created fragment is kept in selectedFragment so that
 * activity results can be forwarded to it. Back navigation pops the fragment back stack before
 * leaving the activity.
 */
package com.pririnia.main.vaxigo

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.pririnia.R
import com.pririnia.databinding.ActivityFragmentContainerBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.utils.Constants
import com.pririnia.view.CustomTextView

class VaxigoPatientDiseaseActivity : BaseActivity() {

    private lateinit var binding: ActivityFragmentContainerBinding

    private var toolbar: Toolbar? = null
    private var fragmentManager: FragmentManager? = null

    private var selectedFragment: BaseFragment? = null
    /**
     * Both ids stay -1 when the intent lacks the matching extra, and process passes that -1 to the
     * fragment unchanged.
     */
    private var patientUserId: Long = -1
    private var apptId: Long = -1
    private var patientName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This slide-in pairs with the reverse slide-out applied in onBackPressed.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        init()
        process()
    }

    private fun init() {
        setToolbarBase(binding.includetoolbar.toolbar)

        binding.includetoolbar.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        binding.includetoolbar.toolbarTitle.compoundDrawablePadding =
            resources.getDimension(R.dimen.dim_8).toInt()

        // The extras must be read here, before process copies them into the fragment's arguments.
        patientUserId = intent.getLongExtra(Constants.INTENT_KEY.PATIENT_ID, -1)
        patientName = intent.getStringExtra(Constants.INTENT_KEY.PATIENT_NAME) ?: ""
        apptId = intent.getLongExtra(Constants.INTENT_KEY.APPT_ID, -1)

        common.setActionBar(
            this,
            toolbar, patientName, R.drawable.icon_back,
            R.color.white, R.color.msg_txt
        )
    }

    private fun process() {

        common.setVaxigoActionBar(
            this,
            binding.includetoolbar.toolbar,
            null, 0,
            R.color.actionbar_primary
        )

        // The manager is stored so that onBackPressed can read its back-stack count.
        fragmentManager = supportFragmentManager
        val transaction = fragmentManager?.beginTransaction()

        val bundle = Bundle()
        bundle.putLong(Constants.INTENT_KEY.PATIENT_ID, patientUserId)
        bundle.putLong(Constants.INTENT_KEY.APPT_ID, apptId)

        selectedFragment = VaxigoFragment()
        selectedFragment!!.arguments = bundle

        transaction?.replace(R.id.content_frame, selectedFragment!!)
        // Allowing state loss lets the commit go ahead even after the activity's state has been
        // saved, at the cost of the transaction possibly not being restored.
        transaction?.commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded to the hosted fragment, and the safe call skips this if no
        // fragment has been created.
        selectedFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Only the first item of the inflated menu is forced visible.
        menu?.getItem(0)?.isVisible = true
        return true

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onBackPressed() {
        // With one back-stack entry the top fragment is popped and the activity stays open, while
        // with zero entries the default back handling runs. The closing animation is applied in
        // both cases.
        if ((fragmentManager?.backStackEntryCount ?: 0) > 0) {
            fragmentManager?.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    val toolbarTitle: CustomTextView
        get() {
            return binding.includetoolbar.toolbarTitle
        }
}
