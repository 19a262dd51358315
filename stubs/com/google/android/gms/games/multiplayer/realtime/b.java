package com.google.android.gms.games.multiplayer.realtime;

/**
 * Stand-in for Play Games' real-time message listener: a(message) when one arrives.
 */
public interface b {
    void a(RealTimeMessage message);
}
