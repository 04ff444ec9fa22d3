package com.pririnia.realm.persistence

import com.pririnia.ApplicationClass
import com.pririnia.utils.Constants
import io.realm.Realm

/**
 * Core data base Configuration Data base Append using Constrains  REALM_NAME_OPEN ,REALM_NAME_ENCRYPTED,REALM_DEFAULT
 *
 * ----------------------------------------------------------------------------------------
 * @SCHEMA_VERSION// Any Schema Version Changes cange SCHEMA_VERSION
 * @db_append// Data base name Append Change
 *
 * @setDBNameUpdateAfterLogin Save core data to User wise so automatically change instance value from the Constants.user_Id
 */
class AzRealmConfigModule {
    //Class Instance
    companion object {

        internal var mSelf : AzRealmConfigModule? = null
        //Change Schema Version For  Automatically Update RealmModel if any Change
        val SCHEMA_VERSION : Long = 13

        //Data Base name prefix
        var db_append         = "PRIRINIA_"
        /**
         * Built once when the class loads, from the USER_ID at that moment; they stay stale until
         * setDBNameUpdateAfterLogin rebuilds them.
         */
        var REALM_NAME_OPEN : String = db_append + Constants.USER_ID + "_open.realm"
        var REALM_NAME_ENCRYPTED : String = db_append + Constants.USER_ID + "_encrypted.realm"
        var REALM_DEFAULT : String = db_append + Constants.USER_ID + "_default.realm"
        /**
         * Copies REALM_DEFAULT's value, not a link, so it must be reassigned whenever
         * REALM_DEFAULT changes.
         */
        var REALM_NAME_ASSET : String = REALM_DEFAULT

        //Class SingleTon Instance
        fun getSelf() : AzRealmConfigModule {
            if (mSelf == null) {
                mSelf = AzRealmConfigModule()
            }
            return mSelf!!
        }
    }

    //Changed Any constrains Value using USER_ID.
    fun setDBNameUpdateAfterLogin() {
        // Realm must be initialised before any instance opens; ApplicationClass.self must already
        // be set.
        Realm.init(ApplicationClass.self)

            // With USER_ID 42 this gives PRIRINIA_42_open.realm, so each user gets separate files.
            REALM_NAME_OPEN = db_append + Constants.USER_ID + "_open.realm"
            REALM_NAME_ENCRYPTED = db_append + Constants.USER_ID + "_encrypted.realm"
            REALM_DEFAULT = db_append + Constants.USER_ID + "_default.realm"
            REALM_NAME_ASSET = REALM_DEFAULT
        }
}
