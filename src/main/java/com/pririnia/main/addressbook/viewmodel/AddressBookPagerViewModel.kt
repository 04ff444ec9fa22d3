/*
 * Runs three live prefix searches over the local Realm data (users, staff rows and custom groups)
 * and sends each result set to the attached pager fragment. Each search method builds a Monarchy
 * query that emits again whenever matching data changes. It then detaches the observer from that
 * kind's previous search and registers a new one with observeForever, so only the latest word's
 * results reach the fragment. passFragment has to be called first; until then the safe calls drop
 * every result silently. onDestroy removes whatever observers are still registered, because
 * observeForever registrations are not tied to any lifecycle.
 */
package com.pririnia.main.addressbook.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.pririnia.main.addressbook.AddressBookPagerFragment
import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.pririnia.main.addressbook.model.StaffTypeUserData
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.user.UserModel
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.Constants

import io.realm.Case
import io.realm.Realm

class AddressBookPagerViewModel : BaseViewModel() {
    var TAG: String? = AddressBookPagerViewModel::class.simpleName

    /**
     * One observer is kept per search kind so that the next search of that kind, or onDestroy, can
     * detach it from its LiveData.
     */
    private var mChangesObserverRemove: Observer<Monarchy.ManagedChangeSet<UserModel>>? = null
    private var mStaffObserverRemove: Observer<Monarchy.ManagedChangeSet<StaffTypeUserData>>? = null
    private var mGroupContactObserverRemove: Observer<Monarchy.ManagedChangeSet<CustomGroupContactsClass>>? = null

    var addressBookPagerFragment: AddressBookPagerFragment? = null
    /**
     * These hold the current live result sets, and each search call replaces the one for its kind.
     */
    var changes: LiveData<Monarchy.ManagedChangeSet<UserModel>>? = null
    var changesStaffUser: LiveData<Monarchy.ManagedChangeSet<StaffTypeUserData>>? = null
    var changesGroupContact: LiveData<Monarchy.ManagedChangeSet<CustomGroupContactsClass>>? = null


    fun passFragment(fragment: AddressBookPagerFragment) {
        addressBookPagerFragment = fragment
    }

    /*
     * Searches active users (other than the current one) whose handle, email, prefix or name begins with the word
     */
    fun getAddressbookSearchUsers(
            word: String,
            userType: Constants.USER?
    ) {
        val monarchy = Monarchy.Builder().build()

        // Results are routed by the global Constants.USER_TYPE, read each time results arrive: any
        // non-patient user gets provider search updates, and patients get patient search updates.
        val changeObserver = Observer<Monarchy.ManagedChangeSet<UserModel>>
        { changes ->
            if (Constants.USER_TYPE != Constants.USER.PATIENT)
                addressBookPagerFragment?.updateProviderSearch(word,changes.getRealmResults())
            else
                addressBookPagerFragment?.updatePatientSearch(word,changes.getRealmResults())
        }

        // Detaching has to happen before this.changes is reassigned. After reassignment the old
        // LiveData is unreachable, and its forever observer would keep sending results for the
        // previous word.
        mChangesObserverRemove?.let { this.changes?.removeObserver(it) }
        // Matches active (status 1) users who have both names set, excluding the current user id,
        // where the handle, email or prefix begins with word ignoring case, or the name condition
        // from common.buildSearchQuery holds. For example, word "jo" matches the handle "Jordan".
        this.changes = monarchy.findAllManagedWithChanges { realm: Realm ->
            realm.where(UserModel::class.java)
                    .equalTo("status", 1)
                    .isNotNull("first_name")
                    .isNotNull("last_name")
                    .notEqualTo("user_id", Constants.USER_ID?.toLong())
                    .beginGroup()
                    .beginsWith("pririnia_handle", word, Case.INSENSITIVE)
                    .or().beginsWith("email", word, Case.INSENSITIVE)
                    .or().beginsWith("prefix", word, Case.INSENSITIVE)
                    .or().run {
                        common.buildSearchQuery("first_name", "last_name", word, this)
                    }
                    .endGroup()
        }
        mChangesObserverRemove = changeObserver
        // observeForever keeps delivering until removeObserver is called, whatever the fragment's
        // lifecycle state.
        this.changes?.observeForever(changeObserver)

    }

    fun getAddressbookSearchStaffUser(word: String) {
        val monarchy = Monarchy.Builder().build()

        val changeObserver = Observer<Monarchy.ManagedChangeSet<StaffTypeUserData>>
        {
            changes ->
            addressBookPagerFragment?.updateStaffTypeSearch(word, changes.getRealmResults())

        }

        // Matches staff rows whose title or pririnia_handle begins with the word, ignoring case.
        mStaffObserverRemove?.let { this.changesStaffUser?.removeObserver(it) }
        this.changesStaffUser = monarchy.findAllManagedWithChanges { realm: Realm ->
            realm.where(StaffTypeUserData::class.java)
                    .isNotNull("title")
                    .beginsWith("title", word, Case.INSENSITIVE).or()
                    .beginsWith("pririnia_handle", word, Case.INSENSITIVE)
        }
        mStaffObserverRemove = changeObserver
        this.changesStaffUser?.observeForever(changeObserver)
    }

    fun getAddressbookSearchGroups(word: String) {
        val monarchy = Monarchy.Builder().build()

        val changeObserver = Observer<Monarchy.ManagedChangeSet<CustomGroupContactsClass>>
        {
            changes ->
            addressBookPagerFragment?.updateGroupSearch(word,changes.getRealmResults())
        }
        mGroupContactObserverRemove?.let { this.changesGroupContact?.removeObserver(it) }
        // Matches groups with a non-null grouptitle that begins with word, ignoring case.
        this.changesGroupContact = monarchy.findAllManagedWithChanges { realm: Realm ->
            realm.where(CustomGroupContactsClass::class.java)
                    .isNotNull("grouptitle")
                    .beginsWith("grouptitle", word, Case.INSENSITIVE)

        }
        mGroupContactObserverRemove = changeObserver
        this.changesGroupContact?.observeForever(changeObserver)
    }

    /**
     * It is enough to remove only the last observer of each kind, because every search call has
     * already detached its predecessor.
     */
    fun onDestroy() {
        if (mChangesObserverRemove != null && changes != null)
            changes!!.removeObserver(mChangesObserverRemove!!)
        if (mStaffObserverRemove != null && changesStaffUser != null)
            changesStaffUser!!.removeObserver(mStaffObserverRemove!!)
        if (mGroupContactObserverRemove != null && changesGroupContact != null)
            changesGroupContact!!.removeObserver(mGroupContactObserverRemove!!)
    }

}
