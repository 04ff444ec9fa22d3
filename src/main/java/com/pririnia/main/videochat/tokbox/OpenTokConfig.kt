/*
 * Holds the OpenTok session settings as companion-level mutable state shared by every user of the
 * class. setApiKey fills apiKey from the synced details and falls back to DEFAULT when the result
 * is missing or empty, or when reading it throws.
 */
package com.pririnia.main.videochat.tokbox

import com.pririnia.ApplicationClass
import com.pririnia.utils.Common

/**
 * Contains all the configurable variables.
 */
class OpenTokConfig {
    /**
     * This writes the shared companion fields, not per-instance ones, so every caller sees the
     * change.
     */
    fun setDefaultData() {
        sessionId = "default"
        token = "default"
    }

    companion object {
        var DEFAULT = "YOUR_OPENTOK_API_KEY" // Fallback OpenTok API key.
        var apiKey = ""

        var sessionId = ""
        var token = ""

        fun setApiKey() {
            try {
                // A non-empty top-level dataSyncDetails apiKey is preferred; otherwise the
                // userModel's apiKey is used, and DEFAULT is passed as the fallback.
                apiKey = Common.self.getStringValueWithDefaultValue(
                    if (ApplicationClass.self.dataSyncDetails?.apiKey != null && ApplicationClass.self.dataSyncDetails?.apiKey !!.length > 0)
                        ApplicationClass.self.dataSyncDetails?.apiKey
                    else ApplicationClass.self.dataSyncDetails?.userModel?.apiKey
                    , DEFAULT
                )
                if (Common.self.isStringEmpty(apiKey!!)) {
                    apiKey = DEFAULT!!
                }
            } catch (ex: Exception) {
                Common.self.showExceptionLog(ex)
                apiKey = DEFAULT!!
            }
        }
    }
}
