package com.pririnia.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateUtils {
    companion object{
        /**
         * Returns whole years from dob to now. Blank input or a parse failure returns 0.
         */
        fun calculateAge(dob: String, format: String): Int {
            try {
                var age = 0
                if(dob.trim().isNotEmpty() && format.trim().isNotEmpty()) {
                    val simpleDateFormat = SimpleDateFormat(format)
                    var date: Date?
                    date = simpleDateFormat?.parse(dob)
                    val current = Date()
                    val now = Calendar.getInstance()
                    now?.time = current

                    val dobCal = Calendar.getInstance()
                    dobCal?.time = date
                    age = now.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR)
                    // The age drops by one if the birthday is still ahead this year. For example,
                    // a birthday in July checked in May turns a year difference of
                    // 24 into 23.
                    if (now.get(Calendar.MONTH) < dobCal.get(Calendar.MONTH) ||
                        (now.get(Calendar.MONTH) == dobCal.get(Calendar.MONTH) &&
                            now.get(Calendar.DAY_OF_MONTH) < dobCal.get(Calendar.DAY_OF_MONTH))) {
                        --age
                    }
                }
                return age
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return 0
        }
    }
}
