/*
 * Shows a popup-style sleep care prescription screen with no window title and a closable outer
 * area. After init, setListener and process, setLinkableText builds a sentence whose trailing
 * phrase is a tappable link; tapping it opens an alert that defines a sleep care provider. The
 * close icon and the outer view both finish the activity. Bottom-up/bottom-down transition
 * animations are applied in both onResume and onPause.
 */
package com.pririnia.main.sleepcare

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.Window

import com.pririnia.R
import com.pririnia.databinding.ActivityScPrescriptionIncludeBinding
import com.pririnia.extensions.safeClick
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants

class SCPrescriptionIncludedActivity : BaseActivity() {

    private var TAG: String? = SCPrescriptionIncludedActivity::class.java.simpleName

    /**
     * When KEY_GENDER is present but its value is not an Int, getInt returns the fallback 1; when
     * the key is absent, the field stays 0.
     */
    private var gender: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature has to be requested before setContentView adds content; requesting it
        // afterwards throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ActivityScPrescriptionIncludeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
        setListener()
        process()
        setLinkableText()
    }

    private lateinit var binding: ActivityScPrescriptionIncludeBinding
    private fun init() {
        val b = intent?.extras
        if (b?.containsKey(Constants.INTENT_KEY.KEY_GENDER) == true) {
            gender = b.getInt(Constants.INTENT_KEY.KEY_GENDER, 1)
        }
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down)
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.bottom_up, R.anim.bottom_down)
    }

    private fun setLinkableText() {
        try {
            // Only this phrase is clickable; leadingText is placed in front of it as plain text.
            val clickableString = "sleep care provider."
            val leadingText = "A telemedicine visit with interpretation of your sleep study by a "
            val spannableString = SpannableString(clickableString)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WesperUtils.showSleepCareAlert(this@SCPrescriptionIncludedActivity,
                        "A physician who is experienced and board-certified in sleep medicine, pulmonology or other sleep-related field, or a nurse practitioner experienced in sleep medicine.",
                        "OK")
                }
            }
            // The span runs from 0 to clickableString.length, which is 0 to 20 for "sleep care
            // provider.". EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from joining the
            // link.
            spannableString.setSpan(
                clickableSpan,
                0,
                clickableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // When the spannable is appended, the builder keeps its span and shifts it to sit
            // after leadingText, so the link covers only the end of the sentence.
            val myMessage = SpannableStringBuilder(leadingText)
            myMessage.append(spannableString)
            binding.tvPPoint3.text = myMessage
            // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan
            // and the link would not respond.
            binding.tvPPoint3.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            getCommon().showExceptionLog(e)
        }
    }

    private fun setListener() {
        // The close icon and a tap on the outer view both dismiss the popup the same way.
        binding.ivClosePopup.setOnClickListener {
            finish()
        }
        binding.clOuterView.safeClick {
            finish()
        }
    }

    private fun process() {
        // The title is always the fixed sleep care string, because this screen reads no title
        // extra.
        getCommon().setSleepCareActionBar(
            this,
            binding.lltoolbar.toolbar,
            getString(R.string.title_pririnia_sleep_care),
            R.color.clr_azsp_bg_toolbar
        )
        getCommon().setStatusBarColor(this, R.color.clr_azsp_bg_toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow is handled as back and consumed by returning true.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
