/*
 * Shows the logged-in users and, after a confirmation dialog, asks the view model to log out so
 * the app can switch to the chosen user. onCreate first builds the view model, layout manager and
 * adapter in init. It then points the adapter's clicks at this activity and attaches the list and
 * toolbar in process, which needs init to have run. Tapping the current user just closes the
 * screen. Tapping another user stores its id in switchedUserId, which the dialog's positive button
 * hands to SwitchUserViewModel.callLogout.
 */
package com.pririnia.main.switchuser

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivitySwitchUserBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.videochat.VideoCallIntentService
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener

class SwitchUserActivity : BaseActivity(),
    OnItemClickListener<SwitchUserRvAdapter.SwitchUserHolder> {

    private lateinit var binding: ActivitySwitchUserBinding
    private var switchUserAdapter: SwitchUserRvAdapter? = null
    private var switchUserViewModel: SwitchUserViewModel? = null
    private var layoutManager: LinearLayoutManager? = null
    private var builder: AlertDialog.Builder? = null
    /**
     * Id chosen in onItemClick and read when the dialog is confirmed; 0 means none chosen, and the
     * negative button sets it back to 0.
     */
    private var switchedUserId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySwitchUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pairs with the reverse animation in onBackPressed, so the screen enters from the right
        // and leaves to the right.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)

        init()
        setListener()
        process()
    }

    private fun init() {
        switchUserViewModel = SwitchUserViewModel(this)
        // This registers the view model with RetrofitManager for network results, so it has to
        // happen before any logout request is sent.
        switchUserViewModel?.setListener(this)
        layoutManager = LinearLayoutManager(this)
        switchUserAdapter = SwitchUserRvAdapter(this)
    }

    private fun setListener() {
        switchUserAdapter?.setOnItemClickListener(this)
    }

    private fun process() {
        common.setAppActionBar(
            this,
            binding.layoutToolbar.toolbar,
            getString(R.string.menu_switch_user)
        )

        binding.rvSwitchUser.layoutManager = layoutManager
        binding.rvSwitchUser
            .setExtraSpaceDecoration(resources.getDimensionPixelOffset(R.dimen.dim_8))
        binding.rvSwitchUser.adapter = switchUserAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow goes through onBackPressed so it gets the same exit animation.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    override fun onItemClick(view: View, holder: SwitchUserRvAdapter.SwitchUserHolder) {
        // The adapter lists the current user first, so tapping that row (position 0) just closes
        // the screen with no logout.
        if (switchUserAdapter?.getItem(holder.layoutPosition) == Constants.USER_ID?.toLong()) {
            onBackPressed()
            return
        }

        if (common.isOnline(true)) {
            // Falls back to 0 when the adapter or the item at that position is null.
            switchedUserId = switchUserAdapter?.getItem(holder.layoutPosition) ?: 0
            builder = AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setMessage(getString(R.string.logout_confirmation))
            builder?.setPositiveButton(getString(R.string.yes), dialogClickListener)
                ?.setNegativeButton(getString(R.string.no), dialogClickListener)
            builder?.show()
        }
    }

    override fun onLongClick(view: View, holder: SwitchUserRvAdapter.SwitchUserHolder): Boolean {
        return false
    }

    internal var dialogClickListener =
        DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // Connectivity is checked again on confirm; when offline, nothing runs and the
                    // dialog stays open.
                    if (common.isOnline(true)) {
                        dialog.dismiss()
                        // When the foreground screen is a video call, its service is stopped
                        // before the logout request goes out.
                        if (ApplicationClass.getSelf()
                                .getCurrentClass() is TokBoxVideoCallActivity
                        ) {
                            val intent =
                                Intent(this@SwitchUserActivity, VideoCallIntentService::class.java)
                            stopService(intent)
                        }
                        // The result arrives in SwitchUserViewModel's network callbacks, which
                        // pass switchedUserId on to the logout parser.
                        switchUserViewModel?.callLogout(switchedUserId)
                    }
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    switchedUserId = 0
                    dialog.dismiss()
                }
            }
        }
}
