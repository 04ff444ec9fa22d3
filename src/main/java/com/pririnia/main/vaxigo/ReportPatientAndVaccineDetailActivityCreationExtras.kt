/*
 * Supplies view-model creation extras by asking the optional producer first and using the
 * activity's default extras when the producer is absent or returns null.
 */
package com.pririnia.main.vaxigo

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReportPatientAndVaccineDetailActivityCreationExtras(
        private val extrasProducer: (() -> CreationExtras?)?,
        private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
