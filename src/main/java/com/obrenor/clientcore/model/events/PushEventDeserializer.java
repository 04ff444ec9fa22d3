package com.obrenor.clientcore.model.events;

import com.obrenor.clientcore.IPushEventListener;
import com.obrenor.clientcore.model.NexmoPushPayload;
import com.obrenor.clientcore.model.PushEventInfo;
import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.enums.ENexmoPushTemplate;
import com.obrenor.clientcore.model.enums.EPushEvent;
import com.obrenor.utils.logger.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Nexmo PushEventDeserializer.
 *
 * This class is a static nexmo helper class that allows the nexmo push message handling
 * on the application  side.
 *
 *
 *
 */
public class PushEventDeserializer {
    private static final String TAG = PushEventDeserializer.class.getName();
    /**
     * Key in the push data whose value is the whole event as a JSON string.
     */
    private static final String NEXMO_CLIENT_EVENT = "nexmo";
    /**
     * Key inside that JSON that names the event type.
     */
    private static final String NEXMO_CLIENT_EVENT_TYPE = "event_type";

    /**
     * Holds only static helpers, so it cannot be instantiated.
     */
    private PushEventDeserializer() {
    }

    /**
     * Method to determine whether a push payload is a Nexmo push message
     *
     * @param data the push message data
     * @return true if it is a nexmo push message, false otherwise
     *
     */
    public static boolean isNexmoClientPushMessage(final Map<String, String> data) {
        Log.logDebug(TAG, "PushEventDeserializer:isNexmoClientPushMessage() with data: " + data);
        // Only checks that the key is present. The value is not parsed here, so a true result can
        // still fail to parse later.
        return data != null && data.get(NEXMO_CLIENT_EVENT) != null;
    }

    /**
     * Static method to parse a nexmo client event.
     *
     * This method would identify the {@link NexmoPushPayload} type and would return the parsed data.
     *
     * @param data The push message data
     * @return {@link NexmoPushPayload}
     *
     */
    public static NexmoPushPayload parseNexmoPushEvent(Map<String, String> data) {
        JSONObject eventJson = getJsonObjectFromPushData(data);
        if (eventJson != null) {
            JSONObject dataJson = eventJson.optJSONObject("custom_data");
            // A "custom_data" object selects the CUSTOM template. Without it the template is
            // DEFAULT and dataJson is null.
            ENexmoPushTemplate pushType = (dataJson != null) ? ENexmoPushTemplate.CUSTOM : ENexmoPushTemplate.DEFAULT;
            return new NexmoPushPayload(pushType, eventJson, dataJson);
        }
        // Returns null when data is null, lacks the key, or its value is not valid JSON.
        return null;
    }

    /**
     * Static method to parse the {@link PushEventInfo}.
     *
     * @param data The push message data
     * @return {@link PushEventInfo}
     *
     */
    public static PushEventInfo parsePushEventInfo(Map<String, String> data) {
        JSONObject eventJson = getJsonObjectFromPushData(data);
        if (eventJson != null) {
            return IncomingEventsParser.parsePushEventInfo(eventJson);
        }
        return null;
    }

    /*****************************************************************************************
     *   Private
     *****************************************************************************************/

    private static JSONObject getJsonObjectFromPushData(Map<String, String> data) {
        // Every failure is logged and returns null, so callers only need to check for null.
        if (data == null) {
            Log.logWarning(TAG, "PushEventDeserializer:handleNexmoClientPushMessage() data is null");
            return null;
        }
        String nexmoClientEvent = data.get(NEXMO_CLIENT_EVENT);
        if (nexmoClientEvent == null) {
            Log.logWarning(TAG, "PushEventDeserializer:handleNexmoClientPushMessage() didn't find a NexmoClient event");
            return null;
        }
        try {
            return new JSONObject(nexmoClientEvent);
        } catch (JSONException e) {
            Log.logCritical(TAG, "PushEventDeserializer:handleNexmoClientPushMessage() couldn't create an eventJson", e);
            return null;
        }

    }

    /**
     * Static method to parse a nexmo event and dispatch it to the listener.
     *
     * @param data The push message data
     * @param pushEventListener Listener for push events
     *
     */
    public static void handleNexmoClientPushMessage(Map<String, String> data, IPushEventListener pushEventListener) {
        // Returns without calling the listener when the push event info cannot be parsed.
        PushEventInfo pushEventInfo = parsePushEventInfo(data);
        if (pushEventInfo != null) {
            // Parses the JSON string a second time, because parsePushEventInfo does not hand back
            // its object.
            JSONObject eventJson = getJsonObjectFromPushData(data);
            if (eventJson != null) {

                // This is null when the key is absent, and it is passed on to getPushEvent as is.
                String eventType = eventJson.optString(NEXMO_CLIENT_EVENT_TYPE, null);
                EPushEvent pushEvent = EPushEvent.getPushEvent(eventType);

                // Each supported type calls exactly one listener method, so pushEventListener must
                // be non-null for those types. The message and invite cases use the CREATED and
                // INVITED states.
                switch (pushEvent) {
                    case INCOMING_TEXT_MESSAGE:
                        pushEventListener.onMessageEvent(IncomingEventsParser.parseTextMessageEvent(eventJson, EMessageState.CREATED, EMessageType.TEXT), pushEventInfo);
                        break;
                    case INCOMING_IMAGE_MESSAGE:
                        pushEventListener.onMessageEvent(IncomingEventsParser.parseImageMessageEvent(eventJson, EMessageState.CREATED, EMessageType.IMAGE), pushEventInfo);
                        break;
                    case INCOMING_MESSAGE:
                        pushEventListener.onMessageEvent(IncomingEventsParser.parseMessageEvent(eventJson, EMessageState.CREATED, EMessageType.MESSAGE), pushEventInfo);
                        break;
                    case MEMBER_INVITED:
                        pushEventListener.onMemberEvent(IncomingEventsParser.parseMemberEvent(eventJson, EMemberState.INVITED), pushEventInfo);
                        break;
                    case CUSTOM_MESSAGE:
                        // Passes on the raw event type string rather than the enum value.
                        pushEventListener.onCustomEvent(IncomingEventsParser.parseCustomEvent(eventJson, eventType), pushEventInfo);
                        break;

                    // Unsupported types are logged and dropped, and the listener is not called.
                    default:
                        Log.logWarning(TAG, "PushEventDeserializer:handleNexmoClientPushMessage() eventType: " + eventType + " is unsupported");
                        break;
                }
            }
        }
    }
}
