/*
 * Builds and shows Material bottom-sheet dialogs for picking a country, a provider, a recent test
 * result, a generic item, a language or font size, or a login destination. Each function inflates
 * a layout, attaches a vertical RecyclerView adapter, sends the picked row to a callback the
 * caller supplies, and usually dismisses the sheet itself. Where the layout has a search field,
 * each text change re-filters that adapter. The language and font-size sheet reads the per-user
 * sync details held by ApplicationClass, changes them, and writes them back through AppPreference.
 * Saving a language also sends it to the server and restarts MainActivity.
 */
package com.pririnia.view.composeview

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.data.Assetshelper
import com.pririnia.extensions.clearActivityStack
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.covid.CovidCredentialsDetailActivity
import com.pririnia.main.home.MainActivity
import com.pririnia.main.home.adapter.HomeRecentTestResultsAdapter
import com.pririnia.main.home.model.CovidTestResultsModel
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.main.other.BottomSheetAnyAdapter
import com.pririnia.main.other.adapter.MenuListAdapter
import com.pririnia.main.quickreferral.QuickReferralActivity
import com.pririnia.main.settings.FontSizeModel
import com.pririnia.main.settings.LanguageModel
import com.pririnia.main.settings.LanguageOrFontSizeChangeAdapter
import com.pririnia.main.signup.Country
import com.pririnia.main.signup.CountryAdapter
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.LocaleManager
import com.pririnia.view.CustomButton
import com.pririnia.view.CustomEditText
import com.pririnia.view.CustomTextView
import com.pririnia.view.composeview.adapter.ComposeFilterAdapter
import com.pririnia.view.recyclerview.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A stateless singleton: each call creates its own dialog, adapter and listeners, so one call's
 * sheet does not affect another's.
 */
object BottomSheetCommon {

