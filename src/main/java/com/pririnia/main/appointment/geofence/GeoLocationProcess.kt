/*
 * Stores and sends geofence location records for appointments in Realm, using three kinds of row:
 * online fences (GeoFenceLocationModel), queued offline visits (GeoFenceLocationOfflineModel) and
 * breach records (GeoFenceLocationBreachModel). sendGeoFenceOfflineLocationData reads the queued
 * offline rows, posts each one through callAppointmentGeoFLocationRequest and
 * callAppointmentGeoFenceLocationRequest, and then deletes it. Each request carries a tag ending
 * in "_" plus an online fence id. The network layer reports back to this instance through the
 * INetworkCallBack methods registered under classUID. On success, patient users get checkInTime
 * stamped on that fence; on an error or exception, the fence is turned back into a new offline
 * row.
 */
package com.pririnia.main.appointment.geofence

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.lifecycle.Observer
import com.pririnia.ApplicationClass
import com.pririnia.main.other.BackgroundManager
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.realm.utility.Monarchy
import com.pririnia.services.PririniaLocationService
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.xmpputils.PushPayLoad
import io.realm.Realm
import io.realm.RealmResults
import retrofit2.Call

class GeoLocationProcess : INetworkCallBack {

    private val TAG: String = GeoLocationProcess::class.java.getSimpleName()
    /**
     * Key under which RetrofitManager routes replies back to this object; setListener and
     * callAppointmentGeoFenceLocationRequest both register with it.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.geoLocationProcess

    var common: Common = Common.getSelf()
    var mContext: Context? = null
    val mRetrofitUtil: RetrofitUtil = RetrofitUtil.getSelf()

    fun setContext(mContext: Context) {
        this.mContext = mContext
    }

    /**
     * Registers this instance for network replies only when an activity is passed; the activity
     * itself is not kept.
     */
    fun setListener(mContext: Activity?) {
        if (mContext != null) {
            RetrofitManager.getSelf().setNetworkCallback(this, classUID)
        }
    }

    /**
     * Looks up one online fence by its id on RealmManager's shared Realm instance; the overload
     * below does the same on a Realm the caller supplies.
     */
    @Synchronized
    fun getGeoFenceLocation(id: Int?): GeoFenceLocationModel? {
        val query = RealmManager.getSelf().realmInstance
                .where(GeoFenceLocationModel::class.java)
        query.equalTo("id", id)
        return ModelProvider.get().getSingleModel(query) as GeoFenceLocationModel?
    }

    /**
     * Used by onResponseError, onException and parseGeoLocations; in parseGeoLocations the realm
     * is the one handed to executeTransactionAsync, so the fence found belongs to that
     * transaction.
     */
    @Synchronized
    fun getGeoFenceLocation(realm: Realm,id: Int?): GeoFenceLocationModel? {
        val query = realm
                .where(GeoFenceLocationModel::class.java)
        query.equalTo("id", id)
        return ModelProvider.get().getSingleModel(query) as GeoFenceLocationModel?
    }

    /**
     * Online fences whose notify_type and patient_consent are both other than 0, so negative
     * values pass: a row with notify_type -1 is kept.
     */
    @Synchronized
    fun getGeoLocationlist(realm: Realm): List<GeoFenceLocationModel>? {
        val query = realm
                .where(GeoFenceLocationModel::class.java)
        query.notEqualTo("notify_type", 0)
        query.notEqualTo("patient_consent", 0)
        return ModelProvider.get().getAnyList(query) as List<GeoFenceLocationModel>?
    }
    /**
     * Queued offline visits to upload. Unlike getGeoLocationlist, both flags must be strictly
     * above 0, so a row with notify_type -1 is left out. Returns live RealmResults, which
     * sendGeoFenceOfflineLocationData walks.
     */
    @Synchronized
    fun getGeoLocationListOffline(realm: Realm): RealmResults<GeoFenceLocationOfflineModel>? {
        val query = realm
                .where(GeoFenceLocationOfflineModel::class.java)
        query.greaterThan("notify_type", 0)
        query.greaterThan("patient_consent", 0)
        return ModelProvider.get().getAnyList(query)
    }

