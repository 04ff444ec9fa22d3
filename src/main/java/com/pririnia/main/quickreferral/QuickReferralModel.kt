/*
 * Mutable holder for the quick-referral form, with fields for the referred provider, the referring
 * provider, the patient and the reason, all nullable strings that start as null.
 */
package com.pririnia.main.quickreferral

class QuickReferralModel {
    var referredProvidersFirstName: String? = null
    var referredProvidersLastName: String? = null
    var referredProvidersBusinessName: String? = null
    var referredProvidersOfficeNumber: String? = null

    var referringProviderFirstName: String? = null
    var referringProviderLastName: String? = null
    var referringProviderBusinessName: String? = null
    var referringProviderBusinessPhone: String? = null

    var patientPririniaName: String? = null
    var patientFirstName: String? = null
    var patientMiddleName: String? = null
    var patientLastName: String? = null
    /**
     * Date of birth is kept as text; no format is enforced here.
     */
    var patientDob: String? = null
    var patientGender: String? = null
    var patientPhoneNumber: String? = null
    var patientHomePhone: String? = null
    var patientEmail: String? = null
    var referralReason: String? = null
}
