/*
 * Shows the list of share targets as a vertical RecyclerView backed by VaxigoShareToAdapter, which
 * is built from the host activity and the credential type read from the arguments. onViewCreated
 * reads the arguments and then runs init, process and setListener in that order inside one try, so
 * any exception is logged through getCommon instead of crashing.
 */
package com.pririnia.main.vaxigo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.databinding.FragmentVaxigoShareToListBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.vaxigo.adapter.VaxigoShareToAdapter
import com.pririnia.utils.Constants

class VaxigoShareToFragment : BaseFragment() {

    var TAG: String? = VaxigoShareToFragment::class.simpleName

    private var vaxigoShareToAdapter: VaxigoShareToAdapter? = null
    private lateinit var binding: FragmentVaxigoShareToListBinding
    /**
     * Becomes 0 when the arguments or the key are missing, the same default the activity uses.
     */
    private var shareCovidCredentialType: Int = 0
    private var linearLayoutManager: RecyclerView.LayoutManager? = null

    companion object {
        /**
         * Returns a fragment with no arguments, so its credential type stays 0.
         */
        fun newInstance(): VaxigoShareToFragment {
            return VaxigoShareToFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVaxigoShareToListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val mArgs = arguments
            shareCovidCredentialType = mArgs?.getInt(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE,0) ?: 0
            init(view)
            process()
            setListener()
        } catch (e: Exception) {
            getCommon().showErrorLog(e)
        }
    }

    override fun init(view: View) {
        // activity!! throws if the fragment is detached; the try in onViewCreated logs this, the
        // adapter stays null and the list shows nothing.
        vaxigoShareToAdapter = VaxigoShareToAdapter(activity!!, shareCovidCredentialType)
    }

    override fun process() {
        setAdapter()
    }

    /**
     * Must run after init, because it attaches whatever adapter init created.
     */
    private fun setAdapter() {
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.rvShareTo.layoutManager = linearLayoutManager
        binding.rvShareTo.itemAnimator = DefaultItemAnimator()
        binding.rvShareTo.adapter = vaxigoShareToAdapter
        binding.rvShareTo.setDividerDecoration()
    }

    override fun onUpdate(`object`: Any) {
    }

    override fun setListener() {
    }
}
