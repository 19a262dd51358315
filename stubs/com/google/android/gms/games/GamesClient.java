/*
 * The player id and display name come from a static counter, and sign-in, rooms, invitations and
 * scores are kept in static collections, so sign-in is a list entry with no account or connection
 * step.
 */
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.d;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.c;
import com.google.android.gms.games.multiplayer.realtime.e;
import com.google.android.gms.games.multiplayer.realtime.j;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play Games client that the base activity's e() returns. Play Games' servers
 * are not here: the clients in this process share one in-memory room service, so two signed-in
 * activities are two players who meet in a room and exchange messages. Every callback arrives
 * on the main looper, in the order it was caused.
 */
public class GamesClient {
    static final int STATUS_OK = 0;
    static final int STATUS_MESSAGE_SEND_FAILED = 7001;
    static final int STATUS_INVALID_ROOM = 7002;
    static final int STATUS_ROOM_NOT_JOINED = 7004;

    private static int playerCount;
    private static int roomCount;
    private static int invitationCount;
    private static int participantCount;
    private static int tokenCount;
    private static final List<GamesClient> signedIn = new ArrayList<GamesClient>();
    private static final List<Room> openRooms = new ArrayList<Room>();
    private static final Map<String, Room> invitations = new HashMap<String, Room>();
    private static final Map<String, Long> scores = new HashMap<String, Long>();

    private final String playerId;
    private final String displayName;
    private final ArrayList<Invitation> received = new ArrayList<Invitation>();
    private d invitationListener;
    private Room room;
    private e config;
    private Participant participant;

    public GamesClient() {
        playerCount++;
        playerId = "jugador" + playerCount;
        displayName = "Jugador " + playerCount;
    }

    public boolean isSignedIn() {
        return signedIn.contains(this);
    }

    public void signIn() {
        if (!isSignedIn()) {
            signedIn.add(this);
        }
    }

    public void signOut() {
        signedIn.remove(this);
        invitationListener = null;
    }

    public String d() {
        return playerId;
    }

    public void a(d listener) {
        invitationListener = listener;
    }

    // creates a room, or with auto-match criteria alone enters an open auto-match room
    public void a(final e roomConfig) {
        Room target = null;
        boolean autoMatch = roomConfig.invitees.isEmpty() && roomConfig.autoMatchCriteria != null;
        for (Room open : openRooms) {
            if (autoMatch && open.autoMatch) {
                target = open;
                break;
            }
        }
        if (target == null) {
            int autoMatchPlayers = roomConfig.autoMatchCriteria == null ? 0
                    : roomConfig.autoMatchCriteria.getInt("max_automatch_players");
            target = new Room("sala" + (++roomCount),
                    1 + roomConfig.invitees.size() + autoMatchPlayers, autoMatch);
            openRooms.add(target);
        }
        enter(target, roomConfig);
        final Room created = target;
        post(() -> roomConfig.roomListener.a(STATUS_OK, created));
        for (GamesClient invitee : signedIn) {
            if (roomConfig.invitees.contains(invitee.playerId) && invitee.invitationListener != null) {
                String invitationId = "invitacion" + (++invitationCount);
                invitations.put(invitationId, target);
                final Invitation invitation = new Invitation(invitationId, participant);
                invitee.received.add(invitation);
                final d listener = invitee.invitationListener;
                post(() -> listener.a(invitation));
            }
        }
        connectIfFull(target);
    }

    // joins the room of an invitation
    public void b(final e roomConfig) {
        final Room target = invitations.remove(roomConfig.invitationId);
        if (target == null || target.joinedCount() == 0 || target.joinedCount() >= target.capacity) {
            post(() -> roomConfig.roomListener.b(STATUS_INVALID_ROOM, null));
            return;
        }
        enter(target, roomConfig);
        post(() -> roomConfig.roomListener.b(STATUS_OK, target));
        connectIfFull(target);
    }

    public int a(final c listener, byte[] message, String roomId, final String recipientId) {
        final int token = ++tokenCount;
        final int status = deliver(message, roomId, recipientId);
        post(() -> listener.a(status, token, recipientId));
        return token;
    }

