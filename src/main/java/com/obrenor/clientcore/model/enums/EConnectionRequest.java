package com.obrenor.clientcore.model.enums;

/**
 * Result of asking the socket to connect.
 */
public enum EConnectionRequest {
    SUCCESS,
    PINNING_ERROR,
    INVALID_URI_ERROR
}
