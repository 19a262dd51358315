package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a Play Games real-time room: b() its id, i() its participants, a_(playerId) the
 * participant id of a player in it.
 */
public class Room {
    public final int capacity;
    public final boolean autoMatch;
    private final String id;
    private final ArrayList<Participant> participants = new ArrayList<Participant>();
    private final Map<String, String> participantIdsByPlayer = new HashMap<String, String>();

    public Room(String id, int capacity, boolean autoMatch) {
        this.id = id;
        this.capacity = capacity;
        this.autoMatch = autoMatch;
    }

    public String b() {
        return id;
    }

    public ArrayList<Participant> i() {
        return new ArrayList<Participant>(participants);
    }

    public String a_(String playerId) {
        return participantIdsByPlayer.get(playerId);
    }

    /**
     * Play Games fills a room's participants itself; with no service here, callers add each one,
     * which also records the player id for a_.
     */
    public void add(String playerId, Participant participant) {
        participants.add(participant);
        participantIdsByPlayer.put(playerId, participant.i());
    }

    public int joinedCount() {
        int joined = 0;
        for (Participant participant : participants) {
            if (participant.b() == Participant.STATUS_JOINED) {
                joined++;
            }
        }
        return joined;
    }
}
