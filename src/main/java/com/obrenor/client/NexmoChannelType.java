/*
 * Lists the channel kinds the client exposes and converts into them from a string or from the core
 * EChannelType.
 */
package com.obrenor.client;

import com.obrenor.clientcore.model.enums.EChannelType;

public enum NexmoChannelType {
    APP,
    PHONE,
    SIP,
    WEBSOCKET,
    VBC,
    SMS,
    MMS,
    WHATSAPP,
    VIBER,
    MESSENGER,
    UNKNOWN;

    /**
     * Matches the name ignoring case, so "sms" gives SMS. A string that matches no constant gives
     * null, not UNKNOWN.
     */
    public static NexmoChannelType fromString(final String id) {
        for (NexmoChannelType channelType : values()) {
            if (id.equalsIgnoreCase(channelType.name())) {
                return channelType;
            }
        }

        return null;
    }

    public static NexmoChannelType fromCoreChannelType(final EChannelType eChannelType) {
        switch (eChannelType) {
            case APP:
                return APP;

            case PHONE:
                return PHONE;

            case SIP:
                return SIP;

            case WEBSOCKET:
                return WEBSOCKET;

            case VBC:
                return VBC;

            case SMS:
                return SMS;
            case MMS:
                return MMS;
            case WHATSAPP:
                return WHATSAPP;
            case VIBER:
                return VIBER;
            case MESSENGER:
                return MESSENGER;


            // Any core type without a same-named case above maps to UNKNOWN.
            default:
                return UNKNOWN;
        }
    }
}
