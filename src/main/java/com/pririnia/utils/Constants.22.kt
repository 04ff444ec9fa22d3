package com.pririnia.utils

import android.content.Context
import androidx.annotation.Keep
import com.pririnia.ApplicationClass
import com.pririnia.R

// Nested enums for user types and user specializations, plus two objects that hold
// in-app URL strings and Wesper session state strings.
object Constants {


    /**
     * User types. Map to and from server ids with [value], not with the ordinal.
     * */
    @Keep
    enum class USER(val value : Int) {

        SUPPER_USER(1),

        PROVIDER(2),

        STAFF(3),

        PATIENT(4),

        TEMP(5),

        BUSINESS(6),

        BUSINESS_GROUP(7),

        PHARMACIST(8),

        STAFF_TYPE(15),

        LABORATORY(16),

        IMAGING_CENTRE(18);


        companion object{
           /**
           * Maps a user type id to its USER entry.
            * @param usertypeId : the user type id, may be null
            * @return : the matching USER, or PROVIDER when none matches
            */
             fun getUserType(usertypeId :  Int?) : USER{
                 USER.values().forEach  {
                    // Return inside the inline forEach exits getUserType with the first match.
                    if(usertypeId != null && it.value == usertypeId)
                        return it
                 }
                 // A null id, or one with no entry such as 9, falls back to PROVIDER.
                 return USER.PROVIDER
             }

            //STAFF_TYPE ids map directly, every other id goes through getUserType()
            @Synchronized
            fun getUserTypeUserDBHelper(usertypeId: Int): USER {
                return if (usertypeId == STAFF_TYPE.value) STAFF_TYPE else getUserType(usertypeId)
            }
        }

        //Title from R.array.app_usertype, indexed by ordinal
        fun getTitle() : String {
            // Entries must stay in the same order as R.array.app_usertype. IMAGING_CENTRE has
            // ordinal 10, so the array needs at least 11 items or this throws.
            return ApplicationClass.self.resources.getStringArray(R.array.app_usertype)[this.ordinal]
        }

        fun getTitle(context : Context ?) : String {
            return (context ?: ApplicationClass.self).resources.getStringArray(R.array.app_usertype)[this.ordinal]
        }

        //Conversion title from R.array.app_usertype_conversion, indexed by ordinal
        fun getConversionTitle() : String{
            // The same ordinal rule applies to R.array.app_usertype_conversion. Adding or moving
            // an entry shifts every conversion title after it.
            return ApplicationClass.self.resources.getStringArray(R.array.app_usertype_conversion)[this.ordinal]
        }

        fun getConversionTitle(context : Context ?) : String{
            return (context ?: ApplicationClass.self).resources.getStringArray(R.array.app_usertype_conversion)[this.ordinal]
        }

        fun getImageId(context : Context?) : Int {
            val typedArray = (context ?: ApplicationClass.self)?.resources
                ?.obtainTypedArray(R.array.type_provider_drawable_array)
            // A missing resource at this index gives 0, and a null typed array also ends in 0.
            val imagView  = typedArray?.getResourceId(this.ordinal, 0)
            return imagView ?: 0
        }
    }

    /**
     * THIS ENUM USE FOR THE SPECIALIZATION OF THE DOCTOR
     * */
    @Keep
    enum class USER_SPECIALIZATION(val value: Int) {

        /**
         * Entries are not in value order. getEnum depends on this declaration order, so moving an
         * entry changes what each index returns.
         */
        PHYSICIAN(1),

        NURSE_PRACTITIONER(5),

        PHYSICIAN_ASSISTANT(6),

        CLINICAL_PHARMACIST_CAN_PRESCRIBE(16),

        LABORATORY(19),

        IMAGING_CENTRE(22),

        PHARMACIST(7),

        DENTIST(8),

        BEHAVIORAL_HEALTH_PROVIDER(2),

        HEALTH_AND_WELLNESS_PROFESSIONAL(3),

        VETERINARIAN(9),

        SCHOOL_OR_UNIVERSITY(12),

        CLINICAL_PHARMACIST_CANNOT_PRESCRIBE(17),

        GENETIC_COUNSELOR(18);

        /**
         * getEnum(1) returns NURSE_PRACTITIONER (value 5), not PHYSICIAN. Indexes outside 0 to 13
         * throw.
         */
        companion object {
            // Looks up by ordinal index, not by value
            fun getEnum(value: Int): USER_SPECIALIZATION = values()[value]
        }
    }

    object WEBPAGE_INAPP {

        val WALMART_ERROR = "inapp://walmart_error"
        val WALMART_SUCCESS = "inapp://walmart_success"
        val VAXIGO = "inapp://vaxigo"

        val RXMEDICATION = "inapp://rxmedication"

        val MESSAGERX = "inapp://messagerx"

        val MESSAGELABRX = "inapp://messagelabrx"

        val MESSAGEIMAGERX = "inapp://messageimagerx"

        val LAB_RESULTS = "inapp://lab_results"

        val APPTCALL = "inapp://apptCall"

        val ASSESSMENTS_COVID = "inapp://assessments_covid"

        val ASSESSMENTS_VAXIGO = "inapp://assessments_vaxigo"

        val ASSESSMENTS_LAB_RESULT = "inapp://assessments_labresult"

        val MSGTHREAD = "inapp://msgthread/"

        val COMPOSE = "inapp://compose/"
    }

    object WESPER_STATE{
        val SCHEMA_PRIRINIA_WESPERSESSION = "pririnia://wespersession"
        val SCHEMA_WESPER_PRIRINIA_TEST = "wesper://pririnia_test"
        val WESPER_APP_PACKAGE_NAME = "co.wesper.sleep"

        val PROCTOR_REQUESTED = "PROCTOR_REQUESTED"
        val SESSION_ABORTED = "SESSION_ABORTED"
        val WRONG_INVOCATION = "WRONG_INVOCATION"
        val SIGN_IN_FAILED = "SIGN_IN_FAILED"
        val SESSION_ERROR = "SESSION_ERROR"
        val SESSION_COMPLETED = "SESSION_COMPLETED"
        val GENERAL_REDIRECT = "GENERAL_REDIRECT"
    }
}
