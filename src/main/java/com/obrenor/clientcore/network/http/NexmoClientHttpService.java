/*
 * Declares the Retrofit endpoints for users, conversations, members, events, media legs, knocking
 * and push devices. Retrofit generates the implementation, so each method's annotations alone
 * decide its HTTP method, path, headers and parameters. Each method returns a Call that has not
 * yet run. The configured converter turns the response body into the declared type, and a
 * Call<Void> drops the body. A Call runs only once, so a retry needs clone(). Paged lists share
 * the page_size, order and cursor query values, and several sends share one URL, differing only in
 * their body type.
 */
package com.obrenor.clientcore.network.http;

import com.obrenor.clientcore.model.KnockingCreateResponse;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.PrewarmLegResponse;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.conversation.ConversationId;
import com.obrenor.clientcore.model.events.Event;
import com.obrenor.clientcore.model.events.Rtc;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.clientcore.model.member.MemberId;
import com.obrenor.clientcore.model.member.MemberSummary;
import com.obrenor.clientcore.model.request_info.CustomEventInfo;
import com.obrenor.clientcore.model.request_info.DTMFInfo;
import com.obrenor.clientcore.model.request_info.ImageMessageInfo;
import com.obrenor.clientcore.model.request_info.KnockingNewInfo;
import com.obrenor.clientcore.model.request_info.MemberInfo;
import com.obrenor.clientcore.model.request_info.MemberMediaInfo;
import com.obrenor.clientcore.model.request_info.MessageInfo;
import com.obrenor.clientcore.model.request_info.PrewarmLegInfo;
import com.obrenor.clientcore.model.request_info.PushNotificationsInfo;
import com.obrenor.clientcore.model.request_info.ReferenceEventInfo;
import com.obrenor.clientcore.model.request_info.RtcAnswerInfo;
import com.obrenor.clientcore.model.request_info.RtcCreateInfo;
import com.obrenor.clientcore.model.request_info.RtcEarmuffInfo;
import com.obrenor.clientcore.model.request_info.RtcMuteInfo;
import com.obrenor.clientcore.model.request_info.RtcOfferInfo;
import com.obrenor.clientcore.model.request_info.RtcReofferInfo;
import com.obrenor.clientcore.model.request_info.SyncLegResponse;
import com.obrenor.clientcore.model.request_info.TextMessageInfo;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.model.user.UserSession;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The conversation REST API, relative to the REST environment host. Every call carries the
 * user's token ("Authorization: Bearer ..."), the socket session id ("X-Session-Id") and the user
 * agent; a null header is left out. Events of a conversation, whatever their type, are posted to
 * its events collection.
 */
public interface NexmoClientHttpService {

    /**
     * These names are constants because annotation values must be compile-time constants. The
     * image service reads the same constants, so renaming one changes both interfaces.
     */
    String AUTHORIZATION = "Authorization";
    String SESSION_ID = "X-Session-Id";
    String USER_AGENT = "User-Agent";

    // <editor-fold desc="users">

    @GET("v1/users/{user_id}")
    Call<User> getUserInfo(@Header(AUTHORIZATION) String authToken,
                           @Header(SESSION_ID) String sessionId,
                           @Header(USER_AGENT) String userAgent,
                           @Path("user_id") String userId);

    /**
     * Every query value here is a boxed type or a String, so null drops that key from the URL
     * instead of sending an empty value. The user id is path-encoded, so a slash in it becomes %2F
     * rather than a new segment.
     */
    @GET("v1/users/{user_id}/sessions")
    Call<PageResponse<UserSession>> getUserSessionsPage(@Header(AUTHORIZATION) String authToken,
                                                        @Header(SESSION_ID) String sessionId,
                                                        @Header(USER_AGENT) String userAgent,
                                                        @Path("user_id") String userId,
                                                        @Query("page_size") Integer pageSize,
                                                        @Query("order") String order,
                                                        @Query("cursor") String cursor);

    /**
     * Adds a state filter to the same paging values. Example: user "U1", page size 20, order
     * "asc", with state and cursor null, gives v1/users/U1/conversations?page_size=20&order=asc,
     * with the values in parameter order.
     */
    @GET("v1/users/{user_id}/conversations")
    Call<PageResponse<Conversation>> getConversationsPage(@Header(AUTHORIZATION) String authToken,
                                                          @Header(SESSION_ID) String sessionId,
                                                          @Header(USER_AGENT) String userAgent,
                                                          @Path("user_id") String userId,
                                                          @Query("page_size") Integer pageSize,
                                                          @Query("order") String order,
                                                          @Query("state") String state,
                                                          @Query("cursor") String cursor);

    // </editor-fold>

    // <editor-fold desc="conversations">

