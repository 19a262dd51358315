/*
 * Runnable, posted 1000 ms after a slot-0 play, that calls playRound on that listener's Maquina.
 */
package app.britezo.brisca;

class MachineFirstDelayedCheckTask implements Runnable {
	final MachineFirstCardClickListener owner;

	MachineFirstDelayedCheckTask(MachineFirstCardClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.playRound();
	}
}
