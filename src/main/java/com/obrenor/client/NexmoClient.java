package com.obrenor.client;

import android.content.Context;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoConnectionListener;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.CoreConversationClient;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.IKnockingMemberRequestListener;
import com.obrenor.clientcore.ILoginStateListener;
import com.obrenor.clientcore.IMemberEventListener;
import com.obrenor.clientcore.IMessageEventListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.media.MRtcManager;
import com.obrenor.clientcore.media.enums.ERtcStreamType;
import com.obrenor.clientcore.model.KnockingCreateResponse;
import com.obrenor.clientcore.model.NexmoPushPayload;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.clientcore.model.events.PushEventDeserializer;
import com.obrenor.clientcore.model.events.image.ImageRepresentation;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.model.user.UserSession;
import com.obrenor.utils.logger.ILogger;
import com.obrenor.utils.logger.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * This is the entry point of the Nexmo Android Client SDK.
 */
public class NexmoClient {

    private static final int MAX_CONVERSATION_GET = 30;
    /**
     * The constructor appends this instance's identity hash to the tag. Because the field is
     * static, each construction extends it further.
     */
    private static String TAG = NexmoClient.class.getCanonicalName();

    /**
     * Null until the first build, and again after shutdown.
     */
    private static NexmoClient nexmoClient;
    /**
     * Lock guarding creation of the singleton in init.
     */
    private static final Object nexmoClientSync = new Object();
    private final Context context;

    private NexmoConnectionListener connectionListener;
    private final CoreConversationClient coreConversationClient;
    private final NexmoClientConfig config;

    private NexmoUser user;
    private String authToken;

    /**
     * Created eagerly. The constructor passes prewarmLegManager to the core client, and serverCall
     * depends on it.
     */
    private final NexmoClientKnockingRequestsManager knockingRequestsManager = new NexmoClientKnockingRequestsManager();
    private final NexmoClientPrewarmLegManager prewarmLegManager = new NexmoClientPrewarmLegManager();

    /**
     * Wrapped so that add and clear from different threads do not corrupt the list. Duplicates are
     * kept, so a listener added twice is called twice per event.
     */
    private final List<NexmoIncomingCallListener> incomingCallListeners = Collections.synchronizedList(new ArrayList<NexmoIncomingCallListener>());
    private final List<NexmoReceiveConversationListener> receiveConversationListeners = Collections.synchronizedList(new ArrayList<NexmoReceiveConversationListener>());
    private NexmoConversationsPage nexmoConversationsPager;

    /**
     * Stays UNKNOWN until the core client reports a status, so every connection-gated call fails
     * with SDKNotConnectedError until then.
     */
    private NexmoConnectionListener.ConnectionStatus connectionStatus = NexmoConnectionListener.ConnectionStatus.UNKNOWN;

    /**
     * These handler fields are null until startClientListeners runs on the first successful login.
     */
    private NexmoCoreEventsListenersManager nexmoCoreEventsListenersManager;
    private NexmoClientIncomingCallHandler incomingCallClientHandler;
    private NexmoClientOutgoingCallHandler outgoingCallClientHandler;
    private NexmoClientReceiveConversationHandler receiveConversationHandler;
    private IMemberEventListener newConversationClientListener;

    /**
     * Instances are created through init, reached from Builder.build, which allows only one at a
     * time.
     */
    protected NexmoClient(final NexmoClientConfig config, final Context context) {
        TAG = TAG + ":" + System.identityHashCode(this) + ":";
        Log.d(TAG, TAG + ":NexmoClient() with environmentHost: " + config.environmentHost +
                " endpointPath: " + config.endpointPath +
                " imageProcessingServiceUrl: " + config.imageProcessingServiceUrl +
                " logLevel: " + config.logLevel +
                " statsInterval: " + config.statsInterval
               );

        // Keeping the application context means an Activity passed in is not held for the life of
        // the singleton.
        this.context = context.getApplicationContext();
        this.config = config;

        // The core client reports connection changes and user or token updates through this
        // listener. It is the only place connectionStatus is written.
        final ILoginStateListener loginStateListener = new ILoginStateListener() {
            @Override
            public void onConnectionStatusChange(final ILoginStateListener.eConnectionStatus eConnectionStatus, final ILoginStateListener.eConnectionStatusReason eConnectionStatusReason) {
                Log.d(TAG, "ILoginStateListener:onLoginStateChange() with eConnectionStatus: " + eConnectionStatus +
                        " eConnectionStatusReason: " + eConnectionStatusReason);

                final NexmoConnectionListener.ConnectionStatus status = NexmoConnectionListener.ConnectionStatus.fromCoreConnectionStatus(eConnectionStatus);
                final NexmoConnectionListener.ConnectionStatusReason statusReason = NexmoConnectionListener.ConnectionStatusReason.fromCoreConnectionStatusReason(eConnectionStatusReason);

                // The status is stored before the listener is told, so a listener that calls
                // isConnected() or any connection-gated method sees the new value.
                connectionStatus = status;

                // Clearing user and token on DISCONNECTED is what lets login() run again, since
                // login() does nothing while either is set.
                if (status == NexmoConnectionListener.ConnectionStatus.DISCONNECTED) {
                    user = null;
                    authToken = null;
                }

                // The listener is optional. The status is recorded even when none is set.
                if (connectionListener != null) {
                    connectionListener.onConnectionStatusChange(status, statusReason);
                }
            }

            @Override
            public void onUserUpdate(final NexmoUser _user, final String _token) {
                Log.d(TAG, "ILoginStateListener:onUserUpdate() with user: " + _user);

                // Null arguments keep the previous values, so an update that carries only a token
                // leaves the current user as it is.
                if (_user != null) {
                    user = _user;
                }
                if (_token != null) {
                    authToken = _token;
                }
            }
        };

        // Field initialisers run before this constructor body, so prewarmLegManager already exists
        // when it is handed to MRtcManager here. serverCall registers its prewarm legs with this
        // same manager.
        coreConversationClient = new CoreConversationClient(context, config, loginStateListener, new MRtcManager(prewarmLegManager));

    }