    @POST("v1/conversations")
    Call<ConversationId> createConversation(@Header(AUTHORIZATION) String authToken,
                                            @Header(SESSION_ID) String sessionId,
                                            @Header(USER_AGENT) String userAgent,
                                            @Body Conversation conversation);

    /**
     * Sends no query string; getConversationInfoWithAllMembers is the same GET with members=all
     * added.
     */
    @GET("v1/conversations/{conversation_id}")
    Call<Conversation> getConversationInfo(@Header(AUTHORIZATION) String authToken,
                                           @Header(SESSION_ID) String sessionId,
                                           @Header(USER_AGENT) String userAgent,
                                           @Path("conversation_id") String conversationId);

    @GET("v1/conversations/{conversation_id}?members=all")
    Call<Conversation> getConversationInfoWithAllMembers(@Header(AUTHORIZATION) String authToken,
                                                         @Header(SESSION_ID) String sessionId,
                                                         @Header(USER_AGENT) String userAgent,
                                                         @Path("conversation_id") String conversationId);

    // </editor-fold>

    // <editor-fold desc="members">

    @GET("v1/conversations/{conversation_id}/members/me")
    Call<Member> getConversationMyMember(@Header(AUTHORIZATION) String authToken,
                                         @Header(SESSION_ID) String sessionId,
                                         @Header(USER_AGENT) String userAgent,
                                         @Path("conversation_id") String conversationId);

    /**
     * Both replacements are matched by name, not by position, and each value is encoded before it
     * goes into the path.
     */
    @GET("v1/conversations/{conversation_id}/members/{member_id}")
    Call<Member> getConversationMemberById(@Header(AUTHORIZATION) String authToken,
                                           @Header(SESSION_ID) String sessionId,
                                           @Header(USER_AGENT) String userAgent,
                                           @Path("conversation_id") String conversationId,
                                           @Path("member_id") String memberId);

    /**
     * Pages are read as MemberSummary, not full Member objects. start_id and end_id are Integer,
     * not int, so null can leave either one out, just as it leaves out the other query values.
     */
    @GET("v1/conversations/{conversation_id}/members")
    Call<PageResponse<MemberSummary>> getMembersPage(@Header(AUTHORIZATION) String authToken,
                                                     @Header(SESSION_ID) String sessionId,
                                                     @Header(USER_AGENT) String userAgent,
                                                     @Path("conversation_id") String conversationId,
                                                     @Query("start_id") Integer startId,
                                                     @Query("end_id") Integer endId,
                                                     @Query("page_size") Integer pageSize,
                                                     @Query("order") String order,
                                                     @Query("cursor") String cursor);

    /**
     * Shares its URL and method with addUserWithMediaToConversation; only the declared body type
     * differs. The converter writes the body according to that type, so the two requests can carry
     * different JSON fields.
     */
    @POST("v1/conversations/{conversation_id}/members")
    Call<MemberId> addUserToConversation(@Header(AUTHORIZATION) String authToken,
                                         @Header(SESSION_ID) String sessionId,
                                         @Header(USER_AGENT) String userAgent,
                                         @Path("conversation_id") String conversationId,
                                         @Body MemberInfo memberInfo);

    /**
     * The same POST as addUserToConversation but with a MemberMediaInfo body; both read the reply
     * as a MemberId.
     */
    @POST("v1/conversations/{conversation_id}/members")
    Call<MemberId> addUserWithMediaToConversation(@Header(AUTHORIZATION) String authToken,
                                                  @Header(SESSION_ID) String sessionId,
                                                  @Header(USER_AGENT) String userAgent,
                                                  @Path("conversation_id") String conversationId,
                                                  @Body MemberMediaInfo memberMediaInfo);

    /**
     * A DELETE with no body; the Void reply tells the caller only whether the status was a
     * success.
     */
    @DELETE("v1/conversations/{conversation_id}/members/{member_id}")
    Call<Void> removeMemberFromConversation(@Header(AUTHORIZATION) String authToken,
                                            @Header(SESSION_ID) String sessionId,
                                            @Header(USER_AGENT) String userAgent,
                                            @Path("conversation_id") String conversationId,
                                            @Path("member_id") String memberId);

    // </editor-fold>

    // <editor-fold desc="events">

    @GET("v1/conversations/{conversation_id}/events")
    Call<PageResponse<Event>> getEventsPage(@Header(AUTHORIZATION) String authToken,
                                            @Header(SESSION_ID) String sessionId,
                                            @Header(USER_AGENT) String userAgent,
                                            @Path("conversation_id") String conversationId,
                                            @Query("start_id") Integer startId,
                                            @Query("end_id") Integer endId,
                                            @Query("page_size") Integer pageSize,
                                            @Query("order") String order,
                                            @Query("cursor") String cursor,
                                            @Query("event_type") String eventType);

