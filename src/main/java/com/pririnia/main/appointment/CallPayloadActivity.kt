/*
 * Shows a debug list that starts with the stored calls carrying a payload and can switch to stored
 * push records or geofence check-ins, while two other buttons open separate screens. Each source
 * is read from Realm and turned into PushPayLoad rows, so one adapter and RecyclerView serve all
 * three lists and switching only replaces the adapter's list. onCreate must create the adapter
 * before any show method runs.
 */
package com.pririnia.main.appointment

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityCallPayloadBinding
import com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel
import com.pririnia.main.appointment.geofence.GeoLocationMapsActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sync.DebugTableListActivity
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.xmpputils.PushPayLoad
import com.pririnia.xmpputils.PushPayloadAdapter
import io.realm.Sort

/**
 * Hidden support screen (a long press on the logo in More opens it): lists the payloads the stored
 * calls carried, and switches to the stored push payloads or geofence arrivals, the database tables
 * or the geofence map. Every list is shown as PushPayLoad rows through PushPayloadAdapter.
 */
class CallPayloadActivity : BaseActivity() {

    private lateinit var binding: ActivityCallPayloadBinding
    private lateinit var adapter: PushPayloadAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallPayloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationClass.self.currentActivity = this
        // common is set here because setAppActionBar and the date formatting in showCallLogs both
        // read it.
        common = Common.self
        common.setAppActionBar(this, binding.includetoolbar.toolbar, getString(R.string.header_call_history))

        // The adapter starts with an empty list, and each show method later swaps in its rows
        // through setArrayList.
        adapter = PushPayloadAdapter(this, ArrayList())
        binding.rvCallPayload.layoutManager = LinearLayoutManager(this)
        binding.rvCallPayload.adapter = adapter

        binding.btnPushLogs.setOnClickListener { showPushLogs() }
        binding.btnGeoLocationLogs.setOnClickListener { showGeoLocationLogs() }
        binding.btnDatabaseRecords.setOnClickListener {
            startActivity(Intent(this, DebugTableListActivity::class.java))
        }
        binding.btnViewLocationOnMap.setOnClickListener {
            startActivity(Intent(this, GeoLocationMapsActivity::class.java))
        }
        showCallLogs()
    }

    /** Calls that carried a payload, newest first, as unmanaged rows. */
    private fun showCallLogs() {
        val logs = RealmManager.self.realmInstance.where(CallingLogClass::class.java)
            .isNotNull("payload").sort("callTime", Sort.DESCENDING).findAll()
        val rows = ArrayList<PushPayLoad>()
        for (log in logs) {
            val row = PushPayLoad()
            row.id = log.id
            // The row title falls back to the room id when the call has no caller name.
            row.pushType = log.callingUserName ?: log.roomId
            // callStatus is turned into a CALL_STATUS constant through getEnumValue, and the
            // constant's name is what is shown.
            row.type = CallingLogClass.CALL_STATUS.getEnumValue(log.callStatus).name
            // callTime is formatted as a date with time, whereas the geofence rows show
            // checkInTime exactly as it is stored.
            row.time = common.timestampToDate(log.callTime, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
            row.payload = log.payload
            rows.add(row)
        }
        adapter.setArrayList(rows)
    }

    private fun showPushLogs() {
        val pushes = RealmManager.self.realmInstance.where(PushPayLoad::class.java).findAll()
        // reversed() copies the results into a new list in the reverse of the order findAll
        // returned them, since no sort field is given for push records.
        adapter.setArrayList(pushes.reversed())
    }

    private fun showGeoLocationLogs() {
        val breaches = RealmManager.self.realmInstance.where(GeoFenceLocationBreachModel::class.java)
            .sort("checkInTime", Sort.DESCENDING).findAll()
        val rows = ArrayList<PushPayLoad>()
        for (breach in breaches) {
            val row = PushPayLoad()
            row.id = breach.id.toLong()
            row.pushType = breach.name ?: breach.address
            row.type = breach.appStatus
            row.time = breach.checkInTime
            // Each geofence detail goes into the payload text as a key=value line, and a null
            // address is written as nothing instead of as null.
            row.payload = "appt_id=${breach.appt_id}\nloc_id=${breach.geofence_location_id}" +
                    "\nlat=${breach.lat}\nlng=${breach.lng}\naddress=${breach.address ?: ""}"
            rows.add(row)
        }
        adapter.setArrayList(rows)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