    /**
     * Double-checked creation. The first check skips the lock once an instance exists. The second,
     * under the lock, stops two concurrent callers from each creating one. Either check throws
     * rather than replacing the singleton.
     */
    private static NexmoClient init(final NexmoClientConfig config, final Context context) throws NexmoClientExceptionAlreadyBuilt {
        if (nexmoClient != null) {
            throw new NexmoClientExceptionAlreadyBuilt();
        }
        synchronized (nexmoClientSync) {
            if (nexmoClient != null) {
                throw new NexmoClientExceptionAlreadyBuilt();
            }

            nexmoClient = new NexmoClient(config, context);
            return nexmoClient;
        }
    }

    /**
     * This returns an already initialized NexmoClient singleton. It is required that the build
     * method has already been invoked prior to use; otherwise it returns null.
     *
     * @return The instance of NexmoClient or null if it hasn't been previously initialised.
     */
    public static NexmoClient get() {
        // Null before build and after shutdown.
        return nexmoClient;
    }

    /**
     * This determines if the data in the Map object is an Android Push Notification for a Nexmo Client.
     *
     * @param data the data from the android push notification
     * @return true if data is a nexmo client push message; false otherwise
     */
    public static boolean isNexmoPushNotification(final Map<String, String> data) {
        Log.d(TAG,TAG + ":isNexmoPushNotification() with data: " + data);
        // Static, so this works before any client has been built.
        return CoreConversationClient.isNexmoClientPushMessage(data);
    }

    /**
     * The config class for providing the configuration for the Nexmo Client object.
     */
    @SuppressWarnings("WeakerAccess")
    public static class NexmoClientConfig {

        /**
         * Network targeting config properties
         */
        String restEnvironmentHost = "https://api.obrenor.com/";
        String environmentHost = "https://ws.obrenor.com";
        String endpointPath = "/rtc/";

        String imageProcessingServiceUrl = "v1/image/";

        /**
         * Logging is off unless a level is set.
         */
        ILogger.eLogLevel logLevel = ILogger.eLogLevel.NONE;
        long logKey = 0;
        /**
         * Milliseconds between stats. 1000 means one second.
         */
        int statsInterval = 1000;

        /**
         * Boxed so that unset (null, meaning no TTL override) can be told apart from an explicit
         * 0.
         */
        Integer pushNotificationTTL = null;

        /**
         * Media config properties
         */
        String[] iceServerUrls = {
                "stun:stun.l.google.com:19302"
        };
        boolean useFirstIceCandidate = true;
        boolean autoMediaReoffer = false;

        /**
         * Pin-hashes for REST environment host
         */
        String[] restEnvironmentHostPKHash = {};

        /**
         * Pin-hashes for WebSocket environment host
         */
        String[] wsHostPKHash = {};

        /**
         * Reconnection config properties
         */
        int wsReconnectionDelay = 1000;
        int wsReconnectionDelayMax = 12000;
        int wsTimeout = 20000;
        double wsRandomizationFactor = 0.2;

        public String getRestEnvironmentHost() {
            return restEnvironmentHost;
        }

        public String getEnvironmentHost() {
            return environmentHost;
        }

        public String getImageProcessingServiceUrl() {
            return imageProcessingServiceUrl;
        }

        public String getEndpointPath() {
            return endpointPath;
        }

        public int getStatsInterval() { return statsInterval; }

        public ILogger.eLogLevel getLogLevel() {
            return logLevel;
        }

        public Integer getPushNotificationTTL() {
            return pushNotificationTTL;
        }

        public long getLogKey() {
            return logKey;
        }

        /**
         * Returns the stored array itself, so changes made by the caller alter this configuration.
         */
        public String[] getIceServerUrls() {
            return iceServerUrls;
        }

        public boolean isUseFirstIceCandidate() {
            return useFirstIceCandidate;
        }

        public boolean isAutoMediaReoffer() {
            return autoMediaReoffer;
        }

        public String[] getRestEnvironmentHostPKHash() {
            return restEnvironmentHostPKHash;
        }

        public String[] getWsHostPKHash() {
            return wsHostPKHash;
        }
        
        public int getWsReconnectionDelay(){
            return wsReconnectionDelay;
        }
        public int getWsReconnectionDelayMax(){
            return wsReconnectionDelayMax;
        }
        
        public int getWsTimeout(){
            return wsTimeout;
        }

        public double getWsRandomizationFactor(){
            return wsRandomizationFactor;
        }

    }

    /**
     * This is the builder that creates and initializes the NexmoClient.
     */
    public static class Builder extends NexmoClientConfig {

        /**
         * This builds the instance of the NexmoClient, among other things. This should only be invoked once
         * during a binary / process's life cycle.
         *
         * @return the NexmoClient or null if not built
         */
        public NexmoClient build(final Context context) {
            try {
                // The builder itself becomes the client's config, so setters called after build
                // change what getConfig() returns.
                return init(this, context);
            } catch (final NexmoClientExceptionAlreadyBuilt nexmoClientExceptionAlreadyBuilt) {
                Log.c("NexmoClientConfig", nexmoClientExceptionAlreadyBuilt.getMessage());
            } finally {
                // A return inside finally overrides both paths, so build always hands back
                // whatever get() holds. That is the new instance, or the existing one when it was
                // already built. It also discards any other exception thrown from init, in which
                // case the result may be null.
                return get();
            }
        }

