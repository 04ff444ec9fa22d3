/*
 * Shows a title-less dialog with a transparent window background where the user types an email or
 * username to recover a password. The constructor pre-fills the field and makes the dialog its own
 * click, text and focus listener. OK passes the trimmed input to the hosting context, but only
 * when that context implements OnForgotPasswordInputListener.
 */
package com.pririnia.main.login

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.pririnia.R
import com.pririnia.databinding.ForgotPasswordDialogBinding
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Common

class ForgotPasswordDialog(
    context: Context,
    cancelable: Boolean,
    emailId: String
) : Dialog(context), View.OnClickListener, TextWatcher, View.OnFocusChangeListener {

    private lateinit var binding: ForgotPasswordDialogBinding

    /**
     * Stays null when the context does not implement the interface; OK then still validates and
     * dismisses but reports nothing.
     */
    private var mOnForgotPasswordInputListener: OnForgotPasswordInputListener? = null

    init {
        // Has to run before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ForgotPasswordDialogBinding.inflate(LayoutInflater.from(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        setCancelable(cancelable)
        if (context is OnForgotPasswordInputListener) {
            mOnForgotPasswordInputListener = context
        }
        init(emailId)
        setListener()
    }

    private fun init(emailId: String?) {
        common = Common.getSelf()
        emailId?.let {
            binding.etUserName.setText(emailId)
        }

    }

    /**
     * Replaces the field text after construction; a null argument leaves the current text as it
     * is.
     */
    fun setEmailID(emailId: String?) {
        emailId?.let {
            binding.etUserName.setText(emailId)
        }

    }

    private fun setListener() {
        binding.btCancel.setOnClickListener(this)
        binding.btOk.setOnClickListener(this)
        binding.etUserName.addTextChangedListener(this)
        binding.etUserName.onFocusChangeListener = this
    }

    /**
     * Any click other than OK, such as Cancel, just dismisses. On OK, empty input shows a toast
     * and returns early, so the dialog stays open. The check uses the raw text while the listener
     * receives it trimmed, and it is skipped if common is null.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btOk) {
            common?.let {
                if (it.isStringEmpty(binding.etUserName.text.toString())) {
                    AppMethods.toastTablet(
                        context,
                        context.getString(R.string.user_profile_enter_email_or_username)
                    )
                    return
                }
            }
            mOnForgotPasswordInputListener?.onInputSet(binding.etUserName.text.toString().trim())
        }
        dismiss()
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Forces the soft keyboard up when the field gains focus; losing focus does not reset the
        // mode.
        if (hasFocus) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    /**
     * The three watcher callbacks are registered in setListener but do nothing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }

    interface OnForgotPasswordInputListener {
        fun onInputSet(value: String)
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs after the init
     * block and reassigns what init() stored.
     */
    var common: Common? = Common.getSelf()
}
