/*
 * Shows a list of kiosk clinic check-in links and opens the tapped one in WebDetailActivity.
 * newInstance packs the list into the fragment arguments and onCreate reads it back. If that list
 * is missing, init puts an empty list in its place. process then builds the adapter over that same
 * list instance, wires the click handler and toggles the empty-state and header views from its
 * size.
 */
package com.pririnia.main.kiosk

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.databinding.FragmentKioskClinicBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.click.KioskClinicItemClickListener
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

class KioskClinicFragment : BaseFragment() {

    private val TAG = "KioskClinicFragment"
    private lateinit var binding: FragmentKioskClinicBinding
    private var listKioskClinicModel: ArrayList<KioskClinicModel>? = null
    private var mKioskClinicListAdapter: KioskClinicListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, and the list then
        // stays null here.
        arguments?.let {
            listKioskClinicModel =
                it.getParcelableArrayList(Constants.INTENT_KEY.KEY_LIST_KIOSK_CLINIC_MODEL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentKioskClinicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        // process dereferences the list with !!, so a null list would throw there; an empty list
        // instead leads to the no-data text being shown.
        if (listKioskClinicModel == null) {
            listKioskClinicModel = ArrayList()
        }
    }

    override fun setListener() {}

    override fun process() {
        binding.rvClinicList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // activity!! throws if the fragment has no activity when this runs.
        mKioskClinicListAdapter = KioskClinicListAdapter(activity!!, listKioskClinicModel!!)
        binding.rvClinicList.adapter = mKioskClinicListAdapter
        mKioskClinicListAdapter?.setKioskClinicItemClickListener(object : KioskClinicItemClickListener{
            override fun itemClick(mKioskClinicModel: KioskClinicModel?) {
                // Taps on a null item, or on one whose url common reports as empty, are ignored;
                // the title may still be null and is passed on as is.
                if (mKioskClinicModel == null || common.isStringEmpty(mKioskClinicModel.url)) {
                    return
                }
                AzLog.logI("click-mKioskClinicModel-", "mKioskClinicModel -url- " + mKioskClinicModel.url)
                val intent = Intent(activity, WebDetailActivity::class.java)
                intent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, mKioskClinicModel.url)
                intent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, mKioskClinicModel.title)
                startActivity(intent)
            }

        })
        // The two flags are always opposite: a size of 0, or a null list, gives true for tvNoData
        // and false for tvTagClinic, and a size of 3 gives the reverse.
        showHideAzView(binding.tvNoData, !((listKioskClinicModel?.size ?: 0) > 0))
        showHideAzView(binding.tvTagClinic, (listKioskClinicModel?.size ?: 0) > 0)
    }

    override fun onUpdate(mObject: Any) {}

    companion object {

        /**
         * The list travels in the arguments Bundle as parcelables, so Android can restore it into
         * the fragment when the fragment is recreated.
         */
        fun newInstance(listKioskClinicModel: ArrayList<KioskClinicModel>) =
            KioskClinicFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        Constants.INTENT_KEY.KEY_LIST_KIOSK_CLINIC_MODEL,
                        listKioskClinicModel
                    )
                }
            }
    }
}
