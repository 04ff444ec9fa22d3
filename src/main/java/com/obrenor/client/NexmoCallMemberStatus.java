package com.obrenor.client;

/**
 * Status of a call member's leg, as the server names it (e.g. "ringing").
 */
public enum NexmoCallMemberStatus {

    RINGING("ringing"),
    BUSY("busy"),
    REJECTED("rejected"),
    CANCELLED("cancelled"),
    COMPLETED("completed"),
    UNKNOWN("unknown");

    private final String status;

    NexmoCallMemberStatus(final String status) {
        this.status = status;
    }

    /**
     * Matches the server's name regardless of case; anything else, null included, is UNKNOWN.
     */
    public static NexmoCallMemberStatus fromString(final String status) {
        for (NexmoCallMemberStatus memberStatus : NexmoCallMemberStatus.values()) {
            if (memberStatus.status.equalsIgnoreCase(status)) {
                return memberStatus;
            }
        }
        return UNKNOWN;
    }

    /**
     * The server's name, so that fromString(toString()) gives the same status back.
     */
    @Override
    public String toString() {
        return status;
    }
}
