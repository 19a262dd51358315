/*
 * Plays slot 1 against Maquina when turnState is 0 and schedules the rest: with playerLeads false,
 * playRound after 1000 ms; otherwise chooseCpuCard at 450 ms, then playRound at 1100 ms, once the
 * CPU card is chosen.
 */
package app.britezo.brisca;

import android.os.Handler;
import android.view.View;

class MachineSecondCardClickListener implements View.OnClickListener {
	final Maquina owner;

	MachineSecondCardClickListener(Maquina owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (this.owner.turnState == 0) {
			this.owner.turnState = 1;
			this.owner.leadCard = this.owner.myHand[1];
			this.owner.handView2.setVisibility(View.INVISIBLE);
			this.owner.showPlayedCard(1);
			this.owner.myIndex = 1;
			if (!this.owner.playerLeads) {
				new Handler().postDelayed(new MachineSecondDelayedCheckTask(
						this), 1000L);
			} else {
				new Handler().postDelayed(new MachineSecondDelayedDrawTask(this),
						450L);
				new Handler().postDelayed(new MachineSecondFinalCheckTask(this), 1100L);
			}
		}
	}
}
