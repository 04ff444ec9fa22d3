/*
 * Debug screen that lists stored user records and switches the app between the development and
 * staging servers. onCreate wires the view model, then init, setListener and process run in that
 * order, ending with the user list being loaded. Checking a server radio button opens a
 * confirmation dialog. OK either logs out a logged-in user, showing the progress bar, or asks the
 * view model to clear data and change server. Cancel puts the radio selection back. Back
 * navigation is blocked while the progress bar is visible.
 */
package com.pririnia.main.debugger

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import android.widget.CompoundButton
import android.widget.ProgressBar
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityDebbugerBinding
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.user.UserModel
import com.pririnia.main.videochat.VideoCallProcess
import com.pririnia.utils.AppDialogs
import com.pririnia.utils.Constants

class DebuggerActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: ActivityDebbugerBinding
    private lateinit var layoutManager: LinearLayoutManager
    private var userInfoList: ArrayList<UserModel>? = null
    private var userInfoAdapter: UserInfoAdapter? = null
    private lateinit var debuggerViewModel: DebuggerViewModel
    /**
     * Passed to callLogout as the caller ID for the logout request.
     */
    private val classUID: Int = Constants.CLASS_UNIQUE_ID.debuggerViewModel

    /**
     * Expose these bound views to code outside the activity.
     */
    val rbDevServer: RadioButton get() = binding.rbDevServer
    val pbDebugger: ProgressBar get() = binding.pbDebugger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityDebbugerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is given this activity both as its constructor argument and as its
        // listener. Its own cleanup runs from onDestroy.
        debuggerViewModel = DebuggerViewModel(this)
        debuggerViewModel.setListener(this)
        // init must run before setListener. Otherwise, checking the current server's button inside
        // init would fire onCheckedChanged and open the change-server dialog on launch.
        init()
        setListener()
        process()
    }

    private fun init() {
        userInfoList = ArrayList<UserModel>()
        layoutManager = LinearLayoutManager(this)
        userInfoAdapter = UserInfoAdapter(this)

        // Any server type other than these two leaves both buttons unchecked.
        when (ApplicationClass.self.serverType) {
            Constants.SERVER_TYPE.DEVELOPMENT -> {
                binding.rbDevServer.isChecked = true
            }
            Constants.SERVER_TYPE.STAGING -> {
                binding.rbStagingServer.isChecked = true
            }
        }
    }

    private fun setListener() {
        binding.rbDevServer.setOnCheckedChangeListener(this)
        binding.rbStagingServer.setOnCheckedChangeListener(this)
    }

    private fun process() {
        getCommon().setAppActionBar(this, binding.header.toolbar, getString(R.string.label_debugger_info))
        // setExtraSpaceDecoration is called twice here: once with 8 converted through pixelToDpi,
        // and once with the dim_1 dimension in pixels.
        binding.rvUserInfo.setExtraSpaceDecoration(getCommon().pixelToDpi(this, 8).toInt())
        binding.rvUserInfo.layoutManager = layoutManager
        binding.rvUserInfo.setExtraSpaceDecoration(resources.getDimension(R.dimen.dim_1).toInt())
        binding.rvUserInfo.adapter = userInfoAdapter
        getLoginUsersDebugInfo()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Returns true for every menu item, including ones not handled above.
        return true
    }

    /**
     * A callback with isChecked false is ignored, so only the button that became checked starts a
     * server change.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
            R.id.rbDevServer -> {
                if (isChecked) {
                    changeServer(Constants.SERVER_TYPE.DEVELOPMENT)
                }
            }
            R.id.rbStagingServer -> {
                if (isChecked) {
                    changeServer(Constants.SERVER_TYPE.STAGING)
                }
            }
        }
    }

    override fun onBackPressed() {
        // While the progress bar is shown, for example during a logout, back presses are
        // swallowed.
        if (binding.pbDebugger.isShown.not()) {
            super.onBackPressed()
        }
    }

    private fun changeServer(serverType: Int) {
        val dialogs = AppDialogs(this)
        dialogs.setOnDialogPositiveButtonClickListener(
            getString(R.string.ok),
            object : AppDialogs.OnDialogPositiveButtonClickListener {
                override fun onPositiveButtonClick(dialog: DialogInterface, which: Int) {
                    try {
                        // Logout is only attempted when both a user ID and login data exist.
                        // Otherwise the data is cleared immediately. If an exception is thrown, it
                        // is only logged and the radio buttons are left as they are.
                        if (Constants.USER_ID != null && ApplicationClass.self.loginData != null) {
                            binding.pbDebugger.showAzView()
                            VideoCallProcess.self.callLogout(
                                this@DebuggerActivity,
                                classUID,
                                Constants.REQUEST_QUEUE_TAG.LOGOUT
                            )
                        } else {
                            debuggerViewModel.clearAppDataAndChangeServerTask()
                        }
                    } catch (ex: Exception) {
                        getCommon().showExceptionLog(ex)
                    }
                }
            })
        dialogs.setOnDialogNegativeButtonClickListener(
            getString(R.string.cancel),
            object : AppDialogs.OnDialogNegativeButtonClickListener {
                override fun onNegativeButtonClick(dialog: DialogInterface, which: Int) {
                    resetServerChanged()
                }
            })
        dialogs.showAlertDialog(
            getString(R.string.msg_change_server),
            getString(R.string.msg_clear_all_data),
            false
        )
    }

    /**
     * Listeners are detached while the selection is flipped so this programmatic change does not
     * call changeServer again. For example, if the user taps staging and then cancels, rbDevServer
     * is not checked, so the else branch checks it again.
     */
    fun resetServerChanged() {
        binding.rbDevServer.setOnCheckedChangeListener(null)
        binding.rbStagingServer.setOnCheckedChangeListener(null)
        if (binding.rbDevServer.isChecked) {
            binding.rbStagingServer.isChecked = true
        } else {
            binding.rbDevServer.isChecked = true
        }
        binding.rbDevServer.setOnCheckedChangeListener(this)
        binding.rbStagingServer.setOnCheckedChangeListener(this)
    }

    private fun getLoginUsersDebugInfo() {
        try {
            // With no user ID, nothing is loaded and the adapter is never given data.
            if (!getCommon().isStringEmptyOrNull(Constants.USER_ID)) {
                val usersDataSyncDetails =
                    ApplicationClass.self.getUsersDataSyncDetails()
                // If the sync details or their map are null, the !! throws. The catch below logs
                // it, and setupAdapter is skipped.
                val keysList: ArrayList<Long> =
                    ArrayList<Long>(
                        usersDataSyncDetails?.mapUserDataSyncDetails?.keys!!
                    )
                if (keysList.isNotEmpty()) {
                    for (key in keysList) {
                        // the first entry is skipped
                        if (keysList.indexOf(key) != 0) {
                            usersDataSyncDetails.getUserSyncDetails(key)?.userModel?.let {
                                userInfoList?.add(it)
                            }
                        }
                    }
                }
                setupAdapter()
            }
        } catch (ex: Exception) {
            getCommon().showExceptionLog(ex)
        }
    }

    private fun setupAdapter() {
        // The whole list is re-bound with notifyDataSetChanged rather than item-level updates.
        userInfoAdapter?.setData(userInfoList)
        userInfoAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's cleanup runs after the activity's own onDestroy.
        debuggerViewModel.onDestroy()
    }

}
