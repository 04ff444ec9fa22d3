/*
 * Sends this client's server traffic over two transports that are set once at construction: a
 * socket manager and an HTTP manager. Login, logout, token updates and typing indications go over
 * the socket. Conversation, member, message, image, page and media-signalling calls are built as
 * request objects and handed to the HTTP manager, which reports back through the caller's
 * listener. Most public methods first check their required strings with TextUtils.isEmpty; on
 * failure they report a localized invalid-arguments error to the listener and send nothing. The
 * register/unregister pairs attach event processors to the socket manager and later remove them by
 * string key. A session id set through setSessionId is shared with both managers, and rtcCreate
 * refuses to run until it is set.
 */
package com.obrenor.clientcore.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obrenor.client.NexmoClient;
import com.obrenor.client.NexmoMessage;
import com.obrenor.client.NexmoPageOrder;
import com.obrenor.client.R;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.ICoreEventListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.event_processor.CustomEventProcessor;
import com.obrenor.clientcore.event_processor.DTMFEventProcessor;
import com.obrenor.clientcore.event_processor.DeleteEventProcessor;
import com.obrenor.clientcore.event_processor.EventProcessor;
import com.obrenor.clientcore.event_processor.ImageMessageEventProcessor;
import com.obrenor.clientcore.event_processor.LegStatusEventProcessor;
import com.obrenor.clientcore.event_processor.MediaEarmuffEventProcessor;
import com.obrenor.clientcore.event_processor.MediaEventProcessor;
import com.obrenor.clientcore.event_processor.MediaSuspendEventProcessor;
import com.obrenor.clientcore.event_processor.MemberEventProcessor;
import com.obrenor.clientcore.event_processor.MemberMessageStatusEventProcessor;
import com.obrenor.clientcore.event_processor.MessageEventProcessor;
import com.obrenor.clientcore.event_processor.RtcEventProcessor;
import com.obrenor.clientcore.event_processor.SipEventProcessor;
import com.obrenor.clientcore.event_processor.TextMessageEventProcessor;
import com.obrenor.clientcore.event_processor.TypingEventProcessor;
import com.obrenor.clientcore.media.IRtcNetwork;
import com.obrenor.clientcore.media.enums.ESdpType;
import com.obrenor.clientcore.model.KnockingCreateResponse;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.PageResponseDeserializer;
import com.obrenor.clientcore.model.PrewarmLegResponse;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.conversation.ConversationDeserializer;
import com.obrenor.clientcore.model.enums.EConnectionRequest;
import com.obrenor.clientcore.model.enums.EEarmuffState;
import com.obrenor.clientcore.model.enums.EMemberAction;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.enums.EMessageMarkers;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.enums.ERTCState;
import com.obrenor.clientcore.model.enums.ESipState;
import com.obrenor.clientcore.model.enums.ESuspendState;
import com.obrenor.clientcore.model.enums.ETypingState;
import com.obrenor.clientcore.model.events.CustomEvent;
import com.obrenor.clientcore.model.events.DTMFEvent;
import com.obrenor.clientcore.model.events.Event;
import com.obrenor.clientcore.model.events.EventDeserializer;
import com.obrenor.clientcore.model.events.LegStatusEvent;
import com.obrenor.clientcore.model.events.MediaActionEvent;
import com.obrenor.clientcore.model.events.MediaEvent;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.events.MemberMessageStatusEvent;
import com.obrenor.clientcore.model.events.MessageEvent;
import com.obrenor.clientcore.model.events.Rtc;
import com.obrenor.clientcore.model.events.RtcEvent;
import com.obrenor.clientcore.model.events.SipEvent;
import com.obrenor.clientcore.model.events.TypingEvent;
import com.obrenor.clientcore.model.events.image.ImageRepresentation;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.clientcore.model.member.MemberDeserializer;
import com.obrenor.clientcore.model.member.MemberSummary;
import com.obrenor.clientcore.model.member.MemberSummaryDeserializer;
import com.obrenor.clientcore.model.request_info.SyncLegResponse;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.model.user.UserSession;
import com.obrenor.clientcore.model.user.UserSessionDeserializer;
import com.obrenor.clientcore.network.http.HttpManager;
import com.obrenor.clientcore.network.http.IHttpManager;
import com.obrenor.clientcore.network.http.http_request.AddUserRequest;
import com.obrenor.clientcore.network.http.http_request.AddUserWithMediaRequest;
import com.obrenor.clientcore.network.http.http_request.CreateConversationRequest;
import com.obrenor.clientcore.network.http.http_request.DeleteEventRequest;
import com.obrenor.clientcore.network.http.http_request.DisablePushNotificationsRequest;
import com.obrenor.clientcore.network.http.http_request.EnablePushNotificationsRequest;
import com.obrenor.clientcore.network.http.http_request.GetConversationInfoRequest;
import com.obrenor.clientcore.network.http.http_request.GetConversationInfoWithAllMembersRequest;
import com.obrenor.clientcore.network.http.http_request.GetConversationMemberRequest;
import com.obrenor.clientcore.network.http.http_request.GetConversationMyMemberRequest;
import com.obrenor.clientcore.network.http.http_request.GetConversationsPageRequest;
import com.obrenor.clientcore.network.http.http_request.GetEventsPageRequest;
import com.obrenor.clientcore.network.http.http_request.GetMembersPageRequest;
import com.obrenor.clientcore.network.http.http_request.GetUserRequest;
import com.obrenor.clientcore.network.http.http_request.GetUserSessionsPageRequest;
import com.obrenor.clientcore.network.http.http_request.ImageDeleteRequest;
import com.obrenor.clientcore.network.http.http_request.ImageUploadRequest;
import com.obrenor.clientcore.network.http.http_request.KnockingNewRequest;
import com.obrenor.clientcore.network.http.http_request.PrewarmLegRequest;
import com.obrenor.clientcore.network.http.http_request.ReferenceEventRequest;
import com.obrenor.clientcore.network.http.http_request.RemoveMemberRequest;
import com.obrenor.clientcore.network.http.http_request.RtcAnswerRequest;
import com.obrenor.clientcore.network.http.http_request.RtcCreateRequest;
import com.obrenor.clientcore.network.http.http_request.RtcEarmuffRequest;
import com.obrenor.clientcore.network.http.http_request.RtcMuteRequest;
import com.obrenor.clientcore.network.http.http_request.RtcOfferRequest;
import com.obrenor.clientcore.network.http.http_request.RtcTerminateRequest;
import com.obrenor.clientcore.network.http.http_request.SendCustomEventRequest;
import com.obrenor.clientcore.network.http.http_request.SendDTMFRequest;
import com.obrenor.clientcore.network.http.http_request.SendImageMessageRequest;
import com.obrenor.clientcore.network.http.http_request.SendMessageRequest;
import com.obrenor.clientcore.network.http.http_request.SendReofferRequest;
import com.obrenor.clientcore.network.http.http_request.SendTextMessageRequest;
import com.obrenor.clientcore.network.socket.ISocketManager;
import com.obrenor.clientcore.network.socket.SocketConfig;
import com.obrenor.clientcore.network.socket.SocketManager;
import com.obrenor.clientcore.network.socket.network_listener.ENetworkState;
import com.obrenor.clientcore.network.socket.network_listener.INetworkListener;
import com.obrenor.clientcore.network.socket.socket_request.LoginRequest;
import com.obrenor.clientcore.network.socket.socket_request.LogoutRequest;
import com.obrenor.clientcore.network.socket.socket_request.ResponseHandler;
import com.obrenor.clientcore.network.socket.socket_request.ResponselessRequests.GeneralRequest;
import com.obrenor.clientcore.network.socket.socket_request.ResponselessRequests.TypingIndicationRequest;
import com.obrenor.clientcore.network.socket.socket_request.UpdateTokenRequest;
import com.obrenor.clientcore.utils.DeviceProperties;
import com.obrenor.utils.logger.ILogger;
import com.obrenor.utils.logger.Log;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the IRtcNetwork media-signalling calls (create, terminate, offer, answer, mute,
 * prewarm, reoffer) over HTTP, alongside its own non-media operations. Apart from sessionId an
 * instance keeps no per-call state, so one manager serves every conversation.
 */