    /**
     * Builds a Monarchy query over breach rows with notify_type other than 0, ordered by
     * checkInTime, and observes it once. The observer detaches itself on its first change set and
     * stores the rows in result only when there is at least one. The method returns result as it
     * stands when observeForever returns, so it is null if the observer has not run by then or the
     * set was empty.
     */
    @Synchronized
    fun getGeoLocationBrech(): List<GeoFenceLocationBreachModel>? {
        var result:List<GeoFenceLocationBreachModel>? =null
        val mmonarchy = Monarchy.Builder().build()
        val data = mmonarchy.findAllManagedWithChangesSync( {
            it.where(GeoFenceLocationBreachModel::class.java)
                .notEqualTo("notify_type", 0)
                .sort("checkInTime")
        } )
        // Declared before it is assigned so the lambda can refer to itself when it removes itself
        // from data.
        var mmonarchyObservable: Observer<Monarchy.ManagedChangeSet<GeoFenceLocationBreachModel>> ?=null
        mmonarchyObservable = Observer<Monarchy.ManagedChangeSet<GeoFenceLocationBreachModel>> { realmSet ->
            data?.removeObserver(mmonarchyObservable as Observer<Monarchy.ManagedChangeSet<GeoFenceLocationBreachModel>>)
            val size = realmSet.realmResults?.size ?: 0
            if (size > 0) {

                val user = realmSet.realmResults
                // Both groupings use a fixed key, so every fetched row ends up in the result
                result = user?.groupBy { "lat" }?.get("lat")
                    ?.groupBy { "lng" }?.get("lng")
                AzLog.logI(TAG, "--Fetch GeoFenceBreachLocationList--"+ result?.size)
            }
        }
        data?.observeForever(mmonarchyObservable)

        return result
    }

    /**
     * Same one-shot observe pattern as getGeoLocationBrech, over every PushPayLoad row with no
     * filter or ordering; an empty or not yet delivered set leaves the result null.
     */
    @Synchronized
    fun getPushPayload(): List<PushPayLoad>? {
        var result:List<PushPayLoad>? =null
        val mmonarchy = Monarchy.Builder().build()
        val data = mmonarchy.findAllManagedWithChangesSync( {
            it.where(PushPayLoad::class.java)

        } )
        var mmonarchyObservable: Observer<Monarchy.ManagedChangeSet<PushPayLoad>> ?=null
        mmonarchyObservable = Observer<Monarchy.ManagedChangeSet<PushPayLoad>> { realmSet ->
            data?.removeObserver(mmonarchyObservable as Observer<Monarchy.ManagedChangeSet<PushPayLoad>>)
            val size = realmSet.realmResults?.size ?: 0
            if (size > 0) {

                val user = realmSet.realmResults
                result = user
            }
        }
        data?.observeForever(mmonarchyObservable)

        return result
    }

    /**
     * Inside a transaction, stamps the offline row with the current timestamp as a string and sets
     * onlineOfflineBreach to 1. It then hands the row to saveAnyModelAsync under the offline
     * geofence DB tag. The error paths pass the unmanaged copy built by
     * convertGeoFenceLocationToGeoFenceLocationModel.
     */
    fun insertOfflineGeoFenceLocation(realm: Realm, geoFenceLocation: GeoFenceLocationOfflineModel) {
        run {
            ModelProvider.get().mRealmModule
                .runTransaction(realm) {
                    geoFenceLocation.checkInTime=(Common.getSelf().getCurrentTimestamp().toString())
                    geoFenceLocation.onlineOfflineBreach=(1)
                }


        }
        ModelProvider.get().saveAnyModelAsync(realm,
            Constants.DATABASE_TAG.DB_SAVE_APPOINTMENT_GEOFENCE_LOCATION,
            GeoFenceLocationOfflineModel::class.java,
            geoFenceLocation,
            null)
        // The logged id is the one assigned during conversion.
        AzLog.logI(TAG, "--insert GeoFenceLocation--" + geoFenceLocation.id)
    }

