/*
 * Shows profile details by nesting a UserInfoCommonFragment in this fragment's child fragment
 * manager. newInstance packs the address-book entry into the arguments together with a model-type
 * string, the drawable id, the user type and the selection mode. It also keeps a reference to the
 * bottom sheet. init clears the child back stack and adds the info fragment with these same
 * arguments. onBackPressed uses the child back stack depth and the info fragment's insurance state
 * to pop an entry, hide the insurance view or dismiss the sheet.
 */
package com.pririnia.main.addressbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.pririnia.R
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.user.UserModel
import com.pririnia.main.usercommoninfo.UserInfoCommonFragment
import com.pririnia.utils.Constants

class MoreInfoFragment : BaseFragment() {

    /**
     * Assigned from childFragmentManager in init, so addFragment must not run before init.
     */
    lateinit var fm: FragmentManager
    var bottomSheetUSerViewPager: BottomSheetUserViewPager? = null
    /**
     * A single instance is created with this fragment and reused. Its arguments are set only in
     * showProfileDetails.
     */
    private val fragmentUserInfo = UserInfoCommonFragment.newInstance()

    companion object {

        // Only UserModel and StaffTypeUserData are stored. Any other value, or null, leaves out
        // both the data key and the model-type key.
        fun newInstance(addressBookData: Any?, drawableId: Int, userType: Constants.USER?, selectedMode: Constants.CHOICE_MODE,bottomSheetUSerViewPager: BottomSheetUserViewPager?): MoreInfoFragment {

            val fragment = MoreInfoFragment()
            val bundle = Bundle()
            if (addressBookData is UserModel) {
                bundle.putParcelable(Constants.INTENT_KEY.KEY_ADDRESS_BOOK_DATA, addressBookData)
                bundle.putString(Constants.INTENT_KEY.KEY_MODEL_TYPE, Constants.MODEL_TYPE.KEY_USER_MODEL)
            } else if (addressBookData is StaffTypeUserData) {
                bundle.putParcelable(Constants.INTENT_KEY.KEY_ADDRESS_BOOK_DATA, addressBookData)
                bundle.putString(Constants.INTENT_KEY.KEY_MODEL_TYPE, Constants.MODEL_TYPE.KEY_STAFF_TYPE)
            }
            bundle.putInt(Constants.INTENT_KEY.SELECTED_ADDRESSBOOK_ITEM_DRAWABLE_ID, drawableId)
            bundle.putSerializable(Constants.INTENT_KEY.SELECTED_ADDRESSBOOK_ITEM_USERTYPE, userType)
            bundle.putSerializable(Constants.INTENT_KEY.SELECTED_ADDRESSBOOK_MODE, selectedMode)

            fragment.arguments = bundle
            // Kept as a field, not in the bundle. After the system recreates the fragment it is
            // null and back is left unconsumed.
            fragment.bottomSheetUSerViewPager=bottomSheetUSerViewPager
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frame_layout, container, false)
    }
    override fun init(view: View) {
        fm = childFragmentManager
        showProfileDetails()
    }
    override fun setListener() {
    }

    override fun onUpdate(_selectedMode: Any) {

    }

    override fun process() {

    }
    private fun showProfileDetails() { // clear the child back stack
        // A null name with INCLUSIVE pops every entry, so each call leaves the info fragment as
        // the only entry.
        fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // The info fragment gets this fragment's arguments as they are, including the model type
        // and mode.
        fragmentUserInfo.arguments=arguments
        addFragment(fragmentUserInfo)
    }
    fun addFragment(baseFragment: BaseFragment) {
        val transaction: FragmentTransaction = fm.beginTransaction()
        // The class simple name serves as both the tag and the back-stack name.
        transaction.add(R.id.contentFrame, baseFragment, baseFragment::class.simpleName)
        transaction.addToBackStack(baseFragment::class.simpleName)
        // Allows the commit even after state is saved, at the risk of the transaction being lost
        // on restore.
        transaction.commitAllowingStateLoss()
    }
    /**
     * A single entry with insurance open pops that entry, and without insurance it closes the
     * sheet. With more entries the top one is popped and an open insurance view is hidden. The
     * method returns false if an exception is thrown or there is no sheet to close.
     */
    override fun onBackPressed(): Boolean {
        try {
            if (childFragmentManager.backStackEntryCount == 1) {
                if(fragmentUserInfo.isOpenInsuranceInfo){
                    // popBackStack is asynchronous, so the entry count is read before the pop
                    // takes effect.
                    childFragmentManager.popBackStack(childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }else {
                    bottomSheetUSerViewPager?.dismiss() ?: return false
                }
            } else {

                if(fragmentUserInfo.isOpenInsuranceInfo) {
                    childFragmentManager.popBackStack(childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    // The popped entry does not reset the insurance flag, so the info fragment is
                    // told to hide that view itself.
                    fragmentUserInfo.showHideUserInfoInsurance(false)
                }else
                    childFragmentManager.popBackStack(childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            }

            // True tells the caller the back press was consumed.
            return true
        } catch (e: Exception) {
        }
        // Any exception while handling the back stack is swallowed, and back is reported as not
        // consumed.
        return false
    }
}
