/*
 * Collects a first name, last name, email address and relationship, then asks the view model to
 * share the patient's vaccination report with that person, behind a consent checkbox and a
 * slide-up terms panel. init reads the patient id and share type from the fragment arguments and
 * subscribes to the view model's results. process fills the relationship spinner, and setListener
 * wires the clicks and the checkbox. The share button validates the form before calling the view
 * model. On a successful share result the observer hides the terms panel, then shows the server's
 * message and leaves the screen. The checkbox, click handler, back press and response handler all
 * read and change the same terms panel state.
 */
package com.pririnia.main.vaxigo

import android.os.Bundle
import android.os.Handler
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentFamilyFriendsBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.vaxigo.master.RelationModel
import com.pririnia.network.ResponseError
import com.pririnia.network.livedata.ApiError
import com.pririnia.network.livedata.AzApiResult
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.utils.Validation
import com.pririnia.view.slideuplayout.OnSlideUpLayoutListener
import com.pririnia.view.slideuplayout.SlidingUpLayout
import org.json.JSONObject

class FamilyFriendFragment : BaseFragment(), View.OnClickListener,
    OnSlideUpLayoutListener {

    private lateinit var binding: FragmentFamilyFriendsBinding
    private val TAG = "FamilyFriendFragment"

    /*View Models*/
    private val healthcareFragmentViewModel by viewModels<HealthcareFragmentViewModel>()

    /**
     * Holds the fragment arguments once init has run; the credential type is read from it.
     */
    private var bundle: Bundle? = null
    private var email: String? = null
    private var firstName: String? = null
    private var lastName: String? = null
    /**
     * Spinner position captured by isValid, where 0 is the "select relation" placeholder added
     * first in process.
     */
    private var selectRelation: Int = 0

    /**
     * Indexes line up with spinner positions because the list itself is the spinner's adapter
     * data, so the selected position can be used to look up the relation id.
     */
    private var relationDataList: MutableList<RelationModel>? = null
    /**
     * Stays 0 when the argument is missing, so the share request would then carry "0".
     */
    private var patientId: Long = 0
    /**
     * Read from the arguments; a value of 1 picks the covid consent text for non-patient users in
     * setListener and is passed through with the share request.
     */
    private var shareCovidCredentialType: Int = 0


    /**
     * reads the form fields and checks that they are filled in and valid
     */
    private val isValid: Boolean
        get() {
            // This getter has side effects: each read overwrites the stored form values that
            // onClick then sends, so it must run before those fields are used.
            email = binding.edtEmail.text.toString().trim()
            firstName = binding.edtFirstName.text.toString().trim()
            lastName = binding.edtLastName.text.toString().trim()
            /*spinner*/
            selectRelation = binding.spRelationName.selectedItemPosition
            // Checks run in a fixed order and stop at the first failure, so only one toast
            // appears; for example, a blank first name with a malformed email reports only the
            // first name.
            if (common.isStringEmpty(firstName)) {
                AppMethods.toastTablet(
                    activity,
                    getString(R.string.user_profile_enter_first_name)
                )
                return false
            } else if (common.isStringEmpty(lastName)) {
                AppMethods.toastTablet(
                    activity,
                    getString(R.string.user_profile_enter_last_name)
                )
                return false
            } else if (common.isStringEmpty(email)) {
                AppMethods.toastTablet(
                    activity,
                    getString(R.string.user_profile_enter_email)
                )
                return false
            } else if (!Validation.isValidEmail(email)) {
                AppMethods.toastTablet(
                    activity,
                    getString(R.string.msg_valid_email)
                )
                return false
            } else if (selectRelation == 0) {
                AppMethods.toastTablet(
                    activity,
                    getString(R.string.select_relationship)
                )
                return false
            }
            // Reached only when both names and the email are non-empty, the email passes the
            // format check, and a real relation (position above 0) is selected.
            return true
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFamilyFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        // Subscribes before the view is used, so results posted by a share request are always
        // delivered to this fragment.
        initObservers()
        binding.includeTermsPolicy.txtInfoIngredients.movementMethod = ScrollingMovementMethod()
        binding.cbTerms.setButtonDrawable(R.drawable.cb_immutrac_consent_selector)
        bundle = arguments
        patientId = arguments?.getLong(Constants.INTENT_KEY.PATIENT_ID, 0) ?: 0
        shareCovidCredentialType = bundle?.getInt(Constants.INTENT_KEY.KEY_SHARE_COVID_CREDENTIAL_TYPE, 0) ?: 0
        // A fresh empty list each time init runs; process appends to it, so it relies on init
        // having created the list first.
        relationDataList = ArrayList()
    }


    private fun initObservers() {
        // Success results go to onResponse. Error results hide the progress bar, and only
        // ResponseError or Exception errors give feedback. Any exception thrown while handling a
        // result is logged instead of escaping the observer.
        healthcareFragmentViewModel.azApiResult.observe(this, { result ->
            try {
                when (result) {
                    is AzApiResult.Loading -> {
                        binding.progressBar.showAzView()
                        common.hideKeyboard(activity)
                    }
                    is AzApiResult.Error -> {
                        binding.progressBar.hideAzView()
                        // Server response errors are handed to ApiError with their request tag and
                        // status code; other Exception errors get a generic toast.
                        if (result.error is ResponseError) {
                            ApiError.onResponseError(
                                activity,
                                result.reqTag,
                                result.error,
                                result.statusCode
                            )
                        } else if (result.error is Exception) {
                            AppMethods.toastTablet(
                                activity,
                                resources.getString(R.string.msg_something_wrong_try_again)
                            )
                        }
                    }
                    is AzApiResult.Success -> {
                        binding.progressBar.hideAzView()
                        onResponse(result.reqTag, result.data)
                    }
                }
            } catch (e: Exception) {
                common.showErrorLog(e)
            }
        })
    }


    override fun setListener() {
        binding.btnShare.setOnClickListener(this)
        binding.txtTermsPolicy.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.txtTermsPolicy.setOnClickListener(this)
        binding.rlTopHeader.setOnClickListener(this)
        binding.slideUpTerms.setOnSlideUpLayoutListener(this)
        binding.slideUpTerms.setOnClickListener(this)
        binding.txtTermsPolicy.showAzView()
        //set terms text according to user type
        if (Constants.USER_TYPE == Constants.USER.PATIENT) {
            // Patients get one consent text. Other users get the provider/staff text, replaced by
            // the covid variant when the share type is 1. This depends on init having already
            // stored the share type.
            binding.cbTerms.text = getString(R.string.header_terms_patient)
        } else {
            binding.cbTerms.text = getString(R.string.header_terms_provider_staff)
            if(shareCovidCredentialType == 1){
                binding.cbTerms.text = getString(R.string.header_terms_covid_provider_staff)
            }
        }
        // The share button is enabled only while consent is checked. Checking opens the terms
        // panel at full screen if it is hidden, and unchecking closes it if it is shown.
        binding.cbTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.btnShare.isEnabled = isChecked
            //consentview is visible on checkedbox checked
            if (isChecked) {
                binding.slideUpTerms.setFullScreenOffset()
                if (binding.slideUpTerms.isHidden) {
                    //show consentview if it is hidden
                    binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.EXPANDED)
                }
            } else {
                if (!binding.slideUpTerms.isHidden) {
                    //consentview is not visible
                    binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                }
            }
        }
    }

    override fun process() {
        // Placeholder with id 0 at position 0, which isValid rejects as "no relation chosen".
        val defaultRelationModel = RelationModel()
        defaultRelationModel.id = 0
        defaultRelationModel.name = getString(R.string.select_relation)
        relationDataList?.add(defaultRelationModel)
        // The relation list for the OTHER module screen is asserted non-null, so a null list
        // throws here.
        relationDataList?.addAll(VaxigoProcess.self.getRelation(Constants.RELATION_SHIP_MODULE_SCREEN.OTHER)!!)
        // Without this adapter the spinner stays empty, and no relation can be chosen.
        if (relationDataList != null) {
            val adapterRelation = ArrayAdapter(
                activity!!,
                R.layout.item_spinner_view, relationDataList!!
            )
            binding.spRelationName.adapter = adapterRelation
        }
    }

    /**
     * An open terms panel is closed first and false is returned without delegating to super. Only
     * when the panel is already hidden does the back press go to the base class.
     */
    override fun onBackPressed(): Boolean {
        //hide consentview on back press if it is visible
        return if (binding.slideUpTerms.isHidden) {
            super.onBackPressed()
        } else {
            //consentview is not visible
            binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
            false
        }
    }


    override fun onUpdate(`object`: Any) {

    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.txtTermsPolicy -> {
                // Re-registers the panel listeners before expanding it at full screen, so slide
                // callbacks and taps on the panel keep working.
                binding.slideUpTerms.setOnSlideUpLayoutListener(this)
                binding.slideUpTerms.setOnClickListener(this)
                binding.slideUpTerms.setFullScreenOffset()
                binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.EXPANDED)
            }
            // A tap only collapses the panel when it is fully expanded; in any other state it does
            // nothing.
            R.id.ivDownArrow, R.id.slideUpTerms ->
                if (binding.slideUpTerms.slidingState == SlidingUpLayout.SlidingState.EXPANDED) {
                    binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
                }
            R.id.ivClose -> {
                // Navigates back, then hides the keyboard; activity!! throws if the fragment is no
                // longer attached.
                activity?.onBackPressed()
                common.hideKeyboard(activity!!)
            }
            R.id.rlTopHeader -> common.hideKeyboard(activity!!)
            R.id.btnShare -> {
                // Local string copy of the patient id, shadowing the field, in the form the view
                // model call takes.
                val patientId = patientId.toString()
                if (isValid) {
                    // Looks up the relation id at the spinner's selected position, falling back to
                    // 0 if the list or the id is null.
                    val relationId =
                        relationDataList?.get(binding.spRelationName.selectedItemPosition)?.id ?: 0
                    healthcareFragmentViewModel.shareReportWithFamilyFriend(
                        patientId,
                        firstName,
                        lastName,
                        email,
                        relationId,shareCovidCredentialType
                    )
                }
            }
        }
    }

    fun onResponse(reqTag: String?, response: Any?) {
        // Only the share-vaccination request tag is handled, compared case-insensitively; other
        // tags are ignored.
        if (reqTag.equals(Constants.REQUEST_QUEUE_TAG.SHARE_VACCINATION, ignoreCase = true)) {
            if (!binding.slideUpTerms.isHidden) {
                //consentview is not visible
                binding.slideUpTerms.setSlidingPanState(SlidingUpLayout.SlidingState.HIDDEN)
            }
            // Parsing is posted 500 ms later, so the panel starts hiding before the message shows
            // and the screen closes. The response is cast to JSONObject inside the posted block.
            Handler().postDelayed(
                { parseJsoResponseShareVaccinationDetail(response as JSONObject) },
                500
            )
        }
    }

    /**
     * handles the response of sharing the covid19 vaccine report with family or friends
     *
     * @param jsonObject response of the share request
     */
    private fun parseJsoResponseShareVaccinationDetail(jsonObject: JSONObject) {
        try {
            val strResponse = jsonObject.toString()
            // This tests the whole serialized JSON for the text "data", not just for a key. If the
            // text is absent, nothing happens and the fragment stays open.
            if (strResponse.contains("data")) {
                // Throws if "data" is not an object or has no "message" string; the catch below
                // logs it, and no toast or navigation happens.
                val jsonObjectData = jsonObject.getJSONObject("data")
                val strMessage = jsonObjectData.getString("message")
                AppMethods.toastTablet(activity, strMessage)
                // Leaves the screen only after the server message has been shown.
                activity?.onBackPressed()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }


    /**
     * called at the start of a slide of the terms layout
     */
    override fun onStartOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        // Only the DRAGGING state turns the background transparent; other starting states leave it
        // unchanged. The application context is used when the fragment has no context.
        if (state == SlidingUpLayout.SlidingState.DRAGGING) {
            //transparent background while consentview is dragged
            layout.setBackgroundColor(ContextCompat.getColor(context
                ?: ApplicationClass.context, android.R.color.transparent))
        }

    }

    /**
     * called at the end of a slide of the terms layout
     */
    override fun onEndOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState) {
        // The white background is restored only once the panel settles hidden or expanded, undoing
        // the transparency set when dragging started.
        if (state == SlidingUpLayout.SlidingState.HIDDEN || state == SlidingUpLayout.SlidingState.EXPANDED) {
            //white background while consentview is hidden or expanded
            layout.setBackgroundColor(ContextCompat.getColor(activity
                ?: ApplicationClass.context, R.color.white))
        }
    }
}
