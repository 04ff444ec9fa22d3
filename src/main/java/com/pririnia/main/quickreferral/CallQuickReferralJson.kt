/*
 * Switches to the main dispatcher and passes the map to the activity's view model, doing nothing
 * if that view model is null.
 */
package com.pririnia.main.quickreferral

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun callQuickReferralJson(
    activity: QuickReferralActivity,
    jsonObject: HashMap<String, Any>
) {
    withContext(Dispatchers.Main) {
        activity.quickReferralViewModel?.callCreateConversionJSON(jsonObject)
    }

}
