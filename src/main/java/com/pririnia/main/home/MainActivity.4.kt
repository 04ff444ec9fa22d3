package com.pririnia.main.home

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.interfaces.home.OnFabClickListener
import com.pririnia.main.interfaces.home.OnHeaderClickListener
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants
import com.pririnia.utils.EventBusHandler
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(), View.OnClickListener,
    TabLayout.OnTabSelectedListener {

    private val TAG = MainActivity::class.simpleName
    private lateinit var binding: ActivityMainBinding
    private var mainViewModel: MainViewModel? = null
    private var clickedView: View? = null
    var isResumeThread = false
    var isResumePatientHome = false
    private var pressAgain = false
    private var fabItemSpacing = 0
    private var baseOffset = 0
    private var onFabClickListener: OnFabClickListener? = null
    private var eventBusHandler: EventBusHandler? = null
    private var menuVisible = false
    private var onHeaderClickListener: OnHeaderClickListener? = null
    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null
    private var isFABOpen = false
    private var navigationUtils: NavigationUtils? = null
    private var rotateBackward: Animation? = null
    private var selectedFragment: BaseFragment? = null

    fun passActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // As in onActivityResult, only results that carry data reach the fragment.
        if (data != null) {
            selectedFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun closeFABMenu() {
        binding.viewTransparent.hideAzView()
        onFabClickListener?.onFabClick(false)
        binding.fabIcon.startAnimation(rotateBackward)

        // Each item slides to the running offset, and hidden optional items take no slot. With
        // baseOffset 0, spacing 100 and only lab visible: conversion 0, lab 100, quick referral
        // 200, get consult 300, collaborate 400, telepharma 500.
        var offset = baseOffset.toFloat()
        binding.llConversionContainer.animate()?.translationY(offset)?.translationX(0f)

        // Runs before the visibility checks below, which decide how many slots the offsets use.
        isDisplaySecureMessing()
        val secureMessagingView = binding.llSecureMessagingRx
        if (secureMessagingView.isVisible) {
            offset += fabItemSpacing
            binding.llSecureMessagingRx.animate()?.translationY(offset)?.translationX(0f)
        }

        val labView = binding.llLabRx
        if (labView.isVisible) {
            offset += fabItemSpacing
            binding.llLabRx.animate()?.translationY(offset)?.translationX(0f)
        }

        val imageView = binding.llImageRx
        if (imageView.isVisible) {
            offset += fabItemSpacing
            binding.llImageRx.animate()?.translationY(offset)?.translationX(0f)
        }

        offset += fabItemSpacing
        binding.llQuickReferralContainer.animate()?.translationY(offset)?.translationX(0f)

        offset += fabItemSpacing
        binding.llGetConsultContainer.animate()?.translationY(offset)?.translationX(0f)

        offset += fabItemSpacing
        binding.llCollaborateContainer.animate()?.translationY(offset)?.translationX(0f)

        offset += fabItemSpacing
        binding.llTelePharmaContainer.animate()?.translationY(offset)?.translationX(0f)

        // Restore the closed colour of the FAB.
        binding.fabIcon.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(this, R.color.btn_org_color))

        // hide the menu items once the closing animation has run
        lifecycleScope.launch {
            // The items are hidden only after this delay so the slide back can play first, and
            // isFABOpen stays true until then, so a second close in that window would run again.
            delay(140)
            binding.llTelePharmaContainer.hideAzView()
            binding.llCollaborateContainer.hideAzView()
            binding.llGetConsultContainer.hideAzView()
            binding.llQuickReferralContainer.hideAzView()
            binding.llConversionContainer.hideAzView()
            binding.llSecureMessagingRx.hideAzView()
            binding.llLabRx.hideAzView()
            binding.llImageRx.hideAzView()
            isFABOpen = false
        }
    }

    private fun setNavigation(view: View) {
        if (onHeaderClickListener != null) {
            // Patients skip the FAB menu check.
            if (Constants.USER_TYPE != Constants.USER.PATIENT) {
                // close the FAB menu when the message tab is selected
                var tabEnum: NavigationUtils.APP_MENU?
                tabEnum = navigationUtils?.getTabEnumAt(binding.tabLayout.selectedTabPosition)
                if (tabEnum == NavigationUtils.APP_MENU.MESSAGE) {
                    if (isFABOpen) {
                        closeFABMenu()
                    }
                }
            }

            lifecycleScope.launch {
                // This delay is longer than the 140 ms close delay, so when the menu is closed
                // here, the header action runs after the items are hidden.
                delay(180)
                onHeaderClickListener?.onHeaderRightClick(view)
            }
        }
    }

    override fun onResume() {
        if (clickedView != null) {
            if (!clickedView!!.isEnabled) {
                clickedView!!.isEnabled = true
            }
        }
        getCommon().hideKeyboard(this)
        // Unregister before registering so repeated resumes never leave the same receiver
        // registered twice. The first resume has nothing to unregister, so that exception is only
        // logged.
        messageReceiveBroadcastReceiver?.let {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
            } catch (ex: Exception) {
                getCommon().showExceptionLog(ex)
            }
            LocalBroadcastManager.getInstance(this).registerReceiver(
                it, IntentFilter(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_THREAD_UPDATE.getPushKeyName())
            )
        }
        //call appointment list
        if (isResumePatientHome && selectedFragment is PatientHomeFragment) (selectedFragment as PatientHomeFragment).callSyncAppointmentList()
        val toolbar = binding.includetoolbar.toolbar
        setToolbarBase(toolbar)
        // Both flags are set only after the sync check above, so the appointment sync runs on a
        // later resume unless the flag was already set.
        isResumeThread = true
        isResumePatientHome = true
        super.onResume()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            AzLog.logI(TAG, "onRestoreInstanceState")
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
            // If logging fails here, the error is recorded and MainActivity is relaunched on top
            // with CLEAR_TOP, SINGLE_TOP and NEW_TASK.
            val errorMessage = "onRestoreInstanceState : Ex-MainActivity on " + Build.BRAND + "#Model :" + Build.MODEL + "#SDKVersion:" + Build.VERSION.SDK_INT
            getCommon().setCrashlyticsCustomEvent("error_log_" + TAG, Constants.USER_TYPE?.name, errorMessage)
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration made in onResume.
        messageReceiveBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        mainViewModel?.onDestroy()
        if (ApplicationClass.self.mAppUpdateDialog?.isShowing == true) {
            ApplicationClass.self.mAppUpdateDialog?.dismiss()
        }
        eventBusHandler?.unregister(this)
        // Drop the fragment reference so results are no longer forwarded after destroy.
        selectedFragment = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        // Assumes the main menu has at least one item; its visibility follows menuVisible.
        menu.getItem(0).setVisible(menuVisible)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        pressAgain = false
        // Results without data are not forwarded to the fragment, but super still gets every
        // result.
        if (data != null) selectedFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setVisibilityMemberShip(isVisible: Boolean) {
        binding.includetoolbar.llMembership.showHideAzView(isVisible)
    }
}
