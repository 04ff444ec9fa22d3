/*
 * Shows a vertical list of expandable sleep-care entries built from the shared WesperSingleton's
 * buy-HST data and sends taps on to follow-up screens. onCreate reads the title, patient id and
 * gender extras first, then wires the order button, then sets up the toolbar and fills the list,
 * so the extras are in place before any Intent is built. A tap on a row header toggles that row's
 * expanded state. The row's inner button and the order button open a lab screen that carries the
 * patient id and gender.
 */
package com.pririnia.main.sleepcare

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.R
import com.pririnia.databinding.ActivityScBuyPririniaHstBinding
import com.pririnia.extensions.safeClick
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sleepcare.adapter.SCDynamicHeaderExpandableAdapter
import com.pririnia.main.sleepcare.model.SleepDynamicDataModel
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants.INTENT_KEY
import com.pririnia.view.recyclerview.OnItemClickListener
import android.content.Intent

class SCBuyPririniaHSTActivity : BaseActivity() {
    private var mWesperSingleton = WesperSingleton.getInstance()

    /**
     * The adapter is given this local list. addAll copies references, so it holds the same model
     * objects as the singleton's list, and toggling isExpanded here also changes those shared
     * models.
     */
    private var listBuyHSTDataModel = ArrayList<SleepDynamicDataModel>()
    private var mSCDynamicHeaderExpandableAdapter: SCDynamicHeaderExpandableAdapter? = null
    private var title: String? = null
    /**
     * gender stays 0 and patientId stays 0L when the launching Intent omits the extra; both are
     * passed on unchanged to every screen opened from here.
     */
    private var gender = 0

    private var patientId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Plays a slide-in-from-right animation as this screen enters.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityScBuyPririniaHstBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init must run before process, because process reads title for the toolbar text.
        init()
        setListener()
        process()
    }

    private val TAG = "SCBuyPririniaHSTActivity"
    private lateinit var binding: ActivityScBuyPririniaHstBinding


    private fun init() {
        // Each extra is read only when its key is present, so a missing key leaves the field at
        // its default; the !! below relies on containsKey having just returned true.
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

        // Uses the sleep-care title string when no KEY_TITLE extra was passed.
        common.setSleepCareActionBar(
                this,
                binding.lltoolbar.toolbar,
                title ?: getString(R.string.title_pririnia_sleep_care),
                R.color.clr_azsp_bg_toolbar)
        common.setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)

        setAdapterData()
    }

    private fun setAdapterData() {

        // The singleton is set up for buy-HST content before its listBuyHSTDataModel is copied.
        // Clearing first keeps a repeated call from adding the rows twice.
        mWesperSingleton.initBuyHSTData()

        listBuyHSTDataModel.clear()
        listBuyHSTDataModel.addAll(mWesperSingleton.listBuyHSTDataModel)

        val linearLayoutManager = LinearLayoutManager(this@SCBuyPririniaHSTActivity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.isNestedScrollingEnabled = false
        mSCDynamicHeaderExpandableAdapter =
                SCDynamicHeaderExpandableAdapter(this@SCBuyPririniaHSTActivity, listBuyHSTDataModel)
        mSCDynamicHeaderExpandableAdapter?.setOnItemClickListener(object :
                OnItemClickListener<SCDynamicHeaderExpandableAdapter.SCDynamicHeaderViewHolder> {

            override fun onItemClick(view: View, holder: SCDynamicHeaderExpandableAdapter.SCDynamicHeaderViewHolder) {
                val pos = holder.layoutPosition
                // layoutPosition is -1 when the holder is not currently laid out, so such a tap is
                // ignored rather than indexing the list with -1.
                if (pos > -1) {
                    val mModel = listBuyHSTDataModel[holder.layoutPosition]
                    when (view.id) {
                        R.id.btnSubGetYourHSTToday -> {
                            AzLog.logD(TAG, "Clicked btnSubGetYourHSTToday " + mModel.type)
                            // Type 4 items open the Wesper lab screen, all others the age lab screen
                            val i = Intent(
                                    this@SCBuyPririniaHSTActivity,
                                    if (mModel.type == 4) SCHaveWesperLabActivity::class.java else SCAgeLabDynamicActivity::class.java
                            )
                            i.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
                            i.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
                            // The receiving screen gets an enum ordinal rather than the enum
                            // itself. For example, a type 2 row sends AGE_21's ordinal and a type
                            // 4 row sends WESPER_LAB's ordinal.
                            i.putExtra(
                                    INTENT_KEY.KEY_SELECTED_DATA,
                                    if (mModel.type == 4) WesperUtils.OPEN_AGE_LAB_DYNAMIC.WESPER_LAB.ordinal
                                    else
                                        WesperUtils.OPEN_AGE_LAB_DYNAMIC.AGE_21.ordinal
                            )
                            startActivity(i)
                        }
                        else -> {
                            // Any other clicked view in the row toggles expansion.
                            // notifyDataSetChanged rebinds every row so the new state is drawn.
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


        // Unlike the row button, this always opens SCAgeLabDynamicActivity and sends no
        // KEY_SELECTED_DATA extra.
        binding.btnOrderYourST.safeClick {
            val i = Intent(this@SCBuyPririniaHSTActivity, SCAgeLabDynamicActivity::class.java)
            i.putExtra(INTENT_KEY.KEY_PATIENT_ID, patientId)
            i.putExtra(INTENT_KEY.KEY_PATIENT_GENDER, gender)
            startActivity(i)
        }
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
