package com.obrenor.client;

/**
 * What changed on a call member.
 */
public enum NexmoMemberUpdatedType {
    State,
    Leg,
    Media
}