    /**
     * This send and the next seven all POST to the same events URL, so the body object alone tells
     * the requests apart. Changing one body class changes only that send's JSON.
     */
    @POST("v1/conversations/{conversation_id}/events")
    Call<Void> sendTextMessage(@Header(AUTHORIZATION) String authToken,
                               @Header(SESSION_ID) String sessionId,
                               @Header(USER_AGENT) String userAgent,
                               @Path("conversation_id") String conversationId,
                               @Body TextMessageInfo event);

    /**
     * Posts only the ImageMessageInfo JSON; no file data is part of this request.
     */
    @POST("v1/conversations/{conversation_id}/events")
    Call<Void> sendImageMessage(@Header(AUTHORIZATION) String authToken,
                                @Header(SESSION_ID) String sessionId,
                                @Header(USER_AGENT) String userAgent,
                                @Path("conversation_id") String conversationId,
                                @Body ImageMessageInfo event);

    /**
     * Takes MessageInfo, a body type separate from the text and image bodies above, although the
     * URL is the same.
     */
    @POST("v1/conversations/{conversation_id}/events")
    Call<Void> sendMessage(@Header(AUTHORIZATION) String authToken,
                           @Header(SESSION_ID) String sessionId,
                           @Header(USER_AGENT) String userAgent,
                           @Path("conversation_id") String conversationId,
                           @Body MessageInfo event);

    /**
     * Like every send here, the reply is typed Void, so no id or copy of the created event comes
     * back through the call.
     */
    @POST("v1/conversations/{conversation_id}/events")
    Call<Void> sendCustomEvent(@Header(AUTHORIZATION) String authToken,
                               @Header(SESSION_ID) String sessionId,
                               @Header(USER_AGENT) String userAgent,
                               @Path("conversation_id") String conversationId,
                               @Body CustomEventInfo event);

    /**
     * Posts a ReferenceEventInfo body to the shared events URL.
     */
    @POST("v1/conversations/{conversation_id}/events")
    Call<Void> sendReferenceEvent(@Header(AUTHORIZATION) String authToken,
                                  @Header(SESSION_ID) String sessionId,
                                  @Header(USER_AGENT) String userAgent,
                                  @Path("conversation_id") String conversationId,
                                  @Body ReferenceEventInfo event);

    /**
     * DTMF goes to the events URL in a DTMFInfo body, not to an rtc path.
     */
    @POST("v1/conversations/{conversation_id}/events")
    Call<Void> sendDTMF(@Header(AUTHORIZATION) String authToken,
                        @Header(SESSION_ID) String sessionId,
                        @Header(USER_AGENT) String userAgent,
                        @Path("conversation_id") String conversationId,
                        @Body DTMFInfo event);

    /**
     * Muting is likewise a post to the events URL, not a call on the rtc resource; the RtcMuteInfo
     * body is the whole request.
     */
    @POST("v1/conversations/{conversation_id}/events")
    Call<Void> rtcMute(@Header(AUTHORIZATION) String authToken,
                       @Header(SESSION_ID) String sessionId,
                       @Header(USER_AGENT) String userAgent,
                       @Path("conversation_id") String conversationId,
                       @Body RtcMuteInfo event);

    /**
     * Earmuffing follows the same pattern with an RtcEarmuffInfo body.
     */
    @POST("v1/conversations/{conversation_id}/events")
    Call<Void> rtcEarmuff(@Header(AUTHORIZATION) String authToken,
                          @Header(SESSION_ID) String sessionId,
                          @Header(USER_AGENT) String userAgent,
                          @Path("conversation_id") String conversationId,
                          @Body RtcEarmuffInfo event);

    /**
     * Example: conversation "C1", event "5" and member "M1" give DELETE
     * v1/conversations/C1/events/5?from=M1, while a null member id drops the from query.
     */
    @DELETE("v1/conversations/{conversation_id}/events/{event_id}")
    Call<Void> deleteEvent(@Header(AUTHORIZATION) String authToken,
                           @Header(SESSION_ID) String sessionId,
                           @Header(USER_AGENT) String userAgent,
                           @Path("conversation_id") String conversationId,
                           @Path("event_id") String eventId,
                           @Query("from") String memberId);

    // </editor-fold>

    // <editor-fold desc="media (rtc)">

    @POST("v1/conversations/{conversation_id}/rtc")
    Call<Rtc> createRTC(@Header(AUTHORIZATION) String authToken,
                        @Header(SESSION_ID) String sessionId,
                        @Header(USER_AGENT) String userAgent,
                        @Path("conversation_id") String conversationId,
                        @Body RtcCreateInfo rtcCreateInfo);

