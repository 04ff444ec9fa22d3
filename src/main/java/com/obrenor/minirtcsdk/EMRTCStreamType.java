package com.obrenor.minirtcsdk;

/**
 * Direction of a media stream. The value is what the media engine takes; 0 means the stream is
 * not requested.
 */
public enum EMRTCStreamType {

    STREAM_TYPE_NONE(0),
    STREAM_TYPE_SEND(1),
    STREAM_TYPE_RECEIVE(2),
    STREAM_TYPE_SEND_RECEIVE(3);

    private final int value;

    EMRTCStreamType(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
