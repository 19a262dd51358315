package com.google.android.gms.games.a;

/**
 * Stand-in for Play Games' listener of a loaded leaderboard score: a(status, score).
 */
public interface c {
    void a(int statusCode, a score);
}
