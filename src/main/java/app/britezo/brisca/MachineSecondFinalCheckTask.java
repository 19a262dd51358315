/*
 * Runnable posted 1100 ms after a slot-1 play, after the CPU choice, calling playRound on the
 * Maquina.
 */
package app.britezo.brisca;

class MachineSecondFinalCheckTask implements Runnable {
	final MachineSecondCardClickListener owner;

	MachineSecondFinalCheckTask(MachineSecondCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.playRound();
	}
}