        /**
         * Sets the cloud environment url host for the Nexmo REST API
         * @param restEnvironmentHost the targeted network environment
         * @return The NexmoClientBuilder
         */
        public Builder restEnvironmentHost(final String restEnvironmentHost) {
            this.restEnvironmentHost = restEnvironmentHost;
            return this;
        }

        public Builder restEnvironmentHostPinning(final NexmoPinningConfig restEnvironmentHostPinning) {
            // Copies the hash array reference at call time. A later pinning call replaces it
            // rather than merging.
            this.restEnvironmentHostPKHash = restEnvironmentHostPinning.getPublicKeyHashes();
            return this;
        }

        /**
         * Sets the cloud environment url host for connecting to the Nexmo Real-time engine.
         * @param environmentHost the targeted real-time environment host
         * @return The NexmoClientBuilder
         */
        public Builder environmentHost(final String environmentHost) {
            this.environmentHost = environmentHost;
            return this;
        }

        public Builder environmentHostPinning(final NexmoPinningConfig environmentHostPinning) {
            this.wsHostPKHash = environmentHostPinning.getPublicKeyHashes();
            return this;
        }

        /**
         * Sets an optional value to override the default TTL setting on FCM alert notifications.
         * @param pushNotificationTTL Overrides the default TTL setting on FCM alert notifications
         * @return The NexmoClientBuilder
         */
        public Builder pushNotificationTTL(final int pushNotificationTTL) {
            // Any call, even with 0, marks the TTL as set.
            this.pushNotificationTTL = pushNotificationTTL;
            return this;
        }

        /**
         * Sets the URL for the image processing service
         * @param imageProcessingServiceUrl The URL for the image processing service
         * @return The NexmoClientBuilder
         */
        public Builder imageProcessingServiceUrl(final String imageProcessingServiceUrl) {
            this.imageProcessingServiceUrl = imageProcessingServiceUrl;
            return this;
        }

        /**
         * Sets the network path of the real-time engine's endpoint
         * @param endpointPath the network path to the real-time engine's endpoint
         * @return This is the builder
         */
        public Builder endpointPath(final String endpointPath) {
            this.endpointPath = endpointPath;
            return this;
        }

        /**
         * Sets the log level for the SDK applications
         * @param logLevel The log level for the SDK applications
         * @return The NexmoClientBuilder
         */
        public Builder logLevel(final ILogger.eLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Sets the log-key of this SDK instance.
         *
         * @param logKey the log-key
         * @return The NexmoClientBuilder
         */
        public Builder logKey(final long logKey) {
            this.logKey = logKey;
            return this;
        }

        /**
         * the interval in milliseconds between when stats are available. This is set to 1 second (1000) by default.
         * @param statsInterval the interval in milliseconds between when stats are available
         */
        private Builder statsInterval(final int statsInterval) {
            // Private, so only code inside NexmoClient can change the 1000 ms default.
            this.statsInterval = statsInterval;
            return this;
        }

        /**
         * The STUN servers to use in the WebRTC candidate generation phase.
         * @param iceServerUrls The STUN servers to use in the WebRTC candidate generation phase
         * @return The NexmoClientBuilder
         */
        public Builder iceServerUrls(final String[] iceServerUrls) {
            // Replaces the default STUN list rather than adding to it.
            this.iceServerUrls = iceServerUrls;
            return this;
        }

        /**
         * Sets whether the first ICE candidate is used in the WebRTC candidate generation phase.
         * @param useFirstIceCandidate whether the first ICE candidate is used
         * @return The NexmoClientBuilder
         */
        public Builder useFirstIceCandidate(final boolean useFirstIceCandidate) {
            this.useFirstIceCandidate = useFirstIceCandidate;
            return this;
        }

        /**
         * This allows you to configure the SDK to automatically initiate the media reoffer given the
         * reconnection event.
         * @param autoMediaReoffer Configure the SDK to automatically initiate the media reoffer given the reconnection event
         * @return The NexmoClientBuilder
         */
        public Builder autoMediaReoffer(final boolean autoMediaReoffer) {
            this.autoMediaReoffer = autoMediaReoffer;
            return this;
        }
    }

    /**
     * A Connection listener used to listen to connection status
     * @param connectionListener listen to connection statuses
     *
     * @see NexmoConnectionListener
     */
    public void setConnectionListener(final NexmoConnectionListener connectionListener) {
        // Only one listener is kept. Setting another replaces it, and null stops notifications.
        this.connectionListener = connectionListener;
    }

