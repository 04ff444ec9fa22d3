/*
 * Turns conversation-event JSON into typed Event objects. Gson calls the JsonElement overload,
 * which reparses the element into a JsonMap and passes it to the JsonMap overload. That overload
 * reads the header fields shared by all events (conversation id, sequence id, sender, timestamp,
 * embedded info and the type string), classifies the type string with getEventType, and hands
 * everything to one builder per kind. The builders read their own fields from the nested body
 * object through JsonMap path lookups, and small parsers turn the colon-separated type string into
 * state enums. The only instance state is the final fallback conversation id from the constructor;
 * nothing is written while parsing.
 */
package com.obrenor.clientcore.model.events;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.obrenor.clientcore.model.PageResponseBaseDeserializer;
import com.obrenor.clientcore.model.enums.EChannelType;
import com.obrenor.clientcore.model.enums.EEventType;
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
import com.obrenor.clientcore.model.member.MemberForMessageStateBundle;
import com.obrenor.clientcore.model.member.MemberTimeStamp;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.utils.JsonMap;
import com.obrenor.utils.logger.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements the project's page-response deserializer contract for Event. The public JsonMap
 * overload can be called directly when a JsonMap is already at hand, which skips the text round
 * trip of the Gson entry point.
 */
public class EventDeserializer implements PageResponseBaseDeserializer<Event> {
    private static final String TAG = EventDeserializer.class.getName();

    /**
     * JSON key names read from event payloads. Several are reused as path segments at different
     * depths: TYPE is read at the top level, under body.channel and inside each channel direction,
     * and ID both at the top level and inside nested objects.
     */
    private static final String CID = "cid";
    private static final String ID = "id";
    private static final String EVENT_ID = "event_id";
    private static final String FROM = "from";
    private static final String TO = "to";
    private static final String TIMESTAMP = "timestamp";
    private static final String EVENT_EMBEDDED_INFO = "_embedded";
    private static final String TYPE = "type";
    private static final String USER_ID = "user_id";
    private static final String NUMBER = "number";
    private static final String URL = "url";
    private static final String DURATION = "duration";
    private static final String STATE = "state";
    private static final String MEDIA = "media";
    private static final String AUDIO = "audio";
    private static final String VIDEO = "video";
    private static final String AUDIO_SETTINGS = "audio_settings";
    private static final String MUTED = "muted";
    private static final String EARMUFFED = "earmuffed";
    private static final String DISPLAY_NAME = "display_name";
    private static final String NAME = "name";
    private static final String IMAGE_URL = "image_url";
    private static final String CHANNEL = "channel";
    private static final String SEEN_BY = "seen_by";
    private static final String DELIVERED_TO = "delivered_to";
    private static final String UNDELIVERABLE_TO = "undeliverable_to";
    private static final String REJECTED_BY = "rejected_by";
    private static final String SUBMITTED_TO = "submitted_to";

    private static final String USER = "user";
    private static final String BODY = "body";

    private static final String LEG_ID = "leg_id";
    private static final String MEMBER_ID = "member_id";
    private static final String KNOCKING_ID = "knocking_id";
    private static final String STATUS = "status";
    private static final String STATUSHISTORY = "statusHistory";

    private static final String APPLICATION_ID = "application_id";
    private static final String EXTENSION = "extension";
    private static final String URI = "uri";
    private static final String DELETED = "deleted";
    private static final String CLIENT_REF = "client_ref";
    private static final String INVITED_BY = "invited_by";
    private static final String INITIATOR = "initiator";
    private static final String DIGIT = "digit";

    /**
     * These three values serve as member-state suffixes of the type string and as keys under
     * body.initiator, the top-level initiator and body.timestamp.
     */
    private static final String INVITED = "invited";
    private static final String JOINED = "joined";
    private static final String LEFT = "left";

    /**
     * Keys of the image representations object. ORIGINAL, MEDIUM and THUMBNAIL name the three
     * sub-objects that createImage reads, and ID, URL, SIZE and TYPE are read inside each one.
     */
    private static final String SIZE = "size";
    private static final String TEXT = "text";
    private static final String THUMBNAIL = "thumbnail";
    private static final String MEDIUM = "medium";
    private static final String ORIGINAL = "original";
    private static final String IMAGE_REPRESENTATION = "representations";

    /**
     * Default conversation id for events whose payload has no cid. It may be null, in which case
     * the payload's conversation_id key is tried.
     */
    private final String conversationId;


