package com.google.android.gms.games.multiplayer;

/**
 * Stand-in for Play Games' invitation listener: a(invitation) when one arrives.
 */
public interface d {
    void a(Invitation invitation);
}
