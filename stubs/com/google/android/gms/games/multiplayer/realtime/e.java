package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for Play Games' room configuration, built by g.
 */
public class e {
    public final j roomListener;
    public final b messageListener;
    public final i statusListener;
    public final String invitationId;
    public final ArrayList<String> invitees;
    public final Bundle autoMatchCriteria;

    /**
     * Play Games exposes these through getters; here they are public fields copied from the
     * builder, and invitees is the builder's own list.
     */
    e(g builder) {
        roomListener = builder.roomListener;
        messageListener = builder.messageListener;
        statusListener = builder.statusListener;
        invitationId = builder.invitationId;
        invitees = builder.invitees;
        autoMatchCriteria = builder.autoMatchCriteria;
    }

    public static g a(j roomListener) {
        return new g(roomListener);
    }

    public static Bundle a(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minAutoMatchPlayers);
        criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }
}
