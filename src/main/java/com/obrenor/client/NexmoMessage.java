package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EMessageEventType;
import com.obrenor.clientcore.model.events.message.Message;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

/**
 * Used to send data in the form of messages.
 * Each message carries data of a single type.
 */
public class NexmoMessage implements Serializable, Parcelable {

  private static final String TAG = NexmoMessage.class.getName();

  /**
   * messageType tells which typed field is filled. Each factory sets exactly one of text, the
   * URLs, the template pair, custom or location; the rest stay null.
   */
  private final EMessageEventType messageType;
  /**
   * Wire-shaped map keyed by type name, such as {"text": ...} or {"image": {"url": ...}}.
   */
  private final HashMap content;
  private final String text;
  private final String imageUrl;
  private final String vcardUrl;
  private final String audioUrl;
  private final String videoUrl;
  private final String fileUrl;
  private final NexmoMessageTemplateContent templateContent;
  private final NexmoMessageTemplateWhatsapp templateWhatsapp;
  private final HashMap custom;
  private final NexmoMessageLocation location;

  /**
   * Creates a {@link NexmoMessage} of type text.
   *
   * @param text text
   * @return {@link NexmoMessage}
   */
  public static NexmoMessage fromText(final String text) {
    // Text sits directly under "text", unlike URL types, which nest a map.
    HashMap<String,Object> content = new HashMap<>();
    content.put("text", text);

    return new NexmoMessage(EMessageEventType.TEXT, content, text, null, null, null, null, null, null, null, null, null);
  }

  /**
   * Creates a {@link NexmoMessage} of type image.
   *
   * @param imageUrl image URL
   * @return {@link NexmoMessage}
   */
  public static NexmoMessage fromImage(final String imageUrl) {
    HashMap<String,Object> content = new HashMap<>();
    // URL types nest under their type key: fromImage("a.png") gives {"image": {"url": "a.png"}}.
    final HashMap<String,String> image = new HashMap<>();
    image.put("url", imageUrl);
    content.put("image", image);

    return new NexmoMessage(EMessageEventType.IMAGE, content, null, imageUrl, null, null, null, null, null, null, null, null);
  }

  /**
   * Creates a {@link NexmoMessage} of type vCard.
   *
   * @param vcardUrl vCard URL
   * @return {@link NexmoMessage}
   */
  public static NexmoMessage fromVCard(final String vcardUrl) {
    HashMap<String,Object> content = new HashMap<>();
    final HashMap<String,String> vcard = new HashMap<>();
    vcard.put("url", vcardUrl);
    content.put("vcard", vcard);

    return new NexmoMessage(EMessageEventType.VCARD, content, null, null, vcardUrl, null, null, null, null, null, null, null);
  }

  /**
   * Creates a {@link NexmoMessage} of type audio.
   *
   * @param audioUrl audio URL
   * @return {@link NexmoMessage}
   */
  public static NexmoMessage fromAudio(final String audioUrl) {
    HashMap<String,Object> content = new HashMap<>();
    final HashMap<String,String> audio = new HashMap<>();
    audio.put("url", audioUrl);
    content.put("audio", audio);

    return new NexmoMessage(EMessageEventType.AUDIO, content, null, null, null, audioUrl, null, null, null, null, null, null);
  }

  /**
   * Creates a {@link NexmoMessage} of type video.
   *
   * @param videoUrl video URL
   * @return {@link NexmoMessage}
   */
  public static NexmoMessage fromVideo(final String videoUrl) {
    HashMap<String,Object> content = new HashMap<>();
    final HashMap<String,String> video = new HashMap<>();
    video.put("url", videoUrl);
    content.put("video", video);

    return new NexmoMessage(EMessageEventType.VIDEO, content, null, null, null, null, videoUrl, null, null, null, null, null);
  }

  /**
   * Creates a {@link NexmoMessage} of type file.
   *
   * @param fileUrl file URL
   * @return {@link NexmoMessage}
   */
  public static NexmoMessage fromFile(final String fileUrl) {
    HashMap<String,Object> content = new HashMap<>();
    final HashMap<String,String> file = new HashMap<>();
    file.put("url", fileUrl);
    content.put("file", file);

    return new NexmoMessage(EMessageEventType.FILE, content, null, null, null, null, null, fileUrl, null, null, null, null);
  }

