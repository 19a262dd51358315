package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for Play Games' room configuration builder.
 */
public class g {
    final j roomListener;
    b messageListener;
    i statusListener;
    String invitationId;
    ArrayList<String> invitees = new ArrayList<String>();
    Bundle autoMatchCriteria;

    /**
     * Play Games throws on a null room update listener here; this stub stores any value unchecked.
     */
    g(j roomListener) {
        this.roomListener = roomListener;
    }

    public g a(b listener) {
        messageListener = listener;
        return this;
    }

    public g a(i listener) {
        statusListener = listener;
        return this;
    }

    public g a(String invitationId) {
        this.invitationId = invitationId;
        return this;
    }

    public g a(ArrayList<String> playerIds) {
        invitees.addAll(playerIds);
        return this;
    }

    public g a(Bundle criteria) {
        autoMatchCriteria = criteria;
        return this;
    }

    public e a() {
        return new e(this);
    }
}
