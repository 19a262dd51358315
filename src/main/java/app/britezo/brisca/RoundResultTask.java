/*
 * Settles a trick credited to this player: hides both played-card views, sets role to 1, schedules
 * turnState back to 0 after 500 ms, adds both cards' points to myScore, sends a four-byte message
 * to each other joined participant, and calls checkGameOver.
 */
package app.britezo.brisca;

import android.os.Handler;
import android.view.View;

import com.google.android.gms.games.multiplayer.Participant;

class RoundResultTask implements Runnable {
	final Main owner;

	RoundResultTask(Main owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.playedCardView.setVisibility(View.INVISIBLE);
		this.owner.opponentPlayedView.setVisibility(View.INVISIBLE);
		this.owner.role = 1;
		// The delay keeps card taps locked for half a second after the views clear, while the
		// scoring below runs right away.
		new Handler().postDelayed(new ResetTurnFlagTask(this), 500L);
		int gained = this.owner.cardPoints(this.owner.myPlayedCard)
				+ this.owner.cardPoints(this.owner.opponentCard);
		this.owner.myScore += gained;
		this.owner.broadcastBuffer[0] = 66;
		this.owner.broadcastBuffer[1] = 2;
		// Narrowed to a byte, the sum arrives unchanged only within -128 to 127.
		this.owner.broadcastBuffer[2] = (byte) gained;
		this.owner.broadcastBuffer[3] = 45;
		// send the round result to every other joined participant
		for (Participant participant : this.owner.participants)
			if (!participant.i().equals(this.owner.myId))
				if (participant.b() == Participant.STATUS_JOINED)
					this.owner.e().a(this.owner.realTimeClient,
							this.owner.broadcastBuffer, this.owner.roomId,
							participant.i());
		// the game-over check counts this trick's points
		this.owner.checkGameOver();
	}
}
