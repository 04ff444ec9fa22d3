/*
 * Renders a category tree as nested lists. Each row shows an item's name, and when the item is a
 * CategoryData or ChildCategory with children, the row gets a new RxCategoryAdapter for those
 * children on its inner list, so nesting continues down to ChildCategoryLevel2 leaves. The data is
 * an untyped list given through setData, which must come before counting or binding, because both
 * cast it to ArrayList. A tapped row sets selected and goes to the registered listener, or, if
 * none is registered, to a hosting PrescriptionDetailActivity. Nested adapters never get a
 * listener, so their taps always take the activity route.
 */
package com.pririnia.main.securerx.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.CategoryDropdownItemBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.interfaces.rx.OnRxItemClickListener
import com.pririnia.main.securerx.PrescriptionDetailActivity
import com.pririnia.main.securerx.model.CategoryData
import com.pririnia.main.securerx.model.ChildCategory
import com.pririnia.main.securerx.model.ChildCategoryLevel2
import com.pririnia.utils.Common
import com.pririnia.view.recyclerview.SimpleRecyclerAdapter

open class RxCategoryAdapter(private val mContext: Context) :
    SimpleRecyclerAdapter<RxCategoryAdapter.MyViewHolder>(mContext) {
    private val common: Common = Common.self
    /**
     * Holds an ArrayList of CategoryData, ChildCategory or ChildCategoryLevel2. If it is null or
     * any other type, the casts in getAdapterItemCount and getItem throw.
     */
    private var categoryDataList: Any? = null
    private var colorRes: IntArray? = null

    /**
     * Setting this redraws every row, even though onBindHolder never reads it.
     */
    var selected = 0
        set(pos) {
            field = pos
            notifyDataSetChanged()
        }
    private var onItemClickListener: OnRxItemClickListener<MyViewHolder>? = null

    fun setOnItemClickListener(onItemClickListener: OnRxItemClickListener<MyViewHolder>) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getAdapterItemCount(): Int {
        return (this.categoryDataList as ArrayList<*>).size
    }

    fun setData(categoryDataList: Any) {
        this.categoryDataList = categoryDataList
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            CategoryDropdownItemBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun onBindHolder(holder: MyViewHolder, position: Int) {

        val binding = holder.binding

        val dataObj = getItem(position)
        // Chooses the binding by runtime type. A row of any other type is left showing whatever
        // the recycled holder last displayed.
        if (dataObj is CategoryData) {
            binding.tvHeaderTitle.text = dataObj.getName()
            if ((dataObj.childCategories?.size ?: 0) > 0) {
                binding.rvPopupwindow.showAzView()
                // A new child adapter is built on every bind, so anything a nested level holds,
                // such as its selected value, is lost when the row is rebound.
                val rxCategoryAdapter =
                    RxCategoryAdapter(context)
                rxCategoryAdapter.setData(dataObj.childCategories!!)
                binding.rvPopupwindow.adapter = rxCategoryAdapter
            } else {
                binding.rvPopupwindow.hideAzView()
            }
        } else if (dataObj is ChildCategory) {
            binding.tvHeaderTitle.text = dataObj.getName()
            if ((dataObj.childCategories?.size ?: 0) > 0) {
                binding.rvPopupwindow.showAzView()
                val rxCategoryAdapter =
                    RxCategoryAdapter(context)
                rxCategoryAdapter.setData(dataObj.childCategories!!)
                binding.rvPopupwindow.adapter = rxCategoryAdapter
            } else {
                binding.rvPopupwindow.hideAzView()
            }
        } else if (dataObj is ChildCategoryLevel2) {
            binding.tvHeaderTitle.text = dataObj.getName()
        }
    }

    /**
     * Throws if position is outside the list or if setData was never called.
     */
    fun getItem(position: Int): Any {
        return (this.categoryDataList as ArrayList<*>)[position]
    }

    fun getColor(position: Int): Int {
        if (colorRes == null) return 0
        return colorRes!![position]
    }

    private fun onBindData(holder: MyViewHolder) {
        val color = getColor(holder.layoutPosition)
        if (color > 0) {
            holder.binding.tvHeaderTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    color
                )
            )
        }
    }

    inner class MyViewHolder(val binding: CategoryDropdownItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The layout manager and divider are set once per holder, because only the adapter on the
         * inner list changes from one bind to the next.
         */
        init {

            //category recyclerview settings
            val categoryLayoutManager = LinearLayoutManager(context)
            binding.rvPopupwindow.layoutManager = categoryLayoutManager
            binding.rvPopupwindow.setDividerDecoration()
            // If the dimension lookup fails, the error is logged through common and holder
            // creation still goes ahead.
            try {
                binding.rvPopupwindow.setDividerHeight(
                    context.resources
                        .getDimensionPixelOffset(R.dimen.dim_1)
                )//line spacing
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }



            // Reads layoutPosition when the tap happens, not when the row was bound, so the item
            // passed on matches the row's current place in the list.
            binding.tvHeaderTitle.setOnClickListener { tv: View ->
                selected = this@MyViewHolder.layoutPosition
                if (this@RxCategoryAdapter.onItemClickListener != null) {
                    this@RxCategoryAdapter.onItemClickListener
                        ?.onItemClick(
                            tv, this@RxCategoryAdapter.getItem(
                                this@MyViewHolder.layoutPosition
                            ), this@MyViewHolder
                        )
                } else if (this@RxCategoryAdapter.context is PrescriptionDetailActivity) {
                    (this@RxCategoryAdapter.context as PrescriptionDetailActivity)
                        .manageItemClick(
                            tv, this@RxCategoryAdapter.getItem(
                                this@MyViewHolder.layoutPosition
                            ), this@MyViewHolder
                        )
                }
            }
        }
    }
}
