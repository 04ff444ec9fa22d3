package com.obrenor.minirtcsdk;

/**
 * Media kinds of the media engine.
 */
public enum EMRTCMediaType {
    AUDIO,
    VIDEO
}