    /**
     * Shows a searchable country list. If countryList is null, the static country data from
     * Assetshelper is used instead.
     */
    fun openCountryBottomSheet(
        mContext: Activity,
        countryList: List<Country>?,
        onItemClick: OnItemClick
    ) {

        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val contentView =
            mContext.layoutInflater.inflate(R.layout.country_bottom_sheet, null)
        // The `!!` lookups throw a NullPointerException if the inflated layout lacks these ids;
        // the same holds in every function below.
        val edtSearch = contentView.findViewById<CustomEditText>(R.id.edtSearch)!!
        val rvCountry = contentView.findViewById<RecyclerView>(R.id.rvCountry)!!
        // The adapter's callback captures the dialog declared just above, so a tap can close the
        // sheet after the caller has been notified.
        val countryAdapter = CountryAdapter(
            mContext,
            countryList ?: Assetshelper().getStaticCountryData(mContext),
            false,
            object : OnItemClick {
                override fun ItemClick(mCountry: Country?) {
                    // A null country is ignored and the sheet stays open; only a real country is
                    // forwarded, then the sheet is dismissed.
                    if (mCountry != null) {
                        onItemClick.ItemClick(mCountry)
                        dialog.dismiss()
                    }
                }

            }
        )
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvCountry.layoutManager = linearLayoutManager
        rvCountry.adapter = countryAdapter
        dialog.setContentView(contentView)
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The whole current query is passed on each keystroke, not just the changed
                // characters, so deleting text widens the list again.
                countryAdapter.filter.filter(s.toString())
                countryAdapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {

            }

        })


        dialog.show()
    }

    /**
     * Shows providers in the country sheet's layout, for the current user. When Constants.USER_ID
     * is null, an empty string is passed as the user id.
     */
    fun openProviderList(
        mContext: QuickReferralActivity
    ) {

        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val contentView =
            mContext.layoutInflater.inflate(R.layout.country_bottom_sheet, null)
        val edtSearch = contentView.findViewById<CustomEditText>(R.id.edtSearch)!!
        val rvCountry = contentView.findViewById<RecyclerView>(R.id.rvCountry)!!
        val composeFilterAdapter =ComposeFilterAdapter(
            mContext,
            ComposeSearchUtility.ComposeDataType.STAFF_PRIVILEGE_PROVIDER,
            Constants.USER_ID ?: ""
        )
        // On a selection, the activity gets the view, data type and object with the flag true,
        // then the sheet closes; returning true reports the selection as handled.
        composeFilterAdapter?.setOnSingleSelectorListener(object : OnSIngleSelectionListener {
            override fun onSelectedItem(
                view: View?,
                obj: Any?,
                dataType: ComposeSearchUtility.ComposeDataType?
            ): Boolean {
                mContext.setSelectedUserData(view, dataType, true, obj)
                dialog.dismiss()
                return true
            }
        })
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvCountry.layoutManager = linearLayoutManager
        rvCountry.adapter = composeFilterAdapter
        dialog.setContentView(contentView)
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each change hands the full search text to the adapter's tag-based filter, then
                // refreshes the list.
                composeFilterAdapter?.setFilterDataListWithTag(s.toString())
                composeFilterAdapter?.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {

            }

        })


        dialog.show()
    }

    /**
     * The callback for openCountryBottomSheet; it is only invoked with a non-null country.
     */
    interface OnItemClick {
        fun ItemClick(mCountry: Country?)
    }

    /**
     * Lists recent COVID test results. Every row click is forwarded to the caller first; only some
     * clicks then close the sheet.
     */
    fun openRecentTestList(
        mContext: Activity,
        common: Common,
        listCovidTestResultsModel: ArrayList<CovidTestResultsModel>,
        onTestResultItemClick: OnTestResultItemClick
    ) {

        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val contentView =
            mContext.layoutInflater.inflate(R.layout.test_results_bottom_sheet, null)
        val rvTestResults = contentView.findViewById<RecyclerView>(R.id.rvTestResults)!!
        val tvViewAll = contentView.findViewById<CustomTextView>(R.id.tvViewAllRecentTestResults)!!

        val recentTestResultsAdapter =
            HomeRecentTestResultsAdapter(mContext, listCovidTestResultsModel)
        recentTestResultsAdapter.setUiDisplaySingle(false)

        rvTestResults.adapter = recentTestResultsAdapter

        recentTestResultsAdapter.setPatientHomeItemClickListener(object :
            PatientHomeItemClickListener {
            override fun itemClick(
                clickTag: String?,
                viewClickTag: String?,
                mAnyData: Any?,
                position: Int?
            ) {
                onTestResultItemClick.onItemCLick(clickTag, viewClickTag, mAnyData, position)

                // The sheet closes only when the clicked item is a CovidTestResultsModel with a
                // non-empty medical_record_file. For any other click the caller is told, but the
                // sheet stays open.
                if (mAnyData is CovidTestResultsModel) {
                    if (!common.isStringEmpty(mAnyData.medical_record_file)) {
                        dialog.dismiss()
                    }
                }
            }

        })


        // "View all" acts only when the host is MainActivity; from any other activity the tap does
        // nothing.
        tvViewAll.setOnClickListener {
            if (mContext is MainActivity) {

                // The order matters: the expand position is set on the shared Common before the
                // tab switch, then the sheet closes and the detail screen starts.
                common.expandCovidTestPos = 1
                (mContext as MainActivity).changeTabDynamically(3, 0)

                dialog.dismiss()
                val `in` = Intent(mContext, CovidCredentialsDetailActivity::class.java)
                // Works out the patient id: a null USER_ID becomes "0", so 0L. A USER_ID that is
                // not numeric makes toLong throw NumberFormatException.
                val patientData = VaxigoProcess.self.getPatientData(
                    (if (Constants.USER_ID != null) Constants.USER_ID else {
                        "0"
                    })?.toLong() ?: 0L
                )
                // The cast needs getPatientData to return a non-null Parcelable; otherwise the
                // click throws before startActivity runs.
                `in`.putExtra(Constants.INTENT_KEY.PATIENT_DATA, patientData as Parcelable)
                (mContext as MainActivity).startActivity(
                    `in`
                )

            }
        }

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvTestResults.layoutManager = linearLayoutManager
        rvTestResults.adapter = recentTestResultsAdapter
        dialog.setContentView(contentView)

        dialog.show()
    }

    interface OnTestResultItemClick {
        fun onItemCLick(
            clickTag: String?,
            viewClickTag: String?,
            mAnyData: Any?,
            position: Int?
        )
    }

    /**
     * Shows any list of objects with a search field; the optional hint replaces the field's hint.
     * A null anyList throws at the `!!` below.
     */
    fun openBottomSheetAny(
        mContext: Activity,
        hintText: String?,
        anyList: List<Any>?,
        onItemClickAny: OnItemClickAny
    ) {
        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val contentView =
            mContext.layoutInflater.inflate(R.layout.country_bottom_sheet, null)
        val edtSearch = contentView.findViewById<CustomEditText>(R.id.edtSearch)!!
        val rvCountry: RecyclerView = contentView.findViewById(R.id.rvCountry)!!

        if (!Common.self.isStringEmpty(hintText) && edtSearch != null) {
            edtSearch.hint = hintText ?: "Search"
        }

        val bottomSheetAnyAdapter = BottomSheetAnyAdapter(
            mContext,
            anyList!!,
            object : OnItemClickAny {
                // Unlike the country sheet, this forwards every tap, null items included, and
                // always dismisses afterwards.
                override fun ItemClickAny(mAny: Any?) {
                    onItemClickAny.ItemClickAny(mAny)
                    dialog.dismiss()
                }

            }
        )
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        rvCountry.layoutManager = linearLayoutManager
        rvCountry.adapter = bottomSheetAnyAdapter
        dialog.setContentView(contentView)
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // If the adapter exposes no filter, the safe call skips filtering and the list
                // just refreshes unchanged.
                bottomSheetAnyAdapter.filter?.filter(s.toString())
                bottomSheetAnyAdapter.notifyDataSetChanged()
            }

            override fun afterTextChanged(s: Editable) {}
        })
        dialog.show()
    }

    interface OnItemClickAny {
        fun ItemClickAny(mAny: Any?)
    }

    /**
     * @param mContext Activity
     * @param fontSizeList List<FontSizeModel>
     * @param onFontSizeSelectedListener OnFontSizeSelected
     * @param isLanguageChange Boolean true for language change and false for font size change layout
     */
    fun openLanguageFontSizeBottomSheet(
        mContext: Activity,
        fontSizeList: ArrayList<FontSizeModel>?,
        languageList: ArrayList<LanguageModel>?,
        isLanguageChange: Boolean,
        onFontSizeSelectedListener: OnFontSizeSelected
    ) {
        // Both values may be null: the shared sync-details container, and the current user's entry
        // in it. The changes below modify this shared entry and then put it back under the same
        // user id.
        val usersDataSyncDetails: UsersDataSyncDetails? =
            ApplicationClass.self.getUsersDataSyncDetails()
        val userDataSyncDetails =
            usersDataSyncDetails?.getUserSyncDetails(Constants.USER_ID?.toLong())
        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val contentView =
            mContext.layoutInflater.inflate(R.layout.language_and_font_size_bottom_sheet, null)
        val tvTitle: CustomTextView = contentView.findViewById(R.id.tvTitle)!!
        val recyclerView: RecyclerView = contentView.findViewById(R.id.recyclerView)!!
        val ivClose: ImageView = contentView.findViewById(R.id.ivClose)!!
        val btnSave = contentView.findViewById<CustomButton>(R.id.btnSave)!!
        // Shared by the row listener and the Save button. It stays null until a language row is
        // tapped, and Save then falls back to ENGLISH and "en".
        var selectedLanguageModel: LanguageModel? = null
        // In language mode nothing applies until Save is tapped. In font-size mode a tap applies
        // at once, so Save is hidden.
        if (isLanguageChange) {
            tvTitle.text = mContext.getString(R.string.select_language)
            btnSave.showAzView()
        } else {
            tvTitle.text = mContext.getString(R.string.select_font_size)
            btnSave.hideAzView()
        }
        val adapter = LanguageOrFontSizeChangeAdapter(
            mContext,
            languageList,
            fontSizeList,
            isLanguageChange
        )

        adapter.setItemClickListener(object :
            OnItemClickListener<LanguageOrFontSizeChangeAdapter.ViewHolder> {
            override fun onItemClick(view: View, holder: LanguageOrFontSizeChangeAdapter.ViewHolder) {
                if (isLanguageChange) {
                    // Compares the stored language's ordinal with the tapped one, and Save is
                    // disabled when they match. If there is no stored entry, oldLocale is null, so
                    // any tapped language enables Save.
                    val oldLocale = userDataSyncDetails?.appLanguage?.ordinal
                    // Looks up the row by adapterPosition; a position outside languageList, or a
                    // missing list entry, leaves the selection null or throws on index.
                    selectedLanguageModel = languageList?.get(holder.adapterPosition)
                    val newLocale = selectedLanguageModel?.language?.ordinal
                    val isEqualLanguage = oldLocale == newLocale
                    btnSave?.isEnabled = !isEqualLanguage
                } else {
                    // Uses SMALL when the list is null or the tapped entry has no font size.
                    val selectedFontSize = fontSizeList?.get(holder.adapterPosition)?.fontSize
                        ?: Constants.FontSize.SMALL
                    // Writes the size into the user's entry, puts it back into the container,
                    // persists the container, then tells the caller before closing.
                    userDataSyncDetails?.fontSize = selectedFontSize
                    if (usersDataSyncDetails != null) {
                        usersDataSyncDetails.putUserSyncDetails(
                            Constants.USER_ID?.toLong(),
                            userDataSyncDetails
                        )
                    }
                    AppPreference.setUserDataSyncDetails(mContext, usersDataSyncDetails)
                    onFontSizeSelectedListener.onFontSizeSelected(selectedFontSize)
                    // The caller's callback has already run; the sheet itself closes 200 ms later
                    // on the main looper.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { dialog.dismiss() },
                        200
                    )
                }
            }

            override fun onLongClick(
                view: View,
                holder: LanguageOrFontSizeChangeAdapter.ViewHolder
            ): Boolean {
                // Long presses are not consumed, so they fall through to default handling.
                return false
            }


        })

        recyclerView.adapter = adapter
        ivClose.setOnClickListener { dialog.dismiss() }
        // Order of Save: close the sheet, store the chosen language, persist, switch the locale,
        // notify the server, push the configuration, then restart the app's activity stack.
        btnSave.setOnClickListener {
            dialog.dismiss()
            if (userDataSyncDetails != null) {
                userDataSyncDetails.appLanguage =
                    selectedLanguageModel?.language ?: Constants.AppLanguages.ENGLISH
            }
            usersDataSyncDetails?.putUserSyncDetails(
                Constants.USER_ID?.toLong(),
                userDataSyncDetails
            )
            AppPreference.setUserDataSyncDetails(mContext, usersDataSyncDetails)
            // The locale code falls back to "en" when no row was picked, which matches the ENGLISH
            // fallback above.
            val appLng = selectedLanguageModel?.languageCode ?: "en"
            LocaleManager.setNewLocale(mContext, appLng)
            val params = HashMap<String, Any>()
            params.putAll(RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
            params["language"] = appLng
            // The request is queued asynchronously and nothing waits for its result before the
            // restart. If the API service is null, the safe calls skip the request.
            RetrofitUtil.self.iRetrofitApiService?.apiCallCommon(
                Constants.URL.setLanguage,
                RetrofitUtil.self.getRequestBody(
                    null,
                    RetrofitUtil.self.getJsonDataFromMap(params)
                )
            )?.enqueue(
                RetrofitCallback(
                    hashCode(), Constants.REQUEST_QUEUE_TAG.SET_LANGUAGE
                )
            )
            // Passes the activity's current configuration on to the application after the locale
            // change.
            ApplicationClass.self.onConfigurationChanged(mContext.resources.configuration)
            val intent = Intent(mContext, MainActivity::class.java)
            // finishAffinity closes the activities in this task, so the freshly started
            // MainActivity rebuilds its screens under the new locale.
            intent.clearActivityStack()
            mContext.finishAffinity()
            mContext.startActivity(intent)
        }
        dialog.setContentView(contentView)
        dialog.show()
    }

    /**
     * Receives the font size picked in the font-size mode of openLanguageFontSizeBottomSheet.
     */
    interface OnFontSizeSelected {
        fun onFontSizeSelected(selectedFontSize: Constants.FontSize)
    }


    /**
     * Reuses the language and font-size layout to offer menu entries as the screen shown after
     * login, with the info text made visible.
     */
    fun openLoginDestinationBottomSheet(
        mContext: Activity,
        listener: OnItemClickAny,
    ) {
        val dialog = BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme)
        val contentView =
            mContext.layoutInflater.inflate(R.layout.language_and_font_size_bottom_sheet, null)
        val tvTitle: CustomTextView = contentView.findViewById(R.id.tvTitle)!!
        val tvSettingInfo: CustomTextView = contentView.findViewById(R.id.tvSettingInfo)!!
        val recyclerView: RecyclerView = contentView.findViewById(R.id.recyclerView)!!
        val ivClose: ImageView = contentView.findViewById(R.id.ivClose)!!
        dialog.behavior.peekHeight = ViewGroup.LayoutParams.MATCH_PARENT
        tvTitle.text = mContext.getString(R.string.login_destination)
        tvSettingInfo.showAzView()
        tvSettingInfo.text ="Choose destination on which you want to land after login."

        // After a 200 ms delay the sheet closes first and then the listener gets the picked item,
        // so the caller always acts once the sheet has closed.
        val adapter = MenuListAdapter(mContext, object :OnItemClickAny{
            override fun ItemClickAny(mAny: Any?) {
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        dialog.dismiss()
                        listener.ItemClickAny(mAny)
                    },
                    200
                )
            }

        })

        recyclerView?.adapter = adapter

        ivClose.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(contentView)
        dialog.show()

    }

}