    /**
     * Every message is delivered here, whereas the real unreliable send may drop messages.
     */
    public int a(byte[] message, String roomId, String recipientId) {
        deliver(message, roomId, recipientId);
        return ++tokenCount;
    }

    public void a(final j listener, final String roomId) {
        final Room left = room;
        if (left != null && left.b().equals(roomId)) {
            participant.leave();
            openRooms.remove(left);
            room = null;
            final List<String> leaver = Collections.singletonList(participant.i());
            for (GamesClient other : signedIn) {
                if (other.room == left) {
                    final e otherConfig = other.config;
                    post(() -> otherConfig.statusListener.e(left, leaver));
                }
            }
            if (left.joinedCount() == 0) {
                invitations.values().removeIf(r -> r == left);
            }
        }
        post(() -> listener.a(STATUS_OK, roomId));
    }

    /**
     * Span and collection are ignored here, while the real client picks the score by time span and
     * by public or social collection.
     */
    public void a(final com.google.android.gms.games.a.c listener, String leaderboardId, int span,
            int collection) {
        Long score = scores.get(leaderboardId + "/" + playerId);
        final com.google.android.gms.games.a.a result =
                score == null ? null : new com.google.android.gms.games.a.a(score);
        post(() -> listener.a(STATUS_OK, result));
    }

    /**
     * The sent value overwrites the stored one even when lower, unlike the real client, which
     * ignores a score worse than the player's best.
     */
    public void a(String leaderboardId, long score) {
        scores.put(leaderboardId + "/" + playerId, score);
    }

    // waiting room screen; it finishes with RESULT_OK once the room is full
    public Intent a(Room waitingRoom, int minParticipants) {
        return new Intent("com.google.android.gms.games.WAITING_ROOM")
                .putExtra("room", waitingRoom.b()).putExtra("min_participants", minParticipants);
    }

    // select-players screen; its result holds "players" and the auto-match bounds
    public Intent a(int minPlayers, int maxPlayers) {
        return new Intent("com.google.android.gms.games.SELECT_PLAYERS")
                .putExtra("min_players", minPlayers).putExtra("max_players", maxPlayers);
    }

    // invitation inbox screen listing this player's open invitations; its result holds "invitation"
    public Intent f() {
        ArrayList<Invitation> open = new ArrayList<Invitation>();
        for (Invitation invitation : received) {
            if (invitations.containsKey(invitation.c())) {
                open.add(invitation);
            }
        }
        return new Intent("com.google.android.gms.games.INVITATION_INBOX")
                .putParcelableArrayListExtra("invitations", open);
    }

    public Intent e() {
        return new Intent("com.google.android.gms.games.LEADERBOARDS");
    }

    private void enter(Room target, e roomConfig) {
        room = target;
        config = roomConfig;
        participant = new Participant("participante" + (++participantCount), displayName);
        target.add(playerId, participant);
    }

    private static void connectIfFull(final Room full) {
        if (full.joinedCount() < full.capacity) {
            return;
        }
        openRooms.remove(full);
        for (GamesClient member : signedIn) {
            if (member.room == full) {
                final e memberConfig = member.config;
                post(() -> memberConfig.statusListener.c(full));
                post(() -> memberConfig.roomListener.c(STATUS_OK, full));
            }
        }
    }

    // copies the bytes, since the sender reuses its buffers at once
    private int deliver(byte[] message, String roomId, String recipientId) {
        if (room == null || !room.b().equals(roomId)) {
            return STATUS_ROOM_NOT_JOINED;
        }
        for (GamesClient member : signedIn) {
            if (member.room == room && member.participant.i().equals(recipientId)) {
                final RealTimeMessage delivered = new RealTimeMessage(participant.i(), message.clone());
                final e memberConfig = member.config;
                post(() -> memberConfig.messageListener.a(delivered));
                return STATUS_OK;
            }
        }
        return STATUS_MESSAGE_SEND_FAILED;
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
