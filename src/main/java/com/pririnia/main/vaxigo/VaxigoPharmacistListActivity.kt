/*
 * Activity that takes a zip code and a distance, asks PharmacistListViewModel for nearby
 * pharmacies and shows them in a RecyclerView. Go or Retry calls getPharmacyData, which checks
 * connectivity and starts the request. The view model's azApiResult LiveData, observed from init,
 * routes each result: Success goes to onResponse and parsePharmacyList, errors go to
 * onResponseError or onException, and Loading shows a progress dialog. pharmacistDataArrayList is
 * shared state: parsePharmacyList fills it and hands it to a new adapter, while setBlankView and
 * setRetryViewVisibility clear it and notify the adapter before switching their layouts.
 */
package com.pririnia.main.vaxigo

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ActivityPharmacistFormBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.resErrorToJson
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.adapter.VaxigoPharmacistProfileAdapter
import com.pririnia.main.vaxigo.model.CustomPharmacyListModel
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

class VaxigoPharmacistListActivity : BaseActivity(), View.OnClickListener {

    var TAG = VaxigoPharmacistListActivity::class.java
    private lateinit var binding: ActivityPharmacistFormBinding
    private var adapter: VaxigoPharmacistProfileAdapter? = null
    /**
     * Filled only by parsePharmacyList and cleared by setBlankView and setRetryViewVisibility; the
     * adapter is built on this same instance, so those clears reach the screen through
     * notifyDataSetChanged.
     */
    private var pharmacistDataArrayList:ArrayList<CustomPharmacyListModel>?=null
    private val mPharmacistListViewModel: PharmacistListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPharmacistFormBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        // Order matters: init registers the observer and prepares the list and empty view, process
        // then shows the initial empty state, and setListener wires the buttons last.
        init()
        process()
        setListener()
    }

    private fun init() {
        initObservers()
        var mContext = this@VaxigoPharmacistListActivity
        var layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.rvPharmacistList.layoutManager = layoutManager
        binding.includeEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        binding.includeEmptyView.llEmptyHorizMsg.visibility = View.INVISIBLE
        binding.rlEmptyView.hideAzView()
        // Created here, so the null-safe calls on the list elsewhere only matter before init has
        // run.
        pharmacistDataArrayList= arrayListOf()
        common!!.setAppActionBar(this, binding.includetoolbar.toolbar, true, getString(R.string.label_find_pharmacy))
        // Empty-view spacing is first set for the current orientation; onConfigurationChanged
        // repeats this choice when the orientation changes without the activity being recreated.
        if (common!!.getScreenOrientation(mContext) == Configuration.ORIENTATION_LANDSCAPE) landScapeMode() else portraitMode()
    }

    private fun initObservers() {
        // Each result carries its reqTag, which the handlers use to decide whether it belongs to
        // the pharmacy request.
        mPharmacistListViewModel.azApiResult!!.observe(this@VaxigoPharmacistListActivity, Observer { result ->
            try {
                when (result) {
                    is AzApiResult.Success -> {
                        onResponse(
                            result.reqTag,
                            result.data
                        )
                        common!!.progressDialogDismiss()
                    }
                    is AzApiResult.Error -> {
                        // An error that is neither a ResponseError nor an Exception reaches no
                        // handler, but the dialog is still dismissed below.
                        if(result.error is ResponseError) {
                            onResponseError(
                                result.reqTag,
                                result.error,
                                result.statusCode
                            )
                        }else if(result.error is Exception) {
                            onException(
                                result.reqTag, result.error
                            )
                        }
                        common!!.progressDialogDismiss()
                    }
                    is AzApiResult.Loading -> {
                        // The wait dialog stays up until a Success or Error result reaches a
                        // branch that dismisses it.
                        common!!.progressDialogShow(this, getString(R.string.msg_wait), false)
                    }
                }
            } catch (e: Exception) {
                common!!.showErrorLog(e)
            }
        })
    }


    private fun process() {
        // The zip field is still empty at this point, so setBlankView picks the blank-view image
        // and the empty-data title rather than the not-found ones.
        setBlankView(true)
        var mContext = this@VaxigoPharmacistListActivity
        // getPharmacyData reads a distance back from the label of the selected item in this array.
        var spinAdapter = ArrayAdapter.createFromResource(mContext, R.array.distance_in_miles, R.layout.spinner_pharmacy_item)
        binding.spinDistance.adapter = spinAdapter
        common!!.hideKeyboard(mContext, binding.edtZipCode)
        binding.edtZipCode.clearFocus()


    }

    private fun setListener() {

        binding.includeRetryView.btnRetry.setOnClickListener(this)
        binding.btnGo.setOnClickListener(this)
        // Any scroll-state change hides the keyboard, so it drops away as soon as the user scrolls
        // the results.
        binding.rvPharmacistList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
                super.onScrollStateChanged(recyclerView, scrollState)
                common!!.hideKeyboard(this@VaxigoPharmacistListActivity, binding.edtZipCode)
            }
        })


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_view, menu)
        // The shared search menu is reused with its first item hidden and the add action removed.
        menu.getItem(0).isVisible = false
        menu.removeItem(R.id.action_add)
        return super.onCreateOptionsMenu(menu)
    }




    /**
     * request the pharmacy list for the zip code and selected distance
     */
    private fun getPharmacyData(zipCode: String) {
        if (common!!.isOnline(true)) {
            val distancePosition = binding.spinDistance.selectedItemPosition
            var distance: String? = null

            // Position 0 sends no distance. For any other position, the label is split on spaces
            // and its second word is used: a label such as "Within 5 miles" would give "5".
            if(distancePosition > 0) {
                val distanceString = binding.spinDistance.selectedItem.toString().split(" ")
                distance = distanceString[1].trim()
            }

            // distance is only set when the position is above 0, so both checks lead to the same
            // "0" fallback.
            mPharmacistListViewModel.getPharmacistList(zipCode, if(binding.spinDistance.selectedItemPosition == 0 || distance == null) "0" else distance)

        } else {
            // Offline, no request is made: the list is cleared and the retry layout is shown.
            setRetryViewVisibility(true)
            AppMethods.toastTablet(this@VaxigoPharmacistListActivity, getString(R.string.internet_not_available))
        }
    }



    fun onResponse(reqTag: String?, response: Any?) {
        try {
            // Results carrying other tags are ignored.
            if (reqTag == Constants.REQUEST_QUEUE_TAG.VAXIGO_GET_PHARMACY_LIST) {
                // The payload is turned back into a string and converted with converToPojo before
                // it is parsed.
                val customPharmacyListModel = common!!.converToPojo(
                    response.toString(),
                    CustomPharmacyListModel::class.java
                )
                parsePharmacyList(customPharmacyListModel)
            }
        } catch (e: Exception) {
            common!!.showExceptionLog(e)
        }
    }

    fun onResponseError(
        reqTag: String?,
        error: ResponseError,
        statusCode: Int
    ) {
        try {
            when (reqTag) {

                // Only the NOT_FOUND and BAD_REQUEST codes show a toast, and only when the error
                // body has a non-empty "message" field. Other codes show nothing here.
                Constants.REQUEST_QUEUE_TAG.VAXIGO_GET_PHARMACY_LIST ->
                    if (statusCode == Constants.HTTP_STATUS_CODE.NOT_FOUND || statusCode == Constants.HTTP_STATUS_CODE.BAD_REQUEST) {
                        // Reading errorBody().string() uses up the OkHttp response body, so it can
                        // be read only once.
                        val errorMsg = resErrorToJson(error.errorResponse.errorBody()?.string()).optString("message")
                        if (errorMsg.isNotEmpty()) AppMethods.toastTablet(this@VaxigoPharmacistListActivity, errorMsg)
                    }

            }
        } catch (e: Exception) {
            AppMethods.toastTablet(this@VaxigoPharmacistListActivity, getString(R.string.msg_something_wrong_try_again))
            common!!.showExceptionLog(error)

        }

        // This runs after the try/catch for every tag and status code, so any error response
        // leaves the screen in the empty state.
        setBlankView(true)


    }

    /**
     * A thrown exception shows the retry layout instead of the empty view; Retry goes through the
     * same path in onClick as Go.
     */
    fun onException(reqTag: String?, e: Exception) {
        AppMethods.toastTablet(this@VaxigoPharmacistListActivity, getString(R.string.msg_something_wrong_try_again))
        setBlankView(false)
        setRetryViewVisibility(true)
    }

    /**
     * parse pharmacy list data
     */
    private fun parsePharmacyList(response: CustomPharmacyListModel) {
        try {

            // Clearing first means earlier results never mix with new ones, including when the
            // body reports a non-success status.
            pharmacistDataArrayList?.clear()

            // Success is judged by the status field in the body, not by the HTTP code; any other
            // value falls through to the empty view.
            if (response.status == Constants.HTTP_STATUS_CODE.API_RESPONSE_SUCESS) {
                pharmacistDataArrayList?.addAll(response.data ?: ArrayList())

                if (pharmacistDataArrayList!=null && (pharmacistDataArrayList?.size ?: 0)>0) {
                    // A new adapter is attached on every successful search, wrapping the same
                    // shared list instance.
                    adapter = VaxigoPharmacistProfileAdapter(this@VaxigoPharmacistListActivity,pharmacistDataArrayList ?: ArrayList())
                    binding.rvPharmacistList.adapter=adapter
                    setBlankView(false)
                    binding.rvPharmacistList.showAzView()
                } else {
                    setBlankView(true)
                    binding.rvPharmacistList.hideAzView()
                }



            } else {
                setBlankView(true)
            }
        } catch (e: Exception) {
            common!!.showExceptionLog(e)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Go and Retry share one path, which hides the retry layout before the field is
            // checked.
            R.id.btnGo,R.id.btnRetry -> {
                binding.includeRetryView.rlRetry.hideAzView()
                common!!.hideKeyboard(this@VaxigoPharmacistListActivity)

                // Only emptiness is checked; the zip code is sent exactly as typed.
                if(binding.edtZipCode.text.toString().isNotEmpty()) {
                    getPharmacyData(binding.edtZipCode.text.toString())
                } else {
                    AppMethods.toastTablet(this@VaxigoPharmacistListActivity, getString(R.string.enter_zip_code))
                }

            }

        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs in place of recreation when the activity handles the configuration change itself,
        // and reapplies the empty-view layout for the new orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landScapeMode()
        } else {
            portraitMode()
        }

    }

    private fun landScapeMode() {
        // In landscape the vertical image is hidden, the outer container's margins are zeroed, and
        // the horizontal message gets the dim_10 spacing.
        binding.includeEmptyView.imgEmptyVerticalMsg.hideAzView()
        common!!.setMargin(this, binding.includeEmptyView.llEmptyView, 0f, 0f, 0f, 0f)
        common!!.setMargin(this, binding.includeEmptyView.llEmptyHorizMsg, 0f, resources.getDimension(R.dimen.dim_10), 0f, 0f)
    }

    private fun portraitMode() {
        // Portrait sets the message spacing to dim_24 but does not touch the outer container's
        // margins that landscape zeroed.
        binding.includeEmptyView.imgEmptyVerticalMsg.visibility = View.INVISIBLE
        common!!.setMargin(this, binding.includeEmptyView.llEmptyHorizMsg, 0f, resources.getDimension(R.dimen.dim_24), 0f, 0f)
    }


    override fun onBackPressed() {
        // When the field is unfocused and holds text, the first back press clears it and keeps the
        // activity open; the next press leaves. With the field focused, back goes straight to the
        // default handling.
        if (!binding.edtZipCode.isFocused) {
            if (binding.edtZipCode.text.toString().isNotEmpty()) {
                binding.edtZipCode.setText("")
                binding.edtZipCode.clearFocus()
                common!!.hideKeyboard(this@VaxigoPharmacistListActivity)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

    }

    /**
     * set retry layout visibility
     */
    private fun setRetryViewVisibility(isVisible: Boolean) {
        // Clearing the list means stale results disappear behind the retry layout.
        pharmacistDataArrayList?.clear()
        adapter?.notifyDataSetChanged()
        binding.includeRetryView.rlRetry.showHideAzView(isVisible)

    }


    /**
     * set blank layout visibility
     */
    private fun setBlankView(visible: Boolean) {
        // Showing the empty view also empties the list. The title and image depend on the zip
        // field: with text, the search found nothing; when empty, no search has been made yet.
        if (visible) {


            pharmacistDataArrayList?.clear()
            adapter?.notifyDataSetChanged()
            binding.rlEmptyView.showAzView()

            binding.includeEmptyView.txtEmptyViewnodata.visibility=View.INVISIBLE

            binding.includeEmptyView.txtEmptyViewtitle.setTextColor(ContextCompat.getColor(this, R.color.empty_text_light))

            if (binding.edtZipCode.text.toString().isNotEmpty()) {
                binding.includeEmptyView.txtEmptyViewtitle.text=getString(R.string.label_no_pharmacy_data)
                binding.includeEmptyView.imgEmptyView.setImageResource(R.drawable.ic_ph_search_not_found)
            } else {
                binding.includeEmptyView.imgEmptyView.setImageResource(R.drawable.ic_ph_blankview)
                binding.includeEmptyView.txtEmptyViewtitle.text=getString(R.string.label_empty_pharmacy_data)
            }

        } else {
            // Hiding only removes the empty layout; the list and adapter are left as they are.
            binding.rlEmptyView.hideAzView()
        }
    }
}
