/*
 * Feeds the address-book users tab with a live Realm list of saved contacts, chosen by the
 * selected tab and by whether the current user is a patient. getAddressbookUsers first detaches
 * the observer from the previous call. It then builds one of three queries and registers an
 * observer that passes the results, together with a MonarchyDiffResult built from the change set,
 * to the fragment. The stored removeObserver closure lets the next call drop the old subscription,
 * so only the current tab's data reaches the fragment.
 */
package com.pririnia.main.addressbook.viewmodel

import androidx.lifecycle.Observer

import com.pririnia.main.addressbook.AddressBookUtility
import com.pririnia.main.addressbook.UsersFragment
import com.pririnia.main.base.BaseViewModel
import com.pririnia.main.user.UserModel
import com.pririnia.realm.utility.Monarchy
import com.pririnia.realm.utility.MonarchyDiffResult
import com.pririnia.utils.Constants

import io.realm.Realm

class UserFragmentViewModel : BaseViewModel() {
    var usersFragment: UsersFragment? = null
    var TAG: String? = UserFragmentViewModel::class.simpleName
    /**
     * This is null whenever no subscription is active, including after a call whose tab matched
     * none of the queries.
     */
    private var removeObserver: (() -> Unit)? = null

    fun passFragment(fragment: UsersFragment) {
        usersFragment = fragment
    }

    /*
     * This function is used to get users in addressBook of a specific user
     */
    fun getAddressbookUsers(tabPos: Int) {
        // This has to run before the new query is registered. Otherwise the previous tab's forever
        // observer would keep pushing its list into the same fragment.
        removeObserver?.invoke()
        removeObserver = null
        val monarchy = Monarchy.Builder().build()


        val changeObserver = Observer<Monarchy.ManagedChangeSet<UserModel>> { changes ->
            usersFragment?.updateData(changes.getRealmResults(), MonarchyDiffResult(changes))
        }
        // tabPos indexes the enum's values() array, so a position outside that range throws
        // ArrayIndexOutOfBoundsException. Which enum is indexed depends on the user type, because
        // the && conditions short-circuit.
        val changes  =
                //If User is patient and tab Selected is "Provider"
                if (Constants.USER_TYPE == Constants.USER.PATIENT &&
                        AddressBookUtility.TAB_PATIENT.values()[tabPos] == AddressBookUtility.TAB_PATIENT.PROVIDER) {
                    // For a patient on the provider tab, this returns active address-book entries
                    // whose user_type_id is provider, pharmacist, imaging centre, laboratory or
                    // 17. It excludes is_other entries and the current user, and sorts by last
                    // name.
                    monarchy.findAllManagedWithChanges { realm: Realm ->
                        realm.where(UserModel::class.java)
                                .beginGroup()
                                .equalTo("user_type_id", Constants.USER.PROVIDER.value).or()
                                .equalTo("user_type_id", Constants.USER.PHARMACIST.value).or()
                                .equalTo("user_type_id", Constants.USER.IMAGING_CENTRE.value).or()
                                .equalTo("user_type_id", Constants.USER.LABORATORY.value).or()
                                .equalTo("user_type_id", 17)
                                .endGroup()
                                .notEqualTo("user_id", Constants.USER_ID?.toLong())
                                .notEqualTo("is_other", 1)
                                .equalTo("is_addressbook", 1)
                                .equalTo("status", 1)
                                .sort("last_name")
                    }

                } //If User is not patient and tab Selected is "PATIENT"
                else if (Constants.USER_TYPE != Constants.USER.PATIENT &&
                        AddressBookUtility.TAB_PROVIDER.values()[tabPos] == AddressBookUtility.TAB_PROVIDER.PATIENT) {
                    // For a non-patient on the patient tab, this returns active address-book
                    // patients other than the current user, excluding is_other entries.
                    monarchy.findAllManagedWithChanges { realm: Realm ->
                        realm.where(UserModel::class.java)
                                .equalTo("user_type_id", Constants.USER.PATIENT.value)
                                .notEqualTo("user_id", Constants.USER_ID?.toLong())
                                .notEqualTo("is_other", 1)
                                .equalTo("is_addressbook", 1)
                                .equalTo("status", 1)
                                .sort("last_name")
                    }
                }//If tab Selected is "OTHERS"
                else if ((Constants.USER_TYPE == Constants.USER.PATIENT &&
                                AddressBookUtility.TAB_PATIENT.values()[tabPos] == AddressBookUtility.TAB_PATIENT.OTHERS) ||
                        (Constants.USER_TYPE != Constants.USER.PATIENT &&
                                AddressBookUtility.TAB_PROVIDER.values()[tabPos] == AddressBookUtility.TAB_PROVIDER.OTHERS)) {
                    // For either user type on its OTHERS tab, this returns active address-book
                    // entries flagged is_other, excluding the current user.
                    monarchy.findAllManagedWithChanges { realm: Realm ->
                        realm.where(UserModel::class.java)
                                .notEqualTo("user_id", Constants.USER_ID?.toLong())
                                .equalTo("is_other", 1)
                                .equalTo("is_addressbook", 1)
                                .equalTo("status", 1)
                                .sort("last_name")
                    }
                }
                    else null

        // When no branch matches, changes is null, nothing is registered, and removeObserver stays
        // null.
        changes?.observeForever(changeObserver)
        // The closure captures this particular LiveData and observer, so a later call removes
        // exactly this subscription.
        removeObserver = changes?.let { live -> { live.removeObserver(changeObserver) } }

    }


}
