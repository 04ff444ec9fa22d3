package com.pririnia.main.addressbook

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.FragmentAddressBookBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.adapter.AddressBookAdapter
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.main.user.UserModel
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener

open class AddressBookPagerFragment : BaseFragment(), View.OnClickListener, SearchView.OnCloseListener,
        SearchView.OnQueryTextListener, StickyRecyclerHeadersTouchListener.OnHeaderClickListener,
        View.OnFocusChangeListener, SelectionDialogCloseListener, OnItemClickListener<RecyclerView.ViewHolder>, OnMultipleSelectionClickListener, OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder>, AddressBookItemMenu.OnAddressBookItemMenuListener, OnHintDisplayListener {
    
    // Region : Private Variables
    private lateinit var binding: FragmentAddressBookBinding
    private val addressBookSelectionList = ArrayList<Any>()
    private var mapABSelection: MutableMap<String, MutableList<Any>>? = null
    private var isToastDisplayed = false
    private var addressBookAdapter: AddressBookAdapter? = null
    /**
     * Updates the selection for one token: true appends it, false drops the entry of the same type
     * with the same id. A null token is ignored and nothing is refreshed. After either path the
     * bottom bar, call buttons, counters and list are refreshed.
     */
    fun addRemoveToken(token: Any?, boolAddRemove: Boolean, isMoreWindowRefresh: Boolean) {
        var boolean = boolAddRemove
        if (token != null) {
            if (!boolAddRemove) {
                if (addressBookSelectionList.size > 0) {
                    val removeList = ArrayList<Any>()
                    for (item in addressBookSelectionList) {
                        if (item is StaffTypeUserData && token is StaffTypeUserData) {
                            val inner = token as StaffTypeUserData
                            // Items are matched by id within the same type, not by reference; an
                            // id of 0 never matches, so an item without an id can't be removed
                            // this way.
                            if ((item as StaffTypeUserData).staff_type_id != 0L && item.staff_type_id == inner.staff_type_id) {
                                removeList.add(item)
                                removeABSelectionDataAsPerType(token)
                                break
                            }
                        } else if (item is UserModel && token is UserModel) {
                            val `in` = token as UserModel
                            if ((item as UserModel).user_id != 0L && item.user_id == `in`.user_id) {
                                removeList.add(item)
                                removeABSelectionDataAsPerType(token)
                                break
                            }
                        } else if (item is CustomGroupContactsClass && token is CustomGroupContactsClass) {
                            val `in` = token as CustomGroupContactsClass
                            if ((item as CustomGroupContactsClass).id != 0L && item.id == `in`.id) {
                                removeList.add(item)
                                removeABSelectionDataAsPerType(token)
                                break
                            }
                        } else if (item is ProviderGroupModel && token is ProviderGroupModel) {
                            val `in` = token as ProviderGroupModel
                            if ((item as ProviderGroupModel).id != 0L && item.id == `in`.id) {
                                removeList.add(item)
                                removeABSelectionDataAsPerType(token)
                            }
                        }
                    }
                    // Matches are collected first and removed after the loop, since removing while
                    // iterating the list would throw ConcurrentModificationException.
                    if (removeList.size > 0) addressBookSelectionList.removeAll(removeList.toSet())
                }
            }
            if (boolean) {
                addressBookSelectionList.add(token)
                addABSelectionDataAsPerType(token)
            }
            // The bottom selection bar is shown while at least one item is selected and torn down
            // once the list is empty.
            if (addressBookSelectionList != null && addressBookSelectionList.size > 0) {
                showAzView(binding.rlLayoutBottom)
                hideAzView(binding!!.popupSelectedConv.tvSearchClear)
                if (activity is MainActivity) {
                    if (binding.rvSelectedBottomMenu.getVisibility() == View.GONE) {
                        showAzView(binding.rvSelectedBottomMenu)
                    }
                }
                if (activity is ViewAddressBookActivity) {
                    if (binding.rvSelectedBottomMenu.getVisibility() == View.GONE) {
                        showAzView(binding.rvSelectedBottomMenu)
                    }
                }
            } else {
                removeSelectionBottomView()
            }
            if (activity is MainActivity) {
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    val isEnabled = setMultiSelectionWindowCallEnabled()
                    if (boolean) {
                        // The limit toast shows at most once per fragment instance, on the add
                        // that takes the count past 4 while calls are disabled.
                        if (!isToastDisplayed && addressBookSelectionList != null && addressBookSelectionList.size > 4 && !isEnabled) {
                            isToastDisplayed = true
                            AppMethods.toastTablet(context, getString(R.string.video_audio_selection_limit))
                        }
                    }
                }
            } else if (activity is ViewAddressBookActivity) {
                if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                    val isEnabled = setMultiSelectionWindowCallEnabled()
                    if (boolean) {
                        if (!isToastDisplayed && addressBookSelectionList != null && addressBookSelectionList.size > 4 && !isEnabled) {
                            isToastDisplayed = true
                            AppMethods.toastTablet(context, getString(R.string.video_audio_selection_limit))
                        }
                    }
                }
            }
            // Patients never get the video button; for others it is hidden whenever a temp user is
            // among the selection.
            if (Constants.USER_TYPE == Constants.USER.PATIENT) {
                enableVideoCallForPatient()
            } else {
                disableVideoCallForTempUser()
            }
            binding.txtAddressBookSelected.text = addressBookSelectionList.size.toString()
            // For example, 3 selected items give "3 " followed by the selected label.
            binding.popupSelectedConv.txtSelected.text = String.format("%d %s", addressBookSelectionList.size, getString(R.string.selected))
            manageToolbarIcon()
            // Rows read their checked state through isItemSelected, so the whole list is redrawn
            // after every change.
            if (addressBookAdapter != null) addressBookAdapter!!.notifyDataSetChanged()
        }
    }

    private fun enableVideoCallForPatient() {
        hideAzView(binding.imgSearchSelectedVideo)
    }

    /**
     * if a selected token is a Temp User, hide the Video call option
     */
    private fun disableVideoCallForTempUser() {
        var isSelectedTempUser = false
        for (item in addressBookSelectionList!!) {
            if (item is UserModel) {
                val userModel = item as UserModel
                if (userModel.userType == Constants.USER.TEMP) {
                    isSelectedTempUser = true
                    break
                }
            }
        }
        binding.imgSearchSelectedVideo.setVisibility(if (isSelectedTempUser) View.GONE else View.VISIBLE)
    }

    /**
     * Audio and video calls are enabled only when every selected item is a UserModel and there are
     * at most 4. For example, 5 users or 2 users plus a group disable both buttons at half alpha.
     * An empty list counts as enabled.
     */
    private fun setMultiSelectionWindowCallEnabled(): Boolean {
        var enableCall = true
        if (addressBookSelectionList != null && addressBookSelectionList.size > 0) {
            for (obj in addressBookSelectionList) {
                if (obj !is UserModel) {
                    enableCall = false
                }
            }
        }
        if (enableCall && addressBookSelectionList!!.size <= 4) {
            binding.imgSearchSelectedAudio.setEnabled(true)
            binding.imgSearchSelectedVideo.setEnabled(true)
            binding.imgSearchSelectedVideo.setAlpha(1.0f)
            binding.imgSearchSelectedAudio.setAlpha(1.0f)
            return true
        } else {
            binding.imgSearchSelectedAudio.setEnabled(false)
            binding.imgSearchSelectedVideo.setEnabled(false)
            binding.imgSearchSelectedVideo.setAlpha(0.5f)
            binding.imgSearchSelectedAudio.setAlpha(0.5f)
            return false
        }
    }

    /**
     * Groups selections by simple class name, so classes with the same simple name in different
     * packages share one list. The map is created on first use.
     */
    private fun addABSelectionDataAsPerType(mAny: Any) {
        if (this.mapABSelection == null) this.mapABSelection = HashMap()
        val mapABSelection = mapABSelection
        if (mAny != null) {
            val key = mAny.javaClass.simpleName
            if (mapABSelection!!.containsKey(key)) {
                // The stored list is copied and then written back rather than edited in place.
                val mList: MutableList<Any> = java.util.ArrayList(mapABSelection.get(key).orEmpty())
                var index = -1

                if(mapABSelection[key]!=null) index = mapABSelection[key]!!.indexOf(mAny)

                // An equal entry already present is replaced in place; otherwise the item is
                // appended.
                if (index > -1) mList[index] = mAny else mList.add(mAny)
                mapABSelection[key] = mList
            } else {
                mapABSelection[key] = mutableListOf()
                val mList: MutableList<Any> = java.util.ArrayList(mapABSelection.get(key).orEmpty())
                mList.add(mAny)
                mapABSelection[key] = mList
            }
        }
    }

    private fun removeABSelectionDataAsPerType(mAny: Any) {
        // With no map yet there is nothing grouped to update.
        val mapABSelection = mapABSelection ?: return
        if (mAny != null) {
            val key = mAny.javaClass.simpleName
            if (mapABSelection!!.containsKey(key)) {
                if (mapABSelection[key]?.contains(mAny) == true) {
                    if (mapABSelection[key]?.size == 0) mapABSelection.remove(key)
                }
            }
        }
    }

    /**
     * method to check whether this object is already in the list or not (to manage the selection)
     */
    fun isItemSelected(mAny: Any?): Boolean {
        var isSelected = false
        if (!isSelectionListEmpty && mAny != null) {
            // Uses the model's equals, so whether a row counts as selected depends on how each
            // model type defines equality.
            isSelected = addressBookSelectionList!!.contains(mAny)
        }
        return isSelected
    }

    /**
     * return whether list is empty or not
     */
    private val isSelectionListEmpty: Boolean
        private get() = addressBookSelectionList!!.isEmpty()
}
