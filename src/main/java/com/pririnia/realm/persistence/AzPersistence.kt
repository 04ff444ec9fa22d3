package com.pririnia.realm.persistence

import com.pririnia.realm.DataHandlerListener
import io.realm.Realm
import io.realm.RealmModel

/**
 * All is used Realm Models for a saving  data automatically
 * Need to pass the  @tag for Deference Between the Data
 * data we need to pass the Realm Object  Using Generic.
 */
interface AzPersistence

{/**
 * using Generic Operations
 *
 * @dataHandlerListener Pass the Data to Handler
 * with Responding the Status of Core Data
 */
    public fun <T : RealmModel> saveOrUpdateAnyClass(realm : Realm, tag : String, classz : Class<T> , newsListModel : Any? , dataHandlerListener : DataHandlerListener?)
    // Same save without a Realm argument; the overload above works on the caller's instance.
    public fun <T : RealmModel> saveOrUpdateAnyClass(tag : String, classz : Class<T> , newsListModel : Any? , dataHandlerListener : DataHandlerListener?)


}