    /**
     * Same two-step save for breach rows. Here checkInTime is a formatted date string rather than
     * a raw timestamp, and the row also records the user and whether the app was in the
     * background.
     */
    fun insertOfflineGeoFenceBreachLocation(realm: Realm, geoFenceLocation: GeoFenceLocationBreachModel) {
        AzLog.logI(TAG, "--insert insertOfflineGeoFenceBreachLocation--")
        run {

            ModelProvider.get().mRealmModule
                .runTransaction(realm) {
                    geoFenceLocation.checkInTime=(Common.getSelf().timestampToDate(Common.getSelf().getCurrentTimestamp(),Constants.DATE_FORMAT.DATE_DMY_MONTH_ALPHA_TIME_HMS))
                    // A null USER_ID stores 0.
                    geoFenceLocation.userId=Constants.USER_ID?.toLong() ?: 0L
                    geoFenceLocation.appStatus=( if (BackgroundManager.getSelf().isInBackground) "BackGround" else "Foreground")
                    geoFenceLocation.isBreach=(1)
                }
        }
        ModelProvider.get().saveAnyModelAsync(realm,
            Constants.DATABASE_TAG.DB_SAVE_APPOINTMENT_GEOFENCE_LOCATION_BREACH,
            GeoFenceLocationBreachModel::class.java,
            geoFenceLocation,
            null)
    }

    /**
     * Sets checkInTime of an online fence to the current timestamp; given null, the transaction
     * still runs but changes nothing. Called from parseGeoLocations after a successful upload.
     */
    fun updateGeoFenceLocation(realm: Realm, geoFenceLocation: GeoFenceLocationModel?) {
        ModelProvider.get().mRealmModule
            .runTransaction(realm) {
                if(geoFenceLocation!=null)
                    geoFenceLocation.checkInTime=(Common.getSelf().getCurrentTimestamp().toString())
            }


    }

    /**
     * Builds a new unmanaged offline row from an online fence, copying its fields one by one,
     * including checkInTime.
     */
    fun convertGeoFenceLocationToGeoFenceLocationModel(realm: Realm, geoFenceLocationListModel: GeoFenceLocationModel): GeoFenceLocationOfflineModel {
        val geoFenceLocationModel = GeoFenceLocationOfflineModel()
        val modelAllData = VaxigoProcess.getSelf().getModelAllData(realm,GeoFenceLocationBreachModel::class.java)
        val size = modelAllData?.size ?: 0
        // The new id is one more than the id of the last breach row returned by getModelAllData. A
        // last id of 7 gives 8; no rows give 1; a null id on the last row also gives 1.
        var id=1
        if (size>0){
            id=(modelAllData?.get(size - 1)?.id ?: 0)+1
        }
        geoFenceLocationModel.id=(id)
        geoFenceLocationModel.geofence_location_id=(geoFenceLocationListModel.geofence_location_id)
        geoFenceLocationModel.name=(geoFenceLocationListModel.name)
        geoFenceLocationModel.address=(geoFenceLocationListModel.address)
        geoFenceLocationModel.lat=(geoFenceLocationListModel.lat)
        geoFenceLocationModel.lng=(geoFenceLocationListModel.lng)
        geoFenceLocationModel.radius=(geoFenceLocationListModel.radius)
        geoFenceLocationModel.notify_type=(geoFenceLocationListModel.notify_type)
        geoFenceLocationModel.patient_consent=(geoFenceLocationListModel.patient_consent)
        geoFenceLocationModel.is_deleted=(geoFenceLocationListModel.is_deleted)
        geoFenceLocationModel.requestingProvider=(geoFenceLocationListModel.requestingProvider)
        geoFenceLocationModel.appt_id=(geoFenceLocationListModel.appt_id)
        geoFenceLocationModel.checkInTime=(geoFenceLocationListModel.checkInTime)


        return geoFenceLocationModel
    }

    /**
     * Copies an offline row into a new unmanaged breach row field by field. It keeps the same id,
     * appStatus, userId and isBreach, so the breach record mirrors its source row.
     */
    fun convertGeoFenceLocationToGeoFenceLocationBreach(geoFenceLocationListModel: GeoFenceLocationOfflineModel): GeoFenceLocationBreachModel {
        val geoFenceLocationModel = GeoFenceLocationBreachModel()
        geoFenceLocationModel.id=(geoFenceLocationListModel.id)
        geoFenceLocationModel.geofence_location_id=(geoFenceLocationListModel.geofence_location_id)
        geoFenceLocationModel.name=(geoFenceLocationListModel.name)
        geoFenceLocationModel.address=(geoFenceLocationListModel.address)
        geoFenceLocationModel.lat=(geoFenceLocationListModel.lat)
        geoFenceLocationModel.lng=(geoFenceLocationListModel.lng)
        geoFenceLocationModel.radius=(geoFenceLocationListModel.radius)
        geoFenceLocationModel.notify_type=(geoFenceLocationListModel.notify_type)
        geoFenceLocationModel.patient_consent=(geoFenceLocationListModel.patient_consent)
        geoFenceLocationModel.is_deleted=(geoFenceLocationListModel.is_deleted)
        geoFenceLocationModel.requestingProvider=(geoFenceLocationListModel.requestingProvider)
        geoFenceLocationModel.appt_id=(geoFenceLocationListModel.appt_id)
        geoFenceLocationModel.checkInTime=(geoFenceLocationListModel.checkInTime)
        geoFenceLocationModel.appStatus=(geoFenceLocationListModel.appStatus)
        geoFenceLocationModel.userId=(geoFenceLocationListModel.userId)
        geoFenceLocationModel.isBreach=(geoFenceLocationListModel.isBreach)


        return geoFenceLocationModel
    }

