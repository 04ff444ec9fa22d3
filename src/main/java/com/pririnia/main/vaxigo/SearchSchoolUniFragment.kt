/*
 * Lets the user pick a school from an autocomplete list and then moves on to HealthCareFragment
 * inside VaxigoShareActivity. process fills the list with stored SchoolsModel rows, and the
 * item-click listener records which suggestion was picked. onClick passes the arguments bundle
 * forward and adds the school name only when the typed text still matches that pick. Both buttons
 * open the same next fragment, but only Continue checks that the field is filled.
 */
package com.pririnia.main.vaxigo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.pririnia.R
import com.pririnia.databinding.ActivityVaxigoSearchSchoolUniBinding
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.vaxigo.master.SchoolsModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

class SearchSchoolUniFragment : BaseFragment(), View.OnClickListener {
    val TAG = SearchSchoolUniFragment::class.java
    private lateinit var binding: ActivityVaxigoSearchSchoolUniBinding
    /**
     * Position of the last picked suggestion. A value of -1 means nothing has been picked, so
     * Continue will not store a name that was only typed.
     */
    private var selPosition = -1
    private var selText: String? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityVaxigoSearchSchoolUniBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onUpdate(mAny: Any) {
    }

    override fun init(view: View) {
    }

    override fun setListener() {
        binding.btnAdd.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        binding.acSearchSchoolUni.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id ->
            selPosition = position
            selText = binding.acSearchSchoolUni.text.toString()
        }
    }

    override fun process() {
        // Rows are fetched by their unique schoolId. A null result becomes an empty list, so the
        // adapter is still attached.
        val rltList = VaxigoProcess.self.getListFromClassUniqueField(RealmManager.self.realmInstance, SchoolsModel::class.java, "schoolId")
                ?: ArrayList<SchoolsModel>()
        val adapter: ArrayAdapter<SchoolsModel> = ArrayAdapter<SchoolsModel>(this.context!!, R.layout.spinner_item, rltList)
        binding.acSearchSchoolUni.setAdapter(adapter)
    }

    override fun onClick(v: View) {
        val rltFrag = HealthCareFragment()
        // Reuses the incoming arguments so earlier entries travel on to the next fragment. A fresh
        // Bundle is used when no arguments were given.
        val rltBundle = arguments ?: Bundle()
        when (v.id) {
            R.id.btnAdd -> {
                if (activity is VaxigoShareActivity) {
                    (activity as VaxigoShareActivity).replaceFragment(rltFrag, rltBundle)
                }
            }
            R.id.btnContinue -> {
                val acText = binding.acSearchSchoolUni.text.toString()
                if (common.isStringEmpty(acText)) {
                    AppMethods.toastTablet(this.context, this.context?.getString(R.string.label_search_for_school))
                } else {
                    // Example: the user picks "Central High" and then edits the text to "Central".
                    // The text no longer equals selText, so the name is left out, but navigation
                    // still goes ahead.
                    if (selPosition > -1 && acText == selText)
                        rltBundle.putString(Constants.INTENT_KEY.KEY_SCHOOL_NAME, acText)
                    if (activity is VaxigoShareActivity) {
                        (activity as VaxigoShareActivity).replaceFragment(rltFrag, rltBundle)
                    }
                }
            }
        }
    }
}
