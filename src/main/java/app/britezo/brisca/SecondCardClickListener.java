/*
 * Plays hand slot 1 when turnState is 0: records the start time, hides the timer and slot view,
 * shows and broadcasts the card, and resolves the round at once when role is 2.
 */
package app.britezo.brisca;

import android.view.View;

import java.util.Date;

class SecondCardClickListener implements View.OnClickListener {
	final Main owner;

	SecondCardClickListener(Main owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (this.owner.turnState == 0) {
			this.owner.startDate = new Date();
			this.owner.startTime = this.owner.startDate.getTime();
			// Setting 1 ignores further taps until ClearTurnLockTask or ResetTurnFlagTask sets
			// turnState back to 0.
			this.owner.turnState = 1;
			this.owner.timerImage.setVisibility(View.INVISIBLE);
			this.owner.myPlayedCard = this.owner.hand[1];
			this.owner.handCard1View.setVisibility(View.INVISIBLE);
			this.owner.showPlayedCard(1);
			this.owner.pendingSlot = 1;
			this.owner.broadcastCard(this.owner.hand[1]);
			if (this.owner.role == 2) {
				this.owner.resolveRound();
			}
		}
	}
}
