package com.google.android.gms.games.multiplayer;

/**
 * Stand-in for a Play Games room participant: i() its id, b() its status (2 joined, 4 left),
 * f() its display name.
 */
public class Participant {
    public static final int STATUS_JOINED = 2;
    public static final int STATUS_LEFT = 4;
    private final String id;
    private final String displayName;
    private int status = STATUS_JOINED;

    public Participant(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String i() {
        return id;
    }

    public int b() {
        return status;
    }

    public String f() {
        return displayName;
    }

    public void leave() {
        status = STATUS_LEFT;
    }
}
