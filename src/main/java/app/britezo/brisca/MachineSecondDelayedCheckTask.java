/*
 * Runnable, posted 1000 ms after a slot-1 play, that calls playRound on that listener's Maquina.
 */
package app.britezo.brisca;

class MachineSecondDelayedCheckTask implements Runnable {
	final MachineSecondCardClickListener owner;

	MachineSecondDelayedCheckTask(MachineSecondCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.playRound();
	}
}
