/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * A stream published into a session: its id, the publisher's connection, and whether the publisher
 * currently sends audio and which video type it has. Written from the app's calls.
 */
package com.opentok.android;

import java.util.UUID;

public final class Stream {

    public enum StreamVideoType {
        StreamVideoTypeCamera,
        StreamVideoTypeScreen
    }

    private final String streamId;
    private final Connection connection;
    private final PublisherKit publisher;

    Stream(Connection connection, PublisherKit publisher) {
        this.streamId = UUID.randomUUID().toString();
        this.connection = connection;
        this.publisher = publisher;
    }

    public String getStreamId() {
        return streamId;
    }

    public Connection getConnection() {
        return connection;
    }

    public boolean hasAudio() {
        return publisher.getPublishAudio();
    }

    public StreamVideoType getStreamVideoType() {
        return publisher.getPublisherVideoType() == PublisherKit.PublisherKitVideoType.PublisherKitVideoTypeScreen
                ? StreamVideoType.StreamVideoTypeScreen : StreamVideoType.StreamVideoTypeCamera;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Stream && ((Stream) o).streamId.equals(streamId);
    }

    @Override
    public int hashCode() {
        return streamId.hashCode();
    }

    @Override
    public String toString() {
        return "Stream{" + streamId + "}";
    }
}