    /**
     * Walks the queued offline rows from the shared Realm. Each row runs in its own try block, so
     * a row that throws is logged and the loop goes on.
     */
    fun sendGeoFenceOfflineLocationData() {
        var common = Common.getSelf()

        getGeoLocationListOffline(RealmManager.getSelf().realmInstance)?.forEach {
            try {

                // Empty provider name; only the coordinates of this Location are used.
                val mCurrentLocation = Location("")
                // lat and lng are stored as strings. Null gives 0.0, and text that is not a number
                // throws, which skips that row.
                mCurrentLocation.latitude =it?.lat?.toDouble() ?: 0.0
                mCurrentLocation.longitude = it?.lng?.toDouble() ?: 0.0

                // When there is no connection, the row stays in place for a later call.
                if (common.isOnline(false)) {
                    ModelProvider.get().mRealmModule
                            .runTransaction(RealmManager.getSelf().realmInstance) {
                                callAppointmentGeoFLocationRequest(RealmManager.getSelf().realmInstance,
                                        ApplicationClass.getSelf(),
                                        it,
                                        mCurrentLocation)
                                // The row is deleted in the same transaction, right after the
                                // request is queued, without waiting for the server reply; a
                                // failed upload stores it again (onResponseError, onException).
                                it.deleteFromRealm()
                            }

                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }
    }

    /**
     * Builds the request map: the common API params, then loc_id unless it is -1,
     * requesting_provider and address only when non-empty, plus lat, lng, appt_id and notify_type.
     * lat and lng come from mCurrentLocation, not from the row.
     */
    @Synchronized
    fun callAppointmentGeoFLocationRequest(realm: Realm,context: Context, geoFenceLocation: GeoFenceLocationOfflineModel, mCurrentLocation: Location) {
        val jsonObject = HashMap<String, Any?>()
        jsonObject.putAll(RetrofitUtil.getSelf().getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.ALL))
        if (geoFenceLocation.geofence_location_id != -1) {
            jsonObject["loc_id"] = geoFenceLocation.geofence_location_id
        }
        if (!common.isStringEmpty(geoFenceLocation.requestingProvider)) {
            jsonObject["requesting_provider"] = geoFenceLocation.requestingProvider ?: ""
        }
        jsonObject["lat"] = mCurrentLocation.latitude

        if (!common.isStringEmpty(geoFenceLocation.address)) {
            jsonObject["address"] = geoFenceLocation.address ?: ""
        }
        jsonObject["lng"] = mCurrentLocation.longitude
        jsonObject["appt_id"] = geoFenceLocation.appt_id
        jsonObject["notify_type"] = geoFenceLocation.notify_type
        // The tag id is that of the online fence with the same geofence_location_id and appt_id,
        // or -1 if there is none. Replies use it to find the fence again: a tag ending in "_12"
        // leads back to fence 12.
        callAppointmentGeoFenceLocationRequest(context,
            jsonObject,
            realm.where(GeoFenceLocationModel::class.java)
                .equalTo("geofence_location_id", geoFenceLocation.geofence_location_id)
                .equalTo("appt_id", geoFenceLocation.appt_id)
                .findFirst()?.id ?: -1)
        // Set after the request is queued. When called from sendGeoFenceOfflineLocationData, this
        // runs inside its transaction, on a row that is deleted right after.
        geoFenceLocation.isBreach=(1)

        // Forwards the row and location to the location service only when its instance exists.
        if (PririniaLocationService.getMSelf() != null) {
            PririniaLocationService.getMSelf()?.setGetGeoFenceLocationDataOnInterval(realm,
                    ApplicationClass.getSelf(),
                geoFenceLocation,
                    mCurrentLocation)
        }
    }

    /**
     * Posts params as a JSON request body to Constants.URL.sendGeoLocation through the service's
     * login call. The request is queued with a RetrofitCallback tagged
     * APPOINTMENT_GEOFENCE_LOCATION plus "_" plus id. Registering before enqueue makes the reply
     * reach this instance under classUID. With a null service nothing is queued, and any exception
     * is only logged.
     */
    @Synchronized
    fun callAppointmentGeoFenceLocationRequest(context: Context, params: Map<String, Any?>, id: Int) {
        try {
            var apiRequest: Call<*>?
            var requestTag: String?

            RetrofitManager.getSelf().setNetworkCallback(this, classUID)
            apiRequest = null

            requestTag = Constants.URL.sendGeoLocation

            val apiService = RetrofitUtil.getSelf().getIRetrofitApiService()
            if (apiService != null) {
                apiRequest = apiService.login(requestTag, RetrofitUtil.getSelf().getRequestBody(null, RetrofitUtil.getSelf().getJsonDataFromMap(params)))
            }

            apiRequest?.enqueue(RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_GEOFENCE_LOCATION + "_" + id))
        } catch (e: Exception) {
            Common.getSelf().showExceptionLog(e)
        }

    }


