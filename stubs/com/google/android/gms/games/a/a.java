package com.google.android.gms.games.a;

/**
 * Stand-in for a Play Games leaderboard score; d() is the score as shown.
 */
public class a {
    private final long score;

    public a(long score) {
        this.score = score;
    }

    public String d() {
        return String.valueOf(score);
    }
}
