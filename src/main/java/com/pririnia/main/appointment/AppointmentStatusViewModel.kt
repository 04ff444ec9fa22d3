/*
 * Connects the appointment status list activity to the status and claim network requests and to
 * the local Realm store. Requests are enqueued with this class's unique id and a request tag, and
 * the results come back to onResponse, onResponseError or onException, which hide progress and
 * pass parsed JSON to the activity by tag. The two DB loaders build Monarchy live queries whose
 * observers turn Realm rows into AppointmentStatusModel lists for the activity, dropping the
 * observers of the previous load first. The remaining methods write status, business status and
 * claim changes through the shared realm module.
 */
package com.pririnia.main.appointment

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.appointment.model.LocationStatus
import com.pririnia.main.base.BaseViewModel
import com.pririnia.network.INetworkCallBack
import com.pririnia.network.ResponseError
import com.pririnia.network.RetrofitCallback
import com.pririnia.network.RetrofitManager
import com.pririnia.network.RetrofitUtil
import com.pririnia.realm.DataHandlerListener
import com.pririnia.realm.ModelProvider
import com.pririnia.realm.model.AzGeneric
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants

import io.realm.Realm
import io.realm.RealmList

import org.json.JSONObject

/**
 * The activity is both the lifecycle owner for every observe call here and the target of all
 * parsed results and progress updates.
 */
