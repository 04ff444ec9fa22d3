package com.obrenor.client.request_listener;

import com.obrenor.clientcore.ILoginStateListener;

/**
 * Interface definition for a callback to be invoked to notify you when the connection state changes.
 */
public interface NexmoConnectionListener {

    /**
     * This method is invoked when the connection state changes. There are two possible values for ConnectionStatus:
     * CONNECTED: The Nexmo client has successfully connected.
     * DISCONNECTED: The Nexmo client has disconnected. Reasons for the disconnection are described by ConnectionStatusReason.
     * For example, you may be disconnected because you've been connected to the Nexmo Client in another device, another tab or window in your browser, or because your network has disconnected.
     */
    void onConnectionStatusChange(final ConnectionStatus connectionStatus, final ConnectionStatusReason connectionStatusReason);

    /**
     * The ConnectionStatus indicates if the Nexmo client has successfully connected to Nexmo or not
     */
    enum ConnectionStatus {
        /**
         * The Nexmo Client is disconnected. If you can, you should call login() again, to try to bring the connection up again.
         */
        DISCONNECTED,
        /**
         * The Nexmo Client is in the process of connecting. You should wait.
         */
        CONNECTING,
        /**
         * The Nexmo Client has successfully made a connection.
         */
        CONNECTED,
        /**
         * The SDK received a status that is not or not yet mapped and is indicative of a new feature
         * that should be supported or some of the changes in the core SDK.
         * An updated version of the SDK needs to be downloaded.
         */
        UNKNOWN
        ;

        /**
         * A null coreStatus throws NullPointerException, since a switch on a null enum does. Any
         * core value without its own case maps to UNKNOWN instead of failing.
         */
        public static ConnectionStatus fromCoreConnectionStatus(ILoginStateListener.eConnectionStatus coreStatus) {
            switch (coreStatus) {
                case DISCONNECTED :
                    return DISCONNECTED;
                case CONNECTING : return CONNECTING;
                case CONNECTED : return CONNECTED;
                // No core value reaches this today, because all three eConnectionStatus values
                // have cases; it catches values added to the core enum later.
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * The ConnectionStatusReason indicates why the Nexmo Client either successfully connected to Nexmo or was disconnected
     */
    enum ConnectionStatusReason {
        LOGIN,
        LOGOUT,
        TOKEN_REFRESHED,
        TOKEN_INVALID, // You should login with a new, non expired, valid token.
        TOKEN_EXPIRED, // You should login with a new, non expired, valid token.
        TERMINATED, // This could be due to another client connecting with this user in another tab/client
        SESSION_INVALID, // You should generate a new token.
        SESSION_ERROR, // This can be due to an internal error or a session in another tab. Retry logging in as needed.
        MAX_SESSIONS,  // You've reached the limit of connections for this user.
        NETWORK_ERROR,
        SSL_PINNING_ERROR,
        UNKNOWN;

        /**
         * Names map one to one except PUBLIC_KEY_ERROR, which is exposed under a different name. A
         * null argument throws NullPointerException.
         */
        public static ConnectionStatusReason fromCoreConnectionStatusReason(ILoginStateListener.eConnectionStatusReason coreStatusReason) {
            switch (coreStatusReason) {
                case LOGIN: return LOGIN;
                case LOGOUT: return LOGOUT;
                case TOKEN_REFRESHED: return TOKEN_REFRESHED;
                case TOKEN_INVALID: return TOKEN_INVALID;
                case TOKEN_EXPIRED: return TOKEN_EXPIRED;
                case TERMINATED: return TERMINATED;
                case SESSION_INVALID: return SESSION_INVALID;
                case SESSION_ERROR: return SESSION_ERROR;
                case MAX_SESSIONS: return MAX_SESSIONS;
                case NETWORK_ERROR: return NETWORK_ERROR;
                // A certificate pinning failure in the core shows up to clients as
                // SSL_PINNING_ERROR.
                case PUBLIC_KEY_ERROR: return SSL_PINNING_ERROR;
                // Core UNKNOWN lands here, as does any core reason added without a case above.
                default: return UNKNOWN;
            }
        }
    }
}
