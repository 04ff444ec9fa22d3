/*
 * Holds one RTC id, which the SerializedName annotation maps from the JSON key rtc_id for Gson.
 * The constructor is private, so no other class can create an instance directly.
 */
package com.obrenor.clientcore.model.events;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

/**
 * RTC {@link Rtc}
 *
 */
public class Rtc
{
    private static final String TAG = Rtc.class.getName();

    @SerializedName("rtc_id")
    private final String id;

    private Rtc(final String rtcId) {
        Log.logDebug(TAG, "Rtc:Rtc() with rtcId: " + rtcId);
        id = rtcId;
    }

    /**
     * @return The RTC ID
     */
    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Rtc{" +
                "id='" + id + '\'' +
                '}';
    }
}