    public EventDeserializer(final String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Reads the header fields once and passes them to the builder chosen from the type string, so
     * every builder gets the same sequence id, timestamp and embedded info. The result is whatever
     * that builder returns, and the message builder can return null.
     */
    @Override
    public Event deserialize(final JsonMap obj, final Type typeOfT, final JsonDeserializationContext context) {
        // Precedence is payload cid, then the constructor's id, then payload conversation_id, and
        // the last is read only when both earlier sources are null. For example, with no cid and a
        // null constructor id, a payload conversation_id of "CON-1" becomes the event's
        // conversation.
        String conversationId = obj.optString(CID, this.conversationId);
        if (conversationId == null) {
            conversationId = obj.optString("conversation_id");
        }
        final Integer sequenceId = obj.optInt(ID);
        final String fromMemberId = obj.optString(FROM);
        final String timestamp = obj.optString(TIMESTAMP);

        // The _embedded object is bound to EventEmbeddedInfo as a whole, unlike the rest of the
        // event, which is read field by field.
        final EventEmbeddedInfo eventEmbeddedInfo = obj.getObject(EVENT_EMBEDDED_INFO, EventEmbeddedInfo.class);

        // A payload names its kind under either type or event_type, and type wins when both exist.
        // This string, for example "text:seen", drives both the dispatch below and each builder's
        // own state parsing.
        String typeState = obj.optString(TYPE);
        if (typeState == null) {
            typeState = obj.optString("event_type");
        }

        final EEventType eventType = getEventType(typeState);

        // Each builder receives the raw typeState so it can parse its own suffix. The member
        // builder gets no header sender because it resolves the member from the body. RTC, which
        // getEventType can return, has no case here and ends in default like UNKNOWN.
        switch (eventType) {
            case MEMBER:
                return createMemberEvent(sequenceId, conversationId, timestamp, eventEmbeddedInfo, typeState, obj);
            case TYPING:
                return createTypingEvent(sequenceId, conversationId, fromMemberId, timestamp, eventEmbeddedInfo, typeState, obj);
            case MESSAGE:
                return createMessageEvent(sequenceId, conversationId, fromMemberId, timestamp, eventEmbeddedInfo, typeState, obj);
            case MEDIA:
                return createMediaEvent(sequenceId, conversationId, fromMemberId, timestamp, eventEmbeddedInfo, typeState, obj);
            case SIP:
                return createSipEvent(sequenceId, conversationId, fromMemberId, timestamp, eventEmbeddedInfo, typeState, obj);
            case DTMF:
                return createDTMFEvent(sequenceId, conversationId, fromMemberId, timestamp, eventEmbeddedInfo, typeState, obj);
            case LEG_STATUS_UPDATE:
                return createLegStatusEvent(sequenceId,conversationId, fromMemberId, timestamp, eventEmbeddedInfo, typeState, obj);
            case MEMBER_MESSAGE_STATUS:
                return createMemberMessageStatusEvent(sequenceId,conversationId, fromMemberId, timestamp, eventEmbeddedInfo, typeState, obj);
            case CUSTOM:
                // The custom builder takes its name from the map's type key itself, so typeState
                // is not passed to it.
                return createCustomEvent(sequenceId,conversationId, fromMemberId, timestamp, eventEmbeddedInfo, obj);
            default:
                Log.d(TAG, "Unknown event sequenceId:" + sequenceId + " fromMemberId:" + fromMemberId + " conversationId:" + conversationId + " timestamp:" + timestamp);
                // An unrecognised kind still yields an Event that carries the header fields and is
                // typed UNKNOWN, not null.
                return new Event(EEventType.UNKNOWN, sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
        }
    }

    /**
     * Gson entry point. The element is turned back into JSON text and reparsed into a JsonMap so
     * that all field access goes through JsonMap's helpers. Malformed text is logged and yields
     * null rather than an exception.
     */
    @Override
    public Event deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
        final JsonMap obj;
        try {
            obj = new JsonMap(json.toString());
        } catch (JsonSyntaxException ex) {
            Log.d(TAG, "got bad syntax json " + json.toString());
            return null;
        }
        return deserialize(obj, typeOfT, context);

    }


    /**
     * Builds a SIP event. The state is the segment after the first colon of the type, so
     * "sip:ringing" asks ESipState for "ringing". The channel type and id come from body.channel,
     * and application_id is read at the top level, not under body.
     */
    private SipEvent createSipEvent(Integer sequenceId, String conversationId, String fromMemberId,
                                    String timestamp, EventEmbeddedInfo eventEmbeddedInfo,
                                    String typeState, JsonMap body) {
        Log.d(TAG, "createSipEvent(): sequenceId:" + sequenceId + " conversationId:" + conversationId + " fromMemberId:" + fromMemberId + "timestamp:" + timestamp + " typeState:" + typeState);

        final String sipApplicationId = body.optString(APPLICATION_ID);
        final String channelTypeStr = body.getStringByPath(BODY, CHANNEL, TYPE);
        final String channelId = body.getStringByPath(BODY, CHANNEL, ID);
        // The destination number sits one level deeper than the channel type and id, under
        // body.channel.to.number.
        String toNumber = body.getStringByPath(BODY, CHANNEL, TO, NUMBER);
        final EChannelType channelType = EChannelType.getState(channelTypeStr);
        final ESipState sipState = getSipState(typeState);
        return new SipEvent(sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo, sipState, sipApplicationId, toNumber, channelType, channelId);
    }

    /**
     * Builds a custom event. Its name is the type with its prefix removed, and its data is the
     * body parsed into a generic map. For example, type "custom:score" gives the name "score". A
     * type with no colon keeps its whole text, because indexOf returns -1 and substring(0) is the
     * full string.
     */
    private CustomEvent createCustomEvent(Integer sequenceId, String conversationId, String fromMemberId,
                                          String timestamp, EventEmbeddedInfo eventEmbeddedInfo,
                                          JsonMap body) {
        String eventName = body.getStringByPath(TYPE);
        // the custom event name follows the first ':' of the type
        eventName = eventName != null ? eventName.substring(eventName.indexOf(":") + 1) : "";
        // The body is fetched as text and parsed by a fresh Gson into a raw HashMap. Nested values
        // therefore follow Gson's default mapping; for example, JSON numbers become Double.
        Gson gson = new Gson();
        HashMap<String, Object> customMap = gson.fromJson(body.optString(BODY, ""), HashMap.class);

        return new CustomEvent(sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo, eventName, customMap);
    }

    /**
     * Builds a leg status event from body.statusHistory. Each history entry becomes a Leg that
     * pairs the single body.leg_id with that entry's status, so the legs array matches the history
     * one to one.
     */
    private LegStatusEvent createLegStatusEvent(Integer sequenceId, String conversationId, String fromMemberId,
                                                String timestamp, EventEmbeddedInfo eventEmbeddedInfo,
                                                String typeState, JsonMap body) {
        Log.d(TAG, "EventDeserializer:createLegStatusEvent(): sequenceId:" + sequenceId + " conversationId:" + conversationId + " fromMemberId:" + fromMemberId + "timestamp:" + timestamp
                                                                                                  + " eventEmbeddedInfo:" + eventEmbeddedInfo
                                                                                                  + " typeState:" + typeState);
        String legId = body.getStringByPath(BODY, LEG_ID);
        final JsonMap[] statusHistoryJsons = body.getObjectsArrayFromPath(BODY, STATUSHISTORY);
        final Leg[] legs = new Leg[statusHistoryJsons.length];
        String legConversationId = conversationId;
        String legMemberId = fromMemberId;
        // Each pass overwrites legConversationId and legMemberId, so only the last entry's ids
        // reach the event, and an entry without those keys sets them to null. For example, history
        // [{member_id:MEM-1},{member_id:MEM-2}] gives MEM-2. With an empty history, the header's
        // conversation and sender stay.
        for (int j = 0; j < statusHistoryJsons.length; j++) {
            JsonMap statusJson = statusHistoryJsons[j];
            legConversationId = statusJson.optString("conversation_id", null);
            legMemberId = statusJson.optString(MEMBER_ID, null);
            String status = statusJson.optString(STATUS, null);
            legs[j] = new Leg(legId, status);
        }

        return new LegStatusEvent(sequenceId, legMemberId, legConversationId, timestamp, eventEmbeddedInfo, legs);
    }

    /**
     * Builds a delivery-status event. The original event id, channel type, from, to and message
     * uuid are single lookups under body, and original_event_id falls back to -1. The body and its
     * error object are also kept as generic maps.
     */
    private MemberMessageStatusEvent createMemberMessageStatusEvent(Integer sequenceId, String conversationId, String fromMemberId,
                                                                    String timestamp, EventEmbeddedInfo eventEmbeddedInfo,
                                                                    String typeState, JsonMap body) {
        Log.d(TAG, "EventDeserializer:createMemberMessageStatusEvent(): sequenceId:" + sequenceId + " conversationId:" + conversationId + " fromMemberId:" + fromMemberId + "timestamp:" + timestamp
                + " eventEmbeddedInfo:" + eventEmbeddedInfo + " typeState:" + typeState);

        int originalSequenceId = body.getIntFromPath(new String[]{BODY}, "original_event_id", -1);
        String channelType = body.getStringByPath(BODY, "channel_type");
        String from = body.getStringByPath(BODY, "from");
        String to = body.getStringByPath(BODY, "to");
        String messageUuid = body.getStringByPath(BODY, "message_uuid");

        // The status map is the whole body object, so it holds the fields read above as well as
        // any others the payload carries.
        HashMap<String, Object> status = body.getObjectFromPath(new String[]{BODY}, HashMap.class);
        HashMap<String, Object> errorCode = body.getObjectFromPath(new String[]{BODY, "error"}, HashMap.class);

        return new MemberMessageStatusEvent(sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo
                , originalSequenceId, channelType, from, to, status, messageUuid, errorCode);
    }

    /**
     * Builds a DTMF event from body.digit and body.duration. The duration is fetched as text and
     * converted with Integer.parseInt, so "250" becomes 250. A missing or non-numeric duration
     * makes parseInt throw NumberFormatException, which propagates out of deserialize.
     */
    private DTMFEvent createDTMFEvent(Integer sequenceId, String conversationId, String fromMemberId,
                                      String timestamp, EventEmbeddedInfo eventEmbeddedInfo,
                                      String typeState, JsonMap body) {
        Log.d(TAG, "EventDeserializer:createDTMFEvent(): sequenceId:" + sequenceId + " conversationId:" + conversationId + " fromMemberId:" + fromMemberId + "timestamp:" + timestamp
                                                                                                  + " typeState:" + typeState);
        String digit = body.getStringByPath(BODY, DIGIT);
        int duration = Integer.parseInt(body.getStringByPath(BODY, DURATION));
        return new DTMFEvent(sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo, digit, duration);
    }

    /**
     * Builds a media event. getMediaType and getMediaState both test audio before video, so they
     * always describe the same stream. The mute and earmuff flags come from
     * body.media.audio_settings and are false when absent.
     */
    private MediaEvent createMediaEvent(Integer sequenceId, String conversationId, String fromMemberId,
                                        String timestamp, EventEmbeddedInfo eventEmbeddedInfo,
                                        String typeState, JsonMap body) {

        Log.d(TAG, "createMediaEvent(): sequenceId:" + sequenceId + " conversationId:" + conversationId + " fromMemberId:" + fromMemberId + "timestamp:" + timestamp + " typeState:" + typeState);

        final EMediaState mediaState = getMediaState(body);
        final EMediaType mediaType = getMediaType(body);

        boolean isMute = getBooleanFromPath(body, BODY, MEDIA, AUDIO_SETTINGS, MUTED);
        boolean isEarMuffed = getBooleanFromPath(body, BODY, MEDIA, AUDIO_SETTINGS, EARMUFFED);

        return new MediaEvent(sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo, mediaType, mediaState, isMute, isEarMuffed);
    }

    /**
     * Builds a member event. The state comes from the type suffix, and the member id, inviter,
     * user, per-state timestamps, channel and audio settings come from body. The event's sender
     * slot receives the member id found under body.initiator.<state>, not the header's from.
     */
    private MemberEvent createMemberEvent(final Integer sequenceId, final String conversationId, final String timestamp, final EventEmbeddedInfo eventEmbeddedInfo, final String typeState, final JsonMap body) {
        Log.d(TAG, "createMemberEvent(): sequenceId:" + sequenceId + " conversationId:" + conversationId + " timestamp:" + timestamp + " typeState:" + typeState);
        final EMemberState memberState = getMemberState(typeState);

        final String initiatedBy = body.getStringByPath(BODY, INVITED_BY);
        // Falls back to the top-level from when body.member_id is absent.
        String memberId = body.getStringByPath(BODY, MEMBER_ID);
        if (memberId == null) {
            memberId = body.getStringByPath(FROM);
        }
        // client_ref is read at the top level of the event, not under body.
        final String clientRef = body.getStringByPath(CLIENT_REF);

        final User user = createUser(body.getJsonMapByPath(BODY, USER));
        MemberTimeStamp timestamps = createMemberTimeStamp(body.getJsonMapByPath(BODY, TIMESTAMP));

        // For JOINED, INVITED and LEFT, initiatorField becomes the lowercase key used in the JSON.
        // UNKNOWN has no case, so it keeps memberState.toString() and leaves initiator null.
        String initiatorField = memberState.toString();
        String initiator = null;

        switch (memberState) {
            case INVITED:
                initiatorField = INVITED;
                initiator = body.getStringByPath(BODY, INITIATOR, INVITED, MEMBER_ID);
                break;
            case LEFT:
                initiatorField = LEFT;
                initiator = body.getStringByPath(BODY, INITIATOR, LEFT, MEMBER_ID);
                break;
            case JOINED:
                initiatorField = JOINED;
                initiator = body.getStringByPath(BODY, INITIATOR, JOINED, MEMBER_ID);
                break;
        }

        // getChannel supplies an in-app channel when body.channel is absent, so the event never
        // gets a null channel from here.
        Channel channel = getChannel(body.getJsonMapByPath(BODY, CHANNEL));

        // Each audio flag is true only when its path holds the text "true", and a missing
        // audio_settings gives all three as false.
        boolean isEnabled = getBooleanFromPath(body, BODY, MEDIA, AUDIO_SETTINGS, "enabled");
        boolean isMuted = getBooleanFromPath(body, BODY, MEDIA, AUDIO_SETTINGS, MUTED);
        boolean isEarMuffed = getBooleanFromPath(body, BODY, MEDIA, AUDIO_SETTINGS, EARMUFFED);

        // The Initiator object reads initiator.<state> at the top level, not under body as the
        // initiator string above does. isSystem is true only for the text "true" in any case,
        // since Boolean.parseBoolean returns false for null or any other text.
        Initiator initiatorObj = new Initiator(Boolean.parseBoolean(body.getStringByPath(INITIATOR,
                                                                                         initiatorField,
                                                                                         "isSystem")),
                                               body.getStringByPath(INITIATOR, initiatorField,
                                                                    MEMBER_ID),
                                               body.getStringByPath(INITIATOR, initiatorField,
                                                                    USER_ID));
        return new MemberEvent(sequenceId, initiator, conversationId, timestamp, eventEmbeddedInfo, memberId, memberState.getId(),
                initiatedBy, user,timestamps, channel, isEnabled, isMuted, isEarMuffed,initiatorObj, clientRef);
    }

    /**
     * A missing channel object becomes an in-app channel with no directions, knocking id or legs.
     * Otherwise both sides are parsed with the channel type, so getDirection can decide which type
     * each side keeps, and legs come from the legs array.
     */
    private Channel getChannel(JsonMap channel) {
        if (channel == null) {
            return new Channel(EChannelType.APP.toString(), null, null, null, null);
        }
        String type = channel.getStringByPath(TYPE);
        Direction from = getDirection(type, channel.getJsonMapByPath(FROM));
        Direction to = getDirection(type, channel.getJsonMapByPath(TO));
        String knockingId = channel.getStringByPath(KNOCKING_ID);
        Leg[] legs = getLegs(channel.getObjectsArrayFromPath("legs"));
        return new Channel(type, from, to, knockingId, legs);
    }

    /**
     * Returns null when that side of the channel is absent, so Channel may hold only a from or
     * only a to.
     */
    private Direction getDirection(String type, JsonMap direction) {
        if (direction == null) {
            return null;
        }

        // messaging channels keep the channel type, others take the type of the direction itself
        String resolvedType = type;
        // Membership uses String.equals, so matching is case-sensitive: "SMS" is not in the list
        // and takes the direction's own type. A null channel type is also not in the list. For
        // example, channel type "phone" with to.type "app" yields "app", while channel type "sms"
        // keeps "sms".
        List<String> typesNotToBeResolved = Arrays.asList("sms", "mms", "whatsapp", "viber", "messenger");
        if (!typesNotToBeResolved.contains(type)) {
            resolvedType = direction.getStringByPath(TYPE);
        }
        String user = direction.getStringByPath(USER);
        String number = direction.getStringByPath(NUMBER);
        String id = direction.getStringByPath(ID);
        String extension = direction.getStringByPath(EXTENSION);
        String sipURI = direction.getStringByPath(URI);
        return new Direction(resolvedType, user, number, id, sipURI, extension);
    }

    /**
     * A missing legs array gives an empty array, so Channel receives no null legs from here.
     * Otherwise each element yields a Leg of its leg_id and status, in array order.
     */
    private Leg[] getLegs(JsonMap[] statusJsons) {
        if (statusJsons == null) {
            return new Leg[0];
        }
        final Leg[] legs = new Leg[statusJsons.length];
        for (int j = 0; j < statusJsons.length; j++) {
            String status = statusJsons[j].getStringByPath(STATUS);
            String legId = statusJsons[j].getStringByPath(LEG_ID);
            legs[j] = new Leg(legId, status);
        }
        return legs;
    }

    /**
     * Picks the sender identifier that fits the channel kind: a number for phone, SMS, MMS and
     * WhatsApp, a URI for SIP and websocket, an extension for VBC, a user for in-app and an id for
     * Messenger. Viber uses the number if present and otherwise the id. Any other kind gives null.
     */
    private String getChannelData(JsonMap body, EChannelType channelType) {
        switch (channelType) {
            case PHONE:
            case SMS:
            case MMS:
            case WHATSAPP:
                return body.getStringByPath(BODY, CHANNEL, FROM, NUMBER);
            case SIP:
            case WEBSOCKET:
                return body.getStringByPath(BODY, CHANNEL, FROM, URI);
            case VBC:
                return body.getStringByPath(BODY, CHANNEL, FROM, EXTENSION);
            case APP:
                return body.getStringByPath(BODY, CHANNEL, FROM, USER);
            case VIBER:
                if(body.getStringByPath(BODY, CHANNEL, FROM, NUMBER) != null)
                    return   body.getStringByPath(BODY, CHANNEL, FROM, NUMBER);
                else
                    return body.getStringByPath(BODY, CHANNEL, FROM, ID);
            case MESSENGER:
                return body.getStringByPath(BODY, CHANNEL, FROM, ID);
            default:
                return null;
        }
    }


    /**
     * Builds a message event. The state comes from the type suffix, IMAGE types get an
     * ImageRepresentation, MESSAGE types get a parsed Message, and per-state recipient lists are
     * collected from the top-level state object.
     */
    private MessageEvent createMessageEvent(final Integer sequenceId, final String conversationId, final String fromMemberId, final String timestamp,
                                            final EventEmbeddedInfo eventEmbeddedInfo, final String typeState, final JsonMap body) {
        Log.d(TAG, "createMessageEvent(): sequenceId:" + sequenceId + " conversationId:" + conversationId + " fromMemberId:" + fromMemberId + "timestamp:" + timestamp + " typeState:" + typeState);
        final EMessageType messageType = getMessageType(typeState);
        if (messageType == null) {
            Log.d(TAG, "createMessageEvent Unknown messageType sequenceId:" + sequenceId + " fromMemberId:" + fromMemberId + " conversationId:" + conversationId + " timestamp:" + timestamp);
            return null;
        }

        final EMessageState messageState = getMessageState(typeState);
        final Message message;
        final ImageRepresentation imageRepresentation;

        final String messageText = body.getStringByPath(BODY, TEXT);
        // body.event_id is read as an int, with -1 when absent.
        final int eventId = body.getIntFromPath(new String[]{BODY}, EVENT_ID, -1);

        // At most one of these is non-null: image representations for IMAGE, a parsed Message for
        // MESSAGE. TEXT, GENERAL and UNKNOWN get neither.
        imageRepresentation = (messageType == EMessageType.IMAGE) ? createImageRepresentation(body) : null;
        message = (messageType == EMessageType.MESSAGE) ? createMessage(body) : null;

        // Recipient lists are filled only when a top-level state object exists, and then all five
        // states are put, possibly with empty lists. A body.timestamp.deleted entry adds DELETED
        // with an empty list, so only the key's presence records the deletion.
        ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> membersForStateMap = new ConcurrentHashMap<>();
        if (body.isPathExistAndNotNull(STATE)) {
            membersForStateMap.put(EMessageState.DELIVERED, getMembersForState(body, EMessageState.DELIVERED));
            membersForStateMap.put(EMessageState.SEEN, getMembersForState(body, EMessageState.SEEN));
            membersForStateMap.put(EMessageState.SUBMITTED, getMembersForState(body, EMessageState.SUBMITTED));
            membersForStateMap.put(EMessageState.REJECTED, getMembersForState(body, EMessageState.REJECTED));
            membersForStateMap.put(EMessageState.UNDELIVERABLE, getMembersForState(body, EMessageState.UNDELIVERABLE));
        }
        if (body.isPathExistAndNotNull(BODY, TIMESTAMP, DELETED)) {
            membersForStateMap.put(EMessageState.DELETED, new ArrayList<MemberForMessageStateBundle>());
        }

        return new MessageEvent(sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo, eventId, messageState, messageType, messageText, imageRepresentation, message, membersForStateMap);
    }

    /**
     * Maps a state to its object under state, for example DELIVERED to state.delivered_to. It
     * lists the member ids that are that object's keys and pairs each with the timestamp stored as
     * its value. For example, state.seen_by {"MEM-1":"t1"} gives one bundle (MEM-1, t1).
     */
    private List<MemberForMessageStateBundle> getMembersForState(final JsonMap body, final EMessageState messageState) {
        Log.d(TAG, "EventDeserializer:getMembersForState() messageState:" + messageState);
        String[] path = {};
        switch (messageState) {
            case DELIVERED:
                path = new String[]{STATE, DELIVERED_TO};
                break;
            case SEEN:
                path = new String[]{STATE, SEEN_BY};
                break;
            case SUBMITTED:
                path = new String[]{STATE, SUBMITTED_TO};
                break;
            case REJECTED:
                path = new String[]{STATE, REJECTED_BY};
                break;
            case UNDELIVERABLE:
                path = new String[]{STATE, UNDELIVERABLE_TO};
                break;
            // UNKNOWN, CREATED and DELETED leave the path empty. createMessageEvent only asks for
            // the other five states.
            case UNKNOWN:
            case CREATED:
            case DELETED:
                break;
        }

        final String[] memberIds = body.getStringKeysByPath(path);
        final List<MemberForMessageStateBundle> memberForStateList = new ArrayList<MemberForMessageStateBundle>();
        // The copy is one slot longer than path, and that last slot is overwritten with each
        // member id in turn, so every lookup reads the state path plus that id.
        final String[] pathWithKeyInIt = Arrays.copyOf(path, path.length + 1);

        for (String memberId : memberIds) {
            pathWithKeyInIt[pathWithKeyInIt.length - 1] = memberId;
            final String timestamp = body.getStringByPath(pathWithKeyInIt);
            memberForStateList.add(new MemberForMessageStateBundle(memberId, timestamp));
        }
        return memberForStateList;
    }

    /**
     * Reads body.representations into one id and three sized images. When representations is
     * absent or null, it logs a warning and returns null, which createMessageEvent stores
     * unchanged.
     */
    private ImageRepresentation createImageRepresentation(final JsonMap body) {
        Log.d(TAG, "createImageRepresentation()");
        ImageRepresentation imageRepresentation = null;
        if (body.isPathExistAndNotNull(BODY, IMAGE_REPRESENTATION)) {
            final JsonMap representations = body.getJsonMapByPath(BODY, IMAGE_REPRESENTATION);

            // The representation id falls back to an empty string when missing.
            final String id = representations.getStringByPath(new String[]{ID}, "");

            Image originalImage = createImage(representations, ORIGINAL);
            Image mediumImage = createImage(representations, MEDIUM);
            Image thumbnailImage = createImage(representations, THUMBNAIL);

            imageRepresentation = new ImageRepresentation(id, originalImage, mediumImage, thumbnailImage);
        } else {
            Log.w(TAG, "failed on createImageRepresentation json is empty:" + body);
        }

        return imageRepresentation;
    }

    /**
     * Classifies a message by body.message_type and copies the matching content into a typed field
     * and into the payload map under that type's name. When message_type is absent, the event type
     * decides instead: message:delivered and message:seen become TEXT_DELIVERED and TEXT_SEEN, and
     * anything else becomes UNKNOWN.
     */
    private Message createMessage(final JsonMap body) {
        Log.d(TAG, "createMessage()");
        String messageType = body.getStringByPath(BODY, "message_type");
        // The event type is read with the same type-then-event_type fallback as deserialize, and
        // it is only consulted when message_type is missing.
        String eventType = body.optString(TYPE);
        if (eventType == null) {
            eventType = body.optString("event_type");
        }
        EMessageEventType messageEventType = null;
        // The payload starts empty and stays empty for an unrecognised message_type, which only
        // sets UNKNOWN.
        HashMap<String, Object> payload = new HashMap<>();
        String text = null;
        String imageURL = null;
        String vCardUrl = null;
        String audioURL = null;
        String videoURL = null;
        String fileURL = null;
        MessageTemplateContent messageTemplateContent = null;
        MessageTemplateWhatsapp messageTemplateWhatsapp = null;
        HashMap customMessage = null;
        MessageLocation messageLocation = null;

        if (messageType != null) {
            switch (messageType) {
                case "text":
                    messageEventType = EMessageEventType.TEXT;
                    text = body.getStringByPath(BODY, TEXT);
                    payload.put("text", text);
                    break;
                case "image":
                    messageEventType = EMessageEventType.IMAGE;
                    imageURL = body.getStringByPath(BODY, "image", URL);
                    payload.put("image", body.getObjectFromPath(new String[]{BODY, "image"}, HashMap.class));
                    break;
                case "audio":
                    messageEventType = EMessageEventType.AUDIO;
                    audioURL = body.getStringByPath(BODY, AUDIO, URL);
                    payload.put("audio", body.getObjectFromPath(new String[]{BODY, AUDIO}, HashMap.class));
                    break;
                case "video":
                    messageEventType = EMessageEventType.VIDEO;
                    videoURL = body.getStringByPath(BODY, VIDEO, URL);
                    payload.put("video", body.getObjectFromPath(new String[]{BODY, VIDEO}, HashMap.class));
                    break;
                case "file":
                    messageEventType = EMessageEventType.FILE;
                    fileURL = body.getStringByPath(BODY, "file", URL);
                    payload.put("file", body.getObjectFromPath(new String[]{BODY, "file"}, HashMap.class));
                    break;
                case "custom":
                    messageEventType = EMessageEventType.CUSTOM;
                    customMessage = body.getObjectFromPath(new String[]{BODY, "custom"}, HashMap.class);
                    payload.put("custom", body.getObjectFromPath(new String[]{BODY, "custom"}, HashMap.class));
                    break;
                // A vcard message may carry its content under vcard or, failing that, under image.
                // vcard wins when both exist, and the URL is taken from whichever object was
                // found. With neither, the payload stays empty and vCardUrl stays null.
                case "vcard":
                    messageEventType = EMessageEventType.VCARD;
                    HashMap<String, Object> vcardPayload = body.getObjectFromPath(new String[]{BODY, "vcard"}, HashMap.class);
                    HashMap<String, Object> imagePayload = body.getObjectFromPath(new String[]{BODY, "image"}, HashMap.class);
                    if (vcardPayload != null) {
                        vCardUrl = body.getStringByPath(BODY, "vcard", URL);
                        payload.put("vcard", vcardPayload);
                    } else if (imagePayload != null) {
                        vCardUrl = body.getStringByPath(BODY, "image", URL);
                        payload.put("image", imagePayload);
                    }
                    break;
                case "location":
                    messageEventType = EMessageEventType.LOCATION;
                    // The location is bound twice: once to MessageLocation for typed access and
                    // once as a raw map for the payload.
                    messageLocation = body.getObjectFromPath(new String[]{BODY, "location"}, MessageLocation.class);
                    payload.put("location", body.getObjectFromPath(new String[]{BODY, "location"}, HashMap.class));
                    break;
                // A template message carries two objects, the generic template and its WhatsApp
                // part. Each is kept both as a typed object and as a raw map in the payload.
                case "template":
                    messageEventType = EMessageEventType.TEMPLATE;
                    messageTemplateContent = body.getObjectFromPath(new String[]{BODY, "template"}, MessageTemplateContent.class);
                    messageTemplateWhatsapp = body.getObjectFromPath(new String[]{BODY, "whatsapp"}, MessageTemplateWhatsapp.class);
                    payload.put("template", body.getObjectFromPath(new String[]{BODY, "template"}, HashMap.class));
                    payload.put("whatsapp", body.getObjectFromPath(new String[]{BODY, "whatsapp"}, HashMap.class));
                    break;
                default:
                    messageEventType = EMessageEventType.UNKNOWN;
            }
        } else {
            // Only these two exact, case-sensitive event types are recognised without a
            // message_type.
            if (eventType.equals("message:delivered")) {
                messageEventType = EMessageEventType.TEXT_DELIVERED;
            } else if (eventType.equals("message:seen")) {
                messageEventType = EMessageEventType.TEXT_SEEN;
            } else {
                messageEventType = EMessageEventType.UNKNOWN;
            }
        }
        return new Message(messageEventType, payload, text, imageURL, vCardUrl, audioURL, videoURL, fileURL, messageTemplateContent, messageTemplateWhatsapp, customMessage, messageLocation);
    }

    /**
     * Each of id, url, size and type falls back to an empty string. A missing size variant
     * therefore still yields an Image whose fields are all empty, not null.
     */
    private Image createImage(final JsonMap representations, final String imageKey) {
        Log.d(TAG, "createImage() name:" + imageKey);

        final String id = representations.getStringByPath(new String[]{imageKey, ID}, "");
        final String url = representations.getStringByPath(new String[]{imageKey, URL}, "");
        final String size = representations.getStringByPath(new String[]{imageKey, SIZE}, "");
        final String type = representations.getStringByPath(new String[]{imageKey, TYPE}, "");

        return new Image(url, id, type, size);
    }

    /**
     * Builds a typing event whose state is parsed from the third segment of the type string; no
     * body fields are read.
     */
    private TypingEvent createTypingEvent(final Integer sequenceId, final String conversationId,
                                          final String fromMemberId, final String timestamp,
                                          final EventEmbeddedInfo eventEmbeddedInfo,
                                          final String typeState, final JsonMap body) {
        Log.d(TAG, "createTypingEvent(): sequenceId:" + sequenceId + " conversationId:" + conversationId + " fromMemberId:" + fromMemberId + "timestamp:" + timestamp + " typeState:" + typeState);
        final ETypingState typingState = getTypingState(typeState);
        return new TypingEvent(sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo, typingState);
    }

    /**
     * joined, left and invited each fall back to an empty string when missing. An absent
     * body.timestamp object gives a null MemberTimeStamp.
     */
    private MemberTimeStamp createMemberTimeStamp(final JsonMap memberTimeStamp) {
        Log.d(TAG, "createMemberTimeStamp() ");
        if (memberTimeStamp != null) {
            return new MemberTimeStamp(memberTimeStamp.optString(JOINED, ""), memberTimeStamp.optString(LEFT, ""), memberTimeStamp.optString(INVITED, ""));
        }
        return null;
    }

    /**
     * The user id prefers user_id and falls back to id. An absent body.user object gives a null
     * User.
     */
    private User createUser(final JsonMap user) {
        Log.d(TAG, "createUser() ");
        if (user != null) {
            final String id = user.optString(USER_ID, user.optString(ID));
            final String name = user.optString(NAME);
            final String displayName = user.optString(DISPLAY_NAME);
            final String imageUrl = user.optString(IMAGE_URL);
            return new User(id, name, displayName, imageUrl);
        }
        return null;
    }

    /**
     * body.audio is tested before body.video, so an event carrying both is AUDIO. An event
     * carrying neither is NONE.
     */
    private EMediaType getMediaType(JsonMap body) {
        Log.d(TAG, "getMediaType():" + body);
        if (body.isPathExistAndNotNull(BODY, AUDIO)) {
            return EMediaType.AUDIO;
        } else if (body.isPathExistAndNotNull(BODY, VIDEO)) {
            return EMediaType.VIDEO;
        } else {
            return EMediaType.NONE;
        }
    }

    /**
     * Takes the text of body.audio, or of body.video when audio is absent, and asks EMediaState
     * for the matching state. Testing audio first keeps it in step with getMediaType.
     */
    private EMediaState getMediaState(JsonMap body) {
        Log.d(TAG, "getMediaState():" + body);
        if (body.isPathExistAndNotNull(BODY, AUDIO)) {
            String audioState = body.getStringByPath(BODY, AUDIO);
            return EMediaState.getState(audioState);
        } else if (body.isPathExistAndNotNull(BODY, VIDEO)) {
            String videoState = body.getStringByPath(BODY, VIDEO);
            return EMediaState.getState(videoState);
        } else {
            return EMediaState.MEDIA_STATE_UNKNOWN;
        }
    }

    /**
     * Uses the third colon-separated segment, so "text:typing:on" gives "on". A type with fewer
     * segments passes an empty string to ETypingState.getState.
     */
    private ETypingState getTypingState(final String typeState) {
        Log.d(TAG, "getTypingState():" + typeState);
        String typingState = "";
        String[] typeStates = typeState.split(":");
        if (typeStates.length > 2) {
            typingState = typeStates[2];
        }

        return ETypingState.getState(typingState);
    }

    /**
     * Returns true only when the path exists, its value is not null and its text is "true" in any
     * case. Everything else, including a missing path, gives false.
     */
    private boolean getBooleanFromPath(JsonMap body, final String... path) {
        Log.d(TAG, "getBooleanFromPath():" + body + " path:" + Arrays.toString(path));
        boolean isTrue = false;

        if (body.isPathExistAndNotNull(path)) {
            String isTrueStr = body.getStringByPath(path);
            isTrue = Boolean.parseBoolean(isTrueStr);
        }
        return isTrue;
    }

    /**
     * Takes the second colon-separated segment, so "member:joined" gives JOINED. A type without a
     * colon, or any suffix other than joined, invited or left, gives UNKNOWN. "member:media" never
     * arrives here because getEventType routes it to MEDIA.
     */
    private EMemberState getMemberState(final String typeState) {
        Log.d(TAG, "getMemberState():" + typeState);
        String memberState = "";
        if (typeState.contains(":")) {
            memberState = typeState.split(":")[1];
        }

        switch (memberState) {
            case "joined":
                return EMemberState.JOINED;
            case "invited":
                return EMemberState.INVITED;
            case "left":
                return EMemberState.LEFT;
            default:
                Log.d(TAG, "Unknown state for message state:" + memberState);
                return EMemberState.UNKNOWN;
        }
    }

    /**
     * Classifies by the first segment only, so "text:seen" is TEXT and "image:delivered" is IMAGE.
     * "event:delete", which getEventType routes to MESSAGE, arrives here as GENERAL.
     */
    private EMessageType getMessageType(final String typeState) {
        Log.d(TAG, "getMessageType():" + typeState);
        String messageType = typeState.split(":")[0];
        switch (messageType) {
            case "text":
                return EMessageType.TEXT;
            case "message":
                return EMessageType.MESSAGE;
            case "image":
                return EMessageType.IMAGE;
            case "event":
                return EMessageType.GENERAL;
            default:
                Log.d(TAG, "Unknown type for message type:" + typeState);
                return EMessageType.UNKNOWN;
        }
    }

    /**
     * Classifies by the first segment and, for some prefixes, by the second. text and message with
     * a suffix go to getEventTypeInTextOrMessage, and bare text or message is MESSAGE.
     * member:media is MEDIA, and other member suffixes are MEMBER. audio:dtmf is DTMF, and
     * event:delete in any case is MESSAGE. rtc, sip, leg, image and custom are decided by the
     * prefix alone, and a null type gives UNKNOWN.
     */
    private EEventType getEventType(final String typeState) {
        Log.d(TAG, "getEventType():" + typeState);
        String type;
        if (typeState == null) {
            Log.w(TAG, "getEventType null type");
            return EEventType.UNKNOWN;
        }

        // String.split drops trailing empty strings, so "text:" splits to one segment and is
        // treated as a bare text event (MESSAGE).
        String[] typeStates = typeState.split(":");
        type = typeStates[0];
        switch (type) {
            case "text":
            case "message":
                if (typeStates.length > 1) {
                    return getEventTypeInTextOrMessage(typeStates[1]);
                } else {
                    return EEventType.MESSAGE;
                }
            case "member":
                if (typeStates[1].equals(MEDIA))
                    return EEventType.MEDIA;
                else
                    return EEventType.MEMBER;
            case "rtc":
                return EEventType.RTC;
            case "sip":
                return EEventType.SIP;
            case "audio":
                if (typeStates[1].equals("dtmf"))
                    return EEventType.DTMF;
                else
                    return EEventType.UNKNOWN;
            case "leg":
                return EEventType.LEG_STATUS_UPDATE;
            case "event":
                if (typeStates.length > 1 && typeStates[1].equalsIgnoreCase("delete"))
                    return EEventType.MESSAGE;
                else {
                    Log.w(TAG, "getEventType unknown type:" + typeState);
                    return EEventType.UNKNOWN;
                }
            case "image":
                return EEventType.MESSAGE;
            case "custom":
                return EEventType.CUSTOM;
            default:
                Log.w(TAG, "getEventType unknown type:" + typeState);
                return EEventType.UNKNOWN;
        }
    }

    /**
     * Handles the suffix of a text or message type. typing gives TYPING, and the five receipt
     * states give MESSAGE, so they are built as message events whose state comes from
     * getMessageState. Any other suffix gives UNKNOWN.
     */
    private EEventType getEventTypeInTextOrMessage(final String typeStr) {
        Log.d(TAG, "getEventTypeInTextOrMessage():" + typeStr);
        switch (typeStr) {
            case "typing":
                return EEventType.TYPING;
            case "seen":
            case "delivered":
            case "undeliverable":
            case "submitted":
            case "rejected":
                return EEventType.MESSAGE;
            default:
                Log.w(TAG, "getEventTypeInTextOrMessage unknown type:" + typeStr);
                return EEventType.UNKNOWN;
        }
    }

    /**
     * Takes the second segment, and a type with no colon means a newly created message. For
     * example, "text" gives CREATED, "text:seen" gives SEEN and "event:delete" gives DELETED.
     */
    private EMessageState getMessageState(final String typeState) {
        Log.d(TAG, "getMessageState():" + typeState);
        String messageState = "";
        if (typeState.contains(":")) {
            messageState = typeState.split(":")[1];
        }

        switch (messageState) {
            case "":
                return EMessageState.CREATED;
            case "undeliverable":
                return EMessageState.UNDELIVERABLE;
            case "delivered":
                return EMessageState.DELIVERED;
            case "seen":
                return EMessageState.SEEN;
            case "submitted":
                return EMessageState.SUBMITTED;
            case "delete":
                return EMessageState.DELETED;
            case "rejected":
                return EMessageState.REJECTED;

            default:
                Log.d(TAG, "Unknown state for event state:" + messageState);
                return EMessageState.UNKNOWN;
        }
    }

    /**
     * Passes the second segment to ESipState.getState, so "sip:hangup" asks for "hangup". A type
     * with no suffix gives UNKNOWN.
     */
    private ESipState getSipState(String typeState) {
        String[] typeStates = typeState.split(":");
        if (typeStates.length > 1) {
            String state = typeStates[1];
            return ESipState.getState(state);
        } else {
            return ESipState.UNKNOWN;
        }
    }
}
