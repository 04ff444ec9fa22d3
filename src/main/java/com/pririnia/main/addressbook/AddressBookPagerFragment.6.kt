package com.pririnia.main.addressbook

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentAddressBookBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.main.addressbook.adapter.AddressBookAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener

class AddressBookPagerFragment : BaseFragment(),View.OnClickListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener ,StickyRecyclerHeadersTouchListener.OnHeaderClickListener,  View.OnFocusChangeListener,
    SelectionDialogCloseListener, OnItemClickListener<RecyclerView.ViewHolder>, OnMultipleSelectionClickListener, OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder>,
    AddressBookItemMenu.OnAddressBookItemMenuListener, OnHintDisplayListener {


    private var mainActivity: MainActivity?=null

    private var mViewAddressBookActivity: ViewAddressBookActivity?=null


    private var addressBookAdapter: AddressBookAdapter?=null


    private var searchView: SearchView?=null


    private var abDataSelectionFromList: ArrayList<Any>? = ArrayList()

    private var popupWindow: PopupWindow?=null

    private var bottomSheetUserViewPager: BottomSheetUserViewPager?=null

    private val addressBookSelectionList = ArrayList<Any>()

    private var isShow: Boolean = false

    private var selectedMode: Constants.CHOICE_MODE = Constants.CHOICE_MODE.SINGLE_CHOICE

    private lateinit var binding: FragmentAddressBookBinding

    /**
     * Resets the toolbar subtitle text colour and the tint of its down indicator
     */
    private fun clearSubTitle() {
        // When the host is none of the three known activities, the layout stays null and nothing
        // is changed.
        var subtitleLayout: View? = null
         if (activity is MainActivity) {
             subtitleLayout = (activity as MainActivity).subTitleLayout

         }else if(activity is ViewAddressBookActivity){
             subtitleLayout = (activity as ViewAddressBookActivity).subTitleLayout
         }else if(activity is AddressBookFragmentActivity){
             subtitleLayout = (activity as AddressBookFragmentActivity).llToolbarSubTitle
         }
        if (subtitleLayout != null) {

            (subtitleLayout.findViewById(R.id.tvToolbarSubtitle) as TextView).setTextColor(ContextCompat.getColor(context?:ApplicationClass.appContext, R.color.thread_main_name))
            // Any existing filter is removed before the filter_off tint is applied, so the tint is
            // not combined with an old filter.
            DrawableCompat.clearColorFilter((subtitleLayout.findViewById(R.id.toolbar_downIndicator) as ImageView).drawable)

            (subtitleLayout.findViewById(R.id.toolbar_downIndicator) as ImageView).drawable.clearColorFilter()
            DrawableCompat.setTint(
                (subtitleLayout.findViewById(R.id.toolbar_downIndicator) as ImageView).drawable,
                ContextCompat.getColor((activity?: ApplicationClass.appContext), R.color.filter_off)
            )
        }
    }

    /**
     * Opens the user details bottom sheet and the more info page for the clicked item
     */
    private fun manageSlideUpView(viewHolder: AddressBookAdapter.ABViewHolder) {


        if(searchView != null) {
            // Hiding the keyboard requires an attached activity; activity!! throws otherwise.
            common.hideKeyboard(activity!!, searchView!!)
        }
        // layoutPosition is the row's index in the visible list. While the search view is
        // expanded, the list is filtered, so the index is mapped back to a position in the full
        // list. If there is no adapter, it falls back to 0.
        var clickedpos : Int = viewHolder.layoutPosition
            if (searchView != null && !(searchView?.isIconified)!!) {
                clickedpos = addressBookAdapter?.findSelectedPositionFromSearch(clickedpos)?:0
            }

        val bundle = Bundle()

        // The selection list is handed to AddressBookProcess before the sheet is created and
        // shown.
        val arrlistSelected = getAbDataSelectionFromList()
        bundle.putSerializable(Constants.INTENT_KEY.KEY_SELECTION_MODE, selectedMode)
        bundle.putInt(Constants.INTENT_KEY.KEY_SELECTED_POS,clickedpos)
        AddressBookProcess.self.setListSelectedAdressBookAnyModel(arrlistSelected)
        bottomSheetUserViewPager = BottomSheetUserViewPager()
        bottomSheetUserViewPager?.setArguments(bundle)
        // Without a fragment manager (fragment detached), the sheet is built but never shown.
        if(fragmentManager != null && bottomSheetUserViewPager != null) {
            bottomSheetUserViewPager!!.show(fragmentManager!!, "UserInfoViewPager")
        }
        // Runs after show() so the toolbar icon reflects the sheet's visibility.
        manageToolbarIcon()
        if (activity is MainActivity) {
            (activity as MainActivity).setFloatingButtonVisibility(false)
        }
        // The more-info page goes into R.id.abMoreInfo and onto the back stack, so a back press
        // pops it. Allowing state loss lets the commit run even after the state has been saved,
        // but the change can then be lost on restore.
        val fragmentTransaction: FragmentTransaction? = fragmentManager?.beginTransaction()
        fragmentTransaction?.add(R.id.abMoreInfo, UserInfoViewPagerFragment(), UserInfoViewPagerFragment::class.simpleName)
        fragmentTransaction?.addToBackStack(UserInfoViewPagerFragment::class.simpleName)
        fragmentTransaction?.commitAllowingStateLoss()
    }

    /**
     * Manages card view bottom pop of user details in viewpager
     *
     * @param dataList  List of *addressBook* or *contacts* or *failed contacts*
     * @param selectedItem  Current position of the viewholder we want to start in
     */


    fun manageSlideUpView(dataList: List<Any>?, selectedItem: Int) {

        // A null list leaves the stored selection, sheet and toolbar unchanged.
        if (dataList != null) {
            // The stored list is replaced with dataList, and selectedItem is used as given, with
            // no search remapping.
            setAbDataSelectionFromList(dataList)
            if(searchView != null) {
                common.hideKeyboard(activity!!, searchView!!)
            }

            val bundle = Bundle()

            val arrlistSelected = getAbDataSelectionFromList()
            bundle.putSerializable(Constants.INTENT_KEY.KEY_SELECTION_MODE, selectedMode)
            bundle.putInt(Constants.INTENT_KEY.KEY_SELECTED_POS,selectedItem)
            AddressBookProcess.self.setListSelectedAdressBookAnyModel(arrlistSelected)
            bottomSheetUserViewPager = BottomSheetUserViewPager()
            bottomSheetUserViewPager?.setArguments(bundle)
            if(fragmentManager != null && bottomSheetUserViewPager != null) {
                bottomSheetUserViewPager!!.show(fragmentManager!!, "UserInfoViewPager")
            }
            manageToolbarIcon()
            if (activity is MainActivity) {
                (activity as MainActivity).setFloatingButtonVisibility(false)
            }

        }
    }


    private fun dismissMenuWindow() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    private fun setPopupWindowToActivity() {
        if (activity is MainActivity) {
            (activity as MainActivity).setPopupWindow(popupWindow)

        } else if (activity is ViewAddressBookActivity) {
            (activity as ViewAddressBookActivity).setPopupWindow(popupWindow)
        } else {
            (activity as AddressBookFragmentActivity).setPopupWindow(popupWindow!!)

        }
    }


    fun isSelectionDialogShown(): Boolean {
        return isShow
    }

    /**
     * close more info window of user viewpager
     */
    fun hideMoreInfoWindow() {
        // The back press is forwarded only while the sheet is visible. Otherwise this does
        // nothing.
        if (bottomSheetUserViewPager != null && bottomSheetUserViewPager!!.isVisible) {
            bottomSheetUserViewPager?.onBackPressCall()
        }
    }

    /**
     * verification of user viewpager opened
     */
    fun isMoreInfoWindowShown(): Boolean {
      // Returns false when the sheet has never been created.
      return bottomSheetUserViewPager?.isVisible?:false
    }

    fun setTitleVisibility() {
        // Titles show only while the search view is collapsed. With no search view they are
        // hidden.
        if(mainActivity != null && mainActivity!!.layoutToolbarTitle != null) mainActivity!!.layoutToolbarTitle!!.visibility = if(searchView != null && searchView!!.isIconified) View.VISIBLE else View.GONE

        if(mViewAddressBookActivity != null && mViewAddressBookActivity!!.llToolbarTitle != null) mViewAddressBookActivity!!.llToolbarTitle!!.visibility = if(searchView != null && searchView!!.isIconified) View.VISIBLE else View.GONE

        if(mViewAddressBookActivity != null && mViewAddressBookActivity!!.ivAddressBookSupport != null) mViewAddressBookActivity!!.ivAddressBookSupport!!.visibility = if(searchView != null && searchView!!.isIconified) View.VISIBLE else View.GONE

    }


    fun manageToolbarIcon() {
        if (bottomSheetUserViewPager != null && bottomSheetUserViewPager!!.isVisible) {
            if (activity is AddressBookFragmentActivity) {
                (activity as AddressBookFragmentActivity).toolbar.setNavigationIcon(R.drawable.icon_back)
            }
        } else {

            if (activity is AddressBookFragmentActivity) {
                // The add icon appears only when something is selected and search is collapsed.
                if(addressBookSelectionList.size > 0 && searchView != null && searchView!!.isIconified) {
                    (activity as AddressBookFragmentActivity).toolbar.setNavigationIcon(R.drawable.ic_add_orange)

                }else {
                    (activity as AddressBookFragmentActivity).toolbar.setNavigationIcon(R.drawable.icon_back)

                    // The bottom bar shows only with a selection and non-null search text.
                    binding.rlLayoutBottom.visibility = if (addressBookSelectionList.size > 0 && addressBookAdapter?.searchText != null) View.VISIBLE else View.GONE
                }
            }
        }
        // With an empty selection, both bottom views are always hidden, whichever branch ran
        // above.
        if(addressBookSelectionList.size == 0) {
            hideAzView(binding.rlLayoutBottom)
            hideAzView(binding.rvSelectedBottomMenu)
        }
    }
}
