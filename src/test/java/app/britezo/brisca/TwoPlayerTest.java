/*
 * Pairs two signed-in Main activities through the in-memory GamesClient, so they meet in one room
 * and exchange moves as two players. Tests cover a full quick match, invitations accepted from the
 * popup or the inbox, choice of leader, cancelled screens and the idle timeout. The helpers answer
 * screens started for a result in the order a player would, and idle the looper so that the
 * messages posted between the two activities are delivered before the checks.
 */
package app.britezo.brisca;

import static app.britezo.brisca.Players.answer;
import static app.britezo.brisca.Players.click;
import static app.britezo.brisca.Players.idle;
import static app.britezo.brisca.Players.idleFor;
import static app.britezo.brisca.Players.play;
import static app.britezo.brisca.Players.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.TextView;

import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TwoPlayerTest {

    @Test
    public void quickMatchIsPlayedToTheEnd() {
        Main a = Players.signedIn();
        Main b = Players.signedIn();
        Players.quickMatch(a, b);
        // Which of the two leads depends on how the room pairs them, so the test works out both
        // roles.
        Main leader = a.isLeader ? a : b;
        Main second = a.isLeader ? b : a;
        // The second player stores the leader's id as player1Id.
        assertTrue(second.isPlayer2 && !second.isLeader && second.player1Id.equals(leader.myId));
        for (Main player : new Main[] { a, b }) {
            assertTrue(visible(player, R.id.screen_game) && visible(player, R.id.opponent_card));
            // Suits below 4 and ranks below 10 make a 40-card deck.
            for (Card card : player.hand) {
                assertTrue(card.suit < 4 && card.rank < 10);
            }
        }
        assertEquals(leader.trumpCard.suit, second.trumpCard.suit);
        assertEquals(leader.trumpCard.rank, second.trumpCard.rank);

        int taps = 0;
        // play() returns false while neither player may move; the looper then advances 500 ms to
        // let moves and delayed tasks arrive.
        while (taps < 40) {
            if (play(a) || play(b)) {
                taps++;
            } else {
                idleFor(500);
            }
        }
        // 2300 ms lets the last trick settle and the end of game be handled.
        idleFor(2300);
        assertEquals(40, leader.cardsDealt);
        assertEquals(120, a.myScore + b.myScore);
        assertEquals(120 - a.myScore, a.opponentScore);
        assertEquals(120 - b.myScore, b.opponentScore);
        boolean aWins = a.myScore >= 60, bWins = b.myScore >= 60;
        // The expected value adds both players' changes, so both activities update one stored
        // balance: 70 to 50 gives 0, and a 60 to 60 tie gives 2.
        assertEquals((aWins ? 1 : -1) + (bWins ? 1 : -1), a.readSaldo());
        // Only b's outcome toast is checked.
        assertTrue(ShadowToast.showedToast(bWins ? "HAS GANADO" : "HAS PERDIDO"));
        // WinsRankingCallback turns a missing score into 0 + 1, so a first win submits 1 and a
        // loss submits nothing.
        assertEquals(aWins ? "1" : null, score(a, R.string.leader2));
        assertEquals(bWins ? "1" : null, score(b, R.string.leader2));

        // A further 3300 ms lets both players leave the room and return to the menu.
        idleFor(3300);
        assertTrue(a.roomId == null && b.roomId == null);
        assertTrue(visible(a, R.id.screen_main) && visible(b, R.id.screen_main));
    }

    @Test
    public void invitationIsAcceptedFromThePopup() {
        Main a = Players.signedIn();
        Main b = Players.signedIn();
        invite(a, b);
        assertTrue(visible(b, R.id.invitation_popup));
        String text = ((TextView) b.findViewById(R.id.incoming_invitation_text)).getText().toString();
        // The name comes from the client's numbered display name, as in "Jugador 2".
        assertTrue(text.matches("Jugador \\d+ " + b.getString(R.string.is_inviting_you)));
        click(b, R.id.accept_popup_invitation);
        startsTheGame(a, b);
    }

    @Test
    public void invitationIsAcceptedFromTheInbox() {
        Main a = Players.signedIn();
        Main b = Players.signedIn();
        invite(a, b);
        click(b, R.id.see_invitations_button);
        // peek leaves the inbox screen queued, so answer() below can still consume it.
        Intent inbox = shadowOf(b).peekNextStartedActivityForResult().intent;
        ArrayList<Parcelable> invitations = inbox.getParcelableArrayListExtra("invitations");
        answer(b, Activity.RESULT_OK, new Intent().putExtra("invitation", invitations.get(0)));
        startsTheGame(a, b);
    }

    @Test
    public void leaderIsChosenBeforeTheOtherHasJoined() {
        Main a = Players.signedIn();
        Room room = new Room("sala", 2, true);
        room.add(a.e().d(), new Participant("participante2", "A"));
        Participant other = new Participant("participante1", "B");
        other.leave();
        room.add("otro", other);
        // a's participant is participante2 and the other, participante1, has already left; a is
        // still made leader with role 1.
        a.c(room);
        assertTrue(a.isLeader);
        assertEquals(1, a.role);
    }

    @Test
    public void cancelledWaitingRoomWithdrawsTheInvitation() {
        Main a = Players.signedIn();
        Main b = Players.signedIn();
        invite(a, b);
        // Cancelling the waiting room makes a leave; once the room is empty its invitation is
        // dropped.
        answer(a, Activity.RESULT_CANCELED, null);
        assertNull(a.roomId);
        assertTrue(visible(a, R.id.screen_main));
        click(b, R.id.accept_popup_invitation);
        // With the invitation gone, b's join reports an invalid room, which Main shows as the
        // unexpected connection dialog.
        assertEquals(b.getString(R.string.unexpected_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(visible(b, R.id.screen_main));
    }

    @Test
    public void cancelledPlayerSelectionReturnsToTheMenu() {
        Main a = Players.signedIn();
        click(a, R.id.invite_player_button);
        // 10000 is the request code of the select-players screen.
        assertEquals(10000, answer(a, Activity.RESULT_CANCELED, null).requestCode);
        assertTrue(visible(a, R.id.screen_main));
    }

    @Test
    public void idlePlayerIsDisconnected() throws InterruptedException {
        Main a = Players.signedIn();
        Main b = Players.signedIn();
        Players.quickMatch(a, b);
        Main leader = a.isLeader ? a : b;
        assertEquals(0, leader.turnState);
        // the turn clock reads the wall clock, so the wait is real
        Thread.sleep(30500);
        // Advancing the looper 1000 ms runs the pending tasks that notice the elapsed time.
        idleFor(1000);
        assertTrue(ShadowToast.showedToast("HAS SIDO DESCONECTADO"));
        assertTrue(leader.isFinishing());
        assertNull(leader.roomId);
    }

    private void invite(Main inviter, Main invitee) {
        click(inviter, R.id.invite_player_button);
        ArrayList<String> players = new ArrayList<String>();
        // The select-players result lists the invitee's player id under "players".
        players.add(invitee.e().d());
        assertEquals(10000, answer(inviter, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("players", players)).requestCode);
    }

    private void startsTheGame(Main a, Main b) {
        answer(a, Activity.RESULT_OK, null);
        answer(b, Activity.RESULT_OK, null);
        // Exactly one of the two players ends up as leader.
        assertNotEquals(a.isLeader, b.isLeader);
        assertTrue(visible(a, R.id.screen_game) && visible(b, R.id.screen_game));
        assertTrue(visible(a, R.id.hand_card0) && visible(b, R.id.hand_card0));
    }

    private String score(Main player, int leaderboard) {
        String[] shown = new String[1];
        // shown[0] stays null when no score was submitted, because the client then passes a null
        // result.
        player.e().a((status, result) -> shown[0] = result == null ? null : result.d(),
                player.getString(leaderboard), 2, 0);
        idle();
        return shown[0];
    }
}
