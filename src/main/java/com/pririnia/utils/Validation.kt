package com.pririnia.utils

import android.util.Patterns

object Validation {
    /**
     * True when [email] is a non-blank address that matches the platform e-mail pattern.
     */
    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean {
        return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }
}
