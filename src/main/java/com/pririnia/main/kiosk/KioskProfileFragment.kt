/*
 * Shows a searchable list of kiosk profiles passed in through fragment arguments, and opens the
 * scan screen for a profile that is tapped. newInstance stores the list in the argument bundle,
 * onCreate reads it back, and process builds the adapter over it, wires the item click and shows
 * or hides the empty-state and search views. Text typed in etSearch is forwarded to the adapter's
 * filter, which narrows the rows shown. The text watcher reaches the adapter through a null-safe
 * reference, so typing has no effect until process has created the adapter.
 */
package com.pririnia.main.kiosk

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentKioskProfileBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.covid.ScanQRCodeActivity
import com.pririnia.main.interfaces.click.KioskProfileItemClickListener
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants.INTENT_KEY

class KioskProfileFragment : BaseFragment(), SearchView.OnQueryTextListener, SearchView.OnCloseListener, View.OnClickListener {

    private lateinit var binding: FragmentKioskProfileBinding
    private val TAG = "KioskProfileFragment"
    /**
     * Holds the profiles read from the arguments; it stays null when no list was supplied, until
     * process replaces it with an empty list.
     */
    private var listKioskProfileModel: ArrayList<KioskProfileModel>? = null
    /**
     * Created in process and null before that.
     */
    private var mKioskProfileListAdapter: KioskProfileListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            listKioskProfileModel = arguments!!.getParcelableArrayList(INTENT_KEY.KEY_LIST_KIOSK_PROFILE_MODEL)
        }
    }

    companion object {
        /**
         * The list is stored under the same key that onCreate reads. Because it is kept in the
         * arguments, the list is still there when the system recreates the fragment.
         */
        fun newInstance(listKioskProfileModel: ArrayList<KioskProfileModel>): KioskProfileFragment {
            val fragment = KioskProfileFragment()
            val args = Bundle()
            args.putParcelableArrayList(INTENT_KEY.KEY_LIST_KIOSK_PROFILE_MODEL, listKioskProfileModel)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentKioskProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {

    }

    override fun setListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change passes the whole current text to the adapter's filter, which
                // recomputes the matches from the full list rather than from the previous result.
                mKioskProfileListAdapter?.filter?.filter(s)
            }
        })
    }

    override fun process() {
        // Guarantees a non-null list so that the later !! uses cannot throw.
        if (listKioskProfileModel == null) {
            listKioskProfileModel = ArrayList()
        }
        binding.rvProfileList.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
        mKioskProfileListAdapter = KioskProfileListAdapter(requireActivity(), listKioskProfileModel!!)
        mKioskProfileListAdapter?.setData(listKioskProfileModel!!)
        binding.rvProfileList.adapter = mKioskProfileListAdapter
        mKioskProfileListAdapter?.setKioskProfileItemClickListener(object : KioskProfileItemClickListener {
            override fun itemClick(kioskProfileModel: KioskProfileModel?) {
                // Profiles whose id is null or counted as empty by common.isStringEmpty are
                // ignored.
                if (kioskProfileModel != null && !common.isStringEmpty(kioskProfileModel.id)) {
                    // When the application object already holds a connector, the user only sees a
                    // toast and the scan screen is not opened.
                    if (ApplicationClass.self.getmVidyoConnector() != null) {
                        AppMethods.toastTablet(context, getString(R.string.msg_call_kiosk))
                    } else {
                        AzLog.logI(TAG, "kioskProfileModel -url- " + kioskProfileModel.id)
                        Intent(activity, ScanQRCodeActivity::class.java).also {
                            it.putExtra(INTENT_KEY.KEY_SCAN_TYPE, 1)
                            // The id is concatenated onto an empty string, so the extra is always
                            // put as a String.
                            it.putExtra(INTENT_KEY.KEY_KIOSK_PROFILEID, "" + kioskProfileModel.id)
                            activity?.startActivity(it)
                        }
                    }
                }
            }
        })

        // For example, three profiles give show = true, which hides the no-data text and shows the
        // heading and search row. An empty list reverses all three.
        val show = (listKioskProfileModel?.size ?: 0) > 0
        binding.tvNoData.showHideAzView(!show)
        binding.tvTagClinic.showHideAzView(show)
        binding.rlSearch.showHideAzView(show)
    }

    /**
     * Searching goes through the TextWatcher on etSearch, so these SearchView callbacks do no
     * filtering and only return fixed values.
     */
    override fun onClose(): Boolean {
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return true
    }

    override fun onUpdate(mObject: Any) {

    }

    override fun onClick(v: View?) {

    }
}
