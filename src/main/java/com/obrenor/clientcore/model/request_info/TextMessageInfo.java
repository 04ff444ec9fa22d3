/*
 * Holds a text chat message for Gson: the sender's member id, a message type, and the text nested
 * under "body", with getters and a readable toString.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;

public class TextMessageInfo extends RequestInfo {
    @SerializedName("from")
    private final String memberId;

    @SerializedName("type")
    private String messageType;

    @SerializedName("body")
    private Body body;

    public TextMessageInfo(String memberId, String textMessageType, String textMessage) {
        this.memberId = memberId;
        this.messageType = textMessageType;
        this.body = new Body(textMessage);
    }

    /**
     * Only memberId is set here; messageType and body stay null, so their getters return null and
     * toString prints null for both.
     */
    public TextMessageInfo(String clientReference,String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMessageType() {
        return messageType;
    }

    public Body getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "TextMessageInfo{" +
                "memberId='" + memberId + '\'' +
                ", messageType='" + messageType + '\'' +
                ", body=" + body +
                '}';
    }

    /**
     * Serialized as {"text": ...} under "body"; its toString nests inside the outer toString
     * output.
     */
    private class Body {
        @SerializedName("text")
        private final String textMessage;

        Body(String textMessage) {
            this.textMessage = textMessage;
        }

        public String getTextMessage() {
            return textMessage;
        }

        @Override
        public String toString() {
            return "body{" +
                    "textMessage='" + textMessage + '\'' +
                    '}';
        }
    }
}