    /**
     * Only tags containing the geofence request prefix are handled; every other reply is ignored
     * here.
     */
    override fun onResponse(tag: String?, response: Any?) {
        if (tag != null && tag.contains(Constants.REQUEST_QUEUE_TAG.APPOINTMENT_GEOFENCE_LOCATION)) {
            parseGeoLocations(tag, response)
        }
    }

    /**
     * A failed upload is not retried here. Its offline row is already deleted, so the location is
     * stored again as an offline row of the fence that the tag names, with the fence's own place,
     * for sendGeoFenceOfflineLocationData to send.
     */
    override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
        val realm = RealmManager.getSelf().realmInstance
        getGeoFenceLocation(realm, tag?.substringAfterLast("_")?.toIntOrNull())?.let {
            insertOfflineGeoFenceLocation(realm, convertGeoFenceLocationToGeoFenceLocationModel(realm, it))
        }
    }

    /**
     * Same recovery as onResponseError. A tag ending in "_12" is read as fence id 12, while a
     * suffix that is not a number gives a null id.
     */
    override fun onException(tag: String?, e: Exception) {
        val realm = RealmManager.getSelf().realmInstance
        getGeoFenceLocation(realm, tag?.substringAfterLast("_")?.toIntOrNull())?.let {
            insertOfflineGeoFenceLocation(realm, convertGeoFenceLocationToGeoFenceLocationModel(realm, it))
        }
    }

    /**
     * Splits the tag on "_" and drops trailing empty parts. For patient users whose tag ends in a
     * number, an async transaction looks up that fence and stamps its checkInTime. A null tag
     * leaves key null, which is then checked as an empty string.
     */
    fun parseGeoLocations(tag: String?, response: Any?) {
        var key: Array<String>? = null
        if (tag != null) {
            key = tag.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        // The last part of the request tag is the id of the geofence location
        if (common.isNumber(if (key == null) "" else key[key.size - 1]) && Constants.USER_TYPE== Constants.USER.PATIENT) {
                RealmManager.getSelf().realmInstance.executeTransactionAsync({ realm ->
                    getSelf().updateGeoFenceLocation(realm,
                        getSelf().getGeoFenceLocation(realm,key?.get(key.size-1)?.toInt())
                    )

                })

        }
    }

    companion object {
        internal var mSelf: GeoLocationProcess? = null

        fun getSelf(): GeoLocationProcess {
            mSelf = GeoLocationProcess()
            return mSelf ?: GeoLocationProcess()
        }

        /**
         * Property form of getSelf(), given its own JVM name so it does not clash with the
         * getSelf() method.
         */
        @get:JvmName("selfProperty") val self: GeoLocationProcess get() = getSelf()

        /**
         * Same as getSelf(), but also records the given context on the new instance.
         */
        fun getSelf(mContext: Context): GeoLocationProcess {
            mSelf = GeoLocationProcess()
            mSelf?.setContext(mContext)
            return mSelf ?: GeoLocationProcess()
        }
    }
}
