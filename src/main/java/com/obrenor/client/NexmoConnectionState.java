package com.obrenor.client;

public enum NexmoConnectionState {

    /**
     * Connected state - application is connected to the service
     */
    CONNECTED,

    /**
     * Disconnected - application is disconnected from the service
     */
    DISCONNECTED,

    /**
     * Reconnected - the client reconnected successfully to the services (After disconnect issue)
     */
    RECONNECTED,

    /**
     * Connecting - Trying to connect to the services.
     */
    CONNECTING,

    /**
     * Trying to reconnect to the services.
     */
    RECONNECTING,

    /**
     * State occurs when there is a network timeout when connecting the platform.
     */
    CONNECT_TIMEOUT,

    /**
     * State occurs when connecting to the platform failed.
     */
    CONNECT_ERROR,

    RECONNECT_ERROR;


    public static NexmoConnectionState fromString(final String id) {
        for (NexmoConnectionState type : NexmoConnectionState.values()) {
            // Matches constant names ignoring case, so "connected" gives CONNECTED. An unknown
            // name returns null, and a null id throws NullPointerException.
            if (id.equalsIgnoreCase(type.name())) {
                return type;
            }
        }
        return null;
    }
}
