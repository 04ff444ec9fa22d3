/*
 * Request payload for sending a message, which Gson writes as from, type and body. The body is the
 * message's content map with a message_type entry added to it, the lowercase text of the message's
 * type.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.client.NexmoMessage;

import java.util.HashMap;

/**
 * Transaction data for message information.
 */
public class MessageInfo extends RequestInfo {
    @SerializedName("from")
    private final String memberId;
    @SerializedName("type")
    private final String messageType;
    @SerializedName("body")
    private final HashMap<String, Object> body;

    public MessageInfo(final String memberId, final String messageType,
                       final NexmoMessage message) {
        this.memberId = memberId;
        this.messageType = messageType;
        // The map returned by getContent is changed in place by the put below and then kept as the
        // body, so the message_type entry is also present in that map afterwards.
        final HashMap<String, Object> content = message.getContent();
        // Add messageType to the content body
        content.put("message_type", message.getMessageType().toString().toLowerCase());
        this.body = content;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMessageType() {
        return messageType;
    }

    public HashMap<String, Object> getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "MessageInfo{" +
                "memberId='" + memberId + '\'' +
                ", messageType='" + messageType + '\'' +
                ", body=" + body +
                '}';
    }
}
