/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * The in-process video service behind Session: one room per session id, holding the connected
 * sessions and the streams published into it. Every Session call is carried out on the main thread
 * (see Session.post), so the rooms are only touched there. No media flows through it.
 */
package com.opentok.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class VideoRoom {

    private static final Map<String, VideoRoom> ROOMS = new HashMap<>();

    final List<Session> sessions = new ArrayList<>();
    final List<Stream> streams = new ArrayList<>();

    private VideoRoom() {
    }

    static VideoRoom join(Session session) {
        VideoRoom room = ROOMS.get(session.getSessionId());
        if (room == null) {
            room = new VideoRoom();
            ROOMS.put(session.getSessionId(), room);
        }
        room.sessions.add(session);
        return room;
    }

    void leave(Session session) {
        sessions.remove(session);
        if (sessions.isEmpty()) {
            streams.clear();
            ROOMS.remove(session.getSessionId());
        }
    }

    /** The other sessions of the room, as a copy that listeners may change the room under. */
    List<Session> others(Session session) {
        List<Session> list = new ArrayList<>(sessions);
        list.remove(session);
        return list;
    }
}
