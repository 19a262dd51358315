package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

/**
 * Stand-in for Play Games' room status listener: c(room) connected to the room, d(room)
 * disconnected; the other callbacks report changes to the participants.
 */
public interface i {
    void a(Room room);

    void b(Room room);

    void c(Room room);

    void d(Room room);

    void a(Room room, List participantIds);

    void b(Room room, List participantIds);

    void c(Room room, List participantIds);

    void d(Room room, List participantIds);

    void e(Room room, List participantIds);

    void f(Room room, List participantIds);

    void b(String participantId);

    void c(String participantId);

    void b_(String participantId);
}
