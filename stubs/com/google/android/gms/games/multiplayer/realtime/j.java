package com.google.android.gms.games.multiplayer.realtime;

/**
 * Stand-in for Play Games' room update listener: a(status, room) created, b(status, room)
 * joined, c(status, room) connected, a(status, roomId) left.
 */
public interface j {
    void a(int statusCode, Room room);

    void a(int statusCode, String roomId);

    void b(int statusCode, Room room);

    void c(int statusCode, Room room);
}
