/*
 * Opens the sleep-care session selection screen for a patient after a short suspend delay. The two
 * Ref holders are read only after the delay, so invokeSuspend sends whatever values the owner has
 * stored in them by then. Gender, age, patient id and a device flag of 1 go into the intent as
 * extras.
 */
package com.pririnia.main.appointment

import android.content.Intent

import com.pririnia.main.home.model.HealthPassDetailsModel
import com.pririnia.main.sleepcare.SCSelectSessionActivity
import com.pririnia.main.sleepcare.WesperUtils
import com.pririnia.utils.Constants
import com.pririnia.utils.DateUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

class SleepCareRedirectionTask(
    private val activity: WebDetailActivity,
    private val mHealthPassDetailsModel: Ref.ObjectRef<HealthPassDetailsModel?>,
    private val patientId: Ref.LongRef,
) {


    suspend fun invokeSuspend() {
        // Short pause before opening the session screen
        delay(50)
        // Falls back to WesperUtils.gender when the model or its gender is null.
        val mGenderPatient = mHealthPassDetailsModel.element?.gender?: WesperUtils.gender
        // A null model or null dob passes an empty string to calculateAge, so the age in that case
        // depends on DateUtils.
        val mAgePatient = DateUtils.calculateAge(
            mHealthPassDetailsModel.element?.dob?:"",
            Constants.DATE_FORMAT.DAY_DATE_YMD
        )
        val scSelectSessionIntent =
            Intent(activity, SCSelectSessionActivity::class.java)
        // If the session screen is already in the task, the activities above it are closed instead
        // of another copy being stacked on top.
        scSelectSessionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        scSelectSessionIntent.putExtra(
            Constants.INTENT_KEY.KEY_PATIENT_ID,
            patientId.element
        )
        scSelectSessionIntent.putExtra(
            Constants.INTENT_KEY.KEY_PATIENT_GENDER,
            mGenderPatient
        )
        scSelectSessionIntent.putExtra(
            Constants.INTENT_KEY.KEY_PATIENT_AGE,
            mAgePatient
        )
        scSelectSessionIntent.putExtra(
            Constants.INTENT_KEY.KEY_HAS_WESPER_DEVICE,
            1
        )
        activity.startActivity(scSelectSessionIntent)
    }
}
