/*
 * Plays slot 0 against Maquina when turnState is 0 and schedules the rest: with playerLeads false,
 * playRound after 1000 ms; otherwise chooseCpuCard at 450 ms, then playRound at 1200 ms, once the
 * CPU card is chosen.
 */
package app.britezo.brisca;

import android.os.Handler;
import android.view.View;

class MachineFirstCardClickListener implements View.OnClickListener {
	final Maquina owner;

	MachineFirstCardClickListener(Maquina owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (this.owner.turnState == 0) {
			this.owner.turnState = 1;
			this.owner.leadCard = this.owner.myHand[0];
			this.owner.handView1.setVisibility(View.INVISIBLE);
			this.owner.showPlayedCard(0);
			this.owner.myIndex = 0;
			if (!this.owner.playerLeads) {
				new Handler().postDelayed(new MachineFirstDelayedCheckTask(
						this), 1000L);
			} else {
				new Handler().postDelayed(new MachineFirstDelayedDrawTask(this),
						450L);
				new Handler().postDelayed(new MachineFirstFinalCheckTask(this),
						1200L);
			}
		}
	}
}
