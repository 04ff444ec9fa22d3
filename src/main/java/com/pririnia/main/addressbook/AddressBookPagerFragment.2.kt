package com.pririnia.main.addressbook

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.adapter.AddressBookAdapter
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.home.MainActivity
import com.pririnia.main.interfaces.OnHintDisplayListener
import com.pririnia.main.interfaces.SelectionDialogCloseListener
import com.pririnia.main.interfaces.click.OnMoreInfoClickListener
import com.pririnia.main.interfaces.click.OnMultipleSelectionClickListener
import com.pririnia.main.thread.ThreadConversionActivity
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.createconversation.CreateConversationActivity
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.user.UserModel
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener
import com.pririnia.view.recyclerview.stickyrecycleview.StickyRecyclerHeadersTouchListener
import io.realm.RealmResults

class AddressBookPagerFragment : BaseFragment(), View.OnClickListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener, StickyRecyclerHeadersTouchListener.OnHeaderClickListener, View.OnFocusChangeListener, SelectionDialogCloseListener, OnItemClickListener<RecyclerView.ViewHolder>, OnMultipleSelectionClickListener, OnMoreInfoClickListener<AddressBookAdapter.ABViewHolder>, AddressBookItemMenu.OnAddressBookItemMenuListener, OnHintDisplayListener {
    private var mViewAddressBookActivity: ViewAddressBookActivity? = null
    private var addressBookAdapter: AddressBookAdapter? = null
    private var selectedMode = Constants.CHOICE_MODE.SINGLE_CHOICE
    private val addressBookSelectionList = ArrayList<Any>()
    private var searchView: SearchView? = null
    private var bottomSheetUserViewPager: BottomSheetUserViewPager? = null
    private var abItemMenu: AddressBookItemMenu? = null
    private var isMultiSelectionEnabled: Boolean = false
    private var mainActivity: MainActivity? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llAddressBookDialogUp, R.id.rvSelectedBottomMenu, R.id.rvselectedheader, R.id.layoutMainMenu, R.id.imgSearchMenu -> {
                if (selectedMode == Constants.CHOICE_MODE.MULTI_CHOICE || isMultiSelectionEnabled()) {
                    hideShowSelectionDialog()
                }
            }
            R.id.tvSearchClear -> {
                if (selectedMode == Constants.CHOICE_MODE.MULTI_CHOICE || isMultiSelectionEnabled()) {
                    removeSelectionBottomView()
                    setAddressBookAdapter()
                }
            }

