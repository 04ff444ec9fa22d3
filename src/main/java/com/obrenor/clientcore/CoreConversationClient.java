package com.obrenor.clientcore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrenor.client.NexmoClient;
import com.obrenor.client.NexmoMessage;
import com.obrenor.client.NexmoPageOrder;
import com.obrenor.client.NexmoUser;
import com.obrenor.client.R;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.action_listener.DefaultCoreAPIActionListener;
import com.obrenor.clientcore.action_listener.ICoreClientActionErrorHandler;
import com.obrenor.clientcore.media.enums.ERtcStreamType;
import com.obrenor.clientcore.model.KnockingCreateResponse;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.enums.EConnectionRequest;
import com.obrenor.clientcore.model.enums.EEarmuffState;
import com.obrenor.clientcore.model.enums.EMediaType;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.events.CustomEvent;
import com.obrenor.clientcore.model.events.DTMFEvent;
import com.obrenor.clientcore.model.events.Event;
import com.obrenor.clientcore.model.events.InternalMediaStatusEvent;
import com.obrenor.clientcore.model.events.LegStatusEvent;
import com.obrenor.clientcore.model.events.MediaActionEvent;
import com.obrenor.clientcore.model.events.MediaEvent;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.events.MemberMessageStatusEvent;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.clientcore.model.events.PushEventDeserializer;
import com.obrenor.clientcore.model.events.RtcEvent;
import com.obrenor.clientcore.model.events.SipEvent;
import com.obrenor.clientcore.model.events.TypingEvent;
import com.obrenor.clientcore.model.events.image.ImageRepresentation;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.clientcore.model.member.MemberSummary;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.model.user.UserSession;
import com.obrenor.clientcore.network.NetworkManager;
import com.obrenor.clientcore.network.socket.SocketConfig;
import com.obrenor.clientcore.network.socket.network_listener.ENetworkState;
import com.obrenor.clientcore.network.socket.network_listener.INetworkListener;
import com.obrenor.clientcore.network.socket.socket_request.LoginRequest;
import com.obrenor.clientcore.network.socket.socket_request.ResponselessRequests.GeneralRequest;
import com.obrenor.clientcore.utils.DeviceProperties;
import com.obrenor.minirtcsdk.MediaInfo;
import com.obrenor.utils.logger.Log;

import io.socket.engineio.client.EngineIOException;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ICoreClientActionErrorHandler so that it can pass itself, next to the caller's
 * listener, into each DefaultCoreAPIActionListener it creates; handleError then decides whether an
 * error ends the connection.
 */
public class CoreConversationClient implements ICoreClientActionErrorHandler {

    /**
     * Tag for every log line in this class; getCanonicalName yields the fully qualified class
     * name.
     */
    private static final String TAG = CoreConversationClient.class.getCanonicalName();

    /**
     * Null when media is not available; isMediaSupported tests this field, and every method that
     * dereferences it checks that first.
     */
    @Nullable
    private final IRtcManager rtcManager;
    /**
     * Sole receiver of connection status changes and user updates, reached through
     * notifyConnectionStatusChanged and the onUserUpdate calls in startLogin and
     * registerToNetworkChanges.
     */
    @NonNull
    private final ILoginStateListener loginStateListener;
    @NonNull
    private final Context applicationContext;
    /**
     * Host used only for the REST login in startLogin, while environmentHost and endpointPath are
     * used by login to open the socket.
     */
    @NonNull
    private final String restEnvironmentHost;
    @NonNull
    private final String environmentHost;
    @NonNull
    private final String endpointPath;
    /**
     * Passed unchanged with every enablePushNotifications request.
     */
    private final @NonNull Integer pushNotificationTTL;
    /**
     * Upload endpoint used by both uploadImage and sendImageMessage.
     */
    private final @NonNull String imageProcessingServiceUrl;
    /**
     * This and the two flags below are read only once, when the constructor hands them to
     * rtcManager.init.
     */
    private final @NonNull String[] iceServerUrls;
    private final boolean useFirstIceCandidate;
    private final boolean autoReoffer;

    /**
     * Carries the session id and token between calls; every REST, socket and event-registration
     * call in this class goes through this one instance.
     */
    private final NetworkManager networkManager;
    /**
     * Static, so all instances share it. It is set after a successful login and read when the
     * socket reports CONNECTED while a session id already exists.
     */
    private static NexmoUser previousUser;

    /**
     * Builds the NetworkManager from the config through createNetworkManager and then delegates to
     * the full constructor.
     */
    public CoreConversationClient(@NonNull final Context applicationContext, @NonNull NexmoClient.NexmoClientConfig config, @NonNull ILoginStateListener loginStateListener,
                                  @Nullable IRtcManager rtcManager) {
        this(applicationContext, config, loginStateListener, rtcManager, createNetworkManager(config));
    }

    /**
     * Same setup as the shorter constructor but takes the NetworkManager as given, so none of the
     * socket or host settings in config are read here.
     */
    public CoreConversationClient(@NonNull final Context applicationContext, @NonNull NexmoClient.NexmoClientConfig config, @NonNull ILoginStateListener loginStateListener,
                                  @Nullable IRtcManager rtcManager, final NetworkManager networkManager) {
        Log.d(TAG, "CoreConversationClient:CoreConversationClient()");
        // Set log Level
        Log.setLogLevel(config.getLogLevel());
        // The same log level and key are passed on to rtcManager.init below, so both layers use
        // one logging setup.
        Log.setLogKey(config.getLogKey());

        this.applicationContext = applicationContext;
        this.loginStateListener = loginStateListener;
        this.rtcManager = rtcManager;
        this.restEnvironmentHost = config.getRestEnvironmentHost();
        this.environmentHost = config.getEnvironmentHost();
        this.endpointPath = config.getEndpointPath();
        this.imageProcessingServiceUrl = config.getImageProcessingServiceUrl();
        this.iceServerUrls = config.getIceServerUrls();
        this.useFirstIceCandidate = config.isUseFirstIceCandidate();
        this.autoReoffer = config.isAutoMediaReoffer();
        this.networkManager = networkManager;
        // Clears the remembered user so a fresh instance never reports a user that an earlier
        // instance logged in.
        previousUser = null;
        this.pushNotificationTTL = config.getPushNotificationTTL();

        // rtcManager is initialised only when present, and it receives the same NetworkManager
        // this class uses plus the ICE and reoffer settings from config.
        if (isMediaSupported()) {
            rtcManager.init(networkManager, applicationContext, config.getLogLevel(), config.getLogKey(), iceServerUrls, useFirstIceCandidate, autoReoffer);
        }
    }

