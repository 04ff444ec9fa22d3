/*
 * Shows sleep care entries as an expandable list and offers two routes onward: an online consult
 * web page and a home sleep test flow. process calls setAdapterData, which asks the shared
 * singleton to build its data and then copies that data into a local list backing the adapter. Row
 * clicks either open the web page or toggle the row's expanded state. onDestroy calls destroyAll
 * on the same singleton, so its data lives only as long as this screen.
 */
package com.pririnia.main.sleepcare

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pririnia.R
import com.pririnia.databinding.ActivityScSeeDoctorOnlineBinding
import com.pririnia.extensions.safeClick
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sleepcare.adapter.SCDynamicHeaderExpandableAdapter
import com.pririnia.main.sleepcare.adapter.SCDynamicHeaderExpandableAdapter.SCDynamicHeaderViewHolder
import com.pririnia.main.sleepcare.model.SleepDynamicDataModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener

class SCSeeDoctorOnlineActivity : BaseActivity() {

    private var title: String? = null
    private var patientId: Long = 0
    private var gender: Int = 0
    /**
     * Created in setAdapterData; the row click handler uses it to refresh the list after a toggle.
     */
    private var mSCDynamicHeaderExpandableAdapter: SCDynamicHeaderExpandableAdapter? = null

    /**
     * Fetched when the activity is constructed; it is filled by initSeeSleepDoctorOnlineData and
     * cleared in onDestroy.
     */
    private var mWesperSingleton = WesperSingleton.getInstance()
    /**
     * The adapter is built on this same list, so holder positions from the adapter index directly
     * into it.
     */
    private var listBuyHSTDataModel = ArrayList<SleepDynamicDataModel>()
    private val TAG = "SCSeeDoctorOnlineActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        binding = ActivityScSeeDoctorOnlineBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init fills title, patientId and gender before process uses them for the toolbar and the
        // adapter click extras.
        init()
        setListener()
        process()
    }

    private lateinit var binding: ActivityScSeeDoctorOnlineBinding
    private fun init() {
        val b = intent?.extras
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

        setAdapterData()
    }

    private fun setAdapterData() {
        // Must run before the copy below, which reads whatever listBuyHSTDataModel holds after
        // this call.
        mWesperSingleton.initSeeSleepDoctorOnlineData()
        // Clearing first prevents duplicates if this runs again; for example, three entries added
        // twice would otherwise show six rows.
        listBuyHSTDataModel.clear()
        // addAll copies element references, so toggling isExpanded on a row also changes the
        // singleton's model objects.
        listBuyHSTDataModel.addAll(mWesperSingleton.listBuyHSTDataModel)

        val linearLayoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL,
            false)
        binding.recyclerView.layoutManager = linearLayoutManager
        // With nested scrolling off, the RecyclerView does not send nested scroll events to a
        // scrolling parent.
        binding.recyclerView.isNestedScrollingEnabled = false
        mSCDynamicHeaderExpandableAdapter = SCDynamicHeaderExpandableAdapter(this,
            listBuyHSTDataModel)
        mSCDynamicHeaderExpandableAdapter?.setOnItemClickListener(object :
            OnItemClickListener<SCDynamicHeaderViewHolder> {
            override fun onItemClick(view: View, holder: SCDynamicHeaderViewHolder) {
                // layoutPosition is -1 (RecyclerView.NO_POSITION) when the holder has no current
                // layout position; the guard below skips such clicks.
                val pos = holder.layoutPosition
                if (pos > -1) {
                    val lmodel = listBuyHSTDataModel[pos]
                    // Only the row's sub-button opens the web page; a click on any other view in
                    // the row toggles the row's expansion.
                    if (view.id == R.id.btnSubGetYourHSTToday) {
                        AzLog.logD(TAG, "Clicked btnSubGetYourHSTToday ${lmodel.type}")
                        // Nothing opens when isOnline returns false.
                        if (getCommon().isOnline(true)) {
                            val intent = Intent(this@SCSeeDoctorOnlineActivity,
                                WebDetailActivity::class.java)
                            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL,
                                Constants.URL.webWesperSleepPririnia)
                            intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE,
                                getString(R.string.title_pririnia_sleep_care))
                            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, patientId)
                            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, gender)
                            startActivity(intent)
                        }
                    } else {
                        // Flipping the flag and calling notifyDataSetChanged rebinds every row, so
                        // a second tap on an expanded row collapses it.
                        lmodel.isExpanded = !lmodel.isExpanded
                        mSCDynamicHeaderExpandableAdapter?.notifyDataSetChanged()
                    }
                }
            }

            // Returning false leaves long presses unconsumed.
            override fun onLongClick(view: View, holder: SCDynamicHeaderViewHolder): Boolean {
                return false
            }
        })
        // The adapter is attached only after its click listener is set, so the first rows shown
        // already respond to taps.
        binding.recyclerView.adapter = mSCDynamicHeaderExpandableAdapter
    }

    private fun setListener() {
        binding.btnGetConsult.safeClick {
            // Sends the same web URL, title, patient id and gender as the row sub-button.
            if (getCommon().isOnline(true)) {
                val intent = Intent(this@SCSeeDoctorOnlineActivity, WebDetailActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL,
                    Constants.URL.webWesperSleepPririnia)
                intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE,
                    getString(R.string.title_pririnia_sleep_care))
                intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, patientId)
                intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, gender)
                startActivity(intent)
            }
        }
        // Unlike the consult button, this button has no online check; it always starts
        // SCAgeLabDynamicActivity with the patient id and gender.
        binding.btnGetYourHSTToday.safeClick {
            val intent = Intent(this@SCSeeDoctorOnlineActivity, SCAgeLabDynamicActivity::class.java)
            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_ID, patientId)
            intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_GENDER, gender)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        // Clears the shared singleton before the activity is torn down, so the next instance
        // rebuilds the data in setAdapterData.
        mWesperSingleton.destroyAll()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is handled as back and consumed by returning true.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
