package com.obrenor.client;

/**
 * The types of typing states
 */
public enum NexmoTypingState {
    ON, OFF, UNKNOWN;
    
    /**
     * Gets the NexmoTypingState enum matching the input String
     * @param id the string value of one of the NexmoTypingState enums
     * @return the NexmoTypingState enum value
     */
    public static NexmoTypingState fromString(final String id) {
        // Matching ignores case, so "on", "ON" and "On" all map to ON.
        for (NexmoTypingState type : values()) {
            if (type.name().equalsIgnoreCase(id))
                return type;
        }
        // A null id or an unknown value falls back to UNKNOWN rather than throwing.
        return UNKNOWN;
    }
}