    private void startClientListeners(NexmoClient nexmoClient) {
        nexmoCoreEventsListenersManager = new NexmoCoreEventsListenersManager(this);
        incomingCallClientHandler = new NexmoClientIncomingCallHandler();
        outgoingCallClientHandler = new NexmoClientOutgoingCallHandler(knockingRequestsManager);
        receiveConversationHandler =  new NexmoClientReceiveConversationHandler();

        // Each member event goes to at most one handler, tried in this order: incoming call,
        // outgoing call, received conversation. An event that matches none of them is still
        // recorded by NexmoPushHandler.
        nexmoCoreEventsListenersManager.addNexmoMemberEventListener(new IMemberEventListener() {
            @Override
            public void onMemberEvent(final MemberEvent event) {
                // The unhandled check has to come before addEvent, because addEvent records this
                // very event.
                if(NexmoPushHandler.isUnhandledEventForEvent(event)) {
                    NexmoPushHandler.addEvent(event);
                    if(incomingCallClientHandler.isIncomingPhoneCall(event)) {
                        incomingCallClientHandler.onMemberEvent(event);
                    } else if (outgoingCallClientHandler.isOutgoingPhoneCall(event)) {
                        outgoingCallClientHandler.onMemberEvent(event);
                    } else if (receiveConversationHandler.isReceiveConversation(event)) {
                        receiveConversationHandler.onMemberEvent(event);
                    }
                }
            }
        });

        nexmoCoreEventsListenersManager.addNexmoMessageEventListener(new IMessageEventListener() {
            @Override
            public void onMessageEvent(final MessageEvent messageEvent) {
                // Message events are only recorded. They are neither filtered by the unhandled
                // check nor routed to a handler.
                NexmoPushHandler.addEvent(messageEvent);
            }
        });


    }

    /**
     * Logs out, then clears the singleton so that init can build a new instance. Registered
     * listeners are left in place.
     */
    void shutdown(){
        coreConversationClient.logout();
        nexmoClient = null;
    }

    CoreConversationClient getCoreConversationClient() {
        return coreConversationClient;
    }

    /**
     * Get the current version of the SDK.
     *
     * @return The current SDK version.
     */
    public String getSDKVersion() {
        return "4.1.3";
    }

    /**
     * Get the current configuration.
     *
     * @return The current configuration.
     */
    public NexmoClientConfig getConfig() {
        return config;
    }

    /**
     *
     * @return the application context
     */
    public Context getContext() { return context; }

    /**
     * This gets the user for this NexmoClient
     *
     * @return the user or null if not set
     */
    public final NexmoUser getUser() {
        return user;
    }

    /**
     * Get the authentication token for the current User.
     *
     * @return The current authentication token - Returns null if there isn't an active user session
     *         for this client.
     */
    public String getAuthToken() { return authToken; }

