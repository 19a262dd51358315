/*
 * Settles a trick credited to the opponent: hides both played-card views, sets role to 2 and
 * turnState to 1, adds both cards' points to opponentScore, sends a four-byte message to each
 * other joined participant, then runs checkGameOver.
 */
package app.britezo.brisca;

import android.view.View;

import com.google.android.gms.games.multiplayer.Participant;

class OpponentRoundResultTask implements Runnable {
	final Main owner;

	OpponentRoundResultTask(Main owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.playedCardView.setVisibility(View.INVISIBLE);
		this.owner.opponentPlayedView.setVisibility(View.INVISIBLE);
		this.owner.role = 2;
		this.owner.turnState = 1;
		int gained = this.owner.cardPoints(this.owner.myPlayedCard)
				+ this.owner.cardPoints(this.owner.opponentCard);
		this.owner.opponentScore += gained;
		this.owner.broadcastBuffer[0] = 67;
		this.owner.broadcastBuffer[1] = 1;
		// The sum is narrowed to a byte, so it arrives unchanged only while it stays within -128
		// to 127.
		this.owner.broadcastBuffer[2] = (byte) gained;
		this.owner.broadcastBuffer[3] = 45;
		for (Participant participant : this.owner.participants) {
			if (!participant.i().equals(this.owner.myId)) {
				if (participant.b() == Participant.STATUS_JOINED) {
					this.owner.e().a(this.owner.realTimeClient,
							this.owner.broadcastBuffer, this.owner.roomId,
							participant.i());
				}
			}
		}
		// the game-over check counts this trick's points
		this.owner.checkGameOver();
	}
}
