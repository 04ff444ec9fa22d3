/*
 * Holds the body of a message event and carries it across Android parcels. The public constructor
 * sets every field at once. The private constructor rebuilds a message from a parcel, reading in
 * exactly the order that writeToParcel writes, and CREATOR is how Android reaches it. Getters
 * return the stored references as they are, so changes made to a returned map show up in this
 * message.
 */
package com.obrenor.clientcore.model.events.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EMessageEventType;

import java.util.HashMap;

/**
 * The body of a message event: its type, its raw content and the typed field of that type.
 */
public class Message implements Parcelable {

    private final EMessageEventType messageType;
    private final HashMap<String, Object> content;
    private final String text;
    private final String imageUrl;
    private final String vcardUrl;
    private final String audioUrl;
    private final String videoUrl;
    private final String fileUrl;
    private final MessageTemplateContent templateContent;
    private final MessageTemplateWhatsapp templateWhatsapp;
    private final HashMap<String, Object> custom;
    private final MessageLocation location;

    public Message(final EMessageEventType messageType, final HashMap<String, Object> content, final String text,
                   final String imageUrl, final String vcardUrl, final String audioUrl, final String videoUrl,
                   final String fileUrl, final MessageTemplateContent templateContent,
                   final MessageTemplateWhatsapp templateWhatsapp, final HashMap<String, Object> custom,
                   final MessageLocation location) {
        this.messageType = messageType;
        this.content = content;
        this.text = text;
        this.imageUrl = imageUrl;
        this.vcardUrl = vcardUrl;
        this.audioUrl = audioUrl;
        this.videoUrl = videoUrl;
        this.fileUrl = fileUrl;
        this.templateContent = templateContent;
        this.templateWhatsapp = templateWhatsapp;
        this.custom = custom;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    private Message(final Parcel in) {
        // Reads must mirror writeToParcel field by field: strings with readString, everything else
        // with readSerializable. Changing one side without the other shifts every later field.
        messageType = (EMessageEventType) in.readSerializable();
        // The unchecked cast holds because writeToParcel only ever writes a HashMap in this
        // position.
        content = (HashMap<String, Object>) in.readSerializable();
        text = in.readString();
        imageUrl = in.readString();
        vcardUrl = in.readString();
        audioUrl = in.readString();
        videoUrl = in.readString();
        fileUrl = in.readString();
        templateContent = (MessageTemplateContent) in.readSerializable();
        templateWhatsapp = (MessageTemplateWhatsapp) in.readSerializable();
        custom = (HashMap<String, Object>) in.readSerializable();
        location = (MessageLocation) in.readSerializable();
    }

    public EMessageEventType getMessageType() {
        return messageType;
    }

    public HashMap<String, Object> getContent() {
        return content;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVcardUrl() {
        return vcardUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public MessageTemplateContent getTemplateContent() {
        return templateContent;
    }

    public MessageTemplateWhatsapp getTemplateWhatsapp() {
        return templateWhatsapp;
    }

    public HashMap<String, Object> getCustom() {
        return custom;
    }

    public MessageLocation getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeSerializable(messageType);
        // content and custom go through Java serialization, so every value put into them must
        // itself be Serializable or the write fails.
        dest.writeSerializable(content);
        dest.writeString(text);
        dest.writeString(imageUrl);
        dest.writeString(vcardUrl);
        dest.writeString(audioUrl);
        dest.writeString(videoUrl);
        dest.writeString(fileUrl);
        dest.writeSerializable(templateContent);
        dest.writeSerializable(templateWhatsapp);
        dest.writeSerializable(custom);
        dest.writeSerializable(location);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels a Message.
     */
    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(final Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(final int size) {
            return new Message[size];
        }
    };

    @Override
    public String toString() {
        // Only the type and the content are printed; the typed fields are left out.
        return "Message{messageType=" + messageType + ", content=" + content + '}';
    }
}
