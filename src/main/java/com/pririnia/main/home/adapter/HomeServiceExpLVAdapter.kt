/*
 * Adapts a list of products to an ExpandableListView: each product is a group, and the entries in
 * its pririnia_services list are the children. Group and child rows use the convertView pattern.
 * When a row is first inflated, its binding's views are copied into a holder that is stored as the
 * root's tag, and a recycled row gets that holder back from the tag. On each bind, views are
 * tagged with their group and child positions through setViewPosition. Click listeners are also
 * replaced on each bind, and they send "Expand" for a group or "View" for a child, with the model
 * and the group position, to the PatientHomeItemClickListener. Child rows show a title, an
 * optional note with a styled "Note:" prefix, and an icon loaded from a URL. Failures are logged
 * through Common, and the view is returned as it stands.
 */
package com.pririnia.main.home.adapter

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.pririnia.R
import com.pririnia.databinding.ItemPririniaServicesBinding
import com.pririnia.databinding.ItemServicesSubCategoryBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.home.model.PririniaProductsModel
import com.pririnia.main.home.model.PririniaServicesModel
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common
import com.pririnia.utils.SelectImageUtility

import java.util.ArrayList

/**
 * Two-level list in which each group is a product and its children are that product's
 * pririnia_services.
 */
class HomeServiceExpLVAdapter(
    context: Context, listModel: ArrayList<PririniaProductsModel>
) : BaseExpandableListAdapter() {
    /**
     * Holds the caller's list, which is assigned in init. Every count and lookup indexes into it
     * directly, so an out-of-range position throws.
     */
    private var productList = ArrayList<PririniaProductsModel>()
    /**
     * Set in init; it is used for inflating views, the card click effect, the note string resource
     * and image loading.
     */
    private var mContext: Context? = null
    private var TAG: String? = HomeServiceExpLVAdapter::class.simpleName

    private val common = Common.self
    private var patientHomeItemClickListener: PatientHomeItemClickListener? = null

    fun setPatientHomeItemClickListener(listener: PatientHomeItemClickListener) {
        this.patientHomeItemClickListener = listener
    }


    override fun getGroupCount(): Int {
        return productList.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val subModel = productList[groupPosition]
        // The child count is the size of the service list of that one product; a product with no
        // services has a group row and no children.
        return subModel.pririnia_services.size
    }

    override fun getGroup(groupPosition: Int): Any {
        return productList[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return productList[groupPosition].pririnia_services[childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Ids are the positions themselves: group 3 has id 3, and child ids start again at 0 in
        // each group.
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertView = convertView
        val groupHolder: GroupViewHolder
        try {
            if (convertView != null) {
                // This cast relies on the tag set when the row was created; a view from any other
                // source would fail here and be returned unbound.
                groupHolder = convertView.tag as GroupViewHolder
            } else {
                val binding = ItemPririniaServicesBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                convertView = binding.root
                try {
                    groupHolder = GroupViewHolder()
                    groupHolder.cvRowMain = binding.cvRowMain
                    groupHolder.ivServiceLogo = binding.ivServiceLogo
                    groupHolder.tvServiceName = binding.tvServiceName

                    // The click effect is applied once per new view, not again on rebind.
                    common.setCardViewClickEffect(mContext, groupHolder.cvRowMain, 2)

                    // The holder is stored on the root only after the cast to ConstraintLayout
                    // succeeds; if the cast fails, the exception is logged and the new view is
                    // returned without a tag or data.
                    val couponLL = convertView as ConstraintLayout
                    couponLL.tag = groupHolder
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                    return convertView
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            return convertView
        }
        try {
            // A child position of -1 sets only the group tag on the logo.
            setViewPosition(groupHolder.ivServiceLogo, groupPosition, -1)
            val subCatModel = getGroup(groupPosition)
            if (subCatModel is PririniaProductsModel) {
                groupHolder.tvServiceName?.text = subCatModel.title
            }

            // The listener is replaced on every bind, so a recycled card reports the group it
            // currently shows, not the one it was first built for.
            groupHolder.cvRowMain?.setOnClickListener { v ->
                patientHomeItemClickListener?.itemClick(
                    "HomeServicesExpLVAdapter",
                    "Expand",
                    subCatModel,
                    groupPosition
                )
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return convertView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        var convertView = convertView
        //<editor-fold desc="itemView">
        val childHolder: ChildViewHolder
        try {
            if (convertView != null) {
                // This mirrors the group path: a recycled child row gets its ChildViewHolder back
                // from the tag set when it was created.
                childHolder = convertView.tag as ChildViewHolder
            } else {
                val binding = ItemServicesSubCategoryBinding.inflate(
                    LayoutInflater.from(mContext),
                    parent,
                    false
                )
                convertView = binding.root
                try {
                    childHolder = ChildViewHolder()
                    childHolder.cvRowMain = binding.cvRowMain
                    childHolder.clRowMain1 = binding.clRowMain1
                    childHolder.ivServiceLogo = binding.ivServiceLogo
                    childHolder.tvServiceName = binding.tvServiceName
                    childHolder.tvNote = binding.tvNote

                    common.setCardViewClickEffect(mContext, childHolder.cvRowMain, 2)

                    val couponLL = convertView as ConstraintLayout
                    couponLL.tag = childHolder
                } catch (e: Exception) {
                    common.showExceptionLog(e)
                    return convertView
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            return convertView
        }
        //</editor-fold>
        try {
            // Both the icon and the title carry the group and child positions in their tags.
            setViewPosition(childHolder.ivServiceLogo, groupPosition, childPosition)
            setViewPosition(childHolder.tvServiceName, groupPosition, childPosition)

            val serviceModel = getChild(groupPosition, childPosition)
            if (serviceModel is PririniaServicesModel) {
                childHolder.tvServiceName?.text = serviceModel.title

                showHideAzView(childHolder.tvNote, !common.isStringEmpty(serviceModel.note))

                if (!common.isStringEmpty(serviceModel.note)) {
                    // For example, if R.string.note resolves to "Note" and the note is "fasting",
                    // the prefix is "Note:" and the full text is "Note: fasting". Only the prefix
                    // is passed to setTextColorSpannable, with colour #4e5463 and the flag set to
                    // true.
                    val boldTxtPart = (mContext?.getString(R.string.note) ?: "Note")+":"
                    val normalTxtPart = " "+(serviceModel.note ?: "")

                    val completeTxt = "$boldTxtPart$normalTxtPart"

                    // The plain note is set first and is overwritten by the styled text two steps
                    // later.
                    childHolder.tvNote?.text = serviceModel.note ?: ""

                    val spannableBold: Spannable = common.setTextColorSpannable(completeTxt, boldTxtPart,"#4e5463", true)

                    childHolder.tvNote?.text = spannableBold
                }

                // Loads icon_image_url into the logo, using ic_baseline_image_24 as the drawable
                // argument. mContext and ivServiceLogo are force-unwrapped, so a null throws here
                // and is caught by the handler below.
                SelectImageUtility.self.loadProfilePicFromUrl(
                    mContext!!,
                    serviceModel.icon_image_url,
                    childHolder.ivServiceLogo!!,
                    null,
                    AppMethods.getGlideImageOptions(R.drawable.ic_baseline_image_24),
                    R.drawable.ic_baseline_image_24,
                    0
                )
                val finalServiceModel: PririniaServicesModel? = serviceModel
                // The listener captures this child's model but sends only groupPosition, not
                // childPosition.
                childHolder.cvRowMain?.setOnClickListener { v ->
                    patientHomeItemClickListener?.itemClick(
                        "HomeServicesExpLVAdapter",
                        "View",
                        finalServiceModel,
                        groupPosition
                    )
                }
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
        return convertView
    }

    /**
     * Stores the positions under resource-id keys, so code that has only the view can read them
     * back with getTag and the same keys. The child key is written only when childPosition is 0 or
     * more.
     */
    private fun setViewPosition(view: View?, groupPosition: Int, childPosition: Int) {
        view?.setTag(R.integer.exp_lv_group_pos, groupPosition)
        if (childPosition >= 0 && view != null) {
            view.setTag(R.integer.exp_lv_child_pos, childPosition)
        }
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        // Returning true lets ExpandableListView deliver child click events for every child.
        return true
    }


    /************************** GROUP VIEW HOLDER CLASS  */
    private class GroupViewHolder {
        var cvRowMain: CardView? = null
        var ivServiceLogo: ImageView? = null
        var tvServiceName: TextView? = null
    }

    /************************** CHILD VIEW HOLDER CLASS  */
    private class ChildViewHolder {
        var cvRowMain: CardView? = null
        var clRowMain1: ConstraintLayout? = null
        var ivServiceLogo: ImageView? = null
        var tvServiceName: TextView? = null
        var tvNote: TextView? = null
    }

    /**
     * Kotlin runs this init after the property initializers declared above it, so it replaces the
     * null context and the empty list with the constructor arguments.
     */
    init {
        this.mContext = context
        productList = listModel
    }
}
