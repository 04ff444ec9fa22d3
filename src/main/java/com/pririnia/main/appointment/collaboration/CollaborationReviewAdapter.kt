/*
 * Shows collaboration review rows in a RecyclerView, binding each CollaborationReviewModel to
 * patient and provider names, profile pictures, state code, reviewed date and completed date.
 * setAppointments replaces the whole list and rereads this pager's search text from
 * ApptDataUtility. Binding then either sets names plainly or highlights the search text in them.
 * When a provider name is blank, no search is active and common.isOnline(false) is true, binding
 * looks the user up in Realm, writes it back onto the model in a transaction, and requests the
 * profile from the server once per user id. Taps on a row's card reach the listener given to
 * setOnItemClickListener.
 */
package com.pririnia.main.appointment.collaboration

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemLvCollaborationReviewBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.appointment.ApptDataUtility
import com.pririnia.main.appointment.model.CollaborationReviewModel
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter
import com.bumptech.glide.request.RequestOptions

import java.util.TimeZone
import java.util.Timer

/**
 * The superclass falls back to ApplicationClass.context when activity is null; pagerPosition 4
 * selects searchedTextCR_ALL as the search source, any other value selects searchedTextCR.
 */
class CollaborationReviewAdapter(var activity: Activity?, var pagerPosition: Int) :
    SimpleRecyclerAdapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>(activity ?: ApplicationClass.context) {
    private val TAG = CollaborationReviewAdapter::class.simpleName
    private var onItemClickListener: OnItemClickListener<CollaborationHolder>? = null
    private var common = Common.self
    var selection: Long?
    var loginUserTimeZone: TimeZone = ApplicationClass.self.getLoginUserTimezone()
    /**
     * Ids whose profile has already been requested in onBindHolder; never cleared here, so each id
     * triggers callUserProfile at most once for the adapter's lifetime.
     */
    var userIdsList = ArrayList<Long>()
    /**
     * Empty means names are set as plain text; non-empty switches binding to highlighted spans and
     * skips the provider lookup fallback.
     */
    var searchText = ""
    private var apptDataUtility: ApptDataUtility? = ApptDataUtility.self
    /**
     * Nullable but initialised; getAdapterItemCount reports 0 if it is ever set to null.
     */
    var listCollaborationReviewModel: MutableList<CollaborationReviewModel>? = mutableListOf()
    private val optionsProfile: RequestOptions
    /**
     * Chooses the provider label: true only when the login user's specialization id is positive
     * and equals NURSE_PRACTITIONER.
     */
    private var isLoginNursePractitionerProvider = false

    init {
        selection = -1
        loginUserTimeZone = ApplicationClass.self.getLoginUserTimezone()
        //searchText is the searched text of the current pager
        searchText = common.getStringValue(if (pagerPosition == 4) apptDataUtility?.searchedTextCR_ALL else apptDataUtility?.searchedTextCR)

        //Specialization
        isLoginNursePractitionerProvider =
            if ((ApplicationClass.self.getLoginData()?.specializations?.id ?: 0L) > 0) ApplicationClass.self.getLoginData()?.specializations?.id == Constants.USER_SPECIALIZATION.NURSE_PRACTITIONER.value.toLong() else false

        // Built once and shared by both profile images of every row, with the default user picture
        // as the fallback.
        optionsProfile = AppMethods.getGlideImageRoundendCornerOptionsforCenterCrop(
            R.drawable.icon_default_userpic, 100
        )
    }

    /**
     * Clears before copying, so a null argument leaves the adapter empty. The search text is
     * reread so highlighting matches the current query, and the whole list is redrawn.
     */
    fun setAppointments(appointmentIdList: List<CollaborationReviewModel>?) {
        listCollaborationReviewModel?.clear()
        if (appointmentIdList != null)
            listCollaborationReviewModel?.addAll(appointmentIdList)
        searchText = common.getStringValue(if (pagerPosition == 4) apptDataUtility?.searchedTextCR_ALL else apptDataUtility?.searchedTextCR)
        notifyDataSetChanged()
    }

    override fun getAdapterItemCount(): Int {
        return listCollaborationReviewModel?.size ?: 0
    }

    /**
     * Throws on a position outside the list; returns null only when the list itself is null.
     */
    fun getItem(position: Int): CollaborationReviewModel? {
        return listCollaborationReviewModel?.get(position)
    }

    /**
     * Falls back to 0 when the item or its id is null.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position)?.id ?: 0
    }


    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<CollaborationHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Inflated without attaching to parent, as RecyclerView attaches the row itself.
        val binding = ItemLvCollaborationReviewBinding.inflate(LayoutInflater.from(context), parent, false)
        return CollaborationHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding is logged and swallowed, which can leave a row partly
        // bound.
        try {
            if (viewHolder is CollaborationHolder) {
                val holder = viewHolder
                val binding = holder.binding
                val item = getItem(position)
                item?.apply {

                    // Shows the counterpart role: a nurse practitioner login sees the
                    // collaborative physician label, any other login sees the nurse practitioner
                    // label.
                    binding.lblProvider.setText(if (isLoginNursePractitionerProvider) R.string.lblx_collaborative_physician else R.string.lblx_nurse_practitioner)
                    //Set text
                    if (common.isStringEmpty(searchText)) {
                        binding.txtPatient.text = this.patientUser?.fullName ?: ""
                        binding.txtProvider.text = this.providerUser?.fullName ?: ""
                        binding.txtAppointmentVisitType.text = this.appointment_type_name ?: ""
                        if (common.isStringEmpty(this.providerUser?.fullName) && common.isOnline(false)) {
                            // Prefers providerUser.user_id; if it is null or below 1, provider_id
                            // is used, e.g. user_id null becomes 0, so provider_id is taken, or 0
                            // if that is null too.
                            var mUserId = this.providerUser?.user_id ?: 0L
                            if (mUserId < 1)
                                mUserId = this.provider_id ?: 0L

                            // Local Realm lookup; its name, or an empty string, replaces the blank
                            // provider text immediately.
                            val mUserModel = AddressBookProcess.self.getUserModelFromIdAsync(RealmManager.self.realmInstance, mUserId)

                            binding.txtProvider.text = mUserModel?.fullName ?: ""

                            // Stored on the model only with a positive id and a non-empty name, so
                            // later binds find the name directly and skip this block.
                            if ((mUserModel?.user_id ?: 0L) > 0 && !common.isStringEmpty(mUserModel?.fullName)) {
                                ModelProvider.get().mRealmModule.runTransaction(RealmManager.self.realmInstance, {
                                    this.providerUser = mUserModel
                                })
                            }

                            // Still no name locally: asks the server for the profile, once per id
                            // thanks to userIdsList.
                            if (common.isStringEmpty(mUserModel?.fullName) && mUserId > 0 && !userIdsList.contains(mUserId)) {
                                AddressBookProcess.self?.callUserProfile(context, mUserId.toString(), Constants.REQUEST_QUEUE_TAG.USER_PROFILE, "", "", "1", "1")
                                userIdsList.add(mUserId)
                            }
                        }
                    } else {
                        // In search mode all three texts are highlighted with search_focus_color.
                        common.setTextColorSpannable(binding.txtPatient, this.patientUser?.fullName, searchText, ContextCompat.getColor(context, R.color.search_focus_color))
                        common.setTextColorSpannable(binding.txtProvider, this.providerUser?.fullName, searchText, ContextCompat.getColor(context, R.color.search_focus_color))
                        common.setTextColorSpannable(binding.txtAppointmentVisitType, this.appointment_type_name, searchText, ContextCompat.getColor(context, R.color.search_focus_color))
                    }

                    //Display reviewed date time
                    val strActiveDateTime = if (this.reviewed_date != null)
                        // A null reviewed_date gives a null string, and generateDateSpannable
                        // receives dash_place_holder for that case.
                        common.dateToString(this.reviewed_date, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
                    else
                        null

                    binding.txtAptScheduledDate?.text = apptDataUtility?.generateDateSpannable(strActiveDateTime, true, false, "", this@CollaborationReviewAdapter.loginUserTimeZone, R.string.dash_place_holder)

                    //Set value
                    binding.ivUserPatientProfile.setBackgroundResource(Constants.USER.PATIENT.getImageId(context))
                    // The role icon is set as background before the picture loads over it.
                    SelectImageUtility.self.loadProfilePicFromUrl(context, this.patientUser?.profile_pic, binding.ivUserPatientProfile as ImageView, null, optionsProfile, R.drawable.icon_default_userpic)
                    // With no picture URL the default image is centred instead of cropped.
                    if (common.isStringEmpty(this.patientUser?.profile_pic))
                        binding.ivUserPatientProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE


                    binding.txtStateCode.text = common.getStringValueTrim(this.state_code)

                    binding.ivUserProviderProfile.setBackgroundResource(Constants.USER.PROVIDER.getImageId(context))
                    SelectImageUtility.self.loadProfilePicFromUrl(context, this.providerUser?.profile_pic, binding.ivUserProviderProfile as ImageView, null, optionsProfile, R.drawable.icon_default_userpic)
                    if (common.isStringEmpty(this.providerUser?.profile_pic))
                        binding.ivUserProviderProfile.scaleType = ImageView.ScaleType.CENTER_INSIDE

                    binding.lvBookingDate.showAzView()

                    // The completed date is formatted once for the check and again for display; an
                    // empty result blanks the text, and no placeholder is passed here, unlike the
                    // reviewed date.
                    if (!common.isStringEmpty(
                            common.dateToString(
                                this.completed_date,
                                Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
                            )
                        )
                    ) {
                        binding.txtBookingDate.text = apptDataUtility?.generateDateSpannable(
                            common.dateToString(
                                this.completed_date,
                                Constants.DATE_FORMAT.DATE_YMD_TIME_HMS
                            ), false, false, "", this@CollaborationReviewAdapter.loginUserTimeZone
                        )
                    } else
                        binding.txtBookingDate.text = ""
                }
            }
        } catch (e: Exception) {
            common.showErrorLog(e)
        }
    }

    /**
     * Inner class so click handling can reach the adapter's listener, common and activity.
     */
    inner class CollaborationHolder(val binding: ItemLvCollaborationReviewBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var timer: Timer? = null
        override fun onClick(v: View) {
            // Only the card view's id forwards the click, and only when a listener has been set.
            if (v.id == R.id.cvRowMain) {
                if (onItemClickListener != null) {
                    onItemClickListener?.onItemClick(v, this)
                }
            }
        }

        init {
            // Applies the click effect before the holder registers itself as the card's click
            // listener.
            common.setCardViewClickEffect(activity, binding.cvRowMain, 2)
            binding.cvRowMain.setOnClickListener(this)
        }
    }


}