  /**
   * Creates a {@link NexmoMessage} of type template.
   *
   * @param templateContent {@link NexmoMessageTemplateContent}
   * @param templateWhatsapp {@link NexmoMessageTemplateWhatsapp}
   * @return {@link NexmoMessage}
   */
  public static NexmoMessage fromTemplate(final NexmoMessageTemplateContent templateContent, final NexmoMessageTemplateWhatsapp templateWhatsapp) {
    HashMap<String,Object> content = new HashMap<>();
    final HashMap<String,Object> template = new HashMap<>();
    final HashMap<String,String> whatsapp = new HashMap<>();

    // Both template arguments must be non-null because their getters are called directly. "name"
    // is always put, and "parameters" only when non-null.
    template.put("name", templateContent.getName());
    if (templateContent.getParameters() != null) {
      template.put("parameters", templateContent.getParameters());
    }
    // "policy" and "locale" are put even when null, unlike "parameters".
    whatsapp.put("policy", templateWhatsapp.getPolicy());
    whatsapp.put("locale", templateWhatsapp.getLocale());
    content.put("template", template);
    content.put("whatsapp", whatsapp);

    return new NexmoMessage(EMessageEventType.TEMPLATE, content, null, null, null, null, null, null, templateContent, templateWhatsapp, null, null);
  }

  /**
   * Creates a {@link NexmoMessage} of custom type.
   *
   * @param customObject {@link HashMap} customObject
   * @return {@link NexmoMessage}
   */
  public static NexmoMessage fromCustomObject(final HashMap<String,Object> customObject) {
    HashMap<String,Object> content = new HashMap<>();
    // The same map instance is stored in both content and custom, so later changes to the caller's
    // map show in both.
    content.put("custom", customObject);

    return new NexmoMessage(EMessageEventType.CUSTOM, content, null, null, null, null, null, null, null, null, customObject, null);
  }

  /**
   * Creates a {@link NexmoMessage} of type location.
   *
   * @param location {@link NexmoMessageLocation}
   * @return {@link NexmoMessage}
   */
  public static NexmoMessage fromLocation (final NexmoMessageLocation location) {
    HashMap<String,Object> content = new HashMap<>();
    final HashMap<String,Object> locationCoords = new HashMap<>();

    // Coordinates are always put. "name" and "address" are left out when null, so an absent key
    // means no value.
    locationCoords.put("longitude", location.getLongitude());
    locationCoords.put("latitude", location.getLatitude());
    if (location.getName() != null) {
      locationCoords.put("name", location.getName());
    }
    if (location.getAddress() != null) {
      locationCoords.put("address", location.getAddress());
    }
    content.put("location", locationCoords);

    return new NexmoMessage(EMessageEventType.LOCATION, content, null, null, null, null, null, null, null, null, null, location);
  }

