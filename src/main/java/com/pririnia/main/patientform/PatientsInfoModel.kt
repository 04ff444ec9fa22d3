/*
 * Holds the fields of a patient form as mutable properties: the patient's own name, contact and
 * address details, a group for a parent, and contact fields for a dependent. Every text field
 * starts as null, while both ids start as 0 rather than null.
 */
package com.pririnia.main.patientform

import com.pririnia.main.user.UserModel

class PatientsInfoModel {
    /**
     * Nullable, but defaults to 0, so an id that was never set reads 0 unless it is explicitly set
     * to null.
     */
    var patientId: Long? = 0
    var parentPatientId: Long? = 0

    var patientFirstName: String? = null
    var patientMiddleName: String? = null
    var patientLastName: String? = null
    var patientEmail: String? = null
    var patientDob: String? = null
    var patientGender: String? = null
    var patientCellPhoneCode: String? = null

    var patienCellPhoneNumber: String? = null

    var patientAddress1: String? = null
    var patientAddress2: String? = null
    var patientCountry: String? = null
    var patientStateCode: String? = null
    var patientCity: String? = null
    var patientCounty: String? = null
    var patientZip: String? = null


    /**
     * Starts false; the dependent and parent fields are separate properties and stay null until
     * assigned.
     */
    var isDependent: Boolean = false

    var patientDependentEmail: String? = null
    var patientDependentMobile: String? = null
    var patientDependentCellPhoneCode: String? = null

    var parentFirstName: String? = null
    var parentMiddleName: String? = null
    var parentLastName: String? = null

    var parentCellPhoneCode: String? = null
    var parentCellPhone: String? = null

    var parentEmail: String? = null
    var parentAdd1: String? = null
    var parentAdd2: String? = null
    var parentCity: String? = null
    var parentCounty: String? = null
    var parentZip: String? = null

    var parentDob: String? = null

    var parentGender: String? = null
    var parentRelationShip: String? = null
    var parentCountry: String? = null
    var parentState: String? = null

    /**
     * Optional user record kept alongside the form values; null until assigned.
     */
    var selectedUserData : UserModel? = null

}
