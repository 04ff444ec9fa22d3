package com.obrenor.client;

import com.obrenor.clientcore.model.enums.EMemberState;

/**
 * The various states of a member in a {@link NexmoConversation}.
 */
public enum NexmoMemberState {

  /**
   * The user has successfully joined the conversation
   */
  JOINED,

  /**
   * The user has been invited to join the conversation, but hasn't responded yet.
   */
  INVITED,

  /**
   * The user has left the conversation
   */
  LEFT,


  /**
   * The state of user in the conversation is unknown.
   */
  UNKNOWN;

  /**
   * Converts a String into a {@link NexmoMemberState} enum instance.
   *
   * @param id String representing a member state
   * @return {@link NexmoMemberState} corresponding to the string representation, or null if none matches
   */
  public static NexmoMemberState fromString(final String id) {

    // Matching ignores case, so "joined" and "JOINED" both give JOINED.
    for (NexmoMemberState memberState : values()) {
      if (id.equalsIgnoreCase(memberState.name())) {
        return memberState;
      }
    }

    // An unmatched string gives null, not UNKNOWN, so callers must handle null.
    return null;
  }

  static NexmoMemberState fromCoreMemberState(final EMemberState state) {
    // Any core state without a counterpart here maps to UNKNOWN rather than failing.
    switch (state) {
      case INVITED:
        return INVITED;
      case JOINED:
        return JOINED;
      case LEFT:
        return LEFT;
      default:
        return UNKNOWN;
    }
  }
}