class AppointmentStatusViewModel(var mContext: AppointmentStatusListActivity) : BaseViewModel(), INetworkCallBack,
	DataHandlerListener {

	private var TAG: String = AppointmentStatusViewModel::class.java.simpleName

	/**
	 * The same id registers this instance with RetrofitManager and is given to each
	 * RetrofitCallback, which ties a request's outcome back to this view model.
	 */
	private val classUID: Int = Constants.CLASS_UNIQUE_ID.appointmentStatusViewModel

	// The queries of the last load, so that a new load replaces their observers instead of adding more.
	private var apptStatusLiveData: LiveData<Monarchy.ManagedChangeSet<AppointmentModel>>? = null
	private var businessStatusLiveData: LiveData<Monarchy.ManagedChangeSet<LocationStatus>>? = null

	/**
	 * Registration happens at construction, so the callback is in place before any request from
	 * this instance can be enqueued.
	 */
	init {
		setListener()
	}

	fun setListener() {
		RetrofitManager.self.setNetworkCallback(this, classUID)
	}

	/**
	 * The map is turned into a JSON request body and sent asynchronously; if the API service is
	 * null, no call is made and none of the callbacks runs.
	 */
	fun callAppointmentStatus(map: HashMap<String, Any>) {
		val iRetrofitApiService = RetrofitUtil.self.iRetrofitApiService
		val call = iRetrofitApiService?.apptStatus(
			Constants.URL.apptStatus,
			RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map))
		)

		call?.enqueue(
			RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_STATUS)
		)
	}

	fun callAppointmentClaim(map: HashMap<String, Any>) {
		val iRetrofitApiService = RetrofitUtil.self.iRetrofitApiService
		val call = iRetrofitApiService?.apptClaim(
			Constants.URL.apptClaim,
			RetrofitUtil.self.getRequestBody(null, RetrofitUtil.self.getJsonDataFromMap(map))
		)

		call?.enqueue(
			RetrofitCallback(classUID, Constants.REQUEST_QUEUE_TAG.APPOINTMENT_CLAIM)
		)
	}

	/**
	 * Both request types share this handler: progress is hidden first, then the tag picks the
	 * parser, and an unknown tag only hides progress. The response is expected to be a JSONObject;
	 * any other type fails the cast.
	 */
	override fun onResponse(tag: String?, response: Any?) {
		getCommon().progressDialogDismiss()
		mContext.progressbarVisibility(View.GONE)

		if (tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_STATUS) {
			mContext.parseJsonResponseAddApptStatus(response as JSONObject)
		} else if (tag == Constants.REQUEST_QUEUE_TAG.APPOINTMENT_CLAIM) {
			mContext.parseApptClaimed(response as JSONObject)
		}
	}

	/**
	 * On an error the activity gets no data, only the hidden progress bar.
	 */
	override fun onResponseError(tag: String?, error: ResponseError, statusCode: Int) {
		getCommon().progressDialogDismiss()
		mContext.progressbarVisibility(View.GONE)
	}

	override fun onException(tag: String?, e: Exception) {
		getCommon().showExceptionLog(e)
		getCommon().progressDialogDismiss()
		mContext.progressbarVisibility(View.GONE)
		AzLog.logE(TAG, "$tag<< tag - onException>>${e.message}")
	}


	/**
	 * Loads the one appointment with this id and sends its non-deleted statuses to the activity;
	 * locationId and type_title are only passed through. With statuses marked deleted "0", "1" and
	 * "1", one status is sent.
	 */
	fun getAppointmentStatusFromDB(apptId: Long, locationId : Long, type_title: String?){

		val realmData = Monarchy.Builder().build()
		var liveData: LiveData<Monarchy.ManagedChangeSet<AppointmentModel>>?

		val observerRef = Observer<Monarchy.ManagedChangeSet<AppointmentModel>>{

			val appointmentStatusList = ArrayList<AppointmentStatusModel>()

			// The size check guards get(0); when nothing matches, an empty list is still sent so
			// the activity can clear its view.
			if((it.realmResults?.size ?: 0) > 0){
				val list = ModelProvider.get().mRealmModule.realmResultToList(it.realmResults)
				val appointmentModel = list?.get(0) as AppointmentModel?
				val statusList = appointmentModel?.status
				if(statusList != null && statusList.size > 0){
					for(model in statusList){
						// The match ignores case, so "1" is the only deleted marker; null or any
						// other value keeps the status.
						if(!(model.deleted.equals("1",true))){
							appointmentStatusList.add(model)
						}
					}
				}
			}

			mContext.updateAppointmentStatus(appointmentStatusList,locationId,type_title)

		}

		apptStatusLiveData?.removeObservers(mContext)
		liveData = realmData.findAllManagedWithChangesSync { realm ->
			realm.where(AppointmentModel::class.java).equalTo("id",apptId)
		}
		apptStatusLiveData = liveData
		// The observer stays registered until the next load or the activity's destroy, so every
		// later change to this appointment calls the activity again while it is started.
		liveData?.observe(mContext, observerRef)

	}

	/**
	 * Loads the business statuses of a location, excluding the under-review status name, plus the
	 * internal-review name when type_title matches the consult-request name ignoring case, sorted
	 * by status name.
	 */
	fun getBusinessStatusFromDB(apptId: Long, locationId : Long, type_title: String?){

		val realmData = Monarchy.Builder().build()
		var liveData: LiveData<Monarchy.ManagedChangeSet<LocationStatus>>?

		val observerRef = Observer<Monarchy.ManagedChangeSet<LocationStatus>>{

			val appointmentBusinessStatusList = ArrayList<AppointmentStatusModel>()

			// Each row is copied into new objects rather than handed over as-is; deleted rows are
			// not filtered here, unlike the appointment loader.
			if(it.realmResults != null){
				for(locationStatus in it.realmResults){
					val appointmentBusinessStatusModel = AppointmentBusinessStatusModel()
					appointmentBusinessStatusModel.status_id = locationStatus.appointmentBusinessStatusModel?.status_id
					appointmentBusinessStatusModel.status_name = locationStatus.appointmentBusinessStatusModel?.status_name
					appointmentBusinessStatusModel.status_color = locationStatus.appointmentBusinessStatusModel?.status_color

					val appointmentStatusModel = AppointmentStatusModel()
					appointmentStatusModel.appointmentBusinessStatusModel = appointmentBusinessStatusModel
					appointmentStatusModel.deleted = locationStatus.deleted
					appointmentStatusModel.created_at = locationStatus.created_at
					appointmentStatusModel.updated_at = locationStatus.updated_at

					appointmentBusinessStatusList.add(appointmentStatusModel)
				}
			}

			mContext.updateAppointmentBusinessStatus(appointmentBusinessStatusList)

		}

		businessStatusLiveData?.removeObservers(mContext)
		liveData = realmData.findAllManagedWithChangesSync { realm ->

			val realmQuery = realm.where(LocationStatus::class.java)
			realmQuery.equalTo("location_id",locationId)
			realmQuery.notEqualTo("appointmentBusinessStatusModel.status_name",Constants.STATUS_NAME.STATUS_UNDER_REVIEW)
			if(type_title != null && type_title.equals(Constants.STATUS_NAME.STATUS_CONSULT_REQUEST,true)){
				realmQuery.notEqualTo("appointmentBusinessStatusModel.status_name",Constants.STATUS_NAME.STATUS_FOR_INTERNAL_REVIEW)
			}
			realmQuery.sort("appointmentBusinessStatusModel.status_name")

		}
		businessStatusLiveData = liveData
		liveData?.observe(mContext, observerRef)

	}



	/**
	 * The appointment must match both the id and the status id in the query, and the observer then
	 * scans its statuses again for the same id. The method returns whatever returnVal holds when
	 * observeForever returns.
	 */
	@Synchronized
	fun isApptStatusExists(statusId: Int, apptId: Long) : Boolean{
		var returnVal = false

		val monarchy = Monarchy.Builder().build()
		var liveData: LiveData<Monarchy.ManagedChangeSet<AppointmentModel>>? = null
		// holds the observer so it can unregister itself after the first result
		var observerHolder: Observer<Monarchy.ManagedChangeSet<AppointmentModel>>? = null
		val observerRef  = Observer<Monarchy.ManagedChangeSet<AppointmentModel>>{
			// Removing itself on the first delivery makes this a one-time check; the holder is
			// needed because the lambda cannot name itself.
			liveData?.removeObserver(observerHolder!!)
			val realmList = RealmList<AppointmentStatusModel>()
			if(it.realmResults.size > 0){
				if((it.realmResults[0]?.status?.size ?: 0) > 0){
					val appointmentStatuses = it.realmResults[0]?.status
					appointmentStatuses!!.forEach { appointmentStatus ->
						val appointmentStatusId = appointmentStatus.appointmentBusinessStatusModel?.status_id
						if(appointmentStatusId != null && appointmentStatusId == statusId)
						{
							returnVal = true
						}
					}

				}
			}
		}
		liveData = monarchy.findAllManagedWithChangesSync { realm ->
			val realmQuery = realm.where(AppointmentModel::class.java)
			realmQuery.equalTo("id", apptId)
			realmQuery.equalTo("status.appointmentBusinessStatusModel.status_id", statusId)
		}
		// The holder must be set before observing so the non-null assertion inside the observer
		// holds on the first delivery.
		observerHolder = observerRef
		liveData?.observeForever(observerRef)

		return returnVal
	}

	/**
	 * Works on a detached copy of the appointment: any status with the same non-null status id is
	 * replaced by the new one, then the copy is saved. With status ids [3, 5] and a new status of
	 * id 5, the result is [3, new 5].
	 */
	fun insertOrUpdateApptStatus(appointmentStatusModel: AppointmentStatusModel?, apptId: Long){

		val appointmentModel = AppointmentProcess.self.getSingleAppointmentData(apptId)
		var appointmentCopy : AppointmentModel? = null
		if(appointmentModel?.realm != null){
			appointmentCopy = appointmentModel.realm.copyFromRealm(appointmentModel)
		}

		if(appointmentStatusModel != null && appointmentCopy != null){
			ModelProvider.get().mRealmModule.runTransaction {
				// Entries whose status id is null never match, so they are kept; every entry with
				// the matching id is removed.
				appointmentCopy?.status?.removeAll { model ->
					model.appointmentBusinessStatusModel?.status_id != null &&
						model.appointmentBusinessStatusModel?.status_id == appointmentStatusModel.appointmentBusinessStatusModel?.status_id
				}
				appointmentCopy?.status?.add(appointmentStatusModel)
			}
		}

		ModelProvider.get().mRealmModule.saveOrUpdateAnyClass(
			Constants.DATABASE_TAG.DB_UPDATE_SINGLE_APPOINTMENT,
			AppointmentModel::class.java,
			appointmentCopy,
			null
		)
	}

	/**
	 * Finds the location's business status by status id and location id, or creates one. The
	 * fields are set inside a transaction on the given realm, and only a newly created row is
	 * saved afterward.
	 */
	fun insertOrUpdateBusinessStatus(realm: Realm, appointmentStatusModel: AppointmentStatusModel?){

		val realmQuery = realm.where(LocationStatus::class.java)
		realmQuery.equalTo("appointmentBusinessStatusModel.status_id",appointmentStatusModel?.appointmentBusinessStatusModel?.status_id)
		realmQuery.equalTo("location_id",appointmentStatusModel?.location_id)
		var businessStatusModel = ModelProvider.get().getSingleModel(realmQuery) as? LocationStatus
		var isNewData = false

		if(businessStatusModel == null){
			isNewData = true
			businessStatusModel = LocationStatus()
		}

		ModelProvider.get().mRealmModule.runTransaction(realm){
			// The status id is set only when the nested model is created, so an existing row keeps
			// its id and only name, color, flags and times change.
			if(businessStatusModel?.appointmentBusinessStatusModel == null){
				businessStatusModel?.appointmentBusinessStatusModel = AppointmentBusinessStatusModel()
				businessStatusModel?.appointmentBusinessStatusModel?.status_id = appointmentStatusModel?.appointmentBusinessStatusModel?.status_id
			}

			businessStatusModel?.appointmentBusinessStatusModel?.status_name = appointmentStatusModel?.appointmentBusinessStatusModel?.status_name
			businessStatusModel?.appointmentBusinessStatusModel?.status_color = appointmentStatusModel?.appointmentBusinessStatusModel?.status_color
			// A null input or a null deleted value is stored as "0".
			businessStatusModel?.deleted = appointmentStatusModel?.deleted ?: "0"
			businessStatusModel?.created_at = appointmentStatusModel?.created_at
			businessStatusModel?.updated_at = appointmentStatusModel?.updated_at
		}
		if(isNewData){
			ModelProvider.get().mRealmModule.saveOrUpdateAnyClass(Constants.DATABASE_TAG.DB_UPDATE_SINGLE_APPOINTMENT,
				LocationStatus::class.java,
				businessStatusModel,
				null)
		}
	}

	/**
	 * Replaces an equal status on the managed appointment, then saves the appointment.
	 */
	fun updateApptStatusNote(realm: Realm, appointmentStatusModel: AppointmentStatusModel?, apptId: Long){

		val appointmentModel = AppointmentProcess.self.getSingleAppointmentData(apptId)

		if(appointmentStatusModel != null){
			ModelProvider.get().mRealmModule.runTransaction(realm,
				action = {

					if(appointmentModel?.status?.contains(appointmentStatusModel) == true){
						appointmentModel.status?.remove(appointmentStatusModel)
					}

					//if the same status id already exists, its name and color are updated before the status is added
					val realmQuery = realm.where(AppointmentBusinessStatusModel::class.java)
					realmQuery.equalTo("status_id", appointmentStatusModel.appointmentBusinessStatusModel?.status_id)
					var businessStatusModel = ModelProvider.get().getSingleModel(realmQuery) as? AppointmentBusinessStatusModel
					if(businessStatusModel == null){
						appointmentModel?.status?.add(appointmentStatusModel)
					}else{
						businessStatusModel.status_name = appointmentStatusModel.appointmentBusinessStatusModel?.status_name
						businessStatusModel.status_color = appointmentStatusModel.appointmentBusinessStatusModel?.status_color
						appointmentStatusModel.appointmentBusinessStatusModel = businessStatusModel
						appointmentModel?.status?.add(appointmentStatusModel)
					}
				})
		}

		ModelProvider.get().mRealmModule.saveOrUpdateAnyClass(
			Constants.DATABASE_TAG.DB_UPDATE_SINGLE_APPOINTMENT,
			AppointmentModel::class.java,
			appointmentModel,
			null
		)
	}

	/**
	 * Removes the status inside a transaction on the managed appointment; no separate save
	 * follows, and a missing appointment makes this a no-op.
	 */
	fun deleteApptStatus(appointmentStatusModel: AppointmentStatusModel?, apptId: Long){

		val appointmentModel = AppointmentProcess.self.getSingleAppointmentData(apptId)

		ModelProvider.get().mRealmModule.runTransaction{
			appointmentModel?.status?.remove(appointmentStatusModel)
		}

	}

	fun updateApptClaimBy(apptId: Long){

		val appointmentModel = AppointmentProcess.self.getSingleAppointmentData(apptId)
		// A null USER_ID gives a null claim_by; a non-numeric one makes toLong throw.
		appointmentModel?.claim_by = Constants.USER_ID?.toLong()

		ModelProvider.get().mRealmModule.saveOrUpdateAnyClass(
			Constants.DATABASE_TAG.DB_UPDATE_SINGLE_APPOINTMENT,
			AppointmentModel::class.java,
			appointmentModel,
			null
		)

	}

	/**
	 * Both database callbacks only log the tag and outcome.
	 */
	override fun handleSuccess(azResponse: AzGeneric) {
		AzLog.logD(TAG,"${azResponse.tag}<< tag - handleSuccess>>${azResponse.isFromDB}")
	}

	override fun handleFailed(azResponse: AzGeneric, throwable: Throwable) {
		AzLog.logE(TAG,"${azResponse.tag}<< tag - onException>>${throwable.message}")
	}

}
