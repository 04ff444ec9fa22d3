/*
 * Shows a user's profile as a RecyclerView list of UserProfileDetails rows, in three row styles:
 * section headers, plain or icon text rows, and clickable cards. getItemViewType turns each row
 * into an ordinal of HEADER_CONTENT, with header rows forced to HEADER. onCreateViewHolder maps
 * that ordinal back to a holder kind, and onBindViewHolder picks the bind method by holder class.
 * The row list and userData are shared adapter state, replaced through the two setData overloads,
 * and each replacement redraws every row. Card clicks go to onClickListener with either userData
 * or an insurance record read from Realm, and they are dropped while userData is null.
 */
package com.pririnia.main.usercommoninfo

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.HeaderUserDetailBinding
import com.pririnia.databinding.ItemSimpleTextviewBinding
import com.pririnia.databinding.ItemUserCommonDetaiilBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.interfaces.click.OnClickListener
import com.pririnia.main.thread.UserProfileDetails
import com.pririnia.main.thread.UserProfileDetails.HEADER_CONTENT
import com.pririnia.main.user.InsuranceData
import com.pririnia.main.user.UserModel
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Common
import com.pririnia.utils.ContextProvider
import com.pririnia.view.CustomTextView

class UserInfoCommonProfileAdapter (context: Context, mapUserProfileDetail: List<UserProfileDetails>?, onClickListener: OnClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context = context
    private var common: Common
    var onClickListener: OnClickListener?
    var listProfileDetail: List<UserProfileDetails>?
    var userData: UserModel? = null
    private var selectedChildPatentId: Long = 0

    init {
        this.onClickListener = onClickListener
        common = Common.self
        listProfileDetail = mapUserProfileDetail
        common = Common.self
    }

    /**
     * A null list gives zero rows, so a null list is allowed until setData supplies one.
     */
    override fun getItemCount(): Int {
        return if(listProfileDetail!= null) listProfileDetail?.size?:0 else 0
    }

    fun setSelectedChildPatentId(selectedChildPatentId: Long) {
        this.selectedChildPatentId = selectedChildPatentId
    }

    /**
     * userData is only read by InsuranceHolder.onClick, but every row is redrawn anyway.
     */
    fun setData(userData : UserModel?){
        this.userData = userData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is always an ordinal produced by getItemViewType, so indexing values() recovers
        // the enum constant; an ordinal outside the enum's range would throw here.
        return when (HEADER_CONTENT.values()[viewType]) {
            HEADER_CONTENT.HEADER -> {
                HeaderViewHolder(
                    HeaderUserDetailBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
            // These four types share the two-line text layout; how they differ is decided later in
            // bindContentView.
            HEADER_CONTENT.BUSINESS_CONTENT, HEADER_CONTENT.GROUP_CONTENT, HEADER_CONTENT.PERSONAL_INFO_CONTENT, HEADER_CONTENT.DESIGNATION_CONTENT -> {
                ProfileViewHolderContent(
                    ItemUserCommonDetaiilBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
            // Insurance, lab and shared-record rows all use the same card layout, so their clicks
            // reach InsuranceHolder.onClick.
            HEADER_CONTENT.INSURANCE_DETAIL_CONTENT -> {
                InsuranceHolder(
                    ItemSimpleTextviewBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
            HEADER_CONTENT.LAB_RECORDS_CONTENT -> {
                InsuranceHolder(
                    ItemSimpleTextviewBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
            HEADER_CONTENT.SHARED_OTHER_RECORDS_CONTENT ,HEADER_CONTENT.SHARED_VACCINCE_RECORDS_CONTENT-> {
                InsuranceHolder(
                    ItemSimpleTextviewBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Every other type not listed above falls back to the text layout.
                ProfileViewHolderContent(
                    ItemUserCommonDetaiilBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // With a null list, each bind method receives null and must handle a null row.
        val userProfileDetail = if(listProfileDetail != null) listProfileDetail?.get(position) else null
        // Dispatch goes by holder class rather than row type, so the overload chosen below follows
        // the smart-cast holder type.
        if (holder is HeaderViewHolder) {
            bindHeaderView(holder, userProfileDetail)
        }
        else if (holder is InsuranceHolder) {
            bindHeaderView(holder, userProfileDetail)
        }  else {
            // onCreateViewHolder builds only three holder classes, so anything that is not a
            // header or card holder is the text holder and this cast holds.
            bindContentView(holder as ProfileViewHolderContent, userProfileDetail)
        }
    }

    private fun bindHeaderView(headerViewHolder: HeaderViewHolder, userProfileDetail: UserProfileDetails?) {
        headerViewHolder.binding.tvHeader.text = userProfileDetail?.title
    }

    /**
     * Same name as the header binder; Kotlin picks this overload because the holder's static type
     * is InsuranceHolder.
     */
    private fun bindHeaderView(insuranceHolder: InsuranceHolder, userProfileDetail: UserProfileDetails?) {
        val binding = insuranceHolder.binding
        // A non-empty title makes the card a clickable entry with a trailing arrow. An empty title
        // shows a leading designation icon instead and turns clicking off, which overrides the
        // clickable state set by setOnClickListener in the holder's init.
        if(!common.isStringEmpty(userProfileDetail?.title)){
            binding.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,R.drawable.ic_arrow_right,0)
            binding.card.isClickable = true
        }else {
            binding.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.designation_icon,0,0,0)
            binding.card.isClickable = false
        }
        // Insurance rows show their description as the card text; every other card type shows its
        // title.
        if(userProfileDetail?.type ==  HEADER_CONTENT.INSURANCE_DETAIL_CONTENT)
            binding.textView.text = userProfileDetail.description
        else
            binding.textView.text = userProfileDetail?.title
    }

    private fun bindContentView(
        profileViewHolderContent: ProfileViewHolderContent, userProfileDetail: UserProfileDetails?) {
        val binding = profileViewHolderContent.binding
        // Designation, group and business rows are single-line entries drawn at 80% opacity, with
        // the description preferred as the text.
        if (userProfileDetail?.type == HEADER_CONTENT.DESIGNATION_CONTENT || userProfileDetail?.type == HEADER_CONTENT.GROUP_CONTENT || userProfileDetail?.type ==  HEADER_CONTENT.BUSINESS_CONTENT) {
            binding.tvTitle.alpha = .8f

            when (userProfileDetail.type) {
                HEADER_CONTENT.GROUP_CONTENT -> {
                    // The group icon appears only when the title is empty; a titled group row has
                    // no drawable.
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        if(common.isStringEmpty(userProfileDetail.title)) R.drawable.group_icon else 0
                        ,0,0,0)
                }
                HEADER_CONTENT.BUSINESS_CONTENT ->{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        if(common.isStringEmpty(userProfileDetail.title)) R.drawable.business_icon else 0
                        ,0,0,0)
                }
                else ->{
                    binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                        if(!common.isStringEmpty(userProfileDetail.title)) 0 else R.drawable.designation_icon
                        ,0,0,0)
                }
            }
            // The text gets one leading space and prefers the trimmed description. For example, an
            // empty description and title " Admin " give " Admin"; a description "Sales " gives "
            // Sales".
            binding.tvTitle.text = StringBuilder(" ${if(common.isStringEmpty(userProfileDetail.description)) userProfileDetail.title?.trim()
                .orEmpty() else userProfileDetail.description?.trim()}").toString()
        } else {
            // All other text rows use full opacity, a minimum title width, and a separate
            // description line.
            binding.tvTitle.alpha = 1f
            // getDimension returns pixels as a float, and toInt truncates it, so 92.7 px becomes
            // 92.
            binding.tvTitle.minWidth = binding.tvTitle.context.resources.getDimension(R.dimen.dim_92).toInt()
            binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                if(!common.isStringEmpty(userProfileDetail?.title)) 0 else R.drawable.designation_icon
                ,0,0,0)
            binding.tvTitle.text = userProfileDetail?.title
            // A description that isStringEmpty judges empty is shown as "", so the field is
            // cleared and not left null.
            binding.tvDescription.text = if (common.isStringEmpty(userProfileDetail?.description)) "" else userProfileDetail?.description
        }
    }

    /**
     * Replaces the whole row list and redraws every row; the same holders are reused only by view
     * type.
     */
    fun setData(listProfileDetail: ArrayList<UserProfileDetails>?) {
        this.listProfileDetail = listProfileDetail
        notifyDataSetChanged()
    }

    /**
     * The header flag wins over the row's type. A row with a null type, or a null list, keeps the
     * default 0, which is ordinal 0 of HEADER_CONTENT.
     */
    override fun getItemViewType(position: Int): Int {
        var mapContent = 0
        val userProfileDetails = if(listProfileDetail != null) listProfileDetail?.get(position) else null
        if (userProfileDetails?.isHeader == true) {
            mapContent = HEADER_CONTENT.HEADER.ordinal
        } else {
            userProfileDetails?.type?.let { mapContent = it.ordinal }
        }
        return mapContent
    }

    /**
     * Header styling (colour, font, size, equal padding on all sides) is applied once when the
     * holder is created; binding only sets the text.
     */
    class HeaderViewHolder(val binding: HeaderUserDetailBinding) :  RecyclerView.ViewHolder(binding.root) {
        init {
            val padding = ContextProvider.context.resources.getDimensionPixelOffset(R.dimen.padding_very_small)
            binding.tvHeader.setTextColor(ContextCompat.getColor(
                binding.tvHeader.context,
                R.color.thread_title_header
            ))
            binding.tvHeader.setFontEnum(CustomTextView.FONT_ENUM.DARK)
            binding.tvHeader.setTextSize(TypedValue.COMPLEX_UNIT_PX , binding.tvHeader.context.resources.getDimension(R.dimen.txt_normal))
            binding.tvHeader.setPadding(padding,padding,padding,padding)
        }
    }

    /**
     * The "more" view is hidden once at creation, so no text row ever shows it.
     */
    class ProfileViewHolderContent(val binding: ItemUserCommonDetaiilBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
          binding.tvMore.hideAzView()
        }
    }

    /**
     * An inner class, so it can read the adapter's context, common, current list, userData and
     * listener when it is created or clicked.
     */
    inner class InsuranceHolder(val binding: ItemSimpleTextviewBinding) :  RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.card.setCardBackgroundColor(common.getColor(context, R.color.light_white))
            common.setCardViewClickEffect(context, binding.card, 1)
            // The cast assumes the card sits in a parent that gives it margin layout params; any
            // other params type throws ClassCastException here.
            val params = binding.card.layoutParams as ViewGroup.MarginLayoutParams
            val margin =  context.resources.getDimensionPixelOffset(R.dimen.activity_vertical_margin_low)
            params.setMargins(margin, margin, margin, margin)
            binding.card.setOnClickListener(this)
        }
        override fun onClick(view: View) {
            // layoutPosition may lag behind a list that was just replaced, so a stale,
            // out-of-range or null row is ignored, as is any click while no listener is set.
            if (onClickListener == null || listProfileDetail == null || (listProfileDetail?.size?:0) <= layoutPosition || listProfileDetail?.get(layoutPosition) == null) {
                return
            }
            val userProfileDetailsObject: UserProfileDetails? = listProfileDetail?.get(layoutPosition)
            if (view.id == R.id.card) {
              when(userProfileDetailsObject?.type){
                  HEADER_CONTENT.SHARED_VACCINCE_RECORDS_CONTENT ->{
                      if (userData != null) {
                          onClickListener?.onViewClick(HEADER_CONTENT.SHARED_VACCINCE_RECORDS_CONTENT,userData)
                      }
                  }
                  HEADER_CONTENT.LAB_RECORDS_CONTENT ->{
                      if (userData != null) {
                          onClickListener?.onViewClick(HEADER_CONTENT.LAB_RECORDS_CONTENT,userData)
                      }
                  }
                  HEADER_CONTENT.INSURANCE_DETAIL_CONTENT -> {
                            // Insurance clicks need userData because the Realm lookup is scoped to
                            // userData's user_id, with 0 used when that is null.
                            if (userData != null && !common.isStringEmpty(userProfileDetailsObject?.id.toString())) {
                                var insuranceData = InsuranceData()
                                // The row id is copied into a fresh InsuranceData. If the lookup
                                // finds records, the first one replaces it; otherwise the listener
                                // receives this object, which has only the id set.
                                insuranceData.id = userProfileDetailsObject?.id?.toLong()
                                val data = AddressBookProcess.self.getInsuranceFromDb(RealmManager.self.realmInstance,insuranceData.id?:0,userData?.user_id?:0)
                                if((data?.size?:0) > 0) {
                                     insuranceData = data!![0]
                                }
                                onClickListener?.onViewClick(HEADER_CONTENT.INSURANCE_DETAIL_CONTENT, insuranceData)
                            }
                  }
                  HEADER_CONTENT.SHARED_OTHER_RECORDS_CONTENT ->{
                      if (userData != null) {
                          onClickListener?.onViewClick(HEADER_CONTENT.SHARED_OTHER_RECORDS_CONTENT,userData)
                      }
                  }
                  else ->{}
              }
            }
        }
    }
}
