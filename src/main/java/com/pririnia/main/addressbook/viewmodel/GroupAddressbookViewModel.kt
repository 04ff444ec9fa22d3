/*
 * Loads every custom group from Realm and splits the groups into two sections for the groups
 * screen: groups owned by the current user, and groups the user has been added to. A Monarchy live
 * query emits the whole table again on each change. The observer then rebuilds both sections and
 * passes them to the fragment set through passFragment. When a fragment is attached, the observer
 * follows the fragment's lifecycle; otherwise it is registered with observeForever and this class
 * never removes it.
 */
package com.pririnia.main.addressbook.viewmodel

import android.app.Activity

import androidx.lifecycle.Observer

import com.pririnia.R
import com.pririnia.main.addressbook.GroupsFragment
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.GroupTypeData
import com.pririnia.main.base.BaseViewModel
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.Constants

import io.realm.Realm

import java.util.ArrayList

class GroupAddressbookViewModel(private var mContext: Activity?) : BaseViewModel() {
    var TAG: String? = GroupAddressbookViewModel::class.simpleName

    var groupsFragment: GroupsFragment? = null

    fun passFragment(fragment: GroupsFragment) {
        groupsFragment = fragment
    }

    /**
     * Each call creates a new query and a new observer, so every repeated call adds another
     * subscription.
     */
    fun getGroupList() {
        val monarchy = Monarchy.Builder().build()


        val changeObserver = Observer<Monarchy.ManagedChangeSet<CustomGroupContactsClass>>
        {
            changes ->
                val dataList = ArrayList<GroupTypeData>()
                val groupContactList = changes.realmResults
                val myContactGroup = ArrayList<CustomGroupContactsClass>()
                val beenAddedGroup = ArrayList<CustomGroupContactsClass>()
                for (cgcc in groupContactList)
                {
                    // Ownership is decided by comparing the group's user_id with the current user
                    // id; every group that does not match goes into the "added to" section.
                    if (cgcc.user_id == Constants.USER_ID?.toLong())
                        myContactGroup.add(cgcc)
                    else
                        beenAddedGroup.add(cgcc)
                }
                // Section titles come from string resources. The literal fallback is used only
                // when mContext is null.
                GroupTypeData().apply {
                    groupType = mContext?.getString(R.string.ab_group_my_contact_group)
                            ?: "My Contact Group"
                    this.customeGroupList.addAll(myContactGroup)
                    dataList.add(this)
                }
                GroupTypeData().apply {
                    groupType = mContext?.getString(R.string.ab_group_i_have_added_to)
                            ?: "Group I've Been Added To"
                    this.customeGroupList.addAll(beenAddedGroup)
                    dataList.add(this)
                }

                // dataList always holds exactly two sections at this point, so this check passes
                // on every emission, including when both sections are empty.
                if (dataList.size>1)
                    groupsFragment?.updateData(dataList)


        }
        val changes  = monarchy.findAllManagedWithChanges { realm: Realm ->
            realm.where(CustomGroupContactsClass::class.java)

        }

        // The fragment is copied to a local so that the null check and the observe call use the
        // same value.
        val owner = groupsFragment
        if (owner != null)
            changes?.observe(owner, changeObserver)
        else
            changes?.observeForever(changeObserver)
    }
}
