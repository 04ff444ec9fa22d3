package com.pririnia.main.addressbook

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FragmentAddressBookBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.adapter.AddressBookAdapter
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.CustomRecyclerView
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener
import java.util.ArrayList
import java.util.Objects

class AddressBookPagerFragment : BaseFragment(), View.OnClickListener, SearchView.OnCloseListener,SearchView.OnQueryTextListener,
    StickyRecyclerHeadersTouchListener.OnHeaderClickListener, View.OnFocusChangeListener, SelectionDialogCloseListener,
    OnItemClickListener<RecyclerView.ViewHolder>, OnMultipleSelectionClickListener,
    OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder?>, AddressBookItemMenu.OnAddressBookItemMenuListener,OnHintDisplayListener{
    private var addressBookAdapter: AddressBookAdapter?=null
    private lateinit var binding: FragmentAddressBookBinding

    private var isShow: Boolean = false

    private val tabFragemntList = ArrayList<BaseFragment>()

    private var selectedMode: Constants.CHOICE_MODE = Constants.CHOICE_MODE.SINGLE_CHOICE

    private val addressBookSelectionList = ArrayList<Any>()

    /**
     * Slides the bottom view down by scrolly pixels over 300 ms, the reverse of showBottomView.
     * The background switches to all-round corners because the header is no longer joined to the
     * panel below it.
     */
    private fun hideBottomView(scrolly: Int) {

        val view = if (activity is MainActivity) {
            binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_blue)
            binding.popupSelectedConv.llpopupmaiview
        } else if (activity is ViewAddressBookActivity) {
            binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_blue)
            binding.popupSelectedConv.llpopupmaiview
        } else {
            binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_blue)
            binding.rlLayoutBottom

        }
        view?.animate()?.setDuration(300)?.translationY(scrolly.toFloat())
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    common.showHideViewAnimation(binding.popupSelectedConv.tvSearchClear)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.layoutMainMenu.hideAzView()
                    binding.popupSelectedConv.llpopupmaiview.hideAzView()
                    binding.popupSelectedConv.tvSearchClear.showAzView()
                    // Checked when the animation ends, so a selection made during the 300 ms keeps
                    // the bottom bar visible.
                    if (getAddressBookSelectionList().size == 0) {
                        binding.rlLayoutBottom.hideAzView()
                        binding.rvSelectedBottomMenu.hideAzView()
                    }

                }
            })?.start()
    }

    /**
     * Use to Animate the View vertically from bottom to top
     */
    private fun showBottomView(scrolly: Int) {
        val view =
            if (activity is MainActivity) {
                binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_top_left_right_blue)
                binding.popupSelectedConv.llpopupmaiview
            } else if (activity is ViewAddressBookActivity) {
                binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_top_left_right_blue)
                binding.popupSelectedConv.llpopupmaiview
            } else {
                binding.popupSelectedConv.rvselectedheader.setBackgroundResource(R.drawable.rounded_corner_top_left_right_blue)
                binding.rlLayoutBottom
            }
        // A negative translationY moves the view up. For example, scrolly 200 gives -200f.
        view?.animate()?.setDuration(300)?.translationY(-scrolly.toFloat())
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    common.showHideViewAnimation(binding.popupSelectedConv.tvSearchClear)
                    // Made visible at the start so the popup can be seen while it slides in, not
                    // only after it settles.
                    binding.popupSelectedConv.llpopupmaiview.showAzView()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.layoutMainMenu.showAzView()
                    binding.popupSelectedConv.llpopupmaiview.showAzView()
                    binding.popupSelectedConv.tvSearchClear.showAzView()
                }
            })?.start()
    }

    override fun onHintDisplay(view: View) {
        if (activity is MainActivity) {
            // The hint appears only while the list is idle, and the preference is written before
            // it is shown, so it is marked as seen once displayed.
            if (binding.rvAddressBook.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                AppPreference.setHintPageValue(
                    activity
                        ?: ApplicationClass.appContext, AppPreference.PREF_KEY.WT_ADDRESS_BOOK, true)
                (activity as MainActivity).setAddressBookHintDisplay(view)
            }
        }
    }


    private fun adjustBottomBar(isBottomBarShown: Boolean) {
        val params =
            binding.rlLayoutBottom.layoutParams as RelativeLayout.LayoutParams
        // The bottom margin is the action bar height minus 30 raw pixels. For example, a 168 px
        // bar gives a 138 px margin.
        if (isBottomBarShown) {
            val tv = TypedValue()
            Objects.requireNonNull(
                activity
                    ?: ApplicationClass.appContext).theme?.resolveAttribute(android.R.attr.actionBarSize, tv, true)
            val actionBarHeight: Int = resources.getDimensionPixelSize(tv.resourceId)
            params.setMargins(0, 0, 0, actionBarHeight - 30)
        } else {
            params.setMargins(0, 0, 0, 0)
        }
        binding.rlLayoutBottom.layoutParams = params
    }

    fun setRetryViewVisibility(isVisible: Boolean) {
        // A null adapter counts as an empty list.
        val listSize = addressBookAdapter?.data?.size ?: 0
        // When the list has items, the retry view stays hidden whatever isVisible says.
        if (listSize > 0) {
            binding.layoutRetry.rlRetry.hideAzView()
        } else {
            binding.layoutRetry.rlRetry.visibility = if (!isVisible) View.GONE else View.VISIBLE
        }
    }

    private fun getSelectedMode(): Constants.CHOICE_MODE {
        return selectedMode
    }

    /*
   * Returns the Address Book Pager Fragment Instance
   */
    private fun getAddressBookPagerFragment(): AddressBookPagerFragment {
        // Throws if the parent fragment is null or not an AddressBookPagerFragment.
        return (parentFragment) as AddressBookPagerFragment
    }


    private fun getAddressBookAdapter(): AddressBookAdapter? {
        // Creates the adapter on first access, so callers get a non-null adapter after this.
        if(this.addressBookAdapter==null){
            setAddressBookAdapter(true)
        }
      return this.addressBookAdapter
    }


    private fun getViewPagerRecycleView(): CustomRecyclerView {
        // Requires currentItem to index tabFragemntList and that entry to be an
        // AddressBookPagerFragment. Otherwise it throws.
        return (tabFragemntList[binding.viewPager.currentItem] as AddressBookPagerFragment).binding.rvAddressBook
    }

    /*
  * Returns the current Fragment Instance of Address Book Module
  *
  */
    private fun getViewPagerFragment(): BaseFragment {
        return tabFragemntList[binding.viewPager.currentItem]
    }

    /*
     * Clears the selection and hides the bottom selection views
     */
    private fun removeSelectionBottomView() {
        if (addressBookSelectionList.size > 0) {
            // Every selected entry is closed before the list is cleared, since clearing first
            // would leave none to close.
            for (referenceIds in addressBookSelectionList) {
                performActionOnClose(referenceIds)
            }
            addressBookSelectionList.clear()

            // While the selection dialog is shown, its own hide path runs instead of hiding the
            // bottom views directly.
            if (isShow) {
                hideShowSelectionDialog()
            } else {
                binding.rlLayoutBottom.hideAzView()
                binding.rvSelectedBottomMenu.hideAzView()
            }
        } else {
            binding.rlLayoutBottom.hideAzView()
            binding.rvSelectedBottomMenu.hideAzView()
        }
        // Multi-selection is turned off on every path, even when nothing was selected.
        setMultiSelectionEnabled(false)
    }


}
