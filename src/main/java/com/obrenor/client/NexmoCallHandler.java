package com.obrenor.client;

/**
 * Kind of call: to another app user, or to a phone number through the server.
 */
public enum NexmoCallHandler {
    IN_APP,
    SERVER,
    UNKNOWN
}
