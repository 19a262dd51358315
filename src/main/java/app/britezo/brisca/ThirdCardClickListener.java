/*
 * Plays hand slot 2 when turnState is 0: records the start time, hides the timer and slot view,
 * shows and broadcasts the card, and resolves the round at once when role is 2.
 */
package app.britezo.brisca;

import android.view.View;

import java.util.Date;

class ThirdCardClickListener implements View.OnClickListener {
	final Main owner;

	ThirdCardClickListener(Main owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (this.owner.turnState == 0) {
			this.owner.startDate = new Date();
			this.owner.startTime = this.owner.startDate.getTime();
			// Setting 1 ignores further taps until ClearTurnLockTask or ResetTurnFlagTask sets
			// turnState back to 0.
			this.owner.turnState = 1;
			this.owner.timerImage.setVisibility(View.INVISIBLE);
			this.owner.myPlayedCard = this.owner.hand[2];
			this.owner.handCard2View.setVisibility(View.INVISIBLE);
			this.owner.showPlayedCard(2);
			this.owner.pendingSlot = 2;
			this.owner.broadcastCard(this.owner.hand[2]);
			if (this.owner.role == 2) {
				this.owner.resolveRound();
			}
		}
	}
}
