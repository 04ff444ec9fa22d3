/*
 * Maps channel name strings to constants. getState compares each constant's id ignoring case, so
 * "SMS" and "sms" both give SMS.
 */
package com.obrenor.clientcore.model.enums;

import com.obrenor.utils.logger.Log;

public enum EChannelType {

    APP("app"),
    PHONE("phone"),
    SIP("sip"),
    WEBSOCKET("websocket"),
    VBC("vbc"),
    SMS("sms"),
    MMS("mms"),
    WHATSAPP("whatsapp"),
    VIBER("viber"),
    MESSENGER("messenger"),
    UNKNOWN("unknown");

    private static final String TAG = EChannelType.class.getName();

    private final String id;

    EChannelType(final String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * An id that matches no constant, null included, logs a warning and returns UNKNOWN. The id
     * "unknown" returns UNKNOWN from the loop without the warning.
     */
    public static EChannelType getState(final String id) {
        for ( EChannelType channelType: EChannelType.values()) {
            if (channelType.getId().equalsIgnoreCase(id)) {
                return channelType;
            }
        }
        Log.w(TAG, "Unknown EChannelType " + id);
        return UNKNOWN;
    }
}
