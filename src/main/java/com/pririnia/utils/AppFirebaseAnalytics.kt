package com.pririnia.utils

import android.os.Bundle

import com.pririnia.ApplicationClass
import com.google.firebase.analytics.FirebaseAnalytics

class AppFirebaseAnalytics {
    private val TAG = "AppFirebaseAnalytics"
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationClass.getSelf())
    private val common: Common = Common.self

    /**
     * log analytic event/actions to firebase
     * @param eventName log event/action title
     * @param bundle event parameters, extended with the common parameters before logging
     * */
    fun logCustomEvent(eventName: String, bundle: Bundle) {
        // The caller's bundle is modified in place, so after this call it also holds the common
        // parameters.
        setCommonParameterFirebaseAnalytics(bundle)
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Set some key details which is use for own analytic handling
     * @param bundle bundle data of firebase class
     * */
    fun setCommonParameterFirebaseAnalytics(bundle: Bundle?) {
        bundle?.putString("Build", "Release")
        // "--" is stored when no user type is set.
        bundle?.putString("Type", if (Constants.USER_TYPE != null) Constants.USER_TYPE?.name else "--")
        // A missing user id is passed on as an empty string.
        bundle?.putString("id", "" + common.getCrashAnalyticUserId(Constants.USER_ID ?: ""))
        bundle?.putString("versionCode", "" + common.getCurrentVersionCode())
    }

    companion object {
        internal var mSelf: AppFirebaseAnalytics? = null

        /**
         * Created on first access and reused after that.
         */
        val self: AppFirebaseAnalytics
            get() {
                if (mSelf == null) {
                    mSelf =
                        AppFirebaseAnalytics()
                }
                return mSelf!!
            }
    }

    init {
        // Collection is switched off once, when the instance is built, for developer-only builds.
        if (common.isOnlyForDeveloper) {
            firebaseAnalytics.setAnalyticsCollectionEnabled(false)
        }
    }

}
