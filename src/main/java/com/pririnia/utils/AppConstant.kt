package com.pririnia.utils

/**
 * Intent and bundle keys shared with Constants.INTENT_KEY, which aliases these five, so an extra
 * written under either name is read under the other.
 */
object AppConstant {
    const val KEY_LIST_KIOSK_PROFILE_MODEL = "KEY_LIST_KIOSK_PROFILE_MODEL"
    const val KEY_LIST_KIOSK_CLINIC_MODEL = "KEY_LIST_KIOSK_CLINIC_MODEL"
    const val KEY_KIOSK_PROFILEID = "KEY_KIOSK_PROFILEID"
    const val KEY_APPT_REMINDER_ALARM = "KEY_APPT_REMINDER_ALARM"
    const val KEY_APPT_REMINDER_ALARM_TIME = "KEY_APPT_REMINDER_ALARM_TIME"
}
