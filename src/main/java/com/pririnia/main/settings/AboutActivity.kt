/*
 * Builds the about screen. It shows the installed app's version name and lists the about items
 * that SettingsData.initAboutSettings returns, using a SettingsAdapter that calls back into this
 * activity. onCreate must run init, then setListener, then process, because process uses the
 * settingsData created in init. When common.isOnlyForDeveloper is set, the logo opens
 * DebuggerActivity on every fifth tap, and a long press marks the user's data as unsynced and
 * reopens LoginActivity. Tapping an item opens TermAndConditionsActivity, and the item id picks
 * the label extra it receives.
 */
package com.pririnia.main.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityAboutNewBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.debugger.DebuggerActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.main.other.TermAndConditionsActivity
import com.pririnia.main.sync.SyncUtility
import com.pririnia.utils.Constants

class AboutActivity : BaseActivity(), SettingsAdapter.OnItemClick {
   
    private lateinit var binding: ActivityAboutNewBinding
    private var aboutSettings:ArrayList<SettingsItemDetails>? = null
    private var aboutSettingsAdapter: SettingsAdapter? = null
    private var settingsData: SettingsData? = null
    /**
     * Counts logo taps. Taps one to four raise it from 0 to 4; the fifth tap finds 4, resets it to
     * 0 and opens the debugger.
     */
    private var debuggerTap = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Slides in from the right; onPause plays the reverse slide.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityAboutNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    private fun init() {
        common.setAppActionBar(this,binding.lltoolbar.toolbar,getString(R.string.lbl_about_header))
        settingsData = SettingsData()
        aboutSettings = ArrayList()
    }

    private fun setListener() {
        // The flag is read once here, so if it is false the logo gets no listeners at all.
        if (common.isOnlyForDeveloper) {
            binding.imgLogoAbout.setOnClickListener {
                if(debuggerTap == 4){
                    debuggerTap=0
                    startActivity(Intent(this@AboutActivity,DebuggerActivity::class.java))
                }else {
                    debuggerTap++
                }
            }
            binding.imgLogoAbout.setOnLongClickListener(View.OnLongClickListener {
                // The flag is checked again when the long press happens.
                if (common.isOnlyForDeveloper) {
                    if (!common.isStringEmpty(Constants.USER_ID)) {
                        SyncUtility.self.setUserDataSynced(ApplicationClass.self, Constants.USER_ID?.toLong(), false)
                        val intent = Intent(this@AboutActivity, LoginActivity::class.java)
                        // Finishes this screen before the login screen starts on top of a cleared
                        // stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                        finish()
                        startActivity(intent)
                    }
                }
                // Returning true consumes the long press, so the tap listener is not also fired.
                true
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The caller gets RESULT_CANCELED when the toolbar's home button is used.
            setResult(RESULT_CANCELED)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    private fun process(){

        var versionName:String? = null
        // If the package lookup throws, the error is logged and versionName stays null.
        try {
            versionName = packageManager.getPackageInfo(
                    packageName, 0).versionName
        } catch (e: java.lang.Exception) {
            common.showExceptionLog(e)
        }

        if (!common.isStringEmpty(versionName)) {
            // This gives, for example, "<version label>: 1.2.3".
            binding.txtaboutversion.text = getString(R.string.lbl_version)+": "+versionName
        }
        // The version line is visible only when a non-empty name was found.
        showHideAzView(binding.txtaboutversion,!common.isStringEmpty(versionName))

        aboutSettings = settingsData?.initAboutSettings(this)
        // The !! assumes init already created settingsData and that initAboutSettings returned a
        // list.
        aboutSettingsAdapter = SettingsAdapter(this,aboutSettings!!,this)
        binding.recyclerView.adapter = aboutSettingsAdapter
    }

    override fun onItemClick(itemId: Int, pos: Int, setting: SettingsItemDetails) {
        // The activity is always started; an itemId that matches neither case adds no extra.
        val intent = Intent(this,TermAndConditionsActivity::class.java)
        when (itemId) {
            Constants.SETTINGS.TERMS_AND_CONDITIONS -> intent.putExtra(Constants.INTENT_KEY.KEY_ABOUT,resources.getString(R.string.label_term_conditions))//TERMS&CONDITIONS
            Constants.SETTINGS.PRIVACY_POLICY -> intent.putExtra(Constants.INTENT_KEY.KEY_ABOUT,resources.getString(R.string.label_privacy_policy))
        }
        startActivity(intent)
    }

    /**
     * Toggle and selection events are not used on this screen.
     */
    override fun onCheckedChange(itemId: Int, pos: Int, setting: SettingsItemDetails) {
    }

    override fun onItemSelected(itemId: Int, pos: Int, setting: SettingsItemDetails) {
    }
}
