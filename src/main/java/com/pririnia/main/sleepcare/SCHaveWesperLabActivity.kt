/*
 * Shows an expandable list like the buy-HST screen does, but first asks the shared WesperSingleton
 * for its have-Wesper-lab content, and offers three buttons plus a row button that all lead to
 * SCAgeLabDynamicActivity. onCreate reads the title, patient id and gender extras before wiring
 * listeners and building the list, so every outgoing Intent carries them. The consult and
 * prescription buttons also pass the WESPER_LAB ordinal as selected data; the row button and
 * btnGetYourHSTToday pass none. When the activity is destroyed, it calls destroyAll on the
 * singleton that it shares with other screens.
 */
package com.pririnia.main.sleepcare

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.ActivityScHaveWesperLabBinding
import com.pririnia.extensions.safeClick
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sleepcare.adapter.SCDynamicHeaderExpandableAdapter
import com.pririnia.main.sleepcare.model.SleepDynamicDataModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.view.recyclerview.OnItemClickListener

class SCHaveWesperLabActivity : BaseActivity() {
    private var mWesperSingleton = WesperSingleton.getInstance()

    private var title: String? = null
    private var gender = 0
    /**
     * This list is filled from the singleton's listBuyHSTDataModel right after
     * initHaveWesperLabData runs. addAll copies references, so isExpanded changes made here reach
     * the singleton's objects too.
     */
    private var listBuyHSTDataModel = ArrayList<SleepDynamicDataModel>()
    private var mSCDynamicHeaderExpandableAdapter: SCDynamicHeaderExpandableAdapter? = null

    /**
     * Stays 0L when the Intent has no KEY_PATIENT_ID and is then forwarded as 0L.
     */
    private var patientId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityScHaveWesperLabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run before process, because the toolbar text comes from title.
        init()
        setListener()
        process()
    }

    private val TAG = "SCHaveWesperLabActivity"
    private lateinit var binding: ActivityScHaveWesperLabBinding


    private fun init() {
        // Each extra is read only when its key exists, so a missing key leaves the default; the !!
        // relies on that containsKey check.
        if (intent?.extras?.containsKey(INTENT_KEY.KEY_TITLE) == true) {
            title = intent.extras?.getString(INTENT_KEY.KEY_TITLE)
        }

        if (intent?.extras?.containsKey(INTENT_KEY.KEY_PATIENT_ID) == true) {
            patientId = intent.extras!!.getLong(INTENT_KEY.KEY_PATIENT_ID, 0L)
        }

        if (intent?.extras?.containsKey(INTENT_KEY.KEY_PATIENT_GENDER) == true) {
            gender = intent.extras!!.getInt(INTENT_KEY.KEY_PATIENT_GENDER, 0)
        }
    }


    private fun process() {

        // Uses the sleep-care title string when no KEY_TITLE extra was supplied.
        common.setSleepCareActionBar(
                this,
                binding.lltoolbar.toolbar,
                title ?: getString(R.string.title_pririnia_sleep_care),
                R.color.clr_azsp_bg_toolbar)
        common.setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)

        setAdapterData()
    }

    private fun setAdapterData() {

        // This call must precede the copy below. Clearing before addAll keeps repeated calls from
        // stacking duplicate rows.
        mWesperSingleton.initHaveWesperLabData()

        listBuyHSTDataModel.clear()
        listBuyHSTDataModel.addAll(mWesperSingleton.listBuyHSTDataModel)

        val linearLayoutManager = LinearLayoutManager(this@SCHaveWesperLabActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.isNestedScrollingEnabled = false
        mSCDynamicHeaderExpandableAdapter =
                SCDynamicHeaderExpandableAdapter(this@SCHaveWesperLabActivity, listBuyHSTDataModel)
        mSCDynamicHeaderExpandableAdapter?.setOnItemClickListener(object :
                OnItemClickListener<SCDynamicHeaderExpandableAdapter.SCDynamicHeaderViewHolder> {

            override fun onItemClick(view: View, holder: SCDynamicHeaderExpandableAdapter.SCDynamicHeaderViewHolder) {
                val pos = holder.layoutPosition
                // layoutPosition is -1 for a holder that is not laid out, so the tap is dropped
                // instead of reading index -1.
                if (pos > -1) {
                    val mModel = listBuyHSTDataModel[holder.layoutPosition]
                    when (view.id) {
                        // Here the row button opens SCAgeLabDynamicActivity whatever mModel.type
                        // is (the type is only logged) and sends no KEY_SELECTED_DATA.
                        R.id.btnSubGetYourHSTToday -> {
                            AzLog.logD(TAG, "Clicked btnSubGetYourHSTToday " + mModel.type)
                            val i = Intent(this@SCHaveWesperLabActivity, SCAgeLabDynamicActivity::class.java)
                            i.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
                            i.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
                            startActivity(i)
                        }
                        else -> {
                            // Other views in the row flip expansion, and notifyDataSetChanged
                            // rebinds all rows so the change is drawn.
                            mModel.isExpanded = !mModel.isExpanded
                            mSCDynamicHeaderExpandableAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            override fun onLongClick(view: View, holder: SCDynamicHeaderExpandableAdapter.SCDynamicHeaderViewHolder): Boolean {
                // Returning false leaves the long press unconsumed.
                return false
            }

        })
        binding.recyclerView.adapter = mSCDynamicHeaderExpandableAdapter
    }

    private fun setListener() {


        // The consult and prescription buttons open the same screen with identical extras,
        // including WESPER_LAB's ordinal as selected data.
        binding.btnGetConsult.safeClick {
            val i = Intent(this@SCHaveWesperLabActivity, SCAgeLabDynamicActivity::class.java)
            i.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
            i.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
            i.putExtra(INTENT_KEY.KEY_SELECTED_DATA, WesperUtils.OPEN_AGE_LAB_DYNAMIC.WESPER_LAB.ordinal)
            startActivity(i)
        }

        binding.btnGetSTPrescription.safeClick {
            val i = Intent(this@SCHaveWesperLabActivity, SCAgeLabDynamicActivity::class.java)
            i.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
            i.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
            i.putExtra(INTENT_KEY.KEY_SELECTED_DATA, WesperUtils.OPEN_AGE_LAB_DYNAMIC.WESPER_LAB.ordinal)
            startActivity(i)
        }

        // Omits KEY_SELECTED_DATA, unlike the two buttons above.
        binding.btnGetYourHSTToday.safeClick {
            val i = Intent(this@SCHaveWesperLabActivity, SCAgeLabDynamicActivity::class.java)
            i.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
            i.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
            startActivity(i)
        }
    }


    override fun onDestroy() {
        // Runs on the shared singleton before super.onDestroy. The same instance backs
        // SCBuyPririniaHSTActivity's list, so any screen that uses it later sees the result of
        // this call.
        mWesperSingleton.destroyAll()
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


}
