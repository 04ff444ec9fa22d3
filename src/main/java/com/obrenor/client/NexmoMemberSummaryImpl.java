/*
 * Holds an immutable snapshot of one conversation member: its user, member id, conversation id and
 * state. The constructors fill it in one of three ways: directly, from a core member summary plus
 * a conversation id supplied by the caller, or from a core member event that carries all four
 * values. Instances are passed through Android parcels by writeToParcel and the Parcel
 * constructor, which must read the fields in exactly the order they are written.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EMemberState;
import com.obrenor.clientcore.model.events.MemberEvent;
import com.obrenor.clientcore.model.member.MemberSummary;

import java.util.Objects;

class NexmoMemberSummaryImpl implements NexmoMemberSummary {

  /**
   * Android calls this to rebuild instances, and it delegates to the Parcel constructor, so a
   * change to the parcel layout only needs to be made in writeToParcel and that constructor.
   */
  public static final Parcelable.Creator<NexmoMemberSummaryImpl> CREATOR =
    new Parcelable.Creator<NexmoMemberSummaryImpl>() {
      @Override
      public NexmoMemberSummaryImpl createFromParcel(Parcel source) {
        return new NexmoMemberSummaryImpl(source);
      }

      @Override
      public NexmoMemberSummaryImpl[] newArray(int size) {
        return new NexmoMemberSummaryImpl[size];
      }
    };

  private final NexmoUser user;
  private final String memberId;
  private final String conversationId;
  private final NexmoMemberState currentState;

  NexmoMemberSummaryImpl(final NexmoUser user,  final String memberId,
                                   final String conversationId,  final NexmoMemberState currentState) {
    this.user = user;
    this.memberId = memberId;
    this.conversationId = conversationId;
    this.currentState = currentState;
  }

  /**
   * The core summary gives its state as a name string. EMemberState.valueOf throws
   * IllegalArgumentException if the name matches no constant, and any matched constant other than
   * INVITED, JOINED or LEFT becomes UNKNOWN.
   */
  NexmoMemberSummaryImpl(MemberSummary coreMemberSummary, String conversationId) {
    this(new NexmoUser(coreMemberSummary.getUser()), coreMemberSummary.getMemberId(), conversationId,
        NexmoMemberState.fromCoreMemberState(EMemberState.valueOf(coreMemberSummary.getState())));
  }

  NexmoMemberSummaryImpl(MemberEvent sdkMemberEvent) {
    this(new NexmoUser(sdkMemberEvent.getUser()),
      sdkMemberEvent.getMemberId(),
      sdkMemberEvent.getConversationId(),
      NexmoMemberState.fromCoreMemberState(sdkMemberEvent.getState()));
  }


  /**
   * Returns the user of the conversation member.
   * @return NexmoUser object of the conversation member.
   */
  @Override
  public NexmoUser getUser() {
    return user;
  }

  /**
   * Returns the identifier of the conversation member.
   * @return String representing the identifier of the conversation member.
   */
  @Override
  public String getMemberId() {
    return memberId;
  }

  /**
   * Returns the identifier of the conversation to which the member is added.
   * @return String representing the identifier of the conversation.
   */
  @Override
  public String getConversationId() {
    return this.conversationId;
  }

  /**
   * Returns the state of the conversation member in the conversation. See {@link NexmoMemberState}
   * @return NexmoMemberState object representing the state of the conversation member.
   */
  @Override
  public NexmoMemberState getCurrentState() {
    return currentState;
  }


  /**
   * Uses getClass rather than instanceof, so a subclass instance never equals this one; hashCode
   * covers the same four fields so the two stay consistent.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;

    if (o == null || getClass() != o.getClass())
      return false;

    NexmoMemberSummaryImpl that = (NexmoMemberSummaryImpl) o;

    return Objects.equals(user, that.user) &&
        Objects.equals(memberId, that.memberId) &&
        Objects.equals(conversationId, that.conversationId) &&
        currentState == that.currentState;
  }

  @Override
  public int hashCode() {
    return Objects.hash(user, memberId, conversationId, currentState);
  }

  @Override
  public String toString() {
    return "NexmoMemberSummary{" +
        "user=" + user +
        ", memberId='" + memberId + '\'' +
        ", conversationId='" + conversationId + '\'' +
        ", currentState=" + currentState +
        '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(user, flags);
    dest.writeString(memberId);
    dest.writeString(conversationId);
    // The state is written as its ordinal (for example LEFT as 2) and read back as an index into
    // values(), so reordering or inserting NexmoMemberState constants changes what earlier parcels
    // decode to. currentState must be non-null here.
    dest.writeInt(this.currentState.ordinal());
  }

  NexmoMemberSummaryImpl(Parcel source) {
    this.user = source.readParcelable(NexmoUser.class.getClassLoader());
    this.memberId = source.readString();
    this.conversationId = source.readString();
    this.currentState = NexmoMemberState.values()[source.readInt()];
  }
}
