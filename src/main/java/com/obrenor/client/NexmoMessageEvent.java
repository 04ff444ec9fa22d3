package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.enums.EMessageState;
import com.obrenor.clientcore.model.enums.EMessageType;
import com.obrenor.clientcore.model.member.MemberForMessageStateBundle;
import com.obrenor.utils.logger.Log;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Message event that also records, for each message state, which members have reached it.
 */
public class NexmoMessageEvent extends NexmoEvent{

  private static final String TAG = NexmoMessageEvent.class.getName();

  private final NexmoMessage message;
  private ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> eventState; //key: message state, value: members that reached that state

  NexmoMessageEvent(final int id, String timestamp, String fromMemberId, NexmoEventEmbeddedInfo eventEmbeddedInfo, NexmoMessage message, NexmoConversation conversation,
                    final ConcurrentHashMap<EMessageState, List<MemberForMessageStateBundle>> eventState) {
    super(NexmoEventType.MESSAGE, id, timestamp, fromMemberId, eventEmbeddedInfo, conversation);
    this.message = message;
    // A null state map is replaced by an empty one, so the mark and update helpers always get a
    // map.
    if(eventState == null)
      this.eventState = new ConcurrentHashMap<>();
    else
      this.eventState = eventState;
  }

  /**
   * Marks a {@link NexmoEventType#MESSAGE} as deleted.
   *
   * @param listener The actionListener to return the response to
   */
  public void delete(final NexmoRequestListener<Void> listener) {
    Log.d(TAG, TAG + ":delete()");
    // The request identifies the event by id, conversation id and sender member id. The outcome is
    // passed to the listener as a NexmoApiError or success.
    NexmoClient.get().getCoreConversationClient().
      deleteEvent(this.getId(),
          this.getConversationId(),
          this.getFromMemberId(),
        new ICoreAPIActionListener<Void>() {
          @Override
          public void onError(CoreConversationApiError coreConversationApiError) {
            Log.d(TAG, TAG + ":delete:onError() with error: " + coreConversationApiError.toString());
            listener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
          }

          @Override
          public void onSuccess(Void aVoid) {
            Log.d(TAG, TAG + ":delete:onSuccess()");
            listener.onSuccess(aVoid);
          }
        });
  }

  /**
   * Indicates that the current user has seen the message, and marks it as such.
   *
   * @param listener The actionListener to return the response to
   */
  public void markAsSeen(final NexmoRequestListener listener) {
    // Passes this event's own state map, which is the same map getEventState returns.
    markEventState(listener, this.eventState, EMessageType.MESSAGE, EMessageState.SEEN);
  }

  /**
   * Indicates that the current user has received the message.
   *
   * @param listener The actionListener to return the response to
   */
  public void markAsDelivered(final NexmoRequestListener listener) {
    markEventState(listener, this.eventState, EMessageType.MESSAGE, EMessageState.DELIVERED);
  }

  /**
   * Records locally that a member has received the message.
   *
   * @param memberId of a member who marks the event as delivered.
   * @param timestamp time at which the event was delivered
   */
  public void updateAsDelivered(final String memberId, final String timestamp){
    // Each call adds one bundle under DELIVERED in this event's state map.
    MemberForMessageStateBundle memberForMessageStateBundle = new  MemberForMessageStateBundle(memberId, timestamp);
    updateEventState(this.eventState, EMessageState.DELIVERED, memberForMessageStateBundle);
  }

  /**
   * Records locally that a member has seen the message.
   *
   * @param memberId of a member who marks the event as seen.
   * @param timestamp time at which the event was seen
   */
  public void updateAsSeen(final String memberId, final String timestamp){
    MemberForMessageStateBundle memberForMessageStateBundle = new  MemberForMessageStateBundle(memberId, timestamp);
    // Same as updateAsDelivered, but records under SEEN.
    updateEventState(this.eventState, EMessageState.SEEN, memberForMessageStateBundle);
  }

  /**
   * Returns the map of each {@link EMessageState} to the members that reached that state.
   *
   * @return Map<EMessageState, List<MemberForMessageStateBundle>> of the event state
   */
  public Map<EMessageState, List<MemberForMessageStateBundle>> getEventState() {
    // Returns the live concurrent map, not a copy, so updates made through this event show up to
    // holders of it.
    return eventState;
  }

  /**
   * Returns the {@link NexmoMessage} in a {@link NexmoEventType#MESSAGE} event.
   *
   * @return NexmoMessage of the event
   */
  public NexmoMessage getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return TAG + "{" + super.toString() + "', message='" + message + "'}";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;

    if (o == null || getClass() != o.getClass())
      return false;

    if (!super.equals(o))
      return false;

    NexmoMessageEvent that = (NexmoMessageEvent) o;

    // Adds only message to NexmoEvent equality. eventState is left out, so delivery and seen
    // updates never change equality or the hash.
    return Objects.equals(message, that.message);
  }

  @Override
  public int hashCode() {
    // message must be non-null here. This matches the fields compared in equals.
    return 31 * super.hashCode() + message.hashCode();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Base fields are written first, then the message. The Parcel constructor reads them in the
    // same order.
    super.writeToParcel(dest, flags);
    dest.writeParcelable(this.message, flags);
    dest.writeMap(this.eventState);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<NexmoMessageEvent> CREATOR =
    new Parcelable.Creator<NexmoMessageEvent>() {
      @Override
      public NexmoMessageEvent createFromParcel(Parcel source) {
        return new NexmoMessageEvent(source);
      }

      @Override
      public NexmoMessageEvent[] newArray(int size) {
        return new NexmoMessageEvent[size];
      }
    };

  private NexmoMessageEvent(Parcel source) {
    // The superclass must consume its fields first so the stream is positioned at the message.
    super(source);
    this.message = source.readParcelable(NexmoMessage.class.getClassLoader());
    this.eventState = new ConcurrentHashMap<>();
    source.readMap(this.eventState, MemberForMessageStateBundle.class.getClassLoader());
    Log.d(TAG, "parcel ctr: " + this.toString());
  }
}
