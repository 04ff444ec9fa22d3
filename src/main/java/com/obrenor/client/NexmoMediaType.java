/*
 * Names the media kinds an event can concern and converts names and core types into them.
 */
package com.obrenor.client;

import com.obrenor.clientcore.model.enums.EMediaType;

public enum NexmoMediaType {

    NONE,
    AUDIO,
    VIDEO;

    /**
     * Matches names ignoring case, so "video" gives VIDEO; an unmatched name gives null.
     */
    public static NexmoMediaType fromString(final String id) {
        for (NexmoMediaType type : NexmoMediaType.values()) {
            if (id.equalsIgnoreCase(type.name())) {
                return type;
            }
        }
        return null;
    }

    /**
     * Any core type other than AUDIO or VIDEO becomes NONE.
     */
    public static NexmoMediaType fromCoreType(EMediaType mediaType) {
        switch (mediaType) {
            case AUDIO: {
                return AUDIO;
            }
            case VIDEO: {
                return VIDEO;
            }
            default: {
                return NONE;
            }
        }
    }
}
