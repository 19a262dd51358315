/*
 * Runnable posted 1200 ms after a slot-0 play, after the CPU choice, calling playRound on the
 * Maquina.
 */
package app.britezo.brisca;

class MachineFirstFinalCheckTask implements Runnable {
	final MachineFirstCardClickListener owner;

	MachineFirstFinalCheckTask(MachineFirstCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.playRound();
	}
}
