/*
 * Request payload for an image message, which Gson writes as from, type and a body whose
 * representations key holds the ImageRepresentation. The body wrapper exists only to give the
 * image that nested key.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.events.image.ImageRepresentation;

/**
 * Transaction data for Image information.
 */
public class ImageMessageInfo extends RequestInfo {
    @SerializedName("from")
    private final String memberId;
    @SerializedName("type")
    private String messageType;
    @SerializedName("body")
    private Body Body;

    public ImageMessageInfo(String memberId, String messageType, ImageRepresentation image ) {
        this.memberId = memberId;
        this.messageType = messageType;
        Body = new Body(image);
    }

    /**
     * Sets only the member id and leaves messageType and the body null; Gson leaves out null
     * fields by default, so only from is written.
     */
    public ImageMessageInfo(final String memberId) {
        this.memberId = memberId;
    }


    public String getMemberId() {
        return memberId;
    }

    public String getMessageType() {
        return messageType;
    }

    public Body getBody() {
        return Body;
    }

    private class Body {
        @SerializedName("representations")
        private final ImageRepresentation image;

        Body(final ImageRepresentation imageMessage) {
            this.image = imageMessage;
        }

        public ImageRepresentation getImageMessage() {
            return image;
        }
    }

}
