package com.pririnia.main.appointment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityCallPayloadBinding
import com.pririnia.databinding.RowPayloadBinding
import com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel
import com.pririnia.main.appointment.geofence.GeoLocationMapsActivity
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.sync.DebugTableListActivity
import com.pririnia.main.videochat.CallingLogClass
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.xmpputils.PushPayLoad
import io.realm.Sort

/**
 * Hidden support screen (a long press on the logo in More opens it): lists the stored call logs
 * with the payload each one carried, and switches to the stored push payloads or geofence
 * arrivals, the database tables or the geofence map.
 */
class CallPayloadActivity : BaseActivity() {

    private lateinit var binding: ActivityCallPayloadBinding
    private val rows = ArrayList<PayloadRow>()
    private val adapter = PayloadAdapter()

    /** One line of the list: who or what, the kind of record, when, and the raw payload. */
    class PayloadRow(val name: String, val type: String, val time: String, val payload: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallPayloadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApplicationClass.self.currentActivity = this
        common = Common.self
        common.setAppActionBar(this, binding.includetoolbar.toolbar, getString(R.string.header_call_history))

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

    private fun format(timestamp: Long): String =
        common.timestampToDate(timestamp, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)

    private fun showCallLogs() {
        val realm = RealmManager.self.realmInstance
        val logs = realm.where(CallingLogClass::class.java).sort("callTime", Sort.DESCENDING).findAll()
        rows.clear()
        for (log in logs) {
            rows.add(PayloadRow(
                log.callingUserName ?: log.roomId ?: log.id.toString(),
                CallingLogClass.CALL_STATUS.getEnumValue(log.callStatus).name,
                format(log.callTime),
                log.payload ?: ""))
        }
        adapter.notifyDataSetChanged()
    }

    private fun showPushLogs() {
        val realm = RealmManager.self.realmInstance
        val pushes = realm.where(PushPayLoad::class.java).findAll()
        rows.clear()
        for (push in pushes.reversed()) {
            rows.add(PayloadRow(push.pushType ?: "", push.type ?: "", push.time ?: "", push.payload ?: ""))
        }
        adapter.notifyDataSetChanged()
    }

    private fun showGeoLocationLogs() {
        val realm = RealmManager.self.realmInstance
        val breaches = realm.where(GeoFenceLocationBreachModel::class.java).sort("checkInTime", Sort.DESCENDING).findAll()
        rows.clear()
        for (breach in breaches) {
            rows.add(PayloadRow(breach.name ?: breach.address ?: "",
                breach.appStatus ?: "",
                breach.checkInTime ?: "",
                "appt_id=${breach.appt_id}\nloc_id=${breach.geofence_location_id}\nlat=${breach.lat}\nlng=${breach.lng}\naddress=${breach.address ?: ""}"))
        }
        adapter.notifyDataSetChanged()
    }

    private fun showPayload(row: PayloadRow) {
        AlertDialog.Builder(this)
            .setTitle(row.type)
            .setMessage(row.payload)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    inner class PayloadAdapter : RecyclerView.Adapter<PayloadAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: RowPayloadBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(RowPayloadBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val row = rows[position]
            holder.binding.tvUserName.text = row.name
            holder.binding.tvType.text = row.type
            holder.binding.tvTime.text = row.time
            holder.binding.btnViewPayload.isEnabled = row.payload.isNotEmpty()
            holder.binding.btnViewPayload.setOnClickListener { showPayload(row) }
        }
    }
}
