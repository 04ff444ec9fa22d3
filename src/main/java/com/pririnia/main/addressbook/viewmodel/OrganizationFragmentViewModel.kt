/*
 * Supplies the organization screen with business data from Realm through two live Monarchy
 * queries. One returns all businesses sorted by name; the other returns the current business,
 * filtered to locations where the current user is listed as a provider or staff member. Each
 * observer converts its results to a list through ModelProvider's realm module, then either passes
 * the data to the fragment or shows the empty view. Observers follow the fragment's lifecycle when
 * a fragment has been passed, and are registered forever otherwise.
 */
package com.pririnia.main.addressbook.viewmodel

import android.app.Activity

import androidx.lifecycle.Observer

import com.pririnia.ApplicationClass
import com.pririnia.main.addressbook.OrganizationFragment
import com.pririnia.main.addressbook.model.BusinessModel
import com.pririnia.main.base.BaseViewModel
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.Constants

import io.realm.Realm

class OrganizationFragmentViewModel(private var mContext: Activity?) : BaseViewModel() {
    var TAG: String? = OrganizationFragmentViewModel::class.simpleName

    var organizationFragment: OrganizationFragment? = null

    /**
     * Holds a closure that detaches the observer registered by the last getBusinessDataFromId
     * call; it is invoked before each new registration.
     */
    private var businessIdObserverRemoval: (() -> Unit)? = null

    fun passFragment(fragment: OrganizationFragment) {
        organizationFragment = fragment
    }

    fun getBusinessData() {
        val monarchy = Monarchy.Builder().build()

        val changeObserver = Observer<Monarchy.ManagedChangeSet<BusinessModel>> { changes ->
            if (changes.realmResults?.size?:0>0) {
                organizationFragment?.updateData(ModelProvider.get().mRealmModule.realmResultToList(changes.realmResults))
            }
            else{
                organizationFragment?.setEmptyView()
            }
        }
        val changes = monarchy.findAllManagedWithChanges { realm: Realm ->
            realm.where(BusinessModel::class.java).sort("business_name")
        }

        // The Elvis branch, observeForever, runs only when organizationFragment is null.
        organizationFragment?.let { changes?.observe(it, changeObserver) } ?: changes?.observeForever(changeObserver)

    }

    fun getBusinessDataFromId() {
        val monarchy = Monarchy.Builder().build()

        val changeObserver = Observer<Monarchy.ManagedChangeSet<BusinessModel>> { changes ->
            if (changes.realmResults?.size?:0>0) {
                val list = ModelProvider.get().mRealmModule.realmResultToList(changes.realmResults)
                // Only the first matching business is shown. If the converted list is null,
                // list?.get(0) is also null, so the empty view is shown.
                if (list?.get(0)!=null)
                {
                    organizationFragment?.updateBusinessLocationModelData(list?.get(0))
                }
                else{
                    organizationFragment?.setEmptyView()
                }
            }
            else{
                organizationFragment?.setEmptyView()
            }
        }
        val changes = monarchy.findAllManagedWithChanges { realm: Realm ->

            // Current business where the user is listed as a provider or staff member of a location
            realm.where(BusinessModel::class.java).apply {
                // The business id is read from ApplicationClass.self.businessId each time the
                // query runs.
                this.equalTo("business_id",ApplicationClass.self.businessId)
                beginGroup()
                // When USER_ID is null it becomes 0L, and the location conditions then match only
                // rows whose user_id is 0.
                equalTo("location.providerList.user_id",Constants.USER_ID?.toLong()?:0L).or()
                equalTo("location.staffList.user_id",Constants.USER_ID?.toLong()?:0L)
                endGroup()
            }
        }

        // Removing the previous observer first means only one observer stays active for this query
        // across repeated calls.
        businessIdObserverRemoval?.invoke()
        businessIdObserverRemoval = { changes?.removeObserver(changeObserver) }
        organizationFragment?.let { changes?.observe(it, changeObserver) } ?: changes?.observeForever(changeObserver)

    }


}