    /**
     * Copies the four websocket reconnection and timeout values into a SocketConfig, then builds
     * two HostInfo entries, the REST host with getRestEnvironmentHostPKHash and the socket host
     * with getWsHostPKHash, both at the configured log level.
     */
    private static NetworkManager createNetworkManager(@NonNull NexmoClient.NexmoClientConfig config) {
        SocketConfig socketConfig = new SocketConfig();
        socketConfig.wsRandomizationFactor = config.getWsRandomizationFactor();
        socketConfig.wsReconnectionDelay = config.getWsReconnectionDelay();
        socketConfig.wsReconnectionDelayMax = config.getWsReconnectionDelayMax();
        socketConfig.wsTimeout = config.getWsTimeout();

        NetworkManager.HostInfo restHostInfo = new NetworkManager.HostInfo(config.getRestEnvironmentHost(), config.getRestEnvironmentHostPKHash(), config.getLogLevel());
        NetworkManager.HostInfo environmentHostInfo = new NetworkManager.HostInfo(config.getEnvironmentHost(), config.getWsHostPKHash(), config.getLogLevel());
        return new NetworkManager(restHostInfo, environmentHostInfo, socketConfig);
    }

    /**
     * Static so push-handling code can test a payload without building a client; the decision is
     * made entirely by PushEventDeserializer.
     */
    public static boolean isNexmoClientPushMessage(Map<String, String> data) {
        Log.d(TAG, "CoreConversationClient:isNexmoClientPushMessage() with data: " + data);
        return PushEventDeserializer.isNexmoClientPushMessage(data);
    }

    /**
     * Handles a Nexmo client push message
     *
     * @param data              map containing data we received from the push message
     * @param pushEventListener listener notified about the handled push event
     */
    public static void handleNexmoClientPushMessage(Map<String, String> data, IPushEventListener pushEventListener) {
        // Static like the check above; parsing and dispatch to pushEventListener are left to
        // PushEventDeserializer.
        Log.d(TAG, "CoreConversationClient:handleNexmoClientPushMessage() with data: " + data);
        PushEventDeserializer.handleNexmoClientPushMessage(data, pushEventListener);
    }

