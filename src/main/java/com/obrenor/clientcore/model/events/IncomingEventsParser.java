/*
 * Turns raw org.json event objects into the client's typed event models through public static
 * factories grouped by event kind. Most factories first read the common envelope: the sender from
 * "from", the sequence from "id", "timestamp", the conversation id and the "_embedded" block
 * decoded with Gson. They then read kind-specific fields from the "body" object and pass
 * everything to the matching event constructor. Nested parts such as channels, directions, legs,
 * images and message payloads are built by private helpers that return null or an empty value when
 * their JSON part is absent. No state is kept between calls, so the factories can be called in any
 * order.
 */
package com.obrenor.clientcore.model.events;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.obrenor.clientcore.model.PushEventInfo;
import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.enums.EChannelType;
import com.obrenor.clientcore.model.enums.EMediaActionEventType;
import com.obrenor.clientcore.model.enums.EMediaActionState;
import com.obrenor.clientcore.model.enums.EMediaState;
import com.obrenor.clientcore.model.enums.EMediaType;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.enums.EMessageEventType;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.enums.ESipState;
import com.obrenor.clientcore.model.enums.ETypingState;
import com.obrenor.clientcore.model.events.image.Image;
import com.obrenor.clientcore.model.events.image.ImageRepresentation;
import com.obrenor.clientcore.model.events.message.Message;
import com.obrenor.clientcore.model.events.message.MessageLocation;
import com.obrenor.clientcore.model.events.message.MessageTemplateContent;
import com.obrenor.clientcore.model.events.message.MessageTemplateWhatsapp;
import com.obrenor.clientcore.model.member.Channel;
import com.obrenor.clientcore.model.member.Direction;
import com.obrenor.clientcore.model.member.Initiator;
import com.obrenor.clientcore.model.member.Leg;
import com.obrenor.clientcore.model.member.MemberTimeStamp;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.utils.JsonMap;
import com.obrenor.utils.logger.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IncomingEventsParser {

    /**
     * Log tag shared by every factory's debug line; it holds the fully qualified class name.
     */
    private static final String TAG = IncomingEventsParser.class.getName();

    /**
     * Private so the class is never instantiated; all behaviour is reached through the static
     * factories.
     */
    private IncomingEventsParser() {
    }

    /**
     * Builds a text MessageEvent whose text and event id come from the "body" object; the image,
     * message and last constructor slots are passed as null.
     */
    public static MessageEvent parseTextMessageEvent(final JSONObject eventData, final EMessageState state,
                                                     final EMessageType type) {
        Log.d(TAG, "IncomingEventsParser:parseTextMessageEvent() with eventData: " + eventData +
                " state: " + state + " type: " + type);
        String fromMember = getFromMember(eventData);
        Integer sequenceId = getSequenceId(eventData);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        // The body is dereferenced without a null check, so eventData must carry a "body" object.
        JSONObject bodyJson = eventData.optJSONObject("body");
        String text = bodyJson.optString("text", null);
        // A body with no "event_id" yields -1, which every message factory here uses to mean "no
        // referenced event".
        int eventId = bodyJson.optInt("event_id", -1);

        return new MessageEvent(sequenceId, fromMember, conversationId,
                                timestamp, embeddedInfo, eventId, state, type, text, null, null, null);
    }

    /**
     * Builds an image MessageEvent; only the "representations" object of the body is decoded, into
     * an ImageRepresentation placed in the image slot of the constructor.
     */
    public static MessageEvent parseImageMessageEvent(final JSONObject eventData, final EMessageState state,
                                                      final EMessageType type) {
        Log.d(TAG, "IncomingEventsParser:parseImageMessageEvent() with eventData: " + eventData +
                " state: " + state + " type: " + type);
        String fromMember = getFromMember(eventData);
        Integer sequenceId = getSequenceId(eventData);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        JSONObject bodyJSon = eventData.optJSONObject("body");
        int eventId = bodyJSon.optInt("event_id", -1);
        JSONObject representationJson = bodyJSon.optJSONObject("representations");
        // parseImageRepresentation returns null when "representations" is missing, so the event
        // then carries a null image.
        ImageRepresentation imageRepresentation = parseImageRepresentation(representationJson);
        return new MessageEvent(sequenceId, fromMember, conversationId,
                timestamp, embeddedInfo, eventId, state, type, null, imageRepresentation, null, null);
    }

    /**
     * Builds a MessageEvent from a generic message body, delegating payload decoding to
     * parseMessage, which picks the content by the body's "message_type".
     */
    public static MessageEvent parseMessageEvent(final JSONObject eventData, final EMessageState state,
                                                 final EMessageType type) {
        Log.d(TAG, "IncomingEventsParser:parseMessageEvent() with eventData: " + eventData +
                " state: " + state + " type: " + type);
        String fromMember = getFromMember(eventData);
        Integer sequenceId = getSequenceId(eventData);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        JSONObject bodyJSon = eventData.optJSONObject("body");
        Message message = parseMessage(bodyJSon);
        int eventId = bodyJSon.optInt("event_id", -1);
        return new MessageEvent(sequenceId, fromMember,
                conversationId, timestamp, embeddedInfo, eventId, state, type, null, null, message, null);
    }

    /**
     * Builds a MemberEvent from the user, timestamps, channel, audio settings and initiator found
     * in the body; the passed state selects which "initiator" branch is read.
     */
    public static MemberEvent parseMemberEvent(final JSONObject eventData, final EMemberState state) {

        Log.d(TAG, "IncomingEventsParser:parseMemberEvent() with eventData: " + eventData +
                " state: " + state);

        User user;
        Channel channel = null;
        // Starts as "invited" but is always reassigned by the switch below; it stays at this value
        // only when the JsonMap constructor throws before the switch runs.
        String eventType = "invited";
        Initiator initiatorObj = null;
        String initiatorMemberId = null;

        final String from = getFromMember(eventData);
        final Integer sequenceId = getSequenceId(eventData);
        final String timestamp = getTimestamp(eventData);
        final String conversationId = getConversationId(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        // Unlike most fields, "client_ref" sits at the top level of the event, not inside the
        // body.
        String clientRef = eventData.optString("client_ref",null);

        final JSONObject bodyJson = eventData.optJSONObject("body");
        final JSONObject userObj = bodyJson.optJSONObject("user");

        // The user id falls back from "user_id" to "id" and then to null, so either key name is
        // accepted.
        String userId = userObj.optString("user_id", userObj.optString("id", null));
        String name = userObj.optString("name", null);
        String displayName = userObj.optString("display_name", null);
        // Read from the top level with org.json's optString and no default, so a missing
        // "invited_by" gives an empty string rather than null.
        String parentMemberId = eventData.optString("invited_by");
        String imageUrl = userObj.optString("image_url", null);
        String mediaType = userObj.optString("media", null);

        //timestamps
        final JSONObject timestampObj = bodyJson.optJSONObject("timestamp");
        // The whole "timestamp" object is optional; when it is absent all three member timestamps
        // are null, and a MemberTimeStamp is still created.
        final String invitedTimeStamp = timestampObj == null ? null : timestampObj.optString("invited", null);
        final String memberTimeStampJoined = timestampObj == null ? null : timestampObj.optString("joined", null);
        final String leftTimeStamp = timestampObj == null ? null : timestampObj.optString("left", null);
        final MemberTimeStamp memberTimeStamp = new MemberTimeStamp(memberTimeStampJoined, leftTimeStamp, invitedTimeStamp);

        // channel
        final JSONObject channelObj = bodyJson.optJSONObject("channel");
        // parseChannel never returns null; a missing "channel" gives a default APP-type channel.
        channel = parseChannel(channelObj);

        //media
        final JSONObject mediaObj = bodyJson.optJSONObject("media");
        final JSONObject audioSettingsObj = (mediaObj != null) ? mediaObj.optJSONObject("audio_settings") : null;
        // Each of the three flags is false unless body.media.audio_settings exists and holds true
        // for its key; optBoolean also accepts the string "true".
        final boolean media = (audioSettingsObj != null && audioSettingsObj.optBoolean("enabled")) ? true : false;
        final boolean mute = audioSettingsObj != null && audioSettingsObj.optBoolean("muted") ? true : false;
        final boolean earmuffed = audioSettingsObj != null && audioSettingsObj.optBoolean("earmuffed") ? true : false;

        JsonMap mapObject = null;
        try {
            // JsonMap re-parses the body text so nested initiator values can be read by path; a
            // JsonSyntaxException here skips the rest of the block, leaving initiatorObj null and
            // initiatorMemberId null.
            mapObject = new JsonMap(bodyJson.toString());
            switch (state) {
                case INVITED:
                    eventType = "invited";
                    initiatorMemberId = mapObject.getStringByPath("initiator", "invited", "member_id");
                    break;
                case LEFT:
                    eventType = "left";
                    initiatorMemberId = mapObject.getStringByPath("initiator", "left", "member_id");
                    break;
                case JOINED:
                    eventType = "joined";
                    initiatorMemberId = mapObject.getStringByPath("initiator", "joined", "member_id");
                    break;
                default:
                    eventType = null;
                    initiatorMemberId = null;
            }

            // isSystem is true only when the value at initiator.<eventType>.isSystem reads as the
            // exact text "true"; for example {"initiator":{"joined":{"isSystem":"true"}}} with
            // state JOINED gives true.
            boolean isSystem = "true".equals(mapObject.getStringByPath("initiator", eventType, "isSystem"));
            // Reads the same initiator path as the switch above, so the Initiator's member id
            // matches initiatorMemberId for the invited, left and joined states.
            String memberId = mapObject.getStringByPath("initiator", eventType, "member_id");
            String initiatorUserId = mapObject.getStringByPath("initiator", eventType, "user_id");
            initiatorObj = new Initiator(isSystem, memberId, initiatorUserId);

        } catch (JsonSyntaxException jse) {
            Log.d(TAG, "got bad syntax json " + mapObject);
        }
        user = new User(
                userId,
                name,
                displayName,
                imageUrl,
                mediaType);

        // The state is passed as its id, and the initiator member id fills the constructor slot
        // right after the sequence id.
        return new MemberEvent(sequenceId, initiatorMemberId, conversationId, timestamp,
                embeddedInfo, from, state.getId(), parentMemberId, user, memberTimeStamp, channel, media, mute, earmuffed, initiatorObj, clientRef);
    }

    /**
     * Builds a Channel from a member's "channel" object; a null object yields an APP channel with
     * null directions, knocking id and legs.
     */
    private static Channel parseChannel(final JSONObject channelObject) {
        if (channelObject == null) {
            return new Channel(EChannelType.APP.toString(), null, null, null, null);
        }
        String channelType = channelObject.optString("type", null);
        Direction from = parseDirection(channelType, channelObject.optJSONObject("from"));
        Direction to = parseDirection(channelType, channelObject.optJSONObject("to"));
        String knockingId = channelObject.optString("knocking_id", null);
        // parseLegs returns an empty array for a missing "legs" list, so a parsed channel never
        // holds null legs.
        Leg legs[] = parseLegs(channelObject.optJSONArray("legs"));

        return new Channel(channelType, from, to, knockingId, legs);
    }

    /**
     * Builds one end of a channel, choosing which type the Direction records; returns null when
     * the end is absent.
     */
    private static Direction parseDirection(String channelType, final JSONObject directionObject) {
        if (directionObject == null) {
            return null;
        }
        // messaging channels keep the channel's type, others take the direction's own type
        List<String> messagingChannelTypes = Arrays.asList("sms", "mms", "whatsapp", "viber", "messenger");
        // Examples: channel "sms" keeps "sms" for both ends; any other channel type, or a null one
        // (contains(null) is false), is replaced by the end's own "type", which may itself be
        // null.
        if (!messagingChannelTypes.contains(channelType)) {
            channelType = directionObject.optString("type", null);
        }
        String user = directionObject.optString("user", null);
        String number = directionObject.optString("number", null);
        String id = directionObject.optString("id", null);
        String extension = directionObject.optString("extension", null);
        String uri = directionObject.optString("uri", null);

        return new Direction(channelType, user, number, id, uri, extension);
    }

    /**
     * Converts a JSON array of leg objects into Leg entries in the same order, keeping only
     * "leg_id" and "status".
     */
    private static Leg[] parseLegs(final JSONArray legsArray) {

        if (legsArray == null) {
            return new Leg[0];
        }
        final Leg[] legs = new Leg[legsArray.length()];
        for (int i = 0; i < legsArray.length(); i++) {
            String status, legId;
            // Every array element is expected to be a JSON object; optJSONObject gives null for
            // any other element, and that null is then dereferenced.
            final JSONObject userLeg = legsArray.optJSONObject(i);
            status = userLeg.optString("status", null);
            legId = userLeg.optString("leg_id", null);
            legs[i] = new Leg(legId, status);

        }
        return legs;
    }

    /**
     * Builds a TypingEvent from the envelope fields alone; the body is never read.
     */
    public static TypingEvent parseTypingEvent(final JSONObject eventData, final ETypingState state) {
        Log.d(TAG, "IncomingEventsParser:parseTypingEvent() with eventData: " + eventData +
                " state: " + state);
        String fromMember = getFromMember(eventData);
        Integer sequenceId = getSequenceId(eventData);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        return new TypingEvent(sequenceId, fromMember, conversationId, timestamp, embeddedInfo, state);
    }

    /**
     * Builds a deletion MessageEvent that keeps only the body's "event_id", the id of the event
     * being deleted or -1; all content slots are null.
     */
    public static MessageEvent parseDeleteEvent(final JSONObject eventData, final EMessageState state,
                                                final EMessageType type) {
        Log.d(TAG, "IncomingEventsParser:parseDeleteEvent() with eventData: " + eventData);
        String fromMember = getFromMember(eventData);
        Integer sequenceId = getSequenceId(eventData);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        JSONObject jsonObject = eventData.optJSONObject("body");
        int eventId = jsonObject.optInt("event_id", -1);
        return new MessageEvent(sequenceId, fromMember, conversationId,
                timestamp, embeddedInfo, eventId, state, type, null, null, null, null);
    }

    /**
     * Builds a MediaEvent whose media type and on/off state come from the body's "audio" and
     * "video" values, and whose mute and earmuff flags come from media.audio_settings.
     */
    public static MediaEvent parseMediaEvent(final JSONObject eventData) {
        Log.d(TAG, "IncomingEventsParser:parseMediaEvent() with eventData: " + eventData);
        String fromMember = getFromMember(eventData);
        Integer sequenceId = getSequenceId(eventData);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        JSONObject bodyJSon = eventData.optJSONObject("body");
        // optString turns a JSON boolean into its text, so {"audio": true} yields the string
        // "true" here.
        String audioStr = bodyJSon.optString("audio", null);
        String videoStr = bodyJSon.optString("video", null);
        JSONObject mediaJSon = bodyJSon.optJSONObject("media");
        JSONObject audioSettingsObj = (mediaJSon != null) ? mediaJSon.optJSONObject("audio_settings") : null;
        boolean muted = (audioSettingsObj != null && audioSettingsObj.optBoolean("muted"));
        boolean earmuffed = (audioSettingsObj != null && audioSettingsObj.optBoolean("earmuffed"));
        // Audio wins when both keys are present: {"audio":"false","video":"true"} gives AUDIO with
        // state DISABLE, because the video value is never consulted.
        EMediaType mediaType = getMediaType(audioStr, videoStr);
        EMediaState mediaState = getMediaState(mediaType, audioStr, videoStr);
        return new MediaEvent(sequenceId, fromMember, conversationId,
                timestamp, embeddedInfo, mediaType, mediaState, muted, earmuffed);
    }

    /**
     * Builds a DTMFEvent from the body's "digit" text and "duration"; a missing duration reads as
     * 0.
     */
    public static DTMFEvent parseDTMFEvent(final JSONObject eventData) {
        Log.d(TAG, "IncomingEventsParser:parseDTMFEvent() with eventData: " + eventData);
        Integer sequenceId = getSequenceId(eventData);
        String fromMember = getFromMember(eventData);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        JSONObject bodyJSon = eventData.optJSONObject("body");
        String dtmfStr = bodyJSon.optString("digit", null);
        int duration = bodyJSon.optInt("duration");
        return new DTMFEvent(sequenceId, fromMember, conversationId, timestamp, embeddedInfo,
                dtmfStr, duration);
    }

    /**
     * Builds a MediaActionEvent for suspend actions, including the top-level "to" member; the
     * mediaActionEventType argument appears only in the log line.
     */
    public static MediaActionEvent parseMediaSuspendEvent(final JSONObject eventData,
                                                          final EMediaActionEventType mediaActionEventType,
                                                          final EMediaActionState state) {
        Log.d(TAG, "IncomingEventsParser:parseMediaActionEvent() with eventData: " + eventData +
                " mediaActionEventType:" + mediaActionEventType + " EMediaActionState: " + state);
        Integer sequenceId = getSequenceId(eventData);
        String fromMember = getFromMember(eventData);
        String to = eventData.optString("to", null);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        // Fixed to SUSPEND whatever type the caller passes, so only the state argument varies the
        // result.
        EMediaActionEventType eventType = EMediaActionEventType.SUSPEND;
        return new MediaActionEvent(sequenceId, fromMember, to,
                conversationId, timestamp, embeddedInfo, eventType, state);
    }

    /**
     * Same shape as parseMediaSuspendEvent but with the type fixed to EARMUFF; the passed
     * mediaActionEventType is only logged.
     */
    public static MediaActionEvent parseMediaEarmuffEvent(final JSONObject eventData,
                                                          final EMediaActionEventType mediaActionEventType,
                                                          final EMediaActionState mediaEarmuffState) {
        Log.d(TAG, "IncomingEventsParser:parseMediaEarmuffEvent() with eventData: " + eventData +
                " mediaActionEventType: " + mediaActionEventType + " EMediaActionState: " + mediaEarmuffState);
        Integer sequenceId = getSequenceId(eventData);
        String fromMember = getFromMember(eventData);
        String to = eventData.optString("to", null);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        final EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        EMediaActionEventType eventType = EMediaActionEventType.EARMUFF;
        return new MediaActionEvent(sequenceId, fromMember, to,
                conversationId, timestamp, embeddedInfo, eventType, mediaEarmuffState);
    }

    /**
     * Builds an RtcAnswerEvent carrying the body's "answer" text and "rtc_id" plus the top-level
     * "session_destination"; this factory reads no sequence id.
     */
    public static RtcAnswerEvent parseRtcAnswerEvent(final JSONObject eventData) {
        Log.d(TAG, "IncomingEventsParser:parseRtcAnswerEvent() with eventData: " + eventData);
        String fromMember = getFromMember(eventData);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        String sessionDestination = eventData.optString("session_destination", null);
        JSONObject bodyJSon = eventData.optJSONObject("body");
        String answerData = bodyJSon.optString("answer", null);
        String rtcId = bodyJSon.optString("rtc_id", null);
        final EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        return new RtcAnswerEvent(fromMember, conversationId, timestamp, answerData,
                rtcId, sessionDestination, embeddedInfo);
    }

    /**
     * Builds an RtcHangupEvent from the envelope fields only.
     */
    public static RtcHangupEvent parseRtcHangupEvent(final JSONObject eventData) {
        Log.d(TAG, "IncomingEventsParser:parseRtcHangupEvent() with eventData: " + eventData);
        Integer sequenceId = getSequenceId(eventData);
        String fromMember = getFromMember(eventData);
        String timestamp = getTimestamp(eventData);
        String conversationId = getConversationId(eventData);
        final EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        return new RtcHangupEvent(sequenceId, fromMember, conversationId, timestamp, embeddedInfo);
    }

    /**
     * Builds an RtcTransferEvent from the body's "transferred_from", "was_member" and channel id;
     * both body.channel and the body itself must be present, because neither is null-checked.
     */
    public static RtcTransferEvent parseRtcTransferEvent(final JSONObject eventData) {
        Log.d(TAG, "IncomingEventsParser:parseRtcTransferEvent() with eventData: " + eventData);
        JSONObject bodyJSon = eventData.optJSONObject("body");
        JSONObject channelJson = bodyJSon.optJSONObject("channel");

        Integer sequenceId = getSequenceId(eventData);
        String timestamp = getTimestamp(eventData);
        EventEmbeddedInfo embeddedInfo = getEventEmbeddedInfo(eventData);
        String conversationId = getConversationId(eventData);
        String fromMember = getFromMember(eventData);

        String transferredFrom = bodyJSon.optString("transferred_from", null);
        String wasMember = bodyJSon.optString("was_member", null);
        String id = channelJson.optString("id", null);

        // transferredFrom and wasMember are each passed in two constructor positions, one pair
        // right after the sequence id and one after the embedded info.
        return new RtcTransferEvent(sequenceId, wasMember, transferredFrom, timestamp,
                embeddedInfo, transferredFrom, wasMember, id, conversationId, fromMember);

    }

    /**
     * Builds push notification info from "push_info" and then deserializes the whole eventData
     * object again as an Event, using Gson with an EventDeserializer.
     */
    public static PushEventInfo parsePushEventInfo(final JSONObject eventData) {
        Log.d(TAG, "IncomingEventsParser:parsePushEventInfo() with eventData: " + eventData);
        final JSONObject pushInfoObj = eventData.optJSONObject("push_info");
        // "push_info" is dereferenced without a check, while its "conversation", "from_user" and
        // "to_user" parts are optional and become null when missing.
        final JSONObject conversationObj = pushInfoObj.optJSONObject("conversation");

        final Conversation conversation = parseConversation(conversationObj);
        final JSONObject fromUserObj = pushInfoObj.optJSONObject("from_user");
        final User fromUser = parseUser(fromUserObj);
        final JSONObject toUserObj = pushInfoObj.optJSONObject("to_user");
        final User toUser = parseUser(toUserObj);

        return new PushEventInfo(conversation, fromUser, toUser,
                new GsonBuilder()
                        .registerTypeAdapter(Event.class, new EventDeserializer(conversation != null ? conversation.getId() : null))
                        .create()
                        .fromJson(eventData.toString(), Event.class));
    }

    /**
     * Picks the media kind from which key was present in the body: audio first, then video,
     * otherwise NONE.
     */
    private static EMediaType getMediaType(final String audioStr, final String videoStr) {
        Log.d(TAG, "IncomingEventsParser:getMediaType() with audioStr: " + audioStr + " videoStr: " +
                videoStr);
        if (audioStr != null) {
            return EMediaType.AUDIO;
        } else if (videoStr != null) {
            return EMediaType.VIDEO;
        }
        return EMediaType.NONE;
    }

    /**
     * Turns the chosen media value into a state; NONE yields MEDIA_STATE_UNKNOWN without looking
     * at either string.
     */
    private static EMediaState getMediaState(final EMediaType mediaType,
                                             final String audioStr,
                                             final String videoStr) {
        Log.d(TAG, "IncomingEventsParser:getMediaState() with mediaType: " + mediaType +
                " audioStr: " + audioStr + " videoStr: " + videoStr);
        String mediaStr;
        switch (mediaType) {
            case AUDIO:
                mediaStr = audioStr;
                break;
            case VIDEO:
                mediaStr = videoStr;
                break;
            default:
                return EMediaState.MEDIA_STATE_UNKNOWN;
        }
        // Boolean.valueOf is true only for "true", ignoring case; "false", "1" or any other text
        // gives MEDIA_STATE_DISABLE.
        if (Boolean.valueOf(mediaStr)) {
            return EMediaState.MEDIA_STATE_ENABLE;
        }
        return EMediaState.MEDIA_STATE_DISABLE;
    }

    /**
     * Builds a light User for push info from "user_id" and "name" only; a missing object gives
     * null.
     */
    private static User parseUser(final JSONObject userObj) {
        if (userObj == null) {
            return null;
        }
        String userId = userObj.optString("user_id", null);
        String name = userObj.optString("name", null);
        return new User(userId, null, name, null);
    }

    /**
     * Builds a Conversation carrying only the push payload's "name" and "display_name"; every
     * other constructor argument is null.
     */
    private static Conversation parseConversation(final JSONObject conversationObj) {
        if (conversationObj == null) {
            return null;
        }
        String conversationName = conversationObj.optString("name", null);
        String displayName = conversationObj.optString("display_name", null);
        return new Conversation(null, conversationName, displayName, null, null, null, null);
    }

    private static String getFromMember(final JSONObject eventData) {
        return eventData.optString("from", null);
    }

    /**
     * optInt returns 0 when "id" is missing or not numeric, so the sequence id is never null, and
     * 0 can mean absent.
     */
    private static Integer getSequenceId(final JSONObject eventData) {
        return eventData.optInt("id");
    }

    private static String getTimestamp(final JSONObject eventData) {
        return eventData.optString("timestamp", null);
    }

    private static EventEmbeddedInfo getEventEmbeddedInfo(final JSONObject eventData) {
        // optString yields the "_embedded" object as JSON text for Gson to map; when the key is
        // missing, the empty string makes Gson return null, so embedded info may be null.
        return new Gson().fromJson(eventData.optString("_embedded", ""), EventEmbeddedInfo.class);
    }

    private static String getConversationId(final JSONObject eventData) {
        // Prefers "cid" and falls back to "conversation_id", then to null.
        return eventData.optString("cid", eventData.optString("conversation_id", null));
    }

    /**
     * Builds an ImageRepresentation from its "id" and its three size variants, each of which may
     * be null when missing.
     */
    private static ImageRepresentation parseImageRepresentation(final JSONObject imageRepresentationJson) {

        if (imageRepresentationJson == null) {
            return null;
        }
        final String imageId = imageRepresentationJson.optString("id", null);
        final Image original = parseImage(imageRepresentationJson.optJSONObject("original"));
        final Image medium = parseImage(imageRepresentationJson.optJSONObject("medium"));
        final Image thumbnail = parseImage(imageRepresentationJson.optJSONObject("thumbnail"));
        return new ImageRepresentation(imageId, original, medium, thumbnail);
    }

    /**
     * Decodes a message body into a Message by its "message_type"; ret collects the raw payload
     * maps under the same keys as the JSON, alongside the typed fields.
     */
    private static Message parseMessage(final JSONObject messageJson) {
        if (messageJson == null) {
            return null;
        }
        // optString with no default gives an empty string for a missing type, which matches no
        // branch, so the Message keeps type UNKNOWN, an empty ret and null fields.
        String message_type = messageJson.optString("message_type");
        HashMap<String, Object> ret = new HashMap<>();
        String text = null;
        String imageURL = null;
        String vcardUrl = null;
        String audio = null;
        String video = null;
        String file = null;
        EMessageEventType type = EMessageEventType.UNKNOWN;
        MessageTemplateWhatsapp whatsapp = null;
        MessageTemplateContent template = null;
        HashMap<String, Object> custom = null;
        MessageLocation location = null;

        if (message_type.equals("text")) {
            type = EMessageEventType.TEXT;
            text = messageJson.optString("text");
            ret.put("text", text);
        } else if (message_type.equals("image")) {
            type = EMessageEventType.IMAGE;
            // The nested object's JSON text is re-parsed by Gson into a map; numbers inside become
            // Double, and the map must contain "url" because toString is called on it.
            HashMap<String, Object> map = new Gson().fromJson(messageJson.optString("image", ""), HashMap.class);
            imageURL = map.get("url").toString();
            ret.put("image", map);
        } else if (message_type.equals("audio")) {
            type = EMessageEventType.AUDIO;
            HashMap<String, Object> map = new Gson().fromJson(messageJson.optString("audio", ""), HashMap.class);
            audio = map.get("url").toString();
            ret.put("audio", map);
        } else if (message_type.equals("video")) {
            type = EMessageEventType.VIDEO;
            HashMap<String, Object> map = new Gson().fromJson(messageJson.optString("video", ""), HashMap.class);
            video = map.get("url").toString();
            ret.put("video", map);
        } else if (message_type.equals("file")) {
            type = EMessageEventType.FILE;
            HashMap<String, Object> map = new Gson().fromJson(messageJson.optString("file", ""), HashMap.class);
            file = map.get("url").toString();
            ret.put("file", map);
        } else if (message_type.equals("custom")) {
            type = EMessageEventType.CUSTOM;
            // Custom payloads are stored as the parsed map both in the custom field and in ret; a
            // missing "custom" key leaves both null.
            custom = new Gson().fromJson(messageJson.optString("custom", ""), HashMap.class);
            ret.put("custom", custom);
        } else if (message_type.equals("vcard")) {
            type = EMessageEventType.VCARD;
            HashMap<String, Object> map = new Gson().fromJson(messageJson.optString("vcard", ""), HashMap.class);
            HashMap<String, Object> imageMap = new Gson().fromJson(messageJson.optString("image", ""), HashMap.class);
            // Prefers the "vcard" object and falls back to an "image" object; when neither is
            // present, vcardUrl stays null and ret gets no entry.
            if (map != null) {
                vcardUrl = map.get("url").toString();
                ret.put("vcard", map);
            } else if (imageMap != null) {
                vcardUrl = imageMap.get("url").toString();
                ret.put("image", imageMap);
            }

        } else if (message_type.equals("location")) {
            type = EMessageEventType.LOCATION;
            // Location and template content are parsed twice: once into the typed class and once
            // into a plain map for ret, so both views carry the same data.
            location = new Gson().fromJson(messageJson.optString("location", ""), MessageLocation.class);
            ret.put("location", new Gson().fromJson(messageJson.optString("location", ""), HashMap.class));
        } else if (message_type.equals("template")) {
            type = EMessageEventType.TEMPLATE;
            template = new Gson().fromJson(messageJson.optString("template", ""), MessageTemplateContent.class);
            // The "whatsapp" object is read from the same body as the template; when it is
            // missing, Gson gets an empty string and both its typed and map forms are null.
            whatsapp = new Gson().fromJson(messageJson.optString("whatsapp", ""), MessageTemplateWhatsapp.class);
            ret.put("template", new Gson().fromJson(messageJson.optString("template", ""), HashMap.class));
            ret.put("whatsapp", new Gson().fromJson(messageJson.optString("whatsapp", ""), HashMap.class));
        }

        return new Message(type, ret, text, imageURL, vcardUrl, audio, video, file, template, whatsapp, custom, location);
    }

    /**
     * Builds an Image from "id", "url", "size" and "type"; note the constructor takes the URL
     * first and the id second.
     */
    private static Image parseImage(final JSONObject imageJson) {

        if (imageJson == null) {
            return null;
        }
        String imageId = imageJson.optString("id", null);
        String imageUrl = imageJson.optString("url", null);
        String imageSize = imageJson.optString("size", null);
        String imageType = imageJson.optString("type", null);

        return new Image(imageUrl, imageId, imageType, imageSize);
    }

    /**
     * Builds a SipEvent from the envelope and body.channel, keeping the channel type as an
     * EChannelType, the channel id and the "to" number.
     */
    public static SipEvent parseSipEvent(final JSONObject eventData, ESipState eSipState) {
        Integer sequence = eventData.optInt("id");
        // Reads only "cid", with no "conversation_id" fallback unlike getConversationId.
        String conversationId = eventData.optString("cid", null);
        String fromMember = eventData.optString("from", null);
        String timestamp = eventData.optString("timestamp", null);
        EventEmbeddedInfo _embedded = getEventEmbeddedInfo(eventData);
        String applicationId = eventData.optString("application_id", null);
        final JSONObject bodyObj = eventData.optJSONObject("body");
        // body, body.channel and channel.to are all dereferenced without checks, so SIP events
        // must carry all three.
        final JSONObject channelNestedObj = bodyObj.optJSONObject("channel");
        final String channelType = channelNestedObj.optString("type", null);
        final EChannelType eChannelType = EChannelType.getState(channelType);
        final String channelId = channelNestedObj.optString("id", null);
        final JSONObject toObj = channelNestedObj.optJSONObject("to");
        final String toAddress = toObj.optString("number", null);


        return new SipEvent(sequence, fromMember, conversationId, timestamp, _embedded, eSipState, applicationId,
                toAddress, eChannelType, channelId);
    }

    /**
     * Builds a LegStatusEvent with one Leg per "statusHistory" entry, all sharing the body's
     * "leg_id".
     */
    public static LegStatusEvent parseLegStatusEvent(final JSONObject eventData) {
        Integer sequence = eventData.optInt("id");
        String conversationId = eventData.optString("cid", null);
        String fromMember = eventData.optString("from", null);
        String timestamp = eventData.optString("timestamp", null);
        final JSONObject bodyObj = eventData.optJSONObject("body");

        // optString with no default gives an empty string when "leg_id" is missing, and that value
        // goes into every Leg.
        String leg_id = bodyObj.optString("leg_id");
        final JSONArray legHistoryArray = bodyObj.optJSONArray("statusHistory");
        final Leg[] legs = new Leg[legHistoryArray.length()];

        for (int i = 0; i < legHistoryArray.length(); i++) {
            final JSONObject legObj = legHistoryArray.optJSONObject(i);
            // Each history entry overwrites the conversation id and sender, so the last entry
            // wins; with entries A then B, the event uses B's values, and an empty history keeps
            // the top-level "cid" and "from".
            conversationId = legObj.optString("conversation_id", null);
            fromMember = legObj.optString("member_id", null);
            String status = legObj.optString("status", null);

            legs[i] = new Leg(leg_id, status);

        }


        EventEmbeddedInfo _embedded = getEventEmbeddedInfo(eventData);

        return new LegStatusEvent(sequence, fromMember, conversationId, timestamp, _embedded, legs);
    }

    /**
     * Builds a MemberMessageStatusEvent carrying the whole body as a map plus its status fields:
     * original event id, channel type, from, to, message uuid and error.
     */
    public static MemberMessageStatusEvent parseMemberMessageStatusEvent(final JSONObject eventData) {
        Integer sequence = eventData.optInt("id");
        String conversationId = eventData.optString("cid", null);
        String fromMember = eventData.optString("from", null);
        String timestamp = eventData.optString("timestamp", null);
        final JSONObject bodyObj = eventData.optJSONObject("body");
        // The body is parsed twice: as a Gson map stored raw in the event, and as a JSONObject
        // used to read the single fields below.
        HashMap<String, Object> ret = new Gson().fromJson(eventData.optString("body", ""), HashMap.class);

        // A missing "original_event_id" reads as 0.
        Integer original_event_id = bodyObj.optInt("original_event_id");
        String channel_type = bodyObj.optString("channel_type", null);
        String from = bodyObj.optString("from", null);
        String to = bodyObj.optString("to", null);
        String message_uuid = bodyObj.optString("message_uuid", null);

        // A missing "error" gives Gson an empty string, so the error map is null when the status
        // carries no error.
        HashMap<String, Object> error = new Gson().fromJson(bodyObj.optString("error", ""), HashMap.class);


        EventEmbeddedInfo _embedded = getEventEmbeddedInfo(eventData);

        return new MemberMessageStatusEvent(sequence, fromMember, conversationId, timestamp, _embedded, original_event_id,
                channel_type, from, to, ret, message_uuid, error);
    }

    public static CustomEvent parseCustomEvent(final JSONObject eventData, String fullEventName) {
        // the event name is the part after the first ':' of the full event name
        String type = fullEventName != null ? fullEventName.substring(fullEventName.indexOf(":") + 1) : "";
        Integer sequence = eventData.optInt("id");
        String conversationId = eventData.optString("cid", null);
        String fromMember = eventData.optString("from", null);
        String timestamp = eventData.optString("timestamp", null);
        EventEmbeddedInfo _embedded = getEventEmbeddedInfo(eventData);
        eventData.optJSONObject("body");
        // The body is passed to CustomEvent as a raw Gson map; a missing body leaves the map null.
        HashMap<String, Object> ret = new Gson().fromJson(eventData.optString("body", ""), HashMap.class);

        return new CustomEvent(sequence, fromMember, conversationId, timestamp, _embedded, type, ret);
    }


}
