/*
 * Shows a developer-only screen that lists every Realm model class in the current configuration
 * with its record count. onCreate checks the developer gate, inflates the layout and calls
 * process. process walks the configured classes inside one Realm transaction and builds one
 * DebugTableModel per class into listDBTables. It then hands that list to
 * setDebugTableListAdapter, which sorts it by class name, logs a summary and installs an adapter
 * whose click hook only logs the tapped row.
 */
package com.pririnia.main.sync

import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririnia.R
import com.pririnia.databinding.ActivityInviteUserBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.realm.persistence.RealmManager
import com.pririnia.utils.AzLog

import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.RealmResults

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class DebugTableListActivity : BaseActivity()
{
    val TAG = DebugTableListActivity::class.simpleName

    private lateinit var binding: ActivityInviteUserBinding

    /**
     * process appends to this list and never clears it, so each call of process adds another entry
     * per class.
     */
    private val listDBTables = ArrayList<DebugTableModel<Any>>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        try
        {
            // finish() does not return early. onCreate returns right after it, so nothing else runs
            // before the activity closes.
            if (!common.isOnlyForDeveloper())
            {
                finish()
                return
            }

            // Slides the screen in using the app's right and left slide animation pair.
            overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
            binding = ActivityInviteUserBinding.inflate(layoutInflater)
            setContentView(binding.root)
            common.setVaxigoActionBar(this, binding.includeHeader.toolbar, getString(R.string.check_db_records), 0, R.color.actionbar_primary)
            process()
        }
        catch (e: Exception)
        {
            // Any failure during setup is only logged, and the activity stays open, possibly with
            // no content.
            common.showExceptionLog(e)
        }
    }

    fun process()
    {
        try
        {
            binding.tvTitle.setText(getString(R.string.check_db_records))

            // Tapping the title runs shotRecyclerView off the main thread and logs the start;
            // onComplete logs the finish back on the UI thread.
            binding.tvTitle.setOnClickListener {
                AzLog.logD(TAG, "--saveImage--start")
                doAsync {
                    shotRecyclerView(binding.rvUsers)
                    onComplete {
                        try
                        {
                            AzLog.logD(TAG, "--saveImage--finished")
                        }
                        catch (e: Exception)
                        {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // The configuration is read once, and its class set drives the loop below; if it has
            // no class set, nothing is added and no adapter is installed.
            val configuration = RealmManager.getSelf().getRealmInstance().configuration
            val self = VaxigoProcess.self
            // All results are read through the realm passed to this block, so every count comes
            // from the same transaction.
            RealmManager.getSelf().getRealmInstance().executeTransaction { realm ->
                if (configuration?.realmObjectClasses != null)
                {
                    configuration.realmObjectClasses!!.forEach { clazz ->

                        AzLog.logD(TAG, "==clazz==" + clazz.simpleName);
                        val realmMedicationAdministerList: RealmResults<out RealmModel>? = self.getRealmResultsFromClass(realm, clazz)

                        val model = DebugTableModel<Any>()
                        model.className = clazz.simpleName
                        // Concatenating with an empty string turns a null result into the text
                        // "null", while a result of 12 rows becomes "12".
                        model.resultCount = "" + realmMedicationAdministerList?.size
                        model.listAny = realmMedicationAdministerList
                        listDBTables.add(model)
                    }
                    // This runs once, after every class has been added, so the adapter receives
                    // the full list.
                    setDebugTableListAdapter()
                }
            }
        }
        catch (e: Exception)
        {
            common.showExceptionLog(e)
        }
    }

    private fun setDebugTableListAdapter()
    {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvUsers.layoutManager = linearLayoutManager
        // Sorting by class name orders the rows alphabetically, e.g. "Alpha" before "Beta", and
        // returns a new list, so listDBTables keeps its insertion order.
        var _listDBTables = listDBTables.sortedBy { it.className }
        val mListDBTables: ArrayList<DebugTableModel<Any>> = ArrayList()
        mListDBTables.addAll(_listDBTables)

        // Builds one newline-prefixed "Name : count" line per table, e.g. "\nUser : 12", for a
        // single debug log.
        var dataResult = ""
        mListDBTables.forEach { modal ->
            dataResult += "\n" + modal.className + " : " + modal.resultCount
        }
        AzLog.logD(TAG, "dataResult : " + dataResult)

        // The anonymous subclass supplies the click hook: it calls the empty base version, then
        // logs the position and, for a DebugTableModel, its name and count.
        val adapter = object : DebugTableListAdapter(this, mListDBTables)
        {
            override fun onItemClicked(mAny: Any?, position: Int?)
            {
                super.onItemClicked(mAny, position)
                AzLog.logD(this@DebugTableListActivity.TAG, "onItemClicked position : " + position)
                if (mAny is DebugTableModel<*>)
                    AzLog.logD(this@DebugTableListActivity.TAG, "class : " + mAny.className + " records :" + mAny.resultCount)
            }
        }
        binding.rvUsers.adapter = adapter
    }

    private fun shotRecyclerView(view: RecyclerView): Bitmap?
    {
        view.getAdapter()
        return null
    }

    /**
     * The toolbar's home arrow behaves like the back button, and every other item goes to the base
     * activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        var itemId = item.itemId
        if (itemId == android.R.id.home)
        {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
