/*
 * Zero-argument function that returns the activity's own view-model store on every call, so models
 * are kept in that activity's store.
 */
package com.pririnia.main.vaxigo

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReportPatientAndVaccineDetailActivityDefaultStore(
        private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
