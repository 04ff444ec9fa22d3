package com.obrenor.clientcore;

import com.obrenor.client.NexmoUser;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * An interface to receive notifications about login states when warming up the session.
 * This is of importance when tokens need to be refreshed in the background.
 *
 */
public interface ILoginStateListener {
    /**
     * This method is invoked when the connection state changes. There are two possible values for eConnectionStatus:
     * CONNECTED: The Nexmo client has successfully connected.
     * DISCONNECTED: The Nexmo client has disconnected. Reasons for the disconnection are described by eConnectionStatusReason.
     * For example, you may be disconnected because you've been connected to the Nexmo Client
     * in another device, another tab/window in your browser, or because your network has dropped.
     * @param status There are two possible values;  CONNECTED, DISCONNECTED.
     * @param reason Possible reasons wherein the session is disconnected.
     */
    void onConnectionStatusChange(eConnectionStatus status, eConnectionStatusReason reason);

    /**
     * This method is invoked when there is an update to the logged in user.
     * @param nexmoUser if logged in successfully, the NexmoUser object has the information of the logged in user else its null.
     * @param error if the logged in is unsuccessful, this identifies the cause.
     */
    void onUserUpdate(NexmoUser nexmoUser, String error);

    /**
     * The eConnectionStatusReason indicates why the Nexmo Client either successfully connected to Nexmo or was disconnected
     * LOGIN : Indicates that a user has logged in.
     * LOGOUT : Indicates that a user has logged out.
     * TOKEN_REFRESHED : The JWT has been refreshed in the background and a message has been sent to the backend.
     * TOKEN_INVALID : The JWT is invalid and so is denied access to the service. User needs to pass a valid, non-expired token as a part of login()
     * TOKEN_EXPIRED : The JWT has expired and so is denied access to the service. User needs to pass non-expired, valid token as a part of login()
     * TERMINATED : This could be due to another client connecting with this user in another tab/client
     * SESSION_INVALID : You should generate a new token.
     * SESSION_ERROR : The provided session is not valid. This can happen if the session id provided to logout() is invalid/
     * MAX_SESSIONS : You've reached the limit of connections for this user. Maximum number of sessions as defined by the backend have been exceeded are present. User needs to logout of existing sessions.
     * NETWORK_ERROR : Loss of network connectivity. The application has lost its connection to the network.
     * PUBLIC_KEY_ERROR : Invalid server SSL public fingerprint detected during SSL Pinning.
     * UNKNOWN : You should re-try the operation after sometime.
     */
    enum eConnectionStatusReason {
        /**
         * Each reason holds the server error strings that map to it, matched ignoring case.
         * PUBLIC_KEY_ERROR and UNKNOWN have empty sets, so getState never picks them by string.
         */
        LOGIN(new HashSet<>(Collections.singletonList("session:success"))),
        LOGOUT(new HashSet<>(Collections.singletonList("session:logged-out"))),
        TOKEN_REFRESHED(new HashSet<>(Collections.singletonList("session:update-token:success"))),
        TOKEN_INVALID(new HashSet<>(Collections.singletonList("system:error:invalid-token"))),
        /**
         * Three different strings all count as an expired token; one of them is not in the
         * colon-separated form.
         */
        TOKEN_EXPIRED(new HashSet<>(Arrays.asList("system:error:expired-token", "session:error:expired-token","io server disconnect"))),
        TERMINATED(new HashSet<>(Collections.singletonList("session:terminated"))),
        SESSION_INVALID(new HashSet<>(Arrays.asList("session:invalid", "session:error:invalid"))),
        SESSION_ERROR(new HashSet<>(Collections.singletonList("session:error"))),
        MAX_SESSIONS(new HashSet<>(Collections.singletonList("session:error:max-open-sessions"))),
        NETWORK_ERROR(new HashSet<>(Collections.singletonList("transport error"))),
        PUBLIC_KEY_ERROR(new HashSet<>()),
        UNKNOWN(new HashSet<>());

        private final Set<String> error;

        eConnectionStatusReason(Set<String> error) {
            this.error = error;
        }


        /**
         * The cause check runs first, so a pinning failure wins whatever the error string is.
         * Otherwise error must not be null, or equalsIgnoreCase throws NullPointerException.
         * Constants are tried in declaration order and no string appears in two sets, so the order
         * does not change the result.
         */
        public static eConnectionStatusReason getState(String error, String cause) {
            // Prefix match on the cause text, case-sensitive, so the message must start exactly
            // like this.
            if (cause != null && cause.startsWith("javax.net.ssl.SSLPeerUnverifiedException: Certificate pinning failure")) {
                return PUBLIC_KEY_ERROR;
            }

            for (eConnectionStatusReason status : values()) {
                for (String conErr : status.getError()) {
                    if (error.equalsIgnoreCase(conErr)) {
                        return status;
                    }
                }
            }
            // For example "Session:Success" gives LOGIN, while "session:error:other" matches no
            // set and gives UNKNOWN.
            return UNKNOWN;
        }

        /**
         * Package-private; returns the set itself, the same one getState matches against.
         */
        Set<String> getError() {
            return error;
        }
    }

    /**
     * The eConnectionStatus indicates if the Nexmo client has successfully connected to Nexmo or not
     * DISCONNECTED: The Nexmo Client is disconnected. If you can, you should call login() again, to try to bring the connection up again
     * CONNECTING: The Nexmo Client is in the process of connecting. You should wait.
     * CONNECTED: The Nexmo Client has successfully made a connection.
     */
    enum eConnectionStatus {
        /**
         * Only three states here; the client-side UNKNOWN is reached only if a value is added.
         */
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

}
