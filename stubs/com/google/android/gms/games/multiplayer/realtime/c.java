package com.google.android.gms.games.multiplayer.realtime;

/**
 * Stand-in for Play Games' listener of reliable sends: a(status, token, recipient).
 */
public interface c {
    void a(int statusCode, int tokenId, String recipientParticipantId);
}
