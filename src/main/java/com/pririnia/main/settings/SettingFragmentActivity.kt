/*
 * Hosts the settings screen. onCreate inflates a container layout, titles the toolbar and places a
 * NewSettingFragment in content_frame. The toolbar home button and the back key both finish the
 * screen with a reverse slide. A local broadcast receiver for the OOM push action, when present,
 * is registered on resume and unregistered on destroy.
 */
package com.pririnia.main.settings

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.R
import com.pririnia.databinding.ActivityFragmentContainerBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants

open class SettingFragmentActivity : BaseActivity() {

    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    private lateinit var binding:ActivityFragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides in from the right, which onBackPressed mirrors when leaving.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, because init uses the bound toolbar and the content_frame
        // container.
        init()
        process()
    }

    private fun process() {
    }

    fun init() {
        val fragmentManager = supportFragmentManager
        val settingFragment = NewSettingFragment()
        getCommon().setAppActionBar(
            this,
            binding.includetoolbar.toolbar,
            resources?.getString(R.string.menu_setting)
        )
        // commitAllowingStateLoss does not throw if state is already saved, but the transaction
        // may then be lost when the activity is restored.
        fragmentManager.beginTransaction()
            .replace(R.id.content_frame, settingFragment).commitAllowingStateLoss()
    }

    override fun onResume() {
        if (messageReceiveBroadcastReceiver != null) LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                messageReceiveBroadcastReceiver!!,
                IntentFilter(Constants.PUSH_ACTION.OOM_ACTION.pushKeyName)
            )
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (messageReceiveBroadcastReceiver != null) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(messageReceiveBroadcastReceiver!!)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow uses the same exit path as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else
            return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The exit animation is set after finish, so it applies to this closing activity.
        finish()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

}