  /**
   * Takes the fields as given, and nothing here checks that messageType matches the field that is
   * filled. The content map is stored as passed, without a copy.
   */
  public NexmoMessage(final EMessageEventType messageType, final HashMap<String, Object> content, final String text, final String imageUrl, final String vcardUrl, final String audioUrl, final String videoUrl,
                final String fileUrl, final NexmoMessageTemplateContent templateContent, final NexmoMessageTemplateWhatsapp templateWhatsapp,
                final HashMap<String, Object> custom, final NexmoMessageLocation location) {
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

  /**
   * Constructor that converts core message to nexmo message
   *
   * @param message core message to convert
   */
  NexmoMessage(Message message) {

    // Core template and location objects are wrapped only when present, so absent ones stay null.
    this(
      message.getMessageType(),
      message.getContent(),
      message.getText(),
      message.getImageUrl(),
      message.getVcardUrl(),
      message.getAudioUrl(),
      message.getVideoUrl(),
      message.getFileUrl(),
      (message.getTemplateContent() != null)? new NexmoMessageTemplateContent(message.getTemplateContent()): null,
      (message.getTemplateWhatsapp() != null)? new NexmoMessageTemplateWhatsapp(message.getTemplateWhatsapp()): null,
      message.getCustom(),
      (message.getLocation() != null)? new NexmoMessageLocation(message.getLocation()): null
    );
  }

  /**
   * Returns the {@link EMessageEventType} for this message.
   *
   * @return EMessageEventType
   */
  public EMessageEventType getMessageType() {
    return messageType;
  }

  /**
   * Returns the content of the message.
   * For example {"text": "Use of this sign will get your axe kicked in real military situations."}
   *
   * @return content
   */
  public HashMap getContent() {
    return content;
  }

  /**
   * Returns the text if the message is of type text. Returns null if this is not text type
   * @return the text message
   */
  public String getText() {
    return text;
  }

  /**
   * Returns the image URL if the message is of type image. Returns null if this is not of type image
   * @return the image URL
   */
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * Returns the vCard URL if the message is of type vCard. Returns null if this is not of type vCard
   * @return the vCard URL
   */
  public String getVcardUrl() {
    return vcardUrl;
  }

  /**
   * Returns the video URL if the message is of type video. Returns null if this is not of type video
   * @return the video URL
   */
  public String getVideoUrl() {
    return videoUrl;
  }

  /**
   * Returns the audio URL if the message is of type audio. Returns null if this is not of type audio
   * @return the audio URL
   */
  public String getAudioUrl() {
    return audioUrl;
  }

  /**
   * Returns the file URL if the message is of type file. Returns null if this is not of type file
   * @return the file URL
   */
  public String getFileUrl() {
    return fileUrl;
  }

  public NexmoMessageTemplateContent getTemplateContent() {
    return templateContent;
  }

  public NexmoMessageTemplateWhatsapp getTemplateWhatsapp() {
    return templateWhatsapp;
  }

  /**
   * Returns the custom message object. Returns null if this is not of type custom
   * @return the custom message object
   */
  public HashMap getCustom() {
    return custom;
  }

  /**
   * Returns the location object. Returns null if this is not of type location
   * @return the location object
   */
  public NexmoMessageLocation getLocation() {
    return location;
  }

  @Override
  public String toString() {
    return TAG+"{messageType='"+ messageType
      +"', content='"+ content
      +"', text='"+ text
      +"', imageUrl='"+ imageUrl
      +"', vcardUrl='"+ vcardUrl
      +"', audioUrl='"+ audioUrl
      +"', videoUrl='"+ videoUrl
      +"', fileUrl='"+ fileUrl
      +"', templateContent='"+ templateContent
      +"', templateWhatsapp='"+ templateWhatsapp
      +"', custom='"+ custom
      +"', location='"+ location
      +"'}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match NexmoMessage(Parcel) field by field. The type travels as an
    // EMessageEventType ordinal, so both sides need the same constant order.
    dest.writeInt(this.messageType.ordinal());
    // Map values must be types Parcel can write. Parcel throws a RuntimeException on any other
    // value, which matters for custom maps.
    dest.writeMap(this.content);
    dest.writeString(this.text);
    dest.writeString(this.imageUrl);
    dest.writeString(this.vcardUrl);
    dest.writeString(this.audioUrl);
    dest.writeString(this.videoUrl);
    dest.writeString(this.fileUrl);
    dest.writeParcelable(this.templateContent, flags);
    dest.writeParcelable(this.templateWhatsapp, flags);
    dest.writeMap(this.custom);
    dest.writeParcelable(this.location, flags);
  }

  /**
   * Uses instanceof, so a subclass instance can equal a NexmoMessage. hashCode combines the same
   * fields to stay consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;

    if (!(o instanceof NexmoMessage))
      return false;

    NexmoMessage that = (NexmoMessage) o;

    if (messageType != that.messageType)
      return false;
    if (!Objects.equals(content, that.content))
      return false;
    if (!Objects.equals(text, that.text))
      return false;
    if (!Objects.equals(imageUrl, that.imageUrl))
      return false;
    if (!Objects.equals(vcardUrl, that.vcardUrl))
      return false;
    if (!Objects.equals(audioUrl, that.audioUrl))
      return false;
    if (!Objects.equals(videoUrl, that.videoUrl))
      return false;
    if (!Objects.equals(fileUrl, that.fileUrl))
      return false;
    if (!Objects.equals(templateContent, that.templateContent))
      return false;
    if (!Objects.equals(templateWhatsapp, that.templateWhatsapp))
      return false;
    if (!Objects.equals(custom, that.custom))
      return false;
    return Objects.equals(location, that.location);
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold. If every field is null, each Objects.hashCode gives 0 and the
    // result is 0.
    int result = Objects.hashCode(messageType);
    result = 31 * result + Objects.hashCode(content);
    result = 31 * result + Objects.hashCode(text);
    result = 31 * result + Objects.hashCode(imageUrl);
    result = 31 * result + Objects.hashCode(vcardUrl);
    result = 31 * result + Objects.hashCode(audioUrl);
    result = 31 * result + Objects.hashCode(videoUrl);
    result = 31 * result + Objects.hashCode(fileUrl);
    result = 31 * result + Objects.hashCode(templateContent);
    result = 31 * result + Objects.hashCode(templateWhatsapp);
    result = 31 * result + Objects.hashCode(custom);
    result = 31 * result + Objects.hashCode(location);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<NexmoMessage> CREATOR =
    new Parcelable.Creator<NexmoMessage>() {
      @Override
      public NexmoMessage createFromParcel(Parcel source) {
        return new NexmoMessage(source);
      }

      @Override
      public NexmoMessage[] newArray(int size) {
        return new NexmoMessage[size];
      }
    };

  /**
   * Reads fields in exactly the order writeToParcel wrote them. Any reordering shifts every later
   * field.
   */
  NexmoMessage(Parcel source) {
    this.messageType = EMessageEventType.values()[source.readInt()];
    this.content = source.readHashMap(HashMap.class.getClassLoader());
    this.text = source.readString();
    this.imageUrl = source.readString();
    this.vcardUrl = source.readString();
    this.audioUrl = source.readString();
    this.videoUrl = source.readString();
    this.fileUrl = source.readString();
    this.templateContent = source.readParcelable(NexmoMessageTemplateContent.class.getClassLoader());
    this.templateWhatsapp = source.readParcelable(NexmoMessageTemplateWhatsapp.class.getClassLoader());
    this.custom = source.readHashMap(HashMap.class.getClassLoader());
    this.location = source.readParcelable(NexmoMessageLocation.class.getClassLoader());
  }
}