    /**
     * Log in User.
     *
     * @param authToken the auth token used to log in
     * @param listener  listener which returns the logged in user via onSuccess callback
     */
    public EConnectionRequest login(@NonNull String authToken, @NonNull ICoreAPIActionListener<User> listener) {
        // The network listener is installed before connect is called so the CONNECTED state that
        // triggers startLogin cannot arrive before the listener exists. The user reaches
        // `listener` only later, from startLogin, and the listener passed to connect here just
        // logs.
        Log.d(TAG, "CoreConversationClient:login()");

        registerToNetworkChanges(authToken, listener);

        // The returned EConnectionRequest comes straight from networkManager.connect; callers get
        // no other synchronous result from login.
        return networkManager.connect(applicationContext, environmentHost, endpointPath, new ICoreAPIActionListener<ENetworkState>() {
            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.d(TAG, "CoreConversationClient:connect:onError() with error: " + apiError.getMessage());
            }

            @Override
            public void onSuccess(ENetworkState data) {
                Log.d(TAG, "CoreConversationClient:connect:onSuccess() with network state: " + data);
            }
        });
    }

    /**
     * Runs in order: the REST logout, a DISCONNECTED status with reason LOGOUT, the socket
     * disconnect, and then clearing stored data, the device id and previousUser. A failed logout
     * request is logged and the later steps do not run.
     */
    public void logout() {
        Log.d(TAG, "CoreConversationClient:logout() ");
        networkManager.logout(applicationContext, new ICoreAPIActionListener<Void>() {
            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.d(TAG, "CoreConversationClient:logout:onError() with error: " + apiError.getMessage());
            }

            @Override
            public void onSuccess(Void data) {
                Log.d(TAG, "CoreConversationClient:logout:onSuccess()");
                // Status is reported as soon as the server has accepted the logout, before the
                // socket is closed.
                notifyConnectionStatusChanged(ILoginStateListener.eConnectionStatus.DISCONNECTED, ILoginStateListener.eConnectionStatusReason.LOGOUT);
                networkManager.disconnect(new ICoreAPIActionListener<ENetworkState>() {
                    @Override
                    public void onError(CoreConversationApiError apiError) {
                        Log.d(TAG, "CoreConversationClient:logout:disconnect:onError() with error: " + apiError.getMessage());
                    }

                    @Override
                    public void onSuccess(ENetworkState data) {
                        Log.d(TAG, "CoreConversationClient:logout:disconnect:onSuccess() with network state: " + data);
                        // Cleanup waits for the disconnect to succeed; clearing previousUser means
                        // a later reconnect with a surviving session id has no user to replay.
                        networkManager.clearData();
                        DeviceProperties.resetDeviceId(applicationContext);
                        previousUser = null;
                    }
                });
            }
        });

    }

    /**
     * The new token is stored in networkManager only after the server accepts it, and the
     * CONNECTED status with reason TOKEN_REFRESHED is sent before the caller's listener hears of
     * success. Errors go straight to the caller's listener without the
     * DefaultCoreAPIActionListener wrapper.
     */
    public void updateToken(final String authToken, final ICoreAPIActionListener<Void> updateTokenListener) {
        Log.d(TAG, "CoreConversationClient:updateToken():");
        ICoreAPIActionListener tokenListener = new ICoreAPIActionListener<Void>() {
            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.d(TAG, "CoreConversationClient:updateToken:onError() with error: " + apiError.getMessage());
                updateTokenListener.onError(apiError);
            }

            @Override
            public void onSuccess(Void data) {
                Log.d(TAG, "CoreConversationClient:onSuccess()");
                notifyConnectionStatusChanged(ILoginStateListener.eConnectionStatus.CONNECTED, ILoginStateListener.eConnectionStatusReason.TOKEN_REFRESHED);
                networkManager.setToken(authToken);
                updateTokenListener.onSuccess(data);
            }
        };

        networkManager.updateToken(applicationContext, authToken, tokenListener);
    }

    public void getUser(@NonNull final String userId, @NonNull final ICoreAPIActionListener<User> listener) {
        Log.d(TAG, "CoreConversationClient:getUser() with userId: " + userId);
        // A typical forwarder: the caller's listener is wrapped together with this object, and the
        // application context is added.
        networkManager.getUser(applicationContext, userId, new DefaultCoreAPIActionListener<User>(listener, this));
    }

    public void enablePushNotifications(String deviceToken, @NonNull ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:enablePushNotifications() with authToken: " + deviceToken);
        // pushNotificationTTL from config is the only value added to the caller's arguments.
        networkManager.enablePushNotifications(applicationContext, deviceToken, pushNotificationTTL, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public void disablePushNotifications(@NonNull ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:disablePushNotifications()");
        networkManager.disablePushNotifications(applicationContext, new DefaultCoreAPIActionListener<>(listener, this));
    }

    /**
     * Chains two requests: the conversation itself, then the caller's own member in it. The
     * conversation's member list is replaced by a list holding just that member, or by an empty
     * list when the member result is null. An error from either stage goes to the caller's
     * listener, and both stages are wrapped, since getConversationMyMember wraps its own listener.
     */
    public void getConversationInfo(@NonNull final String conversationId, @NonNull final ICoreAPIActionListener<Conversation> listener) {
        Log.d(TAG, "CoreConversationClient:getConversationInfo() with conversationId: " + conversationId);
        networkManager.getConversationInfo(applicationContext, conversationId, new DefaultCoreAPIActionListener<>(
                new ICoreAPIActionListener<Conversation>() {
                    @Override
                    public void onError(CoreConversationApiError apiError) {
                        listener.onError(apiError);
                    }

                    @Override
                    public void onSuccess(final Conversation conversation) {
                        getConversationMyMember(conversationId, new ICoreAPIActionListener<Member>() {
                            @Override
                            public void onError(CoreConversationApiError apiError) {
                                listener.onError(apiError);
                            }

                            @Override
                            public void onSuccess(Member myMember) {
                                List<Member> list = new ArrayList<>();
                                if (myMember != null) {
                                    list.add(myMember);
                                }
                                // Members returned with the conversation are overwritten here, so
                                // callers of this method only ever see their own member.
                                conversation.setMembers(list);
                                listener.onSuccess(conversation);
                            }
                        });
                    }
                }, this));
    }

    /**
     * Unlike getConversationInfo, the conversation is returned as networkManager delivers it, with
     * no second request to narrow its members.
     */
    public void getConversationInfoWithAllMembers(@NonNull final String conversationId, @NonNull final ICoreAPIActionListener<Conversation> listener) {
        Log.d(TAG, "CoreConversationClient:getConversationInfoWithAllMembers() with conversationId: " + conversationId);
        networkManager.getConversationInfoWithAllMembers(applicationContext, conversationId, new DefaultCoreAPIActionListener<Conversation>(listener, this));
    }

    public void createConversation(String conversationName, String conversationDisplayName, @NonNull final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "CoreConversationClient:createConversation() with conversationName: " + conversationName + " conversationDisplayName: " + conversationDisplayName);
        networkManager.createConversation(applicationContext, conversationName, conversationDisplayName, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public void getConversationMember(@NonNull final String conversationId, String memberId, @NonNull final ICoreAPIActionListener<Member> listener) {
        Log.d(TAG, "CoreConversationClient:getConversationMember() with conversationId: " + conversationId + " memberId:" + memberId);
        networkManager.getConversationMember(applicationContext, conversationId, memberId, new DefaultCoreAPIActionListener<Member>(listener, this));
    }

    public void getConversationMyMember(@NonNull final String conversationId, @NonNull final ICoreAPIActionListener<Member> listener) {
        Log.d(TAG, "CoreConversationClient:getConversationMyMember() with conversationId: " + conversationId);
        networkManager.getConversationMyMember(applicationContext, conversationId, new DefaultCoreAPIActionListener<Member>(listener, this));
    }

    /**
     * The caller's listener is passed as is, not wrapped. networkManager takes order before
     * cursor, so the two are swapped relative to this method's parameters.
     */
    public void getMembersPage(@NonNull final String conversationId, @Nullable Integer startId, @Nullable Integer endId, @Nullable Integer pageSize, String cursor, NexmoPageOrder order, @NonNull final ICoreAPIActionListener<PageResponse<MemberSummary>> listener) {
        Log.d(TAG, "CoreConversationClient:getMembersPage() with conversationId: " + conversationId);
        networkManager.getMembersPage(applicationContext, conversationId, startId, endId, pageSize, order, cursor, listener);
    }

    /**
     * Returns networkManager's String result directly; the outcome of the request still arrives
     * through the wrapped listener.
     */
    public String addUserToConversation(@NonNull final String conversationId, @NonNull final String userId, @NonNull final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "CoreConversationClient:addUserToConversationById() with conversationId: " + conversationId + " userId: " + userId);
        return networkManager.addUserToConversationById(applicationContext, conversationId, userId, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public String addUserToConversationByUsername(@NonNull final String conversationId, @NonNull final String username, @NonNull final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "CoreConversationClient:addUserToConversationByUsername() with conversationId: " + conversationId + " username: " + username);
        return networkManager.addUserToConversationByUsername(applicationContext, conversationId, username, new DefaultCoreAPIActionListener<>(listener, this));
    }

    /**
     * The ById and ByUsername variants differ only in which networkManager method and which
     * identifier they use.
     */
    public String addUserToConversationWithMedia(@NonNull final String conversationId, @NonNull final String userId, @NonNull final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "CoreConversationClient:addUserToConversationWithMedia() with conversationId: " + conversationId + " userId: " + userId);
        return networkManager.addUserToConversationWithMediaById(applicationContext, conversationId, userId, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public String addUserToConversationWithMediaByUsername(@NonNull final String conversationId, @NonNull final String username, @NonNull final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "CoreConversationClient:addUserToConversationWithMedia() with conversationId: " + conversationId + " username: " + username);
        return networkManager.addUserToConversationWithMediaByUsername(applicationContext, conversationId, username, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public void inviteUserToConversation(@NonNull final String conversationId, @NonNull final String userId, @NonNull final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "CoreConversationClient:inviteUserToConversation() with conversationId: " + conversationId + " userId: " + userId);
        networkManager.inviteUserToConversation(applicationContext, conversationId, userId, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public void inviteUserToConversationByUserName(@NonNull final String conversationId, @NonNull final String userName, @NonNull final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "CoreConversationClient:inviteUserToConversation() with conversationId: " + conversationId + " userName: " + userName);
        networkManager.inviteUserToConversationByUserName(applicationContext, conversationId, userName, new DefaultCoreAPIActionListener<>(listener, this));
    }

    /**
     * muteOn and earmuffOn are passed unchanged; the ByUserName variant below does the same with a
     * user name instead of an id.
     */
    public void inviteUserToConversationWithMedia(@NonNull final String conversationId, @NonNull final String userId, final boolean muteOn, final boolean earmuffOn, @NonNull final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "CoreConversationClient:inviteUserToConversationWithMedia() with conversationId: " + conversationId + " userId: " + userId + " muteOn: " + muteOn + " earmuffOn: " + earmuffOn);
        networkManager.inviteUserToConversationWithMedia(applicationContext, conversationId, userId, muteOn, earmuffOn, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public void inviteUserToConversationWithMediaByUserName(@NonNull final String conversationId, @NonNull final String userName, final boolean muteOn, final boolean earmuffOn, @NonNull final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "CoreConversationClient:inviteUserToConversationWithMedia() with conversationId: " + conversationId + " userName: " + userName + " muteOn: " + muteOn + " earmuffOn: " + earmuffOn);
        networkManager.inviteUserToConversationWithMediaByUserName(applicationContext, conversationId, userName, muteOn, earmuffOn, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public void removeMemberFromConversation(@NonNull final String conversationId, @NonNull final String memberId, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:removeMemberFromConversation() with conversationId: " + conversationId + " memberId: " + memberId);
        networkManager.removeMemberFromConversation(applicationContext, conversationId, memberId, new DefaultCoreAPIActionListener<>(listener, this));
    }

    /**
     * Unlike its neighbours, this writes no log line and passes the listener unwrapped; the String
     * result comes straight from networkManager.
     */
    public String invitePstnToConversationByKnocking(@NonNull final String rtcId, @NonNull final String userName, @NonNull final String phoneNumber, @Nullable HashMap<String, Object> customData, @NonNull final ICoreAPIActionListener<KnockingCreateResponse> listener) {
        return networkManager.invitePstnToConversationByKnocking(applicationContext, rtcId, userName, phoneNumber, customData, listener);
    }

    public void sendCustomEvent(@NonNull String conversationId, @NonNull String memberId, @NonNull String customType, @NonNull HashMap<String, Object> customData, @NonNull ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:sendCustomEvent() with conversationId: " + conversationId + " memberId: " + memberId + " customType: " + customType + " customData:" + customData);
        // The listener reaches networkManager unwrapped, so this request does not go through
        // DefaultCoreAPIActionListener.
        networkManager.sendCustomEvent(applicationContext, conversationId, memberId, customType, customData, listener);
    }

    public void sendDTMF(@NonNull final String conversationId, @NonNull final String memberId, @NonNull final String digit, @Nullable String type, @Nullable final String rtcId, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:sendTextMessage() with conversationId: " + conversationId + " memberId: " + memberId + " digit: " + digit);
        // The pattern is anchored at both ends and accepts 1 to 45 characters drawn from digits, a
        // to d in either case, '#', '*' and p or P. For example "123#" and "9pA" are sent, while
        // "", "12x" or a 46-digit string never reach the network, and the listener gets
        // illegalDTMF for the conversation instead.
        if (digit.matches("^[\\da-dA-D#*pP]{1,45}$$")) {
            networkManager.sendDTMF(applicationContext, conversationId, memberId, digit, type, rtcId, new DefaultCoreAPIActionListener<>(listener, this));
        } else {
            listener.onError(CoreConversationApiError.illegalDTMF(conversationId));
        }
    }

    public void sendTextMessage(@NonNull final String conversationId, @NonNull final String memberId, @NonNull final String message, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:sendTextMessage() with conversationId: " + conversationId + " memberId: " + memberId + " message: " + message);
        // Text goes out unchanged; any length or content checks belong to networkManager or the
        // server.
        networkManager.sendTextMessage(applicationContext, conversationId, memberId, message, new DefaultCoreAPIActionListener<>(listener, this));
    }

    /**
     * Relays both outcomes of the upload straight to the caller without the
     * DefaultCoreAPIActionListener wrapper, adding only log lines.
     */
    public void uploadImage(@NonNull final File image, @NonNull final ICoreAPIActionListener<ImageRepresentation> listener) {
        Log.d(TAG, "CoreConversationClient:uploadImage() with conversationId:  image: " + image);

        networkManager.uploadImage(applicationContext, image, imageProcessingServiceUrl, new ICoreAPIActionListener<ImageRepresentation>() {
            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.d(TAG, "CoreConversationClient:uploadImage() uploadImage:onError() with apiError: " + apiError);
                listener.onError(apiError);
            }

            @Override
            public void onSuccess(ImageRepresentation data) {
                Log.d(TAG, "CoreConversationClient:uploadImage() uploadImage:onSuccess() with data: " + data);
                listener.onSuccess(data);
            }
        });

    }

    /**
     * Two stages: upload the file, then send a message that refers to the returned
     * ImageRepresentation. The wrapped listener is built beforehand so the anonymous upload
     * callback can capture it for the second stage.
     */
    public void sendImageMessage(@NonNull final String conversationId, @NonNull final String memberId, @NonNull final File image, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:sendImageMessage() with conversationId: " + conversationId + " memberId: " + memberId + " image: " + image);

        final ICoreAPIActionListener<Void> wrappedListener = new DefaultCoreAPIActionListener<>(listener, this);
        networkManager.uploadImage(applicationContext, image, imageProcessingServiceUrl, new ICoreAPIActionListener<ImageRepresentation>() {
            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.d(TAG, "CoreConversationClient:sendImageMessage() uploadImage:onError() with apiError: " + apiError);
                // An upload failure goes to the raw caller listener; only the send stage below
                // uses the wrapped one.
                listener.onError(apiError);
            }

            @Override
            public void onSuccess(ImageRepresentation data) {
                Log.d(TAG, "CoreConversationClient:sendImageMessage() uploadImage:onSuccess() with data: " + data);
                networkManager.sendImageMessage(applicationContext, conversationId, memberId, data, wrappedListener);
            }
        });
    }

    public void deleteImage(@NonNull final String url, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:deleteImage() url: " + url);
        networkManager.deleteImage(applicationContext, url, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public void sendMessage(@NonNull final String conversationId, @NonNull final String memberId, @NonNull final NexmoMessage message, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:sendMessage() with conversationId: " + conversationId + " memberId: " + memberId + " message: " + message);
        networkManager.sendMessage(applicationContext, conversationId, memberId, message, new DefaultCoreAPIActionListener<>(listener, this));
    }

    /**
     * Fire-and-forget: there is no listener, and the caller gets the request state that
     * networkManager returns right away; sendTypingTextOff below works the same way.
     */
    public GeneralRequest.eRequestState sendTypingTextOn(@NonNull final String conversationId, @NonNull final String memberId) {
        Log.d(TAG, "CoreConversationClient:sendTypingTextOn() with conversationId: " + conversationId + " memberId: " + memberId);
        return networkManager.sendTypingTextOn(applicationContext, conversationId, memberId);
    }

    public GeneralRequest.eRequestState sendTypingTextOff(@NonNull final String conversationId, @NonNull final String memberId) {
        Log.d(TAG, "CoreConversationClient:sendTypingTextOff() with conversationId: " + conversationId + " memberId: " + memberId);
        return networkManager.sendTypingTextOff(applicationContext, conversationId, memberId);
    }

    /**
     * eventId is the conversation event being acknowledged, and type travels with it unchanged;
     * markAsSeen below differs only in the networkManager method it calls.
     */
    public void markAsDelivered(@NonNull final String conversationId, @NonNull final String memberId, int eventId, @NonNull final EMessageType type, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:markAsDelivered() with conversationId: " + conversationId + " memberId: " + memberId + " eventId: " + eventId + " type: " + type);
        networkManager.markAsDelivered(applicationContext, conversationId, memberId, eventId, type, new DefaultCoreAPIActionListener<>(listener, this));
    }

    public void markAsSeen(@NonNull final String conversationId, @NonNull final String memberId, int eventId, @NonNull final EMessageType type, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:markAsSeen() with conversationId: " + conversationId + " memberId: " + memberId + " eventId: " + eventId + " type: " + type);
        networkManager.markAsSeen(applicationContext, conversationId, memberId, eventId, type, new DefaultCoreAPIActionListener<>(listener, this));
    }

    /**
     * Asks for a single event in descending order, so the one element returned is the newest. For
     * example, with events 1 to 57 the page holds only event 57. A null or empty page is reported
     * as success with a null event.
     */
    public void getLatestEvent(@NonNull final String conversationId, final ICoreAPIActionListener<Event> listener) {
        getEventsPage(conversationId, null, null, 1, null, NexmoPageOrder.NexmoPageOrderDesc, null, new ICoreAPIActionListener<PageResponse<Event>>() {
            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.w(TAG, "queryEventsFromServerUpToEndId - Failed querying for events. Error: type: " + apiError.getType() + ", message " + apiError.getMessage());
                // A not-found message only adds a log line; the error still reaches the listener
                // below like any other.
                if (apiError.getMessage() != null && apiError.getMessage().contains("conversation:error:not-found")) {
                    Log.w(TAG, "Conversation not found, stopping sync");
                }
                listener.onError(apiError);
            }

            @Override
            public void onSuccess(PageResponse<Event> data) {
                if (data == null || data.getData() == null || data.getData().isEmpty()) {
                    Log.w(TAG, "No event at conversation");
                    listener.onSuccess(null);
                    return;
                }

                // The page data is read through toArray, and index 0 is its only element because
                // the page size is 1.
                listener.onSuccess((Event) data.getData().toArray()[0]);
            }
        });
    }

    /**
     * Passes the listener unwrapped. networkManager receives order, cursor and then eventType,
     * which differs from the parameter order here.
     */
    public void getEventsPage(@NonNull final String conversationId, @Nullable Integer startId, @Nullable Integer endId, @Nullable Integer pageSize, String cursor, @NonNull NexmoPageOrder order, String eventType, @NonNull final ICoreAPIActionListener<PageResponse<Event>> listener) {
        Log.d(TAG, "CoreConversationClient:getEvents() with conversationId: " + conversationId);
        networkManager.getEventsPage(applicationContext, conversationId, startId, endId, pageSize, order, cursor, eventType, listener);
    }

    /**
     * Forwards with the argument order changed to order, state, cursor; the listener is not
     * wrapped.
     */
    public void getConversationsPage(@NonNull final String userId, @Nullable Integer pageSize, String cursor, @NonNull NexmoPageOrder order, String state, @NonNull final ICoreAPIActionListener<PageResponse<Conversation>> listener) {
        Log.d(TAG, "CoreConversationClient:getEvents() with userId: " + userId);
        networkManager.getConversationsPage(applicationContext, userId, pageSize, order, state, cursor, listener);
    }

    /**
     * Same pattern for the sessions of one user, with order placed before cursor.
     */
    public void getUserSessionsPage(@NonNull final String userId, @Nullable Integer pageSize, String cursor, @NonNull NexmoPageOrder order, @NonNull final ICoreAPIActionListener<PageResponse<UserSession>> listener) {
        Log.d(TAG, "CoreConversationClient:getUserSessionsPage() with userId: " + userId);
        networkManager.getUserSessionsPage(applicationContext, userId, pageSize, order, cursor, listener);
    }

    /**
     * eventId must not be null because toString is called on it before the request is built.
     */
    public void deleteEvent(@NonNull final Integer eventId, @NonNull final String conversationId, @NonNull final String memberId, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:deleteEvent() with eventId: " + eventId + " conversationId: " + conversationId + " memberId: " + memberId);
        networkManager.deleteEvent(applicationContext, eventId.toString(), conversationId, memberId, new DefaultCoreAPIActionListener<>(listener, this));
    }


    /**
     * Start media flow
     *
     * @param conversationId  the conversation the user is in
     * @param memberId        the internal memberId of the member
     * @param audioStreamType audioStreamTypes to be enabled
     * @param videoStreamType videoStreamTypes to be enabled
     * @param rtcId           rtcId
     */
    public void startMedia(@NonNull final String conversationId, @NonNull final String memberId,
                           @Nullable final ERtcStreamType audioStreamType,
                           @Nullable final ERtcStreamType videoStreamType,
                           @NonNull final String rtcId) {
        // Example flow: with media available, the enableMedia call is queued on the main looper
        // and startMedia returns at once, so media is not yet enabled when the caller continues.
        Log.d(TAG, "CoreConversationClient:startMedia() with conversationId: " + conversationId + " memberId: " + memberId +
                " audioStreamType: " + audioStreamType + " videoStreamType: " + videoStreamType + " existingRtcId: " + rtcId);
        // Without an IRtcManager there is no callback or error; the call only logs a warning.
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:startMedia() media is unsupported");
            return;
        }

        // the following code must be executed on the UI Thread
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The final parameters are captured by the Runnable, and conversationId fills both
                // of the first two MediaInfo arguments.
                rtcManager.enableMedia(new MediaInfo(conversationId, conversationId, memberId), audioStreamType, videoStreamType, rtcId);
            }
        });
    }

    /**
     * Start media flow
     *
     * @param conversationId  the conversation the user is in
     * @param memberId        the internal memberId of the member
     * @param audioStreamType audioStreamType to be enabled
     * @param videoStreamType videoStreamType to be enabled
     */
    public void startMedia(@NonNull final String conversationId, @NonNull final String memberId,
                           @Nullable final ERtcStreamType audioStreamType,
                           @Nullable final ERtcStreamType videoStreamType) {
        // Delegates with an empty rtcId, which the five-argument form forwards to enableMedia
        // unchanged.
        startMedia(conversationId, memberId, audioStreamType, videoStreamType, "");
    }

    /**
     * Stops media flow with the provided conversationId if active
     *
     * @param conversationId the conversationId belonging to the conversation
     */
    public void stopMedia(@NonNull final String conversationId) {
        // Follows the same pattern as startMedia: the disableMedia call is posted to the main
        // looper, so it runs after stopMedia has returned.
        Log.d(TAG, "CoreConversationClient:disableMedia() with conversationId: " + conversationId);
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:disableMedia() media is unsupported");
            return;
        }

        // the following code must be executed on the UI Thread
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                rtcManager.disableMedia(conversationId);
            }
        });

    }

    /**
     * Update existing media flow with new information
     *
     * @param mediaId            media_id is the internal rtc engine id
     * @param conversationId     the conversation the user is in
     * @param internalMemberId   member id
     */
    public void updateMediaInfo(@NonNull final String mediaId, @NonNull final String conversationId, @NonNull final String internalMemberId) {
        // The new MediaInfo is built the way startMedia builds it and applied to the engine entry
        // named by mediaId, also on the main looper.
        Log.d(TAG, "CoreConversationClient:updateMediaInfo() with mediaId: " + mediaId + "conversationId: " + conversationId + "memberId: " + internalMemberId);
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:updateMediaInfo() media is unsupported");
            return;
        }

        // the following code must be executed on the UI Thread
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                rtcManager.updateMediaInfo(mediaId, new MediaInfo(conversationId, conversationId, internalMemberId));
            }
        });
    }


    /**
     * Pause specific stream type of media flow with the provided conversationId if active
     *
     * @param conversationId  the conversationId belonging to the conversation
     * @param audioStreamType audioStreamTypes to be disabled
     * @param videoStreamType videoStreamTypes to be disabled
     */
    public void pauseLocalMedia(@NonNull final String conversationId, @Nullable final ERtcStreamType audioStreamType, @Nullable final ERtcStreamType videoStreamType) {
        Log.d(TAG, "CoreConversationClient:pauseLocalMedia() with conversationId: " + conversationId + " audioStreamType: " + audioStreamType + " videoStreamType: " + videoStreamType);
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:pauseLocalMedia() media is unsupported");
        }
    }

    /**
     * Resume specific stream type of media flow with the provided conversationId if active
     *
     * @param conversationId  the conversationId belonging to the conversation
     * @param audioStreamType audioStreamTypes to be enabled
     * @param videoStreamType videoStreamTypes to be enabled
     */
    public void resumeLocalMedia(@NonNull final String conversationId, @Nullable final ERtcStreamType audioStreamType, @Nullable final ERtcStreamType videoStreamType) {
        Log.d(TAG, "CoreConversationClient:resumeLocalMedia() with conversationId: " + conversationId + " audioStreamType: " + audioStreamType + " videoStreamType: " + videoStreamType);
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:resumeLocalMedia() media is unsupported");
        }
    }

    /**
     * Suspends all provided EMediaTypes in the conversation
     *
     * @param conversationId        the conversationId belonging to the conversation
     * @param mediaTypes            the EMediaTypes the user wants to suspend
     * @param coreAPIActionListener notified with an error if the media types are missing
     */
    public void suspendMedia(@NonNull final String conversationId, @NonNull final EnumSet<EMediaType> mediaTypes, @NonNull final ICoreAPIActionListener<Void> coreAPIActionListener) {
        // Runs synchronously on the caller's thread. rtcManager returns false to signal missing
        // media types, and only then does the listener receive an invalidArgs error with the
        // message from the string resource.
        Log.d(TAG, "CoreConversationClient:suspendMedia() with conversationId: " + conversationId + " mediaTypes: " + mediaTypes);
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:suspendMedia() media is unsupported");
            return;
        }

        if (!rtcManager.suspendMedia(conversationId, mediaTypes)) {
            Log.d(TAG, "CoreConversationClient:suspendMedia() missing params");
            coreAPIActionListener.onError(CoreConversationApiError.invalidArgs(applicationContext, applicationContext.getString(R.string.suspend_media_mising_media_types)));
        }
    }

    /**
     * Resume all provided EMediaTypes in the conversation
     *
     * @param conversationId        the conversationId belonging to the conversation
     * @param mediaTypes            the EMediaTypes the user wants to resume
     * @param coreAPIActionListener notified with an error if the media types are missing
     */
    public void resumeMedia(@NonNull final String conversationId, @NonNull final EnumSet<EMediaType> mediaTypes, @NonNull final ICoreAPIActionListener<Void> coreAPIActionListener) {
        // Mirrors suspendMedia: a false result from rtcManager.resumeMedia becomes an invalidArgs
        // error, built from the same string resource.
        Log.d(TAG, "CoreConversationClient:resumeMedia() with conversationId: " + conversationId + " mediaTypes: " + mediaTypes);
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:resumeMedia() media is unsupported");
            return;
        }

        if (!rtcManager.resumeMedia(conversationId, mediaTypes)) {
            Log.d(TAG, "CoreConversationClient:resumeMedia() missing params");
            coreAPIActionListener.onError(CoreConversationApiError.invalidArgs(applicationContext, applicationContext.getString(R.string.suspend_media_mising_media_types)));
        }
    }

    /**
     * Reconnect the media on the provided conversationId
     *
     * @param conversationId the conversationId belonging to the conversation
     */
    public void reconnectMedia(@NonNull final String conversationId) {
        // Posted to the main looper like startMedia and stopMedia, so reconnection begins after
        // this method returns.
        Log.d(TAG, "CoreConversationClient:reconnectMedia() with conversationId: " + conversationId);
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:reconnectMedia() media is unsupported");
            return;
        }

        // the following code must be executed on the UI Thread
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                rtcManager.reconnectMedia(conversationId);
            }
        });

    }

    /**
     * Sends the earmuff change over the network with EEarmuffState.ON and the listener unwrapped;
     * unearmuffMedia below differs only in sending OFF. The media check only gates the request,
     * since the call goes to networkManager, not rtcManager.
     */
    public void earmuffMedia(@NonNull final String conversationId, @NonNull final String rtcId, @NonNull final String memberId, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:earmuffMedia() with conversationId: " + conversationId + " memberId: " + memberId);
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:earmuffMedia() media is unsupported");
            return;
        }
        networkManager.rtcEarmuff(applicationContext, conversationId, rtcId, memberId, EEarmuffState.ON, listener);
    }

    public void unearmuffMedia(@NonNull final String conversationId, @NonNull final String rtcId, @NonNull final String memberId, @NonNull final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:unearmuffMedia() with conversationId: " + conversationId + " memberId: " + memberId);
        if (!isMediaSupported()) {
            Log.w(TAG, "CoreConversationClient:unearmuffMedia() media is unsupported");
            return;
        }
        networkManager.rtcEarmuff(applicationContext, conversationId, rtcId, memberId, EEarmuffState.OFF, listener);
    }

    /**
     * Unlike startMedia, the SDP answer is handed to rtcManager directly on the calling thread,
     * not posted to the main looper.
     */
    public void rtcAnswer(@NonNull final String conversationId, @NonNull final String sdpAnswer, @NonNull final String rtcId) {
        Log.d(TAG, "CoreConversationClient:rtcAnswer() with conversationId: " + conversationId + " sdpAnswer: " + sdpAnswer + " rtcId " + rtcId);

        if (isMediaSupported()) {
            rtcManager.answer(conversationId, sdpAnswer, rtcId);
        }
    }

    /**
     * Each event type has a register and unregister pair that forwards to networkManager.
     * Unregister takes no listener argument, so it cannot pick among listeners.
     */
    public void registerToMemberEvents(@NonNull final ICoreEventListener<MemberEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToMemberEvents() ");
        networkManager.registerToMemberEvents(eventListener);
    }

    public void unregisterToMemberEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToMemberEvents() ");
        networkManager.unregisterToMemberEvents();
    }

    public void registerToMessageEvents(@NonNull final ICoreEventListener<MessageEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToMessageEvents() ");
        networkManager.registerToMessageEvents(eventListener);
    }

    public void unregisterToMessageEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToMessageEvents() ");
        networkManager.unregisterToMessageEvents();
    }

    public void registerToTypingEvents(@NonNull final ICoreEventListener<TypingEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToTypingEvent() ");
        networkManager.registerToTypingEvents(eventListener);
    }

    public void unregisterToTypingEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToTypingEvent() ");
        networkManager.unregisterToTypingEvents();
    }

    public void registerToDTMFEvents(@NonNull final ICoreEventListener<DTMFEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToDTMFEvents() ");
        networkManager.registerToDTMFEvents(eventListener);
    }

    public void unregisterToDTMFEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToDTMFEvents() ");
        networkManager.unregisterToDTMFEvents();
    }

    public void registerToLegStatusEvents(@NonNull final ICoreEventListener<LegStatusEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToDTMFEvents() ");
        networkManager.registerToLegStatusEvents(eventListener);
    }

    public void unregisterToLegStatusEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToDTMFEvents() ");
        networkManager.unregisterToLegStatusEvents();
    }

    public void registerToMemberMessageStatusEvents(@NonNull final ICoreEventListener<MemberMessageStatusEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToMemberMessageStatusEvents() ");
        networkManager.registerToMemberMessageStatusEvents(eventListener);
    }

    public void unregisterToMemberMessageStatusEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToMemberMessageStatusEvents() ");
        networkManager.unregisterToMemberMessageStatusEvents();
    }

    /**
     * Media events need two listeners, one for MediaEvent and one for MediaActionEvent, registered
     * together in one call.
     */
    public void registerToMediaEvents(@NonNull final ICoreEventListener<MediaEvent> eventListener,
                                      @NonNull final ICoreEventListener<MediaActionEvent> mediaActionEventListener) {
        Log.d(TAG, "CoreConversationClient:registerToMediaEvents() ");
        networkManager.registerToMediaEvents(eventListener, mediaActionEventListener);
    }

    public void unregisterToMediaEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToMediaEvents() ");
        networkManager.unregisterToMediaEvents();
    }

    public void registerToRTCEvents(@NonNull final ICoreEventListener<RtcEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToRTCEvents() ");
        networkManager.registerToRtcEvents(eventListener);
    }

    public void unregisterToRTCEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToRTCEvents() ");
        networkManager.unregisterToRtcEvents();
    }

    public void registerToSipEvents(@NonNull final ICoreEventListener<SipEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToSipEvents() ");
        networkManager.registerToSipEvents(eventListener);
    }

    public void unregisterToSipEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToSipEvents() ");
        networkManager.unregisterToSipEvents();
    }

    public void registerToCustomEvents(@NonNull final ICoreEventListener<CustomEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToSipEvents() ");
        networkManager.registerToCustomEvents(eventListener);
    }

    public void unregisterToCustomEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToSipEvents() ");
        networkManager.unregisterToCustomEvents();
    }

    /**
     * Internal media status comes from rtcManager rather than networkManager, so without media
     * support registering has no effect.
     */
    public void registerToInternalMediaEvents(@NonNull final ICoreEventListener<InternalMediaStatusEvent> eventListener) {
        Log.d(TAG, "CoreConversationClient:registerToInternalMediaEvents() ");
        if (isMediaSupported()) {
            rtcManager.registerToInteralMediaStatusEvents(eventListener);
        }
    }

    public void unregisterToInternalMediaEvents() {
        Log.d(TAG, "CoreConversationClient:unregisterToInternalMediaEvents() ");
        if (isMediaSupported()) {
            rtcManager.unregisterToInteralMediaStatusEvents();
        }
    }

    /**
     * The listener captures authToken and the login listener from the login call that installed
     * it, and every later socket state change is turned into one status and reason pair sent at
     * the end.
     */
    private void registerToNetworkChanges(final String authToken, final ICoreAPIActionListener<User> listener) {
        Log.d(TAG, "CoreConversationClient:registerToNetworkChanges()");

        networkManager.setNetworkChangesListener(new INetworkListener() {
            @Override
            public void onNetworkStateChange(ENetworkState state, Object[] args) {
                Log.d(TAG, "CoreConversationClient:registerToNetworkChanges:onNetworkStateChange() with state: " + state);
                // Defaults used when no branch below overrides them: DISCONNECTED with reason
                // UNKNOWN.
                ILoginStateListener.eConnectionStatus esdkState = ILoginStateListener.eConnectionStatus.DISCONNECTED;
                ILoginStateListener.eConnectionStatusReason reason = ILoginStateListener.eConnectionStatusReason.UNKNOWN;
                switch (state) {
                    case CONNECTED:
                        esdkState = ILoginStateListener.eConnectionStatus.CONNECTING;
                        // No session id means this is the first connection, so the REST login
                        // starts now and the status stays CONNECTING until startLogin reports
                        // CONNECTED with reason LOGIN.
                        if (networkManager.getSessionId() == null) {
                            startLogin(authToken, listener);
                        } else
                        {
                            // A session id already exists, so the socket came back with the
                            // session intact: report CONNECTED and, if a user was remembered, send
                            // that user again with the captured token.
                            Log.d(TAG, "CoreConversationClient:connected after reconnect: " + networkManager.getSessionId());
                            esdkState = ILoginStateListener.eConnectionStatus.CONNECTED;
                            if(previousUser != null) {
                                loginStateListener.onUserUpdate(previousUser, authToken);
                            }
                        }
                        break;

                    // RECONNECTED is reported as CONNECTED with reason UNKNOWN, and no login or
                    // user update is triggered.
                    case RECONNECTED:
                        Log.d(TAG, "CoreConversationClient:reconnected successfully: " + networkManager.getSessionId());
                        esdkState = ILoginStateListener.eConnectionStatus.CONNECTED;
                        break;
                    // CONNECTING and RECONNECTING both map to CONNECTING.
                    case CONNECTING:
                        esdkState = ILoginStateListener.eConnectionStatus.CONNECTING;
                        break;
                    case RECONNECTING:
                        esdkState = ILoginStateListener.eConnectionStatus.CONNECTING;
                        break;
                    default:
                        esdkState = ILoginStateListener.eConnectionStatus.DISCONNECTED;
                        // Any other state counts as a disconnection. When the event carries
                        // arguments, the reason comes from the first one in string form plus, for
                        // an EngineIOException, the string form of its cause; otherwise the reason
                        // stays UNKNOWN.
                        if (args.length > 0) {
                            reason = ILoginStateListener.eConnectionStatusReason.getState(String.valueOf(args[0]), (args[0] instanceof EngineIOException) ? String.valueOf(((EngineIOException) args[0]).getCause()) : "");
                        }
                        break;
                }
                // Runs for every state, including CONNECTED with no session, where CONNECTING is
                // reported here while startLogin's own notifications follow separately.
                notifyConnectionStatusChanged(esdkState, reason);
            }
        });
    }

    /**
     * Performs the REST login once the socket is up. A failure becomes a DISCONNECTED status whose
     * reason is derived from the error type, and then the socket is closed; the caller's login
     * listener is not told of the failure.
     */
    private void startLogin(String authToken, final ICoreAPIActionListener<User> loginUserlistener) {
        Log.d(TAG, "CoreConversationClient:startLogin() with restEnvironmentHost: " + restEnvironmentHost);
        networkManager.login(applicationContext, restEnvironmentHost, authToken, new ICoreAPIActionListener<LoginRequest.LoginInfoBundle>() {
            @Override
            public void onError(CoreConversationApiError apiError) {
                Log.d(TAG, "CoreConversationClient:startLogin:onError() with error: " + apiError);
                ILoginStateListener.eConnectionStatusReason loginError = ILoginStateListener.eConnectionStatusReason.getState(apiError.getType(), null);
                notifyConnectionStatusChanged(ILoginStateListener.eConnectionStatus.DISCONNECTED, loginError);
                // Closes the socket after a failed login; both outcomes of the disconnect are only
                // logged.
                networkManager.disconnect(new ICoreAPIActionListener<ENetworkState>() {
                    @Override
                    public void onError(CoreConversationApiError apiError) {
                        Log.d(TAG, "CoreConversationClient:startLogin:disconnect:onError() with error: " + apiError);
                    }

                    @Override
                    public void onSuccess(ENetworkState data) {
                        Log.d(TAG, "CoreConversationClient:startLogin:disconnect:onSuccess() with network state: " + data);
                    }
                });
            }

            @Override
            public void onSuccess(LoginRequest.LoginInfoBundle data) {
                Log.d(TAG, "CoreConversationClient:startLogin:onSuccess() with user: " + data.getUser() + " session id: " + data.getSessionId());
                // Stored first so that a later CONNECTED event takes the reconnect branch in
                // registerToNetworkChanges instead of logging in again.
                networkManager.setSessionId(data.getSessionId());
                loginUserlistener.onSuccess(data.getUser());
                // The first-login update passes a null token, whereas the reconnect path passes
                // the captured authToken; two separate NexmoUser objects are built from the same
                // User.
                loginStateListener.onUserUpdate(new NexmoUser(data.getUser()), null);
                previousUser = new NexmoUser(data.getUser());
                // CONNECTED with reason LOGIN is sent last, after the user has been delivered and
                // remembered.
                notifyConnectionStatusChanged(ILoginStateListener.eConnectionStatus.CONNECTED, ILoginStateListener.eConnectionStatusReason.LOGIN);
            }
        });
    }

    /**
     * Single path for status reports: it logs the pair and passes it to loginStateListener
     * unchanged.
     */
    private void notifyConnectionStatusChanged(ILoginStateListener.eConnectionStatus esdkState, ILoginStateListener.eConnectionStatusReason reason) {
        Log.d(TAG, "CoreConversationClient:notifyConnectionStatusChanged with status: " + esdkState + " reason: " + reason);
        loginStateListener.onConnectionStatusChange(esdkState, reason);
    }

    /**
     * Notifies the client of a disconnection if the error means an invalid session
     *
     * @param apiError error instance to handle
     */
    @Override
    public void handleError(CoreConversationApiError apiError) {
        Log.d(TAG, "CoreConversationClient:handleError with apiError: " + apiError);
        // Maps the error type to a reason and reports DISCONNECTED only for the reasons
        // isDisconnectedReason accepts. For example, a TOKEN_EXPIRED error yields DISCONNECTED
        // with TOKEN_EXPIRED, while other errors send nothing. The socket is not closed here.
        ILoginStateListener.eConnectionStatusReason reason = ILoginStateListener.eConnectionStatusReason.getState(apiError.getType(), null);
        boolean logout = isDisconnectedReason(reason);
        if (logout) {
            notifyConnectionStatusChanged(ILoginStateListener.eConnectionStatus.DISCONNECTED, reason);
        }
    }

    /**
     * Returns true for exactly six reasons: SESSION_INVALID, MAX_SESSIONS, TOKEN_INVALID,
     * TOKEN_EXPIRED, TERMINATED and LOGOUT. The switch has no default branch, so every other
     * reason leaves the result false.
     */
    private boolean isDisconnectedReason(ILoginStateListener.eConnectionStatusReason reason) {
        Log.d(TAG, "CoreConversationClient:didErrorCauseLogout with reason: " + reason);
        boolean isDisconnectedReason = false;
        switch (reason) {
            case SESSION_INVALID:
            case MAX_SESSIONS:
            case TOKEN_INVALID:
            case TOKEN_EXPIRED:
            case TERMINATED:
            case LOGOUT:
                isDisconnectedReason = true;
                break;
        }
        return isDisconnectedReason;
    }

    /**
     * rtcManager is final, so the answer is fixed for the lifetime of the instance, and a true
     * result guarantees that rtcManager is non-null.
     */
    private boolean isMediaSupported() {
        return rtcManager != null;
    }
}