public class NetworkManager implements IRtcNetwork {

    private static final String TAG = NetworkManager.class.getName();
    /**
     * Carries the persistent connection: login, logout, token update, typing indications and every
     * registered event processor go through this reference.
     */
    private final ISocketManager socketManager;
    /**
     * Sends one-shot request objects; every conversation, member, message, image, page and
     * media-signalling call below goes through it.
     */
    private final IHttpManager httpManager;
    /**
     * Null until setSessionId runs, and null again after clearData. rtcCreate rejects an empty
     * value, while rtcTerminate, createPrewarmLeg and createReoffer pass along whatever the field
     * holds.
     */
    private String sessionId;

    /**
     * Plain holder for one endpoint's settings: its URL, a set of public-key hashes and the log
     * level to use. The first constructor takes one of these for the HTTP side and one for the
     * socket side. The fields are public and mutable, so getDomain reads whatever url holds at the
     * moment it is called.
     */
    public static class HostInfo {
        public String url;
        public String[] publicKeyHashes;
        public ILogger.eLogLevel logLevel;

        public HostInfo(String url, String[] publicKeyHashes, ILogger.eLogLevel logLevel) {
            this.url = url;
            this.publicKeyHashes = publicKeyHashes;
            this.logLevel = logLevel;
        }

        /**
         * Returns only the host part of url, or null. A URL with scheme, host and path yields just
         * the host. A bare host name with no scheme parses as a relative URI whose whole text is
         * the path, so getHost returns null for it too.
         */
        public String getDomain() {
            if (url == null) return null;

            // java.net.URI parses without connecting, so this runs no network I/O; the only
            // failure it catches is a syntax error.
            try {
                return new URI(url).getHost();
            } catch (URISyntaxException e) {
                return null;
            }
        }
    }

    /**
     * Builds the default transports, a SocketManager from the socket host info plus socket config
     * and an HttpManager from the API host info. It then delegates to the two-argument constructor
     * so both paths set the fields the same way.
     */
    public NetworkManager(HostInfo apiHostInfo, HostInfo wsHostInfo, SocketConfig socketConfig) {
        this(new SocketManager(wsHostInfo, socketConfig), new HttpManager(apiHostInfo));
        Log.d(TAG, "NetworkManager:NetworkManager() ");
    }

    /**
     * Accepts any implementations of the two manager interfaces; every later call reaches the
     * network only through these two references.
     */
    public NetworkManager(ISocketManager socketManager, IHttpManager httpManager) {
        Log.d(TAG, "NetworkManager:NetworkManager() with socketManager: " + socketManager + " httpManager: " + httpManager);
        this.socketManager = socketManager;
        this.httpManager = httpManager;
    }

    /**
     * The returned EConnectionRequest is the socket manager's answer to the connect call itself.
     * The connection outcome arrives later through connectListener. environmentHost and
     * endpointPath pass through unchanged.
     */
    public EConnectionRequest connect(Context context, String environmentHost,
                                      String endpointPath, final ICoreAPIActionListener<ENetworkState> connectListener) {
        Log.d(TAG, "NetworkManager:connect() ");
        // Added before connect is called, so the CONNECTED listener is already registered when the
        // socket reports the state change.
        socketManager.addConnectionListener(ENetworkState.CONNECTED, connectListener);
        return socketManager.connect(context, environmentHost, endpointPath);
    }

    /**
     * Uses the same ordering as connect: the DISCONNECTED listener is attached first, then
     * shutdown is requested, so the listener is in place for the resulting change. The HTTP
     * manager and sessionId are left as they are; clearData resets those.
     */
    public void disconnect(final ICoreAPIActionListener<ENetworkState> disconnectListener) {
        Log.d(TAG, "NetworkManager:disconnect() ");
        socketManager.addConnectionListener(ENetworkState.DISCONNECTED, disconnectListener);
        socketManager.shutdown();
    }

