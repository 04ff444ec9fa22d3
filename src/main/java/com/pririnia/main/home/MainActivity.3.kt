package com.pririnia.main.home

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.pririnia.R
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.interfaces.home.OnFabClickListener
import com.pririnia.utils.Constants
import com.google.android.material.tabs.TabLayout

class MainActivity : BaseActivity(), View.OnClickListener,
    TabLayout.OnTabSelectedListener {
    private lateinit var binding: ActivityMainBinding
    private var rotateForward: Animation? = null
    private var fabOpen: Animation? = null
    private var isFABOpen = false
    private var fabItemSpacing : Int = 0
    private var baseOffset : Int = 0

    private var onFabClickListener: OnFabClickListener? = null
    private var fadIn: Animation? = null

    // Opens the floating action button menu: shows the menu items and starts their animations.
    private fun showFABMenu() {
        binding.viewTransparent.showAzView()
        this.onFabClickListener?.onFabClick(true)

        // The secure-messaging rows depend on user type: laboratory users get only the lab row,
        // imaging centres only the image row, pharmacists every row but the image one, and all
        // others all three.
        val isDisplaySecureMessing = isDisplaySecureMessing()
        if (isDisplaySecureMessing) {
            if (Constants.USER_TYPE==Constants.USER.LABORATORY){
                binding.llSecureMessagingRx.hideAzView()
                binding.llImageRx.hideAzView()
                binding.llLabRx.showAzView()
            }else if (Constants.USER_TYPE==Constants.USER.IMAGING_CENTRE){
                binding.llSecureMessagingRx.hideAzView()
                binding.llLabRx.hideAzView()
                binding.llImageRx.showAzView()
            }else {
                binding.llSecureMessagingRx.showAzView()
                binding.llLabRx.showAzView()
                if (Constants.USER_TYPE==Constants.USER.PHARMACIST){
                    binding.llImageRx.hideAzView()
                }else {
                    binding.llImageRx.showAzView()
                }
            }

        }

        binding.llQuickReferralContainer.showAzView()
        binding.llConversionContainer.showAzView()
        binding.llGetConsultContainer.showAzView()
        binding.llCollaborateContainer.showAzView()

        // Rows stack upward from the button, so every Y offset below is negated before use. Each
        // later row sits one fabItemSpacing above the last.
        var translationYPx = baseOffset + resources.getDimension(R.dimen.dim_32)
        var translationXPx = -resources.getDimension(R.dimen.dim_8)
        // In landscape the first column is shifted left by the same distance as the portrait base
        // height.
        val firstColumnTranslationXPx = -translationYPx
        var secondColumnTranslationXPx = firstColumnTranslationXPx - fabItemSpacing * 3 + resources.getDimension(R.dimen.dim_40)


        val isLandScapedMode = getCommon().getScreenOrientation(this)==Configuration.ORIENTATION_LANDSCAPE
        // In landscape the items are laid out in two columns
        if (isLandScapedMode) {
            translationYPx = resources.getDimension(R.dimen.dim_24)
            secondColumnTranslationXPx = -baseOffset - (fabItemSpacing + resources.getDimension(R.dimen.dim_7)) * 5
            translationXPx = firstColumnTranslationXPx
        }

        binding.llConversionContainer.animate().translationY(-translationYPx).translationX(translationXPx)
        // Worked example in portrait with all three Rx rows visible and base T, spacing s:
        // conversion -T, secure -(T+s), lab -(T+2s), image -(T+3s), quick referral -(T+4s), get
        // consult -(T+5s), collaborate -(T+6s), tele-pharmacy -(T+7s).
        var itemTranslationYPx = fabItemSpacing + translationYPx

        if (isDisplaySecureMessing) {
            // Only visible rows take a slot, so a hidden row leaves no gap in the stack.
            if (binding.llSecureMessagingRx.isVisible) {
                binding.llSecureMessagingRx.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
                itemTranslationYPx += fabItemSpacing
            }
            if (binding.llLabRx.isVisible) {
                binding.llLabRx.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
                itemTranslationYPx += fabItemSpacing
            }
            if (binding.llImageRx.isVisible) {
                binding.llImageRx.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
                itemTranslationYPx += fabItemSpacing
            }
        }
        var isAnotherMenuVisible = false
        // In landscape with all three Rx rows, the first column is full, so quick referral starts
        // a second column back at the base height.
        if (isLandScapedMode && isDisplaySecureMessing && binding.llSecureMessagingRx.isVisible && binding.llLabRx.isVisible && binding.llImageRx.isVisible) {
            isAnotherMenuVisible = true
            itemTranslationYPx = translationYPx
            translationXPx = secondColumnTranslationXPx
        }
        binding.llQuickReferralContainer.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
        itemTranslationYPx += fabItemSpacing
        // With only some Rx rows in landscape, the second column starts one row later, at get
        // consult.
        if (isLandScapedMode && isDisplaySecureMessing && (binding.llLabRx.isVisible || binding.llImageRx.isVisible)) {
            if (!isAnotherMenuVisible) {
                isAnotherMenuVisible = true
                itemTranslationYPx = translationYPx
                translationXPx = secondColumnTranslationXPx
            }
        }
        binding.llGetConsultContainer.animate().translationY(-itemTranslationYPx).translationX(translationXPx)
        itemTranslationYPx += fabItemSpacing
        // Collaborate normally stacks above get consult. In landscape without secure messaging, it
        // instead starts the second column at the base height.
        if (!isLandScapedMode || isDisplaySecureMessing || isAnotherMenuVisible) {
            secondColumnTranslationXPx = translationXPx
            translationYPx = itemTranslationYPx
        }
        binding.llCollaborateContainer.animate().translationY(-translationYPx).translationX(secondColumnTranslationXPx)
        // Tele-pharmacy goes one slot above collaborate, in the same column.
        val telePharmaTranslationYPx = translationYPx + fabItemSpacing
        binding.fabIcon.startAnimation(this.rotateForward)
        binding.llConversionContainer.startAnimation(this.fabOpen)

        if (isDisplaySecureMessing) {
            if (binding.llSecureMessagingRx.isVisible) {
                binding.llSecureMessagingRx.startAnimation(this.fabOpen)
            }
            if (binding.llLabRx.isVisible) {
                binding.llLabRx.startAnimation(this.fabOpen)
            }
            if (binding.llImageRx.isVisible) {
                binding.llImageRx.startAnimation(this.fabOpen)
            }
        }

        binding.llQuickReferralContainer.startAnimation(this.fabOpen)
        binding.llGetConsultContainer.startAnimation(this.fabOpen)
        binding.llCollaborateContainer.startAnimation(this.fabOpen)
        binding.fabIcon.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_dark_gray))

        // Fade durations grow with each row. With all three Rx rows: conversion 100, secure 150,
        // lab 250, image 350, quick referral 450, get consult 550, collaborate 600, tele-pharmacy
        // 700 ms.
        fadIn?.duration = 100
        binding.llConversionContainer.startAnimation(fadIn)

        var fadTime = 150
        if (isDisplaySecureMessing) {
            if (binding.llSecureMessagingRx.isVisible) {
                fadIn?.duration = fadTime.toLong()
                binding.llSecureMessagingRx.startAnimation(fadIn)
                fadTime += 100
            }
            if (binding.llLabRx.isVisible) {
                fadIn?.duration = fadTime.toLong()
                binding.llLabRx.startAnimation(fadIn)
                fadTime += 100
            }
            if (binding.llImageRx.isVisible) {
                fadIn?.duration = fadTime.toLong()
                binding.llImageRx.startAnimation(fadIn)
                fadTime += 100
            }
        }
        fadIn?.duration = fadTime.toLong()
        binding.llQuickReferralContainer.startAnimation(fadIn)
        fadIn?.duration = (fadTime + 100).toLong()
        binding.llGetConsultContainer.startAnimation(fadIn)
        fadIn?.duration = (fadTime + 150).toLong()
        binding.llCollaborateContainer.startAnimation(fadIn)

        if (isDisplayTelePharmacy()) {
            val telePharmaFadTime = fadTime + 250
            binding.llTelePharmaContainer.showAzView()
            binding.llTelePharmaContainer.animate()?.translationY(-telePharmaTranslationYPx)?.translationX(secondColumnTranslationXPx)
            binding.llTelePharmaContainer.startAnimation(fabOpen)
            fadIn?.duration = telePharmaFadTime.toLong()
            binding.llTelePharmaContainer.startAnimation(fadIn)
        }


        isFABOpen = true
    }
}