    /**
     * A PUT on the rtc resource itself, whereas RTCOffer and RTCAnswer PUT to sub-paths. It is the
     * only PUT in this interface whose reply body is read, here as a SyncLegResponse.
     */
    @PUT("v1/conversations/{conversation_id}/rtc/{rtc_id}")
    Call<SyncLegResponse> createReoffer(@Header(AUTHORIZATION) String authToken,
                                        @Header(SESSION_ID) String sessionId,
                                        @Header(USER_AGENT) String userAgent,
                                        @Path("conversation_id") String conversationId,
                                        @Path("rtc_id") String rtcId,
                                        @Body RtcReofferInfo rtcReofferInfo);

    /**
     * Sends the offer to the rtc's offer sub-path; the reply body is dropped, so no answer is read
     * from this response.
     */
    @PUT("v1/conversations/{conversation_id}/rtc/{rtc_id}/offer")
    Call<Void> RTCOffer(@Header(AUTHORIZATION) String authToken,
                        @Header(SESSION_ID) String sessionId,
                        @Header(USER_AGENT) String userAgent,
                        @Path("conversation_id") String conversationId,
                        @Path("rtc_id") String rtcId,
                        @Body RtcOfferInfo rtcOfferInfo);

    /**
     * The same shape as RTCOffer, on the answer sub-path and with an RtcAnswerInfo body.
     */
    @PUT("v1/conversations/{conversation_id}/rtc/{rtc_id}/answer")
    Call<Void> RTCAnswer(@Header(AUTHORIZATION) String authToken,
                         @Header(SESSION_ID) String sessionId,
                         @Header(USER_AGENT) String userAgent,
                         @Path("conversation_id") String conversationId,
                         @Path("rtc_id") String rtcId,
                         @Body RtcAnswerInfo rtcAnswerInfo);

    /**
     * Both query values are optional. Example: conversation "C1", rtc "R1", from "M1" and a null
     * session give DELETE v1/conversations/C1/rtc/R1?from=M1.
     */
    @DELETE("v1/conversations/{conversation_id}/rtc/{rtc_id}")
    Call<Void> terminateRTC(@Header(AUTHORIZATION) String authToken,
                            @Header(SESSION_ID) String sessionId,
                            @Header(USER_AGENT) String userAgent,
                            @Path("conversation_id") String conversationId,
                            @Path("rtc_id") String rtcId,
                            @Query("from") String fromMemberId,
                            @Query("originating_session") String originatingSessionId);

    /**
     * A leg set up before its call exists: the answer to the offer comes back at once.
     */
    @POST("v1/legs")
    Call<PrewarmLegResponse> createPrewarmLeg(@Header(AUTHORIZATION) String authToken,
                                              @Header(SESSION_ID) String sessionId,
                                              @Header(USER_AGENT) String userAgent,
                                              @Body PrewarmLegInfo prewarmLegInfo);

    // </editor-fold>

    // <editor-fold desc="knocking (server calls)">

    /**
     * Asks the server to call a phone number from the given prewarmed leg. The call's member
     * joins later over the socket with this request's "client_ref".
     */
    @POST("v1/knocking")
    Call<KnockingCreateResponse> KnockingCreate(@Header(AUTHORIZATION) String authToken,
                                                @Header(SESSION_ID) String sessionId,
                                                @Header(USER_AGENT) String userAgent,
                                                @Body KnockingNewInfo knockingNewInfo);

    /**
     * Takes only the knocking id, path-encoded, with no body or query; the reply body is ignored.
     */
    @DELETE("v1/knocking/{knocking_id}")
    Call<Void> KnockingDelete(@Header(AUTHORIZATION) String authToken,
                              @Header(SESSION_ID) String sessionId,
                              @Header(USER_AGENT) String userAgent,
                              @Path("knocking_id") String knockingId);

    // </editor-fold>

    // <editor-fold desc="push">

    @PUT("v1/devices/{device_id}")
    Call<Void> enablePushNotifications(@Header(AUTHORIZATION) String authToken,
                                       @Header(SESSION_ID) String sessionId,
                                       @Header(USER_AGENT) String userAgent,
                                       @Path("device_id") String deviceId,
                                       @Body PushNotificationsInfo pushNotificationsInfo);

    /**
     * The same device URL as enablePushNotifications, but a DELETE with no body, so only the
     * device id says what to remove.
     */
    @DELETE("v1/devices/{device_id}")
    Call<Void> disablePushNotifications(@Header(AUTHORIZATION) String authToken,
                                        @Header(SESSION_ID) String sessionId,
                                        @Header(USER_AGENT) String userAgent,
                                        @Path("device_id") String deviceId);

    // </editor-fold>
}