    /**
     * If the token is null or empty, the call fails at once with a localized invalid-arguments
     * error and neither manager is touched. Otherwise the token is stored on both managers before
     * the login request is sent. The reply is routed to loginListener through the ResponseHandler
     * wrapper.
     */
    public void login(final Context context, String restEnvironmentHost, String authToken, final ICoreAPIActionListener<LoginRequest.LoginInfoBundle> loginListener) {
        Log.d(TAG, "NetworkManager:login() with context: " + context + " restEnvironmentHost: " + restEnvironmentHost);
        if (TextUtils.isEmpty(authToken)) {
            Log.w(TAG, "NetworkManager:login() the authToken shouldn't be an empty string.");
            loginListener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.login_validation_error)));
            return;
        }

        // Stored on the HTTP side before the socket login is even sent; this method does not undo
        // it on any later result.
        httpManager.setAuthToken(authToken);

        LoginRequest loginRequest = new LoginRequest(authToken, context, loginListener);
        // Set on the socket manager before sendRequest, so the socket side already holds the token
        // when the login request goes out.
        socketManager.setAuthToken(authToken);
        socketManager.sendRequest(context, new ResponseHandler(loginRequest));
    }

    /**
     * Sends the logout over the socket only. It does not clear tokens, sessionId or either
     * manager's data; clearData handles those separately.
     */
    public void logout(final Context context, final ICoreAPIActionListener<Void> logoutListener) {
        Log.d(TAG, "NetworkManager:logout() ");
        LogoutRequest logoutRequest = new LogoutRequest(logoutListener);
        socketManager.sendRequest(context, new ResponseHandler(logoutRequest));
    }

    /**
     * Sends the new token to the server over the socket and reports through updateTokenListener.
     * This method makes no setAuthToken call and does not check the token for emptiness. setToken
     * is the method that updates the HTTP side.
     */
    public void updateToken(final Context context, String authToken, final ICoreAPIActionListener<Void> updateTokenListener) {
        Log.d(TAG, "NetworkManager:updateToken(): invoked.");
        UpdateTokenRequest updateTokenRequest = new UpdateTokenRequest(authToken, updateTokenListener);
        socketManager.sendRequest(context, new ResponseHandler(updateTokenRequest));
    }

    /**
     * Replaces only the HTTP manager's token; this method does not touch the socket manager's
     * copy.
     */
    public void setToken(String token) {
        Log.d(TAG, "NetworkManager:setAuthToken(): invoked.");
        httpManager.setAuthToken(token);
    }

    /**
     * Clears both managers and forgets the session id, so rtcCreate fails its check until
     * setSessionId is called again. No unregister method is called here.
     */
    public void clearData() {
        Log.d(TAG, "NetworkManager:clearData() ");
        socketManager.clearData();
        httpManager.clearData();
        sessionId = null;
    }

    /**
     * Forwards to the socket manager, so network-state changes are reported only from the socket
     * side.
     */
    public void setNetworkChangesListener(INetworkListener networkListener) {
        Log.d(TAG, "NetworkManager:setNetworkChangesListener() ");
        socketManager.setNetworkListener(networkListener);
    }

    /**
     * Shape shared by most request methods below: validate the required strings, build a request
     * object that holds the listener, then hand it to httpManager.sendRequest. The third
     * sendRequest argument is null in every call in this class. The fourth is a custom Gson only
     * for member and page queries and null elsewhere. Results and transport errors reach the
     * caller only through the listener.
     */
    public void getUser(final Context context, String userId, final ICoreAPIActionListener<User> listener) {
        Log.d(TAG, "NetworkManager:getUser() with userId: " + userId);
        // TextUtils.isEmpty treats null and the zero-length string alike, so either one returns
        // the get-user error without any request.
        if (TextUtils.isEmpty(userId)) {
            Log.w(TAG, "NetworkManager:getUser() userId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.get_user_validation_error)));
            return;
        }

        GetUserRequest getUserRequest = new GetUserRequest(userId, listener);
        httpManager.sendRequest(context, getUserRequest, null, null);
    }

    /**
     * Two checks run in order: the client singleton must report a connection, then deviceToken
     * must be non-empty. So a disconnected call with an empty token reports the disconnected
     * error, not the token error. pushNotificationTTL is a boxed Integer that is passed through
     * unchecked and may be null.
     */
    public void enablePushNotifications(final Context context, String deviceToken, final Integer pushNotificationTTL, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:enablePushNotifications() with deviceToken: " + deviceToken);

        // Reads the shared client singleton's connection state, not this manager's socket manager
        // directly.
        if (!NexmoClient.get().isConnected()) {
            Log.w(TAG, "NetworkManager:enablePushNotifications() user should be logged in before enabling push.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.enable_push_disconnected_error)));
            return;
        }

        if (TextUtils.isEmpty(deviceToken)) {
            Log.w(TAG, "NetworkManager:enablePushNotifications() deviceToken shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.enable_push_token_error)));
            return;
        }

        EnablePushNotificationsRequest enablePushNotificationsRequest = new EnablePushNotificationsRequest(deviceToken, pushNotificationTTL, context, listener);
        httpManager.sendRequest(context, enablePushNotificationsRequest, null, null);
    }

    /**
     * Needs only the connection check; the request is built from the context and listener alone,
     * so there is no token to validate.
     */
    public void disablePushNotifications(final Context context, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:disablePushNotifications()");

        if (!NexmoClient.get().isConnected()) {
            Log.w(TAG, "NetworkManager:disablePushNotifications() user should be logged in before disabling push.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.disable_push_disconnected_error)));
            return;
        }

        DisablePushNotificationsRequest disablePushNotificationsRequest = new DisablePushNotificationsRequest(context, listener);
        httpManager.sendRequest(context, disablePushNotificationsRequest, null, null);
    }

    /**
     * Requires a non-empty conversationId and passes no custom Gson, unlike getConversationMember.
     */
    public void getConversationInfo(final Context context, String conversationId, final ICoreAPIActionListener<Conversation> listener) {
        Log.d(TAG, "NetworkManager:getConversationInfo() with conversationId: " + conversationId);
        if (TextUtils.isEmpty(conversationId)) {
            Log.w(TAG, "NetworkManager:getConversationInfo() conversationId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.get_conv_info_validation_error)));
            return;
        }

        GetConversationInfoRequest getConversationInfoRequest = new GetConversationInfoRequest(conversationId, listener);
        httpManager.sendRequest(context, getConversationInfoRequest, null, null);
    }

    /**
     * Validates exactly as getConversationInfo and reuses its error message; only the request
     * class differs.
     */
    public void getConversationInfoWithAllMembers(final Context context, String conversationId, final ICoreAPIActionListener<Conversation> listener) {
        Log.d(TAG, "NetworkManager:getConversationInfoWithAllMembers() with conversationId: " + conversationId);

        if (TextUtils.isEmpty(conversationId)) {
            Log.w(TAG, "NetworkManager:getConversationInfoWithAllMembers() conversationId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.get_conv_info_validation_error)));
            return;
        }

        GetConversationInfoWithAllMembersRequest getConversationInfoRequest = new GetConversationInfoWithAllMembersRequest(conversationId, listener);
        httpManager.sendRequest(context, getConversationInfoRequest, null, null);
    }

    /**
     * Sends without any validation, so either name may be null or empty when it reaches
     * CreateConversationRequest. The listener receives a String result.
     */
    public void createConversation(final Context context, String conversationName, String conversationDisplayName, final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "NetworkManager:createConversation() with conversationName: " + conversationName + " conversationDisplayName: " + conversationDisplayName);
        CreateConversationRequest createConversationRequest = new CreateConversationRequest(conversationName, conversationDisplayName, listener);
        httpManager.sendRequest(context, createConversationRequest, null, null);
    }

    /**
     * Both ids are required. A Gson with MemberDeserializer registered for Member is built on each
     * call and passed to sendRequest, so the Member reply is parsed by that deserializer.
     */
    public void getConversationMember(final Context context, String conversationId, String memberId, final ICoreAPIActionListener<Member> listener) {
        Log.d(TAG, "NetworkManager:getConversationMember() with conversationId: " + conversationId);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:getConversationMember() the conversationId and memberId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.get_conv_member_info_validation_error)));
            return;
        }

        GetConversationMemberRequest getConversationMemberRequest = new GetConversationMemberRequest(conversationId, memberId, listener);
        // A fresh Gson is created per call; nothing is cached across requests.
        Gson gson = new GsonBuilder().registerTypeAdapter(Member.class, new MemberDeserializer()).create();
        httpManager.sendRequest(context, getConversationMemberRequest, null, gson);
    }

    /**
     * Takes no memberId; only conversationId is checked. It builds the same Member-aware Gson as
     * getConversationMember for the reply.
     */
    public void getConversationMyMember(final Context context, String conversationId, final ICoreAPIActionListener<Member> listener) {
        Log.d(TAG, "NetworkManager:getConversationMyMember() with conversationId: " + conversationId);

        if (TextUtils.isEmpty(conversationId)) {
            Log.w(TAG, "NetworkManager:getConversationMyMember() the conversationId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.get_conv_my_member_info_validation_error)));
            return;
        }

        GetConversationMyMemberRequest getConversationMemberRequest = new GetConversationMyMemberRequest(conversationId, listener);
        Gson gson = new GsonBuilder().registerTypeAdapter(Member.class, new MemberDeserializer()).create();
        httpManager.sendRequest(context, getConversationMemberRequest, null, gson);
    }

    /**
     * Returns the String that httpManager.sendRequest returns for the request. It returns null
     * when validation fails, in the same call that reports the error to the listener. The user is
     * given by id, so AddUserRequest gets a null username slot and the JOIN action.
     */
    public String addUserToConversationById(final Context context, String conversationId, String userId, final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "NetworkManager:addUserToConversationById() with conversationId: " + conversationId + " userId: " + userId);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(userId)) {
            Log.w(TAG, "NetworkManager:addUserToConversationById() the conversationId and userId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.add_user_to_conv_validation_error)));
            return null;
        }

        AddUserRequest addUserRequest = new AddUserRequest(conversationId, userId, null, EMemberAction.JOIN, listener);
        return httpManager.sendRequest(context, addUserRequest, null, null);
    }

    /**
     * Mirrors the by-id variant: the userId slot is null, the username is filled, the action is
     * JOIN, and the error message and null return on validation failure are the same.
     */
    public String addUserToConversationByUsername(final Context context, String conversationId, String username, final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "NetworkManager:addUserToConversationByUsername() with conversationId: " + conversationId + "username: " + username);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(username)) {
            Log.w(TAG, "NetworkManager:addUserToConversationByUsername() the conversationId and username shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.add_user_to_conv_validation_error)));
            return null;
        }

        AddUserRequest addUserRequest = new AddUserRequest(conversationId, null, username, EMemberAction.JOIN, listener);
        return httpManager.sendRequest(context, addUserRequest, null, null);
    }

    /**
     * Joins with media through AddUserWithMediaRequest. The two boolean arguments sit where the
     * invite variants pass muteOn and earmuffOn, and here both are fixed to false.
     */
    public String addUserToConversationWithMediaById(final Context context, String conversationId, String userId, final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "NetworkManager:addUserToConversationWithMediaByUsername() with conversationId: " + conversationId + "userId: " + userId);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(userId)) {
            Log.w(TAG, "NetworkManager:addUserToConversationById() the conversationId and userId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.add_user_to_conv_validation_error)));
            return null;
        }

        AddUserWithMediaRequest addUserRequest = new AddUserWithMediaRequest(conversationId, userId, null, EMemberAction.JOIN, false, false, listener);
        return httpManager.sendRequest(context, addUserRequest, null, null);
    }

    /**
     * Username form of the join-with-media call: the userId slot is null, both flags are false,
     * and it returns null on validation failure.
     */
    public String addUserToConversationWithMediaByUsername(final Context context, String conversationId, String username, final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "NetworkManager:addUserToConversationWithMediaByUsername() with conversationId: " + conversationId + "username: " + username);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(username)) {
            Log.w(TAG, "NetworkManager:addUserToConversationWithMedia() the conversationId and username shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.add_user_to_conv_validation_error)));
            return null;
        }

        AddUserWithMediaRequest addUserRequest = new AddUserWithMediaRequest(conversationId, null, username, EMemberAction.JOIN, false, false, listener);
        return httpManager.sendRequest(context, addUserRequest, null, null);
    }

    /**
     * Uses the same AddUserRequest as the join methods, with EMemberAction.INVITE instead of JOIN.
     * Nothing is returned; the outcome comes only through the listener.
     */
    public void inviteUserToConversation(final Context context, String conversationId, String userId, final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "NetworkManager:inviteUserToConversationById() with conversationId: " + conversationId + " userId: " + userId);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(userId)) {
            Log.w(TAG, "NetworkManager:inviteUserToConversationById() conversationId and userId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.invite_user_to_conv_validation_error)));
            return;
        }

        AddUserRequest addUserRequest = new AddUserRequest(conversationId, userId, null, EMemberAction.INVITE, listener);
        httpManager.sendRequest(context, addUserRequest, null, null);
    }

    /**
     * Username form of inviteUserToConversation: the userId slot is null and the action stays
     * INVITE.
     */
    public void inviteUserToConversationByUserName(final Context context, String conversationId, String userName, final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "NetworkManager:inviteUserToConversationById() with conversationId: " + conversationId + " userName: " + userName);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(userName)) {
            Log.w(TAG, "NetworkManager:inviteUserToConversationById() conversationId and userId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.invite_user_to_conv_validation_error)));
            return;
        }

        AddUserRequest addUserRequest = new AddUserRequest(conversationId, null, userName, EMemberAction.INVITE, listener);
        httpManager.sendRequest(context, addUserRequest, null, null);
    }

    /**
     * The caller's muteOn and earmuffOn flags go into the request unchanged, with INVITE as the
     * action. Only the two ids are validated; the flags are primitives, so they always carry a
     * value.
     */
    public void inviteUserToConversationWithMedia(final Context context, String conversationId,
                                                  String userId, final boolean muteOn, final boolean earmuffOn, final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "NetworkManager:inviteUserToConversationWithMedia() with conversationId: " + conversationId + " userId: " + userId + " muteOn: " + muteOn + " earmuffOn: " + earmuffOn);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(userId)) {
            Log.w(TAG, "NetworkManager:inviteUserToConversationWithMedia() conversationId and userId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.invite_user_to_conv_validation_error)));
            return;
        }

        AddUserWithMediaRequest addUserRequest = new AddUserWithMediaRequest(conversationId, userId, null, EMemberAction.INVITE, muteOn, earmuffOn, listener);
        httpManager.sendRequest(context, addUserRequest, null, null);
    }

    /**
     * Username form of inviteUserToConversationWithMedia: the userId slot is null and the flags
     * pass through.
     */
    public void inviteUserToConversationWithMediaByUserName(final Context context, String conversationId,
                                                            String userName, final boolean muteOn, final boolean earmuffOn, final ICoreAPIActionListener<String> listener) {
        Log.d(TAG, "NetworkManager:inviteUserToConversationWithMedia() with conversationId: " + conversationId + " userName: " + userName + " muteOn: " + muteOn + " earmuffOn: " + earmuffOn);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(userName)) {
            Log.w(TAG, "NetworkManager:inviteUserToConversationWithMediaByUserName() conversationId and userName shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.invite_user_to_conv_validation_error)));
            return;
        }

        AddUserWithMediaRequest addUserRequest = new AddUserWithMediaRequest(conversationId, null, userName, EMemberAction.INVITE, muteOn, earmuffOn, listener);
        httpManager.sendRequest(context, addUserRequest, null, null);
    }

    /**
     * Removes by member id, not user id; both memberId and conversationId are required.
     */
    public void removeMemberFromConversation(final Context context, String conversationId, String memberId, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:removeMemberFromConversation() with conversationId: " + conversationId + " memberId: " + memberId);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:removeMemberFromConversation() conversationId and memberId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.remove_member_from_conv_validation_error)));
            return;
        }

        RemoveMemberRequest removeMemberRequest = new RemoveMemberRequest(conversationId, memberId, listener);
        httpManager.sendRequest(context, removeMemberRequest, null, null);
    }

    /**
     * The knocking request is keyed by rtcId, not by a conversation id. No argument is validated
     * here, so null or empty values reach KnockingNewRequest as given. The returned String is
     * whatever sendRequest returns.
     */
    public String invitePstnToConversationByKnocking(final Context context, String rtcId, String userName,
                                                     String phoneNumber, HashMap<String, Object> customData, final ICoreAPIActionListener<KnockingCreateResponse> listener) {
        Log.d(TAG, "NetworkManager:invitePstnToConversationByKnocking() with rtcId: " + rtcId + " userName:" + userName + " phoneNumber:" + phoneNumber);

        KnockingNewRequest knockingNewRequest = new KnockingNewRequest(rtcId, userName, phoneNumber, customData, listener);
        return httpManager.sendRequest(context, knockingNewRequest, null, null);
    }

    /**
     * Only conversationId and memberId are checked. customType and customData go into the request
     * unvalidated, so a null type or map still reaches SendCustomEventRequest.
     */
    public void sendCustomEvent(Context context, String conversationId, String memberId, String customType, HashMap<String, Object> customData, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:sendCustomEvent() with conversationId: " + conversationId + " memberId: " + memberId + " customType: " + customType + " customData: " + customData);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:sendCustomEvent() the conversationId and memberId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.send_text_message_validation_error)));
            return;
        }

        SendCustomEventRequest sendCustomEventRequest = new SendCustomEventRequest(conversationId, memberId, customType, customData, listener);
        httpManager.sendRequest(context, sendCustomEventRequest, null, null);
    }

    /**
     * DTMF is sent over HTTP, not the socket. Only the conversation and member ids are validated;
     * digit, type and rtcId pass through as given.
     */
    public void sendDTMF(final Context context, String conversationId, String memberId, String digit, String type, String rtcId, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:sendDTMF() with conversationId: " + conversationId + " memberId: " + memberId + " digit: " + digit);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:sendTextMessage() the conversationId and memberId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.send_text_message_validation_error)));
            return;
        }

        SendDTMFRequest sendDTMFRequest = new SendDTMFRequest(conversationId, memberId, digit, type, rtcId, listener);
        httpManager.sendRequest(context, sendDTMFRequest, null, null);
    }

    /**
     * The message text is not checked, so an empty text is still sent; only the two ids gate the
     * request.
     */
    public void sendTextMessage(final Context context, String conversationId, String memberId, String message, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:sendTextMessage() with conversationId: " + conversationId + " memberId: " + memberId + " message: " + message);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:sendTextMessage() the conversationId and memberId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.send_text_message_validation_error)));
            return;
        }

        SendTextMessageRequest sendTextMessageRequest = new SendTextMessageRequest(conversationId, memberId, message, listener);
        httpManager.sendRequest(context, sendTextMessageRequest, null, null);
    }

    /**
     * Runs no validation: image and path go straight into ImageUploadRequest. The listener
     * receives an ImageRepresentation that sendImageMessage can send later. No conversation or
     * member id is involved at this step.
     */
    public void uploadImage(final Context context, File image, String path, final ICoreAPIActionListener<ImageRepresentation> listener) {
        Log.d(TAG, "NetworkManager:uploadImage() with image: " + image);
        ImageUploadRequest imageUploadRequest = new ImageUploadRequest(image, path, listener);
        httpManager.sendRequest(context, imageUploadRequest, null, null);
    }

    /**
     * A null or empty url returns the delete-image error; any other value is sent as is.
     */
    public void deleteImage(final Context context, String url, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:deleteImage() url: " + url);

        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "NetworkManager:deleteImage() url shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.delete_image_validation_error)));
            return;
        }

        ImageDeleteRequest imageDeleteRequest = new ImageDeleteRequest(url, listener);
        httpManager.sendRequest(context, imageDeleteRequest, null, null);
    }

    /**
     * Sends an already uploaded ImageRepresentation, such as the one handed to uploadImage's
     * listener. image itself is not checked for null.
     */
    public void sendImageMessage(final Context context, String conversationId, String memberId, ImageRepresentation image, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:uploadImage() with conversationId: " + conversationId + " memberId: " + memberId + " image: " + image);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:sendImageMessage() conversationId and memberId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.send_image_message_validation_error)));
            return;
        }

        SendImageMessageRequest sendImageMessageRequest = new SendImageMessageRequest(conversationId, memberId, image, listener);
        httpManager.sendRequest(context, sendImageMessageRequest, null, null);
    }

    /**
     * Sends a structured message object, not plain text. As with the other send methods, only the
     * two ids are validated, so message may be null.
     */
    public void sendMessage(final Context context, String conversationId, String memberId, NexmoMessage message, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:sendMessage() with conversationId: " + conversationId + " memberId: " + memberId + " message: " + message);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:sendMessage() the conversationId and memberId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.send_message_validation_error)));
            return;
        }

        SendMessageRequest sendMessageRequest = new SendMessageRequest(conversationId, memberId, message, listener);
        httpManager.sendRequest(context, sendMessageRequest, null, null);
    }

    /**
     * Typing indications go over the socket as responseless requests, so there is no listener and
     * the caller reads the returned eRequestState. Empty ids yield ILLEGAL_ARGS and nothing is
     * sent. Otherwise the result is whatever the socket manager reports for the send.
     */
    public GeneralRequest.eRequestState sendTypingTextOn(final Context context, String conversationId, String memberId) {
        Log.d(TAG, "CoreConversationClient:sendTypingTextOn() with conversationId: " + conversationId + " memberId: " + memberId);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:sendTypingTextOn() conversationId and memberId shouldn't be an empty string.");
            return GeneralRequest.eRequestState.ILLEGAL_ARGS;
        }

        TypingIndicationRequest request = new TypingIndicationRequest(conversationId, memberId, ETypingState.ON);
        return socketManager.sendRequest(context, request);
    }

    /**
     * Follows the same path as sendTypingTextOn, with ETypingState.OFF.
     */
    public GeneralRequest.eRequestState sendTypingTextOff(final Context context, String conversationId, String memberId) {
        Log.d(TAG, "CoreConversationClient:sendTypingTextOff() with conversationId: " + conversationId + " memberId: " + memberId);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:sendTypingTextOff() conversationId and memberId shouldn't be an empty string.");
            return GeneralRequest.eRequestState.ILLEGAL_ARGS;
        }

        TypingIndicationRequest request = new TypingIndicationRequest(conversationId, memberId, ETypingState.OFF);
        return socketManager.sendRequest(context, request);
    }

    /**
     * lastEventId is a primitive int and is not range-checked, so zero or a negative id is sent as
     * is; only the two strings are checked. The request carries the DELIVERED marker for the given
     * message type, and type itself is not checked.
     */
    public void markAsDelivered(final Context context, String conversationId, String memberId, int lastEventId, EMessageType type, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:markAsDelivered() with conversationId: " + conversationId + " memberId: " + memberId + " eventId: " + lastEventId + " type: " + type);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:markAsDelivered() conversationId and memberId and eventId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.mark_as_delivered_validation_error)));
            return;
        }

        ReferenceEventRequest referenceEventRequest = new ReferenceEventRequest(conversationId, memberId, lastEventId, type, EMessageMarkers.DELIVERED, listener);
        httpManager.sendRequest(context, referenceEventRequest, null, null);
    }

    /**
     * Same as markAsDelivered, but with the SEEN marker and its own error string.
     */
    public void markAsSeen(final Context context, String conversationId, String memberId, int lastEventId, EMessageType type, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:markAsSeen() with conversationId: " + conversationId + " memberId: " + memberId + " eventId: " + lastEventId + " type: " + type);

        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:markAsSeen() conversationId and memberId and eventId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.mark_as_seen_validation_error)));
            return;
        }

        ReferenceEventRequest referenceEventRequest = new ReferenceEventRequest(conversationId, memberId, lastEventId, type, EMessageMarkers.SEEN, listener);
        httpManager.sendRequest(context, referenceEventRequest, null, null);
    }

    /**
     * Requires conversationId. startId, endId, pageSize, cursor and eventType are boxed or
     * nullable and go to the request unchecked. The reply is parsed with a Gson that handles
     * PageResponse through a PageResponseDeserializer built on each call.
     */
    public void getEventsPage(final Context context, final String conversationId, Integer startId, Integer endId,
                              Integer pageSize, final NexmoPageOrder order, String cursor, String eventType,
                              final ICoreAPIActionListener<PageResponse<Event>> listener) {
        Log.d(TAG, "NetworkManager:getEventsPage() with conversationId: " + conversationId);
        if (TextUtils.isEmpty(conversationId)) {
            Log.w(TAG, "NetworkManager:getEventsPage() the conversationId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.get_events_validation_error)));
            return;
        }

        GetEventsPageRequest getEventsPageRequest = new GetEventsPageRequest(conversationId, startId, endId,
                pageSize, order, cursor, eventType, listener);
        // The deserializer receives the names data and events, an EventDeserializer bound to this
        // conversationId, and Event.class. Event parsing therefore knows which conversation the
        // page was requested for.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(PageResponse.class, new PageResponseDeserializer<>(Arrays.asList("data", "events"), new EventDeserializer(conversationId), Event.class))
                .create();
        httpManager.sendRequest(context, getEventsPageRequest, null, gson);
    }

    /**
     * Pages a user's sessions, validating only userId.
     */
    public void getUserSessionsPage(final Context context, String userId, Integer pageSize, final NexmoPageOrder order,
                                    String cursor, final ICoreAPIActionListener<PageResponse<UserSession>> listener) {
        Log.d(TAG, "NetworkManager:getUserSessionsPage() with userId: " + userId);
        if (TextUtils.isEmpty(userId)) {
            Log.w(TAG, "NetworkManager:getUserSessionsPage() the userId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.get_events_validation_error)));
            return;
        }

        GetUserSessionsPageRequest getUserSessionsPageRequest = new GetUserSessionsPageRequest(userId, pageSize, order, cursor, listener);
        // Gets the single name sessions, unlike the two-name lists used for events, conversations
        // and members, together with UserSessionDeserializer and UserSession.class.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(PageResponse.class, new PageResponseDeserializer<>(Collections.singletonList("sessions"), new UserSessionDeserializer(), UserSession.class))
                .create();
        httpManager.sendRequest(context, getUserSessionsPageRequest, null, gson);
    }

    /**
     * Lists a user's conversations. state, order, pageSize and cursor pass through unchecked; only
     * userId is validated.
     */
    public void getConversationsPage(final Context context, String userId, Integer pageSize, NexmoPageOrder order, final String state,
                                     String cursor, final ICoreAPIActionListener<PageResponse<Conversation>> listener) {
        Log.d(TAG, "NetworkManager:getConversationsPage() with userId: " + userId);
        if (TextUtils.isEmpty(userId)) {
            Log.w(TAG, "NetworkManager:getConversationsPage() the userId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.get_events_validation_error)));
            return;
        }

        GetConversationsPageRequest getConversationsPageRequest = new GetConversationsPageRequest(userId, pageSize, order, state, cursor, listener);
        // Parsing uses the names data and conversations, with ConversationDeserializer for each
        // item.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(PageResponse.class, new PageResponseDeserializer<>(Arrays.asList("data", "conversations"), new ConversationDeserializer(), Conversation.class))
                .create();
        httpManager.sendRequest(context, getConversationsPageRequest, null, gson);
    }

    /**
     * Pages member summaries for one conversation. startId, endId, pageSize and cursor may all be
     * null and are not checked.
     */
    public void getMembersPage(final Context context, String conversationId, Integer startId,
                               Integer endId, Integer pageSize, NexmoPageOrder order, String cursor,
                               final ICoreAPIActionListener<PageResponse<MemberSummary>> listener) {

        Log.d(TAG, "NetworkManager:getMembersPage() with conversationId: " + conversationId);

        if (TextUtils.isEmpty(conversationId)) {
            Log.w(TAG, "NetworkManager:getMembersPage() the conversationId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.get_members_validation_error)));
            return;
        }

        GetMembersPageRequest getMemberRequest = new GetMembersPageRequest(conversationId, startId, endId, pageSize, order, cursor, listener);
        // Items are MemberSummary objects parsed with MemberSummaryDeserializer under the names
        // data and members; a full Member comes from getConversationMember instead.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(PageResponse.class, new PageResponseDeserializer<>(Arrays.asList("data", "members"), new MemberSummaryDeserializer(), MemberSummary.class))
                .create();
        httpManager.sendRequest(context, getMemberRequest, null, gson);
    }

    /**
     * All three ids are required; if any one is empty the call fails with the delete-event error
     * and nothing is sent.
     */
    public void deleteEvent(final Context context, String eventId,
                            String conversationId, String memberId, final ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "CoreConversationClient:deleteEvent() with eventId: " + eventId + " conversationId: " + conversationId + " memberId: " + memberId);

        if (TextUtils.isEmpty(eventId) || TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:deleteEvent() the eventId, conversationId and memberId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.delete_event_validation_error)));
            return;
        }

        DeleteEventRequest deleteEventRequest = new DeleteEventRequest(eventId, conversationId, memberId, listener);
        httpManager.sendRequest(context, deleteEventRequest, null, null);
    }

    /**
     * Adds four processors, one per ESipState (RINGING, ANSWERED, HANGUP, STATUS), all delivering
     * to the same listener.
     */
    public void registerToSipEvents(ICoreEventListener<SipEvent> eventListener) {
        Log.d(TAG, "NetworkManager:registerToSipEvent()");

        EventProcessor rtcRingingEventProcessor = new SipEventProcessor(ESipState.RINGING, eventListener);
        socketManager.addEventProcessor(rtcRingingEventProcessor);

        EventProcessor rtcAnsweredEventProcessor = new SipEventProcessor(ESipState.ANSWERED, eventListener);
        socketManager.addEventProcessor(rtcAnsweredEventProcessor);

        EventProcessor rtcHangupEventProcessor = new SipEventProcessor(ESipState.HANGUP, eventListener);
        socketManager.addEventProcessor(rtcHangupEventProcessor);

        EventProcessor rtcStatusEventProcessor = new SipEventProcessor(ESipState.STATUS, eventListener);
        socketManager.addEventProcessor(rtcStatusEventProcessor);
    }

    /**
     * Removes the four SIP processors by each state's getDescription string. The list of states
     * here and in registerToSipEvents has to stay in step.
     */
    public void unregisterToSipEvents() {
        Log.d(TAG, "NetworkManager:unregisterToSipEvent() ");

        socketManager.removeEventProcessor(ESipState.RINGING.getDescription());
        socketManager.removeEventProcessor(ESipState.ANSWERED.getDescription());
        socketManager.removeEventProcessor(ESipState.HANGUP.getDescription());
        socketManager.removeEventProcessor(ESipState.STATUS.getDescription());
    }

    /**
     * A single processor covers custom events; unregisterToCustomEvents removes it by a literal
     * key.
     */
    public void registerToCustomEvents(ICoreEventListener<CustomEvent> eventListener) {
        EventProcessor rtcCustomEventProcessor = new CustomEventProcessor(eventListener);
        socketManager.addEventProcessor(rtcCustomEventProcessor);
    }

    /**
     * Uses the literal key custom, not an enum description as most other unregister methods do.
     */
    public void unregisterToCustomEvents() {
        socketManager.removeEventProcessor("custom");
    }

    /**
     * Three processors, for JOINED, LEFT and INVITED, share one listener; here the constructor
     * takes the listener before the state.
     */
    public void registerToMemberEvents(ICoreEventListener<MemberEvent> eventListener) {
        Log.d(TAG, "NetworkManager:registerToMemberEvents() ");

        EventProcessor joinedEventProcessor = new MemberEventProcessor(eventListener, EMemberState.JOINED);
        socketManager.addEventProcessor(joinedEventProcessor);

        EventProcessor leftEventProcessor = new MemberEventProcessor(eventListener, EMemberState.LEFT);
        socketManager.addEventProcessor(leftEventProcessor);

        EventProcessor invitedEventProcessor = new MemberEventProcessor(eventListener, EMemberState.INVITED);
        socketManager.addEventProcessor(invitedEventProcessor);
    }

    /**
     * Removes the three member processors by each state's getDescription string, matching the
     * states registered above.
     */
    public void unregisterToMemberEvents() {
        Log.d(TAG, "NetworkManager:unregisterToMemberEvents() ");

        socketManager.removeEventProcessor(EMemberState.JOINED.getDescription());
        socketManager.removeEventProcessor(EMemberState.LEFT.getDescription());
        socketManager.removeEventProcessor(EMemberState.INVITED.getDescription());
    }

    public void registerToMessageEvents(ICoreEventListener<MessageEvent> eventListener) {
        // Registers thirteen processors on one listener: three for text (created, delivered,
        // seen), three for image, six for general messages (which add submitted, rejected and
        // undeliverable) and one for deletion under the GENERAL type. Each processor is built from
        // a message state and type. The groups go in through addEventProcessors, and the delete
        // processor through addEventProcessor.
        Log.d(TAG, "NetworkManager:registerToMessageEvents() ");

        // Text message event
        EventProcessor textCreatedEventProcessor = new TextMessageEventProcessor(eventListener, EMessageState.CREATED, EMessageType.TEXT);
        EventProcessor textDeliverEventProcessor = new TextMessageEventProcessor(eventListener, EMessageState.DELIVERED, EMessageType.TEXT);
        EventProcessor textSeenEventProcessor = new TextMessageEventProcessor(eventListener, EMessageState.SEEN, EMessageType.TEXT);
        List<EventProcessor> textMessageEventProcessors = Arrays.asList(textCreatedEventProcessor, textDeliverEventProcessor, textSeenEventProcessor);
        socketManager.addEventProcessors(textMessageEventProcessors);

        // Image message event
        EventProcessor imageCreatedEventProcessor = new ImageMessageEventProcessor(eventListener, EMessageState.CREATED, EMessageType.IMAGE);
        EventProcessor imageDeliverEventProcessor = new ImageMessageEventProcessor(eventListener, EMessageState.DELIVERED, EMessageType.IMAGE);
        EventProcessor imageSeenEventProcessor = new ImageMessageEventProcessor(eventListener, EMessageState.SEEN, EMessageType.IMAGE);
        socketManager.addEventProcessors(Arrays.asList(imageCreatedEventProcessor, imageDeliverEventProcessor, imageSeenEventProcessor));

        // Message event
        EventProcessor messageCreatedEventProcessor = new MessageEventProcessor(eventListener, EMessageState.CREATED, EMessageType.MESSAGE);
        EventProcessor messageDeliverEventProcessor = new MessageEventProcessor(eventListener, EMessageState.DELIVERED, EMessageType.MESSAGE);
        EventProcessor messageSeenEventProcessor = new MessageEventProcessor(eventListener, EMessageState.SEEN, EMessageType.MESSAGE);
        EventProcessor messageSubmittedEventProcessor = new MessageEventProcessor(eventListener, EMessageState.SUBMITTED, EMessageType.MESSAGE);
        EventProcessor messageRejectedEventProcessor = new MessageEventProcessor(eventListener, EMessageState.REJECTED, EMessageType.MESSAGE);
        EventProcessor messageUndeliverableProcessor = new MessageEventProcessor(eventListener, EMessageState.UNDELIVERABLE, EMessageType.MESSAGE);
        List<EventProcessor> messageEventProcessors = Arrays.asList(
                messageCreatedEventProcessor, messageDeliverEventProcessor, messageSeenEventProcessor,
                messageSubmittedEventProcessor, messageRejectedEventProcessor, messageUndeliverableProcessor);
        socketManager.addEventProcessors(messageEventProcessors);

        // Delete event
        EventProcessor deletedEventProcessor = new DeleteEventProcessor(eventListener, EMessageState.DELETED, EMessageType.GENERAL);
        socketManager.addEventProcessor(deletedEventProcessor);
    }

    /**
     * Each key is the type description joined directly to the state description, with no
     * separator. The keys cover the same thirteen state and type pairs that
     * registerToMessageEvents adds, so a new state must be added to both methods.
     */
    public void unregisterToMessageEvents() {
        Log.d(TAG, "NetworkManager:unregisterToMessageEvents() ");

        // Text keys: the TEXT description followed by the CREATED, DELIVERED and SEEN
        // descriptions.
        List<String> textMessageEventProcessors = Arrays.asList(
                EMessageType.TEXT.getDescription() + EMessageState.CREATED.getDescription(),
                EMessageType.TEXT.getDescription() + EMessageState.DELIVERED.getDescription(),
                EMessageType.TEXT.getDescription() + EMessageState.SEEN.getDescription());
        socketManager.removeEventProcessors(textMessageEventProcessors);

        // Image keys are formed the same way for the same three states.
        socketManager.removeEventProcessors(Arrays.asList(EMessageType.IMAGE.getDescription() + EMessageState.CREATED.getDescription(),
                EMessageType.IMAGE.getDescription() + EMessageState.DELIVERED.getDescription(),
                EMessageType.IMAGE.getDescription() + EMessageState.SEEN.getDescription()));

        // General message keys cover all six states registered for EMessageType.MESSAGE.
        socketManager.removeEventProcessors(Arrays.asList(EMessageType.MESSAGE.getDescription() + EMessageState.CREATED.getDescription(),
                EMessageType.MESSAGE.getDescription() + EMessageState.DELIVERED.getDescription(),
                EMessageType.MESSAGE.getDescription() + EMessageState.SEEN.getDescription(),
                EMessageType.MESSAGE.getDescription() + EMessageState.SUBMITTED.getDescription(),
                EMessageType.MESSAGE.getDescription() + EMessageState.REJECTED.getDescription(),
                EMessageType.MESSAGE.getDescription() + EMessageState.UNDELIVERABLE.getDescription()));

        // The deletion processor was registered under the GENERAL type with the DELETED state, so
        // its key pairs those two.
        socketManager.removeEventProcessor(EMessageType.GENERAL.getDescription() + EMessageState.DELETED.getDescription());
    }

    /**
     * ON and OFF processors deliver both typing states to one listener; the removal keys come from
     * TypingEvent.getTypeDescription.
     */
    public void registerToTypingEvents(ICoreEventListener<TypingEvent> eventListener) {
        Log.d(TAG, "NetworkManager:registerToTypingEvent() ");

        EventProcessor onEventProcessor = new TypingEventProcessor(eventListener, ETypingState.ON);
        EventProcessor offEventProcessor = new TypingEventProcessor(eventListener, ETypingState.OFF);
        List<EventProcessor> typingEventProcessors = Arrays.asList(onEventProcessor, offEventProcessor);
        socketManager.addEventProcessors(typingEventProcessors);
    }

    public void unregisterToTypingEvents() {
        Log.d(TAG, "NetworkManager:unregisterToTypingEvent() ");

        socketManager.removeEventProcessors(Arrays.asList(TypingEvent.getTypeDescription(ETypingState.ON),
                TypingEvent.getTypeDescription(ETypingState.OFF)));
    }

    /**
     * A single processor handles DTMF events; unregisterToDTMFEvents removes it by the static
     * DTMFEvent.getEventName key.
     */
    public void registerToDTMFEvents(ICoreEventListener<DTMFEvent> eventListener) {
        Log.d(TAG, "NetworkManager:registerToDTMFEvents() ");

        EventProcessor eventProcessor = new DTMFEventProcessor(eventListener);
        socketManager.addEventProcessor(eventProcessor);
    }

    public void unregisterToDTMFEvents() {
        Log.d(TAG, "NetworkManager:unregisterToDTMFEvents() ");

        socketManager.removeEventProcessor(DTMFEvent.getEventName());
    }

    /**
     * A single processor handles leg-status events; its removal key comes from
     * LegStatusEvent.getEventName.
     */
    public void registerToLegStatusEvents(ICoreEventListener<LegStatusEvent> eventListener) {
        Log.d(TAG, "NetworkManager:registerToLegStatusEvents() ");

        EventProcessor eventProcessor = new LegStatusEventProcessor(eventListener);
        socketManager.addEventProcessor(eventProcessor);
    }

    public void unregisterToLegStatusEvents() {
        Log.d(TAG, "NetworkManager:unregisterToLegStatusEvents() ");

        socketManager.removeEventProcessor(LegStatusEvent.getEventName());
    }

    /**
     * A single processor handles member message-status events; its removal key comes from
     * MemberMessageStatusEvent.getEventName.
     */
    public void registerToMemberMessageStatusEvents(ICoreEventListener<MemberMessageStatusEvent> eventListener) {
        Log.d(TAG, "NetworkManager:registerToMemberMessageStatusEvents() ");

        EventProcessor eventProcessor = new MemberMessageStatusEventProcessor(eventListener);
        socketManager.addEventProcessor(eventProcessor);
    }

    public void unregisterToMemberMessageStatusEvents() {
        Log.d(TAG, "NetworkManager:unregisterToMemberMessageStatusEvents() ");

        socketManager.removeEventProcessor(MemberMessageStatusEvent.getEventName());
    }

    /**
     * Plain media events go to mediaEventListener. Suspend and earmuff on/off changes go to
     * mediaActionListener through four more processors. MediaEarmuffEventProcessor takes the state
     * before the listener, the reverse of MediaSuspendEventProcessor's order.
     */
    public void registerToMediaEvents(ICoreEventListener<MediaEvent> mediaEventListener,
                                      ICoreEventListener<MediaActionEvent> mediaActionListener) {
        Log.d(TAG, "NetworkManager:registerToMediaEvents() ");

        EventProcessor eventProcessor = new MediaEventProcessor(mediaEventListener);
        socketManager.addEventProcessor(eventProcessor);

        EventProcessor mediaSuspendOnEventProcessor = new MediaSuspendEventProcessor(mediaActionListener, ESuspendState.ON);
        EventProcessor mediaSuspendOffEventProcessor = new MediaSuspendEventProcessor(mediaActionListener, ESuspendState.OFF);
        EventProcessor mediaEarmuffOnEventProcessor = new MediaEarmuffEventProcessor(EEarmuffState.ON, mediaActionListener);
        EventProcessor mediaEarmuffOffEventProcessor = new MediaEarmuffEventProcessor(EEarmuffState.OFF, mediaActionListener);

        List<EventProcessor> processors = Arrays.asList(mediaSuspendOnEventProcessor, mediaSuspendOffEventProcessor, mediaEarmuffOnEventProcessor, mediaEarmuffOffEventProcessor);
        socketManager.addEventProcessors(processors);
    }

    /**
     * The media event key comes from MediaEvent.getEventName. The four action keys are the enums'
     * toString values, not a getDescription string.
     */
    public void unregisterToMediaEvents() {
        Log.d(TAG, "NetworkManager:unregisterToMediaEvents() ");

        socketManager.removeEventProcessor(MediaEvent.getEventName());

        socketManager.removeEventProcessors(Arrays.asList(ESuspendState.ON.toString(),
                ESuspendState.OFF.toString(),
                EEarmuffState.ON.toString(),
                EEarmuffState.OFF.toString()));
    }

    /**
     * Three RTC states (ANSWER, HANGUP, TRANSFER) share one listener; unregisterToRtcEvents
     * removes them by each state's getId.
     */
    public void registerToRtcEvents(ICoreEventListener<RtcEvent> eventListener) {
        Log.d(TAG, "NetworkManager:registerToRtcEvents() ");

        EventProcessor rtcAnswerEventProcessor = new RtcEventProcessor(eventListener, ERTCState.ANSWER);
        socketManager.addEventProcessor(rtcAnswerEventProcessor);

        EventProcessor rtcHangupEventProcessor = new RtcEventProcessor(eventListener, ERTCState.HANGUP);
        socketManager.addEventProcessor(rtcHangupEventProcessor);

        EventProcessor rtcTransferEventProcessor = new RtcEventProcessor(eventListener, ERTCState.TRANSFER);
        socketManager.addEventProcessor(rtcTransferEventProcessor);
    }

    /**
     * Keys here come from getId, unlike the SIP and member processors, which are removed by
     * getDescription.
     */
    public void unregisterToRtcEvents() {
        Log.d(TAG, "NetworkManager:unregisterToRtcEvents() ");

        socketManager.removeEventProcessor(ERTCState.ANSWER.getId());
        socketManager.removeEventProcessor(ERTCState.HANGUP.getId());
        socketManager.removeEventProcessor(ERTCState.TRANSFER.getId());
    }

    /**
     * Starts media for a member by posting the local SDP; the Rtc result arrives through the
     * listener.
     */
    @Override
    public void rtcCreate(Context context, String sdp, String conversationId, String memberId, ICoreAPIActionListener<Rtc> listener) {
        Log.d(TAG, "NetworkManager:rtcCreate() with conversationId: " + conversationId + " memberId: " + memberId + " sdp:" + sdp + " sessionId:" + sessionId);
        // Besides the three arguments, the sessionId field must be non-empty. Example: after
        // clearData, sessionId is null, isEmpty(null) is true, and the listener gets the
        // start-media error with no request sent.
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId) || TextUtils.isEmpty(sdp) || TextUtils.isEmpty(sessionId)) {
            Log.w(TAG, "NetworkManager:rtcCreate() the conversationId and userId and sessionId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.start_media_validation_error)));
            return;
        }

        RtcCreateRequest rtcCreateRequest = new RtcCreateRequest(conversationId, sessionId, memberId, sdp, listener);
        httpManager.sendRequest(context, rtcCreateRequest, null, null);
    }

    /**
     * Needs conversationId, memberId and rtcId. sessionId is not part of the check and goes in as
     * the field currently holds it, null included.
     */
    @Override
    public void rtcTerminate(Context context, String conversationId, String memberId, String rtcId, ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:rtcTerminate() with memberId: " + memberId + " rtcId:" + rtcId);
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(memberId) || TextUtils.isEmpty(rtcId)) {
            Log.w(TAG, "NetworkManager:rtcTerminate() the memberId and rtcId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.stop_media_validation_error)));
            return;
        }

        RtcTerminateRequest rtcTerminateRequest = new RtcTerminateRequest(conversationId, rtcId, memberId, sessionId, listener);
        httpManager.sendRequest(context, rtcTerminateRequest, null, null);
    }

    /**
     * Sends an SDP offer for an existing rtcId; all three strings are required.
     */
    @Override
    public void rtcOffer(Context context, String conversationId, String rtcId, String offer, ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:rtcOffer() with conversationId: " + conversationId + " rtcId:" + rtcId);
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(rtcId) || TextUtils.isEmpty(offer)) {
            Log.w(TAG, "NetworkManager:rtcOffer() the conversationId and rtcId and offer shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.add_user_to_conv_validation_error)));
            return;
        }
        RtcOfferRequest rtcOfferRequest = new RtcOfferRequest(conversationId, rtcId, offer, listener);
        httpManager.sendRequest(context, rtcOfferRequest, null, null);
    }

    /**
     * Counterpart of rtcOffer carrying an SDP answer, with the same three required strings.
     */
    @Override
    public void rtcAnswer(Context context, String conversationId, String rtcId, String answer, ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:rtcAnswer() with conversationId: " + conversationId + " rtcId:" + rtcId);
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(rtcId) || TextUtils.isEmpty(answer)) {
            Log.w(TAG, "NetworkManager:rtcAnswer() the conversationId and rtcId and answer shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.add_user_to_conv_validation_error)));
            return;
        }
        RtcAnswerRequest rtcAnswerRequest = new RtcAnswerRequest(conversationId, rtcId, answer, listener);
        httpManager.sendRequest(context, rtcAnswerRequest, null, null);
    }

    /**
     * The three ids are required. muteState is the ESuspendState to apply and is not checked, so a
     * null state reaches RtcMuteRequest.
     */
    @Override
    public void rtcMute(Context context, String conversationId, String rtcId, String memberId, ESuspendState muteState, ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:rtcMute() with conversationId: " + conversationId + " rtcId:" + rtcId + " memberId:" + memberId + " muteState: " + muteState);
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(rtcId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:rtcMute() the conversationId, memberId and rtcId shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.mute_media_validation_error)));
            return;
        }
        RtcMuteRequest rtcMuteRequest = new RtcMuteRequest(conversationId, rtcId, memberId, muteState, listener);
        httpManager.sendRequest(context, rtcMuteRequest, null, null);
    }

    /**
     * Same shape as rtcMute, with an EEarmuffState in place of the suspend state; the state is not
     * checked.
     */
    public void rtcEarmuff(Context context, String conversationId, String rtcId, String memberId, EEarmuffState earmuffState, ICoreAPIActionListener<Void> listener) {
        Log.d(TAG, "NetworkManager:rtcEarmuff() with conversationId: " + conversationId + " rtcId:" + rtcId + " memberId:" + memberId + " earmuffState: " + earmuffState);
        if (TextUtils.isEmpty(conversationId) || TextUtils.isEmpty(rtcId) || TextUtils.isEmpty(memberId)) {
            Log.w(TAG, "NetworkManager:rtcEarmuff() the conversationId and memberId and rtcId and to shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.action_media_validation_error)));
            return;
        }
        RtcEarmuffRequest rtcEarmuffRequest = new RtcEarmuffRequest(conversationId, rtcId, memberId, earmuffState, listener);
        httpManager.sendRequest(context, rtcEarmuffRequest, null, null);
    }

    /**
     * Only sdp is validated. sdpType and the current sessionId go into PrewarmLegRequest as they
     * are, so this call does not depend on setSessionId having run.
     */
    @Override
    public void createPrewarmLeg(Context context, String sdp, ESdpType sdpType, ICoreAPIActionListener<PrewarmLegResponse> listener) {
        Log.d(TAG, "NetworkManager:createPrewarmLeg() with sdp: " + sdp + " sdpType:" + sdpType);
        if (TextUtils.isEmpty(sdp)) {
            Log.w(TAG, "NetworkManager:createPrewarmLeg() the sdp shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.create_pre_warm_leg_validation_error)));
            return;
        }

        PrewarmLegRequest prewarmLegRequest = new PrewarmLegRequest(sessionId, sdp, sdpType, listener);
        httpManager.sendRequest(context, prewarmLegRequest, null, null);
    }

    /**
     * Only sdp is checked. conversationId, memberId and rtcId, like sessionId, are passed on
     * without validation.
     */
    @Override
    public void createReoffer(Context context, String sdp,
                              String conversationId, String memberId, String rtcId,
                              ICoreAPIActionListener<SyncLegResponse> listener) {
        Log.d(TAG, "NetworkManager:createReoffer() with sdp: " + sdp);
        if (TextUtils.isEmpty(sdp)) {
            Log.w(TAG, "NetworkManager:createReoffer() the sdp shouldn't be an empty string.");
            listener.onError(CoreConversationApiError.invalidArgs(context, context.getString(R.string.create_pre_warm_leg_validation_error)));
            return;
        }

        SendReofferRequest sendReofferRequest = new SendReofferRequest(sessionId, sdp, conversationId, memberId, rtcId,
                listener);
        httpManager.sendRequest(context, sendReofferRequest, null, null);
    }

    /**
     * Returns the cached id: null before setSessionId and after clearData.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * The only place the session id is set. It is stored locally, pushed to both managers, and the
     * HTTP user agent is rebuilt. Passing null stores null locally and hands null to both
     * managers, which makes rtcCreate fail its check.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;

        // Both transports receive the same id, so socket and HTTP traffic carry one session.
        socketManager.setSessionId(sessionId);
        httpManager.setSessionId(sessionId);
        // The user agent is a fixed SDK prefix followed by Android and, in parentheses, the API
        // level, Build.MANUFACTURER and Build.MODEL separated by spaces. For example, API level
        // 30, maker M and model X1 give the suffix Android (30 M X1). This class sets the user
        // agent only here, on each setSessionId call.
        httpManager.setUserAgent("NexmoClientSDK/4.1.3 Android" +
                " (" + DeviceProperties.getApiLevel() + " " + Build.MANUFACTURER +" "+ Build.MODEL + ")");
    }
}