            R.id.imgSearchSelectedMessage -> {
                // An existing thread is looked up only when exactly one UserModel is selected;
                // several selections or a StaffTypeUserData entry always go to
                // CreateConversationActivity.
                if(addressBookSelectionList.size==1&&addressBookSelectionList[0] is UserModel){
                    val selectedUser = addressBookSelectionList[0] as UserModel

                    val threadQuery = RealmManager.self.realmInstance.where(ThreadModel::class.java)
                    var user_id = selectedUser.user_id
                    if (selectedUser.userType == Constants.USER.PATIENT) {
                        // For a patient with a positive parent_id, the thread is looked up under
                        // the parent's id, so messages go to the conversation held by that parent
                        // account.
                        user_id = if ((selectedUser.parent_id ?: 0L) > 0L) selectedUser.parent_id else selectedUser.user_id
                    }
                    threadQuery.equalTo("participants.user_id", user_id)
                    threadQuery.equalTo("thread_type_id", ThreadUtility.THREAD_TYPE.MESSAGE.threadTypeId)
                    // Only threads that already hold a message are reused; message-type threads
                    // without one are skipped.
                    threadQuery.isNotNull("thread_Message")
                    val threadresult = ModelProvider.get().getAnyList(threadQuery) as RealmResults<ThreadModel>?

                    var selectedThreadItem : ThreadModel? = null;

                    if(threadresult!=null&&threadresult.isNotEmpty()) {
                        // Takes the first thread with fewer than three participants and a positive
                        // thread_id, so group threads that include this user are not reused. A
                        // null participant list counts as zero.
                        selectedThreadItem = threadresult.firstOrNull {
                            val participantsModels = it.participants
                            val total = (participantsModels?.size ?: 0)
                            total < 3 && it.thread_id > 0
                        }
                    }

                    // A missing thread or a thread_id of 0 falls through to starting a new
                    // conversation.
                    if((selectedThreadItem?.thread_id?:0)>0){
                        val intent = Intent(context, ThreadConversionActivity::class.java)
                        intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, selectedThreadItem?.thread_id)
                        (context as Activity).startActivityForResult(intent, Constants.REQUEST_CODE.REQUEST_CODE_SEND_MESSAGE)

                    }else{
                        val messageListIntent = Intent(activity,
                            CreateConversationActivity::class.java)
                        // SINGLE_TOP reuses CreateConversationActivity if it is already on top of
                        // the stack.
                        messageListIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        messageListIntent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_LIST, addressBookSelectionList);
                        startActivity(messageListIntent)
                    }
                }else {
                    val messageListIntent = Intent(activity,
                        CreateConversationActivity::class.java)
                    messageListIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    messageListIntent.putExtra(Constants.INTENT_KEY.KEY_SELECTED_LIST, addressBookSelectionList);
                    startActivity(messageListIntent)
                }
            }

            R.id.imgSearchSelectedVideo -> {
                val receiverPririniaNames = StringBuilder("");
                for (user in addressBookSelectionList) {
                    if (user is UserModel) {
                        val userModel = user
                        // A user with an empty handle is addressed by email instead.
                        receiverPririniaNames.append(if (common.isStringEmptyOrNull(userModel.pririnia_handle)) userModel.email else userModel.pririnia_handle)
                    } else if (user is StaffTypeUserData) {
                        val staffTypeUserData = user
                        receiverPririniaNames.append(staffTypeUserData.pririnia_handle)
                    }
                    receiverPririniaNames.append(",")
                }
                // A comma follows every entry, so the last character is cut before splitting. For
                // example "a,b," becomes "a,b", which gives ["a","b"].
                val pririniaHandleArray = (receiverPririniaNames.toString().substring(0,receiverPririniaNames.length-1)).split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var items = ArrayList(listOf(*pririniaHandleArray))

                var loginData = ApplicationClass.self.loginData
                var pririniaId = loginData?.pririnia_handle

                // The call is refused with a toast when the signed-in user's own handle is among
                // the receivers.
                if (items.contains(pririniaId)){
                    AppMethods.toastTablet(activity,activity?.getString(R.string.place_self_call))
                } else{
                    startGroupCall(Constants.CALL_TYPE.VIDEO, receiverPririniaNames.toString().substring(0, receiverPririniaNames.length - 1))
                }
            }

            R.id.imgSearchSelectedAudio -> {
                val receiverPririniaHandle = StringBuilder("");
                for (user in addressBookSelectionList) {
                    if (user is UserModel) {
                        val userModel = user
                        receiverPririniaHandle.append(if (common.isStringEmptyOrNull(userModel.pririnia_handle)) userModel.email else userModel.pririnia_handle)
                    } else if (user is StaffTypeUserData) {
                        val staffTypeUserData = user
                        receiverPririniaHandle.append(staffTypeUserData.pririnia_handle)
                    }
                    receiverPririniaHandle.append(",")
                }
                // The trailing comma is cut the same way, so "a,b," is passed as "a,b".
                startGroupCall(Constants.CALL_TYPE.AUDIO, receiverPririniaHandle.toString().substring(0, receiverPririniaHandle.length - 1))
            }

            R.id.action_search -> {
                if (mViewAddressBookActivity != null && mViewAddressBookActivity!!.ivAddressBookSupport != null) {
                    mViewAddressBookActivity!!.ivAddressBookSupport!!.hideAzView()
                }
                dismissMenuWindow()
                // If the bottom sheet is absent or showing, this click only hides it. Search is
                // set up only when the sheet exists and is hidden.
                if (bottomSheetUserViewPager == null || !bottomSheetUserViewPager!!.isHidden) {
                    hideMoreInfoWindow()
                } else {
                    if (mainActivity != null) {
                        mainActivity!!.setFloatingButtonVisibility(false)
                    }
                    setTitleVisibility()
                    val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
                    actionBar?.setDisplayHomeAsUpEnabled(false)
                    // Inside AddressBookFragmentActivity the toolbar gets a back icon. Anywhere
                    // else the activity is cast to MainActivity and its bottom tab bar is hidden.
                    if (activity is AddressBookFragmentActivity) {
                        (activity as AddressBookFragmentActivity).toolbar.setNavigationIcon(R.drawable.icon_back)
                    } else {
                        (activity as MainActivity).navigationUtils.hideBottomTabBar()
                        adjustBottomBar(false)
                    }
                    // An empty query lists the full address book when search opens.
                    searchAddressBook("")
                }
            }

            R.id.search_close_btn -> {
                onSearchClose()
                if (mainActivity != null) {
                    if (mainActivity!!.layoutToolbarTitle != null) {
                        mainActivity!!.layoutToolbarTitle!!.showAzView()
                    }
                }
                if (mViewAddressBookActivity != null) {
                    if (mViewAddressBookActivity!!.llToolbarTitle != null) {
                        mViewAddressBookActivity!!.llToolbarTitle!!.showAzView()
                    }
                    if (mViewAddressBookActivity!!.ivAddressBookSupport != null) {
                        mViewAddressBookActivity!!.ivAddressBookSupport!!.showAzView()
                    }
                }
            }

            // The retry view stays visible while common.isOnline reports offline.
            R.id.btnRetry -> if (common.isOnline(true)) {
                setRetryViewVisibility(false)
            } else {
                setRetryViewVisibility(true)
            }
            else -> {
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    override fun onClose(): Boolean {
        if (mViewAddressBookActivity?.ivAddressBookSupport != null) {
            mViewAddressBookActivity!!.ivAddressBookSupport!!.showAzView()
        }
        // Returning true tells SearchView the close was handled, so it does not clear the text or
        // collapse itself.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        searchView?.clearFocus()
        // Returning true marks the submit as handled, so SearchView takes no default action. The
        // results have already been updated as the text changed.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Any change to the query hides the more-info sheet first, so it never shows a user who
        // was filtered out.
        if (bottomSheetUserViewPager == null || !bottomSheetUserViewPager!!.isHidden) {
            hideMoreInfoWindow()
        }
        addressBookAdapter?.setSearchText(newText)
        searchAddressBook(newText ?: "")
        // Returning false lets SearchView carry out its default action of showing suggestions.
        return false
    }

    override fun onCloseClick(itemData: Any?) {
        var dataIsNull = 0
        if (itemData == null) {
            dataIsNull++
        }
        // A null item is ignored; only non-null data reaches performActionOnClose.
        if (dataIsNull == 0) {
            performActionOnClose(itemData!!)
        }
    }

    override fun onItemMenuOptionClicked(view: View, popupWindow: PopupWindow?, selectionFromList: List<Any>?, selected: Int): Boolean {
        // Without an item menu the click is reported as not handled.
        return abItemMenu?.performMenuOptionSelected(this, view, popupWindow, selectionFromList, selected) ?: false
    }

    override fun onMoreInfoClick(viewHolder: AddressBookAdapter.ABViewHolder) {
        getAddressBookPagerFragment().manageSlideUpView(viewHolder)
    }

    override fun onItemClick(itemData: Any, isAdd: Boolean) {
        addRemoveToken(itemData, isAdd, true)
    }

}