    /**
     * This logs into Nexmo Client.
     * @param authToken The JWT (JSON Web Token) of the user.
     */
    public void login(final String authToken) {
        Log.d(TAG, TAG + ":login()");

        // A second login is ignored while a user or token is held. The token is cleared only by a
        // DISCONNECTED status or a failed login, and updateAuthToken also sets it. So after
        // updateAuthToken, login() returns here without contacting the core client.
        if (user != null || this.authToken != null) {
            Log.w(TAG, TAG + ":login() user already connected");
            return;
        }

        // The token is stored before the request is sent, so a repeated login() call while this
        // one is in flight is ignored.
        this.authToken = authToken;
        coreConversationClient.login(authToken, new ICoreAPIActionListener<User>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                Log.d(TAG, TAG + ":login:onError() with error: " + coreConversationApiError);
                // Clearing the token on failure allows login() to be retried. The listener gets
                // the last known status with NETWORK_ERROR as the reason, whatever the core error
                // was.
                NexmoClient.this.authToken = null;
                if (connectionListener != null) {
                    connectionListener.onConnectionStatusChange(connectionStatus, NexmoConnectionListener.ConnectionStatusReason.NETWORK_ERROR);
                }
            }

            @Override
            public void onSuccess(final User user) {
                Log.d(TAG, TAG + ":login:onSuccess() with: " + user.toString());

                // Event routing starts on the first login success, before the full user is
                // fetched. Each successful login creates a new set of handlers.
                startClientListeners(NexmoClient.this);

                // NexmoClient.user is set only when this second fetch succeeds, unless
                // onUserUpdate supplied one earlier. If the fetch fails, user stays as it was, and
                // only a log line records the failure.
                NexmoClient.this.coreConversationClient.getUser(user.getId(), new ICoreAPIActionListener<User>() {
                    @Override
                    public void onError(CoreConversationApiError coreConversationApiError) {
                        Log.d(TAG, TAG + ":getUser:onError() with error: " + coreConversationApiError);
                    }

                    @Override
                    public void onSuccess(User user) {
                        Log.d(TAG, TAG + ":getUser:onSuccess() with user: " + user.toString());
                        NexmoClient.this.user = new NexmoUser(user);
                    }
                });

            }
        });
    }

    /**
     * This updates the existing authentication token
     * @param authToken the new authentication token
     */
    public void updateAuthToken(final String authToken) {
        Log.d(TAG, TAG + ":updateAuthToken()");
        // The new token replaces the old one before the server confirms it, and it is not rolled
        // back on failure.
        this.authToken = authToken;
        coreConversationClient.updateToken(authToken, new ICoreAPIActionListener<Void>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                Log.s(TAG, "updateToken failed " + authToken);
                if (connectionListener != null) {
                    // Reports the last known status with NETWORK_ERROR as the reason, whatever the
                    // core error was.
                    connectionListener.onConnectionStatusChange(connectionStatus, NexmoConnectionListener.ConnectionStatusReason.NETWORK_ERROR);
                }
            }

            @Override
            public void onSuccess(final Void aVoid) {
                Log.s(TAG, "updateToken success " + authToken);
            }
        });
    }

    /**
     * Logs the user out of Nexmo Client.
     */
    public void logout() {
        Log.d(TAG, TAG + ":logout");
        // disablePushNotifications needs a CONNECTED status, so it has to be sent before the core
        // logout below. Sent afterwards, it would fail at once with SDKNotConnectedError. Its
        // result is not awaited: logout goes ahead right after the request is issued, and both
        // callbacks only log.
        disablePushNotifications(new NexmoRequestListener<Void>() {
            @Override
            public void onError(final NexmoApiError apiError) {
                Log.d(TAG, "NexmoClient:disablePushNotifications:onError() with error: " + apiError);
            }

            @Override
            public void onSuccess(final Void ignore) {
                Log.d(TAG, "NexmoClient:disablePushNotifications:onSuccess() invoked.");
            }
        });
        coreConversationClient.logout();
    }

    /**
     * This fetches the associated NexmoUser information
     * @param userId the userId
     * @param listener the request listener
     */
    public void getUser(final String userId, final NexmoRequestListener<NexmoUser> listener) {
        Log.d(TAG, TAG + ":getUser() with userId: " + userId);

        // This guard is repeated in the public calls below. When not connected, the listener gets
        // SDKNotConnectedError on the calling thread and no request is sent.
        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:getUser(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
            return;
        }

        coreConversationClient.getUser(userId, new ICoreAPIActionListener<User>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                Log.d(TAG, TAG + ":getUser:onError() with error: " + coreConversationApiError);
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final User user) {
                Log.d(TAG, TAG + ":getUser:onSuccess() with user: " + user.toString());
                listener.onSuccess(new NexmoUser(user));
            }
        });
    }

    /**
     * Get a paging cursor of NexmoUserSessions from the Nexmo server
     *
     * @param userId The Nexmo User Identifier who's sessions are to be retrieved
     * @param pageSize The page size of the return cursor
     * @param order If order is set to ascending order the cursor starts from oldest user session and vice versa.
     * @param listener To receive cursor on
     */
    public void getUserSessions(final String userId, final Integer pageSize, final NexmoPageOrder order, final NexmoRequestListener<NexmoUserSessionsPage> listener) {
        // order.getValue() is called while logging, so a null order throws NullPointerException
        // before the connection check.
        Log.d(TAG, TAG + ":getUserSessions() with userId: " + userId + " pageSize: " + pageSize + " order: " + order.getValue());

        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:getUserSessions(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
            return;
        }

        coreConversationClient.getUserSessionsPage(userId, pageSize, null, order, new ICoreAPIActionListener<PageResponse<UserSession>>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final PageResponse<UserSession> data) {
                listener.onSuccess(NexmoUserSessionsPage.CreateNexmoUserSessionsPageFromUserSession(data));
            }
        });
    }

    /**
     * Get a paging cursor of NexmoConversation information from the Nexmo server
     *
     * @param pageSize The page size of the conversations return
     * @param order The order in which the cursor traverses the data.
     * @param listener To receive cursor on
     * @deprecated API is replaced by getConversations(Integer pageSize, String state, final NexmoPageOrder order, final NexmoRequestListener<NexmoConversationsPage> listener)
     */
    @Deprecated
    public void getConversations(final Integer pageSize, final NexmoPageOrder order, final NexmoRequestListener<NexmoConversationsPage> listener) {
        // Forwards with a null state.
        Log.d(TAG, TAG + ":getConversationPager() with pageSize: " + pageSize + " order: " + order);

        getConversations(pageSize, null, order, listener);
    }

    /**
     * Get a paging cursor of NexmoConversation information from the Nexmo server
     *
     * @param pageSize The page size of the cursor
     * @param state To filter the returned list of conversations by the state of the authenticated user in them.
     * @param order The order in which the cursor traverses the data.
     * @param listener To receive cursor on
     */
    public void getConversations(final Integer pageSize, final String state, final NexmoPageOrder order, final NexmoRequestListener<NexmoConversationsPage> listener) {
        Log.d(TAG, TAG + ":getConversationPager() with pageSize: " + pageSize + " state: " + state + " order: " + order);

        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:getConversationPager(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
            return;
        }

        // This dereferences user, so it needs a non-null user. The user is set only after the
        // fetch in login() or by onUserUpdate, not just by reaching CONNECTED.
        coreConversationClient.getConversationsPage(user.getId(), pageSize, null, order, state, new ICoreAPIActionListener<PageResponse<Conversation>>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final PageResponse<Conversation> data) {
                NexmoConversationsPage.CreateNexmoConversationsPageFromConversation(data, new NexmoRequestListener<NexmoPage<NexmoConversation>>() {
                    @Override
                    public void onError(final NexmoApiError apiError) {
                        listener.onError(apiError);
                    }

                    @Override
                    public void onSuccess(final NexmoPage<NexmoConversation> page) {
                        // A null page becomes an empty-result error, so listener.onSuccess never
                        // receives null.
                        if (page == null) {
                            listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.emptyResultError()));
                        } else {
                            listener.onSuccess(new NexmoConversationsPage(page.getPageResponse()));
                        }
                    }
                });
            }
        });
    }

    /**
     * Enables Push Notifications for this device
     * @param pushToken the device push token
     * @param listener the listener
     */
    public void enablePushNotifications(final String pushToken, final NexmoRequestListener<Void> listener) {
        Log.d(TAG, "NexmoClient:enablePushNotifications(): with authToken: " + pushToken);

        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:enablePushNotifications(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
            return;
        }

        coreConversationClient.enablePushNotifications(pushToken, new ICoreAPIActionListener<Void>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final Void aVoid) { listener.onSuccess(aVoid); }
        });
    }

    /**
     * Disables all push notifications for this device
     * @param listener the listener
     */
    public void disablePushNotifications(final NexmoRequestListener<Void> listener) {
        Log.d(TAG, "NexmoClient:disablePushNotifications()");

        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:disablePushNotifications(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
            return;
        }

        coreConversationClient.disablePushNotifications(new ICoreAPIActionListener<Void>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final Void aVoid) { listener.onSuccess(aVoid); }
        });
    }

    /**
     * After a notification is received the developer should forward the notification, which is then
     * handed to the push event listener.
     *
     * @param data the push data
     * @param listener the push event listener
     * @deprecated in favour of processNexmoPush(final Map<String, String> data, final NexmoPushEventListener listener)
     */
    @Deprecated
    public void processPushNotification(final Map<String, String> data, final NexmoPushEventListener listener) {
        Log.d(TAG, "NexmoClient:processPushNotification() with data: " + data);

        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:processPushNotification(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
            return;
        }

        // Unlike processNexmoPush, this returns without handling the push when not connected.
        NexmoPushHandler.handleCommsPush(data, listener);
    }

    /**
     * After a notification is received the developer should forward the notification to the Nexmo Client.
     * The notification is handed to the push event listener and its parsed payload is returned.
     *
     * @param data the push data
     * @param listener the push event listener
     * @return the parsed push payload
     */
    public NexmoPushPayload processNexmoPush(final Map<String, String> data, final NexmoPushEventListener listener) {
        Log.d(TAG, "NexmoClient:processPushNotification() with data: " + data);

        // Unlike processPushNotification, this does not return after the not-connected error. The
        // push is still handled and parsed, and the payload is returned either way.
        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:processPushNotification(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
        }

        NexmoPushHandler.handleCommsPush(data, listener);

        return PushEventDeserializer.parseNexmoPushEvent(data);
    }

    /**
     * Create a new Conversation.
     * @param conversationName the name of the conversation
     * @param conversationDisplayName the display name of the conversation
     * @param listener the listener that contains the NexmoConversation.
     */
    public void newConversation(final String conversationName, final String conversationDisplayName, final NexmoRequestListener<NexmoConversation> listener) {
        Log.d(TAG, TAG + ":newConversation() with conversationName: " + conversationName + " conversationDisplayName: " + conversationDisplayName);

        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:newConversation(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
            return;
        }

        // Creating a conversation takes two requests, because creation returns only the id. If the
        // second request fails, the conversation exists on the server but the listener still gets
        // an error.
        coreConversationClient.createConversation(conversationName, conversationDisplayName, new ICoreAPIActionListener<String>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                Log.d(TAG, TAG + ":newConversation:onError() with error: " + coreConversationApiError);
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final String conversationId) { // Conversation Id
                Log.d(TAG, TAG + ":newConversation:onSuccess() with conversationId: " + conversationId);
                NexmoClient.this.coreConversationClient.getConversationInfoWithAllMembers(conversationId, new ICoreAPIActionListener<Conversation>() {
                    @Override
                    public void onError(final CoreConversationApiError coreConversationApiError) {
                        Log.d(TAG, TAG + ":newConversation:getConversationInfo:onError() with error: " + coreConversationApiError);
                        listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
                    }

                    @Override
                    public void onSuccess(final Conversation conversation) {
                        Log.d(TAG, TAG + ":newConversation:getConversationInfo:onSuccess() with conversation: " + conversation.toString());
                        listener.onSuccess(new NexmoConversation(conversation));
                    }
                });

            }
        });
    }

    /**
     * Get a NexmoConversation information from the Nexmo server
     * @param conversationId the id if the conversation to retrieve
     * @param listener the listener to retrieve the conversation object
     */
    public void getConversation(final String conversationId, final NexmoRequestListener<NexmoConversation> listener) {
        Log.d(TAG, TAG + ":getConversation() with conversationId: " + conversationId);

        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:getConversation(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
            return;
        }

        coreConversationClient.getConversationInfo(conversationId, new ICoreAPIActionListener<Conversation>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                Log.d(TAG, TAG + ":getConversation:getConversationInfo:onError() with error: " + coreConversationApiError);
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final Conversation conversation) {
                Log.d(TAG, TAG + ":getConversation:getConversationInfo:onSuccess() with conversation: " + conversation.toString());
                listener.onSuccess(new NexmoConversation(conversation));
            }
        });
    }

    /**
     * Convenience method to start a call.
     * @param callee the callee's username
     * @param callType Nexmo Call type {@link NexmoCallHandler}
     * @param listener the call request listener.
     *
     * @deprecated use NexmoClient.inAppCall or NexmoClient.serverCall depending on "callType" param
     */
    @Deprecated
    public void call(final String callee, final NexmoCallHandler callType, final NexmoRequestListener<NexmoCall> listener) {
        // callType.name() is called before the connection check, so a null callType throws
        // NullPointerException here.
        Log.d(TAG, TAG + ":call() with user:" + callee + ", NexmoCallHandler: " + callType.name());

        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:call(): SDK not connected");
            listener.onError(new SDKNotConnectedError());
            return;
        }
        switch (callType) {
            case IN_APP: {
                inAppCall(callee, listener);
                return;
            }
            case SERVER: {
                serverCall(callee, null, listener);
                return;
            }
            case UNKNOWN: {
                Log.d(TAG, TAG + "call:onError() with error: NexmoCallHandler:" + callType);
                // UNKNOWN is reported as an invalid-argument error instead of being silently
                // dropped.
                listener.onError(NexmoApiError.fromCoreError(CoreConversationApiError.invalidArgs(this.getContext(), "NexmoCallHandler:" + callType)));
                return;
            }
            default:
                return;
        }
    }

    /**
     * Add a the listener for incoming call.
     *
     * @param incomingCallListener to receive call and execute
     */
    public void addIncomingCallListener(NexmoIncomingCallListener incomingCallListener) { incomingCallListeners.add(incomingCallListener); }

    /**
     * Remove all listeners for incoming calls.
     */
    public void removeIncomingCallListeners() { incomingCallListeners.clear(); }

    /**
     * Add the listener for receive conversation.
     *
     * @param receiveConversationListener to receive the conversation and execute
     */
    public void addReceiveConversationListener(NexmoReceiveConversationListener receiveConversationListener) { receiveConversationListeners.add(receiveConversationListener); }

    /**
     * Remove all listeners for receive conversation.
     */
    public void removeNewConversationListener() { receiveConversationListeners.clear(); }

    /**
     * Start a call to a telephone number, with optional custom data.
     * @param callee the phone number to call
     * @param customData the optional custom data
     * @param listener the call request listener.
     */
    public void serverCall(final String callee, final HashMap<String, Object> customData, final NexmoRequestListener<NexmoCall> listener) {
        // The connection check happens later, in invitePstnToCallByKnocking, after the prewarm leg
        // has been created.
        Log.d(TAG, TAG + ":serverCall() with user:" + callee);

        // A random UUID gives each call its own prewarm conversation id. The same id is used to
        // start media, register the leg and stop media.
        final String prewarmConversationId = UUID.randomUUID().toString();
        // Media starts before the leg is registered. Every failure path below stops it again using
        // the same id.
        coreConversationClient.startMedia(prewarmConversationId, "PREWARM", ERtcStreamType.SEND_RECEIVE, ERtcStreamType.NONE);
        prewarmLegManager.addPrewarmLeg(prewarmConversationId, new ICoreAPIActionListener<PrewarmLeg>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                Log.d(TAG, TAG + ":addCreatePrewarmLeg:onError() with error: " + coreConversationApiError);
                coreConversationClient.stopMedia(prewarmConversationId);
                prewarmLegManager.removePrewarmLeg(prewarmConversationId);
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final PrewarmLeg prewarmLeg) {
                Log.d(TAG, TAG + ":addCreatePrewarmLeg:onSuccess() with rtcId: " + prewarmLeg);
                // The PSTN invite waits for the prewarm leg, because the knock is sent with that
                // leg's connection rtc id.
                invitePstnToCallByKnocking(callee, prewarmLeg, customData, listener);
            }
        });
    }

    void invitePstnToCallByKnocking(final String callee, final PrewarmLeg prewarmLeg, final HashMap<String, Object> customData, final NexmoRequestListener<NexmoCall> listener) {
        Log.d(TAG, TAG + ":invitePstnToCallByKnocking() with callee:" + callee + " prewarmLeg:" + prewarmLeg.toString());

        if (!isConnected()) {
            Log.d(TAG, "NexmoClient:call(): SDK not connected");
            coreConversationClient.stopMedia(prewarmLeg.getPrewarmConversationId());
            listener.onError(new SDKNotConnectedError());
            return;
        }
        if (this.getUser() != null) {
            // The invite returns its request id straight away. The NexmoCall is delivered through
            // the knocking request listener below, not through this onSuccess, which only logs.
            final String knockRequestId = coreConversationClient.invitePstnToConversationByKnocking(prewarmLeg.getConnectionRtcId(), this.getUser().getName(), callee, customData,
                    new ICoreAPIActionListener<KnockingCreateResponse>() {
                        @Override
                        public void onError(final CoreConversationApiError coreConversationApiError) {
                            Log.d(TAG, TAG + ":invitePstnToConversationByKnocking:onError() with error: " + coreConversationApiError);
                            coreConversationClient.stopMedia(prewarmLeg.getPrewarmConversationId());
                            listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
                        }

                        @Override
                        public void onSuccess(final KnockingCreateResponse knockingCreateResponse) {
                            Log.d(TAG, TAG + ":invitePstnToConversationByKnocking:onSuccess() with: " + knockingCreateResponse);
                        }
                    });

            // Registered after the invite returns, keyed by its request id. The caller's listener
            // hears back exactly once here: on member join, or on timeout, where media is stopped
            // first.
            knockingRequestsManager.addPendingKnockingRequest(knockRequestId, new IKnockingMemberRequestListener() {
                @Override
                public void onMemberJoinEvent(final MemberEvent memberEvent) {
                    Log.d(TAG, TAG + ":addPendingKnockingRequest:onMemberJoinEvent() with: " + memberEvent.toString());
                    // The ids from the join event are copied onto the leg before the NexmoCall is
                    // built from it.
                    prewarmLeg.setMemberId(memberEvent.getMemberId());
                    prewarmLeg.setConversationId(memberEvent.getConversationId());
                    final Member member = new Member(memberEvent);
                    listener.onSuccess(new NexmoCall(member, prewarmLeg));
                }

                @Override
                public void onTimeoutMemberJoinEvent(final CoreConversationApiError coreConversationApiError) {
                    Log.d(TAG, TAG + ":addPendingKnockingRequest:onTimeoutMemberJoinEvent()");
                    coreConversationClient.stopMedia(prewarmLeg.getPrewarmConversationId());
                    listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
                }
            });
        } else {
            // With no user, this reports the same not-connected error as a dropped connection.
            Log.d(TAG, "NexmoClient:call(): User not logged in");
            coreConversationClient.stopMedia(prewarmLeg.getPrewarmConversationId());
            listener.onError(new SDKNotConnectedError());
        }
    }

    /**
     * This invites a user to an automatically created new conversation.
     *
     * @param username the username of the invited user (default channel)
     * @param listener the call request listener.
     */
    public void inAppCall(final String username, final NexmoRequestListener<NexmoCall> listener) {
        Log.d(TAG, TAG + ":inAppCall() with user:" + username);
        // The random name is passed as the display name, and the name argument is null, unlike
        // newConversation, which passes both.
        final String conversationName = "CALL_" + UUID.randomUUID().toString();
        NexmoClient.this.coreConversationClient.createConversation(null, conversationName, new ICoreAPIActionListener<String>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                Log.d(TAG, TAG + "call:newConversation:onError() with error: " + coreConversationApiError);
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final String conversationId) { // Conversation Id
                Log.d(TAG, TAG + "call:newConversation:onSuccess() with conversationId: " + conversationId);
                NexmoClient.this.coreConversationClient.getConversationInfoWithAllMembers(conversationId,
                        new ICoreAPIActionListener<Conversation>() {
                            @Override
                            public void onError(final CoreConversationApiError coreConversationApiError) {
                                Log.d(TAG, TAG + "call:getConversationInfo:onError() with error: " + coreConversationApiError);
                                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
                            }

                            @Override
                            public void onSuccess(final Conversation conversation) {
                                Log.d(TAG, TAG + "call:getConversationInfo:onSuccess() with conversation: " + conversation.toString());

                                final NexmoCall call = new NexmoCall(conversation);
                                // The caller joins first and the callee is invited only after that
                                // join succeeds. This needs NexmoClient.this.user to be non-null.
                                call.joinMember(NexmoClient.this.user.getName(), new NexmoRequestListener<NexmoCall>() {
                                    @Override
                                    public void onError(final NexmoApiError error) {
                                        Log.d(TAG, TAG + "call:joinMember:onError() with error: " + error);
                                        listener.onError(error);
                                    }

                                    @Override
                                    public void onSuccess(final NexmoCall call) {
                                        Log.d(TAG, TAG + "call:joinMember:onSuccess() with call: " + call);
                                        call.inviteMember(username, listener);
                                    }
                                });
                            }
                        });
            }
        });
    }

    /**
     * Reconnects to an existing in-app call
     * @param conversationId The conversationId to reconnect to
     * @param legId The leg whose media is enabled again
     * @param listener listen for call
     */
    public void reconnectCall(final String conversationId, final String legId, final NexmoRequestListener<NexmoCall> listener) {
        coreConversationClient.getConversationInfoWithAllMembers(conversationId, new ICoreAPIActionListener<Conversation>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                Log.d(TAG, TAG + "reconnectCall:getConversationInfo:onError() with error: " + coreConversationApiError);
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final Conversation conversation) {
                Log.d(TAG, TAG + "reconnectCall:getConversationInfo:onSuccess() with conversation: " + conversation.toString());

                final NexmoCall call = new NexmoCall(conversation);
                // Media is re-enabled on the given leg before the call reaches the listener. This
                // method does no connection check.
                call.getConversation().enableMedia(legId);
                listener.onSuccess(call);
            }
        });
    }

    /**
     * Null before the first successful login.
     */
    NexmoCoreEventsListenersManager getNexmoCoreEventsListenersManager() {
        return nexmoCoreEventsListenersManager;
    }

    /**
     * This method uploads the conversation attachment to the REST api.
     *
     * @param image The file to upload.
     * @param listener The listener for API results to which this method will asynchronously return results and errors.
     */
    public void uploadAttachment(final File image, final NexmoRequestListener listener) {
        Log.d(TAG, TAG + ":uploadAttachment() with file: " + image);
        coreConversationClient.uploadImage(image, new ICoreAPIActionListener<ImageRepresentation>() {
            @Override
            public void onError(final CoreConversationApiError coreConversationApiError) {
                Log.d(TAG, TAG + ":uploadAttachment:onError() with error:" + coreConversationApiError);
                listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(final ImageRepresentation imageRepresentation) {
                Log.d(TAG, TAG + ":uploadAttachment:onSuccess()");
                // On success the listener receives a NexmoImage wrapping the uploaded
                // representation.
                listener.onSuccess(new NexmoImage(imageRepresentation));
            }
        });
    }

    void onReceiveConversation(final NexmoConversation conversationEvent) {
        // Each registered listener gets its own dispatch. With none registered, the event is
        // dropped.
        for (NexmoReceiveConversationListener receiveConversationListener : receiveConversationListeners) {
            NexmoClientEventDispatcher.dispatchReceiveConversationListener(conversationEvent, receiveConversationListener);
        }
    }

    void onIncomingCall(final NexmoCall incomingCall) {
        // Each registered listener gets its own dispatch. With none registered, the call is
        // dropped.
        for (NexmoIncomingCallListener incomingCallListener : incomingCallListeners) {
            NexmoClientEventDispatcher.dispatchIncomingCall(incomingCall, incomingCallListener);
        }
    }

    /**
     * Returns whether the Nexmo Client is connected
     * @return true if the client is connected; otherwise returns false.
     */
    public boolean isConnected() {
        // Only CONNECTED counts. UNKNOWN and every other status return false.
        return connectionStatus == NexmoConnectionListener.ConnectionStatus.CONNECTED;
    }

    /**
     * Utility class when the operation is attempted whilst the sdk is not connected
     */
    private class SDKNotConnectedError extends NexmoApiError {
        SDKNotConnectedError() {
            // Carries only a type and a message, and the remaining fields are null.
            super("general", "SDK not connected", null, null);
        }
    }

    /**
     * Utility class when the operation is attempted whilst the sdk hasn't been initialised
     */
    private class SDKNotInitialisedError extends NexmoApiError {
        public SDKNotInitialisedError() {
            super("general", "SDK not initialised", null, null);
        }
    }
}
