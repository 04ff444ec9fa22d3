/*
 * Builds the typing on/off message for a conversation member. The event name is picked from the
 * typing state. The payload holds the conversation id, the member id and a new transaction id.
 */
package com.obrenor.clientcore.network.socket.socket_request.ResponselessRequests;

import com.obrenor.clientcore.model.enums.ETypingState;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class TypingIndicationRequest extends GeneralRequest {

        private static final String TEXT_TYPE_OFF = "text:typing:off";
        private static final String TEXT_TYPE_ON = "text:typing:on";
        private final String conversationId;
        private final String memberId;
        private final ETypingState typingState;

        public TypingIndicationRequest(String conversationId, String memberId, ETypingState typingState) {
            this.conversationId = conversationId;
            this.memberId = memberId;
            this.typingState = typingState;
        }

        JSONObject makeJson() throws JSONException {
            // A new random UUID is made on each call, so two toJson calls on the same request give
            // different "tid" values.
            return new JSONObject()
                    .put("tid", UUID.randomUUID().toString())
                    .put("cid", conversationId)
                    .put("from", memberId);
        }

        public String getRequestName() {
            // ON and OFF map to their event names and any other state gives an empty name. A null
            // typingState throws NullPointerException at the switch.
            switch (typingState) {
                case ON:
                    return TEXT_TYPE_ON;
                case OFF:
                    return TEXT_TYPE_OFF;
                default: return "";
            }
        }
}
